package id.co.quasalix.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The one wait of the tests under Robolectric's paused looper. The app's API calls are AsyncTasks:
 * doInBackground runs on a real thread, onPostExecute only when the main looper runs. count()
 * counts this test's own calls from their execute until their result is posted; settle() waits
 * until they are all answered and the main looper, its clock moving on, has nothing left to do;
 * waitFor() runs the looper until a condition holds. Each gives up after 30 s of real time, so a
 * loaded machine doesn't fail them, and returns as soon as it may.
 */
public final class Calls {

    private static final long LIMIT_MS = 30000;

    /** This test's calls that have not yet posted their result. */
    private static AtomicInteger open = new AtomicInteger();

    /** The executor count() put in place; Robolectric drops it after each test. */
    private static Executor counting;

    private Calls() {
    }

    /**
     * Counts the calls the app starts from now on (once a test; call it before the screen opens).
     * Calls run one after another on AsyncTask's serial executor, as execute() runs them on Android.
     */
    public static void count() {
        if (counting != null && counting == ReflectionHelpers.getStaticField(ShadowPausedAsyncTask.class, "executorOverride")) return;
        AtomicInteger running = open = new AtomicInteger();
        counting = task -> {
            running.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        };
        ShadowPausedAsyncTask.overrideExecutor(counting);
    }

    /**
     * Waits until the calls an earlier test left running have ended and runs what they posted, so
     * they touch nothing of this test (AppState.fresh forgets the app's state after it).
     */
    public static void drain() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        try {
            if (!done.await(LIMIT_MS, TimeUnit.MILLISECONDS)) throw new AssertionError("an earlier test's calls did not end");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // an earlier test's screen, gone with it
        }
    }

    /**
     * Waits until every counted call has handed its result to the screen and the main looper's
     * work of the next second (delayed posts, the calls they start) has run.
     */
    public static void settle() {
        count();
        int[] quiet = {0};
        waitFor(() -> {
            quiet[0] = open.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0;
            return quiet[0] > 10;
        }, "the calls to end");
    }

    /** Runs the main looper, its clock 50 ms a step, until the condition holds; fails after 30 s. */
    public static void waitFor(BooleanSupplier condition, String what) {
        waitFor(condition, () -> what);
    }

    /** As waitFor, the failure's text made only when it fails. */
    public static void waitFor(BooleanSupplier condition, Supplier<String> what) {
        if (!until(condition, LIMIT_MS)) throw new AssertionError("timed out waiting for " + what.get());
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, "the condition");
    }

    /** Runs the main looper, its clock 50 ms a step, until the condition holds or the time is up; returns the condition. */
    public static boolean until(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
