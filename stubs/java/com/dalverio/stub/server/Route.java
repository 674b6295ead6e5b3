package com.dalverio.stub.server;

/**
 * Part of the stand-in for the app's backend server.
 *
 * One endpoint. It runs while the server holds the store's lock, so it may read and change
 * stored records freely; it answers with a Reply or throws Fail.
 */
@FunctionalInterface
public interface Route {
    Reply handle(Exchange ex) throws Exception;
}
