package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for the Luban image compression library (top.zibin:Luban), which no registry serves.
 * Progress of an asynchronous compression started with Luban.Builder.launch(), once per image.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
