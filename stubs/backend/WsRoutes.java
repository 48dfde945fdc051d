/*
 * The backend stand-in's part for the community websocket (see Backend.java): a websocket on
 * Backend.port + 1 at /ws (netty), the address the house detail hands the app as its wsUrl. The app
 * (com.melledex.communication) reaches it at ws://<host>:<port+1>/ws?uid=<userId>&sign=<signature>.
 * The upgrade is accepted only for a uid with a live session whose sign verifies (SHA256withRSA)
 * against the public half of the stand-in's own key pair (stubs/ws-sign.pub; the app signs with the
 * private half, handed to it as app.rsa.private.key); otherwise it is refused with 403.
 * It speaks the app's protocol, envelopes {msgType, msgId, sessionId, timestamp, body{tid, ...}}:
 *   app -> server  "hand" (senderId): answered "hand_ack" with its msgId and tid; the user is then
 *                  reachable on this socket.
 *                  "open_door" (tid, rId, senderId, receiverId = the door): answered
 *                  "open_door_result" with the same tid and msgStatus 1 when the door is one of the
 *                  user's rooms' and online, 0 otherwise.
 *                  "<type>_ack": the app's receipt of a message; logged.
 *   server -> app  "call" (tid, isCallProperty 0, rId, senderId = the door), sent when a door unit
 *                  rings the resident (CallRoutes.ring).
 */
package backend;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.util.AttributeKey;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class WsRoutes {

    static final String PATH = "/ws";
    /** The public half of the stand-in's signing key pair, beside the backend's sources. */
    static final String PUBLIC_KEY_FILE = "stubs/ws-sign.pub";
    private static final AttributeKey<String> USER = AttributeKey.valueOf("uid");

    /** The residents reachable on the socket (user id -> channel), once their "hand" is acked. */
    private static final Map<String, Channel> residents = new LinkedHashMap<>();
    private static EventLoopGroup group;
    private static Channel server;

    static synchronized void start(int port) throws IOException {
        if (server != null) return;
        EventLoopGroup g = new NioEventLoopGroup(1);
        server = CallRoutes.bindWebsocket(g, port, PATH, Gate::new, MessageHandler::new);
        group = g;
        Backend.log("community websocket on ws://127.0.0.1:" + port + PATH);
    }

    static void stop() {
        EventLoopGroup g;
        synchronized (WsRoutes.class) {
            if (server == null) return;
            server.close();
            g = group;
            server = null;
            group = null;
            residents.clear();
        }
        g.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    /** Why the upgrade of this user with this signature is refused, or null when it is accepted. */
    static String refusal(String uid, String sign) {
        if (uid == null || sign == null) return "no uid or sign";
        long now = System.currentTimeMillis();
        if (Backend.state.accessTokens.values().stream().noneMatch(s -> s.userId.equals(uid) && s.expires > now)) {
            return "no live session";
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                    Base64.getDecoder().decode(Files.readString(Paths.get(PUBLIC_KEY_FILE)).trim())));
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(key);
            s.update(uid.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(sign)) ? null : "the signature does not verify";
        } catch (Exception e) {
            return "the signature does not verify (" + e + ")";
        }
    }

    /** Lets the upgrade through only for a signed user with a live session. */
    static final class Gate extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object in) {
            if (in instanceof FullHttpRequest) {
                FullHttpRequest req = (FullHttpRequest) in;
                Map<String, List<String>> q = new QueryStringDecoder(req.uri()).parameters();
                String uid = q.containsKey("uid") ? q.get("uid").get(0) : null;
                String why = refusal(uid, q.containsKey("sign") ? q.get("sign").get(0) : null);
                if (why != null) {
                    Backend.log("community websocket refuses " + uid + ": " + why);
                    req.release();
                    ctx.writeAndFlush(new DefaultFullHttpResponse(req.protocolVersion(), HttpResponseStatus.FORBIDDEN))
                            .addListener(ChannelFutureListener.CLOSE);
                    return;
                }
                ctx.channel().attr(USER).set(uid);
            }
            ctx.fireChannelRead(in);
        }
    }

    static final class MessageHandler extends SimpleChannelInboundHandler<Object> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object in) {
            if (in instanceof TextWebSocketFrame) onText(ctx.channel(), ((TextWebSocketFrame) in).text());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            synchronized (WsRoutes.class) {
                residents.values().remove(ctx.channel());
            }
        }
    }

    static synchronized void onText(Channel ch, String text) {
        String uid = ch.attr(USER).get();
        Backend.log("ws <- " + uid + ": " + text);
        Map<String, Object> m = CallRoutes.parseObject(text);
        if (m == null) return;
        String type = String.valueOf(m.get("msgType"));
        @SuppressWarnings("unchecked") Map<String, Object> body = m.get("body") instanceof Map ? (Map<String, Object>) m.get("body") : Map.of();
        Object tid = body.get("tid");
        if ("hand".equals(type)) {
            residents.put(uid, ch);
            send(ch, "hand_ack", String.valueOf(m.get("msgId")), CallRoutes.obj("tid", tid));
        } else if ("open_door".equals(type)) {
            String door = (String) body.get("receiverId");
            HomeRoutes.Room room = roomOf(uid, door);
            boolean opened = room != null && Boolean.TRUE.equals(CallRoutes.doorOnline(door));
            Backend.log("door " + door + (opened ? " opened for " : " not opened for ") + uid
                    + (room == null ? " (not a door of the user's rooms)" : opened ? "" : " (offline)"));
            send(ch, "open_door_result", UUID.randomUUID().toString(), CallRoutes.obj("tid", tid, "receiverId", door, "msgStatus", opened ? 1 : 0));
        }
    }

    /** The room of the user's rooms that has the door, or null. */
    static HomeRoutes.Room roomOf(String userId, String doorId) {
        HomeRoutes.HomeState h = HomeRoutes.home();
        for (String roomId : h.roomsOfUser.getOrDefault(userId, List.of())) {
            HomeRoutes.Room r = h.room(roomId);
            if (r == null) continue;
            for (HomeRoutes.DoorType t : r.doorTypes) {
                for (HomeRoutes.Door d : t.doors) {
                    if (d.id.equals(doorId)) return r;
                }
            }
        }
        return null;
    }

    /** A door unit rings the resident: the "call" message, if the resident is on the socket. */
    static synchronized void call(String doorId, String userId) {
        Channel ch = residents.get(userId);
        HomeRoutes.Room room = roomOf(userId, doorId);
        if (ch == null || !ch.isActive() || room == null) {
            Backend.log("call from " + doorId + ": " + userId + " is not on the community websocket");
            return;
        }
        send(ch, "call", UUID.randomUUID().toString(), CallRoutes.obj("tid", UUID.randomUUID().toString(), "isCallProperty", 0, "rId", room.id, "senderId", doorId));
    }

    private static void send(Channel ch, String type, String msgId, Map<String, Object> body) {
        Map<String, Object> m = CallRoutes.obj("msgType", type, "msgId", msgId, "sessionId", ch.id().asShortText(),
                "timestamp", System.currentTimeMillis(), "body", body);
        String text = Backend.Json.write(m);
        Backend.log("ws -> " + text);
        ch.writeAndFlush(new TextWebSocketFrame(text));
    }
}
