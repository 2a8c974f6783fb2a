package com.welvira.today.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * The recognition part of the local server: it stores what the app uploads with the OSS SDK
 * (PutObject, path-style: PUT /<bucket>/<key>), runs each task with Debian's tools (tesseract for
 * pictures; ffmpeg then pocketsphinx for recordings and videos) on a background thread, and serves
 * each result at /recognition/json/<taskId> in the shape of the app's RecognitionJsonBean.
 */
final class Recognizer {
    static final String BUCKET = "dubbing-recognition";
    private static final long TOOL_TIMEOUT_S = 120;

    private final Gson gson;
    private final Object lock;
    private final String base;
    private final Function<String, File> mediaFile;
    private final Path storage;
    private final Path work;
    private final Map<String, JsonObject> results = new ConcurrentHashMap<>();
    private final ExecutorService runner = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "recognizer");
        t.setDaemon(true);
        return t;
    });

    /** lock guards the task objects (the server's own lock); mediaFile resolves the server's media URLs. */
    Recognizer(Gson gson, Object lock, String base, Function<String, File> mediaFile) throws IOException {
        this.gson = gson;
        this.lock = lock;
        this.base = base;
        this.mediaFile = mediaFile;
        this.storage = Files.createTempDirectory("oss-storage");
        this.work = Files.createTempDirectory("recognition");
    }

    void stop() {
        runner.shutdownNow();
        delete(storage);
        delete(work);
    }

    /** Serves an OSS upload or a result JSON; false when the request is neither. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        // Only PutObject is served here, so a GET, HEAD or DELETE of an uploaded key returns
        // false, unlike OSS, which serves, describes and removes stored objects.
        if (path.startsWith("/" + BUCKET + "/") && "PUT".equals(ex.getRequestMethod())) {
            putObject(ex, path.substring(BUCKET.length() + 2));
            return true;
        }
        if (path.startsWith("/recognition/json/")) {
            JsonObject r = results.get(path.substring("/recognition/json/".length()));
            if (r == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    /**
     * Any PUT to the bucket is stored without checking the Authorization signature or a
     * Content-MD5 header, unlike OSS, which rejects an unsigned write to a private bucket and a
     * body whose MD5 differs from Content-MD5.
     */
    private void putObject(HttpExchange ex, String key) throws IOException {
        File f = storedFile(key);
        if (f == null) {
            send(ex, 400, "application/xml", error("InvalidObjectName", "The object key is not valid."));
            return;
        }
        f.getParentFile().mkdirs();
        try (InputStream in = ex.getRequestBody()) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(Files.readAllBytes(f.toPath())).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()).toUpperCase());
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    /**
     * Starts the task: the media is one of this server's files (a media URL) or an uploaded object key
     * of the bucket. A task whose media is missing fails at once (-1); else it is queued (0) and turns
     * 2 (done, textAddress set) or -1 when its tool cannot read the file.
     */
    void submit(JsonObject task, String url, String taskType) {
        File media = mediaFile.apply(url);
        if (media == null) media = storedFile(url);
        if (media == null || !media.isFile()) {
            task.addProperty("status", -1);
            return;
        }
        task.addProperty("status", 0);
        File file = media;
        runner.execute(() -> finish(task, run(task.get("taskId").getAsString(), file, taskType)));
    }

    private void finish(JsonObject task, JsonObject result) {
        synchronized (lock) {
            if (result == null) {
                task.addProperty("status", -1);
            } else {
                String taskId = task.get("taskId").getAsString();
                results.put(taskId, result);
                task.addProperty("textAddress", base + "recognition/json/" + taskId);
                task.addProperty("status", 2);
            }
        }
    }

    /** The result JSON, or null when the file can't be read. */
    private JsonObject run(String taskId, File media, String taskType) {
        try {
            JsonObject r = new JsonObject();
            if ("image".equals(taskType)) {
                Tool ocr = tool("tesseract", media.getPath(), "stdout", "-l", "chi_sim+eng");
                if (ocr.code != 0) return null;
                r.addProperty("content", ocr.out.trim());
                r.add("flash_result", flashResult(0, new JsonArray()));
            } else {
                File wav = work.resolve(taskId + ".wav").toFile();
                if (tool("ffmpeg", "-y", "-loglevel", "error", "-i", media.getPath(), "-vn", "-ar", "16000", "-ac", "1",
                        "-f", "wav", wav.getPath()).code != 0) return null;
                Tool asr = tool("pocketsphinx_continuous", "-infile", wav.getPath(), "-time", "yes", "-logfn", "/dev/null");
                if (asr.code != 0) return null;
                int duration = (int) Math.max(0, (wav.length() - 44) / 32);
                wav.delete();
                r.addProperty("content", "");
                r.add("flash_result", flashResult(duration, sentences(asr.out)));
            }
            r.addProperty("message", "SUCCESS");
            r.addProperty("result", "");
            r.addProperty("status", 20000000);
            r.addProperty("task_id", taskId);
            return r;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static JsonObject flashResult(int duration, JsonArray sentences) {
        JsonObject f = new JsonObject();
        f.addProperty("completed", true);
        f.addProperty("duration", duration);
        f.addProperty("latency", 0);
        f.add("sentences", sentences);
        return f;
    }

    /**
     * pocketsphinx_continuous -time yes prints each utterance as "<s> start end p", its words as
     * "word start end p" and "</s> start end p": one sentence per utterance, times in milliseconds.
     * Sentences after the first start with a space, as the app joins their texts as they are.
     */
    private static JsonArray sentences(String out) {
        JsonArray list = new JsonArray();
        StringBuilder text = null;
        int begin = 0;
        for (String line : out.split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length != 4 || !f[1].matches("[\\d.]+") || !f[2].matches("[\\d.]+")) continue;
            int start = (int) Math.round(Double.parseDouble(f[1]) * 1000);
            int end = (int) Math.round(Double.parseDouble(f[2]) * 1000);
            if (f[0].equals("<s>")) {
                text = new StringBuilder();
                begin = start;
            } else if (f[0].equals("</s>")) {
                if (text != null && text.length() > 0) {
                    JsonObject s = new JsonObject();
                    s.addProperty("begin_time", begin);
                    s.addProperty("channel_id", 0);
                    s.addProperty("end_time", end);
                    s.addProperty("text", (list.size() > 0 ? " " : "") + text);
                    list.add(s);
                }
                text = null;
            } else if (text != null && !f[0].startsWith("<") && !f[0].startsWith("[")) {
                if (text.length() > 0) text.append(' ');
                text.append(f[0].replaceAll("\\(\\d+\\)$", ""));
            }
        }
        return list;
    }

    private static final class Tool {
        final int code;
        final String out;

        Tool(int code, String out) {
            this.code = code;
            this.out = out;
        }
    }

    private Tool tool(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(TOOL_TIMEOUT_S, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            return new Tool(-1, "");
        }
        return new Tool(p.exitValue(), new String(out, StandardCharsets.UTF_8));
    }

    /** The stored file of an object key of the bucket, or null when the key leaves the storage. */
    private File storedFile(String key) {
        if (key == null || key.isEmpty()) return null;
        Path dir = storage.resolve(BUCKET).normalize();
        Path p = dir.resolve(key).normalize();
        return p.startsWith(dir) && !p.equals(dir) ? p.toFile() : null;
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void delete(Path dir) {
        try (Stream<Path> s = Files.walk(dir)) {
            List<Path> all = new ArrayList<>();
            s.forEach(all::add);
            all.sort(Comparator.reverseOrder());
            for (Path p : all) Files.deleteIfExists(p);
        } catch (IOException ignored) {
            // a temporary directory left behind
        }
    }
}
