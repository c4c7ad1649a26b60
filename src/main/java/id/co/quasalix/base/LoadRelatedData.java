/*
 * Runs a list of API calls one at a time on a view's message queue, each started roughly two
 * seconds after the step before it. One shared instance holds the copied list, the next index, the
 * view, the pending runnable and a cancelled flag. start stops any earlier chain, loads the new
 * list and posts the first step; stop removes the pending post and cancels every API in the list.
 * Both methods do nothing below Lollipop.
 */
package id.co.quasalix.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.view.View;

import id.co.quasalix.api.BaseApi;

import java.util.LinkedList;
import java.util.List;

public class LoadRelatedData {

    @SuppressLint("StaticFieldLeak")
    public static LoadRelatedData instance;

    private List<BaseApi> apis = new LinkedList<>();
    private int index;
    private boolean cancelled;
    private View view;
    private Runnable runnable;

    public static LoadRelatedData getInstance() {
        if (instance == null) {
            instance = new LoadRelatedData();
        }
        return instance;
    }

    public void start(View view, List<BaseApi> apis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("BaseAPI", "loadRelatedData start");
            // Stopping before the list is cleared lets the previous chain's APIs still be
            // cancelled; clearing first would leave them running.
            stop();
            this.apis.clear();
            if (apis != null) {
                this.view = view;
                this.apis.addAll(apis);
                cancelled = false;
                index = 0;
                run();
            }
        }
    }

    public void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("BaseAPI", "loadRelatedData stop");
            if (runnable != null && view != null) {
                view.removeCallbacks(runnable);
                runnable = null;
            }
            // The flag makes repeated stop calls cancel the APIs only once; start resets it to
            // false.
            if (!cancelled) {
                Log.d("BaseAPI", "loadRelatedData cancelled");
                cancelled = true;
                for (BaseApi api : apis) {
                    if (api != null) {
                        api.cancel();
                    }
                }
            }
        }
    }

    private void run() {
        if (view != null && !cancelled) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!cancelled && index < apis.size()) {
                        BaseApi api = apis.get(index++);
                        if (api != null) {
                            api.execute();
                            // schedule the next api after another delay
                            LoadRelatedData.this.run();
                        }
                    }
                }
            };
            view.postDelayed(runnable, 2000);
        }
    }
}
