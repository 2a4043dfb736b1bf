package com.selridor.mall.ui.bean;

/**
 * The chat-server and stream part of a room: where to connect, who to join as, what to play.
 */
public class LiveRoomBean {

    /**
     * Who to join as: the uid, nickname and stream the client sends once the socket connects.
     */
    private SocketHandleBean socket_handle;
    private String socket_url;
    private PullBean pull;
    private String stream;

    public SocketHandleBean getSocket_handle() {
        return socket_handle;
    }

    public void setSocket_handle(SocketHandleBean socket_handle) {
        this.socket_handle = socket_handle;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public void setSocket_url(String socket_url) {
        this.socket_url = socket_url;
    }

    public PullBean getPull() {
        return pull;
    }

    public void setPull(PullBean pull) {
        this.pull = pull;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    /**
     * Where the stream is played from.
     */
    public static class PullBean {

        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
