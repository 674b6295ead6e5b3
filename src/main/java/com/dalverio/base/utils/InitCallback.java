/*
 * Finishes BLE setup once BleHelper.init's location permission request returns its grant flag. On
 * a grant it fills the shared BleConfig, stores the application context and adapter in BleManager
 * and routes bleOperations through a reflection proxy. It then builds one instance per request
 * class from its ComponentClass annotation, wires them into BleRequestImpl and registers a
 * Bluetooth state receiver. Success posts code 6 and returns early. After a grant, the 2001, 2007
 * and 2005 failures share one post of code 5, an unknown application throws, and a denial posts
 * code 7.
 */
package com.dalverio.base.utils;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import app.annotation.ComponentClass;
import ble.BleConfig;
import ble.BleLog;
import ble.BleManager;
import bluetooth.BluetoothStateMonitor;
import bluetooth.ChangeCallback;
import bluetooth.callback.CharacteristicCallback;
import bluetooth.callback.CharacteristicNotifyCallback;
import bluetooth.callback.DescriptorCallback;
import bluetooth.callback.GattCallback;
import bluetooth.callback.MtuCallback;
import bluetooth.callback.RssiCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import app.error.runtime.UncausedException;
import util.MainHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ble.connect.BleOperations;
import ble.connect.BleScannerImpl;
import ble.connect.ReflectionProxyHandler;
import app.helper.AppHelper;
import request.CharacteristicChangeRequest;
import request.CharacteristicRequest;
import request.ConnectionStateRequest;
import request.DescriptorRequest;
import request.GattCallbackRequest;
import request.MtuRequest;
import request.NotifyRequest;
import request.RssiRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.UUID;

public final class InitCallback extends Lambda implements Function1 {

    public final Function1<? super Boolean, Unit> callback;

