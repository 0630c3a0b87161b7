/*
 * Checks hex formatting of colours.
 */
package de.welverex.hextest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HexFarbCodeTest {

    @Test
    void kanaeleWerdenAbgeschnittenUndAufZweiStellenAufgefuellt() {
        // Channels scale by 255 and truncate: 127.5 becomes 7f, and 5.1 is padded to 05.
        assertEquals("7f05ff", new HexFarbCode(0.5, 0.02, 1).toHexString());
        assertEquals("&x000000", new HexFarbCode(0, 0, 0).toFarbCodeString());
    }

}
