/*
 * Shares a requested number of gradient colours among the neighbouring colour pairs of a palette.
 * split pairs each colour with the next and gives each pair a count, and the iterator walks a
 * freshly split array. Each pair then expands into its own colours through FarbverlaufBerechner in
 * getFarbCodeFade.
 */
package de.welverex.hextest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Farbteiler
 */
public class FarbCodeSplitter implements Iterable<FarbCodeSplitter.HexFarbCodeAnzahl> {
    public static class FarbCodeSplitterIterator implements Iterator<FarbCodeSplitter.HexFarbCodeAnzahl> {

        private HexFarbCodeAnzahl[] farbCodeAnzahl;
        private int i = 0;

        /**
         * Constructs a new FarbCodeSplitterIterator.
         *
         * @param farbCodeAnzahl
         */
        public FarbCodeSplitterIterator(HexFarbCodeAnzahl[] farbCodeAnzahl) {
            super();
            this.farbCodeAnzahl = farbCodeAnzahl;
        }

        @Override
        public boolean hasNext() {
            if (i < farbCodeAnzahl.length) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public HexFarbCodeAnzahl next() {
            return farbCodeAnzahl[i++];
        }

    }

    /**
     * One palette segment from von to zu and how many colours to generate along it; the count
     * stays zero until split sets it.
     */
    public static class HexFarbCodeAnzahl {
        private HexFarbCode von;
        private HexFarbCode zu;
        private int anzahl = 0;

        /**
         * Constructs a new HexFarbCodeAnzahl.
         *
         * @param von
         * @param zu
         */
        public HexFarbCodeAnzahl(HexFarbCode von, HexFarbCode zu) {
            super();
            this.von = von;
            this.zu = zu;
        }

        /**
         * @return the anzahl
         */
        public int getAnzahl() {
            return anzahl;
        }

        /**
         * @param anzahl the anzahl to set
         */
        public void setAnzahl(int anzahl) {
            this.anzahl = anzahl;
        }

        public void increaseAnzahl(int i) {
            this.anzahl += i;
        }

        /**
         * @return the von
         */
        public HexFarbCode getVon() {
            return von;
        }

        /**
         * @return the zu
         */
        public HexFarbCode getZu() {
            return zu;
        }

        /**
         * @return the farbcodes that need to be added on the fade
         */
        public Collection<HexFarbCode> getFarbCodeFade() {
            // Yields anzahl colours stepping toward zu, ending exactly on zu and leaving out von,
            // so chained segments do not repeat the colour they share; a count below one gives an
            // empty list.
            FarbverlaufBerechner farbverlaufBerechner = new FarbverlaufBerechner(von, zu);
            List<HexFarbCode> hexFarbCodes = new ArrayList<>();
            for (HexFarbCode hexFarbCode : farbverlaufBerechner.berechneTeile(anzahl)) {
                hexFarbCodes.add(hexFarbCode);
            }
            return hexFarbCodes;
        }

    }

    private List<HexFarbCode> farbCodes;
    private int amount;

    /**
     * Constructs a new FarbCodeSplitter.
     *
     * @param farbCodes
     */
    public FarbCodeSplitter(List<HexFarbCode> farbCodes, int amount) {
        super();
        // Copies the list, so later changes by the caller do not alter the split.
        this.farbCodes = new ArrayList<>(farbCodes);
        this.amount = amount;
    }

    public HexFarbCodeAnzahl[] split() {
        // There is one segment fewer than colours: a single colour gives an empty result, and an
        // empty list makes the size negative, which throws NegativeArraySizeException.
        HexFarbCodeAnzahl[] result = new HexFarbCodeAnzahl[farbCodes.size() - 1];
        int vergebeneFarbcodes = 0;
        for (int i = 0; i < (farbCodes.size() - 1); i++) {
            HexFarbCode von = farbCodes.get(i);
            HexFarbCode zu = farbCodes.get(i + 1);
            HexFarbCodeAnzahl part = new HexFarbCodeAnzahl(von, zu);

            // Divides what is still unassigned by the segments left and rounds up, so earlier
            // segments take the remainder and the last takes exactly what is left; for three
            // colours and amount 5 the first gets 2.5 rounded up to 3, then the second gets 2.
            double farbcodesPerPartDouble = (double) (amount - vergebeneFarbcodes) / (farbCodes.size() - 1 - i);
            int farbcodesThisPart = (int) farbcodesPerPartDouble;
            if (farbcodesPerPartDouble % 1 != 0) {
                farbcodesThisPart++;
            }

            part.setAnzahl(farbcodesThisPart);
            result[i] = part;

            vergebeneFarbcodes += farbcodesThisPart;

        }
        return result;

    }

    @Override
    public Iterator<HexFarbCodeAnzahl> iterator() {
        // Splits anew on every call, so each loop gets fresh pair objects with freshly computed
        // counts.
        return new FarbCodeSplitterIterator(split());
    }

}
