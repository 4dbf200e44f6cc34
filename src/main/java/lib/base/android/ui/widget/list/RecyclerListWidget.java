/*
 * Shows a list of items in a RecyclerView laid out as a vertical grid, with creating and filling
 * each row delegated to an ItemBinder. The adapter reads the items field on every call, so
 * setItems swaps the list and then tells the adapter to rebind everything.
 */
package lib.base.android.ui.widget.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import lib.base.android.ui.widget.VisibilityViewWidget;
import lib.base.logic.view.widget.ListWidget;

public class RecyclerListWidget<T> extends VisibilityViewWidget<RecyclerView> implements ListWidget<T> {
    /**
     * Starts empty, so the adapter reports zero items before the first setItems.
     */
    public List<T> items = Collections.emptyList();

    public RecyclerListWidget(RecyclerView view, ItemBinder<T> binder, int spanCount, boolean reverseLayout,
                              RecyclerView.ItemAnimator itemAnimator) {
        super(view);
        // With spanCount 1 the grid is a plain vertical list; reverseLayout lays the items out
        // from the end.
        view.setLayoutManager(new GridLayoutManager(view.getContext(), spanCount, RecyclerView.VERTICAL, reverseLayout));
        view.setItemAnimator(itemAnimator);
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it
                // only holds the created view.
                return new RecyclerView.ViewHolder(binder.create(parent)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                binder.bind(holder.itemView, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    @Override
    public void setItems(List<T> items) {
        // The list is kept as given, so changing it later without another setItems leaves the
        // shown rows out of step.
        this.items = items;
        view.getAdapter().notifyDataSetChanged();
    }

    public interface ItemBinder<T> {
        View create(ViewGroup parent);

        void bind(View view, T item);
    }
}
