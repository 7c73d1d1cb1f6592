// Stand-in for RxPermissions (asks Android for permissions through a headless fragment; answers as an Observable).
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** One answer for all: granted when every one is granted. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            String name = TextUtils.join(", ", permissions);
            if (missing.isEmpty()) {
                return Observable.just(new Permission(name, true, false));
            }
            return fragment().request(missing.toArray(new String[0]))
                    .map(list -> {
                        boolean granted = true;
                        boolean rationale = false;
                        for (Permission p : list) {
                            granted &= p.granted;
                            rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
                        }
                        return new Permission(name, granted, rationale);
                    });
        });
    }

    private RequestFragment fragment() {
        RequestFragment f = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fragmentManager.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 42;
        private PublishSubject<List<Permission>> pending;

        Observable<List<Permission>> request(String[] permissions) {
            // Each request replaces the single pending subject. RxPermissions keeps one subject
            // per permission name and shares it between overlapping requests for that name.
            pending = PublishSubject.create();
            Observable<List<Permission>> result = pending;
            requestPermissions(permissions, CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != CODE || pending == null) {
                return;
            }
            List<Permission> list = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                list.add(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            }
            PublishSubject<List<Permission>> subject = pending;
            pending = null;
            subject.onNext(list);
            subject.onComplete();
        }
    }
}
