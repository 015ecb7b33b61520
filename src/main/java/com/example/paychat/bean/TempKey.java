/*
 * Holds a temporary credential set: start and expiry times, a session token, and a secret id and
 * key. Four of the getters turn a null field into an empty string and store it, so callers never
 * see null from them. getStartTime returns its field as it is.
 */
package com.example.paychat.bean;

public class TempKey {

    private String expiredTime;
    private String sessionToken;
    private String startTime;
    private String tmpSecretId;
    private String tmpSecretKey;

    public String getExpiredTime() {
        // The replacement is written back to the field, so after this call toString also shows
        // expiredTime='' instead of null.
        if (expiredTime == null)
            expiredTime = "";
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getSessionToken() {
        if (sessionToken == null)
            sessionToken = "";
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTmpSecretId() {
        if (tmpSecretId == null)
            tmpSecretId = "";
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        if (tmpSecretKey == null)
            tmpSecretKey = "";
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    @Override
    public String toString() {
        // Reads fields directly, so a null field whose getter has not yet run prints as null.
        return "TempKey{" +
                "expiredTime='" + expiredTime + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", startTime='" + startTime + '\'' +
                ", tmpSecretId='" + tmpSecretId + '\'' +
                ", tmpSecretKey='" + tmpSecretKey + '\'' +
                '}';
    }
}
