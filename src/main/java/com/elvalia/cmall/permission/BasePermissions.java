/*
 * Builds and runs an Android runtime permission request for one Activity. Callers chain add*
 * setters on Builder, the concrete subclass shown, and then call requestToAccess. That call sorts
 * each missing permission into either the system prompt or a dialog that sends the user to the
 * app's settings screen, using PermissionState to tell a first request from a permanent refusal.
 * The Activity must later pass its onRequestPermissionsResult call through, so the builder can
 * report granted or denied to the CallbackPermission. The builder object holds all of this state,
 * so the same instance has to handle both calls.
 */
package com.elvalia.cmall.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.elvalia.cmall.customview.CreateDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePermissions {
    public abstract BasePermissions.Builder addPermission(String permission);

    public abstract BasePermissions.Builder addShouldShowRequest(boolean shouldShowRequest);

    public abstract BasePermissions.Builder addShouldShowRequestMessage(String title);

    public abstract BasePermissions.Builder addRequestCodeActivityForResult(int requestCode);

    public abstract BasePermissions.Builder addRequestCodePermission(int requestCode);

    public abstract BasePermissions.Builder addCallback(CallbackPermission callbackPermission);

    public abstract BasePermissions.Builder addCancelPermissionsCallback(CancelPermissionsCallback callback);

    public abstract boolean requestToAccess();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Set by Builder.addCancelPermissionsCallback and invoked only from the first listener of the
     * settings dialog.
     */
    CancelPermissionsCallback mCancelPermissionsCallback;

    public interface CancelPermissionsCallback {
        void onCanceled();
    }

    public static final class Builder extends BasePermissions {
        /**
         * Fallback request code, used when addRequestCodePermission was never called or was given
         * 0. onRequestPermissionsResult also accepts it.
         */
        private final int REQUEST_CODE_PERMISSIONS = 999;
        private int requestCodeActivityForResult;
        private int requestCodePermission;
        private List<String> listPermission;
        /**
         * Missing permissions whose system prompt will no longer appear, so they trigger the
         * settings dialog instead.
         */
        private List<String> listShouldShowRequestPermissionRationale;
        private Activity activity;
        private String shouldShowRequestMessage;
        private CallbackPermission callbackPermission;
        private PermissionState permissionState;
        /**
         * When false, permanently refused permissions are skipped entirely. They get no dialog and
         * no prompt, and they do not make requestToAccess return false.
         */
        private boolean isShouldShowRequest = true;
        /**
         * Missing permissions to pass to the system prompt. This list and the dialog list are
         * rebuilt on each requestToAccess call.
         */
        private List<String> listIsRequestPermissions;

        public Builder(Activity activity) {
            this.activity = activity;
            listPermission = new ArrayList<>();
            listIsRequestPermissions = new ArrayList<>();
            listShouldShowRequestPermissionRationale = new ArrayList<>();
            // Remembers, in the activity's default SharedPreferences, which permissions were
            // already requested.
            permissionState = PermissionState.getInstance(activity);
        }

        @Override
        public Builder addCallback(CallbackPermission callbackPermission) {
            this.callbackPermission = callbackPermission;
            return this;
        }

        @Override
        public BasePermissions.Builder addPermission(String permission) {
            listPermission.add(permission);
            return this;
        }

        @Override
        public BasePermissions.Builder addShouldShowRequestMessage(String title) {
            shouldShowRequestMessage = title;
            return this;
        }

        @Override
        public BasePermissions.Builder addRequestCodeActivityForResult(int requestCode) {
            requestCodeActivityForResult = requestCode;
            return this;
        }

        @Override
        public BasePermissions.Builder addRequestCodePermission(int requestCode) {
            requestCodePermission = requestCode;
            return this;
        }

        @Override
        public BasePermissions.Builder addCancelPermissionsCallback(CancelPermissionsCallback callback) {
            mCancelPermissionsCallback = callback;
            return this;
        }

        /**
         * @return true when no permission has to be requested and no settings dialog is shown.
         */
        @Override
        public boolean requestToAccess() {
            // Drops entries from any earlier call, so calling requestToAccess again on the same
            // builder does not keep stale results.
            listIsRequestPermissions.clear();
            listShouldShowRequestPermissionRationale.clear();

            for (int i = 0; i < listPermission.size(); i++) {
                String permission = listPermission.get(i);
                int hasAccess = ContextCompat.checkSelfPermission(activity, listPermission.get(i));

                if (hasAccess != PackageManager.PERMISSION_GRANTED) {
                    boolean isShouldOn = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

                    // Rationale false plus a stored state means the permission was asked before
                    // and the prompt is now suppressed, so only the settings screen can grant it.
                    // On a first call the state is false, so the permission is saved and
                    // requested. After a plain denial, rationale is true and it is requested
                    // again. After a permanent denial, rationale is false and the state is true,
                    // so it goes to the dialog list.
                    if ((!isShouldOn) && permissionState.getState(permission)) {
                        // ปฎิเสธสิทธิ์และไม่แสดงข้อความ
                        if (isShouldShowRequest) listShouldShowRequestPermissionRationale.add(permission);
                    } else {
                        // Records the request before the prompt appears, so a later call can tell
                        // a never-asked permission from a permanently denied one, since both
                        // report rationale false.
                        permissionState.saveState(permission);
                        listIsRequestPermissions.add(permission);
                    }
                }
            }

            // The settings dialog takes precedence: if any permission needs it, the permissions in
            // listIsRequestPermissions are not prompted on this call.
            if (listShouldShowRequestPermissionRationale.size() > 0) {
                CreateDialog dialog = new CreateDialog(activity);
                String contents = "";
                // Uses the message from addShouldShowRequestMessage whenever one was set.
                if (shouldShowRequestMessage != null) {
                    contents = shouldShowRequestMessage;
                } else if (listShouldShowRequestPermissionRationale.size() == 1) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(listShouldShowRequestPermissionRationale.get(0))) {
                    }
                }

                // The first listener dismisses the dialog and notifies the cancel callback if one
                // is set. The second opens this app's settings page.
                dialog.alert2Button(contents, "ปฏิเสธ", "อนุญาติ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mCancelPermissionsCallback != null) {
                            mCancelPermissionsCallback.onCanceled();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Targets this app's own details page through a package: URI.
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        // The outcome returns to the Activity's onActivityResult under
                        // requestCodeActivityForResult, not through onRequestPermissionsResult, so
                        // CallbackPermission is not called on this path.
                        activity.startActivityForResult(intent, requestCodeActivityForResult);
                    }
                });
            } else if (listIsRequestPermissions.size() > 0) {
                // Falls back to 999 when no request code was set. For example,
                // addRequestCodePermission(45) requests with 45, while 0 or no call requests with
                // 999.
                ActivityCompat.requestPermissions(activity,
                        getStringArrayListIsRequestPermissions(listIsRequestPermissions)
                        , requestCodePermission != 0 ? requestCodePermission : REQUEST_CODE_PERMISSIONS);
            }

            // True when every listed permission is already granted, or when isShouldShowRequest is
            // false and the only missing ones were permanently refused. False means a prompt or
            // dialog is now open and the answer arrives later.
            return listIsRequestPermissions.size() == 0 && listShouldShowRequestPermissionRationale.size() == 0;
        }


        private String[] getStringArrayListIsRequestPermissions(List<String> list) {
            return list.toArray(new String[list.size()]);
        }


        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Accepts the configured code or the 999 fallback and ignores results for any other
            // request.
            if (requestCode == REQUEST_CODE_PERMISSIONS || requestCode == requestCodePermission) {
                boolean isAccess = false;
                // The result counts as granted only if every entry is granted, and the first
                // denial breaks out with false. For example, [GRANTED, DENIED] reports denied. An
                // empty array, which Android sends when a request is interrupted, also ends false.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        isAccess = true;
                    } else {
                        isAccess = false;
                        break;
                    }
                }

                if (isAccess) {
                    // The callbacks receive the request code that arrived, so one callback can
                    // serve several checks.
                    if (callbackPermission != null)
                        callbackPermission.onPermissionGranted(requestCode);
                } else {
                    if (callbackPermission != null)
                        callbackPermission.onPermissionDenied(requestCode);
                }
            }
        }

        @Override
        public BasePermissions.Builder addShouldShowRequest(boolean shouldShowRequest) {
            isShouldShowRequest = shouldShowRequest;
            return this;
        }
    }


}
