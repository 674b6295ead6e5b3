/*
 * Resolves host names for OkHttp through the platform resolver and, after each successful lookup,
 * queues a log entry of the resulting addresses on AppLogger's executor. The addresses are
 * returned as a list, and failures surface as exceptions from lookup even though its signature
 * declares none.
 */
package com.dalverio.base.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * 使用 InetAddress 解析域名，解析结果另交由后台任务处理
 */
public final class DnsResolver implements okhttp3.Dns {

    @Override
    public List<InetAddress> lookup(String hostname) {
        try {
            v8.e_2.h(hostname, "hostname");
            v8.e_2.h(hostname, "hostname");
            List addressList;
            try {
                // An unresolvable name makes getAllByName throw UnknownHostException, which passes
                // through the outer catch and is rethrown unchanged.
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                v8.e_2.g(addresses, "InetAddress.getAllByName(hostname)");
                v8.e_2.h(addresses, "<this>");
                int count = addresses.length;
                // The array length picks the list form: zero yields Kotlin's empty list, a single
                // address goes through a separate helper, and two or more are converted with
                // ArraysKt.toList.
                switch (count) {
                    case 0:
                        addressList = kotlin.collections.CollectionsKt.emptyList();
                        break;
                    case 1:
                        addressList = com.blankj.utilcode.util.f_2.o(addresses[0]);
                        break;
                    default:
                        addressList = kotlin.collections.ArraysKt.toList(addresses);
                }
            } catch (NullPointerException e) {
                // A NullPointerException from the resolver is reported as an UnknownHostException
                // naming the host, with the original kept as its cause, so callers only need to
                // handle one exception type.
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }

            AppLogger logger = AppLogger.instance;
            v8.e_2.h(addressList, "dns");
            // The resolved addresses are written to the log as DNS entries (type 8).
            final List loggedList = addressList;
            Runnable task = () -> logger.writeLog(8, String.valueOf(loggedList));
            // Submitting to the executor lets lookup return without waiting for the log write;
            // nothing is logged when resolution fails.
            AppLogger.executor.submit(task);
            return addressList;
        } catch (Throwable t) {
            // Every Throwable, checked or not, is rethrown as is through sneakyThrow, so
            // UnknownHostException can leave a method that declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    // 抛出未在接口方法上声明的受检异常（如 UnknownHostException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown unchanged; the method
        // never returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
