/*
 * Creates TeamMemberPagerViewModel for one contact external id, taking its dependencies from
 * Injection. Any class TeamMemberPagerViewModel can't be assigned to makes check throw
 * IllegalStateException.
 */
package com.welmevia.ui.team.members

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class TeamMemberPagerViewModelFactory(private val contactExternalId: Long) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(TeamMemberPagerViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        return TeamMemberPagerViewModel(
            contactExternalId,
            Injection.provideContactsRepository(),
            Injection.provideSyncManager(),
            Injection.provideEventBus(),
            Injection.provideExecutorsProvider()
        ) as T
    }
}
