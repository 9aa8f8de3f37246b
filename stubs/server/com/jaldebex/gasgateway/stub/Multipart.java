// Reads the multipart/form-data upload (part "file") for the stub file service's updaload.
package com.jaldebex.gasgateway.stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

class Multipart {

    private static final Pattern FILE_PART = Pattern.compile("(?i)[;\\s]name=\"file\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)filename=\"[^\"]*?(\\.\\w{1,8})?\"");

    /** Stores the part "file" under a new name in dir; replies url_open and name. */
    static JSONObject saveFile(HttpExchange ex, Path dir) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.toLowerCase().startsWith("multipart/form-data")) {
            throw new StubServer.Fail(400, "请以multipart/form-data上传文件");
        }
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] next = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        int pos = indexOf(body, ("--" + boundary).getBytes(ISO_8859_1), 0);
        while (pos >= 0) {
            int head = pos + boundary.length() + 4;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), head);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, head, headEnd - head, ISO_8859_1);
            if (FILE_PART.matcher(headers).find()) {
                Matcher m = FILE_NAME.matcher(headers);
                String ext = m.find() && m.group(1) != null ? m.group(1).toLowerCase() : "";
                String name = UUID.randomUUID().toString().replace("-", "") + ext;
                Files.write(dir.resolve(name), Arrays.copyOfRange(body, headEnd + 4, end));
                return new JSONObject(true).fluentPut("url_open", StubServer.FILE_URL + name).fluentPut("name", name);
            }
            pos = end + 2;
        }
        throw new StubServer.Fail(400, "未收到文件");
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
