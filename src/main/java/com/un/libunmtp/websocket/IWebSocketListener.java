package com.un.libunmtp.websocket;

/**
 * What a WebSocketManager user supplies: the protocol's hand-shake and heartbeat messages, and the
 * receivers of its state changes and text messages.
 */
public interface IWebSocketListener {
    /** Whether a received text is the server's answer to the hand-shake message. */
    boolean checkHandACKMessage(String msg);

    /** Whether a received text is the server's answer to a ping. */
    boolean checkPongMessage(String msg);

    /** The text sent first on every new connection, or null for none. */
    String getHandMessage();

    /** Called on every heartbeat tick. */
    void OnHEART_BEATEvent();

    void onWebSocketStateChanged(int state);

    /** Sends the protocol's ping; called on every heartbeat tick while connected. */
    void sendPingMessage();

    void onWebSocketTextMessage(String msg);
}
