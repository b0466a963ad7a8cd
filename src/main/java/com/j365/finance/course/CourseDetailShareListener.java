/*
 * Shares the current course to WX as a web page link, then closes the share popup the same way
 * CourseDetailCloseListener does. It creates fragment.wxApi on first use, builds the link from
 * courseId and the optional recommendCode, and takes the title and description from the loaded
 * courseDetail. It attaches the launcher icon as the thumbnail and sends the request.
 */
package com.j365.finance.course;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.j365.finance.R;
import com.j365.finance.event.Utils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class CourseDetailShareListener implements View.OnClickListener {
	final CourseDetailFragment fragment;

	CourseDetailShareListener(CourseDetailFragment courseDetailFragment) {
		this.fragment = courseDetailFragment;
	}
	
	@Override
	public void onClick(View v) {
		// The API object is kept on the fragment so later clicks reuse it; registration still runs
		// on every click.
		if (fragment.wxApi == null)
			fragment.wxApi = WXAPIFactory.createWXAPI(fragment.getActivity(),
					"YOUR_WX_APP_ID", false);
		fragment.wxApi.registerApp("YOUR_WX_APP_ID");
		WXWebpageObject webpageObj = new WXWebpageObject();
		// The recommend-code parameter is added only when recommendCode is non-empty.
		if (TextUtils.isEmpty(fragment.recommendCode)) {
			webpageObj.webpageUrl = String
					.format("http://www.course-portal.example:8965/edumanage/wx/wxCourseIndex.do?courseId=%s",
							fragment.courseId);
		} else {
			webpageObj.webpageUrl = String
					.format("http://www.course-portal.example:8965/edumanage/wx/wxCourseIndex.do?courseId=%s&recommcodecontent=%s",
							fragment.courseId, fragment.recommendCode);
		}
		WXMediaMessage msg = new WXMediaMessage(webpageObj);
		// courseDetail and its data must already be loaded, or this line fails.
		msg.title = fragment.courseDetail.data.appCourse.coursename;
		msg.description = fragment.courseDetail.data.appCourse.coursedesc;
		Bitmap thumb = BitmapFactory.decodeResource(fragment.getResources(),
				R.mipmap.ic_launcher);
		msg.thumbData = Utils.bitmapToBytes(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = fragment.makeUniqueKey("webpage");
		req.message = msg;
		// 设置分享类型：0是发送给微信好友，1是发送给微信朋友圈
		req.scene = 0;
		fragment.wxApi.sendReq(req);
		// The popup closes after sendReq whatever it returns.
		if (fragment.animator != null) {
			fragment.animator.reverse();
		} else {
			fragment.sharePopup.dismiss();
		}
	}
}
