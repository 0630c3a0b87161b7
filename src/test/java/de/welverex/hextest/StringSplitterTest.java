/*
 * Tests how text is cut into a given number of pieces: spaces do not count toward piece length,
 * and earlier pieces absorb the remainder.
 */
package de.welverex.hextest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class StringSplitterTest {

    @Test
    void fruehereTeileNehmenDenUeberschuss() {
        // Five letters over 2 pieces is 2 with a remainder of 1, and the first piece takes the
        // extra.
        assertArrayEquals(new String[] { "abc", "de" }, new StringSplitter("abcde", 2).split());
    }

    @Test
    void leerzeichenZaehlenNichtUndGehenZumTeilDerGefuelltWird() {
        // A trailing space joins the last piece.
        assertArrayEquals(new String[] { "a", " b", " c " }, new StringSplitter("a b c ", 3).split());
    }

    @Test
    void nichtErreichteTeileBleibenNull() {
        // Text too short to reach a piece leaves that array slot null.
        assertArrayEquals(new String[] { "a", null, null }, new StringSplitter("a", 3).split());
    }

}
