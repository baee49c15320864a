/*
 * Plain data for a user. Every field is public and mutable, and the constructor sets all of them
 * except ext, which starts null.
 */
package com.zj.zjsdk;

public class ZjUser {

    public String uid;
    public String nickname;
    public String avatar;
    public int integral;
    public String deviceid;
    public String ext;

    public ZjUser(String uid, String nickname, String avatar, int integral, String deviceid) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.integral = integral;
        this.deviceid = deviceid;
    }
}
