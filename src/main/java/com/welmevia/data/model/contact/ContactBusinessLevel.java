/*
 * Names four business levels as int constants ranked from OWNER at 100 down to MEMBER at 1. SOURCE
 * retention keeps the IntDef check to compile time only.
 */
package com.welmevia.data.model.contact;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef(
		value = {
				ContactBusinessLevel.OWNER,
				ContactBusinessLevel.ADMINISTRATOR,
				ContactBusinessLevel.MANAGER,
				ContactBusinessLevel.MEMBER
		}
)
public @interface ContactBusinessLevel {
	int OWNER = 100;
	int ADMINISTRATOR = 10;
	int MANAGER = 2;
	int MEMBER = 1;
}
