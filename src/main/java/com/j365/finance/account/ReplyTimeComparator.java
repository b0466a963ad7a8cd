/*
 * Orders replies by ascending replytime, comparing the values instead of subtracting them so that
 * a large long difference can't overflow when narrowed to int.
 */
package com.j365.finance.account;

import com.j365.module.bean.ReplyList.Data;

import java.util.Comparator;

class ReplyTimeComparator implements Comparator<Data> {
	final ChatActivity activity;
	
	ReplyTimeComparator(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Data lhs, Data rhs) {
		return lhs.replytime < rhs.replytime ? -1 : (lhs.replytime > rhs.replytime ? 1 : 0);
	}

}
