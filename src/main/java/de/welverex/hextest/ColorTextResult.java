/*
 * Holds an ordered list of text pieces, each paired with the colour it should be shown in. Pieces
 * come from the constructor or either append overload and keep insertion order. The inner iterator
 * walks them by index through length and getTextPos, so pieces appended during an iteration are
 * still reached.
 */
package de.welverex.hextest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColorTextResult implements Iterable<ColorTextResult.ColorTextPartResult> {

    /**
     * Reads the enclosing result's live list at each step rather than a snapshot. Calling next
     * when hasNext is false lets ArrayList.get throw IndexOutOfBoundsException.
     */
    public class ColorTextResultIterator implements Iterator<ColorTextResult.ColorTextPartResult> {

        private int i = 0;

        /**
         * Constructs a new ColorTextResultIterator.
         */
        public ColorTextResultIterator() {
            super();
        }

        @Override
        public boolean hasNext() {
            if (i < length()) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public ColorTextPartResult next() {
            ColorTextResult.ColorTextPartResult result = getTextPos(i);
            i++;
            return result;
        }

    }

    public static class ColorTextPartResult {
        private HexFarbCode farbe;
        private String text;

        /**
         * Constructs a new ColorTextPartResult.
         *
         * @param farbe
         * @param text
         */
        public ColorTextPartResult(HexFarbCode farbe, String text) {
            super();
            this.farbe = farbe;
            this.text = text;
        }

        /**
         * @return the farbe
         */
        public HexFarbCode getFarbe() {
            return farbe;
        }

        /**
         * @return the farbCode in hex string
         */
        public String getHexFarbCode() {
            // Delegates to the colour, so a part built with a null colour throws
            // NullPointerException here.
            return farbe.toHexString();
        }

        /**
         * @return the text
         */
        public String getText() {
            return text;
        }

    }

    private List<ColorTextPartResult> colorTextPartResults = new ArrayList<>();

    /**
     * Copies the given parts in argument order; calling it with no arguments starts an empty
     * result, as erstelleString does before appending.
     */
    public ColorTextResult(ColorTextPartResult... textPartResults) {
        for (ColorTextPartResult colorResult : textPartResults) {
            this.colorTextPartResults.add(colorResult);
        }
    }

    public void append(HexFarbCode hexFarbCode, String text) {
        append(new ColorTextPartResult(hexFarbCode, text));
    }

    public void append(ColorTextPartResult colorText) {
        colorTextPartResults.add(colorText);
    }

    public int length() {
        return colorTextPartResults.size();
    }

    public ColorTextPartResult getTextPos(int i) {
        return colorTextPartResults.get(i);
    }

    @Override
    public Iterator<ColorTextResult.ColorTextPartResult> iterator() {
        return new ColorTextResultIterator();
    }

}
