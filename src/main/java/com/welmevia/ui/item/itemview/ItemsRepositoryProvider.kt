/*
 * Function object that returns Injection's items repository, fetched anew on each invoke.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.app.Injection
import com.welmevia.data.repository.ItemRepository

private object ItemsRepositoryProvider : () -> ItemRepository{

	override fun invoke(): ItemRepository {
		return Injection.provideItemsRepository()
	}
}
