package com.testing.unittesting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.LruCache;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;

import app.loveria.stickers.R;

import com.ajax.AjaxClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MainMyActivity extends Activity
        implements AdapterView.OnItemClickListener {

    public LruCache imageCache;
    GridView gridView;
    ProgressBar progressBar;

    ImageAdapter adapter;


    private final String searchUrl = System.getProperty("search.url", "https://ajax.googleapis.com/ajax/services/search/images") + "?v=1.0&rsz=8";

    int pageIndex = 0;
    /**
     * Static so the caller can read the chosen URL after this activity finishes.
     */
    public static String selectedUrl;

    //Search a couple pages of results.
    protected void searchPages(String query) {

        //Reset the page counter.
        pageIndex = 0;

        // Six pages of eight results (rsz=8), so start runs 0, 8, … 40 and covers the first 48
        // results.
        for (int i = 0; i < 6; i++) {
            try {
                // The query is URL-encoded so spaces and '&' in it cannot break the query string.
                String qurl = searchUrl + "&q=" + URLEncoder.encode(query, "UTF-8") + "&start=" + i * 8;
                fetchResults(qurl, adapter);

            } catch (UnsupportedEncodingException e) {
            }
        }

    }

    //Send the request together with the adapter, so that the right screen elements
    //are updated when the request completes.
    protected void fetchResults(String url, ImageAdapter adapter) {

        //Setup a fairly aggressive LRU memory cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        // Each fetch replaces the cache, so only the last of the six requests leaves its cache in
        // this field.
        imageCache = new ImageCache(this, cacheSize);

        AjaxClient conn = new AjaxClient(this);
        conn.request(url, JSONObject.class, new SearchResponseListener(this, adapter, conn));
    }

    protected boolean isCurrentAdapter(ImageAdapter cadapter) {
        // Compared by reference, so only the adapter set by the latest search button click
        // matches.
        return gridView.getAdapter() == cadapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("Google Image Search");

        //Get a reference to the search result grid view, listen for clicks.
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.my_progress);

        progressBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //Stash the chosen URL, and shut down this activity.
        selectedUrl = adapter.getItem(position).url;
        setResult(RESULT_OK);

        //Kill the activity
        finish();
    }

    public void searchButtonClick(View view) {
        EditText ediSearch = (EditText) findViewById(R.id.search_input);
        // A new adapter per search keeps results of earlier searches out of the grid.
        adapter = new ImageAdapter(this);

        gridView.setAdapter(adapter);
        gridView.invalidateViews();

        new SearchTask(this, progressBar).execute(ediSearch.getText().toString());

        //Hide the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ediSearch.getWindowToken(), 0);
    }

}
