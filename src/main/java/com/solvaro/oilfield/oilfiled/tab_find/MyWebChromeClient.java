/*
 * Adds nothing to WebChromeClient, so its default behavior applies unchanged.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.webkit.WebChromeClient;

public class MyWebChromeClient extends WebChromeClient {
}
