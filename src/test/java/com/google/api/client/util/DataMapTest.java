/*
 * Checks how e_2.b lists the @Key fields of a class and its superclass, and how i_2 shows an
 * object's non-null keyed fields as a map whose changes reach the object. It also checks that
 * Encoding compares, hashes and prints by its name.
 */
package com.google.api.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Encoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DataMapTest {
    public static class Base {
        @Key public String id;
    }

    public static class Item extends Base {
        @Key public String name;
        @Key("display_name") public String displayName;
        @Key public Integer count;
        public String unmapped;
    }

    /**
     * The two keys differ only in case, so with true as the second argument e_2.b is expected to
     * reject this class.
     */
    public static class Clash {
        @Key public String name;
        @Key("NAME") public String other;
    }

    @Test
    public void classInfoNamesTheKeyedFieldsOfTheClassAndItsSuperclassInOrder() {
        e_2 info = e_2.b(Item.class, false);
        // Names come back sorted, with Base's id among them: count, display_name, id, name.
        assertEquals(Arrays.asList("count", "display_name", "id", "name"), info.c);
        assertSame(info, e_2.b(Item.class, false));
        assertEquals("displayName", info.a("display_name").b.getName());
        assertNull(info.a("unmapped"));
        assertNull(info.a("NAME"));
        // With true, the uppercase lookup reaches the entry whose d is "name"; with false it gave
        // null just above.
        assertEquals("name", e_2.b(Item.class, true).a("NAME").d);
        assertThrows(IllegalArgumentException.class, () -> e_2.b(Clash.class, true));
    }

    @Test
    public void dataMapShowsTheSetFieldsAndWritesThroughToTheObject() {
        Item item = new Item();
        item.id = "7";
        item.name = "Tea";
        i_2 map = new i_2(item, false);
        // Only id and name are non-null, so the map has two entries and count reads as absent.
        assertEquals(2, map.size());
        assertEquals("Tea", map.get("name"));
        assertFalse(map.containsKey("count"));
        assertNull(map.put("count", 3));
        assertEquals(Integer.valueOf(3), item.count);
        assertThrows(NullPointerException.class, () -> map.put("unmapped", "x"));

        List<String> keys = new ArrayList<>();
        for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> entry = it.next();
            keys.add(entry.getKey());
            if (entry.getKey().equals("name")) {
                entry.setValue("Coffee");
            } else if (entry.getKey().equals("id")) {
                it.remove();
                // A second remove without a call to next is an IllegalStateException, as the
                // Iterator contract requires.
                assertThrows(IllegalStateException.class, it::remove);
            }
        }
        // count is listed because the put above set it, while display_name stays out as a null
        // field.
        assertEquals(Arrays.asList("count", "id", "name"), keys);
        assertEquals("Coffee", item.name);
        assertNull(item.id);
    }

    @Test
    public void encodingIsAValueOfItsName() {
        Encoding proto = new Encoding("proto");
        assertEquals(new Encoding("proto"), proto);
        assertEquals(new Encoding("proto").hashCode(), proto.hashCode());
        assertNotEquals(new Encoding("json"), proto);
        assertEquals("Encoding{name=\"proto\"}", proto.toString());
        assertEquals(proto, Encoding.of("proto"));
        assertEquals("proto", Encoding.of("proto").getName());
        assertThrows(NullPointerException.class, () -> new Encoding(null));
    }
}
