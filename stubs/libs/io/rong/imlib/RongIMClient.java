// Stand-in for RongCloud IMLib (io.rong.imlib): holds the error codes a send can report (the
// in-memory stand-in never fails, so there are none).
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
    }
}
