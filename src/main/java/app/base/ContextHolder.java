/*
 * Lets code read the Context that an object, such as ItemAdapter, holds.
 */
package app.base;

import android.content.Context;

/** Anything that holds a Context, such as the list item adapters. */
public interface ContextHolder {

    Context getContext();
}
