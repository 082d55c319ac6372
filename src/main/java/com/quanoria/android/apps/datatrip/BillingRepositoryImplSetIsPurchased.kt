/*
 * Prints the new purchase flag, then emits it to the isPurchased stream.
 */
package com.quanoria.android.apps.datatrip

internal suspend fun BillingRepositoryImpl.setIsPurchased(isPurchased: Boolean) {
    println("========= billing heh set purchased $isPurchased")
    this.isPurchased.emit(isPurchased)
}
