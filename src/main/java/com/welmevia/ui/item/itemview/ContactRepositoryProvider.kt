/*
 * Wraps Injection's contact repository lookup as a function object, and each invoke asks Injection
 * again.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.DaoRepository

private object ContactRepositoryProvider : () -> DaoRepository<Contact>{

	override fun invoke(): DaoRepository<Contact> {
		return Injection.provideContactsRepository()
	}
}
