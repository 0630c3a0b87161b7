/*
 * Cuts a message into a fixed number of pieces with its non-space characters spread as evenly as
 * possible; spaces go to whichever piece is current and are not counted.
 */
package de.welverex.hextest;

public class StringSplitter {

    private String message;
    private int amount;

    /**
     * Constructs a new StringSplitter.
     *
     * @param message
     * @param amount
     */
    public StringSplitter(String message, int amount) {
        super();
        this.message = message;
        this.amount = amount;
    }

    public String[] split() {
        // Pieces that never receive a character stay null, for instance when amount exceeds the
        // non-space count.
        String[] result = new String[amount];
        int finalLength = message.replace(" ", "").length();
        int currentPart = 0;
        int doneChars = 0;

        for (char c : message.toCharArray()) {
            if (c == ' ') {
                String part = result[currentPart];
                if (part == null) {
                    part = "";
                }
                part = part + c;
                result[currentPart] = part;
            } else {
                // Recomputed for each character from what remains, rounded up, so earlier pieces
                // take the extra: "abcde" into 2 gives a target of 3, then "abc" and "de".
                double charsPerPartDouble = (double) (finalLength - doneChars) / (amount - currentPart);
                int charsPerPart = (int) charsPerPartDouble;
                if (charsPerPartDouble % 1 != 0) {
                    charsPerPart++;
                }

                String part = result[currentPart];
                if (part == null) {
                    part = "";
                }
                part = part + c;
                result[currentPart] = part;
                int partLengthWithoutSpaces = part.replace(" ", "").length();
                // The last piece stays current, so trailing spaces join it.
                if (partLengthWithoutSpaces == charsPerPart && currentPart < amount - 1) {
                    currentPart++;
                    doneChars += partLengthWithoutSpaces;
                }
            }
        }

        return result;
    }

}
