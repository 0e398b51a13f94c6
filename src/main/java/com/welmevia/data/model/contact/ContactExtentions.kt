package com.welmevia.data.model.contact

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** The stored avatar picture, or null when none is stored or it can't be decoded. */
fun Contact.getPictureBitmap(): Bitmap? =
        picture?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

/** First letters of the first and last name, upper case ("Ann Lee" gives "AL"). */
fun Contact.getInitials(): String =
        listOfNotNull(firstName, lastName)
                .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
                .joinToString("")

fun Contact.isAccountTypeFree(): Boolean =
        accountType == ContactAccountType.PersonalFree || accountType == ContactAccountType.TeamFree

fun Contact.isAccountTypePersonal(): Boolean =
        accountType == ContactAccountType.PersonalFree || accountType == ContactAccountType.PersonalPremium

/** Property form of [isAccountTypePersonal]; callers use both. */
val Contact.isAccountTypePersonal: Boolean
    @JvmName("getAccountTypePersonal")
    get() = isAccountTypePersonal()
