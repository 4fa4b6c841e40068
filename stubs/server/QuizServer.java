// Stand-in for the quiz server, which cannot be had here: it serves every script the app asks for
// from a tab-separated data file (see quiz-data.tsv beside it for the format), on this machine.
// Start it with: java stubs/server/QuizServer.java PORT DATAFILE
// The app reaches it through the JVM's proxy settings: http.proxyHost=127.0.0.1, http.proxyPort=PORT.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizServer {
    /** Rows by "script|key|id" for questions, "script|key" for headers and months. */
    private final Map<String, String[]> rows = new HashMap<>();
    private final Map<String, Integer> questionCounts = new HashMap<>();
    private final HttpServer server;

    public QuizServer(int port, Path dataFile) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] cols = line.split("\t", -1);
            if (cols.length >= 10) {
                rows.put(cols[0] + "|" + cols[1] + "|" + cols[2], cols);
                questionCounts.merge(cols[0], 1, Integer::sum);
            } else {
                rows.put(cols[0] + "|" + cols[1], cols);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public QuizServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Through a proxy the request names the whole URL; only its path and query count.
        String path = exchange.getRequestURI().getPath();
        String script = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.php$", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = reply(script, query);
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (body == null ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON reply for a script and its query, or null for a script this server does not know. */
    private String reply(String script, Map<String, String> query) {
        switch (script) {
            case "emenutext": {
                String[] row = rows.get(script + "|" + query.get("customvalue"));
                return row == null ? result(null) : result(object("b1", row[2], "b2", row[3]));
            }
            case "eypmenu":
            case "eysmenu": {
                String month = query.get("month");
                String[] row = rows.get(script + "|" + month);
                return result(object("month", month, "value", row == null ? "NO" : row[2]));
            }
            case "ecct_daily":
            case "ecctsten":
            case "ecctstwenty":
            case "ecctsthirti":
            case "ecctsfourty":
            case "ecctsfifty":
            case "ecct_training":
            case "eyp":
            case "eys": {
                String set = query.getOrDefault("pass", "-");
                String[] row = rows.get(script + "|" + set + "|" + query.get("id"));
                if (row == null) {
                    return result(null);
                }
                List<String> fields = new ArrayList<>(List.of("question", row[3], "optiona", row[4],
                        "optionb", row[5], "optionc", row[6], "optiond", row[7], "answer", row[8]));
                if (!row[9].isEmpty()) {
                    fields.addAll(List.of("note", row[9]));
                }
                if (script.equals("ecct_training")) {
                    fields.addAll(List.of("questionlimit", questionCounts.get(script).toString()));
                }
                return result(object(fields.toArray(new String[0])));
            }
            default:
                return null;
        }
    }

    private static String result(String object) {
        return "{\"result\":[" + (object == null ? "" : object) + "]}";
    }

    /** A JSON object of string values from alternating keys and values. */
    private static String object(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':')
                    .append(quote(keysAndValues[i + 1]));
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        QuizServer quizServer = new QuizServer(Integer.parseInt(args[0]), Path.of(args[1])).start();
        System.out.println("Quiz server stand-in on 127.0.0.1:" + quizServer.port() + ", data " + args[1]);
    }
}
