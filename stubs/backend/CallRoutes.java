/*
 * The backend stand-in's part for video calls and push (see Backend.java): the phone-info report
 * (the push client id of the resident's phone) and the WebRTC signalling server, a websocket on
 * Backend.port + 2 (netty) that the app's signalling client (libunmtp WebSocketManager) reaches
 * at ws://<host>:<port+2>/ws/xc/server/<userId>/ws. It speaks the app's signalling protocol:
 *   client -> server  {"cmd":"login","sendid":id} | {"cmd":"ping"}
 *                     | {"cmd":"send","sessionid","sendid","recvid","msg":"<json text>"}
 *                       (msg.type offer/answer with sdp, candidate with label/id/candidate,
 *                        close with info, offer_refuse)
 *   server -> client  {"msg":"<json text>","error":"<text>"}: the login reply
 *                     ({"cmd":"login_reply"}), the pong ({"cmd":"pong"}), a forwarded send
 *                     envelope, or an envelope that could not be delivered with the error
 *                     "Invalid receive conn: missing receive conn".
 * It also plays the door units' side: a send addressed to an online door unit of the house data is
 * answered as the door machine would (answer and a candidate to an offer; a refusal while it is
 * in another call; it ends its call on close), and a door unit can call a resident (ring: its
 * offer, then its candidate).
 */
