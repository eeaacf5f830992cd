// Stand-in for the article server that ArticleUtils calls (https://articles.example/, which cannot be had
// here): GET /api/v1/article?category=&page=&page_size= answered from a data file of articles,
// filtered by category and paged, as {code, msg, data: {data_list, total}}.
// Start it with: java stubs/articles/ArticleServer.java [port] [data file]   (8080 and articles.tsv beside it)
package articles;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleServer {
    /** The columns of the data file, in order: the fields of ArticleUtils.Article. */
    private static final String[] FIELDS = {"article_link", "category", "cover", "create_time", "id", "keyword", "remark", "status", "title"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/articles/articles.tsv");
        HttpServer server = start(port, data);
        System.out.println("Article server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves the articles of data on 127.0.0.1:port (0: any free port) until stopped. */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> articles = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) articles.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/article", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            String category = query.getOrDefault("category", "");
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            int size = Math.max(1, Integer.parseInt(query.getOrDefault("page_size", "20")));
            List<String[]> found = new ArrayList<>();
            for (String[] article : articles) {
                if (article[1].equals(category)) found.add(article);
            }
            StringBuilder list = new StringBuilder();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                list.append(list.length() == 0 ? "" : ",").append(json(found.get(i)));
            }
            byte[] body = ("{\"code\":200,\"msg\":\"ok\",\"data\":{\"data_list\":[" + list + "],\"total\":" + found.size() + "}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** One article as JSON: id and status are numbers, an empty cover or title is null. */
    private static String json(String[] article) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < FIELDS.length; i++) {
            String value = article[i];
            json.append(i == 0 ? "" : ",").append('"').append(FIELDS[i]).append("\":");
            if (FIELDS[i].equals("id") || FIELDS[i].equals("status")) {
                json.append(Integer.parseInt(value));
            } else if (value.isEmpty() && (FIELDS[i].equals("cover") || FIELDS[i].equals("title"))) {
                json.append("null");
            } else {
                json.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        return json.append('}').toString();
    }
}
