// Stand-in for the app's data servers: answers the ApiService paths, computed from dataserver.json.
package com.raldadex.cp.ssc4.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves JSON on a loopback HttpServer by matching each request path to a builder for draw lists,
 * plan tables, PK10 statistics or news pages, all made from the bundled dataserver.json. An
 * unknown path, a missing entry or any runtime failure while building gives a 404 with no body.
 */
public class DataServer {
    private static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            DataServer.class.getResourceAsStream("/dataserver.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;

    private DataServer(HttpServer server) {
        this.server = server;
    }

    public static DataServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", DataServer::handle);
            server.start();
            return new DataServer(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Object body;
        try {
            body = answer(ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static Object answer(String path, Map<String, String> q) {
        Matcher m = Pattern.compile("/(\\w+)-(\\d+)\\.json").matcher(path);
        if (m.matches()) {
            return openCai(m.group(1), Integer.parseInt(m.group(2)));
        }
        m = Pattern.compile("/discovery/news/(\\w+)/index\\.json").matcher(path);
        if (m.matches()) {
            return channel(m.group(1));
        }
        switch (path) {
            case "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference6":
                return plans();
            case "/bjsc.php":
                return pk10(Integer.parseInt(q.get("position")), q.get("date"));
            case "/clienth5.do":
                return zhcw(q);
        }
        return null;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static List<Draw> draws(String key, JsonObject lot) {
        // The numbers are not drawn results read from anywhere, unlike those a results service
        // reports. They come from a Random seeded with the file's seed plus the key's hash, and
        // times are counted back from a fixed start, so every start of this server returns
        // identical draws for a key.
        Random r = new Random(DATA.get("seed").getAsLong() + key.hashCode());
        LocalDateTime at = LocalDateTime.parse(lot.get("time").getAsString(), TIME);
        long no = Long.parseLong(lot.get("expect").getAsString());
        List<Draw> out = new ArrayList<>();
        for (int k = 0; k < DATA.get("count").getAsInt(); k++) {
            List<List<String>> parts = new ArrayList<>();
            List<Integer> all = new ArrayList<>();
            for (JsonElement e : lot.getAsJsonArray("parts")) {
                JsonArray p = e.getAsJsonArray();
                int n = p.get(0).getAsInt(), lo = p.get(1).getAsInt(), hi = p.get(2).getAsInt(), f = p.get(3).getAsInt();
                List<Integer> part = new ArrayList<>();
                while (part.size() < n) {
                    int v = lo + r.nextInt(hi - lo + 1);
                    if (f == 0 || !part.contains(v) && (f == 1 || !all.contains(v))) {
                        part.add(v);
                    }
                }
                if (f > 0) {
                    Collections.sort(part);
                }
                all.addAll(part);
                List<String> text = new ArrayList<>();
                for (int v : part) {
                    text.add(String.format(hi > 9 ? "%02d" : "%d", v));
                }
                parts.add(text);
            }
            out.add(new Draw(String.valueOf(no - k), at.minusMinutes(k * lot.get("step").getAsLong()), parts));
        }
        return out;
    }

    private static Object openCai(String code, int rows) {
        JsonObject lot = DATA.getAsJsonObject("codes").getAsJsonObject(code);
        if (lot == null) {
            return null;
        }
        List<Object> data = new ArrayList<>();
        for (Draw d : draws(code, lot)) {
            if (data.size() < rows) {
                data.add(map("expect", d.no, "opencode", d.code(",", "+"), "opentime", d.at.format(TIME)));
            }
        }
        return map("code", code, "data", data);
    }

    private static Object plans() {
        JsonObject lot = DATA.getAsJsonObject("codes").getAsJsonObject("cqssc");
        List<Draw> ds = draws("cqssc", lot);
        List<int[]> digits = new ArrayList<>();
        for (Draw d : ds) {
            int[] v = new int[5];
            for (int i = 0; i < 5; i++) {
                v[i] = Integer.parseInt(d.parts.get(0).get(i));
            }
            digits.add(v);
        }
        List<Object> out = new ArrayList<>();
        for (int k = -1; k < 8; k++) {
            int[] open = k < 0 ? null : digits.get(k);
            List<int[]> past = digits.subList(k + 1, k + 11);
            String no = ds.get(Math.max(k, 0)).no;
            long period = Long.parseLong(no.substring(0, 8) + "0" + no.substring(8)) + (k < 0 ? 1 : 0);
            LocalDateTime at = k < 0 ? ds.get(0).at.plusMinutes(lot.get("step").getAsLong()) : ds.get(k).at;
            out.add(map("historyLuck", map("id", k + 1, "luckTime", at.format(TIME), "periodsNum", period,
                    "dotOne", open == null ? 0 : open[0], "dotTwo", open == null ? 0 : open[1], "dotThree", open == null ? 0 : open[2],
                    "dotFour", open == null ? 0 : open[3], "dotFive", open == null ? 0 : open[4],
                    "syncTime", ds.get(0).at.format(TIME), "memo", ""),
                    "bettingReferences", references(k + 1, period, past, open)));
        }
        return out;
    }

    private static int value(int[] d, int pos) {
        return pos > 0 ? d[pos - 1] : d[0] + d[1] + d[2] + d[3] + d[4];
    }

    private static int longHu(int[] d) {
        return d[0] > d[4] ? 1 : d[0] < d[4] ? 2 : 3;
    }

    private static List<Object> references(int id, long period, List<int[]> past, int[] open) {
        List<Object> rows = new ArrayList<>();
        for (int row = 1; row <= 6; row++) {
            int pos = row % 6, big = pos > 0 ? 5 : 23, odd = 0, large = 0;
            int[] count = new int[10], lh = new int[4];
            for (int[] d : past) {
                int v = value(d, pos);
                odd += v % 2;
                large += v >= big ? 1 : 0;
                lh[longHu(d)]++;
                if (pos > 0) {
                    count[v]++;
                }
            }
            List<Integer> rank = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                rank.add(i);
            }
            rank.sort((a, b) -> count[b] != count[a] ? count[b] - count[a] : a - b);
            List<Integer> dots = new ArrayList<>(pos > 0 ? rank.subList(0, 6) : Collections.nCopies(6, 0));
            Collections.sort(dots);
            int single = odd * 2 >= past.size() ? 1 : 2, bigType = large * 2 >= past.size() ? 1 : 2;
            int longHuType = pos > 0 ? 0 : lh[1] >= lh[2] && lh[1] >= lh[3] ? 1 : lh[2] >= lh[3] ? 2 : 3;
            int v = open == null ? -1 : value(open, pos);
            boolean drawn = open != null;
            rows.add(map("id", id * 6 + row, "rankType", pos, "periodsNum", period,
                    "dotOne", dots.get(0), "dotTwo", dots.get(1), "dotThree", dots.get(2),
                    "dotFour", dots.get(3), "dotFive", dots.get(4), "dotSix", dots.get(5),
                    "numberStatus", drawn && pos > 0 && dots.contains(v) ? 1 : 0,
                    "singleType", single, "singleStatus", drawn && (v % 2 == 1) == (single == 1) ? 1 : 0,
                    "bigType", bigType, "bigStatus", drawn && (v >= big) == (bigType == 1) ? 1 : 0,
                    "longHuType", longHuType, "longHuStatus", drawn && pos == 0 && longHu(open) == longHuType ? 1 : 0,
                    "checkStatus", drawn ? 1 : 0, "thisOpenNum", v));
        }
        return rows;
    }

    private static Object pk10(int pos, String date) {
        JsonArray ds = DATA.getAsJsonArray("pk10");
        int[] sum = new int[10], last = new int[11];
        Arrays.fill(last, -1);
        List<Object> data = new ArrayList<>();
        for (int j = 0; j < ds.size(); j++) {
            int i = ds.size() - 1 - j;
            // The same fixed pk10 list from the file is used whatever date is asked for. The date
            // only builds the issue labels, whereas a service queried by date would return that
            // day's results.
            int num = Integer.parseInt(ds.get(i).getAsString().split(",")[pos - 1]);
            sum[num - 1]++;
            if (last[num] < 0) {
                last[num] = j;
            }
            data.add(map("issue", date.replace("-", "") + String.format("%02d", i + 1), "kj_num", String.valueOf(num),
                    "lost", String.valueOf(last[num])));
        }
        List<String> sums = new ArrayList<>();
        for (int s : sum) {
            sums.add(String.valueOf(s));
        }
        return map("position", String.valueOf(pos), "sum", String.join(",", sums), "data", data);
    }

    private static Object zhcw(Map<String, String> q) {
        JsonObject types = DATA.getAsJsonObject("types");
        List<Object> list = new ArrayList<>();
        switch (q.get("transactionType")) {
            case "300305":
                JsonArray ids = DATA.getAsJsonObject("cities").getAsJsonArray(q.get("dqId"));
                if (ids != null) {
                    for (JsonElement id : ids) {
                        list.add(map("czId", id.getAsString(), "czname", types.getAsJsonObject(id.getAsString()).get("name").getAsString()));
                    }
                }
                return map("dataList", list);
            case "300306":
                String czId = q.get("czId");
                if (!types.has(czId)) {
                    return null;
                }
                for (Draw d : draws(czId, types.getAsJsonObject(czId))) {
                    list.add(map("kjIssue", d.no, "kjdate", d.at.toLocalDate().toString(), "kjznum", d.code(" ", "+")));
                }
                return map("dataList", page(list, q));
            case "8050":
                JsonArray tpl = DATA.getAsJsonArray("news");
                for (int k = 0; k < tpl.size(); k++) {
                    for (Map.Entry<String, JsonElement> t : types.entrySet()) {
                        Draw d = draws(t.getKey(), t.getValue().getAsJsonObject()).get(k);
                        Object[] args = {t.getValue().getAsJsonObject().get("name").getAsString(), d.no, d.code(" ", "+"), d.at.toLocalDate().toString()};
                        JsonArray f = tpl.get(k).getAsJsonArray();
                        list.add(map("title", String.format(f.get(0).getAsString(), args), "publishDate", args[3],
                                "summary", String.format(f.get(1).getAsString(), args),
                                "url", "http://m.zhcw.com/zx/" + t.getKey() + "_" + d.no + ".shtml"));
                    }
                }
                list.sort((a, b) -> ((String) ((Map) b).get("publishDate")).compareTo((String) ((Map) a).get("publishDate")));
                return map("dataList", page(list, q));
        }
        return null;
    }

    private static List<Object> page(List<Object> all, Map<String, String> q) {
        int size = Integer.parseInt(q.get("pageSize")), from = (Integer.parseInt(q.get("pageNo")) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static Object channel(String name) {
        JsonArray items = DATA.getAsJsonObject("discovery").getAsJsonArray(name);
        if (items == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonArray item = items.get(i).getAsJsonArray();
            list.add(map("image", "", "title", item.get(0).getAsString(), "contents", item.get(1).getAsString(),
                    "url", "http://m.159cai.com/discovery/news/" + name + "/" + (i + 1) + ".html"));
        }
        return list;
    }

    private static class Draw {
        final String no;
        final LocalDateTime at;
        final List<List<String>> parts;

        Draw(String no, LocalDateTime at, List<List<String>> parts) {
            this.no = no;
            this.at = at;
            this.parts = parts;
        }

        String code(String sep, String plus) {
            List<String> joined = new ArrayList<>();
            for (List<String> part : parts) {
                joined.add(String.join(sep, part));
            }
            return String.join(plus, joined);
        }
    }
}
