/*
 * Collects restore results and, on a successful restore, refreshes the credits view model's
 * repository config before navigating the fragment back to its root.
 */
package com.obroto.main.ui.pay

import com.ld.common.AppStateHolder
import com.ld.common.RestoreResult
import app.ext.navigateBackToRoot
import kotlinx.coroutines.flow.FlowCollector

class AccountStateCollector(
    private val fragment: SubscriptionFragment
) : FlowCollector<RestoreResult> {

    override suspend fun emit(result: RestoreResult) {
        handleAccountState(result)
    }

    private suspend fun handleAccountState(result: RestoreResult): Unit = when (result) {
        is RestoreResult.RestoreSuccess -> {
            // Both checks read the shared app state, so a success with a logged-out user or zero
            // purchases does nothing.
            if (AppStateHolder.state.isLoggedIn && AppStateHolder.state.purchaseCount > 0) {
                fragment.creditsViewModelOf().refreshRepositoryConfig()
                fragment.navigateBackToRoot()
            } else Unit
        }
    }
}
