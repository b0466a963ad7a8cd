/*
 * Part of the app server stand-in (see StubServer): reads a multipart/form-data body such as
 * HttpClient.createMultipartBody writes.
 */
package com.j365.stub;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class Multipart {
    /** Each part's content by its form name. */
    static Map<String, byte[]> parse(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.UTF_8);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    int end = next;
                    if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                    parts.put(name, Arrays.copyOfRange(body, headEnd + blank.length, end));
                }
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
