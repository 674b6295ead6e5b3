package com.dalverio.stub.server;

/**
 * Part of the stand-in for the app's backend server.
 *
 * A group of endpoints (one class per area: LoginRoutes, TaskRoutes...). To add one, write a
 * class that implements this, register its paths in register(), and list it in
 * StubServer.routeGroups().
 */
public interface Routes {
    void register(Router router);
}
