/*
 * Returns a click handler that reads profile.unit each time it runs and raises at most one of the
 * two sheet flags. It never sets a flag to false, so closing a sheet has to happen elsewhere.
 */
package com.alnebex.featurelogin

import com.quanoria.android.apps.tracker.coremodel.base.Unit as MeasureUnit
import e2.MutableState
import forms.UserUi

// Opens the height sheet that matches the profile's unit system
fun onHeightUnitClick(
    profile: UserUi,
    isMSheetOpened: MutableState<Boolean>,
    isFtSheetOpened: MutableState<Boolean>,
): () -> Unit = {
                        when (profile.unit) {
                            // IMPERIAL sets only the Ft flag and leaves the M flag unchanged.
                            MeasureUnit.IMPERIAL -> {
                                isFtSheetOpened.value = true
                            }

                            // METRIC sets only the M flag; any other unit value falls to the empty
                            // branch and opens neither sheet.
                            MeasureUnit.METRIC -> {
                                isMSheetOpened.value = true
                            }
                            else -> {}
                        }
                    }
