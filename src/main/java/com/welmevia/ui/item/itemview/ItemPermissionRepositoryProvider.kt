/*
 * Exposes Injection's item permission repository as a function object, and each invoke returns
 * what provideItemPermissionsRepository gives.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.app.Injection
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.DaoRepository

private object ItemPermissionRepositoryProvider : () -> DaoRepository<ItemPermission>{

	override fun invoke(): DaoRepository<ItemPermission> {
		return Injection.provideItemPermissionsRepository()
	}
}
