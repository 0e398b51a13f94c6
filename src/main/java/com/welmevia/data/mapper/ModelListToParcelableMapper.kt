/*
 * Specializes Mapper to convert model collections into collections of Parcelables.
 */
package com.welmevia.data.mapper

import android.os.Parcelable

interface ModelListToParcelableMapper<T> : Mapper<Collection<T>, Collection<Parcelable>>
