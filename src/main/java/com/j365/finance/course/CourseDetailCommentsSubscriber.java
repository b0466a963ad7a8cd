package com.j365.finance.course;

import com.j365.module.bean.CommentList;

import rx.Subscriber;

class CourseDetailCommentsSubscriber extends Subscriber<CommentList> {
	final CourseDetailActivity activity;
	CourseDetailCommentsSubscriber(CourseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompleted() {

	}

	@Override
	public void onNext(CommentList list) {
		// The shared list is refilled in place before notifying the adapter; a reply without data
		// leaves it empty. Comments show only if at least one arrived.
		activity.comments.clear();
		if (list.data != null) {
			activity.comments.addAll(list.data);
		}
		activity.commentAdapter.notifyDataSetChanged();
		
		boolean hasComments = list.data != null && list.data.size() > 0;			
		activity.fragment.setHasComments(hasComments);	
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
	}
	
}
