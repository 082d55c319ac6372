package com.alnebex.featurelogin

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.Text
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composable
import em.UserUi
import i1.f0_2
import p2.j_2
import w2.u_2

/**
 * A null height shows "-". Any other string is displayed exactly as given, with no unit
 * conversion.
 */
fun heightValueText(profile: UserUi): @Composable f0_2.() -> Unit = {
            Text(
                text = profile.height ?: "-",
                modifier = q_2.f(j_2.b),
                color = u_2.b,
                style = p0_2.a.current.k,
            )
        }
