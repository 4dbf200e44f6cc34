package shared.taxi.app.presentation.activity;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;

/** After each layout, queues a blur of a root view snapshot; a task queued first starts at once. */
public class RootViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PassengerConfirmBookingActivity activity;

    public RootViewLayoutListener(PassengerConfirmBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Bitmap cache = activity.rootView.getDrawingCache();
        // With no drawing cache there is nothing to blur, so this layout queues no task.
        if (cache == null) {
            return;
        }
        // The view reuses its cache bitmap, so the task gets a copy.
        PassengerConfirmBookingActivity.BlurTask task = activity.new BlurTask(cache.copy(cache.getConfig(), false));
        activity.blurTasks.add(task);
        // Only the task that finds the queue empty starts here; tasks queued behind it are not
        // started by this listener.
        if (activity.blurTasks.size() == 1) {
            task.start();
        }
    }
}
