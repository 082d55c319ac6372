package com.quanoria.android.apps.corelocation

/**
 * Always emits true; a grant goes through permissionGranted instead of a false value here.
 */
internal class PermissionDeniedEmitter(
    private val owner: PermissionsHandlerImpl,
) {
    /**
     * Emits the permission denied event to all the subscribers.
     */
    suspend fun emitDenied() {
        owner.permissionDenied.emit(true)
    }
}
