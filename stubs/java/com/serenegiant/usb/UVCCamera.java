/*
 * Stand-in for UVCCamera (com.serenegiant:UVCCamera, not served by Maven Central): the USB camera
 * driver. The app imports it but calls nothing on it; no USB camera is driven here.
 */
package com.serenegiant.usb;

public class UVCCamera {
}
