// Stand-in for RongCloud IMLib (io.rong.imlib): the error codes a call can report, and the callback
// of connecting with a token (the in-memory stand-in refuses only an empty token).
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        RC_CONN_USER_OR_PASSWD_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String token);

        public abstract void onError(ErrorCode errorCode);
    }
}
