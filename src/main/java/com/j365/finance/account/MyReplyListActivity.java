/*
 * Shows the first page of replies for the current user in a list. onCreate binds the views, sets
 * up an adapter over an initially empty list and an item click listener, and then calls
 * loadReplies. loadReplies queries the server with the user's id and token. The request's
 * subscriber is unsubscribed when the activity is destroyed.
 */
package com.j365.finance.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.Params;
import com.j365.module.bean.ReplyList;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;

import java.util.ArrayList;

public class MyReplyListActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = MyReplyListActivity.class.getSimpleName();

    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.reply_list)
    ListView mReplyList;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;

    private FApplication app;

    private rx.Subscriber<ReplyList> replySubscription;

    /**
     * Handed to replyAdapter in onCreate and starts empty.
     */
    ArrayList<ReplyList.Data> replies;
    ReplyListAdapter replyAdapter;


    private void loadReplies() {
        Params.GetCustomerReplyList params = new Params.GetCustomerReplyList();
        // Fixed at page 1 with a page size of 20; nothing here requests later pages.
        params.pageSize = 20;
        params.currentPage = 1;
        params.userid = app.getUserData().userid;
        params.token = app.getUserData().token;

        // A new subscriber is only needed when the previous one has been unsubscribed
        if (replySubscription == null || replySubscription.isUnsubscribed()) {
            replySubscription = new MyReplyListSubscriber(this);
        }

        ApiClient.getCustomerReplyList(params, new ReplyListFunc(this), replySubscription);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_list);
        ButterKnife.bind(this);
        mTitle.setText(R.string.my_reply);
        mNavBtn.setOnClickListener(this);

        // Assigned before loadReplies runs, since that method reads the user data through app.
        app = (FApplication) getApplication();

        replies = new ArrayList<>();
        replyAdapter = new ReplyListAdapter(this, replies);
        mReplyList.setAdapter(replyAdapter);
        mReplyList.setOnItemClickListener(new MyReplyListItemClickListener(this));

        loadReplies();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops delivery to a subscriber that references this activity once the activity is
        // destroyed.
        if (replySubscription != null) {
            replySubscription.unsubscribe();
        }
    }
}
