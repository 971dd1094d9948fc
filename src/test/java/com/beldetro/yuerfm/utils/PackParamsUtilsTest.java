/*
 * Checks that PackParamsUtils.getHash turns a ListRequest's own fields and its inherited fields
 * into a string map, and leaves out fields that are null.
 */
package com.beldetro.yuerfm.utils;

import com.beldetro.yuerfm.me.bean.request.ListRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PackParamsUtilsTest {

    @Test
    public void ownAndInheritedFieldsGoInNullsStayOut() {
        Map<String, String> map = PackParamsUtils.getHash(new ListRequest("2", "20"));

        assertEquals("2", map.get("page"));
        assertEquals("20", map.get("page_size"));
        // app_id and app_type are not passed to the constructor, so they come from the inherited
        // fields.
        assertEquals("1", map.get("app_id"));
        assertEquals("2", map.get("app_type"));
        // frame_id is left null, so it gets no key at all.
        assertFalse(map.containsKey("frame_id"));
    }
}
