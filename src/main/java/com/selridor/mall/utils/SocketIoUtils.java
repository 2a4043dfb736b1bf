/*
 * Keeps a single process-wide socket.io connection and routes its events to one listener. Call
 * setSocketCallbackListener before connect, because each handler calls the listener with no null
 * check. sendMsg is ignored while no socket has been built, and onDestory removes every handler,
 * disconnects and drops the shared instance.
 */
package com.selridor.mall.utils;

import android.util.Log;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

/**
 * The one connection to the room's chat server (socket.io). The listener hears it on the socket's
 * thread: connect, disconnect, the transport handshake and each "broadcast".
 */
public class SocketIoUtils {

    private static SocketIoUtils mInstance;
    private Socket mSocket;
    private SocketCallbackListener mListener;

    /**
     * Synchronized so two threads cannot each build an instance; the object lives on until
     * onDestory clears the static field.
     */
    public static synchronized SocketIoUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SocketIoUtils();
        }
        return mInstance;
    }

    public SocketIoUtils setSocketCallbackListener(SocketCallbackListener listener) {
        mListener = listener;
        return this;
    }

    public void connect(String url) {
        try {
            // A malformed url is only logged: no handler is attached, nothing connects and the
            // listener hears nothing.
            mSocket = IO.socket(url);
        } catch (URISyntaxException e) {
            Log.e("SocketIoUtils", "bad url " + url);
            return;
        }
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mListener.onConnect(args);
            }
        });
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mListener.onDisConnect(args);
            }
        });
        // Registered on the Manager rather than the socket, so it fires when the transport opens,
        // ahead of the socket's own connect event.
        mSocket.io().on(Manager.EVENT_OPEN, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mListener.onHandShakeListener(args);
            }
        });
        mSocket.on("broadcast", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                mListener.onBroadCastingListener(args);
            }
        });
        // All handlers are attached before connecting, so no early event is missed.
        mSocket.connect();
    }

    public void sendMsg(String event, String payload) {
        if (mSocket != null) {
            mSocket.emit(event, payload);
        }
    }

    /**
     * Leaves the server; the next getInstance starts a new connection.
     */
    public void onDestory() {
        if (mSocket != null) {
            mSocket.off();
            mSocket.io().off();
            mSocket.disconnect();
        }
        mInstance = null;
    }
}
