/*
 * Implements PeerConnection.Observer. Each callback only writes a debug line under the tag given
 * at construction and has no other effect. Since the class and its methods are not final, a
 * subclass can override the callbacks it needs and inherit logging for the rest. A session number
 * can also be stored through setSession or the public field.
 */
package com.brirolor.meiguanggong.base.zhwebrtc.webrtc;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public class PeerConnectionCallback implements PeerConnection.Observer {

    /**
     * Fixed once in the constructor and used for every log line from this observer.
     */
    private final String TAG;
    /**
     * Starts at 0 and is public, so it can be written directly as well as through setSession.
     */
    public int mSession = 0;

    public PeerConnectionCallback(String tag){
        TAG = tag;
    }

    /**
     * Uses debug level, so these lines carry a lower priority than the error and info logs in
     * WebRTCTool.
     */
    private void log(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        log("onSignalingChange " + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        log("onIceConnectionChange " + iceConnectionState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        log("onIceConnectionReceivingChange " + b);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        log("onIceGatheringChange " + iceGatheringState);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        log("onIceCandidate " + iceCandidate);
    }

    /**
     * Concatenating an array into a string gives its type and hash code, not the listed
     * candidates.
     */
    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        log("onIceCandidatesRemoved " + iceCandidates);
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        log("onAddStream " + mediaStream);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        log("onRemoveStream " + mediaStream);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        log("onDataChannel " + dataChannel);
    }

    @Override
    public void onRenegotiationNeeded() {
        log("onRenegotiationNeeded ");
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        // Only the streams are logged; the receiver argument is not printed. The array is
        // concatenated the same way as in onIceCandidatesRemoved.
        log("onAddTrack " + mediaStreams);
    }

    public void setSession(int session) {
        mSession = session;
    }
}
