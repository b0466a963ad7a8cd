/*
 * Runs the main three-tab screen: a ViewPager holds the home, customer service and "my" fragments.
 * Tab icons and pages stay in step both ways, since icon clicks move the pager and page selection
 * updates the title and the selected icon. On creation it asks the server for the current profile
 * and for the user's recommend code, each through a Func/Subscriber pair passed to
 * ApiClient.request. It then starts a version check. A LogoutEvent on the EventBus closes the
 * screen, and onDestroy unregisters, unsubscribes and unbinds.
 */
package com.j365.finance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j365.finance.account.MyFragment;
import com.j365.finance.base.BaseActivity;
import com.j365.finance.event.LogoutEvent;
import com.j365.finance.home.HomeFragment;
import com.j365.finance.serve.CustomServiceFragment;
import com.j365.module.network.ApiClient;
import com.j365.module.bean.Params;
import com.j365.module.bean.RecommendCode;
import com.j365.module.bean.UserInfo;
import com.callevex.ui.widget.RateLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class MainActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {

	public final static String TAG = MainActivity.class.getSimpleName();

	@Bind(R.id.content) ViewPager mContentPager;
	@Bind(R.id.home) ImageView mHome;
	@Bind(R.id.custom_service) ImageView mCustomService;
	@Bind(R.id.my) ImageView mMy;
	@Bind(R.id.title) TextView mTitle;
	@Bind(R.id.navigation) ImageView mNavigation;
	@Bind(R.id.nav_btn) RateLayout mNavBtn;


	/**
	 * Title resource per page index; the order must match the fragments array built in onCreate.
	 */
	static final int[] TITLES = new int[] { R.string.app_name,  R.string.custom_service, R.string.my };

	private HomeFragment homeFragment;
	private CustomServiceFragment customServiceFragment;
	private MyFragment myFragment;

	FApplication app;

	/**
	 * An unsubscribed RxJava Subscriber cannot be reused, so each load method creates a new one
	 * only when none exists or the old one is unsubscribed.
	 */
	private Subscriber<UserInfo> userInfoSubscription;
	private Subscriber<RecommendCode> recommendCodeSubscription;

	/**
	 * 加载推荐码
	 */
	private void loadRecommendCode(){
		// Only a user with a salesuserid gets a request; otherwise nothing is sent and any code
		// already saved in AppPrefs stays as it is.
		String salesuserid = app.getUserData().salesuserid;
		if(salesuserid != null) {
			if (recommendCodeSubscription == null || recommendCodeSubscription.isUnsubscribed()) {
				recommendCodeSubscription = new RecommendCodeSubscriber(this);
			}
			final Params.GetRecommendCodeByUserId params = new Params.GetRecommendCodeByUserId();
			params.salesuserid = salesuserid;
			params.userid = app.getUserData().userid;
			ApiClient.request(params, new RecommendCodeFunc(this), recommendCodeSubscription);
		}
	}


	/**
	 * 检查用户信息是否有变化
	 */
	private void loadUserInfo() {
		if (userInfoSubscription == null || userInfoSubscription.isUnsubscribed()) {
			userInfoSubscription = new UserInfoSubscriber(this);
		}
		final UserInfo.Data user = app.getUserData();
		// Sends the cached user id, user type and token; UserInfoSubscriber merges the response
		// back into FApplication.
		final Params.GetUserInfo params = new Params.GetUserInfo(user.userid, null);
		params.usertype = user.usertype;
		params.token = user.token;
		ApiClient.request(params, new UserInfoFunc(this), userInfoSubscription);
	}
	
	/**
	 * Sets the title and home icon directly instead of relying on onPageSelected for the starting
	 * page.
	 */
	private void showHomeTab() {
		mTitle.setText(TITLES[0]);
		mHome.setSelected(true);
		
		mContentPager.setCurrentItem(0);
	}

	/**
	 * Runs on the main thread, so finishing the activity here touches the UI thread only.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void logout(LogoutEvent event) {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Each branch leaves exactly one icon selected; a real page change then makes
		// onPageSelected repeat the same selection.
		switch (v.getId()) {
		case R.id.home:
			mHome.setSelected(true);
			mCustomService.setSelected(false);
			mMy.setSelected(false);

			mContentPager.setCurrentItem(0);
			break;
		case R.id.custom_service:
			mHome.setSelected(false);
			mCustomService.setSelected(true);
			mMy.setSelected(false);

			mContentPager.setCurrentItem(1);
			break;
		case R.id.my:
			mHome.setSelected(false);
			mCustomService.setSelected(false);
			mMy.setSelected(true);

			mContentPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ButterKnife.bind(this);

		// Paired with the unregister in onDestroy, so logout events reach this activity only while
		// it exists.
		EventBus.getDefault().register(this);

		mNavBtn.setVisibility(View.GONE);

		// Must be set before loadUserInfo and loadRecommendCode, which read the account through
		// it.
		app = (FApplication) getApplication();

		myFragment = new MyFragment();
		customServiceFragment = new CustomServiceFragment();
		homeFragment = new HomeFragment();

		// Array order fixes page indices 0, 1 and 2 as used by onClick, TITLES and onPageSelected.
		final Fragment[] fragments = new Fragment[] { homeFragment,
				customServiceFragment, myFragment, };

		MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(),
				fragments);

		mContentPager.setAdapter(adapter);
		mContentPager.addOnPageChangeListener(this);
		// A limit of 3 keeps every one of the three fragments alive beside the current one, so
		// switching tabs does not rebuild them.
		mContentPager.setOffscreenPageLimit(3);

		mHome.setOnClickListener(this);
		mCustomService.setOnClickListener(this);
		mMy.setOnClickListener(this);

		showHomeTab();
		loadUserInfo();
		loadRecommendCode();

		// 检测新版本
		app.checkVersion(this, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unsubscribing stops requests still in flight from delivering results to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		mContentPager.removeOnPageChangeListener(this);
		if(userInfoSubscription != null) {
			userInfoSubscription.unsubscribe();
		}
		if(recommendCodeSubscription != null) {
			recommendCodeSubscription.unsubscribe();
		}
		ButterKnife.unbind(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// position is the page index 0..2 and indexes TITLES directly; a fourth page would run past
		// its end.
		mTitle.setText(TITLES[position]);

		switch (position) {
		case 0:
			mHome.setSelected(true);
			mCustomService.setSelected(false);
			mMy.setSelected(false);
			break;
		case 1:
			mCustomService.setSelected(true);
			mHome.setSelected(false);
			mMy.setSelected(false);
			break;
		case 2:
			mHome.setSelected(false);
			mCustomService.setSelected(false);
			mMy.setSelected(true);
			break;

		}

	}
}
