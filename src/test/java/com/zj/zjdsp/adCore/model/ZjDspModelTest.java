/*
 * Checks ZjDspModel's JSON getters on one object covering each case: a value of the right type, a
 * missing key, a value of the wrong type and a JSON null.
 */
package com.zj.zjdsp.adCore.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZjDspModelTest {

    /**
     * An empty subclass, giving the test an instance to call the getters on.
     */
    static class Ad extends ZjDspModel {
    }

    @Test
    public void gettersFallBackOnMissingKeysAndWrongTypes() throws Exception {
        JSONObject json = new JSONObject("{\"on\":true,\"name\":\"ad\",\"n\":7,\"obj\":{\"a\":1},\"bad\":\"x\",\"nil\":null}");
        Ad ad = new Ad();

        assertTrue(ad.getBooleanFrom(json, "on"));
        // A missing key gives false when no default is passed.
        assertFalse(ad.getBooleanFrom(json, "missing"));
        // A string where a boolean is expected gives the default, true.
        assertTrue(ad.getBooleanFrom(json, "bad", true));

        assertEquals("ad", ad.getStringFrom(json, "name"));
        assertNull(ad.getStringFrom(json, "missing"));
        // A JSON null is read as the text "null", not as the default "d".
        assertEquals("null", ad.getStringFrom(json, "nil", "d"));

        assertEquals(7, ad.getIntFrom(json, "n", 0));
        // A non-numeric string where an int is expected gives the default, -1.
        assertEquals(-1, ad.getIntFrom(json, "bad", -1));

        assertEquals(1, ad.getJSONObjectFrom(json, "obj").getInt("a"));
        // A string value or a missing key gives null, not an empty object.
        assertNull(ad.getJSONObjectFrom(json, "bad"));
        assertNull(ad.getJSONObjectFrom(json, "missing"));
    }
}
