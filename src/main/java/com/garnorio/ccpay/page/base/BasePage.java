/*
 * Holds one shared item list behind a ListView, triggers paging from scrolling, and applies
 * fetched JSON arrays to that list through callbacks. bind must run first: it stores the context
 * through loadData, then creates and attaches the adapter that notifyDataSetChanged later relies
 * on. Subclasses decide when to load by overriding onLoadMoreNeeded. A reload callback replaces
 * the list, and a load-more callback appends to it.
 */
package com.garnorio.ccpay.page.base;

import android.content.Context;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseListAdapter;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class BasePage {

    protected Context context;
    private final List<Object> dataList = new ArrayList<>();
    private BaseListAdapter adapter;
    private boolean loading;
    private int currentPage = 1;

    public void bind(ListView listView) {
        loadData(listView.getContext());
        listView.setAdapter(adapter = createAdapter());
        listView.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            // This fires once the last item is on screen: with 20 items, when position 19 is
            // visible. An empty list never triggers it.
            if (!dataList.isEmpty() && listView.getLastVisiblePosition() == dataList.size() - 1) {
                onLoadMoreNeeded();
            }
        });
    }

    protected abstract BaseListAdapter createAdapter();
    protected abstract void onReleaseData();

    protected void loadData(Context context) { this.context = context; }
    protected void onLoadMoreNeeded() {}
    protected void requestLoadMore() { currentPage++; }
    protected List<Object> getDataList() { return dataList; }
    protected void notifyDataSetChanged() { adapter.notifyDataSetChanged(); }
    protected boolean isLoading() { return loading; }
    protected void setLoading(boolean loading) { this.loading = loading; }
    protected void hideLoading() { loading = false; }
    protected void resetPageState() { currentPage = 1; }
    protected int getCurrentPage() { return currentPage; }

    protected static class ReloadCallback implements Consumer<JSONArray> {

        private final BasePage page;

        public ReloadCallback(BasePage page) { this.page = page; }

        @Override
        public void accept(JSONArray array) {
            if (array != null) {
                // Only the load-more subclass keeps existing items. A null result leaves the list
                // untouched but still clears the loading flag.
                if (!(this instanceof LoadMoreCallback)) page.dataList.clear();
                for (int i = 0; i < array.length(); i++) page.dataList.add(array.opt(i));
                page.notifyDataSetChanged();
            }
            page.hideLoading();
        }
    }

    protected static class LoadMoreCallback extends ReloadCallback {

        public LoadMoreCallback(BasePage page) { super(page); }
    }
}
