// Stand-in for XXPermissions (com.github.getActivity), which no registry serves: asks for runtime
// permissions through the host activity's result API and reports which were granted or denied, and
// opens the app's settings page for permissions denied for good.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public Context getContext() {
        return context;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        // Nothing is checked before asking, whereas the real XXPermissions throws, when the app is
        // debuggable, for a permission the manifest does not declare.
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        RequestFragment.launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                permissions.toArray(new String[0]), (Map<String, Boolean> result) -> {
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) || isGranted(activity, permission) ? granted : denied).add(permission);
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        boolean doNotAskAgain = false;
                        for (String permission : denied) {
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                        callback.onDenied(denied, doNotAskAgain);
                    }
                });
    }

    /**
     * Always opens the app's details page in system settings; the real library picks a page suited
     * to the permissions, such as a special-access page, and uses the details page only as a
     * fallback.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        RequestFragment.launch(findActivity(activity), new ActivityResultContracts.StartActivityForResult(), intent, result -> {
            if (isGranted(activity, permissions.toArray(new String[0]))) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }

    private static FragmentActivity findActivity(Context context) {
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    /**
     * A fragment without a view that launches one request and removes itself when the answer comes.
     */
    public static final class RequestFragment<I, O> extends Fragment {
        private androidx.activity.result.contract.ActivityResultContract<I, O> contract;
        private I input;
        private androidx.activity.result.ActivityResultCallback<O> callback;
        private ActivityResultLauncher<I> launcher;

        static <I, O> void launch(FragmentActivity activity, androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                                  I input, androidx.activity.result.ActivityResultCallback<O> callback) {
            RequestFragment<I, O> fragment = new RequestFragment<>();
            fragment.contract = contract;
            fragment.input = input;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitNowAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (contract == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher = registerForActivityResult(contract, result -> {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                callback.onActivityResult(result);
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (launcher != null && input != null) {
                launcher.launch(input);
                input = null;
            }
        }
    }
}
