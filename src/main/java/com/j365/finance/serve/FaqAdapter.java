package com.j365.finance.serve;

import android.content.Context;
import android.widget.TextView;

import com.j365.finance.R;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.util.List;

/**
 * getAnswer reads answers at the row's position, so answers must be at least as long as the
 * displayed list.
 */
class FaqAdapter extends SimpleListAdapter<String> {
  private List<String> answers;

  public FaqAdapter(Context context, List<String> questions, List<String> answers) {
    super(context, R.layout.faq_list_item, questions);
    this.answers = answers;
  }

  public String getAnswer(int position) {
    return answers.get(position);
  }

  @Override public void bindView(ViewHolder holder, String item, int position) {
    TextView textView = (TextView) holder.getView(R.id.title);
    // Rows are numbered from 1: position 0 with item "Fees" shows "1.Fees".
    textView.setText((position + 1) + "." + item);
  }
}
