/*
 * Shows a list of city names, inflating city_list_item for each row and writing the row's string
 * into its title view.
 */
package com.j365.finance.account;

import android.content.Context;
import android.widget.TextView;

import com.j365.finance.R;
import com.callevex.ui.widget.SimpleListAdapter;
import com.callevex.ui.widget.ViewHolder;

import java.util.List;

class CityListAdapter extends SimpleListAdapter<String>{

    public CityListAdapter(Context context, List<String> cities) {
        super(context, R.layout.city_list_item, cities);
    }

    /**
     * The title view is looked up through the holder's root view on every bind.
     */
    @Override
    public void bindView(ViewHolder holder, String item, int position) {
        ((TextView)holder.getView().findViewById(R.id.title)).setText(item);
    }
    
}
