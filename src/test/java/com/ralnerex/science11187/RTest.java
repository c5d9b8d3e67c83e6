/*
 * Checks by reflection that every public int field in each nested class of R packs 0x7f in its top
 * byte, a type byte unique to that class, and an id unique overall.
 */
package com.ralnerex.science11187;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackedByPackageAndType() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field field : type.getFields()) {
                // Passing null works because these fields are static.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Takes bits 16 to 23, so 0x7f020001 gives 0x02, and gets back any class already
                // holding that byte.
                String owner = typeOwners.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " has the type byte of " + owner,
                        owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Fails if a nested class has no fields.
        assertEquals("one type byte per class", types.length, typeOwners.size());
        // Fixes one exact id value.
        assertEquals(2131427356, R.layout.activity_main);
    }
}
