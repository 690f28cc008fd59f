/*
 * Runs a query through the activity's searchPages on a background thread, with the progress bar
 * shown from start to finish.
 */
package com.testing.unittesting;

import android.os.AsyncTask;
import android.view.View;

class SearchTask extends AsyncTask<String, Void, Void> {

    MainMyActivity activity;
    View progressBar;

    SearchTask(MainMyActivity activity, View progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(String... queries) {
        // Only the first query is used, and results reach the grid through the activity rather
        // than through this task's return value.
        activity.searchPages(queries[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        progressBar.setVisibility(View.GONE);
    }
}
