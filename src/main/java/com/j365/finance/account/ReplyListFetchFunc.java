/*
 * Builds one chat history from two reply sources, the customer list from params[1] and the coach
 * detail from params[0], sorted by reply time for ChatListSubscriber.
 */
package com.j365.finance.account;

import com.j365.module.bean.Params;
import com.j365.module.bean.ReplyList;
import com.j365.module.bean.ReplyList.Data;
import com.j365.module.network.HttpClient;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import rx.functions.Func1;

class ReplyListFetchFunc implements Func1<Params.GetReplyDetail[], ArrayList<Data>> {
	final ChatActivity activity;
	
	ReplyListFetchFunc(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public ArrayList<Data> call(Params.GetReplyDetail[] params) {
		return loadReplies(params);
	}
	
	// Fetches both reply lists synchronously and merges them in time order
	public ArrayList<Data> loadReplies(Params.GetReplyDetail[] params) {
		ArrayList<Data> replies = new ArrayList<ReplyList.Data>();
		// execute() blocks, so this must run on a background scheduler, and params needs at least
		// two entries.
		Call<ReplyList> customerReplies = HttpClient.getInstance().getApiService().getReplyList(params[1].getReqData());
		try {
			replies.addAll(customerReplies.execute().body().data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Call<ReplyList> coachReplies = HttpClient.getInstance().getApiService().getReplyDetail(params[0].getReqData());
		try {
			replies.addAll(coachReplies.execute().body().data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Collections.sort is stable, so a customer and a coach reply with the same time keep the
		// customer reply first.
		Collections.sort(replies, activity.replyComparator);
		return replies;
	}

}
