/*
 * Uses reflection to check the layout of the generated resource ids. Each id in the listed type
 * classes must have 0x7f as its top byte, and all ids of one type must share a second byte that no
 * other type uses. No two fields may share an id. A second test checks that each int[] styleable
 * set agrees with its index fields.
 */
package dorretia.wahl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    /**
     * Only these classes are checked for clashes and type bytes.
     */
    private static final Class<?>[] TYPES = {
        R.attr.class, R.color.class, R.drawable.class, R.id.class,
        R.integer.class, R.layout.class, R.string.class, R.style.class
    };

    @Test
    public void eachIdHasThePackageByteItsTypesByteAndNoTwin() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, Class<?>> typeOfByte = new HashMap<>();
        for (Class<?> type : TYPES) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = "R." + type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the top byte positive, so 0x7f0b0001 gives 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field of a type fixes its byte, for example 0x0b from 0x7f0b0001,
                    // and put returns any class that already held that byte.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " type byte is taken", typeOfByte.put(typeByte, type));
                }
                assertEquals(name + " type byte", typeByte.intValue(), (id >> 16) & 0xff);
                String twin = names.put(id, name);
                assertNull(name + " has the id of " + twin, twin);
            }
            // A class with no fields never sets typeByte, so the test fails there.
            assertNotNull("R." + type.getSimpleName() + " has ids", typeByte);
        }
    }

    @Test
    public void eachStyleableIndexPicksItsAttrOutOfItsSet() throws Exception {
        int sets = 0;
        for (Field set : R.styleable.class.getFields()) {
            if (set.getType() != int[].class) {
                continue;
            }
            sets++;
            int[] ids = (int[]) set.get(null);
            String prefix = set.getName() + "_";
            int indexes = 0;
            for (Field index : R.styleable.class.getFields()) {
                // The prefix "SignInButton_" matches SignInButton_buttonSize and leaves
                // "buttonSize", which getField must find in R.attr or the test throws.
                if (index.getType() == int.class && index.getName().startsWith(prefix)) {
                    String attr = index.getName().substring(prefix.length());
                    assertEquals("R.styleable." + index.getName(),
                            R.attr.class.getField(attr).getInt(null), ids[index.getInt(null)]);
                    indexes++;
                }
            }
            assertEquals("R.styleable." + set.getName() + " has an index for each attr", ids.length, indexes);
        }
        // Exactly two int[] sets are expected.
        assertEquals(2, sets);
    }
}
