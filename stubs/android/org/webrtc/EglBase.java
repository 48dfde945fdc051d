// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        final Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }
}
