/*
 * Drives a paged list of records. Every RecordListRequest takes its filters from three fields and
 * asks for 10 items per page. The initial load and each new query go through requestFirstPage with
 * a reload callback. Further pages go through requestLoadMore with a load-more callback. Call
 * setQueryParams before loading so the first request carries the category.
 */
package com.garnorio.ccpay.page.record;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.RecordAdapter;
import com.garnorio.ccpay.page.base.BasePage;
import com.garnorio.ccpay.network.request.list.record.RecordListRequest;

/**
 * 记录列表分页控制器
 */
public class RecordListPage extends BasePage {

    private String categoryId;
    private String keyword;
    private String sortOrder;

    @Override
    protected BaseListAdapter createAdapter() {
        return new RecordAdapter(context, getDataList());
    }

    @Override
    protected void onLoadMoreNeeded() {
        super.onLoadMoreNeeded();
        // The loading flag is set before sending, so repeated load-more signals while a request is
        // pending send no second request.
        if (!isLoading()) {
            setLoading(true);
            requestLoadMore();
        }
    }

    /** 设置查询参数 */
    public void setQueryParams(String categoryId, String keyword, String sortOrder) {
        this.categoryId = categoryId;
        this.keyword = keyword;
        this.sortOrder = sortOrder;
    }

    /** 更新查询参数，清空列表并重新请求 */
    public void resetQuery(String keyword, String sortOrder) {
        // Only keyword and sort order change; categoryId keeps its earlier value.
        this.keyword = keyword;
        this.sortOrder = sortOrder;
        getDataList().clear();
        notifyDataSetChanged();
        // The new request reads getCurrentPage after resetPageState has run.
        resetPageState();
        hideLoading();
        requestFirstPage();
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        requestFirstPage();
    }

    /** 首次加载或重新查询时的请求，每页 10 条 */
    private void requestFirstPage() {
        new RecordListRequest(context, categoryId, keyword, sortOrder,
                getCurrentPage(), 10,
                new ReloadCallback(this)).postRequest();
    }

    @Override
    protected void requestLoadMore() {
        super.requestLoadMore();
        new RecordListRequest(context, categoryId, keyword, sortOrder,
                getCurrentPage(), 10,
                new LoadMoreCallback(this)).postRequest();
    }

    /**
     * Nothing extra is released here.
     */
    @Override
    protected void onReleaseData() {
    }

}
