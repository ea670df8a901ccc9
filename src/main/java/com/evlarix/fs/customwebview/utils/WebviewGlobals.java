/*
 * Holds three distinct integer request codes as shared static constants.
 */
package com.evlarix.fs.customwebview.utils;

public class WebviewGlobals {
    public final static int CAMERA_REQUEST_CODE = 1111;
    public final static int CHOOSE_FILE_REQUEST_CODE = 2222;
    public final static int RECORD_REQUEST_CODE = 3333;
}
