package com.selridor.mall.utils;

/**
 * What the chat-server connection reports; every call comes on the socket's own thread.
 */
public interface SocketCallbackListener {

    /**
     * Views may be touched only after posting to the main thread.
     */
    void onConnect(Object... args);

    void onDisConnect(Object... args);

    /**
     * The transport opening; it comes before onConnect and again on each reconnect.
     */
    void onHandShakeListener(Object... args);

    /**
     * A "broadcast" from the server; each argument is one JSON array of message texts.
     */
    void onBroadCastingListener(Object... args);
}
