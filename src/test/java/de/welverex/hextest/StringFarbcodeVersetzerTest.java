/*
 * Tests the full text colouring, joining each part's colour code to its text so the result matches
 * what the output field shows.
 */
package de.welverex.hextest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The colouring as MainView.erstelleFarbCode calls it: count set first, then palette and text.
 */
class StringFarbcodeVersetzerTest {

    private static final HexFarbCode ROT = new HexFarbCode(1, 0, 0);
    private static final HexFarbCode GRUEN = new HexFarbCode(0, 1, 0);
    private static final HexFarbCode BLAU = new HexFarbCode(0, 0, 1);

    @Test
    void verlaufUeberDiePalette() {
        // Nine letters (spaces not counted) take 9 codes: red, then one fade of 8 steps of 1/8, so
        // the second is 255*7/8=223.125, giving df, with 31.875 giving 1f; the space joins the W
        // after it.
        assertEquals("&xff0000H&xdf001fa&xbf003fl&x9f005fl&x7f007fo&x5f009f W&x3f00bfe&x1f00dfl&x0000fft",
                erstelle(9, "Hallo Welt", ROT, BLAU));
        // 3 colours and 5 codes: the first colour, then 2 fades of 2 codes each.
        assertEquals("&xff0000a&x7f7f00b&x00ff00c&x007f7fd&x0000ffe", erstelle(5, "abcde", ROT, GRUEN, BLAU));
    }

    @Test
    void anzahlNullGibtDieErsteFarbe() {
        // A count of zero still yields one part, in the first colour, holding the whole text.
        assertEquals("&xff0000Hallo Welt", erstelle(0, "Hallo Welt", ROT, BLAU));
        // Even empty text yields one part whose text appends as nothing.
        assertEquals("&xff0000", erstelle(0, "", ROT, BLAU));
    }

    @Test
    void leerzeichenAmEndeGehoertZumLetztenTeil() {
        // Nine letters over 3 codes give 3 letters each, so the split is Hal, lo W and elt; the
        // fade of 2 steps puts the middle code at 255/2, which truncates to 7f.
        assertEquals("&xff0000Hal&x7f007flo W&x0000ffelt ", erstelle(3, "Hallo Welt ", ROT, BLAU));
    }

    /**
     * Sets the count on a new versetzer before passing the palette and text, then concatenates
     * each part's colour code and text.
     */
    private static String erstelle(int anzahl, String text, HexFarbCode... palette) {
        StringFarbcodeVersetzer versetzer = new StringFarbcodeVersetzer();
        versetzer.setAnzahlFarbcodes(anzahl);
        StringBuilder ausgabe = new StringBuilder();
        for (ColorTextResult.ColorTextPartResult teil : versetzer
                .erstelleString(new StringHexDataHolder(List.of(palette), text))) {
            ausgabe.append(teil.getFarbe().toFarbCodeString()).append(teil.getText());
        }
        return ausgabe.toString();
    }

}
