package com.dravolin.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndUniqueness() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getClasses()) {
            Field[] fields = type.getFields();
            // The type byte is bits 16 to 23 of an id, so 0x7f020001 gives 0x02; the first field
            // sets it for the whole nested class.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue(type + " shares a type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = field.toString();
                // The unsigned shift leaves only the top byte, which must be 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // The count of distinct type bytes must equal the number of declared nested classes.
        assertEquals(R.class.getDeclaredClasses().length, typeBytes.size());
    }
}
