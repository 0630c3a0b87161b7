/*
 * Tests splitting a palette into colour sections and computing a fade between two colours, using
 * red and blue channel values in the range 0 to 1.
 */
package de.welverex.hextest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class FarbCodeSplitterTest {

    private static final HexFarbCode ROT = new HexFarbCode(1, 0, 0);
    private static final HexFarbCode BLAU = new HexFarbCode(0, 0, 1);

    @Test
    void anzahlVerteiltSichAufDieAbschnitte() {
        // Four colours give three fades between neighbours; 10 codes over 3 sections leaves a
        // remainder of 1, which goes to the first, so the counts are 4, 3 and 3.
        FarbCodeSplitter.HexFarbCodeAnzahl[] teile = new FarbCodeSplitter(List.of(ROT, BLAU, ROT, BLAU), 10).split();
        assertEquals(4, teile[0].getAnzahl());
        assertEquals(3, teile[1].getAnzahl());
        assertEquals(3, teile[2].getAnzahl());
        // One colour has no neighbour, so there are no sections.
        assertEquals(0, new FarbCodeSplitter(List.of(ROT), 10).split().length);
    }

    @Test
    void verlaufLaesstDenStartAusUndEndetAufZu() {
        HexFarbCode[] teile = new FarbverlaufBerechner(ROT, BLAU).berechneTeile(4);
        // Step i of 4 mixes in i/4 of the end colour: at i=1, red 255*0.75=191.25 truncates to bf
        // and blue 63.75 truncates to 3f.
        assertEquals("bf003f", teile[0].toHexString());
        assertEquals("0000ff", teile[3].toHexString());
    }

    @Test
    void keinVerlaufBeiNullOderWeniger() {
        assertEquals(0, new FarbverlaufBerechner(ROT, BLAU).berechneTeile(0).length);
        assertEquals(0, new FarbverlaufBerechner(ROT, BLAU).berechneTeile(-1).length);
    }

}
