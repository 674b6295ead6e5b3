/*
 * Listens only on the loopback address and reads each connection's request head, then either
 * completes a websocket handshake itself or forwards the raw bytes both ways to the HttpServer on
 * backendPort. Open sockets are kept by user code, so a newer socket for the same user replaces
 * the older one and closes it. JSON handlers run under the shared lock before any relaying.
 */
package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The server's websocket (the app's "socket" URL, ws://host:port/websocket/{userCode}) and the front door of the
 * stand-in's port: the JDK HttpServer cannot switch a connection to another protocol, so this listens on the
 * server's port, takes a connection that asks for a websocket under /websocket/ itself (RFC 6455 handshake, text
 * frames, ping/pong, close) and passes every other connection through to the HttpServer unchanged.
 *
 * Each socket belongs to the user its path names. A text "ping" or "video" (the app's heartbeat) is answered
 * "pong". A JSON message goes first to the handlers (route classes that implement Handler, e.g. VideoRoutes);
 * one that no handler takes is relayed to the users it names (userId, staffUserId, data.toUserId,
 * data.inviteUserId, data.invitationUserId) other than its sender, as it came.
 */
public final class WebSocketHub {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final String PATH = "/websocket/";

    /** Server logic for some socket messages; true when the message was handled (and is not to be relayed). */
    public interface Handler {
        boolean onSocketMessage(WebSocketHub hub, String from, JsonObject message);
    }

    private final Object lock;
    private final ServerSocket front;
    private final int backendPort;
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private final ExecutorService threads;

    /** lock: the object the handlers run under (the server's store, as its routes do). */
    WebSocketHub(int port, int backendPort, Object lock) throws IOException {
        this.lock = lock;
        this.backendPort = backendPort;
        this.front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        AtomicInteger n = new AtomicInteger();
        this.threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-socket-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
    }

    void addHandler(Handler handler) {
        handlers.add(handler);
    }

    void start() {
        threads.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket s = front.accept();
                    threads.execute(() -> accept(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Whether the user has a socket open. */
    public boolean online(String userCode) {
        return userCode != null && peers.containsKey(userCode);
    }

    /** Sends the message to the user's socket; false when the user has none open. */
    public boolean send(String userCode, JsonObject message) {
        Peer peer = userCode == null ? null : peers.get(userCode);
        if (peer == null) {
            return false;
        }
        return peer.sendText(Json.GSON.toJson(message));
    }

    private void accept(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                socket.close();
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            String[] lines = text.split("\r\n");
            String[] request = lines[0].split(" ");
            String key = header(lines, "sec-websocket-key");
            String upgrade = header(lines, "upgrade");
            // The only checks here are the path, the Sec-WebSocket-Key header and an Upgrade
            // header containing websocket; the method, the Connection header and
            // Sec-WebSocket-Version are not checked, although RFC 6455 requires the server to
            // check them.
            if (request.length >= 2 && request[1].startsWith(PATH) && key != null
                    && upgrade != null && upgrade.toLowerCase(Locale.ROOT).contains("websocket")) {
                socket(socket, in, URLDecoder.decode(request[1].substring(PATH.length()), "UTF-8"), key);
            } else {
                pass(socket, in, head);
            }
        } catch (IOException e) {
            closeQuietly(socket);
        }
    }

    /** Hands the connection to the HttpServer: the head already read, then both ways as they come. */
    private void pass(Socket client, InputStream in, byte[] head) throws IOException {
        Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
        OutputStream toBackend = backend.getOutputStream();
        toBackend.write(head);
        toBackend.flush();
        threads.execute(() -> pump(in, toBackend, client, backend));
        pump(backend.getInputStream(), client.getOutputStream(), client, backend);
    }

    private static void pump(InputStream from, OutputStream to, Socket a, Socket b) {
        byte[] buf = new byte[16384];
        try {
            int n;
            while ((n = from.read(buf)) > 0) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        }
        closeQuietly(a);
        closeQuietly(b);
    }

    private void socket(Socket socket, InputStream in, String userCode, String key) throws IOException {
        OutputStream out = socket.getOutputStream();
        String accept = Base64.getEncoder().encodeToString(sha1(key.trim() + GUID));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Peer peer = new Peer(userCode, socket, out);
        Peer old = peers.put(userCode, peer);
        if (old != null) {
            old.close(1000);
        }
        try {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                boolean fin = (b0 & 0x80) != 0;
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) {
                    byte[] l = readFully(in, 2);
                    len = ((l[0] & 0xFF) << 8) | (l[1] & 0xFF);
                } else if (len == 127) {
                    byte[] l = readFully(in, 8);
                    len = 0;
                    for (byte x : l) {
                        len = (len << 8) | (x & 0xFF);
                    }
                }
                // Unmasked frames from the client are unmasked as usual and read here, whereas RFC
                // 6455 requires the server to close the connection when a client frame is not
                // masked.
                byte[] mask = (b1 & 0x80) != 0 ? readFully(in, 4) : null;
                byte[] payload = readFully(in, (int) len);
                if (mask != null) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                }
                if (opcode == 0x8) {
                    // A Close frame is answered with status 1000 whatever code the client sent,
                    // while RFC 6455 has the responding endpoint typically echo the received
                    // status code.
                    peer.close(1000);
                    break;
                } else if (opcode == 0x9) {
                    peer.frame(0xA, payload);
                } else if (opcode == 0x1 || opcode == 0x0) {
                    message.write(payload);
                    if (fin) {
                        String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                        message.reset();
                        onText(peer, text);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended
        } finally {
            peers.remove(userCode, peer);
            closeQuietly(socket);
        }
    }

    private void onText(Peer from, String text) {
        String t = text.trim();
        if (t.isEmpty() || "ping".equals(t) || "video".equals(t)) {
            from.sendText("pong");
            return;
        }
        JsonObject message;
        try {
            JsonElement e = JsonParser.parseString(t);
            if (!e.isJsonObject()) {
                return;
            }
            message = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        synchronized (lock) {
            for (Handler h : handlers) {
                if (h.onSocketMessage(this, from.userCode, message)) {
                    return;
                }
            }
        }
        relay(from.userCode, message);
    }

    /** Sends the message to each user it names other than its sender; the number it reached. */
    public int relay(String from, JsonObject message) {
        Set<String> to = new LinkedHashSet<>();
        to.add(Json.str(message, "userId", ""));
        to.add(Json.str(message, "staffUserId", ""));
        JsonElement data = message.get("data");
        if (data != null && data.isJsonObject()) {
            JsonObject d = data.getAsJsonObject();
            to.add(Json.str(d, "toUserId", ""));
            to.add(Json.str(d, "inviteUserId", ""));
            to.add(Json.str(d, "invitationUserId", ""));
        }
        to.remove("");
        to.remove(from);
        int reached = 0;
        for (String user : to) {
            if (send(user, message)) {
                reached++;
            }
        }
        return reached;
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int state = 0;
        while (out.size() < 65536) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            out.write(b);
            // \r\n\r\n ends the head
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3))
                    ? state + 1 : (b == '\r' ? 1 : 0);
            if (state == 4) {
                return out.toByteArray();
            }
        }
        return null;
    }

    private static String header(String[] lines, String name) {
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase(name)) {
                return lines[i].substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                throw new IOException("closed");
            }
            off += r;
        }
        return b;
    }

    private static byte[] sha1(String s) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.ISO_8859_1));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** One open socket: frames from the server go out unmasked. */
    private static final class Peer {
        final String userCode;
        final Socket socket;
        final OutputStream out;

        Peer(String userCode, Socket socket, OutputStream out) {
            this.userCode = userCode;
            this.socket = socket;
            this.out = out;
        }

        boolean sendText(String text) {
            return frame(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        synchronized boolean frame(int opcode, byte[] payload) {
            try {
                ByteArrayOutputStream f = new ByteArrayOutputStream();
                f.write(0x80 | opcode);
                if (payload.length < 126) {
                    f.write(payload.length);
                } else if (payload.length < 65536) {
                    f.write(126);
                    f.write(payload.length >>> 8);
                    f.write(payload.length & 0xFF);
                } else {
                    f.write(127);
                    for (int i = 7; i >= 0; i--) {
                        f.write((int) ((long) payload.length >>> (8 * i)) & 0xFF);
                    }
                }
                f.write(payload);
                out.write(f.toByteArray());
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close(int code) {
            frame(0x8, new byte[]{(byte) (code >>> 8), (byte) code});
            closeQuietly(socket);
        }
    }
}
