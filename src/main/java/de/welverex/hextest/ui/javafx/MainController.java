/*
 * JavaFX controller that passes widget actions to a MainView and redraws widgets when the MainView
 * reports new state. initialize sets up the list cell factory and listeners for the count text
 * field, input field and both sliders. The @FXML handlers forward user actions such as adding or
 * removing a color, changing the count, building the code and copying the output. The update
 * methods are the way back in, refilling the color list, count, maximum and output. FXMLLoader
 * calls initialize only after the @FXML fields are injected, so the listeners there can use every
 * widget.
 */
package de.welverex.hextest.ui.javafx;

import de.welverex.hextest.ColorTextResult;
import de.welverex.hextest.HexFarbCode;
import de.welverex.hextest.ui.MainView;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;
import javafx.util.Callback;

public class MainController {

  /**
   * Pattern for lengthLabel, where {0} is the length of the whole output string, e.g. "[42/256]".
   */
  private static final String LENGTH_OUTPUT = "[{0}/256]";

  @FXML
  private ListView<HexFarbCode> colorList;
  @FXML
  private ColorPicker           colorPicker;
  @FXML
  private Shape                 previewShape;
  @FXML
  private Slider                sliderColorCode;
  @FXML
  private Slider                outputGraySlider;
  @FXML
  private TextField             anzahlColorCodesTextfield;
  @FXML
  private TextField             inputTextfield;
  @FXML
  private TextField             outputText;
  @FXML
  private TextFlow              outputTextFlow;
  @FXML
  private Label                 lengthLabel;

  private MainView              mainView;

  public MainController(final MainView mainView) {
    this.mainView = mainView;
  }

  @FXML
  void initialize() {
    // Cell Factory
    colorList.setCellFactory(new Callback<ListView<HexFarbCode>, ListCell<HexFarbCode>>() {
      @Override
      public ListCell<HexFarbCode> call(final ListView<HexFarbCode> param) {
        return new HexFarbCodeListCell();
      }
    });

    // Textfield focus behaviour
    anzahlColorCodesTextfield.focusedProperty().addListener((observable, oldValue, newValue) -> {
      // Applies the typed count only when focus is lost; the handler ignores its event argument,
      // so null is passed.
      if (!newValue) {
        anzahlColorCodesChangeTextfield(null);
      }
    });

    inputTextfield.focusedProperty().addListener((observable, oldValue, newValue) -> {
      // Runs on both gaining and losing focus, pushing the current text each time.
      mainView.setText(inputTextfield.getText());
    });

    // Slider behaviour
    sliderColorCode.valueProperty().addListener((observable, oldValue, newValue) -> {
      // Skips notifying mainView when the value is unchanged, e.g. when updateAnzahlColorCodes
      // sets the value it already has.
      if (!newValue.equals(oldValue)) {
        mainView.setAnzahlColorCodes(newValue.intValue());
      }
    });
    // Slider color
    outputGraySlider.valueProperty().addListener((observable, oldValue, newValue) -> {
      // The slider value becomes the alpha byte of black, padded to two hex digits, e.g. 10 gives
      // "a" and then "#0000000a".
      final String hexTrans = Integer.toHexString(newValue.intValue());
      final BackgroundFill backgroundFill = new BackgroundFill(
          Color.web("#000000" + (hexTrans.length() == 1 ? "0" : "") + hexTrans), null, null);
      outputTextFlow.setBackground(new Background(backgroundFill));
    });
  }

  // ==============================================================================
  // FXML Methoden
  // ==============================================================================
  @FXML
  public void fuegeFarbeHinzu(final ActionEvent actionEvent) {
    final Color c = colorPicker.getValue();
    // Color components are doubles from 0 to 1, passed on unchanged.
    mainView.addFarbe(new HexFarbCode(c.getRed(), c.getGreen(), c.getBlue()));
  }

