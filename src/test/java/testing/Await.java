package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work on other threads, running what they post to the main looper meanwhile.
 */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 tries 10 ms apart (about 20 s). The main looper is idled each time so
        // posted callbacks run.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last try.
        assertTrue(condition.getAsBoolean());
    }
}
