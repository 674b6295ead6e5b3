/*
 * One flag for all devices: the latest connect or disconnect event sets it, whichever device sent
 * it.
 */
package request;

import app.annotation.ComponentClass;

/**
 * Whether a device link is up; GattCallbackRequest sets it on connect and clears it on
 * disconnect.
 */
@ComponentClass(ConnectionStateRequest.class)
public class ConnectionStateRequest {
    public boolean connected;
}
