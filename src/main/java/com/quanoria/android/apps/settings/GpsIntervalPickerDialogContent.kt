/*
 * When invoked, it draws a picker with a title, three full-width option buttons and a close button
 * in a translucent white column. Each option button first runs action and then passes its
 * LocationFetchType to onSelect, so the caller gets that callback before the choice arrives. The
 * close button runs only action. The class keeps no state of its own, so each invocation builds
 * the same tree from the two callbacks given at construction.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.skipal.R

/**
 * All four buttons share action, while onSelect is reached only from the three option buttons,
 * each with one fixed LocationFetchType.
 */
internal class GpsIntervalPickerDialogContent(private val action: () -> Unit,
                                     private val onSelect: (LocationFetchType) -> Unit ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Button labels are built up front as composable lambdas and called inside the matching
        // TextButton content slot. They all use the labelLarge style, so the four buttons look
        // alike.
        var lambda1:@Composable ()->Unit = {
            Text(
                text = stringResource(id = R.string.gps_interval_high),
                style = MaterialTheme.typography.labelLarge
            )
        }
        var lambda2:@Composable ()->Unit = {
            Text(
                text = stringResource(id = R.string.gps_interval_middle),
                style = MaterialTheme.typography.labelLarge
            )
        }
        var lambda3:@Composable ()->Unit = {
            Text(
                text = stringResource(id = R.string.gps_interval_low),
                style = MaterialTheme.typography.labelLarge
            )
        }
        var lambda4:@Composable ()->Unit = {
            Text(
                text = stringResource(id = R.string.close),
                style = MaterialTheme.typography.labelLarge
            )
        }


        // Outer padding is uneven vertically, with 28 dp on top against 12 dp at the bottom and 20
        // dp on each side.
        Column(
            modifier = Modifier
                .background(color = Color.White.copy(alpha = 0.3f))
                .padding(
                    start = 20.dp,
                    top = Dp(28f),
                    end = 20.dp,
                    bottom = Dp(12f)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                ){
                // Two chained padding calls inset the title 16 dp from the start and 16 dp above
                // the option list.
                Text(
                    text = stringResource(id = R.string.gps_interval),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(bottom = 16.dp)
                         ,
                )

                // The weighted spacer takes the remaining row width, which keeps the title at the
                // start.
                Spacer(modifier = Modifier.weight(1f))
            }

            Column(

            ){
                @Suppress("DEPRECATION")
                TextButton(
                    onClick = {
                        action()
                        onSelect(LocationFetchType.HIGH_ACCURACY)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = Dp(
                                4f
                            )
                        )
                ) {
                    lambda1()
                }
                // Dividers sit only between option buttons, so three options give two dividers.
                HorizontalDivider()

                @Suppress("DEPRECATION")
                TextButton(
                    onClick = {
                        action()
                        onSelect(LocationFetchType.BALANCED)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = Dp(
                                4f
                            )
                        )
                ) {
                    lambda2()
                }
                HorizontalDivider()


                @Suppress("DEPRECATION")
                TextButton(
                    onClick = {
                        action()
                        onSelect(LocationFetchType.POWER_SAVE)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = Dp(
                                4f
                            )
                        )
                ) {
                    lambda3()
                }
            }
            // Arrangement.End pushes the close row to the end, and 24 dp of top padding separates
            // it from the options.
            Row(
                horizontalArrangement = Arrangement.End,
                modifier = Modifier
                    .padding(
                        top = Dp(24f)
                    )
                    .fillMaxWidth()
            ) {
                TextButton(
                    onClick = { action() },
                ) {
                    lambda4()
                }
            }
        }
    }
}
