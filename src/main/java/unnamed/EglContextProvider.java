package unnamed;

import org.webrtc.EglBase;

/**
 * One EglBase for the process, so the encoder, decoder, capture helper and renderers of every call
 * share the same EGL context.
 */
public class EglContextProvider {
    private static volatile EglContextProvider instance;
    private final EglBase eglBase = EglBase.create();

    private EglContextProvider() {
    }

    public static EglContextProvider getInstance() {
        if (instance == null) {
            synchronized (EglContextProvider.class) {
                if (instance == null) {
                    instance = new EglContextProvider();
                }
            }
        }
        return instance;
    }

    public EglBase.Context getEglBaseContext() {
        return eglBase.getEglBaseContext();
    }
}
