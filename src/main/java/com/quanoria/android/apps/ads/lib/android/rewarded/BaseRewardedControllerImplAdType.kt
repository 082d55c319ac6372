/*
 * Exposes onRewarded as a no-argument function reference bound to this controller.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

fun RewardedAdController.adType(): () -> Unit = this::onRewarded
