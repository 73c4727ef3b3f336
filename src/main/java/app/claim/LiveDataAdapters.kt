package app.claim

import androidx.lifecycle.LiveData
import app.style.FormSchemas

/** A live data that repeats this one's values; see [FormSchemas.observeAsLiveData]. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.observeAsLiveData(): LiveData<T> = FormSchemas.observeAsLiveData(this) as LiveData<T>
