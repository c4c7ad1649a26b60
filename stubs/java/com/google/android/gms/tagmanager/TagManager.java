/*
 * Stand-in for Google Tag Manager (play-services-tagmanager, not served). A tag service is not
 * rebuilt: every container load answers at once that no container is available.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class TagManager {
    private static TagManager instance;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager();
        return instance;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        final Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, "Tag Manager is not available");
        return PendingResults.immediatePendingResult(new ContainerHolder() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public void setContainerAvailableListener(ContainerAvailableListener listener) {
            }
        });
    }
}
