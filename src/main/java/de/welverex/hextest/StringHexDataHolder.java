package de.welverex.hextest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Copies the palette on the way in and out, so neither the caller nor a reader changes the held
 * list. A null palette or text is rejected here.
 */
public class StringHexDataHolder {

    private List<HexFarbCode> farbverlauf;
    private String string;

    /**
     * Constructs a new StringHexDataHolder.
     *
     * @param hexFarbCodes
     * @param string
     */
    public StringHexDataHolder(Collection<HexFarbCode> hexFarbCodes, String string) {
        super();
        this.farbverlauf = new ArrayList<>(Objects.requireNonNull(hexFarbCodes));
        this.string = Objects.requireNonNull(string);
    }

    /**
     * @return the string
     */
    public String getString() {
        return string;
    }

    /**
     * @return a copy of the farbverlauf
     */
    public List<HexFarbCode> getFarbverlauf() {
        return new ArrayList<>(farbverlauf);
    }

}
