/*
 * Feeds a list of merchants to a list view and shows each merchant's name in one inflated row.
 */
package com.pelvizo.helper.ui.adapter.listViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvizo.helper.R;
import com.pelvizo.helper.data.model.MainMerchantsModel;

import java.util.List;

/**
 * One merchant name a row.
 */
public class ClassSelectAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is held by reference, so a changed list shows only after notifyDataSetChanged.
     */
    private final List<MainMerchantsModel> dataList;

    public ClassSelectAdapter(Context context, List<MainMerchantsModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_select, parent, false);
        }
        ((TextView) convertView).setText(dataList.get(position).getMerchantName());
        return convertView;
    }
}
