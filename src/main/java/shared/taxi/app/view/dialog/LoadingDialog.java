package shared.taxi.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // A lone spinner is the whole content, with no title or text.
        setContentView(new ProgressBar(context));
    }

    /** Shows the dialog unless the activity is finishing (its window would be gone). */
    public void show(Activity activity) {
        if (!activity.isFinishing()) {
            show();
        }
    }
}
