package de.welverex.hextest.ui.javafx;

import de.welverex.hextest.HexFarbCode;

import javafx.beans.value.ChangeListener;
import javafx.scene.control.ListCell;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

public class HexFarbCodeListCell extends ListCell<HexFarbCode> {

   private ChangeListener<Boolean> selectionListener;

   @Override
   protected void updateItem(final HexFarbCode item, final boolean empty) {
      // The base class must run first so the cell's item and empty state are current before it is
      // restyled.
      super.updateItem(item, empty);
      if (item != null && !empty) {
         final Color color = Color.web(item.toHexString());
         final Background background = new Background(
               new BackgroundFill(color, new CornerRadii(5), null));

         // Text and selection border use the inverted color so they stay visible against the
         // item's own fill.
         final Color invertedColor = color.invert();
         setText("#" + item.toHexString());
         setTextFill(invertedColor);
         setBackground(background);

         // The listener captures the color of the item shown when it was added, so the previous
         // item's listener is removed first.
         if (selectionListener != null) {
            selectedProperty().removeListener(selectionListener);
         }
         selectionListener = (observable, oldValue, newValue) -> {
            if (observable.getValue()) {
               setBorder(new Border(new BorderStroke(invertedColor, BorderStrokeStyle.SOLID,
                     new CornerRadii(5), new BorderWidths(2))));
            } else {
               setBorder(Border.EMPTY);
            }
         };
         selectedProperty().addListener(selectionListener);
         return;
      }
      // Cells are reused, so an empty cell must drop the previous item's text, color and border.
      setText(null);
      setBorder(Border.EMPTY);
      setTextFill(Color.WHITE);
      setBackground(Background.EMPTY);
   }

}
