/*
 * Loads a Tag Manager container and publishes it for the rest of the app. The container is
 * requested with loadContainerPreferNonDefault, and the raw resource serves as the bundled
 * default. The result is delivered to a callback that waits at most two seconds. Every result
 * holder is stored in ContainerHolderSingleton, and the caller's listener is attached only when
 * the load succeeded.
 */
package id.co.quasalix.gtm;

import android.content.Context;
import androidx.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import id.co.quasalix.R;

import java.util.concurrent.TimeUnit;

public class GtmUtils {

    /**
     * Upper bound of 2000 ms that the result callback waits for the container before being called
     * anyway.
     */
    private static long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 2000L;

    public static void init(Context context, final ContainerHolder.ContainerAvailableListener callback) {
        String containerId = "GTM-XXXXXXX";
        int raw = R.raw.gtm_wz8w44;
        PendingResult<ContainerHolder> pending =
                TagManager.getInstance(context).loadContainerPreferNonDefault(containerId,
                        raw);
        pending.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(@NonNull ContainerHolder containerHolder) {
                // Stored before the status check, so the singleton holds a holder even when
                // loading failed.
                ContainerHolderSingleton.setContainerHolder(containerHolder);
                ContainerHolder container = containerHolder;
                // A null callback is allowed; in that case the holder is stored but no
                // availability listener is registered.
                if (container.getStatus().isSuccess() && callback != null)
                    container.setContainerAvailableListener(callback);
            }
        }, TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS, TimeUnit.MILLISECONDS);
    }
}
