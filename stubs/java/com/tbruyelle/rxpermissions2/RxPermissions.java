// Stands in for RxPermissions 2: asks for runtime permissions through a headless support Fragment and emits true when all are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Permissions already granted are never asked again, and the single value is true only when every
 * missing permission is granted.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                fragment().ask(missing.toArray(new String[0]), emitter);
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // Added without waiting, as this may run while the manager is busy; it asks once it is created.
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private final ArrayList<String[]> waiting = new ArrayList<>();
        private int nextCode;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // Each request takes its own code, cycling through 0 to 255, where RxPermissions' own
            // fragment always asks with one fixed code.
            int code = nextCode++ & 0xff;
            pending.put(code, emitter);
            if (isAdded()) {
                requestPermissions(permissions, code);
            } else {
                waiting.add(permissions);
            }
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            for (int i = 0; i < waiting.size(); i++) {
                requestPermissions(waiting.get(i), pending.keyAt(pending.size() - waiting.size() + i));
            }
            waiting.clear();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            pending.remove(requestCode);
            if (emitter == null) return;
            // An interrupted request comes back with no results: not granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
