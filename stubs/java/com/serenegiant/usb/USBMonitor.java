/*
 * Stand-in for USBMonitor (com.serenegiant:UVCCamera, not served by Maven Central): watches the
 * phone's USB port for cameras. It hears the system's attach and detach broadcasts and the devices
 * already attached when registered; a requested device connects when the phone's USB manager has
 * granted it (the library asks the user through the system dialog, which answers the same way).
 */
package com.serenegiant.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public final class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    /** An opened connection to one device. */
    public static final class UsbControlBlock {
        private final UsbDevice device;

        UsbControlBlock(UsbDevice device) {
            this.device = device;
        }

        public UsbDevice getDevice() {
            return device;
        }
    }

    private final Context context;
    private final OnDeviceConnectListener listener;
    private final UsbManager usbManager;
    private UsbControlBlock connected;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                listener.onAttach(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                UsbControlBlock block = connected;
                if (block != null && block.getDevice().equals(device)) {
                    connected = null;
                    listener.onDisconnect(device, block);
                }
                listener.onDettach(device);
            }
        }
    };

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    public synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(receiver, filter);
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                listener.onAttach(device);
            }
        }
    }

    public synchronized void unregister() {
        if (!registered) {
            return;
        }
        registered = false;
        context.unregisterReceiver(receiver);
    }

    /** Connects the device when permission is granted; tells onCancel when it is refused. */
    public synchronized boolean requestPermission(UsbDevice device) {
        // Unlike the library, this connects whether or not register has run, where the library
        // answers onCancel and true while unregistered, and onConnect is called on the caller's
        // thread rather than from the library's handler.
        if (device == null || usbManager == null || !usbManager.hasPermission(device)) {
            listener.onCancel(device);
            return true;
        }
        connected = new UsbControlBlock(device);
        listener.onConnect(device, connected, true);
        return false;
    }

    public void destroy() {
        unregister();
        // Dropped without onDisconnect, whereas the library's destroy closes each open block, and
        // that close reports onDisconnect.
        connected = null;
    }
}
