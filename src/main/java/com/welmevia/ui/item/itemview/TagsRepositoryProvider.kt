/*
 * Function object that returns the items tags repository from Injection as a TagRepository.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.app.Injection
import com.welmevia.data.repository.TagRepository

internal object TagsRepositoryProvider : () -> TagRepository {

    override fun invoke() = Injection.provideItemsTagsRepository()

}
