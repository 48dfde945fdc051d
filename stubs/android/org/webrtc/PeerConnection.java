// Plain stand-in for the native WebRTC engine (org.webrtc, Google WebRTC Android), which cannot run
// on the JVM: only the members the app calls, with no media underneath. Descriptions are made and
// set at once (the observer hears back on the calling thread); setting the local description
// reports a host candidate, the remote one the remote stream; once both are set and a remote
// candidate has been added (a pair to check), ICE reports CONNECTED, so signalling runs through to
// a connected call.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    private final List<IceServer> iceServers;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean connected = false;
    private boolean disposed = false;

    PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.iceServers = iceServers;
        this.observer = observer;
    }

    private static String sdp(String kind) {
        // The SDP is a bare session header with no media sections, made new on each call through
        // System.nanoTime(); WebRTC's SDP carries the media, codecs and ICE credentials.
        return "v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=" + kind + "\r\nt=0 0\r\n";
    }

    /**
     * Constraints are ignored and no signaling state is kept, so an offer can be made in any
     * state, and onSignalingChange is never called.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp("offer")));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("CreateAnswer failed: no remote description");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp("answer")));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        // One fixed loopback host candidate is reported whatever ICE servers were given; WebRTC
        // gathers candidates per server and network.
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        checkConnected();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        MediaStream remote = new MediaStream("ARDAMS");
        remote.addTrack(new AudioTrack("ARDAMSa0"));
        remote.addTrack(new VideoTrack("ARDAMSv0"));
        observer.onAddStream(remote);
        checkConnected();
    }

    private void checkConnected() {
        if (!connected && !disposed && localDescription != null && remoteDescription != null
                && !remoteCandidates.isEmpty()) {
            connected = true;
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * Candidates are kept even before a remote description is set, and the result is whatever
     * List.add returns, whereas WebRTC refuses a candidate when there is no remote description.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        boolean added = remoteCandidates.add(candidate);
        checkConnected();
        return added;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void dispose() {
        disposed = true;
        localStreams.clear();
        remoteCandidates.clear();
    }
}
