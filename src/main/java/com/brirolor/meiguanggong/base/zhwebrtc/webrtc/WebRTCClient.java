/*
 * Runs one WebRTC audio and video call with a single peer. Work is split between a background
 * handler thread, which owns the PeerConnection and all call state, and the main thread, which
 * handles views and listener callbacks. Signaling messages arrive through EventBus in
 * onReceivceWebRTCMessage and are filtered by session and sender id. They are then routed to
 * offer, answer, candidate, close or refuse handling. Outgoing signaling goes through
 * WebRTCMessageHelper. Call state lives in WebRTCTool's static mState, mRecvId and mSessionId:
 * call, onOfferReceive and answer set it, and syncReleasePeerconnection resets it to 0 and empty
 * strings. Remote ICE candidates that arrive before a remote description is set are cached, then
 * drained once it is applied.
 */
package com.brirolor.meiguanggong.base.zhwebrtc.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirolor.meiguanggong.base.zhwebrtc.common.WebRTCTool;
import com.un.libunutil.SharedPreferencesUtil;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioUtils;

import unnamed.EglContextProvider;

/*
流程：
1. 发起者 创建 offer
2. 接收者 收到 offer，setRemoteDescription（设置房间对手描述），createAnswer （创建应答），设置房间状态和本地描述，发送应答
3. 发起者 接收到应答 answer 设置房间对手描述。
最后产生 ICE 内容，使用缓存机制，保证 ICE 有序交换
 */
public class WebRTCClient {
    /**
     * Sends offers, answers, candidates, close and refuse messages to the peer; setLoginParams
     * gives it the local user id.
     */
    public WebRTCMessageHelper mWebRTCMessageHelper = null; // 信令服务

    /**
     * Local user id from setLoginParams; genIceServers also puts it into the TURN username.
     */
    public String mSendId = "";

    /**
     * Set by init. When true, initPeerConnection starts camera capture and onAddStream returns
     * early. When false, the capturer is created but not started, remote video is rendered into
     * mRemoteViewParent, and checkReleaseView removes that renderer.
     */
    public boolean mVideoCallEnabled = false;

    public Context mContext = null;

    /**
     * Container that receives the remote renderer; set by initCameraConfig and cleared by
     * removeParentView.
     */
    public FrameLayout mRemoteViewParent;
    /**
     * Created lazily on the main thread by onAddStream and reused for later streams until
     * released.
     */
    public SurfaceViewRenderer mRemoteSurfaceViewRenderer;

    /**
     * Read only by initPeerConnection through createCameraCapturer, so a change applies to the
     * next call, not the current one.
     */
    public boolean mCameraFront = true; // true 前置摄像头, false 后置摄像头?
    public VideoCapturer mVideoCapturer = null; // 视频获取?
    public VideoSource mLocalVideoSource = null; // 视频数据源
    public AudioSource mLocalAudioSource = null; // 音频数据源
    /**
     * Fetched once from EglContextProvider and never reset on release. It is shared by the codec
     * factories, the SurfaceTextureHelper and the remote renderer.
     */
    public EglBase.Context mEglBaseContext = null;

    /**
     * Main-thread loops iterate a snapshot, so listeners can be added or removed from any thread
     * while callbacks are running.
     */
    public CopyOnWriteArrayList<IWebRTCClientListener> mListeners;

    public Handler mMainHandler; // 主线程Handler
    /**
     * All PeerConnection work and WebRTCTool state changes are posted here so they run one at a
     * time on one background thread. WebRTC callbacks re-post to it instead of touching state
     * directly.
     */
    public MyServiceHandler mServiceHandler;   // 子线程 Handler

    /**
     * A plain Handler bound to the given looper, with no extra behavior.
     */
    static public class MyServiceHandler extends Handler {
        public MyServiceHandler(Looper looper) {
            super(looper);
        }
    }

    // 媒体流Id 所有端是一致的
    public static final String MEDIA_NAME = "ARDAMS";

    /**
     * Ids for the local video and audio tracks that initPeerConnection adds to the stream named
     * MEDIA_NAME.
     */
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Set true by call and by onIceCandidateReceived, and false by answer.
     */
    public boolean mIsCaller = false; // true 为呼叫者， false 为被呼叫者

    /**
     * Rebuilt on every initPeerConnection and disposed in syncReleasePeerconnection.
     */
    public PeerConnectionFactory peerConnectionFactory;
    /**
     * Null whenever no call is active. Posted tasks check it so that SDP and ICE callbacks
     * arriving after a release are dropped.
     */
    public PeerConnection peerConnection;

    /**
     * Only created in video mode; disposed last during release.
     */
    public SurfaceTextureHelper mSurfaceTextureHelper = null;

    public static String TAG = "UN_WEBRTC";

