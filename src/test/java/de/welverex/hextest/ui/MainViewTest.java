/*
 * Drives the real window end to end. The toolkit starts once for the class, and each test opens a
 * fresh stage through the application's start method and closes it afterward. Every interaction
 * and assertion runs inside fx, which queues the work on the FX application thread and blocks the
 * test thread until it finishes. Nodes are found by fx:id, or for buttons by label text, and
 * helpers replay user steps such as adding a colour or committing text by moving focus.
 */
package de.welverex.hextest.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.welverex.hextest.HexFarbCode;
import de.welverex.hextest.HexTestApp;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job in a window opened by the start class, as a user does it: values set on the views,
 * buttons fired, focus moved.
 */
class MainViewTest {

    /**
     * The stage opened for the current test; root is its scene root and the base of every lookup.
     */
    private Stage stage;
    private Parent root;

    @BeforeAll
    static void startToolkit() {
        // The toolkit must be running before any stage is built or runLater is used; the empty
        // runnable needs no startup work.
        Platform.startup(() -> {});
        // Without this, closing the last stage after each test would let the toolkit exit, and the
        // next test's runLater work would never run.
        Platform.setImplicitExit(false);
    }

    @BeforeEach
    void oeffneFenster() throws Exception {
        fx(() -> {
            stage = new Stage();
            // Goes through the program's own start path, so the test sees the same FXML layout and
            // wiring.
            new HexTestApp().start(stage);
            root = stage.getScene().getRoot();
            return null;
        });
    }

    @AfterEach
    void schliesseFenster() throws Exception {
        fx(() -> {
            stage.close();
            return null;
        });
    }

    @Test
    void startZeigtAlleViews() throws Exception {
        fx(() -> {
            assertTrue(stage.isShowing());
            // Every fx:id the tests below look up must exist in the loaded layout.
            for (String id : new String[] { "colorPicker", "previewShape", "colorList", "inputTextfield",
                    "sliderColorCode", "anzahlColorCodesTextfield", "outputTextFlow", "outputGraySlider",
                    "outputText", "lengthLabel" }) {
                assertNotNull(root.lookup("#" + id), id);
            }
            return null;
        });
    }

    @Test
    void farbeWaehlenFuelltVorschauUndLoslassenOeffnetPicker() throws Exception {
        fx(() -> {
            ColorPicker picker = node("colorPicker");
            // A choice in the picker's palette sets the value and fires its action.
            picker.setValue(Color.ORANGE);
            picker.fireEvent(new ActionEvent());
            assertEquals(Color.ORANGE, this.<Shape>node("previewShape").getFill());

            // A primary-button release on the preview, with every modifier and button flag false
            // and no pick result.
            this.<Shape>node("previewShape").fireEvent(new MouseEvent(MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0,
                    MouseButton.PRIMARY, 1, false, false, false, false, false, false, false, false, false,
                    false, null));
            assertTrue(picker.isShowing());
            // The release opened the picker's popup; hiding it keeps it from outliving the test
            // window.
            picker.hide();
            return null;
        });
    }

    @Test
    void farbeHinzufuegenZeigtZelle() throws Exception {
        fx(() -> {
            fuegeHinzu(Color.RED);
            ListView<?> liste = node("colorList");
            // Selecting a row and forcing CSS and layout makes the list build its cells now
            // instead of on the next pulse.
            liste.getSelectionModel().select(0);
            liste.applyCss();
            liste.layout();
            ListCell<?> zelle = (ListCell<?>) liste.lookupAll(".list-cell").stream()
                    .filter(n -> "#ff0000".equals(((ListCell<?>) n).getText())).findFirst().orElseThrow();
            // With its row selected, the red cell is expected to fill with its own colour and draw
            // its text and border in cyan.
            assertEquals(Color.RED, zelle.getBackground().getFills().get(0).getFill());
            assertEquals(Color.CYAN, zelle.getTextFill());
            assertEquals(Color.CYAN, zelle.getBorder().getStrokes().get(0).getTopStroke());
            return null;
        });
    }

    @Test
    void farbeEntfernen() throws Exception {
        fx(() -> {
            fuegeHinzu(Color.RED);
            fuegeHinzu(Color.BLUE);
            ListView<HexFarbCode> liste = node("colorList");
            // No row is selected yet, so removing changes nothing.
            button("Entfernen").fire();
            assertEquals(2, liste.getItems().size());

            // Selects red, the first row, so removing it leaves only blue.
            liste.getSelectionModel().select(0);
            liste.applyCss();
            liste.layout();
            button("Entfernen").fire();
            assertEquals(1, liste.getItems().size());
            assertEquals("0000ff", liste.getItems().get(0).toHexString());
            // The cell that showed blue is empty now and keeps no text.
            liste.layout();
            liste.lookupAll(".list-cell").stream().map(n -> (ListCell<?>) n).filter(ListCell::isEmpty)
                    .forEach(zelle -> assertNull(zelle.getText()));
            return null;
        });
    }

    @Test
    void textSetztMaximumUndAnzahlFolgt() throws Exception {
        fx(() -> {
            setzeText("Hallo Welt");
            // Hallo Welt has 9 letters without the space, so the maximum becomes 9 and the count
            // field follows it.
            assertEquals(9, this.<Slider>node("sliderColorCode").getMax());
            assertEquals("9", this.<TextField>node("anzahlColorCodesTextfield").getText());
            return null;
        });
    }

