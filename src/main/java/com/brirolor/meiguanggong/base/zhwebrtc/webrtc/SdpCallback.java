package com.brirolor.meiguanggong.base.zhwebrtc.webrtc;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * An SDP observer that only logs each result under the tag given at construction. Override the
 * callbacks that must act, such as setting and sending the created description.
 */
public class SdpCallback implements SdpObserver {

    private final String TAG;

    public SdpCallback(String tag) {
        TAG = tag;
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Log.d(TAG, "onCreateSuccess " + sessionDescription.type);
    }

    @Override
    public void onSetSuccess() {
        Log.d(TAG, "onSetSuccess");
    }

    @Override
    public void onCreateFailure(String s) {
        Log.e(TAG, "onCreateFailure " + s);
    }

    @Override
    public void onSetFailure(String s) {
        Log.e(TAG, "onSetFailure " + s);
    }
}
