// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean useHardwareAcousticEchoCanceler) {
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    @Override
    public void release() {
    }
}
