/*
 * Stand-in for the QQ open SDK (not served by any registry): the listener of a QQ login.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