  @FXML
  public void anzahlColorCodesChangeTextfield(final ActionEvent actionEvent) {
    final String text = anzahlColorCodesTextfield.getText();
    try {
      final int newAnzahlFarbcodes = Integer.parseInt(text);
      // An out-of-range number restores the count held by mainView, while text that is not an
      // integer is left in the field untouched.
      if (newAnzahlFarbcodes < 0 || newAnzahlFarbcodes > mainView.getMaxFarbCodes()) {
        anzahlColorCodesTextfield.setText(mainView.getAnzahlFarbCodes() + "");
        return;
      }
      mainView.setAnzahlColorCodes(newAnzahlFarbcodes);
    } catch (final NumberFormatException e) {
      // Textfield keine Ganze Zahl, übergehen
    }
  }

  /**
   * Only lowers the displayed count to the new maximum and does not tell mainView about it.
   */
  public void updateMaxAnzahlFarbCodes(final int max) {
    sliderColorCode.setMax(max);
    final String text = anzahlColorCodesTextfield.getText();
    try {
      final int anzahlFarbcodesTextfield = Integer.parseInt(text);
      if (anzahlFarbcodesTextfield > max) {
        anzahlColorCodesTextfield.setText(max + "");
      }
    } catch (final NumberFormatException e) {
      // Textfield keine Ganze Zahl, übergehen
    }
  }

  @FXML
  public void neueColor(final ActionEvent actionEvent) {
    previewShape.fillProperty().set(colorPicker.getValue());
  }

  @FXML
  public void entferneFarbe(final ActionEvent actionEvent) {
    // The selection model returns -1 when no item is selected.
    final int i = colorList.getSelectionModel().getSelectedIndex();
    if (i == -1) {
      return;
    }
    mainView.removeColor(i);
  }

  @FXML
  public void erstelleFarbCode(final ActionEvent actionEvent) {
    mainView.erstelleFarbCode();
  }

  @FXML
  public void shapeMouseRelease(final MouseEvent mouseEvent) {
    // Passes the mouse release on the preview shape to the color picker.
    colorPicker.fireEvent(mouseEvent);
  }

  @FXML
  public void onCopyButton(final ActionEvent actionEvent) {
    final ClipboardContent clipboardContent = new ClipboardContent();
    clipboardContent.putString(outputText.getText());
    Clipboard.getSystemClipboard().setContent(clipboardContent);
  }

  // ==============================================================================
  // Non-FXML Methoden
  // ==============================================================================

  public void updateColorList(final Collection<HexFarbCode> hexFarbCodes) {
    // Replaces the items in place, and the cell factory set in initialize draws each one.
    final List<HexFarbCode> colors = colorList.getItems();
    colors.clear();
    colors.addAll(hexFarbCodes);
  }

  public void updateAnzahlColorCodes(final int anzahl) {
    // Setting the slider value fires its listener, which calls mainView only if the value actually
    // changed.
    sliderColorCode.setValue(anzahl);
    anzahlColorCodesTextfield.setText(anzahl + "");
  }

  public void updateNewMaximumColorCodes(final int max) {
    sliderColorCode.setMax(max);

    // Update das Textfield, falls es größer als das neue Maximum ist
    try {
      final int anzahlFarbcodesTextfield = Integer.parseInt(anzahlColorCodesTextfield.getText());
      if (anzahlFarbcodesTextfield > max) {
        anzahlColorCodesTextfield.setText(max + "");
      }
    } catch (final NumberFormatException e) {
    }
  }

  /**
   * Each part is shown as a Text filled with its color and appended to outputText as "&x", its hex
   * code and its text, e.g. hex "ff0000" with "Hi" adds "&xff0000Hi". The length label then counts
   * the whole string, codes included.
   */
  public void updateTextOutput(final ColorTextResult colorTextResult) {
    final ObservableList<Node> children = outputTextFlow.getChildren();
    children.clear();
    outputText.setText("");
    for (final ColorTextResult.ColorTextPartResult partResult : colorTextResult) {
      final Text text = new Text(partResult.getText());
      text.setStyle("-fx-fill: #" + partResult.getHexFarbCode());
      children.add(text);

      outputText.setText(outputText.getText() + "&x" + partResult.getHexFarbCode() + partResult.getText());
    }

    lengthLabel.setText(MessageFormat.format(LENGTH_OUTPUT, outputText.getText().length()));
  }

}
