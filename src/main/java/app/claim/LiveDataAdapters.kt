package app.claim

import androidx.lifecycle.LiveData
import app.style.FormSchemas
import kotlinx.coroutines.flow.Flow

/** The values of [liveData] as a flow; see [asFlow]. */
fun <T> toFlow(liveData: LiveData<T>): Flow<T> = liveData.asFlow()

/** A live data that repeats this one's values; see [FormSchemas.observeAsLiveData]. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.observeAsLiveData(): LiveData<T> = FormSchemas.observeAsLiveData(this) as LiveData<T>
