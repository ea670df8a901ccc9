/*
 * Plain data holder for a level and a name, with no behaviour.
 */
package com.renbetro.game.ayxy.customwebview.x5webview;

public class JsValueLogin {

    public int Level;
    public String Name;
}
