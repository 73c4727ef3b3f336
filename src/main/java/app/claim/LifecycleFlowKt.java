package app.claim;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

public final class LifecycleFlowKt {

	public static final <T> Flow<T> toFlow(LiveData<T> liveData) {
		s1.a_2.e(liveData, "<this>");
		// The flow is conflated: a slow collector skips older values and sees the newest
		// one.
		return FlowLiveDataConversions.asFlow(liveData);
	}

}
