package app.claim;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class LifecycleFlowKt {

	public static final <T> Flow<T> toFlow(LiveData<T> liveData) {
		Intrinsics.checkNotNullParameter(liveData, "<this>");
		// The flow is conflated: a slow collector skips older values and sees the newest
		// one.
		return FlowLiveDataConversions.asFlow(liveData);
	}

}
