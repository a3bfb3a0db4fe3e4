// Stand-in for the UMS face SDK's NormalDialogCallBack: the buttons of a DialogHelper dialog.
package com.chinaums.face.sdk.util;

public interface NormalDialogCallBack {

    void onConfirm();

    void onCancel();
}
