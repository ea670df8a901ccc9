/*
 * Plain public data holder pairing an integer level with a name.
 */
package com.evlarix.fs.customwebview.x5webview;

public class JsValueLogin {
    public int Level;
    public String Name;
}
