/*
 * Two-way contract for converting between a model type and its JSON form.
 */
package com.welmevia.data.mapper

interface Mapper<Model, Json>{
    fun unmarshal(json: Json): Model
    fun marshal(model: Model): Json
}
