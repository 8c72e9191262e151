/*
 * Stand-in for the app's API server (ApiService), which can't be had here: a small HTTP server
 * that keeps its users, merchants, classes, tasks and student plans in stubs/server/api-data.json
 * and answers every call in CommonNetModel's shape. Run it with a port as the only argument.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers JSON from one in-memory copy of the data file, which changePassword edits without
 * writing back. The last path segment picks the handler, and parameters merge from the query
 * string and the form body, with the body winning on duplicate names. Login matches userName and
 * password, keys the user under a random UUID and sets that UUID as the SESSION cookie. Other
 * calls answer 401 without a known session, and retreat drops the session. Lists go through page,
 * which resumes after the row whose id equals minId and returns the last row's id as the next
 * cursor. The HTTP status is 200 even when resultCode reports a failure.
 */
public class ApiStandInServer {

    private static final String PREFIX = "/hammer/assistant/";
    private static final String COOKIE = "SESSION";

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();

    private ApiStandInServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts a server on 127.0.0.1 with a fresh copy of the data file; port 0 takes a free port.
     */
    public static HttpServer start(int port) throws IOException {
        ApiStandInServer api;
        try (FileReader reader = new FileReader("stubs/server/api-data.json")) {
            api = new ApiStandInServer(new Gson().fromJson(reader, JsonObject.class));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, api::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8988);
        System.out.println("API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        query.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String call = path[path.length - 1];
        JsonObject answer;
        if (call.equals("login")) {
            answer = login(exchange, query);
        } else {
            String session = session(exchange);
            JsonObject user = sessions.get(session);
            if (user == null) {
                answer = fail(401, "登录已失效，请重新登录");
            } else if (call.equals("merchants")) {
                JsonArray merchants = new JsonArray();
                for (JsonElement id : user.getAsJsonArray("merchantIds")) {
                    merchants.addAll(rows("merchants", "id", id.getAsInt()));
                }
                answer = ok(merchants);
            } else if (call.equals("classes")) {
                answer = page(rows("classes", "merchantId", Integer.parseInt(path[0])), query);
            } else if (call.equals("task")) {
                answer = page(tasks(Integer.parseInt(path[0]), rows("tasks", "classId", number(query, "classId"))), query);
            } else if (call.equals("studentPlan")) {
                answer = page(students(Integer.parseInt(path[0])), query);
            } else if (call.equals("changePassword")) {
                if (!user.get("password").getAsString().equals(query.get("oldPassword"))) {
                    answer = fail(400, "原密码错误");
                } else {
                    user.addProperty("password", query.get("newPassword"));
                    answer = ok(null);
                }
            } else if (call.equals("retreat")) {
                sessions.remove(session);
                answer = ok(null);
            } else {
                answer = fail(404, "没有这个接口");
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject login(HttpExchange exchange, Map<String, String> query) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("userName").getAsString().equals(query.get("userName"))) {
                if (!user.get("password").getAsString().equals(query.get("password"))) {
                    return fail(400, "密码错误");
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
                JsonObject shown = user.deepCopy();
                shown.remove("password");
                return ok(shown);
            }
        }
        return fail(400, "用户不存在");
    }

    /**
     * Type 0: running tasks (end time after now), 1: ended ones, 2: class mock exams (object type 1).
     */
    private JsonArray tasks(int type, JsonArray classTasks) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonArray tasks = new JsonArray();
        for (JsonElement element : classTasks) {
            JsonObject task = element.getAsJsonObject();
            boolean mock = task.get("objectType").getAsInt() == 1;
            boolean running = task.get("endTime").getAsString().compareTo(now) > 0;
            if (type == 2 ? mock : !mock && running == (type == 0)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * A task's students, best first: by completion for a course task, else by grade.
     */
    private JsonArray students(int taskId) {
        JsonArray tasks = rows("tasks", "id", taskId);
        String key = tasks.size() > 0 && tasks.get(0).getAsJsonObject().get("taskType").getAsInt() == 0 ? "taskPlan" : "grade";
        List<JsonElement> students = new ArrayList<>();
        rows("studentPlans", "taskId", taskId).forEach(students::add);
        students.sort(Comparator.comparingDouble((JsonElement s) -> s.getAsJsonObject().get(key).getAsDouble()).reversed());
        JsonArray sorted = new JsonArray();
        students.forEach(sorted::add);
        return sorted;
    }

    private JsonArray rows(String table, String key, int value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * At most pageSize rows after the row whose id is minId (from the start for 0); the answer's
     * minId is the last row's id, the cursor for the next page.
     */
    private JsonObject page(JsonArray rows, Map<String, String> query) {
        int minId = number(query, "minId");
        int start = 0;
        for (int i = 0; i < rows.size() && minId != 0; i++) {
            if (rows.get(i).getAsJsonObject().get("id").getAsInt() == minId) {
                start = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && page.size() < number(query, "pageSize"); i++) {
            page.add(rows.get(i));
        }
        JsonObject answer = ok(page);
        answer.addProperty("minId", page.size() == 0 ? minId : page.get(page.size() - 1).getAsJsonObject().get("id").getAsInt());
        return answer;
    }

    private static JsonObject ok(JsonElement resultMap) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 200);
        answer.addProperty("resultMsg", "成功");
        answer.add("resultMap", resultMap);
        return answer;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("resultMsg", message);
        return answer;
    }

    private static int number(Map<String, String> query, String name) {
        return Integer.parseInt(query.getOrDefault(name, "0"));
    }

    private static String session(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair[0].equals(COOKIE) && pair.length == 2) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
