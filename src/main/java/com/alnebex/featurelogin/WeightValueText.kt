/*
 * Supplies row content that shows the profile's weight label as dark gray body-medium text filling
 * the available space.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import forms.UserUi

/**
 * The label is read when the content composes, not when this function is called, and a null
 * weightLabel is shown as "-".
 */
fun weightValueText(profile: UserUi): @Composable RowScope.() -> Unit = {
            Text(
                text = profile.weightLabel ?: "-",
                modifier = Modifier.fillMaxSize(),
                color = Color.DarkGray,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
