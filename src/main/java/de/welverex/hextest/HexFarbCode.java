/*
 * Stores an RGB colour as three doubles and renders it as a six-digit hex code, or as that code
 * prefixed with "&x".
 */
package de.welverex.hextest;

public class HexFarbCode {

    private double r;
    private double g;
    private double b;

    /**
     * Constructs a new HexFarbCode.
     *
     * @param r
     * @param g
     * @param b
     */
    public HexFarbCode(double r, double g, double b) {
        super();
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /**
     * @return the r
     */
    public double getRed() {
        return r;
    }

    /**
     * @return the g
     */
    public double getGreen() {
        return g;
    }

    /**
     * @return the b
     */
    public double getBlue() {
        return b;
    }

    public String toHexString() {
        // Each channel is scaled by 255 and truncated, so 1.0 gives 255 ("ff") and 0.5 gives 127
        // ("7f").
        String red = Integer.toHexString((int)(r * 255));
        String green = Integer.toHexString((int)(g * 255));
        String blue = Integer.toHexString((int)(b * 255));

        // A single hex digit gets a leading zero so each channel takes two characters, as 5
        // becomes "05".
        return new StringBuilder().append(red.length() == 1 ? "0" : "")
                .append(red)
                .append(green.length() == 1 ? "0" : "")
                .append(green)
                .append(blue.length() == 1 ? "0" : "")
                .append(blue)
                .toString();
    }

    public String toFarbCodeString() {
        return new StringBuilder().append("&x").append(toHexString()).toString();
    }

    /**
     * Returns the prefixed form, so string concatenation shows "&x" codes.
     */
    @Override
    public String toString() {
        return toFarbCodeString();
    }

}
