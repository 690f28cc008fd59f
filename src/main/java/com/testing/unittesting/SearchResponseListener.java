/*
 * Parses a search response into SearchResult rows and adds them to the given adapter.
 */
package com.testing.unittesting;

import com.ajax.AjaxClient;

import org.json.JSONObject;

class SearchResponseListener implements AjaxClient.Listener<JSONObject> {

    MainMyActivity activity;
    ImageAdapter adapter;

    SearchResponseListener(MainMyActivity activity, ImageAdapter adapter, AjaxClient conn) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(JSONObject json) {
        // The adapter is changed only on the UI thread, because the response can arrive on a
        // background thread.
        activity.runOnUiThread(() -> {
            try {
                var results = json.getJSONObject("responseData").getJSONArray("results");
                // Adding stops once isCurrentAdapter reports false for this adapter, and a parse
                // error silently drops the remaining results.
                for (int i = 0; i < results.length() && activity.isCurrentAdapter(adapter); i++)
                    adapter.add(new SearchResult(results.getJSONObject(i).getString("url")));
            } catch (Exception e) {
            }
        });
    }
}
