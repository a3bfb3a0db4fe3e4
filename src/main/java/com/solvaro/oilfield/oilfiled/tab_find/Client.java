/*
 * Stops the WebView from loading links that use the custom "heng" scheme and lets URLs with any
 * other scheme load normally.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Client extends WebViewClient {

	//使用自定义的协议scheme返回
	private static final String PROTOCOL_CUSTOM = "heng";
	private static final String PATH_TOAST = "/toast";
	
	/**
	 * 当点击连接时，会触发
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		final Uri uri = Uri.parse(url);
		
        // Returning true keeps the WebView on the current page; returning false lets it load the
        // URL.
        if (uri.getScheme().equals(PROTOCOL_CUSTOM)) {                 

            String path = uri.getPath();

            // 获取path部分（即去掉协议名的部分），此处以"/toast"路径为例读取参数arg
            if (path.equals(PATH_TOAST)) {
                final String arg = uri.getQueryParameter("arg");
            } 
            
            Log.d("Main", "拦截成功");
            return true;			
		}      
		return false;
	}
}
