// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath.
package org.webrtc;

public class AudioSource {
    public void dispose() {
    }
}
