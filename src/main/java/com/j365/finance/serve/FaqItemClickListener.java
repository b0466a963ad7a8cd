/*
 * Opens the FAQ detail screen for a tapped row, passing the fragment adapter's question at that
 * position and the answer stored at the same position.
 */
package com.j365.finance.serve;

import android.view.View;
import android.widget.AdapterView;

class FaqItemClickListener implements AdapterView.OnItemClickListener {
  final FaqFragment fragment;

  FaqItemClickListener(FaqFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    FaqDetailActivity.start(fragment.getActivity(), fragment.faqAdapter.getItem(position),
        fragment.faqAdapter.getAnswer(position));
  }
}
