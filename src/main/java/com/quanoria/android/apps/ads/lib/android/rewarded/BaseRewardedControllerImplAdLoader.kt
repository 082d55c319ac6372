/*
 * Exposes finishWithLog as a function reference that takes a nullable AdError.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.google.android.gms.ads.AdError

fun RewardedAdController.adLoader(): (AdError?) -> Unit = this::finishWithLog
