/*
 * Adapts a Consumer of the clicked View to Android's OnClickListener, passing each click's view to
 * it.
 */
package lib.base.android.ui.listener;

import android.view.View;

import java.util.function.Consumer;

public class ClickListenerAdapter implements View.OnClickListener {
    public final Consumer<View> action;

    public ClickListenerAdapter(Consumer<View> action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.accept(v);
    }
}
