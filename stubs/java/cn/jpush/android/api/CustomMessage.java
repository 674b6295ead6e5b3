/*
 * Stand-in for JPush's CustomMessage (cn.jiguang.sdk:jpush, not served by Maven Central): a pushed
 * message that is not shown as a notification.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** JSON extras sent with the message. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
