/*
 * Stand-in for com.viterbi.common.utils.XXPermissionManager (the maker's base library, not served by
 * any registry). When every permission is already held the listener gets true at once. Otherwise a
 * confirm dialog shows the message and the prompt; OK asks the system (through the activity or the
 * fragment), cancel gives false. The system's answer comes back through BaseActivity's or
 * BaseFragment's onRequestPermissionsResult, and the listener gets whether all are now held.
 * Storage permissions follow the Android version: WRITE_EXTERNAL_STORAGE grants nothing from
 * Android 11 on and counts as held there; from Android 13 READ_EXTERNAL_STORAGE is also satisfied
 * by READ_MEDIA_IMAGES, which is asked for with it.
 */
package com.viterbi.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class XXPermissionManager {
    private static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final int FIRST_REQUEST_CODE = 0x700;

    public interface PermissionListener {
        void requestResult(boolean isAllGranted);
    }

    private static final class Pending {
        final PermissionListener listener;
        final String[] permissions;

        Pending(PermissionListener listener, String[] permissions) {
            this.listener = listener;
            this.permissions = permissions;
        }
    }

    private static final SparseArray<Pending> PENDING = new SparseArray<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    /** The two flags and showConfirm are the library's switches; the confirm dialog is shown when showConfirm is true. */
    public static void requestPersmissionsOnConfirmPopupPrompt(Activity activity, boolean isShowTip, boolean isGoSetting,
                                                                String title, String message, boolean showConfirm,
                                                                String prompt, PermissionListener listener,
                                                                String... permissions) {
        request(activity, null, title, message, showConfirm, prompt, listener, permissions);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean isShowTip, boolean isGoSetting,
                                                                String title, String message, boolean showConfirm,
                                                                String prompt, PermissionListener listener,
                                                                String... permissions) {
        request(fragment.requireActivity(), fragment, title, message, showConfirm, prompt, listener, permissions);
    }

    /** The context must be an Activity. */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean isShowTip, boolean isGoSetting,
                                                                String title, String message, boolean showConfirm,
                                                                String prompt, PermissionListener listener,
                                                                String... permissions) {
        request((Activity) context, null, title, message, showConfirm, prompt, listener, permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isHeld(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Called by BaseActivity and BaseFragment with the system's answer. */
    public static void onRequestPermissionsResult(Context context, int requestCode) {
        Pending pending = PENDING.get(requestCode);
        if (pending == null) {
            return;
        }
        PENDING.remove(requestCode);
        if (pending.listener != null) {
            pending.listener.requestResult(isGranted(context, pending.permissions));
        }
    }

    private static void request(final Activity activity, final Fragment fragment, String title, String message,
                                boolean showConfirm, String prompt, final PermissionListener listener,
                                final String... permissions) {
        if (isGranted(activity, permissions)) {
            if (listener != null) {
                listener.requestResult(true);
            }
            return;
        }
        if (!showConfirm) {
            askSystem(activity, fragment, listener, permissions);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            text.append(message);
        }
        if (!TextUtils.isEmpty(prompt)) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(prompt);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        askSystem(activity, fragment, listener, permissions);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.requestResult(false);
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    @SuppressWarnings("deprecation")
    private static void askSystem(Activity activity, Fragment fragment, PermissionListener listener, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (isHeld(activity, permission)) {
                continue;
            }
            missing.add(permission);
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                missing.add(READ_MEDIA_IMAGES);
            }
        }
        int requestCode = nextRequestCode++;
        if (nextRequestCode > 0xFFFF) {
            nextRequestCode = FIRST_REQUEST_CODE;
        }
        PENDING.put(requestCode, new Pending(listener, permissions));
        String[] asked = missing.toArray(new String[0]);
        if (fragment != null) {
            fragment.requestPermissions(asked, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }

    private static boolean isHeld(Context context, String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
    }
}
