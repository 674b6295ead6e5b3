/*
 * Routes notification events to the callback held in field a of AppHelper's e_2 instance, the same
 * one CharacteristicRequest tells when notifications are enabled.
 */
package request;

import android.bluetooth.BluetoothGattCharacteristic;

import app.annotation.ComponentClass;
import app.helper.AppHelper;
import bluetooth.GattCharacteristicCallback;
import bluetooth.callback.CharacteristicNotifyCallback;
import model.BleDevice;
import r2.e_2;

/**
 * Hands notified characteristics to the subscribe callback that setNotification stored, and a
 * failed notify status to its failure hook.
 */
@ComponentClass(NotifyRequest.class)
public class NotifyRequest<T extends BleDevice> implements CharacteristicNotifyCallback<T> {

    @Override
    public void onCharacteristicNotified(T device, BluetoothGattCharacteristic characteristic) {
        // Read at each event, so a newly stored callback gets the next frame; with none stored,
        // frames are dropped.
        GattCharacteristicCallback callback = ((e_2) AppHelper.getOrCreate(e_2.class)).a;
        if (callback != null) {
            callback.onCharacteristicChanged(device, characteristic);
        }
    }

    @Override
    public void onCharacteristicNotifyStatus(T device, int status) {
        GattCharacteristicCallback callback = ((e_2) AppHelper.getOrCreate(e_2.class)).a;
        if (callback != null) {
            // The status is passed on unchanged.
            callback.onSubscribeFailed(device, status);
        }
    }
}