    /**
     * Raw SDP of the pending incoming offer, saved by onOfferReceive and consumed by answer; reset
     * to null on release.
     */
    public String mStrReceiveOffer = null;

    /**
     * Keyed by the session id, or by the sender id when the message had no session id, as chosen
     * in onReceivceWebRTCMessage. Each list keeps candidates in arrival order.
     */
    public Map<String, LinkedList<IceCandidate>> mMapIceCandidate; // 连接前收到的 IceCanidate 缓存
    /**
     * The background thread is started here and its looper backs mServiceHandler for the object's
     * whole life. The main handler uses the context's main looper.
     */
    public WebRTCClient(Context context) {
        mContext = context;
        mListeners = new CopyOnWriteArrayList<IWebRTCClientListener>();
        mWebRTCMessageHelper = new WebRTCMessageHelper();
        mMainHandler = new Handler(mContext.getMainLooper());
        HandlerThread thread = new HandlerThread("WebRTCClient", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        mServiceHandler = new MyServiceHandler(thread.getLooper());
        mMapIceCandidate = new HashMap<>();
    }

    // 关闭后续释放peerconnection 以及 主动释放 编码器
    public void close() {
        // hangUp only posts the release, so the close message and the teardown finish
        // asynchronously after this returns. EventBus is unregistered immediately.
        hangUp("close: 关闭的时候关断");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null is ignored. Duplicates are not checked, so a listener added twice receives every
     * callback twice.
     */
    public void registerListener(IWebRTCClientListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
        WebRTCTool.logInfo("registerListener");
    }

    public void unregisterListener(IWebRTCClientListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
        WebRTCTool.logInfo("unregisterListener");
    }

    /**
     * Stores the local id for TURN credentials and passes it on to the signaling helper.
     */
    public void setLoginParams(String strUserId) {
        mSendId = strUserId;
        mWebRTCMessageHelper.setParams(strUserId);
        if (TextUtils.isEmpty(mSendId)) {
        }
    }

    /**
     * Registers with EventBus so signaling events start reaching onReceivceWebRTCMessage; close is
     * the matching unregister.
     */
    public void init(boolean enabled) {
        EventBus.getDefault().register(this);
        mVideoCallEnabled = enabled; // 是否需要视频？
        WebRTCTool.logInfo("init");
    }

    public void initCameraConfig(Context context, FrameLayout layout, FrameLayout parent) {
        // Only the parent container is kept; it is where onAddStream places the remote renderer.
        mRemoteViewParent = parent;
    }

    /**
     * Only logs; the factory and connection are built lazily by call or answer through
     * initPeerConnection.
     */
    public void initWebRTC() {
        WebRTCTool.logInfo("initWebRTC start");
        WebRTCTool.logInfo("initWebRTC end");
    }

    public void setCameraParams(boolean front) {
        // Takes effect the next time initPeerConnection creates a capturer.
        mCameraFront = front;
    }

    /**
     * Acts only in the mode where onAddStream creates a renderer. The release is posted to the
     * main thread because it touches views. Unlike removeParentView, it keeps mRemoteViewParent
     * for the next call.
     */
    public void checkReleaseView() {
        if (!mVideoCallEnabled) {
            mMainHandler.post(() -> {
                if (mRemoteSurfaceViewRenderer != null) {
                    if (mRemoteViewParent != null) {
                        mRemoteViewParent.removeView(mRemoteSurfaceViewRenderer);
                    }
                    mRemoteSurfaceViewRenderer.release();
                    mRemoteSurfaceViewRenderer = null;
                }
            });
        }
    }

    /**
     * The close message and the release run in the same posted task, in that order. The message
     * must go first because syncReleasePeerconnection clears mRecvId and mSessionId, which it
     * addresses. Posting also lets tasks already queued on the service thread finish first.
     */
    public void disconnect(boolean notifyOther, String error) {
        checkReleaseView();
        mServiceHandler.post(() -> {
            if (notifyOther) {
                mWebRTCMessageHelper.sendKEY_WEBRTC_CLOSED(WebRTCTool.mRecvId, WebRTCTool.mSessionId, error);
            }
            syncReleasePeerconnection();
        });
    }
    /**
     * Same steps as disconnect but run on the caller's thread. call uses it because it is already
     * on the service thread and needs the old call gone before setting new session fields.
     */
    public void syncDisconnect(boolean notifyOther, String error) {
        checkReleaseView();
        if (notifyOther) {
            mWebRTCMessageHelper.sendKEY_WEBRTC_CLOSED(WebRTCTool.mRecvId, WebRTCTool.mSessionId, error);
        }
        syncReleasePeerconnection();
    }
    /**
     * Runs directly on the caller's thread and touches views, so it belongs on the main thread. It
     * also drops the parent, so initCameraConfig is needed again before remote video can be shown.
     */
    public void removeParentView() {
        if (mRemoteSurfaceViewRenderer != null) {
            if (mRemoteViewParent != null) {
                mRemoteViewParent.removeView(mRemoteSurfaceViewRenderer);
            }
            mRemoteSurfaceViewRenderer.release();
            mRemoteSurfaceViewRenderer = null;
        }
        mRemoteViewParent = null;
    }

    /**
     * Always notifies the peer; the actual release happens later on the service thread.
     */
    public synchronized void hangUp(String error) {
        // Close connection.
        disconnect(true, error);
        WebRTCTool.logInfo("hangup");
    }

    /**
     * Starts an outgoing call on the service thread. Example: if mState is 21 because an incoming
     * offer is pending, the call is refused and listeners get only onHangupCompleted. With mState
     * 0, a leftover connection is first torn down synchronously, then state 11 is set and an offer
     * is created.
     */
    public void call(String recvId, String sessionId) {
        mServiceHandler.post(() -> {
            if (WebRTCTool.mState > 0) {
                WebRTCTool.logInfo("call refuse =" + recvId);
                onHangupCompleted();
                return;
            }
            if (peerConnection != null) {
                WebRTCTool.logError( "开始呼叫， 但是 peerConnection != null," +
                        " 强制开始释放 syncDisconnect");
                syncDisconnect(true, "有人开始呼叫， 监控要挂断");
            }
            // Session fields are written only after any leftover connection is released, since
            // that release clears them.
            WebRTCTool.mSessionId = sessionId;
            WebRTCTool.mSessionCount += 1;
            mIsCaller = true;
            WebRTCTool.mRecvId = recvId; // 呼叫对端ID
            WebRTCTool.logInfo("call mRecvId =" + recvId);
            WebRTCTool.mState = 11;
            // Must come before createOffer, which needs the new peerConnection and its local
            // stream.
            initPeerConnection(); // 构造RTC连接等
            // The success callback runs on a WebRTC thread, so the rest is re-posted to the
            // service thread.
            peerConnection.createOffer(new SdpCallback("local offer sdp"){
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    super.onCreateSuccess(sessionDescription);
                    mServiceHandler.post(() -> {
                        // Drops the offer if the call was released between creation and this task.
                        if (peerConnection == null) {
                            WebRTCTool.logInfo( "createOffer onCreateSuccess peerConnection == null");
                            return;
                        }
                        // The offer is sent without waiting for setLocalDescription to succeed;
                        // the peer receives the SDP exactly as created.
                        peerConnection.setLocalDescription(new SdpCallback("local set local"), sessionDescription);
                        mWebRTCMessageHelper.sendSessionDescriptionMessage(sessionDescription, WebRTCTool.mRecvId, WebRTCTool.mSessionId); // 发送OFFER的Sdp给对端
                    });
                }
            }, new MediaConstraints()); // 创建Offer
            WebRTCTool.logInfo("call, recvId:" + recvId);
        });
    }

    /**
     * Handles an incoming offer on the service thread. When busy (mState above 0), a refuse goes
     * back to the sender with its own session id and current state is left untouched. Otherwise
     * the call becomes pending (mState 21) until answer is called.
     */
    public void onOfferReceive(String recvId, String sessionId, String offer) {
        mServiceHandler.post(() -> {
            if (WebRTCTool.mState > 0) {
                mWebRTCMessageHelper.sendVALUE_WEBRTC_MSG_TYPE_OFFER_REFUSE(recvId, sessionId);
                WebRTCTool.logInfo("拒接来电" + recvId);
                return;
            }
            // A missing session id is replaced by a random UUID so the pending call still has one
            // to report to listeners.
            String currentSessionId = TextUtils.isEmpty(sessionId) ? UUID.randomUUID().toString() : sessionId; // 添加定位问题数据
            WebRTCTool.mState = 21;
            WebRTCTool.mRecvId = recvId;
            WebRTCTool.mSessionId = currentSessionId;
            mStrReceiveOffer = offer;
            WebRTCTool.logInfo("onOfferReceive mRecvId =" + recvId);
            // Listeners are told on the main thread; accepting the call goes through answer.
            mMainHandler.post(()->{
                for (IWebRTCClientListener listener : mListeners) {
                    listener.onUNIncomingCall(recvId, currentSessionId);
                }
            });
            WebRTCTool.logInfo( "来电处理中");
        });

    }

    /**
     * Always returns true, even when the posted task later returns early, so the result does not
     * show whether an answer was sent.
     */
    public boolean answer() {
        mServiceHandler.post(() -> {
            // Guards against an offer already cleared by a release or never received.
            if (TextUtils.isEmpty(mStrReceiveOffer)) {
                WebRTCTool.logInfo( "answer return :mStrReceiveOffer == null");
                return;
            }
            if (TextUtils.isEmpty(WebRTCTool.mRecvId)) {
                WebRTCTool.logInfo( "answer return :mRecvId is empty");
                return;
            }
            WebRTCTool.logInfo( "answer");
            WebRTCTool.mState = 22;
            mIsCaller = false;
            initPeerConnection();
            // The stored offer becomes the remote description before createAnswer, since an answer
            // is created against a remote offer.
            peerConnection.setRemoteDescription(new SdpCallback("localSetRemote"), new SessionDescription(
                    SessionDescription.Type.OFFER, mStrReceiveOffer));
            peerConnection.createAnswer(new SdpCallback("localAnswerSdp"){
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    super.onCreateSuccess(sessionDescription);
                    mServiceHandler.post(() -> {
                        if (peerConnection == null) {
                            WebRTCTool.logInfo("createAnswer peerConnection == null");
                            return;
                        }
                        peerConnection.setLocalDescription(new SdpCallback("localSetLocal"){
                            @Override
                            public void onSetSuccess() {
                                // On the answering side the remote offer was set before
                                // createAnswer. Queued candidates can be applied once the local
                                // answer is in place too. They were cached under the session
                                // id, or under the sender id when the messages had none.
                                drainCandidates(WebRTCTool.mSessionId);
                                drainCandidates(WebRTCTool.mRecvId);
                                WebRTCTool.logInfo( "answer setLocalDescription onSetSuccess");
                            }
                        }, sessionDescription);
                        // The answer is sent right after setLocalDescription is issued, without
                        // waiting for its onSetSuccess.
                        mWebRTCMessageHelper.sendSessionDescriptionMessage(sessionDescription, WebRTCTool.mRecvId, WebRTCTool.mSessionId);
                        WebRTCTool.logInfo( "send answer:"+sessionDescription.toString());
                    });
                }
            }, new MediaConstraints());
            WebRTCTool.logInfo( "onOfferReceived");
        });
        return true;
    }

