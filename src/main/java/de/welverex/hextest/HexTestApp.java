/*
 * JavaFX entry point: main hands control to the toolkit, which then calls start on its application
 * thread to build the main view and show it.
 */
package de.welverex.hextest;

import de.welverex.hextest.ui.MainView;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program: the main view over a new StringFarbcodeVersetzer.
 */
public class HexTestApp extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        MainView mainView = new MainView(new StringFarbcodeVersetzer());
        stage.setScene(new Scene(mainView.loadFXML()));
        stage.show();
    }

    public static void main(String[] args) {
        // launch returns only once the application exits, after the last window closes by default.
        launch(args);
    }

}
