package com.j365.finance.serve;

import android.content.Context;
import android.widget.TextView;

import com.j365.finance.R;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.util.List;

/**
 * getItem3 reads items2 at the row's position, so items2 must be at least as long as the displayed
 * list.
 */
class FaqAdapter extends SimpleListAdapter<String> {
  private List<String> items2;

  public FaqAdapter(Context context, List<String> objects, List<String> objects2) {
    super(context, R.layout.faq_list_item, objects);
    this.items2 = objects2;
  }

  public String getItem3(int position) {
    return items2.get(position);
  }

  @Override public void bindView(ViewHolder holder, String item, int position) {
    TextView textView = (TextView) holder.getView(R.id.title);
    // Rows are numbered from 1: position 0 with item "Fees" shows "1.Fees".
    textView.setText((position + 1) + "." + item);
  }
}
