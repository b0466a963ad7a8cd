/*
 * Shows the player's position in whole seconds, then reposts itself on the fragment's handler
 * every 500 ms. It keeps repeating until it is removed from that handler.
 */
package com.j365.finance.course;

/**
 * 
 * 显示播放位置的Progress
 *
 */
class CourseDetailProgressUpdater implements Runnable {
	final CourseDetailFragment fragment;
	CourseDetailProgressUpdater(CourseDetailFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void run() {
		// Integer division truncates, so a position of 2750 ms shows as 2.
		fragment.showPlaybackPosition(fragment.mediaPlayer.getCurrentPosition() / 1000, true);
		fragment.handler.postDelayed(this, 500);
	}	
}
