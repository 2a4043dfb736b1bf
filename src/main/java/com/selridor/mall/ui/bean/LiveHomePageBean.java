/*
 * A serializable holder for a live room's anchor and room data, so it can travel in an Intent
 * extra or a Bundle. user_id, is_like and is_follow are ints, while the counts nums and follow_num
 * and the money stay strings as read.
 */
package com.selridor.mall.ui.bean;

import java.io.Serializable;

/**
 * A live room's anchor and room, as the room entry answers it or the page hands it to the broadcast.
 */
public class LiveHomePageBean implements Serializable {

    /**
     * Defaults to 0 when nothing sets it.
     */
    private int user_id;
    private String stream;
    private String avatar;
    private String nickname;
    private String title;
    private String nums;
    /**
     * Both flags are plain ints, and the values they take are not fixed here.
     */
    private int is_like;
    private int is_follow;
    private String lives_money;
    /**
     * Serializing this bean also serializes socket_handle, so SocketHandleBean must be
     * Serializable, or writing a non-null one throws NotSerializableException.
     */
    private SocketHandleBean socket_handle;
    private String socket_url;
    private String rtmp;
    private String lives_head_img;
    private String lives_user_name;
    private String lives_autograph;
    private String content;
    private String follow_num;
    /**
     * Starts as an empty array, so callers can loop over the labels without a null check when
     * nothing replaces it.
     */
    private String[] labels = new String[0];

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getLives_money() {
        return lives_money;
    }

    public void setLives_money(String lives_money) {
        this.lives_money = lives_money;
    }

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

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public String getLives_head_img() {
        return lives_head_img;
    }

    public void setLives_head_img(String lives_head_img) {
        this.lives_head_img = lives_head_img;
    }

    public String getLives_user_name() {
        return lives_user_name;
    }

    public void setLives_user_name(String lives_user_name) {
        this.lives_user_name = lives_user_name;
    }

    public String getLives_autograph() {
        return lives_autograph;
    }

    public void setLives_autograph(String lives_autograph) {
        this.lives_autograph = lives_autograph;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    /**
     * Returns the array itself, so changes a caller makes to its elements change this bean.
     */
    public String[] getLabels() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }
}
