package org.litepal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.LitePalSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LitePalTest {

    public static class PlayRecord extends LitePalSupport {
        private String songId;
        private boolean isDownload;
        private int progress;
    }

    private static PlayRecord saved(String songId, boolean isDownload) {
        PlayRecord r = new PlayRecord();
        r.songId = songId;
        r.isDownload = isDownload;
        assertTrue(r.save());
        return r;
    }

    @Test
    public void savedRowsAreFoundUpdatedAndDeletedById() {
        PlayRecord a = saved("7", false);
        saved("8", false);
        a.progress = 40;
        assertEquals(1, a.update(a.getId()));
        List<PlayRecord> found = LitePal.where("songId =?", "7").find(PlayRecord.class);
        assertEquals(1, found.size());
        assertEquals(a.getId(), found.get(0).getId());
        assertEquals(40, found.get(0).progress);
        assertEquals(1, LitePal.delete(PlayRecord.class, a.getId()));
        assertEquals(0, LitePal.where("songId = ?", "7").find(PlayRecord.class).size());
    }

    @Test
    public void clearingByBooleanColumnKeepsDownloadedRows() {
        saved("1", true);
        saved("2", false);
        assertEquals(1, LitePal.deleteAll(PlayRecord.class, "isDownload =?", "0"));
        List<PlayRecord> left = LitePal.findAll(PlayRecord.class);
        assertEquals(1, left.size());
        assertTrue(left.get(0).isDownload);
        assertEquals(1, LitePal.deleteAll(PlayRecord.class));
    }
}
