/*
 * Supplies a fresh WallClock on every get call, through one shared INSTANCE.
 */
package clock;

import javax.inject.Provider;

public final class ClockFactory implements Provider {
    public static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public final Object get() {
        return new WallClock();
    }
}
