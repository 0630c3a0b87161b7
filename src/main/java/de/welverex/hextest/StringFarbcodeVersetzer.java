/*
 * Turns a message and a colour palette into coloured text pieces: the palette is expanded to
 * maxFarbCodes colours, the message is cut into as many pieces, and piece i gets colour i. The
 * count starts at zero, so setAnzahlFarbcodes is called before erstelleString.
 */
package de.welverex.hextest;

import java.util.ArrayList;
import java.util.List;

public class StringFarbcodeVersetzer {

    private int maxFarbCodes = 0;

    /**
     * Constructs a new StringFarbcodeVersetzer.
     */
    public StringFarbcodeVersetzer() {
        super();
    }

    public ColorTextResult erstelleString(StringHexDataHolder dataHolder) {
        // The first colour is added on its own, so maxFarbCodes minus one are requested; two
        // colours with a count of 4 give the first plus three fade colours.
        FarbCodeSplitter farbCodeSplitter = new FarbCodeSplitter(dataHolder.getFarbverlauf(), maxFarbCodes - 1);

        String message = dataHolder.getString();
        List<HexFarbCode> hexFarbCodes = new ArrayList<>();
        hexFarbCodes.add(dataHolder.getFarbverlauf().get(0));

        for (FarbCodeSplitter.HexFarbCodeAnzahl hexFarbCodeAnzahl : farbCodeSplitter) {
            hexFarbCodes.addAll(hexFarbCodeAnzahl.getFarbCodeFade());
        }

        return erstelleString(message, hexFarbCodes);
    }

    public void setAnzahlFarbcodes(int anzahlFarbcodes) {
        this.maxFarbCodes = anzahlFarbcodes;
    }

    public int getAnzahlFarbcodes() {
        return this.maxFarbCodes;
    }

    private ColorTextResult erstelleString(String message, List<HexFarbCode> hexFarbCodes) {
        ColorTextResult colorTextResult = new ColorTextResult();
        StringSplitter stringSplitter = new StringSplitter(message, hexFarbCodes.size());
        String[] result = stringSplitter.split();
        for (int i = 0; i < result.length; i++) {
            // Pieces left null when the message has fewer non-space characters than colours become
            // empty strings.
            colorTextResult.append(hexFarbCodes.get(i), result[i] != null ? result[i] : "");
        }
        return colorTextResult;
    }

}
