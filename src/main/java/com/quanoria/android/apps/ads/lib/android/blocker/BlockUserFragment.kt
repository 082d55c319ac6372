/*
 * Shows a portrait screen that blocks the user, with three buttons wired to one click listener
 * class and a back handler that runs an action in place of default back navigation.
 */
package com.quanoria.android.apps.ads.lib.android.blocker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ads.ActionLambda
import app.navigation.NavigationEvent
import app.navigation.NavigationKey
import androidx.activity.addCallback
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode
import com.quanoria.android.apps.skipal.R

class BlockUserFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ads_lib_block_user, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indices 0, 1 and 2 let the shared listener class tell the consent, premium and contact
        // buttons apart; requireViewById throws if the layout lacks an id.
        view.requireViewById<Button>(R.id.consentButton).setOnClickListener(BlockUserClickListener(this, 0))
        view.requireViewById<Button>(R.id.premiumButton).setOnClickListener(BlockUserClickListener(this, 1))
        view.requireViewById<Button>(R.id.contactButton).setOnClickListener(BlockUserClickListener(this, 2))
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { ActionLambda(0)(this) }
    }

    override fun getViewConfig(): NavigationEvent = NavigationKey("NoAdBlockUserView", OrientationMode.Portrait, 2)
}
