/*
 * Part of the app server stand-in (see StubServer): makes the files the seed names (cover,
 * banner and avatar images as solid-colour PNGs, course voices as short WAV tones, the update
 * package as a small zip), held in memory and served under /files/.
 */
package com.j365.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Media {
    private static final int[] COLOURS = {0x3F7FBF, 0xBF5F3F, 0x3F9F5F, 0x9F5FBF, 0xCF9F2F, 0x2F9FAF, 0x7F7F7F, 0xBF3F7F};

    static byte[] make(String path) {
        try {
            int colour = COLOURS[Math.abs(path.hashCode() % COLOURS.length)];
            if (path.endsWith(".png")) {
                return path.contains("banner") ? png(320, 160, colour) : path.contains("avatar") ? png(64, 64, colour) : png(130, 80, colour);
            }
            if (path.endsWith(".wav")) return wav(440 + Math.abs(path.hashCode() % 440));
            return zip(path);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < h; y++) {
            z.write(0);
            for (int x = 0; x < w; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** One second of an 8 kHz, 8-bit mono tone. */
    static byte[] wav(int hz) {
        int rate = 8000;
        byte[] b = new byte[44 + rate];
        put(b, 0, "RIFF");
        le(b, 4, 36 + rate, 4);
        put(b, 8, "WAVEfmt ");
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, rate, 4);
        le(b, 28, rate, 4);
        le(b, 32, 1, 2);
        le(b, 34, 8, 2);
        put(b, 36, "data");
        le(b, 40, rate, 4);
        for (int i = 0; i < rate; i++) b[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate));
        return b;
    }

    private static void put(byte[] b, int at, String s) {
        System.arraycopy(s.getBytes(StandardCharsets.US_ASCII), 0, b, at, s.length());
    }

    private static void le(byte[] b, int at, int v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    private static byte[] zip(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(out);
        z.putNextEntry(new ZipEntry("release.txt"));
        z.write(path.getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
        z.close();
        return out.toByteArray();
    }
}
