/*
 * Reports time as Android's milliseconds since boot, counting deep sleep too.
 */
package clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
