// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final String id;
    private final List<VideoSink> sinks = new ArrayList<>();

    public VideoTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /** No frames flow in the stand-in; the sink is only kept. */
    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}
