/*
 * Replays a LoginRoute call during recomposition using the stored repository, content, modifier
 * and model. The invoke argument is ignored; the stored first flag word gets bit 0 set and goes
 * through updateChangedFlags, while changed1 is forwarded untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alnebex.featurelogin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.flow2.AccountRepository

class LoginScreenLoginRoute20(
    private val repository: AccountRepository,
    private val content: () -> Unit,
    private val modifier: Modifier,
    private val model: LoginViewModel,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoginRoute(repository, content, modifier, model, composer, updateChangedFlags(this.changed or 1), changed1)
    }
}
