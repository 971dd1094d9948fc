// Stands in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): asks the activity for the runtime
// permissions not yet granted and emits one Permission per asked name, in order. Subscribe on the main thread.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    /**
     * Only an activity is taken here, whereas RxPermissions also has a constructor that takes a
     * Fragment.
     */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Private in this stub, unlike RxPermissions, whose isGranted is public for callers to check a
     * permission directly.
     */
    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions);
                return;
            }
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        emit(emitter, permissions);
                    });
            launcher[0] = l;
            l.launch(missing.toArray(new String[0]));
        });
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions) {
        for (String p : permissions) {
            boolean granted = isGranted(p);
            emitter.onNext(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
        }
        emitter.onComplete();
    }
}
