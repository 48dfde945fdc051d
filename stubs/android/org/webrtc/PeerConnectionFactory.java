// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

import java.util.List;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        private InitializationOptions() {
        }

        public static Builder builder(Context applicationContext) {
            return new Builder();
        }

        public static class Builder {
            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions();
            }
        }
    }

    public static class Options {
    }

    /**
     * Every setter below ignores its argument, and the factory built is the same whatever was set.
     */
    public static class Builder {
        private Builder() {
        }

        public Builder setOptions(Options options) {
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory videoEncoderFactory) {
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory videoDecoderFactory) {
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    /**
     * Does nothing, and builder() does not require it first, unlike WebRTC, which throws
     * IllegalStateException when initialize was not called.
     */
    public static void initialize(InitializationOptions options) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        return new PeerConnection(iceServers, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public void dispose() {
    }
}
