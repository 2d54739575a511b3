package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend replacement's side of the network-test kit's HTTP body formats (codec.* in the
 * app): a request body of Content-Type application/mtzip or application/webzip is AES/CBC/PKCS5
 * text in Base64, Content-Encoding gzip is gunzipped and mtgzip is gunzipped with 8 taken off each
 * byte. An mtzip request is answered with Content-Encoding webzip (the AES text), a webzip one with
 * mtgzip (gzip of each byte plus 8); others plainly. Key and IV are the app's resources
 * mt_network_http_param_1/2 (src/main/res/values/nettest.xml). Also splits multipart bodies.
 */
final class KitCodec {
    private static String key;
    private static String iv;

    private KitCodec() {
    }

    /** The request body as text, its codec undone. */
    static String decodeRequest(HttpExchange exchange, byte[] raw) throws Exception {
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if ("gzip".equalsIgnoreCase(encoding) || "mtgzip".equalsIgnoreCase(encoding)) {
            raw = gunzip(raw);
            if ("mtgzip".equalsIgnoreCase(encoding)) {
                for (int i = 0; i < raw.length; i++) {
                    raw[i] -= 8;
                }
            }
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        return crypted(exchange) == null || body.trim().isEmpty() ? body : aes(Cipher.DECRYPT_MODE, body);
    }

    /** The answer in the request's codec; sets the Content-Encoding that tells it. */
    static byte[] encodeResponse(HttpExchange exchange, byte[] bytes) throws IOException {
        String codec = crypted(exchange);
        if ("application/mtzip".equals(codec)) {
            exchange.getResponseHeaders().set("Content-Encoding", "webzip");
            try {
                return aes(Cipher.ENCRYPT_MODE, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        if ("application/webzip".equals(codec)) {
            exchange.getResponseHeaders().set("Content-Encoding", "mtgzip");
            byte[] shifted = bytes.clone();
            for (int i = 0; i < shifted.length; i++) {
                shifted[i] += 8;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(shifted);
            }
            return out.toByteArray();
        }
        return bytes;
    }

    /** The fields of a multipart/form-data body (a file part gives its content) into p. */
    static JSONObject multipart(String body, JSONObject p) {
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return p;
        }
        String boundary = body.substring(0, eol);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(split < 0 ? "" : part.substring(0, split));
            if (m.find()) {
                String value = part.substring(split + 4);
                p.put(m.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return p;
    }

    private static String crypted(HttpExchange exchange) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.split(";")[0].trim().toLowerCase();
        return type.equals("application/mtzip") || type.equals("application/webzip") ? type : null;
    }

    private static synchronized String aes(int mode, String text) throws Exception {
        if (key == null) {
            String values = new String(Files.readAllBytes(Paths.get("src/main/res/values/nettest.xml")), StandardCharsets.UTF_8);
            key = resource(values, "mt_network_http_param_1");
            iv = resource(values, "mt_network_http_param_2");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getMimeEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    private static String resource(String values, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*>([^<]*)<").matcher(values);
        if (!m.find()) {
            throw new IllegalStateException("backend: no " + name + " in nettest.xml");
        }
        return m.group(1);
    }

    private static byte[] gunzip(byte[] raw) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
