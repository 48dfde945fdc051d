/*
 * Wraps a generic websocket manager as the WebRTC signaling channel and acts as that manager's
 * listener. The constructor creates and initializes the manager, and setBaseHost, setMachineCode
 * and setSendId configure it; start then registers this object and starts the connection. The
 * callbacks build the login handshake from the send id, recognize login replies and pong replies,
 * and delegate pings to WebRTCMessageHelper. Every other text frame is parsed with Gson into a
 * WebRTCMessageEvent and posted on the default EventBus. State changes go to at most one wrapper
 * listener, and one shared instance lives in a static field that newInstance sets.
 */
package com.brirolor.meiguanggong.base.zhwebrtc.websocket;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.brirolor.meiguanggong.base.zhwebrtc.webrtc.WebRTCMessageEvent;
import com.brirolor.meiguanggong.base.zhwebrtc.webrtc.WebRTCMessageHelper;
import com.un.libunmtp.websocket.IWebSocketListener;
import com.un.libunmtp.websocket.WebSocketManager;

import org.greenrobot.eventbus.EventBus;

public class WebRTCWebSocketManager implements IWebSocketListener {

    public  static  String TAG="WebRTCWebSocketManager";
    public static final String HAND="login";
    public static final String HAND_ACK="login_reply";
    public Context mContext=null;
    public WebSocketManager mWsManager=null;
    /**
     * Stays null until newInstance runs, so getInstance returns null before then; each later
     * newInstance call replaces it without releasing the previous one.
     */
    public  static  WebRTCWebSocketManager instance;
    public  IWebRTCWebSocketWrapperListener mListener;
    public  static  void newInstance(Context context){
        WebRTCWebSocketManager.instance=new WebRTCWebSocketManager(context);
    }
    public  static  WebRTCWebSocketManager getInstance(){
        return instance;
    }
    /**
     * The underlying manager is created with an empty path and given its url end and log tag
     * before init() is called on it.
     */
    public WebRTCWebSocketManager(Context context){
        mWsManager=null;
        mContext=context;
        String path="";
        mWsManager=new WebSocketManager(context, path);
        mWsManager.setUrlEnd("/ws");
        mWsManager.TAG=TAG;
        mWsManager.init();
    }

    /**
     * The suffix is appended with no separator added, so the host must end with a slash: host
     * "abc/" yields the prefix "abc/ws/xc/server/".
     */
    public void setBaseHost(String host){
        String prifex=host+"ws/xc/server/";
        mWsManager.setWSUrlPrefix(prifex);
    }

    public void setMachineCode(String code){
        mWsManager.setMachineCode(code);
    }
    /**
     * Empty by default; getHandMessage returns null until a non-empty id is set.
     */
    public  String mSendId="";
    public  void setSendId(String sendId){
        this.mSendId=sendId;
    }
    /**
     * Registers this object as the listener before starting, so callbacks raised while the
     * connection starts reach it.
     */
    public void start(){
        mWsManager.registerMessageListener(this);
         mWsManager.start();
    }
    @Override
    public boolean checkHandACKMessage(String msg) {
         if(msg.contains(HAND_ACK)){
             return  true;
         }
        return  false;
    }

    @Override
    public boolean checkPongMessage(String s) {
        if(!TextUtils.isEmpty(s)){
            JSONObject obj=null;
            try{
                obj=JSON.parseObject(s);
                if(obj!=null){
                    if(obj.containsKey("msg")){
                        String msg=obj.getString("msg");
                        obj=JSON.parseObject(msg);
                        if(obj!=null&&obj.containsKey("cmd")){
                            String cmd=obj.getString("cmd");
                            if("pong".equals(cmd)){
                                return  true;
                            }
                        }
                    }

                }


            }catch (Exception e){
                Log.e(TAG,"checkPongMessage error:",e);
            }finally {
                // Clears whichever object obj last held, which is the inner one once the "msg"
                // string has been parsed.
                if(obj!=null){
                    obj.clear();
                    obj=null;
                }
            }
        }

        return  false;
    }

    @Override
    public String getHandMessage() {
        // Builds {"cmd":"login","sendid":<id>} as the handshake text; when no send id is set it
        // returns null.
        if (!TextUtils.isEmpty(mSendId)){
            JSONObject obj=new JSONObject();
            try{
                obj.put("cmd",HAND);
                obj.put("sendid",mSendId);
                Log.i(TAG,"getHandMessage:"+mSendId);
                return  obj.toString();
            }catch (Exception e){
                Log.e(TAG,"getHandMessage:",e);
            }
        }
        Log.i(TAG,"getHandMessage null");
        return  null;
    }

    @Override
    public void OnHEART_BEATEvent() {

    }

    @Override
    public void onWebSocketStateChanged(int i) {
        if(mListener!=null){
            mListener.onWebSocketStateChanged(i);
        }
    }

    @Override
    public void sendPingMessage() {
        WebRTCMessageHelper.sendPING();
    }

    @Override
    public void onWebSocketTextMessage(String msg) {
        if(TextUtils.isEmpty(msg)){
            return;
        }
        try{
            WebRTCMessageEvent e=new Gson().fromJson(msg,WebRTCMessageEvent.class);
            if(e.getMsg().contains(HAND_ACK)){
                return;
            }
            EventBus.getDefault().post(e);
        }catch ( Exception e){
            Log.e(TAG, "onWebSocketTextMessage", e);
        }

    }




    /**
     * True only when the manager reports state value 2; every other value counts as not connected.
     */
    public boolean isConnected(){
       int connectState= mWsManager.getWebSocketConnectionState();

        return connectState == 2;
    }

    /**
     * Holds a single listener, so registering replaces the previous one.
     */
    public void registerMessageListener(IWebRTCWebSocketWrapperListener listener){
        this.mListener=listener;
    }
    public void unregisterMessageListener(){
        this.mListener=null;
    }
    /**
     * Clears the wrapper listener, detaches from the manager and releases it; mWsManager and the
     * static instance still refer to the released objects afterwards.
     */
    public void release(){
        this.mListener=null;
        mWsManager.unregisterMessageListener();
        mWsManager.release();
    }

    public interface IWebRTCWebSocketWrapperListener{
         void onWebSocketStateChanged(int i);

    }

    /**
     * Synchronized on this wrapper, so concurrent callers pass messages to the manager one at a
     * time.
     */
    public  synchronized  void sendWSMessage(String msg){

        if(mWsManager!=null)
            mWsManager.sendTextMessage(msg);
    }




}