    @Override
    public Object invoke(Object value) {
        final Boolean granted = (Boolean) value;
        // The value must be a non-null Boolean, because unboxing it in the if would otherwise
        // throw.
        if (granted) {
            // 蓝牙配置
            final BleConfig config = BleManager.getConfig();
            config.logEnabled = true;
            config.logTag = "CalnoVexBle";
            // scanTimeout and connectTimeout get the same value, 10000; BleHelper.scanDevices
            // later passes connectTimeout to startScan.
            config.scanTimeout = 10 * 1000L;
            config.retryCount = 2;
            config.autoConnect = true;
            config.writeTimeout = 1;
            config.connectTimeout = 10 * 1000L;
            config.connectByScan = true;
            // An empty ScanFilter sets no criteria, so every advertiser reaches ScanCallback,
            // which filters by name.
            config.scanFilter = new ScanFilter.Builder().build();
            // Service ffe0 and characteristic ffe1 are stored in the shared config.
            config.uuidService = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
            config.uuidCharacteristic = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

            final Application application = Utils.getApp();
            // This re-reads the same shared config; below it is written back to BleManager.config
            // unless it is null, in which case getConfig() is read again.
            final BleConfig config1 = BleManager.getConfig();

            final int resultCode;
            final BleManager bleManager = BleManager.getInstance();
            // A null application throws instead of posting a code, so the caller's callback never
            // runs on this path.
            if (application == null) {
                throw new UncausedException("context is null");
            } else if (bleManager.appContext != null) {
                BleLog.info("Ble", "Ble is Initialized!");
                // An appContext that is already set counts as a failure: 2001 is logged and code 5
                // is posted.
                resultCode = 2001;
            } else {
                bleManager.appContext = application;
                // Context and adapter are stored before the checks, so after a missing adapter
                // (2007) or a failed initialize (2005) appContext stays set, and later
                // BleHelper.init calls take its early code-0 path.
                bleManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bleManager.bluetoothAdapter == null) {
                    BleLog.info("Ble", "bluetoothAdapter is not available!");
                    resultCode = 2007;
                } else if (bleManager.initialize(application)) {
                    BleManager.config = config1 == null ? BleManager.getConfig() : config1;
                    final BleConfig bleConfig = BleManager.config;
                    BleLog.logEnabled = bleConfig.logEnabled;
                    if (!TextUtils.isEmpty(bleConfig.logTag)) {
                        BleLog.tag = bleConfig.logTag;
                    }

                    // 绑定请求代理
                    final ReflectionProxyHandler requestProxy = new ReflectionProxyHandler();
                    requestProxy.target = new BleScannerImpl<>();
                    BleLog.debug("RequestProxy", "bindProxy: Binding agent successfully");
                    // Each of the eight request types is checked for a ComponentClass annotation
                    // that names its implementation.
                    final Class[] requestClasses = {CharacteristicRequest.class, DescriptorRequest.class, NotifyRequest.class,
                            MtuRequest.class, RssiRequest.class, ConnectionStateRequest.class, GattCallbackRequest.class,
                            CharacteristicChangeRequest.class};
                    // 按注解实例化各请求的实现
                    AppHelper.instanceCache = new HashMap<>();
                    for (int i = 0; i < 8; i++) {
                        final Class requestClass = requestClasses[i];
                        if (requestClass.isAnnotationPresent(ComponentClass.class)) {
                            for (Annotation annotation : requestClass.getDeclaredAnnotations()) {
                                if (annotation instanceof ComponentClass) {
                                    try {
                                        // One instance of the annotation's class is made through
                                        // its no-argument constructor and keyed by the request
                                        // class; instantiation errors are printed and leave that
                                        // type without an entry.
                                        AppHelper.instanceCache.put(requestClass, ((ComponentClass) annotation).value().newInstance());
                                    } catch (InstantiationException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // The proxy implements every interface of BleScannerImpl; the cast needs
                    // BleOperations to be one of them, otherwise a ClassCastException is thrown.
                    bleManager.bleOperations = (BleOperations) Proxy.newProxyInstance(BleScannerImpl.class.getClassLoader(),
                            BleScannerImpl.class.getInterfaces(), requestProxy);

                    final BleRequestImpl bleRequest = BleRequestImpl.getInstance();
                    bleManager.bleRequest = bleRequest;
                    // Each slot is cast to its callback interface, so each annotated
                    // implementation must implement the matching one.
                    bleRequest.characteristicCallback = (CharacteristicCallback) AppHelper.getOrCreate(CharacteristicRequest.class);
                    bleRequest.notifyCallback = (CharacteristicNotifyCallback) AppHelper.getOrCreate(NotifyRequest.class);
                    bleRequest.descriptorCallback = (DescriptorCallback) AppHelper.getOrCreate(DescriptorRequest.class);
                    bleRequest.mtuCallback = (MtuCallback) AppHelper.getOrCreate(MtuRequest.class);
                    bleRequest.rssiCallback = (RssiCallback) AppHelper.getOrCreate(RssiRequest.class);
                    bleRequest.gattCallback = (GattCallback) AppHelper.getOrCreate(GattCallbackRequest.class);
                    bleRequest.changeCallback = (ChangeCallback) AppHelper.getOrCreate(CharacteristicChangeRequest.class);
                    bleRequest.context = application;
                    bleRequest.options = BleManager.getConfig();
                    bleRequest.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // The receiver for adapter STATE_CHANGED broadcasts is registered only while
                    // stateMonitor is null; ReleaseTask unregisters it and resets the field so the
                    // next init registers again.
                    if (bleManager.stateMonitor == null) {
                        final BluetoothStateMonitor bluetoothStateMonitor = new BluetoothStateMonitor(bleManager.appContext);
                        bleManager.stateMonitor = bluetoothStateMonitor;
                        bluetoothStateMonitor.receiver = new BluetoothStateMonitor.StateReceiver(bluetoothStateMonitor);
                        final IntentFilter filter = new IntentFilter();
                        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                        bluetoothStateMonitor.context.registerReceiver(bluetoothStateMonitor.receiver, filter);
                    }

                    BleLog.debug("Ble", "Ble init success");
                    MainHandler.post(new CallbackResultRunnable(callback, 6));
                    BleLog.info("", "Ble 初始化成功");
                    // Returning here skips the shared failure post below.
                    return Unit.INSTANCE;
                } else {
                    BleLog.info("Ble", "not support ble!");
                    resultCode = 2005;
                }
            }

            // Reached for 2001, 2007 and 2005; only the log records which one.
            MainHandler.post(new CallbackResultRunnable(callback, 5));
            BleLog.info("", "Ble 初始化失败 errorCode = " + resultCode);
        } else {
            BleLog.info("", "Ble 定位权限获取失败");
            // Code 7 marks a denied permission, and BleManager is left unchanged.
            MainHandler.post(new CallbackResultRunnable(callback, 7));
        }
        return Unit.INSTANCE;
    }

    public InitCallback(Function1<? super Boolean, Unit> callback) {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
        this.callback = callback;
    }
}
