/*
 * Handles taps in the district list. When the city list is showing, the tapped entry is saved
 * through saveDistrict. Otherwise the screen is started again with the city flag true and the
 * tapped entry passed along.
 */
package com.j365.finance.account;

import android.view.View;
import android.widget.AdapterView;

class ModifyDistrictItemClickListener implements AdapterView.OnItemClickListener {
	final ModifyDistrictActivity activity;
	ModifyDistrictItemClickListener(ModifyDistrictActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (activity.showCity){
			activity.saveDistrict(activity.adapter.getItem(pos));
		}else{
            //进入选择市或者返回
            ModifyDistrictActivity.start(activity, true, activity.adapter.getItem(pos));
        }
	}
}
