/*
 * Creates the FAQ list view and fills a FaqAdapter from the question and answer string arrays. Row
 * clicks go to a FaqItemClickListener that holds this fragment.
 */
package com.j365.finance.serve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;

import java.util.Arrays;

/**
 * Lists the questions shipped in res/values/faq.xml; a row opens its answer.
 */
public class FaqFragment extends Fragment {
  public static final String TAG = FaqFragment.class.getSimpleName();

  @Bind(R.id.faq_list)
  ListView mFaqList;

  FaqAdapter faqAdapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.faq_fragment, container, false);
    // Binding must come before setAdapter, which needs mFaqList to be set. Arrays.asList below
    // gives fixed-size lists backed by the resource arrays.
    ButterKnife.bind(this, view);

    // The two arrays are parallel: the answer at a position belongs to the question there.
    faqAdapter = new FaqAdapter(getActivity(),
        Arrays.asList(getResources().getStringArray(R.array.faq_questions)),
        Arrays.asList(getResources().getStringArray(R.array.faq_answers)));
    mFaqList.setAdapter(faqAdapter);
    mFaqList.setOnItemClickListener(new FaqItemClickListener(this));
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets mFaqList to null, so nothing may use it after the view is destroyed.
    ButterKnife.unbind(this);
  }
}
