package com.dalverio.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend servers, which are not available: a small HTTP server on the
 * loopback address that serves the endpoints of the app's Retrofit interfaces (api/*,
 * app/api/*Api*, app/api/MainApiService, app/api2/ApiService) from a state seeded by
 * stubs/data/seed.json. The app reaches it through its "url_setting" preferences
 * (base/video URLs, read by app.api.ApiManager.getServerUrl) set to baseUrl().
 *
 * Run by hand: java -cp target/classes:gson.jar com.dalverio.stub.server.StubServer [port]
 */
public final class StubServer {
    private static StubServer instance;

    private final HttpServer http;
    private final WebSocketHub sockets;
    private final Store store;
    private final Router router = new Router();
    private final ExecutorService executor;
    /** Set while the phone's network is down (the tests' host sets it): its requests get no answer, the connection closes. */
    public volatile boolean phoneOffline;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.sockets = new WebSocketHub(port, http.getAddress().getPort(), store);
        for (Routes group : routeGroups(store)) {
            group.register(router);
            if (group instanceof WebSocketHub.Handler) {
                sockets.addHandler((WebSocketHub.Handler) group);
            }
        }
        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Every route group; a new area adds its class here. */
    private static List<Routes> routeGroups(Store store) {
        return Arrays.asList(
                new SystemRoutes(store),
                new LoginRoutes(store),
                new UserRoutes(store),
                new TaskRoutes(store),
                new PreviewRoutes(store),
                new RankingRoutes(store),
                new RemoteRoutes(store),
                new OfflineRoutes(store),
                new SurveyRoutes(store),
                new PictureRoutes(store),
                new AiRoutes(store),
                new FireRoutes(store),
                new WarnRoutes(store),
                new ReportRoutes(store),
                new TaskedRoutes(store),
                new VerifyRoutes(store),
                new TopoRoutes(store),
                new PlaceRoutes(store),
                new LedgerRoutes(store),
                new InsuranceRoutes(store),
                new MonitorRoutes(store),
                new PatrolRoutes(store),
                new ShareRoutes(store),
                new AssistRoutes(store),
                new AccountRoutes(store),
                new EarTagRoutes(store),
                new AgriRoutes(store),
                new HelpRoutes(store),
                new MixRoutes(store),
                new VideoRoutes(store),
                new TaskDetailRoutes(store));
    }

    /**
     * Starts the server on the port (0: any free port) and returns it. Once per JVM: a later call
     * returns the running server whatever port it names.
     */
    public static synchronized StubServer start(int port) {
        if (instance == null) {
            try {
                StubServer s = new StubServer(port, Store.load());
                s.http.start();
                s.sockets.start();
                instance = s;
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot listen on port " + port + ": " + e, e);
            }
        }
        return instance;
    }

    public int port() {
        return sockets.port();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's base and video URL settings. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The websocket users are connected to (the app's "socket" URL). */
    public WebSocketHub sockets() {
        return sockets;
    }

    private void serve(HttpExchange http) throws IOException {
        if (phoneOffline) {
            http.close();
            return;
        }
        Reply reply;
        try {
            Exchange ex = new Exchange(http, this);
            Map<String, Route> byMethod = router.find(ex.path());
            Route route = byMethod == null ? null : byMethod.get(ex.method());
            if (byMethod == null && ex.method().equals("GET") && ex.path().startsWith("file/")) {
                synchronized (store) {
                    reply = PictureRoutes.file(store, ex.path().substring("file/".length()));
                }
            } else if (byMethod == null) {
                reply = Reply.status(404, Reply.NOT_FOUND, "接口不存在: " + ex.path());
            } else if (route == null) {
                reply = Reply.status(405, "405", "不支持的请求方法: " + ex.method());
            } else {
                synchronized (store) {
                    reply = route.handle(ex);
                }
            }
        } catch (Fail f) {
            reply = Reply.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, Reply.FAIL, "系统异常: " + e);
        }
        byte[] bytes = reply.file != null ? reply.file : Json.GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", reply.contentType);
        http.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on the port given as the first argument (default 8089) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        System.out.println("stub server at " + s.baseUrl() + " (" + s.router.size() + " routes, seed "
                + Store.seedFile() + ")");
        new CountDownLatch(1).await();
    }
}
