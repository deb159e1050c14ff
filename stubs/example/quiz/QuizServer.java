/*
 * Each request to foot.php is handled under the instance lock. The body is read as a URL-encoded
 * form, the action name is decrypted from the query's action parameter, and answer dispatches on
 * it. Only register and worldrank skip the check that username and hash match a stored player, and
 * that hash comes from register. Every reply, error included, goes out with status 200, and any
 * exception, a missing action among them, gives the Unknown action error. The avatar action stores
 * the picture under a name that handleAvatar then serves, or it answers 404 for an unknown name.
 */
package example.quiz;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import liya.logoquizfootball.Utils.Encoder;

/**
 * Stand-in for the game's server behind http://quiz.example/: foot.php?action=... (register,
 * updatescore, avatar, worldrank, personalrank) and /img/avatars/. It keeps its players in memory,
 * reads the app's forms and answers in JSON whose every field is encrypted with the app's Encoder.
 * The app reaches it through the JVM's proxy settings (http.proxyHost, http.proxyPort).
 * Run alone: java -cp target/classes example.quiz.QuizServer [port]
 */
public class QuizServer {

    /* How many players above and below one's own row the personal ranking shows */
    private static final int PERSONAL_RANGE = 5;

    private final HttpServer server;
    private final Encoder encoder = new Encoder();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();

    private static class Player {
        String username;
        String hash;
        String country;
        String avatar = "";
        int score;
    }

    public QuizServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/foot.php", this::handleAction);
        server.createContext("/img/avatars/", this::handleAvatar);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        QuizServer quizServer = new QuizServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Quiz server stand-in on 127.0.0.1:" + quizServer.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handleAction(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8));
        String json;
        try {
            String action = encoder.decrypt(parseForm(exchange.getRequestURI().getRawQuery()).get("action"));
            json = answer(action, form);
        } catch (Exception e) {
            json = error("Unknown action");
        }
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private String answer(String action, Map<String, String> form) throws Exception {
        if (action.equals("register")) {
            String username = form.get("username");
            if (username == null || username.isEmpty() || players.containsKey(username)) {
                return error("This username is already taken");
            }
            Player player = new Player();
            player.username = username;
            player.hash = newHash();
            player.country = form.get("country");
            player.score = parseScore(form.get("score"));
            players.put(username, player);
            String label = new Locale("", player.country).getDisplayCountry(Locale.ENGLISH);
            return object("status", "success", "username", username, "hash", player.hash,
                    "country", player.country, "country_label", label, "message", "Welcome " + username);
        }
        if (action.equals("worldrank")) {
            return ranking(0, players.size());
        }
        Player player = players.get(form.get("username"));
        if (player == null || !player.hash.equals(form.get("hash"))) {
            return error("Unknown player or session");
        }
        if (action.equals("updatescore")) {
            player.score = parseScore(form.get("score"));
            return object("status", "success", "message", "Score saved");
        }
        if (action.equals("avatar")) {
            player.avatar = (new ArrayList<>(players.keySet()).indexOf(player.username) + 1) + ".png";
            avatars.put(player.avatar, Base64.getMimeDecoder().decode(form.get("base64img")));
            return object("status", "success", "message", "Avatar saved");
        }
        if (action.equals("personalrank")) {
            int own = sortedPlayers().indexOf(player);
            return ranking(Math.max(0, own - PERSONAL_RANGE), Math.min(players.size(), own + PERSONAL_RANGE + 1));
        }
        return error("Unknown action");
    }

    /**
     * The rows from, inclusive, to to, exclusive, of every player by score, highest first.
     */
    private String ranking(int from, int to) throws Exception {
        List<Player> sorted = sortedPlayers();
        StringBuilder users = new StringBuilder();
        for (int i = from; i < to; i++) {
            Player p = sorted.get(i);
            users.append(users.length() == 0 ? "" : ",").append(object("rank", String.valueOf(i + 1),
                    "highscore", String.valueOf(p.score), "username", p.username,
                    "country", p.country, "avatar", p.avatar));
        }
        return "{\"status\":\"" + encoder.encrypt("success") + "\",\"users\":[" + users + "]}";
    }

    private List<Player> sortedPlayers() {
        List<Player> sorted = new ArrayList<>(players.values());
        sorted.sort((a, b) -> Integer.compare(b.score, a.score));
        return sorted;
    }

    private void handleAvatar(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] png = avatars.get(path.substring(path.lastIndexOf('/') + 1));
        if (png == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/png", png);
        }
    }

    private String error(String message) {
        try {
            return object("status", "error", "message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A JSON object of the given keys and values, each value encrypted.
     */
    private String object(String... keysAndValues) throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keysAndValues[i]).append("\":\"")
                    .append(encoder.encrypt(keysAndValues[i + 1])).append('"');
        }
        return json.append('}').toString();
    }

    private String newHash() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hash = new StringBuilder();
        for (byte b : bytes) {
            hash.append(String.format("%02x", b));
        }
        return hash.toString();
    }

    private static int parseScore(String score) {
        try {
            return Integer.parseInt(score);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
