/*
 * Shows a blocking progress dialog while the WebView loads a page, and keeps every followed link
 * inside the same WebView. onPageStarted creates the dialog and disables the view only when no
 * dialog is open. onPageFinished dismisses the dialog, clears the field and re-enables the view,
 * so the next load can show a new dialog.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyFindeWebViewClient extends WebViewClient {
    //页面加载期间显示的加载框
    ProgressDialog progressDialog;

    Activity activity;
    public MyFindeWebViewClient(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        //创建消息框,显示正在刷新界面
        if(progressDialog==null){
            // Creating the dialog only when the field is null means a second onPageStarted before
            // onPageFinished does not open another dialog.
            progressDialog=new ProgressDialog(activity);
            progressDialog.setMessage("数据加载中，请稍后。。。");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            //加载期间禁用webview
            view.setEnabled(false);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        //加载方法结束后，判断是否已经消失的该消息框，如果没有消失就把它消失掉
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
            //加载结束后重新启用webview
            view.setEnabled(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //重定向的时候调用	loadUrl()方法,返回值为true
        //不然就跳转到外部浏览器
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled here, since loadUrl has already
        // sent the link to this view.
        return true;
    }
}
