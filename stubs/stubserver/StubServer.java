// Stub backend server: a small working stand-in for the app's backend and its two websockets, which can't be had
// here; it is not that server. Written from the app's calls (api/ApiService.java) and the JSON names of api/json.
// State is in memory. Start it alone with the README command, or in-process with StubServer.start(port).
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static stubserver.Json.obj;

/**
 * HTTP API under /api/ (every call needs api_key; all but sign-in and sign-up need a session_id from sign-in).
 * Errors answer {"response_status": code, "error_message": text}: 1 no api_key (403), 2 bad request (400),
 * 3 permission denied (403), 4 wrong login or password (401), 5 not found (404), 6 e-mail already used or already a
 * member (409), 7 no valid session (401), 8 Google token not accepted (401) or not linked (404), 9 purchase not verified
 * (402, always), 21 file quota exceeded (403), 115 item already exists (409).
 * Google sign-in: the token (authorizationCode, or accountName of user/authenticateExternal) is
 * {@code stub-google:<email>}, meaning the Google account with that e-mail.
 * <p>
 * Websockets: ws://host:port/socket/live?session_id=S and /socket/feed?session_id=S. The live socket pushes
 * {"type": WsMessageType.type, "payloadType": SocketPayloadType, "payload": ...} when another session changes data
 * the user can see: activity (ACTIVITY_ITEM_CREATE / _MODIFY / _ASSIGN / _STARRED, ACTIVITY_USER_LOGIN / _LOGOUT;
 * payload an ActivityFeed), item_comment (ACTIVITY_ITEM_COMMENT, ActivityFeed), notification
 * (ACTIVITY_DESKTOP_NOTIFICATION, {"guid": item guid}), chat (CHAT_ROOM_CREATED: a ChatRoomJson; CHAT_MESSAGE and
 * CHAT_MESSAGE_DELETED: a ChatMessageJson). The feed socket answers each request {"type": "activity" or
 * "item_comment", "count": n, "olderThan": feed guid (optional), "itemId": id (item_comment)} with
 * {"type": same, "payloadType": "FEED", "itemId": id, "payload": [ActivityFeed, newest first]}; an empty payload means
 * nothing (more).
 * <p>
 * Tests read the state under {@code synchronized (server)}.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private static final int PERMISSION_VIEW = 10, PERMISSION_COMMENT = 20, PERMISSION_ADDCHILD = 30,
            PERMISSION_COMPLETE = 50, PERMISSION_MODIFY = 60, PERMISSION_SHARE = 70, PERMISSION_ARCHIVE = 80,
            PERMISSION_EVERYTHING = 100;
    private static final int CATEGORY_FILE = 4;
    private static final long QUOTA_PERSONAL = 100L << 20, QUOTA_TEAM = 1L << 30;

    public static final class User {
        public final long id;
        public String email, login, password, firstName, lastName, accountType, pictureHash;
        public Long teamId;
        public byte[] picture;
        public Map<String, Object> preferences;
        public final Set<String> devices = new LinkedHashSet<>();

        User(long id) {
            this.id = id;
        }
    }

    public static final class Team {
        public final long id;
        public final String joinGuid = UUID.randomUUID().toString();
        public String title, accountType;
        public long adminId;
        long issueSequence;

        Team(long id) {
            this.id = id;
        }

        public String everyoneGroupId() {
            return "everyone-" + id;
        }
    }

    public static final class Invitation {
        public final long id;
        public final String guid = UUID.randomUUID().toString();
        public long teamId, inviterId;
        public String email, firstName, lastName;
        public boolean declined;

        Invitation(long id) {
            this.id = id;
        }
    }

    /** An item: its JSON fields as the client sends them, plus server state. */
    public static final class Item {
        public final Map<String, Object> json = new LinkedHashMap<>();
        public boolean archived;
        public final Set<Long> unreadBy = new HashSet<>();
        public final List<Map<String, Object>> history = new ArrayList<>();
        public byte[] file;
        public String fileName, mimeType;

        public long id() {
            return num(json.get("id"));
        }

        public String guid() {
            return (String) json.get("guid");
        }
    }

    public static final class Tag {
        public final long id, scope;
        public String name;

        Tag(long id, long scope) {
            this.id = id;
            this.scope = scope;
        }
    }

    public static final class Room {
        public final String id = UUID.randomUUID().toString();
        public String title;
        public final List<Long> participants = new ArrayList<>();
        public final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Set<Long>> readBy = new LinkedHashMap<>();
    }

    private static final class Event {
        final Map<String, Object> json;
        final long itemId;
        final Set<Long> audience;

        Event(Map<String, Object> json, long itemId, Set<Long> audience) {
            this.json = json;
            this.itemId = itemId;
            this.audience = audience;
        }
    }

    private static final class Conn {
        final long userId;
        final String sessionId;
        final WebSocket socket;
        final boolean live;

        Conn(long userId, String sessionId, WebSocket socket, boolean live) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.socket = socket;
            this.live = live;
        }
    }

    static final class ApiError extends RuntimeException {
        final int http, status;

        ApiError(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Team> teams = new LinkedHashMap<>();
    public final Map<Long, Invitation> invitations = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new LinkedHashMap<>();
    public final Map<Long, Item> items = new LinkedHashMap<>();
    public final Map<Long, Tag> tags = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final Map<Long, Map<String, Object>> timeLogs = new LinkedHashMap<>();
    private final List<Event> feed = new ArrayList<>();
    private final List<Conn> conns = new ArrayList<>();
    private final MockWebServer http = new MockWebServer();
    private long lastId = 1000;

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1:port. */
    public static StubServer start(int port) throws java.io.IOException {
        StubServer server = new StubServer();
        server.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.handle(request);
            }
        });
        server.http.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    public void shutdown() throws java.io.IOException {
        synchronized (this) {
            for (Conn c : conns) {
                c.socket.close(1001, "server stopping");
            }
            conns.clear();
        }
        http.shutdown();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getPort();
    }

    // ---------------------------------------------------------------- for tests

    /** Creates an account (a team's admin when teamTitle is given, else a personal one). */
    public synchronized User createUser(String email, String password, String teamTitle) {
        User u = newUser(email, password, "", "");
        if (teamTitle != null) {
            newTeam(u, teamTitle, "TEAM_TRIAL");
        }
        return u;
    }

    /** A new session of the account, as if it had signed in on another device. */
    public synchronized String login(String email) {
        return (String) session(userByEmail(email)).get("session_id");
    }

    public synchronized Item item(String guid) {
        for (Item it : items.values()) {
            if (guid.equals(it.guid())) {
                return it;
            }
        }
        return null;
    }

    /** The guid of the newest open invitation of that e-mail, the invite_guid of a sign-up by invitation. */
    public synchronized String invitationGuid(String email) {
        String guid = null;
        for (Invitation inv : invitations.values()) {
            if (inv.email.equalsIgnoreCase(email) && !inv.declined) {
                guid = inv.guid;
            }
        }
        return guid;
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.startsWith("/socket/")) {
                return socket(url, path);
            }
            synchronized (this) {
                if (path.startsWith("/files/") || path.startsWith("/avatar/")) {
                    return download(path);
                }
                if (!path.startsWith("/api/")) {
                    throw new ApiError(404, 5, "Not found");
                }
                if (isEmpty(url.queryParameter("api_key"))) {
                    throw new ApiError(403, 1, "Missing api_key");
                }
                return json(200, api(request, url, path.substring(5)));
            }
        } catch (ApiError e) {
            return json(e.http, obj("response_status", e.status, "error_message", e.getMessage()));
        } catch (RuntimeException e) {
            return json(e instanceof IllegalArgumentException ? 400 : 500,
                    obj("response_status", 2, "error_message", String.valueOf(e.getMessage())));
        }
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).addHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(Json.write(body));
    }

    private MockResponse download(String path) {
        String[] seg = path.split("/");
        if (seg[1].equals("files") && seg.length > 2) {
            Item it = items.get(parseLong(seg[2]));
            if (it != null && it.file != null) {
                return new MockResponse().addHeader("Content-Type", it.mimeType).setBody(new Buffer().write(it.file));
            }
        } else if (seg.length > 2) {
            for (User u : users.values()) {
                if (u.picture != null && (seg[2].equals(u.pictureHash) || seg[2].equals(String.valueOf(u.id)))) {
                    return new MockResponse().addHeader("Content-Type", "image/*").setBody(new Buffer().write(u.picture));
                }
            }
        }
        throw new ApiError(404, 5, "Not found");
    }

    private Object api(RecordedRequest r, HttpUrl url, String p) {
        String m = r.getMethod();
        byte[] raw = r.getBody().readByteArray();
        String contentType = String.valueOf(r.getHeader("Content-Type"));
        Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded")
                ? form(new String(raw, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        @SuppressWarnings("unchecked")
        Map<String, Object> body = contentType.startsWith("application/json") && raw.length > 0
                ? (Map<String, Object>) Json.parse(new String(raw, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        switch (m + " " + p) {
            case "GET user/authenticate": {
                String login = url.queryParameter("login");
                for (User u : users.values()) {
                    if ((login != null && (login.equalsIgnoreCase(u.email) || login.equals(u.login)))
                            && u.password != null && u.password.equals(url.queryParameter("password"))) {
                        return session(u);
                    }
                }
                throw new ApiError(401, 4, "Wrong login or password");
            }
            case "GET user/authenticateExternal":
            case "GET user/checkExternalAccountStatus": {
                String token = url.queryParameter("accountName");
                if (token == null || !token.startsWith("stub-google:")) {
                    token = url.queryParameter("authorizationCode");
                }
                User u = findByEmail(googleEmail(token));
                if (p.endsWith("Status")) {
                    return obj("status", u != null ? "LINKED" : "NOT_LINKED");
                }
                if (u == null) {
                    throw new ApiError(404, 8, "No account is linked to this Google account");
                }
                return session(u);
            }
            case "POST user":
            case "POST user/registerExternalUser": {
                boolean google = p.contains("External");
                String email = google ? googleEmail(str(body, "authorizationCode")) : str(body, "email");
                Invitation inv = null;
                Team team = null;
                String guid = str(body, "invite_guid");
                if (!isEmpty(guid)) {
                    for (Invitation i : invitations.values()) {
                        if (guid.equals(i.guid) && !i.declined) {
                            inv = i;
                        }
                    }
                    for (Team t : teams.values()) {
                        if (guid.equals(t.joinGuid)) {
                            team = t;
                        }
                    }
                    if (inv == null && team == null) {
                        throw new ApiError(404, 5, "Invitation not found");
                    }
                }
                User u = newUser(email, google ? null : requireText(str(body, "password")),
                        str(body, "firstname"), str(body, "lastname"));
                if (inv != null) {
                    team = teams.get(inv.teamId);
                    invitations.remove(inv.id);
                }
                if (team != null) {
                    u.teamId = team.id;
                    u.accountType = team.accountType;
                    invitations.values().removeIf(i -> i.teamId == u.teamId && i.email.equalsIgnoreCase(u.email));
                }
                return session(u);
            }
            case "POST team/register":
            case "POST team/registerTrialExternal":
            case "POST team/registerFreeExternal": {
                boolean google = p.contains("External");
                User u = newUser(google ? googleEmail(str(body, "authorizationCode")) : str(body, "email"),
                        google ? null : requireText(str(body, "password")), str(body, "firstname"), str(body, "lastname"));
                boolean free = google ? p.contains("Free") : "FREE".equals(str(body, "accountType"));
                newTeam(u, str(body, "teamTitle"), free ? "TEAM_FREE" : "TEAM_TRIAL");
                return session(u);
            }
            case "GET payment/android/newsubscription":
                throw new ApiError(402, 9, "This server can't verify purchases");
            default:
                break;
        }

        String sessionId = url.queryParameter("session_id");
        Long uid = sessionId == null ? null : sessions.get(sessionId);
        if (uid == null) {
            throw new ApiError(401, 7, "Session is not valid");
        }
        User u = users.get(uid);
        String[] seg = p.split("/");
        switch (m + " " + p) {
            case "GET user":
                return withBilling(contact(u, u));
            case "POST user/update": {
                String email = form.get("email");
                if (!isEmpty(email) && !email.equalsIgnoreCase(u.email)) {
                    if (findByEmail(email) != null) {
                        throw new ApiError(409, 6, "This e-mail is already used");
                    }
                    u.email = email.toLowerCase(Locale.ROOT);
                }
                if (form.containsKey("firstname")) {
                    u.firstName = form.get("firstname");
                }
                if (form.containsKey("lastname")) {
                    u.lastName = form.get("lastname");
                }
                if (!isEmpty(form.get("loginId"))) {
                    u.login = form.get("loginId");
                }
                return obj("emailConfirmed", u.email, "email", u.email, "firstName", u.firstName, "lastName", u.lastName,
                        "login", u.login);
            }
            case "GET user/preferences":
                return preferences(u);
            case "POST user/preferences":
                preferences(u).putAll(body);
                return u.preferences;
            case "POST user/picture": {
                List<Part> parts = multipart(contentType, raw);
                if (parts.isEmpty()) {
                    throw new ApiError(400, 2, "No picture");
                }
                u.picture = parts.get(0).data;
                u.pictureHash = sha1(u.picture);
                return obj("hash", u.pictureHash);
            }
            case "DELETE user/picture":
                u.picture = null;
                u.pictureHash = null;
                return obj();
            case "POST device":
                u.devices.add(requireText(form.get("device_id")));
                return obj();
            case "DELETE device":
                u.devices.remove(url.queryParameter("device_id"));
                return obj();
            case "GET contact":
                return contacts(u);
            case "DELETE contact":
                removeContact(u, longParam(url, "id"));
                return obj();
            case "GET team/invite":
                invite(u, requireText(url.queryParameter("email")), url.queryParameter("firstname"),
                        url.queryParameter("lastname"));
                return obj();
            case "GET list/business":
                return business(u);
            case "GET contact/approveBusiness":
            case "GET contact/declinebusiness": {
                Invitation inv = invitationFor(u, longParam(url, "id"));
                if (p.endsWith("approveBusiness")) {
                    Team team = teams.get(inv.teamId);
                    u.teamId = team.id;
                    u.accountType = team.accountType;
                    invitations.remove(inv.id);
                } else {
                    inv.declined = true;
                }
                return obj();
            }
            case "GET item": {
                List<Object> list = new ArrayList<>();
                for (Item it : items.values()) {
                    if (!it.archived && level(u, it) >= PERMISSION_VIEW) {
                        list.add(out(u, it));
                    }
                }
                return list;
            }
            case "POST item":
                return out(u, createItem(u, sessionId, fields(form)));
            case "PUT item":
                return out(u, updateItem(u, sessionId, fields(form)));
            case "DELETE item":
                deleteItem(u, sessionId, itemById(u, longParam(url, "id"), PERMISSION_VIEW),
                        url.queryParameter("instance_date_time"));
                return obj();
            case "POST item/archive":
            case "GET archive/restore": {
                boolean archive = p.startsWith("item");
                Item it = itemByGuid(u, url.queryParameter("guid"), PERMISSION_ARCHIVE);
                if (it.archived == archive) {
                    throw new ApiError(400, 2, archive ? "Already archived" : "Not archived");
                }
                for (Item d : withDescendants(it)) {
                    d.archived = archive;
                }
                changed(u, sessionId, it, archive ? 17 : 18, 1, "", "ACTIVITY_ITEM_MODIFY");
                return obj();
            }
            case "GET archive/restorecopy": {
                Item it = itemByGuid(u, url.queryParameter("guid"), PERMISSION_VIEW);
                if (!it.archived) {
                    throw new ApiError(400, 2, "Not archived");
                }
                Item copy = copy(u, it, it.json.get("parent"));
                changed(u, sessionId, copy, 19, 2, "", "ACTIVITY_ITEM_CREATE");
                return obj();
            }
            case "GET list/find":
                return archive(u, url);
            case "GET item/history":
                return itemByGuid(u, url.queryParameter("guid"), PERMISSION_VIEW).history;
            case "POST item/comment": {
                Item it = itemByGuid(u, form.get("guid"), PERMISSION_COMMENT);
                String text = requireText(form.get("message"));
                Map<String, Object> entry = history(u, it, "comment", text);
                it.json.put("last_comment", text);
                it.json.put("last_comment_id", entry.get("id"));
                it.json.put("last_comment_user_id", u.id);
                it.json.put("last_comment_create_datetime", entry.get("time"));
                Map<String, Object> event = changed(u, sessionId, it, 27, 1, text, null);
                push("item_comment", "ACTIVITY_ITEM_COMMENT", event, viewers(it), sessionId);
                notifyUsers(u, sessionId, it, num(it.json.get("user_id")), num(it.json.get("assignee")));
                return obj();
            }
            case "DELETE item/comment": {
                long id = longParam(url, "id");
                for (Item it : items.values()) {
                    for (Map<String, Object> entry : it.history) {
                        if (num(entry.get("id")) == id && "comment".equals(entry.get("property_name"))) {
                            if (num(entry.get("user_id")) != u.id && level(u, it) < PERMISSION_EVERYTHING) {
                                throw new ApiError(403, 3, "Permission denied");
                            }
                            it.history.remove(entry);
                            return obj();
                        }
                    }
                }
                throw new ApiError(404, 5, "Comment not found");
            }
            case "GET tag": {
                List<Object> list = new ArrayList<>();
                for (Tag t : tags.values()) {
                    if (t.scope == scope(u)) {
                        list.add(tagJson(t));
                    }
                }
                return list;
            }
            case "POST tag": {
                String name = requireText(form.get("name"));
                for (Tag t : tags.values()) {
                    if (t.scope == scope(u) && t.name.equals(name)) {
                        return tagJson(t);
                    }
                }
                Tag t = new Tag(++lastId, scope(u));
                t.name = name;
                tags.put(t.id, t);
                return tagJson(t);
            }
            case "GET chat/rooms": {
                List<Object> list = new ArrayList<>();
                for (Room room : rooms.values()) {
                    if (room.participants.contains(u.id)) {
                        list.add(roomJson(room, u));
                    }
                }
                return list;
            }
            case "GET chat/room":
                return roomJson(room(u, sessionId, longParam(url, "participants"), url.queryParameter("title")), u);
            case "POST timelog": {
                Item it = itemById(u, num(form.get("id")), PERMISSION_COMMENT);
                long userId = num(form.get("user_id"));
                Map<String, Object> log = obj("log_id", ++lastId, "item_id", it.id(), "date", form.get("date"),
                        "description", "", "time_spent", num(form.get("time_spent")),
                        "user_id", userId != 0 ? userId : u.id, "logger_id", u.id);
                timeLogs.put(lastId, log);
                it.json.put("time_spent", timeSpent(it.id()));
                return obj("log_id", lastId);
            }
            case "GET timelog": {
                Item it = itemByGuid(u, url.queryParameter("guid"), PERMISSION_VIEW);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> log : timeLogs.values()) {
                    if (num(log.get("item_id")) == it.id()) {
                        list.add(log);
                    }
                }
                return obj("list", list, "total_spent", timeSpent(it.id()));
            }
            case "DELETE timelog": {
                Map<String, Object> log = timeLogs.get(longParam(url, "id"));
                if (log == null) {
                    throw new ApiError(404, 5, "Time log not found");
                }
                Item it = items.get(num(log.get("item_id")));
                if (num(log.get("logger_id")) != u.id && (it == null || level(u, it) < PERMISSION_EVERYTHING)) {
                    throw new ApiError(403, 3, "Permission denied");
                }
                timeLogs.remove(num(log.get("log_id")));
                if (it != null) {
                    it.json.put("time_spent", timeSpent(it.id()));
                }
                return obj();
            }
            case "POST file/upload":
                return obj("id", upload(u, sessionId, url.queryParameter("guid"), multipart(contentType, raw)).id());
            case "GET file/url": {
                Item it = itemById(u, longParam(url, "id"), PERMISSION_VIEW);
                if (it.file == null) {
                    throw new ApiError(404, 5, "No file");
                }
                return obj("url", fileUrl(it), "mime_type", it.mimeType);
            }
            case "GET file/quota": {
                long quota = u.teamId != null ? QUOTA_TEAM : QUOTA_PERSONAL;
                long used = usedSpace(u);
                return obj("quota", quota, "used", used, "quota_formatted", megabytes(quota),
                        "used_formatted", megabytes(used));
            }
            default:
                break;
        }
        if (seg.length == 3 && m.equals("GET") && p.startsWith("item/read/")) {
            itemByGuid(u, seg[2], PERMISSION_VIEW).unreadBy.remove(u.id);
            return obj();
        }
        if (seg.length == 2 && seg[0].equals("tag") && (m.equals("PUT") || m.equals("DELETE"))) {
            Tag t = tags.get(parseLong(seg[1]));
            if (t == null || t.scope != scope(u)) {
                throw new ApiError(404, 5, "Tag not found");
            }
            String name = m.equals("PUT") ? requireText(form.get("name")) : null;
            retag(t, name);
            if (name == null) {
                tags.remove(t.id);
                return obj();
            }
            t.name = name;
            return tagJson(t);
        }
        if (seg.length >= 4 && seg[0].equals("chat") && seg[1].equals("room")) {
            Room room = rooms.get(seg[2]);
            if (room == null || !room.participants.contains(u.id)) {
                throw new ApiError(404, 5, "Chat room not found");
            }
            String action = m + " " + seg[3] + (seg.length > 4 ? "/*" : "");
            switch (action) {
                case "GET messages": {
                    // The newest messages after skipping offset of them, in the order they were sent.
                    List<Object> list = new ArrayList<>();
                    int offset = (int) num(url.queryParameter("offset"));
                    int limit = (int) num(url.queryParameter("limit"));
                    for (int i = room.messages.size() - 1 - offset; i >= 0 && (limit <= 0 || list.size() < limit); i--) {
                        list.add(0, messageJson(room, room.messages.get(i), u.id));
                    }
                    return list;
                }
                case "POST message": {
                    long now = System.currentTimeMillis();
                    Map<String, Object> msg = obj("id", String.valueOf(++lastId),
                            "UUID", isEmpty(str(body, "UUID")) ? UUID.randomUUID().toString() : str(body, "UUID"),
                            "body", str(body, "body"), "type", isEmpty(str(body, "type")) ? "TEXT" : str(body, "type"),
                            "sender", u.id, "time", now, "timeLastUpdate", now, "roomId", room.id,
                            "attachments", new ArrayList<>());
                    room.messages.add(msg);
                    room.readBy.put((String) msg.get("id"), new HashSet<>(List.of(u.id)));
                    for (long other : room.participants) {
                        push("chat", "CHAT_MESSAGE", messageJson(room, msg, other), Set.of(other), sessionId);
                    }
                    return messageJson(room, msg, u.id);
                }
                case "POST read":
                    for (Set<Long> readers : room.readBy.values()) {
                        readers.add(u.id);
                    }
                    return obj();
                case "DELETE messages/*":
                    for (Map<String, Object> msg : room.messages) {
                        if (seg[4].equals(msg.get("id")) || seg[4].equals(msg.get("UUID"))) {
                            if (num(msg.get("sender")) != u.id) {
                                throw new ApiError(403, 3, "Permission denied");
                            }
                            room.messages.remove(msg);
                            push("chat", "CHAT_MESSAGE_DELETED", obj("id", msg.get("id"), "UUID", msg.get("UUID"),
                                    "roomId", room.id), new HashSet<>(room.participants), sessionId);
                            return obj();
                        }
                    }
                    throw new ApiError(404, 5, "Message not found");
                default:
                    break;
            }
        }
        throw new ApiError(404, 5, "Unknown endpoint " + m + " " + p);
    }

    // ---------------------------------------------------------------- accounts and team

    private User newUser(String email, String password, String firstName, String lastName) {
        email = requireText(email).trim().toLowerCase(Locale.ROOT);
        if (!email.contains("@")) {
            throw new ApiError(400, 2, "Not an e-mail address");
        }
        if (findByEmail(email) != null) {
            throw new ApiError(409, 6, "This e-mail is already used");
        }
        User u = new User(++lastId);
        u.email = email;
        u.login = email;
        u.password = password;
        u.firstName = firstName == null ? "" : firstName;
        u.lastName = lastName == null ? "" : lastName;
        u.accountType = "PERSONAL_FREE";
        users.put(u.id, u);
        return u;
    }

    private void newTeam(User admin, String title, String accountType) {
        Team t = new Team(++lastId);
        t.title = requireText(title);
        t.accountType = accountType;
        t.adminId = admin.id;
        teams.put(t.id, t);
        admin.teamId = t.id;
        admin.accountType = accountType;
    }

    private Map<String, Object> session(User u) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, u.id);
        return obj("session_id", id, "level", u.teamId != null ? 100 : 10);
    }

    private static String googleEmail(String token) {
        if (token == null || !token.startsWith("stub-google:") || !token.contains("@")) {
            throw new ApiError(401, 8, "Google sign-in token not accepted");
        }
        return token.substring("stub-google:".length()).trim().toLowerCase(Locale.ROOT);
    }

    private User findByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private User userByEmail(String email) {
        User u = findByEmail(email);
        if (u == null) {
            throw new IllegalArgumentException("No account " + email);
        }
        return u;
    }

    private List<User> teamMembers(Long teamId) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (teamId != null && teamId.equals(u.teamId)) {
                list.add(u);
            }
        }
        return list;
    }

    private boolean online(long userId) {
        for (Conn c : conns) {
            if (c.live && c.userId == userId) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> contact(User u, User viewer) {
        Team team = u.teamId == null ? null : teams.get(u.teamId);
        return obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "email", u.email, "login", u.login,
                "emailConfirmed", u.email, "level", u.teamId != null ? 100 : 10, "businessId", u.teamId,
                "businessLevel", team == null ? 0 : team.adminId == u.id ? PERMISSION_EVERYTHING : PERMISSION_MODIFY,
                "pictureHash", u.pictureHash, "pictureSource", u.pictureHash != null ? 1 : 0,
                "subscription", u == viewer ? "SELF" : "BIS", "isOnline", online(u.id), "accountType", u.accountType);
    }

    private static Map<String, Object> withBilling(Map<String, Object> contact) {
        contact.put("billing", new ArrayList<>());
        return contact;
    }

    private List<Object> contacts(User u) {
        List<Object> list = new ArrayList<>();
        list.add(contact(u, u));
        for (User member : teamMembers(u.teamId)) {
            if (member != u) {
                list.add(contact(member, u));
            }
        }
        for (Invitation inv : invitations.values()) {
            if (u.teamId != null && inv.teamId == u.teamId) {
                list.add(obj("id", inv.id, "firstName", inv.firstName, "lastName", inv.lastName, "email", inv.email,
                        "login", inv.email, "emailConfirmed", "", "level", 0, "businessId", inv.teamId,
                        "businessLevel", 0, "pictureSource", 0, "subscription", inv.declined ? "BIS_DEC" : "BIS_WAIT",
                        "isOnline", false, "accountType", teams.get(inv.teamId).accountType));
            }
        }
        return list;
    }

    private void invite(User u, String email, String firstName, String lastName) {
        if (u.teamId == null) {
            throw new ApiError(403, 3, "Only a team can invite");
        }
        User existing = findByEmail(email);
        if (existing != null && u.teamId.equals(existing.teamId)) {
            throw new ApiError(409, 6, email + " is already in the team");
        }
        for (Invitation inv : invitations.values()) {
            if (inv.teamId == u.teamId && inv.email.equalsIgnoreCase(email) && !inv.declined) {
                throw new ApiError(409, 6, email + " is already invited");
            }
        }
        Invitation inv = new Invitation(++lastId);
        inv.teamId = u.teamId;
        inv.inviterId = u.id;
        inv.email = email.toLowerCase(Locale.ROOT);
        inv.firstName = firstName == null ? "" : firstName;
        inv.lastName = lastName == null ? "" : lastName;
        invitations.put(inv.id, inv);
    }

    private void removeContact(User u, long id) {
        Invitation inv = invitations.get(id);
        if (inv != null && u.teamId != null && inv.teamId == u.teamId) {
            invitations.remove(id);
            return;
        }
        User member = users.get(id);
        if (member == null || u.teamId == null || !u.teamId.equals(member.teamId)) {
            throw new ApiError(404, 5, "Contact not found");
        }
        if (teams.get(u.teamId).adminId != u.id || member == u) {
            throw new ApiError(403, 3, "Permission denied");
        }
        member.teamId = null;
        member.accountType = "PERSONAL_FREE";
    }

    private Invitation invitationFor(User u, long id) {
        for (Invitation inv : invitations.values()) {
            if ((inv.id == id || inv.teamId == id) && inv.email.equalsIgnoreCase(u.email) && !inv.declined) {
                return inv;
            }
        }
        throw new ApiError(404, 5, "Invitation not found");
    }

    private Map<String, Object> business(User u) {
        List<Object> got = new ArrayList<>();
        for (Invitation inv : invitations.values()) {
            if (inv.email.equalsIgnoreCase(u.email)) {
                Team t = teams.get(inv.teamId);
                User inviter = users.get(inv.inviterId);
                got.add(obj("id", inv.id, "businessId", t.id, "businessUserId", inv.inviterId, "declined", inv.declined,
                        "domainName", "team" + t.id, "domainTitle", t.title, "userId", u.id,
                        "inviterName", (inviter.firstName + " " + inviter.lastName).trim()));
            }
        }
        int projects = 0, all = 0, archived = 0;
        for (Item it : items.values()) {
            if (scope(users.get(num(it.json.get("user_id")))) == scope(u)) {
                all++;
                projects += num(it.json.get("category")) == 6 ? 1 : 0;
                archived += it.archived ? 1 : 0;
            }
        }
        Team t = u.teamId == null ? null : teams.get(u.teamId);
        int members = teamMembers(u.teamId).size();
        return obj("level", t == null ? 10 : 100, "domainName", t == null ? "" : "team" + t.id,
                "domainId", t == null ? 0 : t.id, "title", t == null ? "" : t.title,
                "everyoneGroupId", t == null ? "" : t.everyoneGroupId(), "license_count", members,
                "license_usage", members, "numberOfProjects", projects, "numberOfItems", all,
                "numberOfArchived", archived, "isPremium", false,
                "invitationLink", t == null ? "" : baseUrl() + "/join/" + t.joinGuid, "emailInbox", "", "inv_get", got);
    }

    private Map<String, Object> preferences(User u) {
        if (u.preferences == null) {
            u.preferences = obj("show_confirmation_complete", true, "show_issue_sequence_id", false,
                    "sub_task_complete_affect_parent", false, "default_new_item_use_last", false,
                    "default_new_item_sharing_permission", new ArrayList<>(),
                    "default_sharing_permission_last", new ArrayList<>());
        }
        return u.preferences;
    }

    // ---------------------------------------------------------------- items

    private static final Set<String> TEXT_FIELDS = Set.of("short_name", "message", "parentGuid", "start_date",
            "end_date", "recurring_end_date", "time_create", "time_last_update", "guid", "title", "color_value",
            "issue_id", "last_comment", "last_comment_create_datetime", "instance_date_time");
    private static final Set<String> SERVER_FIELDS = Set.of("id", "guid", "user_id", "issue_id", "time_create",
            "time_last_update", "unread", "permission", "children", "parentGuid", "instances", "previews",
            "last_comment", "last_comment_id", "last_comment_user_id", "last_comment_create_datetime", "time_spent");

    /** Typed values of an item form: JSON text of arrays and objects parsed, numbers and booleans read. */
    private static Map<String, Object> fields(Map<String, String> form) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : form.entrySet()) {
            String v = e.getValue();
            Object value = v;
            if (TEXT_FIELDS.contains(e.getKey())) {
                value = v;
            } else if (v.startsWith("[") || v.startsWith("{")) {
                value = Json.parse(v);
            } else if (v.equals("true") || v.equals("false")) {
                value = Boolean.valueOf(v);
            } else if (v.matches("-?\\d+")) {
                value = Long.parseLong(v);
            }
            fields.put(e.getKey(), value);
        }
        return fields;
    }

    private long scope(User u) {
        return u == null ? 0 : u.teamId != null ? u.teamId : -u.id;
    }

    /** The user's permission level on the item: its owner has every right, others what its sharing gives. */
    private int level(User u, Item it) {
        int level = 0;
        for (int depth = 0; it != null && depth < 50; depth++) {
            Map<String, Object> j = it.json;
            if (num(j.get("user_id")) == u.id) {
                return PERMISSION_EVERYTHING;
            }
            if (num(j.get("assignee")) == u.id) {
                level = Math.max(level, PERMISSION_COMPLETE);
            }
            if (j.get("participants") instanceof List && ((List<?>) j.get("participants")).contains(u.id)) {
                level = Math.max(level, PERMISSION_COMMENT);
            }
            if (j.get("permissions") instanceof List) {
                Team team = u.teamId == null ? null : teams.get(u.teamId);
                for (Object o : (List<?>) j.get("permissions")) {
                    Object principal = o instanceof Map ? ((Map<?, ?>) o).get("principal") : null;
                    if (String.valueOf(u.id).equals(principal)
                            || (team != null && team.everyoneGroupId().equals(principal))) {
                        level = Math.max(level, (int) num(((Map<?, ?>) o).get("level")));
                    }
                }
            }
            it = items.get(num(j.get("parent")));
        }
        return level;
    }

    private Set<Long> viewers(Item it) {
        Set<Long> set = new TreeSet<>();
        for (User v : users.values()) {
            if (level(v, it) >= PERMISSION_VIEW) {
                set.add(v.id);
            }
        }
        return set;
    }

    private Map<String, Object> out(User u, Item it) {
        Map<String, Object> j = new LinkedHashMap<>(it.json);
        j.put("permission", level(u, it));
        j.put("unread", it.unreadBy.contains(u.id) ? 1 : 0);
        boolean children = false;
        for (Item c : items.values()) {
            children |= !c.archived && num(c.json.get("parent")) == it.id();
        }
        j.put("children", children);
        return j;
    }

    private Item itemById(User u, long id, int required) {
        Item it = items.get(id);
        if (it == null || level(u, it) < PERMISSION_VIEW) {
            throw new ApiError(404, 5, "Item not found");
        }
        if (level(u, it) < required) {
            throw new ApiError(403, 3, "Permission denied");
        }
        return it;
    }

    private Item itemByGuid(User u, String guid, int required) {
        Item it = guid == null ? null : item(guid);
        return itemById(u, it == null ? -1 : it.id(), required);
    }

    /** Checks the right to add a child to a new parent (given by parentGuid or parent) and sets it. */
    private void setParent(User u, Item it, Map<String, Object> fields, long previousParent) {
        Object parentGuid = fields.get("parentGuid");
        if (parentGuid != null && !parentGuid.toString().isEmpty()) {
            it.json.put("parent", itemByGuid(u, parentGuid.toString(), PERMISSION_ADDCHILD).id());
        } else if (num(fields.get("parent")) != 0 && num(fields.get("parent")) != previousParent) {
            it.json.put("parent", itemById(u, num(fields.get("parent")), PERMISSION_ADDCHILD).id());
        }
    }

    private Item createItem(User u, String sessionId, Map<String, Object> fields) {
        String guid = fields.get("guid") == null ? "" : fields.get("guid").toString();
        if (!guid.isEmpty() && item(guid) != null) {
            throw new ApiError(409, 115, "Item already exists");
        }
        Item it = new Item();
        it.json.putAll(fields);
        setParent(u, it, fields, 0);
        it.json.remove("parentGuid");
        Team team = u.teamId == null ? null : teams.get(u.teamId);
        long issue = team != null ? ++team.issueSequence : ++lastId;
        String now = now();
        it.json.putAll(obj("id", ++lastId, "guid", guid.isEmpty() ? UUID.randomUUID().toString() : guid,
                "user_id", u.id, "issue_id", String.valueOf(issue), "time_create", now, "time_last_update", now));
        items.put(it.id(), it);
        history(u, it, "created", String.valueOf(it.json.get("title")));
        changed(u, sessionId, it, 15, 2, "", "ACTIVITY_ITEM_CREATE");
        if (num(it.json.get("assignee")) != 0) {
            notifyUsers(u, sessionId, it, num(it.json.get("assignee")));
        }
        return it;
    }

    private Item updateItem(User u, String sessionId, Map<String, Object> fields) {
        Item it = itemById(u, num(fields.get("id")), PERMISSION_VIEW);
        if (fields.containsKey("instance_date_time")) {
            String date = fields.get("instance_date_time").toString();
            boolean completed = Boolean.TRUE.equals(fields.get("completed"));
            setInstance(u, it, date, completed ? 1 : 0, PERMISSION_COMPLETE);
            history(u, it, "instance", date + (completed ? " completed" : " uncompleted"));
            changed(u, sessionId, it, completed ? 13 : 29, 1, date, "ACTIVITY_ITEM_MODIFY");
            return it;
        }
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (!SERVER_FIELDS.contains(e.getKey())
                    && !String.valueOf(e.getValue()).equals(String.valueOf(it.json.get(e.getKey())))) {
                changed.add(e.getKey());
            }
        }
        int required = changed.contains("permissions") ? PERMISSION_SHARE
                : Set.of("completed").containsAll(changed) ? PERMISSION_COMPLETE : PERMISSION_MODIFY;
        if (level(u, it) < required) {
            throw new ApiError(403, 3, "Permission denied");
        }
        // The client's PUT that places an uploaded file (no parent yet) completes the item as the client made it:
        // no change of a user's to record.
        boolean placing = it.file != null && !it.json.containsKey("parent");
        setParent(u, it, fields, num(it.json.get("parent")));
        for (String key : changed) {
            it.json.put(key, fields.get(key));
            Object value = fields.get(key);
            if (!placing) {
                history(u, it, key, value instanceof String ? (String) value : Json.write(value));
            }
        }
        it.json.put("time_last_update", now());
        if (changed.contains("assignee") && num(fields.get("assignee")) != 0) {
            changed(u, sessionId, it, 14, 1, "", "ACTIVITY_ITEM_ASSIGN");
            notifyUsers(u, sessionId, it, num(fields.get("assignee")));
        } else if (changed.contains("starred")) {
            changed(u, sessionId, it, Boolean.TRUE.equals(fields.get("starred")) ? 30 : 31, 1, "", "ACTIVITY_ITEM_STARRED");
        } else if (changed.contains("completed")) {
            changed(u, sessionId, it, Boolean.TRUE.equals(fields.get("completed")) ? 13 : 29, 1, "", "ACTIVITY_ITEM_MODIFY");
        } else if (!changed.isEmpty()) {
            changed(u, sessionId, it, 12, 1, "", "ACTIVITY_ITEM_MODIFY");
        }
        return it;
    }

    /** Records one instance of a recurring item: status 1 completed, 2 deleted; 0 drops the record. */
    @SuppressWarnings("unchecked")
    private void setInstance(User u, Item it, String date, int status, int required) {
        if (level(u, it) < required) {
            throw new ApiError(403, 3, "Permission denied");
        }
        List<Object> instances = it.json.get("instances") instanceof List
                ? (List<Object>) it.json.get("instances") : new ArrayList<>();
        instances.removeIf(o -> date.equals(((Map<String, Object>) o).get("start_date")));
        if (status != 0) {
            instances.add(obj("start_date_time", date, "start_date", date, "status", status));
        }
        it.json.put("instances", instances);
        it.json.put("time_last_update", now());
    }

    private void deleteItem(User u, String sessionId, Item it, String instanceDate) {
        if (instanceDate != null) {
            setInstance(u, it, instanceDate, 2, PERMISSION_MODIFY);
            history(u, it, "instance", instanceDate + " deleted");
            changed(u, sessionId, it, 11, 1, instanceDate, "ACTIVITY_ITEM_MODIFY");
            return;
        }
        if (level(u, it) < PERMISSION_EVERYTHING) {
            throw new ApiError(403, 3, "Permission denied");
        }
        changed(u, sessionId, it, 11, 0, "", "ACTIVITY_ITEM_MODIFY");
        for (Item d : withDescendants(it)) {
            items.remove(d.id());
        }
    }

    private List<Item> withDescendants(Item root) {
        List<Item> list = new ArrayList<>(List.of(root));
        for (int i = 0; i < list.size(); i++) {
            for (Item c : items.values()) {
                if (num(c.json.get("parent")) == list.get(i).id() && !list.contains(c)) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    private Item copy(User u, Item source, Object parent) {
        Item it = new Item();
        it.json.putAll(source.json);
        String now = now();
        it.json.putAll(obj("id", ++lastId, "guid", UUID.randomUUID().toString(), "parent", parent,
                "time_create", now, "time_last_update", now));
        it.file = source.file;
        it.fileName = source.fileName;
        it.mimeType = source.mimeType;
        items.put(it.id(), it);
        if (it.file != null) {
            it.json.put("previews", previews(it));
        }
        history(u, it, "created", String.valueOf(it.json.get("title")));
        for (Item c : new ArrayList<>(items.values())) {
            if (num(c.json.get("parent")) == source.id() && c != it) {
                copy(u, c, it.id());
            }
        }
        return it;
    }

    private Object archive(User u, HttpUrl url) {
        String parent = url.queryParameter("parent");
        String order = url.queryParameter("orderby");
        boolean archived = "archived".equals(url.queryParameter("realm"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Item it : items.values()) {
            Item p = items.get(num(it.json.get("parent")));
            boolean match = it.archived == archived && level(u, it) >= PERMISSION_VIEW
                    && (parent != null ? num(it.json.get("parent")) == parseLong(parent)
                    : !"true".equals(url.queryParameter("parentless")) || p == null || p.archived != archived);
            if (match) {
                found.add(0, out(u, it));
            }
        }
        if (!isEmpty(order)) { // orderby is a sorting order: a field (camel case), "-" before it for descending
            String field = order.replaceFirst("^-", "").replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
            java.util.Comparator<Map<String, Object>> byField =
                    java.util.Comparator.comparing(m -> m.get(field) == null ? "" : String.valueOf(m.get(field)));
            found.sort(order.startsWith("-") ? byField.reversed() : byField);
        }
        if (parent != null) {
            return found;
        }
        int offset = (int) num(url.queryParameter("offset"));
        int limit = (int) num(url.queryParameter("depth"));
        int end = limit <= 0 ? found.size() : Math.min(found.size(), offset + limit);
        return obj("items", offset >= end ? List.of() : found.subList(offset, end), "is_last", end >= found.size(),
                "size", found.size());
    }

    private Map<String, Object> history(User u, Item it, String property, String value) {
        Map<String, Object> entry = obj("id", ++lastId, "property_name", property, "property_type", "string",
                "time", now(), "user_id", u.id, "user_name", (u.firstName + " " + u.lastName).trim(), "value", value);
        it.history.add(entry);
        return entry;
    }

    /** A change by u: others who see the item get it unread, a feed event, and (with payloadType) a live push. */
    private Map<String, Object> changed(User u, String sessionId, Item it, int eventType, int action,
                                        String description, String payloadType) {
        Set<Long> audience = viewers(it);
        for (long v : audience) {
            if (v != u.id) {
                it.unreadBy.add(v);
            }
        }
        Map<String, Object> event = obj("guid", UUID.randomUUID().toString(), "eventTime", now(),
                "eventType", eventType, "actorUserId", u.id, "actorName", (u.firstName + " " + u.lastName).trim(),
                "targetObjectType", 0, "targetObjectGuid", it.guid(), "targetObjectId", it.id(),
                "targetObjectTitle", it.json.get("title"), "action", action, "description", description);
        feed.add(new Event(event, it.id(), audience));
        if (payloadType != null) {
            push("activity", payloadType, event, audience, sessionId);
        }
        return event;
    }

    private void notifyUsers(User actor, String sessionId, Item it, long... userIds) {
        Set<Long> targets = new TreeSet<>();
        for (long id : userIds) {
            if (id != 0 && id != actor.id) {
                targets.add(id);
            }
        }
        push("notification", "ACTIVITY_DESKTOP_NOTIFICATION", obj("guid", it.guid()), targets, sessionId);
    }

    private void retag(Tag t, String newName) {
        for (Item it : items.values()) {
            if (scope(users.get(num(it.json.get("user_id")))) == t.scope && it.json.get("tags") instanceof List) {
                List<Object> names = new ArrayList<>();
                for (Object name : (List<?>) it.json.get("tags")) {
                    if (!t.name.equals(name)) {
                        names.add(name);
                    } else if (newName != null) {
                        names.add(newName);
                    }
                }
                it.json.put("tags", names);
            }
        }
    }

    private static Map<String, Object> tagJson(Tag t) {
        return obj("id", t.id, "name", t.name, "shared", t.scope > 0);
    }

    private long timeSpent(long itemId) {
        long sum = 0;
        for (Map<String, Object> log : timeLogs.values()) {
            sum += num(log.get("item_id")) == itemId ? num(log.get("time_spent")) : 0;
        }
        return sum;
    }

    // ---------------------------------------------------------------- files

    /** The file item the client made (guid: its own), placed under its parent by the client's next PUT item. */
    private Item upload(User u, String sessionId, String guid, List<Part> parts) {
        if (parts.isEmpty()) {
            throw new ApiError(400, 2, "No file");
        }
        Part part = parts.get(0);
        long quota = u.teamId != null ? QUOTA_TEAM : QUOTA_PERSONAL;
        if (usedSpace(u) + part.data.length > quota) {
            throw new ApiError(403, 21, "File quota exceeded");
        }
        String now = now();
        Item it = new Item();
        it.json.putAll(obj("id", ++lastId, "guid", guid, "category", CATEGORY_FILE,
                "title", part.fileName, "user_id", u.id, "issue_id", String.valueOf(lastId),
                "time_create", now, "time_last_update", now));
        it.file = part.data;
        it.fileName = part.fileName;
        it.mimeType = part.contentType == null ? "application/octet-stream" : part.contentType;
        it.json.put("previews", previews(it));
        items.put(it.id(), it);
        history(u, it, "created", part.fileName);
        changed(u, sessionId, it, 25, 2, part.fileName, "ACTIVITY_ITEM_CREATE");
        return it;
    }

    /**
     * A picture's preview is the picture itself, as ItemPreview reads one: SQUARE or PROPORTIONAL, its size the shorter
     * side in pixels; another file has none.
     */
    private List<Object> previews(Item it) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(it.file));
            if (picture != null) {
                return List.of(obj("url", fileUrl(it), "type", picture.getWidth() == picture.getHeight() ? "SQUARE"
                        : "PROPORTIONAL", "size", Math.min(picture.getWidth(), picture.getHeight())));
            }
        } catch (IOException e) {
            // Not a picture.
        }
        return List.of();
    }

    private String fileUrl(Item it) {
        return baseUrl() + "/files/" + it.id() + "/" + HttpUrl.parse("http://x/").newBuilder()
                .addPathSegment(it.fileName).build().encodedPath().substring(1);
    }

    private long usedSpace(User u) {
        long used = 0;
        for (Item it : items.values()) {
            if (it.file != null && scope(users.get(num(it.json.get("user_id")))) == scope(u)) {
                used += it.file.length;
            }
        }
        return used;
    }

    private static String megabytes(long bytes) {
        return String.format(Locale.US, "%.1f MB", bytes / 1048576.0);
    }

    // ---------------------------------------------------------------- chat

    private Room room(User u, String sessionId, long participant, String title) {
        Set<Long> members = new TreeSet<>();
        members.add(u.id);
        if (u.teamId != null && participant == u.teamId) {
            for (User m : teamMembers(u.teamId)) {
                members.add(m.id);
            }
        } else {
            User other = users.get(participant);
            if (other == null || u.teamId == null || !u.teamId.equals(other.teamId)) {
                throw new ApiError(404, 5, "Contact not found");
            }
            members.add(other.id);
        }
        for (Room room : rooms.values()) {
            if (new TreeSet<>(room.participants).equals(members)) {
                return room;
            }
        }
        Room room = new Room();
        room.title = title == null ? "" : title;
        room.participants.addAll(members);
        rooms.put(room.id, room);
        for (long member : members) {
            push("chat", "CHAT_ROOM_CREATED", roomJson(room, users.get(member)), Set.of(member), sessionId);
        }
        return room;
    }

    private static Map<String, Object> roomJson(Room room, User viewer) {
        List<String> ids = new ArrayList<>();
        for (long id : room.participants) {
            ids.add(String.valueOf(id));
        }
        int unread = 0;
        for (Map<String, Object> msg : room.messages) {
            unread += isUnread(room, msg, viewer.id) ? 1 : 0;
        }
        return obj("id", room.id, "title", room.title, "participants", ids, "unreadCount", unread, "attachments", null);
    }

    private static boolean isUnread(Room room, Map<String, Object> msg, long viewer) {
        Set<Long> readers = room.readBy.get((String) msg.get("id"));
        return readers != null && !readers.contains(viewer);
    }

    private static Map<String, Object> messageJson(Room room, Map<String, Object> msg, long viewer) {
        Map<String, Object> j = new LinkedHashMap<>(msg);
        j.put("unread", isUnread(room, msg, viewer));
        return j;
    }

    // ---------------------------------------------------------------- websockets

    private MockResponse socket(HttpUrl url, String path) {
        String sessionId = url.queryParameter("session_id");
        boolean live = path.equals("/socket/live");
        Long uid;
        synchronized (this) {
            uid = sessionId == null ? null : sessions.get(sessionId);
        }
        if (uid == null) {
            return json(401, obj("response_status", 7, "error_message", "Session is not valid"));
        }
        if (!live && !path.equals("/socket/feed")) {
            return json(404, obj("response_status", 5, "error_message", "Not found"));
        }
        final long userId = uid;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                synchronized (StubServer.this) {
                    conns.add(new Conn(userId, sessionId, socket, live));
                    if (live) {
                        presence(userId, sessionId, 1, "ACTIVITY_USER_LOGIN");
                    }
                }
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                if (!live) {
                    synchronized (StubServer.this) {
                        socket.send(Json.write(feedPage(userId, text)));
                    }
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
                closed(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed(socket);
            }

            private void closed(WebSocket socket) {
                synchronized (StubServer.this) {
                    if (conns.removeIf(c -> c.socket == socket) && live && !online(userId)) {
                        presence(userId, sessionId, 2, "ACTIVITY_USER_LOGOUT");
                    }
                }
            }
        });
    }

    private void presence(long userId, String sessionId, int eventType, String payloadType) {
        User u = users.get(userId);
        Set<Long> team = new TreeSet<>();
        for (User m : teamMembers(u.teamId)) {
            team.add(m.id);
        }
        team.remove(userId);
        push("activity", payloadType, obj("guid", UUID.randomUUID().toString(), "eventTime", now(),
                "eventType", eventType, "actorUserId", u.id, "actorName", (u.firstName + " " + u.lastName).trim(),
                "targetObjectType", 1, "targetObjectId", u.id, "action", 1, "description", ""), team, sessionId);
    }

    private Map<String, Object> feedPage(long userId, String text) {
        @SuppressWarnings("unchecked")
        Map<String, Object> request = (Map<String, Object>) Json.parse(text);
        String type = String.valueOf(request.get("type"));
        long itemId = num(request.get("itemId"));
        Object olderThan = request.get("olderThan");
        int count = request.get("count") == null ? 20 : (int) num(request.get("count"));
        boolean comments = "item_comment".equals(type);
        boolean skipping = olderThan != null;
        List<Object> page = new ArrayList<>();
        for (int i = feed.size() - 1; i >= 0 && page.size() < count; i--) {
            Event e = feed.get(i);
            if (skipping) {
                skipping = !e.json.get("guid").equals(olderThan);
            } else if (e.audience.contains(userId)
                    && (!comments || (num(e.json.get("eventType")) == 27 && e.itemId == itemId))) {
                page.add(e.json);
            }
        }
        return obj("type", type, "payloadType", "FEED", "itemId", comments ? itemId : null, "payload", page);
    }

    /** Sends to the live sockets of those users, except the session that made the change. */
    private void push(String type, String payloadType, Object payload, Set<Long> userIds, String exceptSession) {
        String message = Json.write(obj("type", type, "payloadType", payloadType, "payload", payload));
        for (Conn c : conns) {
            if (c.live && userIds.contains(c.userId) && !c.sessionId.equals(exceptSession)) {
                c.socket.send(message);
            }
        }
    }

    // ---------------------------------------------------------------- request helpers

    private static final class Part {
        final String fileName, contentType;
        final byte[] data;

        Part(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String delimiter = "--" + contentType.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int pos = text.indexOf(delimiter);
        while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
            int start = text.indexOf("\r\n", pos) + 2;
            int next = text.indexOf("\r\n" + delimiter, start);
            int split = text.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = text.substring(start, split);
            Matcher name = FILENAME.matcher(headers);
            Matcher type = PART_TYPE.matcher(headers);
            parts.add(new Part(name.find() ? name.group(1) : "file", type.find() ? type.group(1).trim() : null,
                    text.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
            pos = next + 2;
        }
        return parts;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return form;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String str(Map<String, Object> body, String key) {
        Object v = body.get(key);
        return v == null ? null : v.toString();
    }

    private static String requireText(String s) {
        if (isEmpty(s)) {
            throw new ApiError(400, 2, "A required value is missing");
        }
        return s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        return o == null || o.toString().isEmpty() ? 0 : parseLong(o.toString());
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, 2, "Not a number: " + s);
        }
    }

    private static long longParam(HttpUrl url, String name) {
        return parseLong(requireText(url.queryParameter(name)));
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
