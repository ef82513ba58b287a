/*
 * Models the me screen as a guest, a member, or loaded user detail data.
 */
package com.obroto.main.ui.me

import app.home.repository.GenDetailData

sealed interface MeState {

    object Guest : MeState

    object Member : MeState

    class UserData2(val data: GenDetailData) : MeState
}
