/*
 * Robolectric tests drive the search screen end to end against a local Python server started once
 * for the class. Each search types into the screen's first child, clicks its second, then runs the
 * main looper until the progress bar hides.
 */
package com.testing.unittesting;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainMyActivityTest {

    static String base;
    MainMyActivity activity = Robolectric.setupActivity(MainMyActivity.class);
    GridView grid = activity.gridView;
    ViewGroup screen = (ViewGroup) grid.getParent();

    @BeforeClass
    public static void startServer() throws Exception {
        var server = Runtime.getRuntime().exec("python3 stubs/search_server.py 0 src/test/images");
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // nextLine blocks until the server prints its base URL, which tests then expect as the
        // prefix of every result URL.
        System.setProperty("search.url", base = new java.util.Scanner(server.getInputStream()).nextLine());
    }

    void idle() {
        Shadows.shadowOf(activity.getMainLooper()).idle();
    }

    int search(String query) {
        ((EditText) screen.getChildAt(0)).setText(query);
        screen.getChildAt(1).performClick();
        // Running the looper executes queued UI work such as onPostExecute, which hides the
        // progress bar.
        while (activity.progressBar.isShown())
            idle();
        return grid.getCount();
    }

    @Test
    public void launchShowsSearchScreen() {
        assertTrue(screen.getChildAt(0).isShown() && screen.getChildAt(1).isShown() && grid.isShown());
        assertFalse(activity.progressBar.isShown());
    }

    @Test
    public void searchFillsGridWithMatches() {
        assertEquals(2, search("B&W"));
        // The & in the query is percent-encoded as %26 in result URLs.
        assertEquals(base + "b%26w2.png", ((SearchResult) grid.getItemAtPosition(1)).url);
        assertEquals(0, search("none"));
    }

    @Test
    public void tileShowsImageAndTapHandsBackUrl() {
        search("B&W");
        var box = (StickoBox) grid.getChildAt(0);
        while (box.loading)
            idle();
        assertNotNull(((ImageView) ((ViewGroup) box.getChildAt(0)).getChildAt(0)).getDrawable());
        grid.performItemClick(box, 0, 0);
        assertEquals(base + "b%26w1.png", MainMyActivity.selectedUrl);
        assertEquals(MainMyActivity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
