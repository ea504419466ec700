package com.raldenia.common.app;

import android.app.Application;

/**
 * Base application class of the Raldenia apps. The app's MainApp extends it and configures nothing
 * through it.
 */
public class RaldeniaApp extends Application {
}
