package de.welverex.hextest.ui;

import de.welverex.hextest.ColorTextResult;
import de.welverex.hextest.HexFarbCode;
import de.welverex.hextest.StringFarbcodeVersetzer;
import de.welverex.hextest.StringHexDataHolder;
import de.welverex.hextest.ui.javafx.MainController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

/**
 * This class is the main view of the application.
 */
public class MainView {

    // =========================================================================
    // Instance Variables
    // =========================================================================

    private StringFarbcodeVersetzer stringFarbcodeVersetzer; // Service to apply the colours
    private MainController mainController; // Controller for the MainView.fxml

    private List<HexFarbCode> hexFarbCodes; // The current Colour Palette
    /**
     * Starts empty, so maximum and count both begin at 0, and the first setText moves the count to
     * the new maximum.
     */
    private String text = ""; // The current Text Input
    private int anzahlFarbCodes; // The amount of colour codes to apply

    // =========================================================================
    // Constructor
    // =========================================================================

    /**
     * Create the MainView.
     *
     * @param stringFarbcodeVersetzer The Service to apply the colours
     */
    public MainView(StringFarbcodeVersetzer stringFarbcodeVersetzer) {
        this.hexFarbCodes = new ArrayList<>();
        this.stringFarbcodeVersetzer = stringFarbcodeVersetzer;
        // Built here and handed to the loader in loadFXML, so the FXML is bound to this instance.
        this.mainController = new MainController(this);
    }

    // =========================================================================
    // Public Methods
    // =========================================================================

    /**
     * Load the JavaFX GUI.
     *
     * @return The MainView.fxml root node
     * @throws IOException If loading the FXML has failed
     */
    public Parent loadFXML() throws IOException {
        // Resolved relative to this class's package.
        FXMLLoader fxmlLoader = new FXMLLoader(getClass().getResource("MainView.fxml"));
        fxmlLoader.setController(mainController);
        return fxmlLoader.load();
    }

    /**
     * Add a Colour to the Colour Palette.
     *
     * @param hexFarbCode The Colour to add
     */
    public void addFarbe(HexFarbCode hexFarbCode) {
        this.hexFarbCodes.add(hexFarbCode);
        // The controller gets a read-only view over the live list, so the palette changes only
        // through this class.
        this.mainController.updateColorList(Collections.unmodifiableList(hexFarbCodes));
    }

    /**
     * Remove a Colour from the Colour Palette.
     *
     * @param i The position of the Colour to remove
     */
    public void removeColor(int i) {
        this.hexFarbCodes.remove(i);
        this.mainController.updateColorList(Collections.unmodifiableList(hexFarbCodes));
    }

    /**
     * Create the Text with the applied Colours. Does nothing if the Colour
     * Palette is empty.
     */
    public void erstelleFarbCode() {
        // Required: the colouring reads the first palette colour, which an empty list lacks.
        if (this.hexFarbCodes.isEmpty()) {
            return;
        }
        ColorTextResult colorTextResult = this.stringFarbcodeVersetzer
                .erstelleString(new StringHexDataHolder(hexFarbCodes, text));
        this.mainController.updateTextOutput(colorTextResult);
    }

    /**
     * Get the Amount of Colour Codes.
     *
     * @return Amount of Colour Codes
     */
    public int getAnzahlFarbCodes() {
        return anzahlFarbCodes;
    }

    /**
     * Get the Maximum Amount of Color Codes for the current Text. It corresponds to
     * the Amount of non-space Characters.
     *
     * @return Maximum Amount of Colour Codes
     */
    public int getMaxFarbCodes() {
        // Counts non-space characters, as StringSplitter does when distributing colours.
        return this.text.replace(" ", "").length();
    }

    /**
     * Set the Amount of Colour Codes.
     *
     * @param anzahlFarbCodes The Amount of Colour Codes
     */
    public void setAnzahlFarbCodes(int anzahlFarbCodes) {
        // Only the view's count; the count used for colouring is set through setAnzahlColorCodes.
        this.anzahlFarbCodes = anzahlFarbCodes;
        this.mainController.updateAnzahlColorCodes(anzahlFarbCodes);
    }

    /**
     * Set the Amount of Colour Codes to create.
     *
     * @param value The Amount of Colour Codes to create
     */
    public void setAnzahlColorCodes(int value) {
        this.stringFarbcodeVersetzer.setAnzahlFarbcodes(value);
        setAnzahlFarbCodes(this.stringFarbcodeVersetzer.getAnzahlFarbcodes());
    }

    /**
     * Set the text to make Colours. This also updates the Maximum Amount of
     * Colour Codes.
     *
     * @param text The Text to set
     */
    public void setText(String text) {
        // Read before the text changes: a count that sat at the old maximum follows the new one,
        // and any other count is kept. Example: "ab c" at 3, then "abcd", gives 4.
        boolean setToMax = getMaxFarbCodes() == getAnzahlFarbCodes();

        this.text = text;
        this.mainController.updateNewMaximumColorCodes(getMaxFarbCodes());

        if (setToMax) {
            this.anzahlFarbCodes = getMaxFarbCodes();
            this.mainController.updateAnzahlColorCodes(this.anzahlFarbCodes);
        }

    }

}
