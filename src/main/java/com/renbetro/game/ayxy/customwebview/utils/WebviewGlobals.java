/*
 * Shared integer request codes, one each for camera, file choice and recording.
 */
package com.renbetro.game.ayxy.customwebview.utils;

/**
 * Webview全局变量
 */
public class WebviewGlobals {
    public static final int CAMERA_REQUEST_CODE = 1111;
    public static final int CHOOSE_FILE_REQUEST_CODE = 2222;
    public static final int RECORD_REQUEST_CODE = 3333;
}
