/*
 * Supplies the views of a recycler list's fee rows. create inflates the labeled_text layout
 * without attaching it to the parent. bind puts the fee's name in the label and the amount's text
 * in the value.
 */
package lib.taxi.android.screen.fee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.base.android.ui.widget.list.RecyclerListWidget;
import lib.base.logic.view.common.list.item.PairItem;
import lib.base.model.Amount;
import lib.taxi.logic.model.FeeInfo;
import sa.com.taxina.saudi.arabia.passenger.R;

public class FeeItemBinder implements RecyclerListWidget.ItemBinder<PairItem<FeeInfo, Amount>> {
    @Override
    public View create(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.labeled_text, parent, false);
    }

    @Override
    public void bind(View view, PairItem<FeeInfo, Amount> item) {
        view.<TextView>findViewById(R.id.labeled_text_label).setText(item.first.name);
        view.<TextView>findViewById(R.id.labeled_text_value).setText(item.second.toString());
    }
}
