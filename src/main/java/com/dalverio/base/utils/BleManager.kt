/*
 * Fronts the ear-tag reader for screens and Java code, and each step passes its callback straight
 * through to BleHelper. Only read() touches shared state, by installing onEnd as
 * BleHelper.deviceIdsCallback.
 */
package com.dalverio.base.utils

/**
 * The ear-tag reader steps the screens call, in order: startInit, scan, connect, subscribe, then
 * read as often as wanted; reset releases the reader. Each step is done by [BleHelper].
 */
object BleManager {

    @JvmField
    val instance: BleManager = this

    /** Called when a read starts. Set on each successful subscribe. */
    @JvmField
    var onStart: (Unit) -> Any? = {}

    /** Receives the tag numbers read in one read window. Set on each successful subscribe. */
    @JvmField
    var onEnd: (List<String>) -> Any? = {}

    fun startInit(result: (Boolean) -> Any?) {
        BleHelper.INSTANCE.init { result(it) }
    }

    fun scan(scanned: (String) -> Any?) {
        BleHelper.INSTANCE.scanDevices { scanned(it) }
    }

    fun connect(deviceId: String, result: (Boolean) -> Any?) {
        BleHelper.INSTANCE.connectDevice(deviceId) { result(it) }
    }

    fun subscribe(result: (Boolean) -> Any?) {
        BleHelper.INSTANCE.subscribe { result(it) }
    }

    /** Sends the read command; the tags decoded in the following window go to [onEnd]. */
    fun read() {
        // Captured now, so a later subscribe that replaces onEnd does not redirect this read; the
        // next read() installs the new onEnd.
        val end = onEnd
        BleHelper.deviceIdsCallback = { end(it) }
        onStart(Unit)
        // Sent last, after the callback is installed and onStart has run, so tags decoded from the
        // reply already have a receiver.
        BleHelper.INSTANCE.sendHandshake()
    }

    fun reset() {
        BleHelper.INSTANCE.releaseSafely()
    }
}
