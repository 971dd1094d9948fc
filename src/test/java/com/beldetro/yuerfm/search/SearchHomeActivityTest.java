/*
 * Tests the search screen opened the way the School tab's search bar opens it, with a hint passed
 * in. Typing into the box and sending the IME search action runs a name search. A single match is
 * bound and tapped to check which screen its album type opens. Searches that match nothing show
 * the no-data view, and a blank box shows a prompt and sends nothing.
 */
package com.beldetro.yuerfm.search;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.beldetro.yuerfm.home.HomeTestSupport.bind;
import static com.beldetro.yuerfm.home.HomeTestSupport.click;
import static com.beldetro.yuerfm.home.HomeTestSupport.close;
import static com.beldetro.yuerfm.home.HomeTestSupport.idle;
import static com.beldetro.yuerfm.home.HomeTestSupport.launch;
import static com.beldetro.yuerfm.home.HomeTestSupport.nextStarted;
import static com.beldetro.yuerfm.home.HomeTestSupport.shows;
import static com.beldetro.yuerfm.home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchHomeActivityTest {

    private SearchHomeActivity search;
    private RecyclerView list;

    /**
     * Opened as the School tab's search bar opens it, with its hint in the box.
     */
    @Before
    public void setUp() {
        // The search_text extra is the hint the School tab passes; each test then types its own
        // text over it.
        search = launch(SearchHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchHomeActivity.class)
                .putExtra("search_text", "英语启蒙"));
        list = search.findViewById(R.id.rv_list);
    }

    @After
    public void tearDown() {
        close();
    }

    private void search(String text) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(text);
        // Sending IME_ACTION_SEARCH is what starts the query, just as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Searches text, taps the one album found and returns the screen that tap started.
     */
    private Intent tapTheOneFound(String text) {
        search(text);
        // Results arrive asynchronously; exactly one match is needed so that position 0 is the
        // album the test expects.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(bind(list.getAdapter(), list, 0));
        return nextStarted();
    }

    @Test
    public void partOfACoursesNameListsItAndATapOpensItsCoursePage() {
        // "统训练" sits in the middle of a course name, which shows the search matches part of a name
        // rather than only its start; course 301 opens the course player.
        Intent intent = tapTheOneFound("统训练");
        assertEquals(SchoolVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("301", intent.getStringExtra("album_id"));
    }

    @Test
    public void partOfAnAudioAlbumsNameOpensItsAlbumDetails() {
        // An audio album, 105, opens the album details screen instead of the course player.
        Intent intent = tapTheOneFound("童话");
        assertEquals(AyduiDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("105", intent.getStringExtra("album_id"));
    }

    @Test
    public void aNameMatchingNothingShowsTheNoDataView() {
        search("恐龙");
        waitFor(() -> search.findViewById(R.id.no_data).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyBoxSendsNothingAndSaysSo() throws InterruptedException {
        // A single space counts as empty, so the screen shows a prompt instead of sending a
        // request.
        search(" ");
        // The sleep gives any request time to go out before idle drains the main looper; the list
        // stays empty and no-data stays hidden, which shows nothing was sent.
        Thread.sleep(300);
        idle();
        assertTrue(shows(search, "请输入搜索内容"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(search.findViewById(R.id.no_data).isShown());
    }
}