    // 发起通话恢复处理
    public void onAnswerReceived(String sendId, String sdp) {
        mServiceHandler.post(() -> {
            if (peerConnection == null) {
                WebRTCTool.logInfo("onAnswerReceived:peerConnection == null");
                return;
            }
            peerConnection.setRemoteDescription(new SdpCallback("localSetRemote"){
                @Override
                public void onSetSuccess() {
                    super.onSetSuccess();
                    drainCandidates(sendId);
                }
            }, new SessionDescription(
                    SessionDescription.Type.ANSWER, sdp));
            WebRTCTool.logInfo( "onAnswerReceived");
        });
    }

    /**
     * Remote candidates can only be added once a remote description exists. Example: a caller gets
     * a candidate before the answer; getRemoteDescription is null, so it is cached under key "s1".
     * onAnswerReceived("s1") later drains it.
     */
    public void onIceCandidateReceived(String sendId, String sdpMid, int sdpMLineIndex, String sdp) {
        mServiceHandler.post(() -> {
            final IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
            mIsCaller = true;
            boolean candidateReady = peerConnection != null && peerConnection.getRemoteDescription() != null;
            if (!candidateReady) {
                LinkedList<IceCandidate> cache;
                if (mMapIceCandidate.containsKey(sendId)) {
                    cache = mMapIceCandidate.get(sendId);
                } else {
                    cache = new LinkedList<>();
                    mMapIceCandidate.put(sendId, cache);
                }
                cache.add(candidate);
                WebRTCTool.logInfo("addIceCandidate to cache:" + candidate.toString());
            } else {
                peerConnection.addIceCandidate(candidate);
                WebRTCTool.logInfo("addIceCandidate:" + candidate.toString());
            }
        });
    }

