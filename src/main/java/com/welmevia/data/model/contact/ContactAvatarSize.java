/*
 * Defines the allowed avatar sizes, from 16 to 192, that Contact.getPictureUrl puts into the
 * avatar URL. The IntDef lets lint flag any other int passed where this annotation is used.
 */
package com.welmevia.data.model.contact;

import androidx.annotation.IntDef;

/**
 * With no Retention given, the annotation is kept in class files by default.
 */
@IntDef(
		value = {
				ContactAvatarSize.AVATAR_192,
				ContactAvatarSize.AVATAR_128,
				ContactAvatarSize.AVATAR_100,
				ContactAvatarSize.AVATAR_96,
				ContactAvatarSize.AVATAR_88,
				ContactAvatarSize.AVATAR_80,
				ContactAvatarSize.AVATAR_64,
				ContactAvatarSize.AVATAR_48,
				ContactAvatarSize.AVATAR_44,
				ContactAvatarSize.AVATAR_40,
				ContactAvatarSize.AVATAR_32,
				ContactAvatarSize.AVATAR_24,
				ContactAvatarSize.AVATAR_22,
				ContactAvatarSize.AVATAR_20,
				ContactAvatarSize.AVATAR_16,
		})
public @interface ContactAvatarSize {
	int AVATAR_192 = 192;
	int AVATAR_128 = 128;
	int AVATAR_100 = 100;
	int AVATAR_96 = 96;
	int AVATAR_88 = 88;
	int AVATAR_80 = 80;
	int AVATAR_64 = 64;
	int AVATAR_48 = 48;
	int AVATAR_44 = 44;
	int AVATAR_40 = 40;
	int AVATAR_32 = 32;
	int AVATAR_24 = 24;
	int AVATAR_22 = 22;
	int AVATAR_20 = 20;
	int AVATAR_16 = 16;
}
