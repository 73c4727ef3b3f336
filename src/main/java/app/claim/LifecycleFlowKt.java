package app.claim;

import androidx.lifecycle.b0_2;

public final class LifecycleFlowKt {

	public static final q5.b_2 toFlow(b0_2 liveData) {
		s1.a_2.e(liveData, "<this>");
		LiveDataAsFlowCoroutine coroutine = new LiveDataAsFlowCoroutine(liveData, null);
		w4.g_2 context;
		// With capacity 0 and DROP_OLDEST, a slow collector skips older values and sees the newest
		// one.
		return new q5.a_2<>(coroutine, context = w4.g_2.h, -2, p5.e_2.SUSPEND).d(context, 0, p5.e_2.DROP_OLDEST);
	}

}