    @Test
    void anzahlUeberSliderUndFeld() throws Exception {
        fx(() -> {
            setzeText("Hallo Welt");
            Slider slider = node("sliderColorCode");
            TextField feld = node("anzahlColorCodesTextfield");
            // Moving the slider writes its value into the field.
            slider.setValue(4);
            assertEquals("4", feld.getText());

            // Typing a number and pressing Enter moves the slider.
            tippeAnzahl("6");
            assertEquals(6, slider.getValue());
            // A negative count is refused, and the field falls back to the slider's value, 6.
            tippeAnzahl("-1");
            assertEquals("6", feld.getText());
            // Text that is not a number stays in the field, and the slider keeps 6.
            tippeAnzahl("viele");
            assertEquals("viele", feld.getText());
            assertEquals(6, slider.getValue());
            return null;
        });
    }

    @Test
    void erstellenFaerbtText() throws Exception {
        fx(() -> {
            // With no palette and no text, creating yields an empty output.
            button("Erstellen").fire();
            assertEquals("", this.<TextField>node("outputText").getText());

            erstelle("Hallo Welt", "9");
            assertEquals("&xff0000H&xdf001fa&xbf003fl&x9f005fl&x7f007fo&x5f009f W&x3f00bfe&x1f00dfl&x0000fft",
                    this.<TextField>node("outputText").getText());
            // Nine codes of 8 characters plus the 10 characters of the text make 82, shown against
            // a limit of 256.
            assertEquals("[82/256]", this.<Label>node("lengthLabel").getText());
            TextFlow flow = node("outputTextFlow");
            flow.applyCss();
            // One Text node per coloured part, each filled with its part's colour.
            assertEquals(9, flow.getChildren().size());
            assertEquals(Color.RED, ((Text) flow.getChildren().get(0)).getFill());
            assertEquals(Color.BLUE, ((Text) flow.getChildren().get(8)).getFill());
            return null;
        });
    }

    @Test
    void grauSliderAbdunkeltHintergrund() throws Exception {
        fx(() -> {
            // The gray slider's value becomes the alpha of a black background, so 128 is 0x80.
            this.<Slider>node("outputGraySlider").setValue(128);
            assertEquals(Color.web("#00000080"),
                    this.<TextFlow>node("outputTextFlow").getBackground().getFills().get(0).getFill());
            return null;
        });
    }

    @Test
    void kopierenLegtAusgabeInZwischenablage() throws Exception {
        fx(() -> {
            erstelle("Hi", "2");
            button("Kopieren").fire();
            // Two letters with two codes: red, then one full fade step to blue.
            assertEquals("&xff0000H&x0000ffi", Clipboard.getSystemClipboard().getString());
            return null;
        });
    }

    @Test
    void feldWirdAufAnzahlDesSlidersZurueckgesetzt() throws Exception {
        fx(() -> {
            setzeText("Hallo");
            this.<Slider>node("sliderColorCode").setValue(3);
            // Hallo has 5 letters, so 9 is over the maximum and the field resets to the slider's
            // 3.
            tippeAnzahl("9");
            assertEquals("3", this.<TextField>node("anzahlColorCodesTextfield").getText());
            return null;
        });
    }

    @Test
    void anzahlUnterMaximumBleibtBeiNeuemText() throws Exception {
        fx(() -> {
            setzeText("Hallo");
            this.<Slider>node("sliderColorCode").setValue(3);
            // The new text raises the maximum to 9, and the count of 3 stays because it is still
            // in range.
            setzeText("Hallo Welt");
            assertEquals(3, this.<Slider>node("sliderColorCode").getValue());
            assertEquals("3", this.<TextField>node("anzahlColorCodesTextfield").getText());
            return null;
        });
    }

    // Palette red and blue, then the text and the count as typed, then Erstellen.
    private void erstelle(String text, String anzahl) {
        fuegeHinzu(Color.RED);
        fuegeHinzu(Color.BLUE);
        setzeText(text);
        tippeAnzahl(anzahl);
        button("Erstellen").fire();
    }

    /**
     * Picks a colour and presses Hinzufügen, which adds the picker's current value to the list.
     */
    private void fuegeHinzu(Color color) {
        this.<ColorPicker>node("colorPicker").setValue(color);
        button("Hinzufügen").fire();
    }

    // Typed into the input field, then the focus moves on, which sets the text.
    private void setzeText(String text) {
        TextField input = node("inputTextfield");
        // The field must own focus first so that moving focus away counts as leaving it.
        input.requestFocus();
        input.setText(text);
        // Focus moves to the colour list, which makes the input field commit its text.
        this.<Node>node("colorList").requestFocus();
    }

    private void tippeAnzahl(String anzahl) {
        TextField feld = node("anzahlColorCodesTextfield");
        feld.setText(anzahl);
        // Enter on a TextField fires an ActionEvent, and the handler reads the typed text then.
        feld.fireEvent(new ActionEvent());
    }

    private Button button(String text) {
        // Takes the first button whose label matches; orElseThrow fails the test if none exists.
        return (Button) root.lookupAll(".button").stream().filter(n -> text.equals(((Button) n).getText()))
                .findFirst().orElseThrow();
    }

    /**
     * Unchecked cast to whatever type the caller expects; a missing id gives null, and a wrong
     * type fails only where the node is used.
     */
    @SuppressWarnings("unchecked")
    private <T extends Node> T node(String id) {
        return (T) root.lookup("#" + id);
    }

    /**
     * Runs the work on the FX thread and waits; a failed assertion inside comes back wrapped in
     * ExecutionException and fails the test.
     */
    private static <T> T fx(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        // The ten-second limit turns a stalled FX thread into a TimeoutException instead of a
        // hang.
        return task.get(10, TimeUnit.SECONDS);
    }

}
