package com.quanoria.android.apps.corelocation

/**
 * Always emits true; denial goes through permissionDenied instead of a false value here.
 */
internal class PermissionGrantedEmitter(
    private val owner: PermissionsHandlerImpl,
) {
    /**
     * Emits the permission granted event to all the subscribers.
     */
    suspend fun emitGranted() {
        owner.permissionGranted.emit(true)
    }
}