package backend;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public final class CallRoutes {

    static final String PATH = "/ws/xc/server/";
    static final String MISSING_CONN = "Invalid receive conn: missing receive conn";

    /** A door machine's side of the signalling: the call it is in (peer and session), if any. */
    static final class DoorUnit {
        final String id;
        String peer;
        String session;
        /** Candidates the app sent in the current call. */
        int candidates;

        DoorUnit(String id) {
            this.id = id;
        }
    }

    static final class CallState {
        /** The phone each user reported last (user id -> {cid, manufacturer, model}). */
        final Map<String, Map<String, Object>> phones = new LinkedHashMap<>();
        /** Signalling clients logged in (sendid -> channel). */
        final Map<String, Channel> clients = new LinkedHashMap<>();
        final Map<String, DoorUnit> doors = new LinkedHashMap<>();
    }

    private static CallState call;
    private static Backend.State callOf;

    /** The call state of the running backend (new with each start). */
    static synchronized CallState call() {
        if (callOf != Backend.state) {
            call = new CallState();
            callOf = Backend.state;
        }
        return call;
    }

    static void register() {
        // Phone info (push registration). Body {cid, manufacturer, model} -> true. It takes the
        // place of HomeRoutes' registration of this path and keeps its count of reports too.
        Backend.route("POST", "/encrypt/ws/phoneModelInfo/save", r -> {
            Backend.Account a = r.account();
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("cid", r.str("cid"));
            phone.put("manufacturer", r.str("manufacturer"));
            phone.put("model", r.str("model"));
            call().phones.put(a.userId, phone);
            Backend.log("push client id of " + a.mobile + ": " + r.str("cid"));
            return true;
        });
    }

    /** Whether the house data has a door unit with this id: true online, false offline, null none. */
    static Boolean doorOnline(String id) {
        for (HomeRoutes.Community c : HomeRoutes.home().communities) {
            for (HomeRoutes.Room r : c.rooms) {
                for (HomeRoutes.DoorType t : r.doorTypes) {
                    for (HomeRoutes.Door d : t.doors) {
                        if (d.id.equals(id)) return d.online;
                    }
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ signalling server

    private static EventLoopGroup group;
    private static Channel server;
    /**
     * Guards start and stop. Not CallRoutes' own lock: the event loops take that one for each
     * message, and stop waits for them.
     */
    private static final Object SERVER_LOCK = new Object();

    static void start(int port) throws IOException {
        synchronized (SERVER_LOCK) {
            startServer(port);
        }
    }

    private static void startServer(int port) throws IOException {
        if (server != null) return;
        EventLoopGroup g = new NioEventLoopGroup(2);
        server = bindWebsocket(g, port, PATH, null, SignalHandler::new);
        group = g;
        Backend.log("signalling server on ws://127.0.0.1:" + port + PATH + "<userId>/ws");
    }

    /**
     * Serves a websocket at the path on the loopback port, on the group (shut down if binding
     * fails): the gate, if any, sees each upgrade request first, the handler each message after it.
     */
    static Channel bindWebsocket(EventLoopGroup group, int port, String path, Supplier<ChannelHandler> gate,
                                 Supplier<ChannelHandler> handler) throws IOException {
        ServerBootstrap b = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536));
                        if (gate != null) ch.pipeline().addLast(gate.get());
                        ch.pipeline().addLast(new WebSocketServerProtocolHandler(path, null, false, 65536, false, true), handler.get());
                    }
                });
        try {
            return b.bind(InetAddress.getLoopbackAddress(), port).sync().channel();
        } catch (Exception e) {
            group.shutdownGracefully();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    static void stop() {
        synchronized (SERVER_LOCK) {
            if (server == null) return;
            server.close().syncUninterruptibly();
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
            server = null;
            group = null;
        }
    }

    static final class SignalHandler extends SimpleChannelInboundHandler<Object> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object in) {
            if (in instanceof FullHttpRequest) {
                // Not a websocket upgrade to the signalling path.
                ctx.writeAndFlush(new DefaultFullHttpResponse(((FullHttpRequest) in).protocolVersion(), HttpResponseStatus.NOT_FOUND))
                        .addListener(ChannelFutureListener.CLOSE);
                return;
            }
            if (in instanceof TextWebSocketFrame) {
                onText(ctx.channel(), ((TextWebSocketFrame) in).text());
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            synchronized (CallRoutes.class) {
                call().clients.values().remove(ctx.channel());
            }
        }
    }

    static synchronized void onText(Channel ch, String text) {
        Backend.log("signal <- " + text);
        Map<String, Object> m = parseObject(text);
        if (m == null) return;
        String cmd = str(m, "cmd");
        if ("login".equals(cmd)) {
            String id = str(m, "sendid");
            if (id == null || id.isEmpty()) return;
            call().clients.put(id, ch);
            write(ch, obj("cmd", "login_reply", "sendid", id), "");
        } else if ("ping".equals(cmd)) {
            write(ch, obj("cmd", "pong"), "");
        } else if ("send".equals(cmd)) {
            String to = str(m, "recvid");
            Channel target = to == null ? null : call().clients.get(to);
            if (target != null && target.isActive()) {
                write(target, text, "");
            } else if (to != null && Boolean.TRUE.equals(doorOnline(to))) {
                doorReceives(to, m);
            } else {
                write(ch, text, MISSING_CONN);
            }
        }
    }

    /** The JSON object of a message's text, or null (logged) when the text is not one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> parseObject(String text) {
        try {
            return (Map<String, Object>) Backend.Json.parse(text);
        } catch (RuntimeException e) {
            Backend.log("not a JSON object: " + e.getMessage());
            return null;
        }
    }

    /** The door unit's answer to a send envelope from the app. */
    private static void doorReceives(String doorId, Map<String, Object> envelope) {
        DoorUnit door = call().doors.computeIfAbsent(doorId, DoorUnit::new);
        String from = str(envelope, "sendid");
        String session = str(envelope, "sessionid");
        Object inner = envelope.get("msg");
        @SuppressWarnings("unchecked") Map<String, Object> msg = inner instanceof String
                ? (Map<String, Object>) Backend.Json.parse((String) inner) : (Map<String, Object>) inner;
        String type = str(msg, "type");
        if ("offer".equals(type)) {
            if (door.peer != null && !door.peer.equals(from)) {
                doorSends(door, from, session, obj("type", "offer_refuse"));
                return;
            }
            door.peer = from;
            door.session = session;
            door.candidates = 0;
            doorSends(door, from, session, obj("type", "answer", "sdp", sdp(door, "answer")));
            doorSends(door, from, session, candidate());
        } else if (from == null || !from.equals(door.peer)) {
            Backend.log("door " + doorId + " ignores " + type + " from " + from);
        } else if ("answer".equals(type)) {
            Backend.log("door " + doorId + " call with " + from + " answered");
        } else if ("candidate".equals(type)) {
            door.candidates++;
        } else if ("close".equals(type) || "offer_refuse".equals(type)) {
            Backend.log("door " + doorId + " call with " + from + " ended (" + type + ")");
            door.peer = null;
            door.session = null;
        }
    }

    private static void doorSends(DoorUnit door, String to, String session, Map<String, Object> msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("cmd", "send");
        envelope.put("sessionid", session);
        envelope.put("sendid", door.id);
        envelope.put("recvid", to);
        envelope.put("msg", Backend.Json.write(msg));
        Channel target = call().clients.get(to);
        if (target == null || !target.isActive()) {
            Backend.log("door " + door.id + ": " + to + " is not connected");
            return;
        }
        write(target, Backend.Json.write(envelope), "");
    }

    private static String sdp(DoorUnit door, String kind) {
        return "v=0\r\no=" + door.id + " " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=" + kind + "\r\nt=0 0\r\n";
    }

    private static Map<String, Object> candidate() {
        return obj("type", "candidate", "label", 0, "id", "0", "candidate", "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host");
    }

    private static void write(Channel ch, Object msg, String error) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("msg", msg instanceof String ? msg : Backend.Json.write(msg));
        frame.put("error", error);
        String text = Backend.Json.write(frame);
        Backend.log("signal -> " + text);
        ch.writeAndFlush(new TextWebSocketFrame(text));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? null : String.valueOf(v);
    }

    // ------------------------------------------------------------------ for tests and the start

    /**
     * The door unit calls the resident: it sends its offer over the signalling socket and its call
     * message over the community websocket, and returns the call's session id, or null when the
     * resident's phone is not connected or the door is busy.
     */
    public static synchronized String ring(String doorId, String userId) {
        DoorUnit door = call().doors.computeIfAbsent(doorId, DoorUnit::new);
        Channel target = call().clients.get(userId);
        if (door.peer != null || target == null || !target.isActive()) return null;
        door.peer = userId;
        door.session = "call-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        door.candidates = 0;
        String session = door.session;
        doorSends(door, userId, session, obj("type", "offer", "sdp", sdp(door, "offer")));
        WsRoutes.call(doorId, userId);
        // Its candidate follows once gathered, before the resident answers.
        group.schedule(() -> {
            synchronized (CallRoutes.class) {
                if (session.equals(door.session)) doorSends(door, userId, session, candidate());
            }
        }, 200, TimeUnit.MILLISECONDS);
        return session;
    }

    /** The user the door unit is in a call with, or null when it is idle. */
    public static synchronized String doorPeer(String doorId) {
        DoorUnit door = call().doors.get(doorId);
        return door == null ? null : door.peer;
    }

    /** The push client id the phone of the account last reported, or null. */
    public static synchronized String pushClientId(String phone) {
        Backend.Account a = Backend.state.accountsByMobile.get(phone);
        Map<String, Object> p = a == null ? null : call().phones.get(a.userId);
        return p == null ? null : (String) p.get("cid");
    }

    /** A login answer for the account (JSON), as a login on this phone earlier would have left it. */
    public static synchronized String loginAnswer(String phone) {
        return Backend.Json.write(Backend.state.issueLogin(Backend.state.accountsByMobile.get(phone)));
    }
}
