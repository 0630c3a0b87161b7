/*
 * Computes evenly spaced colours on a straight line between two RGB colours.
 */
package de.welverex.hextest;

public class FarbverlaufBerechner {

    private HexFarbCode von;
    private HexFarbCode zu;

    /**
     * Constructs a new FarbverlaufBerechner.
     *
     * @param von
     * @param zu
     */
    public FarbverlaufBerechner(HexFarbCode von, HexFarbCode zu) {
        super();
        this.von = von;
        this.zu = zu;
    }

    public HexFarbCode[] berechneTeile(int menge) {
        // Zero or less gives an empty array.
        if (menge < 1) {
            return new HexFarbCode[0];
        }
        HexFarbCode[] farbCodes = new HexFarbCode[menge];

        for (int i = 0; i < menge; i++) {
            // Steps start at 1/menge and end at 1, so the start colour is left out and the end
            // colour is the last entry; menge 4 gives fades 0.25, 0.5, 0.75 and 1.0.
            float fade = ((float)i + 1) / menge;
            farbCodes[i] = fadeColor(fade);
        }

        return farbCodes;
    }

    private HexFarbCode fadeColor(float fade) {
        double sR = von.getRed();
        double sG = von.getGreen();
        double sB = von.getBlue();

        double deltaR = sR - zu.getRed();
        double deltaG = sG - zu.getGreen();
        double deltaB = sB - zu.getBlue();

        // Subtracting delta times fade equals von plus (zu minus von) times fade: fade 0 gives
        // von, fade 1 gives zu.
        double newR = sR - (deltaR * fade);
        double newG = sG - (deltaG * fade);
        double newB = sB - (deltaB * fade);

        return new HexFarbCode(newR, newG, newB);
    }

}
