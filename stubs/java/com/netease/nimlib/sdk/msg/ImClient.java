/*
 * Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), an IM service that is not rebuilt:
 * the IM client behind NIMClient's MsgService and AuthService. It keeps the messages on the
 * device, in a SQLite database (nim_messages.db) where each row holds its sender and receiver, so
 * the signed-in account's messages are told apart by sender. It exchanges them with the IM server
 * named by the "server" setting of its preferences (nim_sdk; on this machine, the backend
 * stand-in's /im/), as the signed-in account with its IM token: a sent message is stored, then
 * posted ("send"); signing in and pulling store every message the server holds for the account
 * ("messages"), as does the client four times a second while an account is signed in, as the
 * service's connection delivers messages as they come; the observers then hear of what is new. A
 * custom attachment travels as its JSON and is read back by the registered parser.
 */
package com.netease.nimlib.sdk.msg;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImClient implements AuthService, MsgService {
    private static final String COLUMNS = "uuid, from_account, to_account, session_type, msg_type, content, attach, time";

    private final ScheduledExecutorService network = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "nim-client");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Runnable> observers = new ArrayList<>();
    /** The app's context; a network task keeps the one it was asked under, so it never writes to a later app's store. */
    private Context context;
    private MsgAttachmentParser parser;
    private volatile String account;
    private volatile String token;
    /** What the server held for the account when the client last asked on its own. */
    private volatile String received;

    public ImClient() {
        network.scheduleWithFixedDelay(this::receive, 250, 250, TimeUnit.MILLISECONDS);
    }

    /** A request the IM server refused. */
    private static class Refused extends IOException {
        final int code;

        Refused(int code) {
            super("IM server answered " + code);
            this.code = code;
        }
    }

    public void init(Context context, LoginInfo info) {
        this.context = context.getApplicationContext();
        observers.clear();
        received = null;
        account = info == null ? null : info.getAccount();
        token = info == null ? null : info.getToken();
        if (info != null) pullMessages();
    }

    @Override
    public void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        Context app = context;
        network.execute(() -> {
            try {
                JSONArray messages = call(app, "messages", info.getAccount(), info.getToken(), null).getJSONArray("messages");
                account = info.getAccount();
                token = info.getToken();
                store(app, messages);
                onMain(() -> {
                    changed();
                    if (callback != null) callback.onSuccess(info);
                });
            } catch (Refused refused) {
                if (callback != null) onMain(() -> callback.onFailed(refused.code));
            } catch (IOException | JSONException failure) {
                if (callback != null) onMain(() -> callback.onException(failure));
            }
        });
    }

    @Override
    public void logout() {
        account = null;
        token = null;
    }

    @Override
    public void sendMessage(IMMessage msg, boolean resend) {
        String from = account;
        if (from == null) return;
        MsgAttachment attachment = msg.getAttachment();
        write(context, new Object[]{msg.getUuid(), from, msg.getSessionId(), msg.getSessionType().getValue(), msg.getMsgType().name(),
                msg.getContent(), attachment == null ? null : attachment.toJson(true), msg.getTime(), 0});
        changed();
        pullMessages();
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        parser = customParser;
    }

    @Override
    public List<IMMessage> queryMessageListBlock(String other, SessionTypeEnum sessionType) {
        String me = account;
        if (me == null) return new ArrayList<>();
        return query("WHERE session_type = ? AND ((from_account = ? AND to_account = ?) OR (from_account = ? AND to_account = ?)) ORDER BY time, rowid",
                String.valueOf(sessionType.getValue()), me, other, other, me);
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> contacts = new ArrayList<>();
        String me = account;
        if (me == null) return contacts;
        List<String> seen = new ArrayList<>();
        for (IMMessage message : query("WHERE from_account = ? OR to_account = ? ORDER BY time DESC, rowid DESC", me, me)) {
            if (!seen.contains(message.getSessionId())) {
                seen.add(message.getSessionId());
                contacts.add(new RecentContact(message));
            }
        }
        return contacts;
    }

    @Override
    public void pullMessages() {
        Context app = context;
        network.execute(() -> {
            String me = account;
            String key = token;
            if (me == null) return;
            try {
                for (JSONObject message : unsent(app, me)) {
                    call(app, "send", me, key, message);
                    write(app, new Object[]{message.getString("uuid"), me, message.getString("to"), message.getInt("session_type"),
                            message.getString("msg_type"), message.optString("content", null), message.optString("attach", null),
                            message.getLong("time"), 1});
                }
                store(app, call(app, "messages", me, key, null).getJSONArray("messages"));
            } catch (IOException | JSONException failure) {
                // kept unsent; the next pull tries again
            }
            onMain(this::changed);
        });
    }

    /** Stores what the server holds for the signed-in account, and tells the observers when it changed. */
    private void receive() {
        Context app = context;
        String me = account;
        if (me == null) return;
        try {
            JSONArray messages = call(app, "messages", me, token, null).getJSONArray("messages");
            if (messages.toString().equals(received)) return;
            received = messages.toString();
            store(app, messages);
            onMain(this::changed);
        } catch (Exception failure) {
            // the next round asks again
        }
    }

    @Override
    public void observeMessages(Runnable observer, boolean register) {
        if (register) observers.add(observer);
        else observers.remove(observer);
    }

    private void changed() {
        for (Runnable observer : new ArrayList<>(observers)) observer.run();
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Posts {account, token, message} to the IM server's path; its JSON answer. */
    private JSONObject call(Context app, String path, String me, String key, JSONObject message) throws IOException, JSONException {
        String server = app.getSharedPreferences("nim_sdk", Context.MODE_PRIVATE).getString("server", null);
        if (server == null) throw new IOException("no IM server is set");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] body = new JSONObject().put("account", me).put("token", key).put("message", message).toString()
                    .getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != 200) throw new Refused(connection.getResponseCode());
            try (InputStream in = connection.getInputStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(all.hasNext() ? all.next() : "{}");
            }
        } finally {
            connection.disconnect();
        }
    }

    private void store(Context app, JSONArray messages) throws JSONException {
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            write(app, new Object[]{message.getString("uuid"), message.getString("from"), message.getString("to"),
                    message.getInt("session_type"), message.getString("msg_type"), message.optString("content", null),
                    message.optString("attach", null), message.getLong("time"), 1});
        }
    }

    private static SQLiteDatabase open(Context app) {
        SQLiteDatabase db = app.openOrCreateDatabase("nim_messages.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS message (uuid TEXT PRIMARY KEY, from_account TEXT, to_account TEXT, "
                + "session_type INTEGER, msg_type TEXT, content TEXT, attach TEXT, time INTEGER, sent INTEGER)");
        return db;
    }

    /** Stores a message: its columns, then whether the server has it. */
    private synchronized void write(Context app, Object[] row) {
        try (SQLiteDatabase db = open(app)) {
            db.execSQL("INSERT OR REPLACE INTO message (" + COLUMNS + ", sent) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", row);
        }
    }

    private synchronized List<IMMessage> query(String where, String... args) {
        List<IMMessage> messages = new ArrayList<>();
        String me = account;
        try (SQLiteDatabase db = open(context); Cursor row = db.rawQuery("SELECT " + COLUMNS + " FROM message " + where, args)) {
            while (row.moveToNext()) {
                boolean mine = row.getString(1).equals(me);
                MsgAttachment attachment = null;
                if (!row.isNull(6) && parser != null) {
                    try {
                        attachment = parser.parse(row.getString(6));
                    } catch (Exception unreadable) {
                        // shown as a message the app cannot read
                    }
                }
                messages.add(new MessageBuilder.Message(row.getString(0), mine ? row.getString(2) : row.getString(1),
                        SessionTypeEnum.typeOfValue(row.getInt(3)), MsgTypeEnum.valueOf(row.getString(4)), row.getString(5),
                        attachment, row.getLong(7), row.getString(1), mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In));
            }
        }
        return messages;
    }

    /** The account's messages the server has not got yet, as the server takes them. */
    private synchronized List<JSONObject> unsent(Context app, String me) throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        try (SQLiteDatabase db = open(app); Cursor row = db.rawQuery("SELECT " + COLUMNS + " FROM message WHERE from_account = ? AND sent = 0 ORDER BY rowid",
                new String[]{me})) {
            while (row.moveToNext()) {
                messages.add(new JSONObject().put("uuid", row.getString(0)).put("to", row.getString(2))
                        .put("session_type", row.getInt(3)).put("msg_type", row.getString(4)).put("content", row.getString(5))
                        .put("attach", row.getString(6)).put("time", row.getLong(7)));
            }
        }
        return messages;
    }
}
