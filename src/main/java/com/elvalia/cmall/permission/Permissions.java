/*
 * Gives each screen one-call permission checks for camera, phone, location, storage and a combined
 * app set. Each check method builds a fresh BasePermissions.Builder with fixed permissions,
 * request codes and messages, keeps it in checkPermissions and returns its requestToAccess result.
 * The Activity forwards onRequestPermissionsResult here, and only the builder from the most recent
 * check receives it. addCallbackPermission has to be called before a check, because each builder
 * copies the callback reference when it is built.
 */
package com.elvalia.cmall.permission;

import android.Manifest;
import android.app.Activity;

public class Permissions {
    public enum permissionsEnum {
        CALL_PHONE,
        CAMERA
    }

    /**
     * Each code serves both the permission prompt and the settings-screen activity result of its
     * check, so the Activity can route both back by the same number.
     */
    public static final int REQUEST_CODE_CALL_PHONE = 11;
    public static final int REQUEST_CODE_CAMERA = 22;
    public static final int REQUEST_CODE_APP_PERMISSIONS = 33;
    public static final int REQUEST_CODE_WRITE_EXTERNAL = 44;
    public static final int REQUEST_CODE_LOCATION = 45;

    /**
     * Replaced on every check. Results of an earlier check that arrive after a newer one go to the
     * newer builder, which drops them unless the codes match.
     */
    private BasePermissions checkPermissions;

    private Activity activity;
    private CallbackPermission callbackPermission;


    public Permissions(Activity activity) {
        this.activity = activity;
    }

    public void addCallbackPermission(CallbackPermission callbackPermission) {
        this.callbackPermission = callbackPermission;
    }

    public boolean checkPermissionsCamera() {
        // Asks for CAMERA together with READ_EXTERNAL_STORAGE, and the callback reports granted
        // only if both are granted.
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addRequestCodePermission(REQUEST_CODE_CAMERA)
                .addRequestCodeActivityForResult(REQUEST_CODE_CAMERA)
                .addCallback(callbackPermission);
        return checkPermissions.requestToAccess();
    }

    public boolean checkPermissionsCallphone() {
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.CALL_PHONE)
                .addRequestCodePermission(REQUEST_CODE_CALL_PHONE)
                .addRequestCodeActivityForResult(REQUEST_CODE_CALL_PHONE)
                .addCallback(callbackPermission);
        return checkPermissions.requestToAccess();
    }

    public boolean checkPermissionsLocation() {
        // Passes a fixed message for the settings dialog shown when location was permanently
        // refused.
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addShouldShowRequestMessage("กรุณาเปิดสินธิ์ตำแหน่งที่อยู่")
                .addRequestCodePermission(REQUEST_CODE_LOCATION)
                .addRequestCodeActivityForResult(REQUEST_CODE_LOCATION)
                .addCallback(callbackPermission);
        return checkPermissions.requestToAccess();
    }

    public boolean checkPermissionsLocation(boolean shouldShowRequest) {
        // With shouldShowRequest false, a permanently refused location returns true with no
        // dialog, so true here does not prove the permission is held.
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addShouldShowRequestMessage("กรุณาเปิดสินธิ์ตำแหน่งที่อยู่")
                .addShouldShowRequest(shouldShowRequest)
                .addRequestCodePermission(REQUEST_CODE_LOCATION)
                .addRequestCodeActivityForResult(REQUEST_CODE_LOCATION)
                .addCallback(callbackPermission);
        return checkPermissions.requestToAccess();
    }

    public boolean checkPermissionsLocation(BasePermissions.CancelPermissionsCallback mCancelPermissionsCallback) {
        // Works like the plain location check, but the dialog's first listener also reaches the
        // given cancel callback.
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addShouldShowRequestMessage("กรุณาเปิดสินธิ์ตำแหน่งที่อยู่")
                .addRequestCodePermission(REQUEST_CODE_LOCATION)
                .addRequestCodeActivityForResult(REQUEST_CODE_LOCATION)
                .addCallback(callbackPermission)
                .addCancelPermissionsCallback(mCancelPermissionsCallback);
        return checkPermissions.requestToAccess();
    }

    public boolean checkPermissionsApp() {
        // Both permissions go into one prompt under code 33, and a single refusal reports
        // onPermissionDenied for the whole set.
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.CALL_PHONE)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addShouldShowRequestMessage("กรุณาเปิดสินธิ์ต")
                .addRequestCodePermission(REQUEST_CODE_APP_PERMISSIONS)
                .addRequestCodeActivityForResult(REQUEST_CODE_APP_PERMISSIONS)
                .addCallback(callbackPermission);
        return checkPermissions.requestToAccess();
    }

    public boolean checkPermissionWriteExternal() {
        checkPermissions = new BasePermissions
                .Builder(activity)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addRequestCodePermission(REQUEST_CODE_WRITE_EXTERNAL)
                .addRequestCodeActivityForResult(REQUEST_CODE_WRITE_EXTERNAL)
                .addCallback(callbackPermission);
        return checkPermissions.requestToAccess();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Does nothing until some check has run and created a builder.
        if (checkPermissions != null) {
            checkPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
