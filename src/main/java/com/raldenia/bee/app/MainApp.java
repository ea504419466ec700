package com.raldenia.bee.app;

import com.raldenia.common.app.RaldeniaApp;

public class MainApp extends RaldeniaApp {

}