    /**
     * Posts again even when called from the service thread, so the drain runs after the current
     * task. Candidates are applied in arrival order, and the key is then removed; an unknown key
     * does nothing.
     */
    public void drainCandidates(String sendId) {
        mServiceHandler.post(() -> {
            if (peerConnection == null) {
                WebRTCTool.logInfo( "drainCandidates: peerConnection == null");
                return;
            }

            if (mMapIceCandidate.containsKey(sendId)) {
                List<IceCandidate> cache = mMapIceCandidate.get(sendId);
                for (IceCandidate candidate : cache) {
                    peerConnection.addIceCandidate(candidate);
                    WebRTCTool.logInfo("addIceCandidate:" + candidate.toString());
                }
                cache.clear();
                mMapIceCandidate.remove(sendId); // 删除缓存
            }
        });
    }

    /**
     * Builds a fresh factory, local media and PeerConnection for each call, on the service thread.
     * Callers use peerConnection right after this returns.
     */
    public synchronized void initPeerConnection() {
        WebRTCTool.logInfo("initPeerConnection start");

        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(mContext).createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
        if (mEglBaseContext == null) {
            mEglBaseContext = EglContextProvider.getInstance().getEglBaseContext();
        }
        PeerConnectionFactory.Options op = new PeerConnectionFactory.Options();
        // The two true flags enable the Intel VP8 encoder and H.264 High Profile in the default
        // encoder factory.
        DefaultVideoEncoderFactory vef = new DefaultVideoEncoderFactory(mEglBaseContext, true, true); // 硬件编解码
        DefaultVideoDecoderFactory vdf = new DefaultVideoDecoderFactory(mEglBaseContext);

        // Uses WebRTC's software echo canceller together with the hardware canceller that is
        // turned off just below.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);

        AudioDeviceModule audioDeviceModule = JavaAudioDeviceModule.builder(mContext)
                .setUseHardwareAcousticEchoCanceler(false) // 关闭硬件回声消除
                .createAudioDeviceModule();
        peerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(op)
                .setAudioDeviceModule(audioDeviceModule)//音频设备模块
                .setVideoEncoderFactory(vef)//视频编码
                .setVideoDecoderFactory(vdf)//视频解码
                .createPeerConnectionFactory();
        audioDeviceModule.release();
        MediaStream mediaStream = null;
        // Video mode: the capturer is initialized with the SurfaceTextureHelper and the source's
        // observer before startCapture. Capture runs at 480 wide by 640 high, 30 frames per
        // second.
        if (mVideoCallEnabled) {
            mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mEglBaseContext);
            // 创建数据源
            mVideoCapturer = createCameraCapturer(mCameraFront);
            if (mVideoCapturer != null) {
                mLocalVideoSource = peerConnectionFactory.createVideoSource(mVideoCapturer.isScreencast());
                mVideoCapturer.initialize(mSurfaceTextureHelper, mContext, mLocalVideoSource.getCapturerObserver());
                mVideoCapturer.startCapture(480, 640, 30);
                WebRTCTool.logInfo("initWebRTC startCapture");
            }
            // 音频媒体约束
            MediaConstraints audioConstraints = new MediaConstraints();
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("echoCancellation", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("noiseSuppression", "true")
            );
            mLocalAudioSource = peerConnectionFactory.createAudioSource(audioConstraints);
            // 创建音频轨道
            AudioTrack localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, mLocalAudioSource);
            // 创建视频轨道
            VideoTrack localVideoTrack = mVideoCapturer != null ? peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, mLocalVideoSource) : null;
            // 创建媒体流
            mediaStream = peerConnectionFactory.createLocalMediaStream(MEDIA_NAME);
            // 添加视频，音频流
            if (localVideoTrack != null) {
                mediaStream.addTrack(localVideoTrack);
            }
            mediaStream.addTrack(localAudioTrack);
        } else {
            // In this branch the capturer is never initialized or started, so the video track is
            // created but receives no frames from it.
            VideoTrack localVideoTrack = null;
            // 创建视频源
            mVideoCapturer = createCameraCapturer(mCameraFront);
            if (mVideoCapturer != null) {
                // 设置数据源
                mLocalVideoSource = peerConnectionFactory.createVideoSource(mVideoCapturer.isScreencast());
                localVideoTrack = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, mLocalVideoSource);
            }

            MediaConstraints audioConstraints = new MediaConstraints();
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("echoCancellation", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("noiseSuppression", "true")
            );

            mLocalAudioSource = peerConnectionFactory.createAudioSource(audioConstraints);
            AudioTrack localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, mLocalAudioSource);
            mediaStream = peerConnectionFactory.createLocalMediaStream(MEDIA_NAME);
            if (localVideoTrack != null) {
                mediaStream.addTrack(localVideoTrack);
            }
            mediaStream.addTrack(localAudioTrack);
        }

        //创建STUN/TURN
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        try {
            iceServers.addAll(genIceServers());
        } catch (Exception e) {
            WebRTCTool.logError("genIceServers", e);
        }

        //创建连接
        peerConnection = peerConnectionFactory.createPeerConnection(iceServers, mPeerConnectionCallback); //创建一个PeerConnection
        peerConnection.addStream(mediaStream); // 添加数据源
        WebRTCTool.logInfo("initPeerConnection end: " + peerConnection);
    }

    /**
     * Builds short-lived TURN credentials. The username is "expiry:userId", and the password is
     * the Base64 HMAC-SHA1 of that username under a shared key. Example: with the clock at
     * 1700000000 s and user "u1", the username is "1700000600:u1", valid for 600 seconds.
     */
    public List<PeerConnection.IceServer> genIceServers() throws NoSuchAlgorithmException, InvalidKeyException {
        List<PeerConnection.IceServer> peerIceServers = new ArrayList<>();
        // TURN 用户名: 过期时间戳(当前时间 + 600 秒):用户ID
        String userName = String.format("%d:%s", new Date().getTime() / 1000 + 600, mSendId);
        byte[] key = "YOUR_TURN_SECRET".getBytes();
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        // Base64.DEFAULT ends with a newline, which is stripped so the password is a single token.
        String password = Base64.encodeToString(mac.doFinal(userName.getBytes()), Base64.DEFAULT).replace("\n","");
        WebRTCTool.logInfo("Ice server, username: " + userName);

        String[] TURNSERVERS = {"203.0.113.10"};
        String[] protocals = {"turn:%s:3478?transport=tcp", "turn:%s:3478?transport=udp"};
        // Each protocol is combined with each server host, producing TCP entries before UDP
        // entries; with one host, that gives two servers.
        for (String protocol: protocals) {
            String iceServerUrl = protocol;
            for (String turnServer: TURNSERVERS) {
                String turnURL = String.format(iceServerUrl, turnServer);
                WebRTCTool.logInfo("Ice server: " + turnURL);
                PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(turnURL);
                builder.setUsername(userName);
                builder.setPassword(password);
                peerIceServers.add(builder.createIceServer());
            }
        }
        return peerIceServers;
    }
    /**
     * Peerconncetion status change callback implements
     * 点对点状态回调实现
     */
    public PeerConnectionCallback mPeerConnectionCallback = new PeerConnectionCallback("localconnection") {

        // Local candidates are sent to the peer as soon as they are gathered, addressed with the
        // current mRecvId and mSessionId.
        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            super.onIceCandidate(candidate);
            // 点对点搜寻路径完毕时候回调 发送IceCandidate  交换网络信息
            mServiceHandler.post(() -> {
                if (peerConnection == null) {
                    WebRTCTool.logInfo("return peerConnection == null, onIceCandidate");
                    return;
                }
                mWebRTCMessageHelper.sendIceCandidateMessage(candidate, WebRTCTool.mRecvId, WebRTCTool.mSessionId); // 发消息到信令服务器
            });
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            // 网络状态改变时候回调
            super.onIceConnectionChange(iceConnectionState);
            // CONNECTED marks the call as active (mState 100) and notifies listeners with the
            // current session id.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                mServiceHandler.post(() -> {
                    if (peerConnection == null) {
                        WebRTCTool.logInfo("return peerConnection == null, onIceConnectionChange changed mState:STATE_CALL_CONNECTED");
                        return;
                    }
                    WebRTCTool.mState = 100; // 通话中
                    WebRTCTool.logInfo("onIceConnectionChange changed mState:STATE_CALL_CONNECTED");
                    changeWebRTCState(IWebRTCClientListener.WebRTCConnectionState.CONNECTED, WebRTCTool.mSessionId);
                });

            } else if(iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED ||
                    iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                WebRTCTool.logInfo("onIceConnectionChange iceConnectionState:" + WebRTCTool.getStrICEConnectionState(iceConnectionState));
                mServiceHandler.post(() -> {
                    if (peerConnection == null) {
                        WebRTCTool.logInfo("return peerConnection == null, onIceConnectionChange changed mState:iceConnectionState == DISCONNECTED || iceConnectionState == FAILED");
                        return;
                    }
                    // During setup (mState 1 to 99) a DISCONNECTED or FAILED state is only logged.
                    // Once connected (mState 100), it ends the call locally without sending a
                    // close message to the peer.
                    if (WebRTCTool.mState > 0 && WebRTCTool.mState < 100) {
                        WebRTCTool.logError("正在连接的过程发现ice状态异常 onIceConnectionChange:" + WebRTCTool.getStrICEConnectionState(iceConnectionState));
                    } else if (WebRTCTool.mState == 100) {
                        WebRTCTool.logError("已接通发现ICE状态异常， 开始挂断处理 onIceConnectionChange:" + WebRTCTool.getStrICEConnectionState(iceConnectionState));
                        onDisconnected("连接断开", WebRTCTool.mSessionId);
                        disconnect(false, "");
                    }
                });
            }
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {// peerconncetion 添加额外
            super.onAddStream(mediaStream);
            WebRTCTool.logInfo("onAddStream");
            // In video-call mode no remote renderer is created here.
            if (mVideoCallEnabled) {
                return;
            }
            // 设置主收屏
            try {
                if(mediaStream.videoTracks.size() == 0) {
                    WebRTCTool.logError("mediaStream.videoTracks.size() == 0");
                    return;
                }
                // Only the first remote video track is rendered.
                VideoTrack remoteVideoTrack = mediaStream.videoTracks.get(0);
                if (remoteVideoTrack == null) {
                    WebRTCTool.logError("remoteVideoTrack == null");
                    return;
                }
                mMainHandler.post(()->{
                    try {
                        // The renderer is created once on the main thread, initialized with the
                        // shared EGL context, filled to the parent's size and added to it. Later
                        // streams reuse it.
                        if (mRemoteSurfaceViewRenderer == null) {
                            // 创建播放视图
                            mRemoteSurfaceViewRenderer = new SurfaceViewRenderer(mRemoteViewParent.getContext());
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            mRemoteSurfaceViewRenderer.setLayoutParams(lp);
                            mRemoteSurfaceViewRenderer.init(mEglBaseContext, null);
                            mRemoteViewParent.addView(mRemoteSurfaceViewRenderer);
                        }
                        if (mRemoteSurfaceViewRenderer != null) {
                            remoteVideoTrack.addSink(mRemoteSurfaceViewRenderer);
                        }
                    } catch (Exception e) {
                        WebRTCTool.logError( "onAddStream 回调报错", e);
                    }
                });
            } catch (Exception e) {
                WebRTCTool.logError("onAddStream" , e);
            }
        }
    };

    /**
     * Returns the first camera whose facing matches isFront, without falling back to the other
     * side. It records in CAMERA_STATUS whether one was found. The false argument makes Camera1
     * deliver byte-buffer frames rather than textures.
     */
    public VideoCapturer createCameraCapturer(boolean isFront){
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        final String[] deviceNames = enumerator.getDeviceNames();

        if (deviceNames.length == 0) {
            Log.w(TAG, "获取Camera列表为空");
            SharedPreferencesUtil.saveBoolean("CAMERA_STATUS", false);
            return null;
        }
        for (String deviceName : deviceNames) {
            if (isFront ? enumerator.isFrontFacing(deviceName) : enumerator.isBackFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if(videoCapturer != null) {
                    SharedPreferencesUtil.saveBoolean("CAMERA_STATUS", true);
                    return videoCapturer;
                }
            }
        }
        SharedPreferencesUtil.saveBoolean("CAMERA_STATUS", false);
        return null;
    }

    // WebRTC 状态改变回调
    public void changeWebRTCState(final IWebRTCClientListener.WebRTCConnectionState state, final String sessionId) {
        mMainHandler.post(() -> {
            for (IWebRTCClientListener listener : mListeners) {
                listener.onStateChanged(state, sessionId);
            }
        });

    }

    public void onDisconnected(final String data, final String sessionId) {
        mMainHandler.post(() -> {
            for (IWebRTCClientListener listener : mListeners) {
                listener.onDisconnected(data, sessionId);
            }
        });
    }

    public void onHangupCompleted() {
        mMainHandler.post(() -> {
            for (IWebRTCClientListener listener : mListeners) {
                listener.onHangupCompleted();
            }
        });
    }

    /**
     * Empties every cached list and then the map itself.
     */
    public void clearCadicateCache(Map<String, LinkedList<IceCandidate>> caches) {
        for (String key: caches.keySet()) {
            List<IceCandidate> cache = caches.get(key);
            if (cache != null) {
                cache.clear();
            }
        }
        caches.clear();
    }

    /**
     * Lenient check: a missing id on either side passes, and only two different non-empty ids are
     * rejected. Example: current "s1" and incoming "s2" gives false; incoming "" gives true.
     */
    public boolean checkSessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            WebRTCTool.logError( "对方没有会话id字段");
            return true;
        }
        if (TextUtils.isEmpty(WebRTCTool.mSessionId)) {
            WebRTCTool.logError( "当前会话发起者没有会话id字段");
            return true;
        }
        if (!sessionId.equals(WebRTCTool.mSessionId)) {
            WebRTCTool.logError( "会话id不一致:sessionId=" + sessionId);
            return false;
        }
        return true;
    }

    // 判断是呼叫过来的 sendId
    public boolean checkTargetId(String sendId) {
        if (TextUtils.isEmpty(WebRTCTool.mRecvId) || !WebRTCTool.mRecvId.equals(sendId)) {

            WebRTCTool.logError( "发送者id不一致:id=" + sendId);
            return false;
        }
        return true;
    }

    /**
     * Handles signaling on the main thread and hands work to the service thread through the on*
     * methods. Offers are handled before the session and sender filters because no call exists yet
     * for them to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivceWebRTCMessage(WebRTCMessageEvent event) {
        if (event.getMsg().contains("login_reply")) {
            return;
        }
        if (!event.getError().isEmpty()) {
            if ("Invalid receive conn: missing receive conn".equals(event.getError())) {
                Log.w(TAG, "onReceivceWebRTCMessage: 错误消息为 Invalid receive conn: missing receive conn");
                // This server error is treated as the peer being unreachable: the call is released
                // without notifying anyone and listeners get USER_NOT_EXIST.
                disconnect(false, "");
                changeWebRTCState(IWebRTCClientListener.WebRTCConnectionState.USER_NOT_EXIST, WebRTCTool.mSessionId);
            } else {
                WebRTCTool.logError( "onReceivceWebRTCMessage error :" + event.getError());
            }
            return;
        }
        JSONObject payLoad = null;
        JSONObject payJson = null;
        try {
            payLoad = JSON.parseObject(event.getMsg());
            payJson = payLoad.getJSONObject("msg");
            String type = payJson.getString("type");
            String receive_sendid = payLoad.getString("sendid");
            String receive_sessionid = payLoad.containsKey("sessionid") ? payLoad.getString("sessionid") : "";
            // sendid is required, since it is both the sender check and the fallback cache key.
            if (!payLoad.containsKey("sendid")) {
                WebRTCTool.logError( "no sendid:" + event.getMsg());
                return;
            }
            if ("offer".equals(type)) {
                onOfferReceive(receive_sendid, receive_sessionid, payJson.getString("sdp"));
            }
            if (!checkSessionId(receive_sessionid)) {
                WebRTCTool.logError( "!checkSessionId 过滤消息:" + event.getMsg());
                return;
            }
            if (!checkTargetId(receive_sendid)) {
                WebRTCTool.logInfo( "!checkTargetId 过滤消息:" + event.getMsg());
                return;
            }
            // Same key rule that answer's drain relies on: the session id when present, otherwise
            // the sender id.
            String sessionId = !TextUtils.isEmpty(receive_sessionid) ? receive_sessionid : receive_sendid;
            if ("answer".equals(type)) {
                onAnswerReceived(sessionId, payJson.getString("sdp"));
            }else if ("candidate".equals(type)) {
                // Maps "id" to sdpMid, "label" to sdpMLineIndex and "candidate" to the candidate
                // SDP line.
                onIceCandidateReceived(sessionId, payJson.getString("id"), payJson.getIntValue("label"), payJson.getString("candidate"));
            }else if ("close".equals(type)) {
                // A close from the peer is not echoed back. The optional "info" text is passed to
                // listeners as the reason.
                String error = payJson.containsKey("info") ? payJson.getString("info") : "";
                WebRTCTool.logInfo( "收到close消息:" + event.getMsg());
                disconnect(false, "");
                onDisconnected(error, receive_sessionid);
            }else if ("offer_refuse".equals(type)) {
                WebRTCTool.logInfo( "收到refuse消息:" + event.getMsg());
                disconnect(false, "");
                changeWebRTCState(IWebRTCClientListener.WebRTCConnectionState.REFUSECALL, receive_sessionid);
            }
        } catch (Exception e) {
            WebRTCTool.logError( "onReceivceWebRTCMessage error", e);
        } finally {
            // Runs even after early returns or parse errors.
            if (payJson != null) {
                payJson.clear();
            }
            if (payLoad != null) {
                payLoad.clear();
            }
        }
    }

    // 同步释放
    public void syncReleasePeerconnection() {
        WebRTCTool.mState = 0;
        WebRTCTool.mRecvId = "";
        WebRTCTool.mSessionId = "";
        mStrReceiveOffer = null;
        clearCadicateCache(mMapIceCandidate);
        WebRTCTool.logInfo( "disconnect 开始释放 peerconnection 以及各种参数RecvId, SessionId, IceCandidateCache");
        if (peerConnection == null) {
            WebRTCTool.logInfo( "disconnect return if peerConnection == null");
            onHangupCompleted();
            return;
        }
        if (peerConnection != null) {
            // The connection is disposed before the capturer, sources and factory that feed it.
            peerConnection.dispose();
            peerConnection = null;
        }
        WebRTCTool.logInfo( "disconnect 1");
        if (mVideoCapturer != null) {
            try {
                // stopCapture can throw, for example when interrupted, so it is caught and the
                // capturer is still disposed.
                mVideoCapturer.stopCapture(); // 关闭摄像头采集
            } catch (Exception e) {
                WebRTCTool.logError("stopCapture:", e);
            }

            mVideoCapturer.dispose();
            mVideoCapturer = null;
        }
        WebRTCTool.logInfo( "disconnect 2");
        if (mLocalVideoSource != null) {
            mLocalVideoSource.dispose();
            mLocalVideoSource = null;
        }
        WebRTCTool.logInfo( "disconnect 3");
        if (mLocalAudioSource != null) {
            mLocalAudioSource.dispose();
            mLocalAudioSource = null;
        }
        WebRTCTool.logInfo( "disconnect 4");
        // The factory is disposed only after the sources it created.
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        WebRTCTool.logInfo( "disconnect 5");
        // The capture-thread helper goes last, after the capturer initialized with it has been
        // stopped and disposed.
        if(mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }
        WebRTCTool.logInfo( "disconnect 释放结束 peerconnection");
        onHangupCompleted();
    }

}
