/*
 * Shows a list of provinces, or of one province's cities, and saves a chosen place to the user's
 * account. onCreate reads the SHOW_CITY and PROVINCE extras that start puts in, fills the list
 * from CityRepository, and hands item clicks to ModifyDistrictItemClickListener. When saveDistrict
 * is called, it shows a non-cancelable progress dialog and sends the province and district to the
 * server, and ModifyDistrictFunc and ModifyDistrictSubscriber take the reply. The activity stays
 * registered on the default EventBus from onCreate to onDestroy, so any UpdateState event closes
 * it.
 */
package com.j365.finance.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.j365.finance.event.UpdateState;
import com.j365.module.bean.Params;
import com.j365.module.bean.UserInfo;
import com.j365.module.location.CityRepository;
import com.j365.module.network.ApiClient;
import com.callevex.ui.widget.RateLayout;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyDistrictActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = ModifyDistrictActivity.class.getSimpleName();

    /**
     * A new dialog is built on each saveDistrict call, and this field keeps only the latest one.
     */
    ProgressDialog progressDialog;
    FApplication app;

    /**
     * True when the list holds the cities of province, false when it holds province names; it is
     * read once from the SHOW_CITY extra.
     */
    boolean showCity;
    /**
     * Comes from the PROVINCE extra; it chooses the cities in city mode and is put in front of the
     * district on save.
     */
    private String province;
    private String[] districts;
    CityListAdapter adapter;

    @Bind(R.id.navigation)
    ImageView mNavigation;
    @Bind(R.id.nav_btn)
    RateLayout mNavBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.list)
    ListView mList;

    /**
     * Requests the current user's info with the userid, usertype and token cached in the
     * application; the result passes through FetchUserInfoFunc and then FetchUserInfoSubscriber.
     */
    final void loadUserInfo() {
        final UserInfo.Data userInfo = app.getUserData();
        Params.GetUserInfo request = new Params.GetUserInfo(userInfo.userid, null);
        request.usertype = userInfo.usertype;
        request.token = userInfo.token;
        ApiClient.getUserInfo(request, new FetchUserInfoFunc(this), new FetchUserInfoSubscriber(this));
    }

    /**
     * These extra keys must match the ones onCreate reads back.
     */
    public static void start(Context context, boolean showCity, String province) {
        Intent intent = new Intent(context, ModifyDistrictActivity.class);
        intent.putExtra("SHOW_CITY", showCity);
        intent.putExtra("PROVINCE", province);
        context.startActivity(intent);
    }

    final void saveDistrict(String district) {
        progressDialog = new ProgressDialog(ModifyDistrictActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.on_save));
        progressDialog.show();
        // The location is sent as one string made of province, a space, then district; for
        // example, province A and district B give "A B". Only this last field is filled, and the
        // three before it after userid are null.
        Params.ModifyAccountInfo request = new Params.ModifyAccountInfo(app.getUserData().userid, null, null, null, province + " " + district);
        request.token = app.getUserData().token;
        ApiClient.modifyAccountInfo(request, new ModifyDistrictFunc(this), new ModifyDistrictSubscriber(this));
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
        setContentView(R.layout.select_district);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        app = (FApplication) getApplication();
        // The default is false, so without the extra the list shows province names.
        showCity = getIntent().getBooleanExtra("SHOW_CITY", false);
        province = getIntent().getStringExtra("PROVINCE");
        if (showCity) {
            districts = CityRepository.getInstance(this).getCities(province);
        } else {
            districts = CityRepository.getInstance(this).getProvinceNames();
        }
        mNavBtn.setOnClickListener(this);
        // Arrays.asList wraps the array without copying it, so districts and the adapter's list
        // share the same elements.
        adapter = new CityListAdapter(this, Arrays.asList(districts));
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new ModifyDistrictItemClickListener(this));
    }

    /**
     * Runs on the main thread for every UpdateState posted while the activity is registered, and
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectedCity(UpdateState updateState) {
        //关闭修改省或者城市的依赖页面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to this destroyed activity and
        // delivering further events to it.
        EventBus.getDefault().unregister(this);
    }
}
