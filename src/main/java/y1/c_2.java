package y1;

/** A map view's lifecycle delegate, there once the view is created (Play services' LifecycleDelegate). */
public interface c_2 {
    void onResume();
}
