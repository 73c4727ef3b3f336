package clock;

import inject.InstanceProvider;

/**
 * Shared provider; each get() call returns a new WallClock.
 */
public final class ClockFactory implements InstanceProvider {
    public static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public final Object get() {
        return new WallClock();
    }
}
