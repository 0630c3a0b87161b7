/**
 * Needs JavaFX, exports the core package and opens the controller package to FXML.
 */
module HexTest {
    requires javafx.controls;
    requires javafx.fxml;
    requires transitive javafx.graphics;
    requires javafx.base;
    requires java.base;

    exports de.welverex.hextest;
    opens de.welverex.hextest.ui.javafx to javafx.fxml;
}
