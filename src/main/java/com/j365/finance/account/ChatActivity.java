/*
 * Conversation screen between the current user and one other user about a single review object.
 * start passes four extras, which onCreate reads back. Two reply-detail queries, one for each
 * direction, are mapped together by ReplyListFetchFunc on an io thread, and the list is delivered
 * to ChatListSubscriber on the main thread; the replies list is shared with ChatAdapter. sendReply
 * posts an AddReply that quotes the latest reply, and onDestroy unsubscribes both subscribers.
 */
package com.j365.finance.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.FApplication;
import com.j365.finance.R;
import com.j365.finance.base.BaseActivity;
import com.j365.module.bean.Bean;
import com.j365.module.bean.Params;
import com.j365.module.bean.ReplyList;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;

import java.util.ArrayList;
import java.util.Comparator;

import rx.schedulers.Schedulers;

public class ChatActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ChatActivity.class.getSimpleName();
    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.chat_list)
    ListView mChatList;
    @Bind(R.id.chat_content)
    LinearLayout mChatContent;
    @Bind(R.id.reply_content)
    EditText mReplyContent;
    @Bind(R.id.send_reply)
    Button mSendReply;
    private FApplication app;

    private String reviewObjId;
    private String reviewUserId;
    private String replyUserName;
    private String courseName;

    /**
     * Holds the two queries in a fixed order, with the current user as replier first and the other
     * user as replier second, and is emitted as a single item by loadReplies.
     */
    private Params.GetReplyDetail[] replyDetailParams;
    private rx.Subscriber<Bean> replySubscription;

    Comparator<ReplyList.Data> replyComparator;

    private rx.Subscriber<ArrayList<ReplyList.Data>> replyListSubscription;

    // Queries the conversation in both directions: replies from the other user and replies from the current user
    private void buildReplyDetailParams() {
        // The comparator is made here, before the queries, and receives this activity.
        replyComparator = new ReplyTimeComparator(this);
        // This query keeps the default action of Params.GetReplyDetail. The second query sets its
        // own action and swaps replyuserid and userid. Both ask only for page 1 with a page size
        // of 20, and no later page is requested here.
        Params.GetReplyDetail coachReplyDetail = new Params.GetReplyDetail();
        coachReplyDetail.reviewobjid = reviewObjId;
        coachReplyDetail.replyuserid = app.getUserData().userid;
        coachReplyDetail.userid = reviewUserId;
        coachReplyDetail.currentPage = 1;
        coachReplyDetail.pageSize = 20;

        Params.GetReplyDetail customerReplyDetail = new Params.GetReplyDetail();
        customerReplyDetail.action = "/reply/getCustomerReplyDetail";
        customerReplyDetail.reviewobjid = reviewObjId;
        customerReplyDetail.replyuserid = reviewUserId;
        customerReplyDetail.userid = app.getUserData().userid;
        customerReplyDetail.currentPage = 1;
        customerReplyDetail.pageSize = 20;

        replyDetailParams = new Params.GetReplyDetail[]{coachReplyDetail, customerReplyDetail};
    }

    /**
     * The four extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, String reviewObjId, String reviewUserId, String replyUserName, String courseName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("REVIEW_OBJID", reviewObjId);
        intent.putExtra("REVIEW_USERID", reviewUserId);
        intent.putExtra("REPLY_USER_NAME", replyUserName);
        intent.putExtra("COURSE_NAME", courseName);
        context.startActivity(intent);
    }

    /**
     * The same list instance is handed to ChatAdapter, so the adapter sees changes made to it.
     */
    ArrayList<ReplyList.Data> replies;
    ChatAdapter adapter;

    private void sendReply() {
        // The last reply's content is sent as the quoted text. For example, with three replies
        // loaded the third one's replycontent is quoted; with none an empty string is sent.
        String replytoreplycontent = replies.isEmpty() ? "" : replies.get(replies.size() - 1).replycontent;
        String replycontent = mReplyContent.getText().toString();
        // An empty input field sends nothing.
        if (!TextUtils.isEmpty(replycontent)) {
            Params.AddReply param = new Params.AddReply();
            param.reviewobjid = reviewObjId;
            param.reviewcontent = replytoreplycontent;
            param.reviewuserid = reviewUserId;
            param.replycontent = replycontent;
            param.replytype = Params.AddReply.REPLY_TYPE_USER;
            param.userid = app.getUserData().userid;
            param.token = app.getUserData().token;
            if (replySubscription == null || replySubscription.isUnsubscribed()) {
                replySubscription = new AddReplySubscriber(this);
            }

            ApiClient.request(param, new AddReplyFunc(this), replySubscription);
        }
    }

    /**
     * just emits the query array once. Because of subscribeOn, the fetch in the map runs on an io
     * thread, and observeOn delivers its list to the subscriber on the main thread.
     */
    final void loadReplies() {
        if (replyListSubscription == null || replyListSubscription.isUnsubscribed()) {
            replyListSubscription = new ChatListSubscriber(this);
        }
        rx.Observable.just(replyDetailParams)
                .map(new ReplyListFetchFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(replyListSubscription);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        ButterKnife.bind(this);
        replies = new ArrayList<>();
        Intent intent = getIntent();
        reviewObjId = intent.getStringExtra("REVIEW_OBJID");
        reviewUserId = intent.getStringExtra("REVIEW_USERID");
        replyUserName = intent.getStringExtra("REPLY_USER_NAME");
        courseName = intent.getStringExtra("COURSE_NAME");
        app = (FApplication) getApplication();

        // Missing extras would show here as the text "null".
        mTitle.setText(replyUserName + " - " + courseName);
        mNavBtn.setOnClickListener(this);
        mSendReply.setOnClickListener(this);

        // The adapter gets the current user's id along with the shared list.
        adapter = new ChatAdapter(this, replies, app.getUserData().userid);
        mChatList.setAdapter(adapter);

        // Must run before loadReplies, which emits replyDetailParams as it stands when called.
        buildReplyDetailParams();
        loadReplies();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_btn:
                onBackPressed();
                break;
            case R.id.send_reply:
                sendReply();
                break;
        }
    }

    /**
     * Stops both the reply post and the list load from calling back after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (replySubscription != null) {
            replySubscription.unsubscribe();
        }
        if (replyListSubscription != null) {
            replyListSubscription.unsubscribe();
        }
    }
}
