/*
 * Dialog button listener that turns a fixed answer code into a Boolean for a callback.
 */
package app.claim;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/** A yes (answer 1) or no (any other answer) button of a question dialog; tells the callback which. */
public final class AnswerListener implements DialogInterface.OnClickListener {

    public final Function1<? super Boolean, ?> callback;

    public final int answer;

    public AnswerListener(Function1<? super Boolean, ?> callback, int answer) {
        this.callback = callback;
        this.answer = answer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored and the dialog is not dismissed here; answer 1 gives true, while 0 or 2
        // gives false.
        callback.invoke(answer == 1);
    }
}
