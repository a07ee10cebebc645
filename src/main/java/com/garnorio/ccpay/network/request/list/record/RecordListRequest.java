/*
 * Fetches one page of records off the main thread and hands the parsed JSON array to a callback on
 * the main thread. If any step fails, the callback gets null instead. The constructor builds the
 * query URL, and postRequest starts the task, which can run only once per instance.
 */
package com.garnorio.ccpay.network.request.list.record;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONArray;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

public class RecordListRequest extends AsyncTask<String, Void, JSONArray> {

    private String url;
    private final Consumer<JSONArray> callback;

    public RecordListRequest(Context context, String categoryId, String keyword, String sortOrder,
            int page, int pageSize, Consumer<JSONArray> callback) {
        url = "http://localhost:3000/records?_sort=id&_order=" + sortOrder
                + "&_page=" + page + "&_limit=" + pageSize;
        // Each filter is added only when it is non-null, so a null category or keyword leaves that
        // parameter out of the query.
        if (categoryId != null) {
            url += "&categoryId=" + categoryId;
        }
        if (keyword != null) {
            url += "&q=" + Uri.encode(keyword);
        }
        this.callback = callback;
    }

    public void postRequest() { execute(url); }

    @Override
    protected JSONArray doInBackground(String... urls) {
        // The \A delimiter makes next() return the whole response body as one token.
        try (Scanner scanner = new Scanner(new URL(urls[0]).openStream()).useDelimiter("\\A")) {
            return new JSONArray(scanner.next());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONArray result) { callback.accept(result); }
}
