/*
 * Stand-in for the app's PHP server (see README): a small HTTP server on 127.0.0.1 that answers
 * FetchBooks.php, FetchChapter.php, diagram.php, the other version's showWords.php and the book,
 * chapter, thumbnail, diagram and word image files. Every answer is computed from the data files
 * in stubs/data/ and from the request; nothing is canned.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** Data folder, relative to the project directory (the working directory of the tests). */
    static final Path DATA = Paths.get("stubs/data");

    /** Request path prefix of each served file folder -> folder under DATA. */
    static final Map<String, String> FILES = new LinkedHashMap<>();
    static {
        FILES.put("/biology/books/", "books");               // AdapterBook booksPath + getBook()
        FILES.put("/biology/thumbnail/", "thumbnail");       // AdapterBook thumbPath + getBookThumb()
        FILES.put("/EE/books/", "chapters");                 // AdapterBookByChap booksPath + getChapBook()
        FILES.put("/biology/diagrams/", "diagrams");         // diagram.php image addresses
        FILES.put("/DictionaryApp/images/", "words");        // showWords.php image addresses
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static String base;

    /** Starts the server once (free port on 127.0.0.1), sets the "biology.server" property, returns the base address. */
    public static synchronized String start() {
        if (base == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", StubServer::handle);
                server.start();
                base = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty("biology.server", base);
        return base;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            // Addresses in answers name the host and port the request came to.
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.equals("/biology/FetchBooks.php") && method.equals("GET")) {
                json(exchange, "bookList", read("books.json"));
            } else if (path.equals("/biology/FetchChapter.php") && method.equals("POST")) {
                String bookId = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("bookId");
                JsonArray chapters = new JsonArray();
                for (JsonElement chapter : read("chapters.json")) {
                    if (chapter.getAsJsonObject().get("chapBookId").getAsString().equals(bookId)) {
                        chapters.add(chapter);
                    }
                }
                json(exchange, "chapterList", chapters);
            } else if (path.equals("/biology/diagram.php") && method.equals("GET")) {
                json(exchange, "diagramList", withAddresses(read("diagrams.json"), "diagramImage", host + "/biology/diagrams/"));
            } else if (path.equals("/DictionaryApp/dictionaryappwebservices/showWords.php") && method.equals("GET")) {
                json(exchange, "words", withAddresses(read("words.json"), "image", host + "/DictionaryApp/images/"));
            } else if (method.equals("GET") && file(exchange, path)) {
                return;
            } else {
                send(exchange, 404, "text/plain", ("Not found: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    static JsonArray read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(DATA.resolve(name))).getAsJsonArray();
    }

    /** Copies the items, turning the file name in key into a full address; a null stays null. */
    static JsonArray withAddresses(JsonArray items, String key, String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            if (!copy.get(key).isJsonNull()) {
                copy.addProperty(key, prefix + copy.get(key).getAsString());
            }
            out.add(copy);
        }
        return out;
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static boolean file(HttpExchange exchange, String path) throws IOException {
        for (Map.Entry<String, String> folder : FILES.entrySet()) {
            if (path.startsWith(folder.getKey())) {
                String name = path.substring(folder.getKey().length());
                Path file = DATA.resolve(folder.getValue()).resolve(name);
                if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
                    return false;
                }
                send(exchange, 200, name.endsWith(".pdf") ? "application/pdf" : "image/png", Files.readAllBytes(file));
                return true;
            }
        }
        return false;
    }

    static void json(HttpExchange exchange, String key, JsonArray items) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add(key, items);
        send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
