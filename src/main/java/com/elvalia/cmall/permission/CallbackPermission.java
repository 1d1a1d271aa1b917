package com.elvalia.cmall.permission;

/**
 * Outcome of a permission request, passed along with the request code that was used.
 */
public interface CallbackPermission {
    void onPermissionGranted(int requestCode);
    void onPermissionDenied(int requestCode);
}
