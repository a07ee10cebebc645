/*
 * Adapts a list of plain objects to the platform's one-line text rows, each showing an item's
 * toString().
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class BaseListAdapter extends ArrayAdapter<Object> {

    public BaseListAdapter(Context context, List<Object> dataList) {
        super(context, android.R.layout.simple_list_item_1, dataList);
    }
}
