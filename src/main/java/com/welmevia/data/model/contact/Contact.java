/*
 * Models a contact record identified both by a nullable local id and by an externalId, and passed
 * between components through Parceler bean serialization, which goes through the getters and
 * setters. The id tells whether the record is stored, and the pending and removal flags are the
 * entity state exposed through IEntityObject. Display helpers derive a full name, a fallback
 * display string and avatar URLs from the names, email fields, login and picture hash. Two hashes
 * exist: hashCode covers the picture bytes, while syncHashCode leaves them out and adds the
 * removal flag. equals compares more fields than either hash.
 */
package com.welmevia.data.model.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.welmevia.app.App;
import com.welmevia.data.model.IEntityObject;

import java.util.Arrays;

import org.parceler.Parcel;

/**
 * User entity.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Contact implements IEntityObject {
	/**
	 * This is the name of the table that holds the contacts. It is package-private, so only code
	 * in this package can read it.
	 */
	final static String TABLE_NAME = "contacts";

	/**
	 * The id is boxed so that null can mean the contact is not stored yet; isStoredInDb checks
	 * exactly this.
	 */
	private Long id;

	private long externalId;

	private boolean isPending = false;

	private boolean isRemoval = false;

	private String firstName;

	private String lastName;

	private String login;

	private String email;

	private String emailConfirmed;

	/**
	 * The raw picture bytes are compared by content in equals and hashCode, through Arrays rather
	 * than by reference.
	 */
	private byte[] picture;

	private String pictureHash;

	@ContactAvatarType
	private int avatarType;

	private int level;
	private int businessId;
	private int businessLevel;

	/**
	 * Online status
	 */
	private boolean isOnline;

	private ContactSubscription subscription;

	/**
	 * User account type
	 */
	private ContactAccountType accountType;

	public Contact() {
	}

	/**
	 * The picture array is assigned as given, not copied, so later changes to the caller's array
	 * show through this contact.
	 */
	public Contact(Long id, boolean isPending, boolean isRemoval, long externalId, String firstName, String lastName, String email, byte[] picture, String pictureHash, int avatarType, String emailConfirmed, int level, int businessId, int businessLevel, String login, ContactSubscription subscription, boolean isOnline, ContactAccountType accountType) {
		this.id = id;
		this.isPending = isPending;
		this.isRemoval = isRemoval;
		this.externalId = externalId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.picture = picture;
		this.pictureHash = pictureHash;
		this.avatarType = avatarType;
		this.emailConfirmed = emailConfirmed;
		this.level = level;
		this.businessId = businessId;
		this.businessLevel = businessLevel;
		this.login = login;
		this.subscription = subscription;
		this.isOnline = isOnline;
		this.accountType = accountType;
	}

	public ContactAccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(ContactAccountType accountType) {
		this.accountType = accountType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmailConfirmed() {
		return emailConfirmed;
	}

	public void setEmailConfirmed(String emailConfirmed) {
		this.emailConfirmed = emailConfirmed;
	}

	@Override
	public long getExternalId() {
		return externalId;
	}

	@Override
	public void setExternalId(long externalId) {
		this.externalId = externalId;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public boolean isStoredInDb() {
		return (id != null);
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFullName() {
		// skipNulls drops a null part along with its separator: ("Ann", null) gives "Ann", and
		// both null gives an empty string. An empty but non-null lastName still leaves a trailing
		// space.
		return Joiner.on(' ').skipNulls().join(firstName, lastName);
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public byte[] getPicture() {
		return picture;
	}

	public void setPicture(byte[] picture) {
		this.picture = picture;
	}

	public String getPictureHash() {
		return pictureHash;
	}

	public void setPictureHash(String pictureHash) {
		this.pictureHash = pictureHash;
	}

	@ContactAvatarType
	public int getAvatarType() {
		return avatarType;
	}

	public void setAvatarType(@ContactAvatarType int avatarType) {
		this.avatarType = avatarType;
	}

	/**
	 * @return link to the user's avatar (default size is 64x64)
	 */
	public String getPictureUrl() {
		return getPictureUrl(ContactAvatarSize.AVATAR_64);
	}

	/**
	 * @param srcSize requested avatar size, can be one of the values described in {@link ContactAvatarSize}
	 * @return link to the user's avatar resized to the given value
	 */
	@NonNull
	public String getPictureUrl(@ContactAvatarSize int srcSize) {
		// Without a hash there is no URL, and an empty string is returned so the @NonNull contract
		// holds.
		if (TextUtils.isEmpty(pictureHash)) {
			return "";
		}
		// The app's avatar URL template receives the hash as the first format argument and the
		// size as the second.
		return String.format(App.getProperties().getAvatarUrlTemplate(), pictureHash, srcSize);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getBusinessId() {
		return businessId;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public int getBusinessLevel() {
		return businessLevel;
	}

	public void setBusinessLevel(int businessLevel) {
		this.businessLevel = businessLevel;
	}

	public ContactSubscription getSubscription() {
		return subscription;
	}

	public void setSubscription(ContactSubscription subscription) {
		this.subscription = subscription;
	}

	public boolean getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	@Override
	public boolean getIsPending() {
		return isPending;
	}

	@Override
	public void setIsPending(boolean pending) {
		isPending = pending;
	}

	@Override
	public boolean getIsRemoval() {
		return isRemoval;
	}

	public void setIsRemoval(boolean removal) {
		isRemoval = removal;
	}

	@Override
	public void markForDeletion(boolean forDeletion) {
		setIsRemoval(forDeletion);
	}

	public boolean isCurrentUser() {
		// The contact whose subscription is SELF counts as the current user.
		return subscription == ContactSubscription.SELF;
	}

	public boolean isAvailableForAssigning() {
		// A contact is assignable only when it is not marked for removal and emailConfirmed is
		// non-null and non-empty.
		return !isRemoval && emailConfirmed != null && !emailConfirmed.equals("");
	}

	/**
	 * Hash over the fields relevant for synchronization; unlike {@link #hashCode() hashCode}
	 * it leaves out the picture bytes.
	 */
	public int syncHashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false. id, externalId,
		// isPending, accountType and picture are not included in this hash.
		result = prime * result + ((getIsRemoval()) ? 1231 : 1237);
		result = prime * result + ((email == null) ? 0 : email.hashCode());
		result = prime * result + ((emailConfirmed == null) ? 0 : emailConfirmed.hashCode());
		result = prime * result + ((firstName == null) ? 0 : firstName.hashCode());
		result = prime * result + ((isOnline) ? 1231 : 1237);
		result = prime * result + ((lastName == null) ? 0 : lastName.hashCode());
		result = prime * result + level;
		result = prime * result + avatarType;
		result = prime * result + businessId;
		result = prime * result + businessLevel;
		result = prime * result + ((login == null) ? 0 : login.hashCode());
		result = prime * result + ((pictureHash == null) ? 0 : pictureHash.hashCode());
		result = prime * result + ((subscription == null) ? 0 : subscription.hashCode());
		return result;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses a subset of the fields equals compares, leaving out id, externalId, both flags and
		// accountType. Equal contacts therefore still hash alike, while contacts that differ only
		// in those fields collide.
		result = prime * result + ((email == null) ? 0 : email.hashCode());
		result = prime * result + ((emailConfirmed == null) ? 0 : emailConfirmed.hashCode());
		result = prime * result + ((firstName == null) ? 0 : firstName.hashCode());
		result = prime * result + ((lastName == null) ? 0 : lastName.hashCode());
		result = prime * result + level;
		result = prime * result + avatarType;
		result = prime * result + businessId;
		result = prime * result + businessLevel;
		result = prime * result + ((login == null) ? 0 : login.hashCode());
		result = prime * result + ((isOnline) ? 1231 : 1237);
		result = prime * result + Arrays.hashCode(picture);
		result = prime * result + ((pictureHash == null) ? 0 : pictureHash.hashCode());
        result = prime * result + ((subscription == null) ? 0 : subscription.hashCode());
        return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Contact other = (Contact) obj;
		// id is compared first, so the same contact before and after it gets an id (null versus
		// assigned) is not equal.
		if (id != null ? !id.equals(other.id) : other.id != null) {
			return false;
		}
		if (isPending != other.isPending) {
			return false;
		}
		if (isRemoval != other.isRemoval) {
			return false;
		}
		if (externalId != other.externalId) {
			return false;
		}
		if (level != other.level) {
			return false;
		}
		if (businessId != other.businessId) {
			return false;
		}
		if (businessLevel != other.businessLevel) {
			return false;
		}
		if (isOnline != other.isOnline) {
			return false;
		}
		if (firstName == null) {
			if (other.firstName != null) {
				return false;
			}
		} else if (!firstName.equals(other.firstName)) {
			return false;
		}
		if (lastName == null) {
			if (other.lastName != null) {
				return false;
			}
		} else if (!lastName.equals(other.lastName)) {
			return false;
		}
		if (email == null) {
			if (other.email != null) {
				return false;
			}
		} else if (!email.equals(other.email)) {
			return false;
		}
		if (pictureHash == null) {
			if (other.pictureHash != null) {
				return false;
			}
		} else if (!pictureHash.equals(other.pictureHash)) {
			return false;
		}
		if (avatarType != other.avatarType) {
			return false;
		}
		if (emailConfirmed == null) {
			if (other.emailConfirmed != null) {
				return false;
			}
		} else if (!emailConfirmed.equals(other.emailConfirmed)) {
			return false;
		}
		if (login == null) {
			if (other.login != null) {
				return false;
			}
		} else if (!login.equals(other.login)) {
			return false;
		}
		// Enum constants are singletons, so comparing references is enough for subscription and
		// accountType.
		if (subscription != other.subscription) {
			return false;
		}
		if (!Arrays.equals(picture, other.picture)) {
			return false;
		}
		if (accountType != other.accountType) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Display name falls back from the full name to emailConfirmed, then email, then login;
		// "Ann" with no last name yields "Ann".
		String username = "";
		if (!TextUtils.isEmpty(firstName)) {
			username = firstName;
		}
		if (!TextUtils.isEmpty(lastName)) {
			// The space is added only when a first name came before.
			username += username.isEmpty() ? lastName : " " + lastName;
		}
		if (TextUtils.isEmpty(username)) {
			username = emailConfirmed;
		}
		if (TextUtils.isEmpty(username)) {
			username = email;
		}
		if (TextUtils.isEmpty(username)) {
			username = login;
		}
		// When every source is empty, this returns login as it is, which may be null.
		return username;
	}
}
