/*
 * Lists the account types, each with a numeric id, and converts them from two string forms and to
 * display text. fromString reads upper-case underscore codes and fromName reads the constant
 * names. Their fallbacks differ: an unknown or null code becomes PersonalFree, while an unknown or
 * null name becomes TeamTrial. toLocaleString picks a localized label from resources, and
 * toAnalyticsString picks a fixed English label.
 */
package com.welmevia.data.model.contact;

import android.content.Context;

import com.welmevia.R;

/**
 * Account types
 */
public enum ContactAccountType {
	PersonalFree(0),
	PersonalPremium(1),
	TeamFree(2),
	TeamTrial(3),
	TeamBusiness(4);

	/**
	 * id is set explicitly for each constant; it matches the ordinal only because the constants
	 * are declared in that order.
	 */
	public final int id;

	ContactAccountType(int id) {
		this.id = id;
	}

	public static ContactAccountType fromString(String stringValue) {
		String type = stringValue;

		// Calling equals on the literal lets a null input fall through to the default instead of
		// throwing.
		if ("PERSONAL_FREE".equals(type)) {
			return ContactAccountType.PersonalFree;
		} else if ("PERSONAL_PREMIUM".equals(type)) {
			return ContactAccountType.PersonalPremium;
		} else if ("TEAM_FREE".equals(type)) {
			return ContactAccountType.TeamFree;
		} else if ("TEAM_TRIAL".equals(type)) {
			return ContactAccountType.TeamTrial;
		} else if ("TEAM_BUSINESS".equals(type)) {
			return ContactAccountType.TeamBusiness;
		}
		return ContactAccountType.PersonalFree;
	}

	public static ContactAccountType fromName(String name) {
		String type = name;

		if ("PersonalFree".equals(type)) {
			return ContactAccountType.PersonalFree;
		} else if ("PersonalPremium".equals(type)) {
			return ContactAccountType.PersonalPremium;
		} else if ("TeamFree".equals(type)) {
			return ContactAccountType.TeamFree;
		} else if ("TeamTrial".equals(type)) {
			return ContactAccountType.TeamTrial;
		} else if ("TeamBusiness".equals(type)) {
			return ContactAccountType.TeamBusiness;
		}
		return ContactAccountType.TeamTrial;
	}

	public String toLocaleString(Context context) {
		String info = "";

		switch (this) {
			case PersonalFree:
				info = context.getString(R.string.label_account_personal_free);
				break;
			case PersonalPremium:
				info = context.getString(R.string.label_account_personal_premium);
				break;
			case TeamFree:
				info = context.getString(R.string.label_account_team_free);
				break;
			case TeamTrial:
				info = context.getString(R.string.label_account_team_trial);
				break;
			case TeamBusiness:
				info = context.getString(R.string.label_account_team_business);
				break;
		}

		return info;
	}

	/**
	 * @return description of the account type for analytics
	 */
	public String toAnalyticsString() {
		String info = "";

		switch (this) {
			case PersonalFree:
				info = "Personal Free";
				break;
			case PersonalPremium:
				info = "Personal Premium";
				break;
			case TeamFree:
				info = "Team Free";
				break;
			case TeamTrial:
				info = "Team Trial";
				break;
			case TeamBusiness:
				// TeamBusiness is reported simply as "Team".
				info = "Team";
				break;
		}

		return info;
	}
}
