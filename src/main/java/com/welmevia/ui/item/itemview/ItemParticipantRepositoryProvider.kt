/*
 * Exposes Injection's item participant repository as a function object, and each invoke returns
 * what provideItemParticipantRepository gives.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.repository.DaoRepository

private object ItemParticipantRepositoryProvider : () -> DaoRepository<ItemParticipant> {

	override fun invoke(): DaoRepository<ItemParticipant> {
		return Injection.provideItemParticipantRepository()
	}
}
