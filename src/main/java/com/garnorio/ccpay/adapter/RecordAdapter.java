/*
 * Passes context and list straight to the base adapter, so records show as one-line text rows.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;

import java.util.List;

public class RecordAdapter extends BaseListAdapter {

    public RecordAdapter(Context context, List<Object> dataList) {
        super(context, dataList);
    }
}
