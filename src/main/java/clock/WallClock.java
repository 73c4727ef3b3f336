/*
 * Reports time as the system wall clock in milliseconds since the Unix epoch.
 */
package clock;

public final class WallClock implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
