/*
 * Immutable value that pairs an int status code with a message object of any type. Two instances
 * are equal when their codes match and their messages pass Intrinsics.d, and hashCode combines
 * both fields.
 */
package app.survey.task;

import v8.Intrinsics;

/**
 * 本地提交的响应数据：状态码与消息内容
 *
 */
public final class SubmitLocalResponse {
    public final int code;

    /**
     * 返回的消息内容，可为任意结构
     */
    public final Object msg;

    public SubmitLocalResponse(int code, Object msg) {
        Intrinsics.h(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubmitLocalResponse)) {
            return false;
        } else {
            SubmitLocalResponse that = (SubmitLocalResponse) other;
            if (this.code != that.code) {
                return false;
            } else if (!Intrinsics.d(this.msg, that.msg)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int codeHash = Integer.hashCode(this.code);
        // Example: code 1 and a msg whose hash is 7 give 1 * 31 + 7 = 38.
        return codeHash * 31 + this.msg.hashCode();
    }

    public String toString() {
        return "SubmitLocalResponse(code=" + this.code + ", msg=" + this.msg + ')';
    }
}
