/*
 * Started through start, which packs the question and answer as extras. onCreate lays out
 * faq_detail, binds the views and shows both texts under the fixed FAQ title. The nav button goes
 * back.
 */
package com.j365.finance.serve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.callevex.ui.widget.RateLayout;

/**
 * Shows one FAQ question and its answer.
 */
public class FaqDetailActivity extends BaseActivity implements View.OnClickListener {
  public static final String TAG = FaqDetailActivity.class.getSimpleName();

  @Bind(R.id.nav_btn)
  RateLayout mNavBtn;
  @Bind(R.id.title)
  TextView mTitle;
  @Bind(R.id.question)
  TextView mQuestion;
  @Bind(R.id.detail)
  TextView mDetail;

  public static void start(Context context, String title, String detail) {
    Intent starter = new Intent(context, FaqDetailActivity.class);
    // These keys must match the ones onCreate reads. The title goes into the question view, not
    // the screen title.
    starter.putExtra("TITLE", title);
    starter.putExtra("DETAIL", detail);
    context.startActivity(starter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.faq_detail);
    // Binding must follow setContentView, because the views are found in that layout.
    ButterKnife.bind(this);
    mTitle.setText(R.string.faq);
    mQuestion.setText(getIntent().getStringExtra("TITLE"));
    // A missing extra gives null, which TextView shows as empty text.
    mDetail.setText(getIntent().getStringExtra("DETAIL"));
    mNavBtn.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.nav_btn:
        onBackPressed();
        break;
    }
  }
}
