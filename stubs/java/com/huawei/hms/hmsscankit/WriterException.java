/*
 * Stand-in for HMS Scan Kit's WriterException (com.huawei.hms:scan, served only from Huawei's
 * repository): a code picture could not be built.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
