/*
 * Part of the stand-in for HMS Scan Kit (com.huawei.hms:scan, served only from Huawei's repository):
 * builds the module grid of a QR code (ISO/IEC 18004) for ScanUtil.buildBitmap. Text is encoded in
 * byte mode as UTF-8 in the smallest version (1 to 40) that holds it at the given error correction
 * level; the mask with the lowest penalty score is used.
 */
package com.huawei.hms.hmsscankit;

import java.nio.charset.StandardCharsets;

final class QrMatrix {
    /** Error correction levels in the order of the tables below. */
    static final int LEVEL_L = 0;
    static final int LEVEL_M = 1;
    static final int LEVEL_Q = 2;
    static final int LEVEL_H = 3;

    /** Two-bit level codes used in the format information, by level. */
    private static final int[] FORMAT_LEVEL_BITS = {1, 0, 3, 2};

    private static final int[][] ECC_PER_BLOCK = {
            {7, 10, 15, 20, 26, 18, 20, 24, 30, 18, 20, 24, 26, 30, 22, 24, 28, 30, 28, 28, 28, 28, 30, 30, 26, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28},
            {13, 22, 18, 26, 18, 24, 18, 22, 20, 24, 28, 26, 24, 20, 30, 24, 28, 28, 26, 30, 28, 30, 30, 30, 30, 28, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {17, 28, 22, 16, 22, 28, 26, 26, 24, 28, 24, 28, 22, 24, 24, 30, 28, 28, 26, 28, 30, 24, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
    };

    private static final int[][] BLOCK_COUNT = {
            {1, 1, 1, 1, 1, 2, 2, 2, 2, 4, 4, 4, 4, 4, 6, 6, 6, 6, 7, 8, 8, 9, 9, 10, 12, 12, 12, 13, 14, 15, 16, 17, 18, 19, 19, 20, 21, 22, 24, 25},
            {1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49},
            {1, 1, 2, 2, 4, 4, 6, 6, 8, 8, 8, 10, 12, 16, 12, 17, 16, 18, 21, 20, 23, 23, 25, 27, 29, 34, 34, 35, 38, 40, 43, 45, 48, 51, 53, 56, 59, 62, 65, 68},
            {1, 1, 2, 4, 4, 4, 5, 6, 8, 8, 11, 11, 16, 16, 18, 16, 19, 21, 25, 25, 25, 34, 30, 32, 35, 37, 40, 42, 45, 48, 51, 54, 57, 60, 63, 66, 70, 74, 77, 81},
    };

    final int version;
    final int size;
    private final boolean[][] dark;
    private final boolean[][] function;

    private QrMatrix(int version) {
        this.version = version;
        this.size = version * 4 + 17;
        this.dark = new boolean[size][size];
        this.function = new boolean[size][size];
    }

    /** Whether the module at column x, row y is dark. */
    boolean isDark(int x, int y) {
        return dark[y][x];
    }

    /** Encodes text at the level; mask -1 picks the best mask. */
    static QrMatrix encode(String text, int level, int mask) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        while (true) {
            int countBits = version <= 9 ? 8 : 16;
            int needed = 4 + countBits + bytes.length * 8;
            if (needed <= dataCodewords(version, level) * 8) {
                break;
            }
            if (++version > 40) {
                throw new IllegalArgumentException("text too long for a QR code");
            }
        }
        byte[] data = dataBytes(bytes, version, level);
        byte[] codewords = addErrorCorrection(data, version, level);
        QrMatrix qr = new QrMatrix(version);
        qr.drawFunctionPatterns();
        qr.placeData(codewords);
        if (mask < 0) {
            int best = 0;
            long bestScore = Long.MAX_VALUE;
            for (int m = 0; m < 8; m++) {
                qr.applyMask(m);
                qr.drawFormatBits(level, m);
                long score = qr.penalty();
                if (score < bestScore) {
                    bestScore = score;
                    best = m;
                }
                qr.applyMask(m);
            }
            mask = best;
        }
        qr.applyMask(mask);
        qr.drawFormatBits(level, mask);
        return qr;
    }

    private static int rawDataModules(int version) {
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            int align = version / 7 + 2;
            result -= (25 * align - 10) * align - 55;
            if (version >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int version, int level) {
        return rawDataModules(version) / 8 - ECC_PER_BLOCK[level][version - 1] * BLOCK_COUNT[level][version - 1];
    }

    private static byte[] dataBytes(byte[] text, int version, int level) {
        int capacity = dataCodewords(version, level);
        BitBuffer bits = new BitBuffer(capacity * 8);
        bits.append(0x4, 4);
        bits.append(text.length, version <= 9 ? 8 : 16);
        for (byte b : text) {
            bits.append(b & 0xFF, 8);
        }
        bits.append(0, Math.min(4, capacity * 8 - bits.length));
        bits.append(0, (8 - bits.length % 8) % 8);
        for (int pad = 0xEC; bits.length < capacity * 8; pad ^= 0xEC ^ 0x11) {
            bits.append(pad, 8);
        }
        return bits.toBytes();
    }

    private static byte[] addErrorCorrection(byte[] data, int version, int level) {
        int blocks = BLOCK_COUNT[level][version - 1];
        int eccLen = ECC_PER_BLOCK[level][version - 1];
        int raw = rawDataModules(version) / 8;
        int shortBlocks = blocks - raw % blocks;
        int shortLen = raw / blocks;
        byte[] divisor = rsDivisor(eccLen);
        byte[][] allBlocks = new byte[blocks][];
        for (int i = 0, k = 0; i < blocks; i++) {
            int dataLen = shortLen - eccLen + (i < shortBlocks ? 0 : 1);
            byte[] block = new byte[shortLen + 1];
            System.arraycopy(data, k, block, 0, dataLen);
            k += dataLen;
            byte[] ecc = rsRemainder(block, dataLen, divisor);
            System.arraycopy(ecc, 0, block, shortLen + 1 - eccLen, eccLen);
            allBlocks[i] = block;
        }
        byte[] result = new byte[raw];
        int n = 0;
        for (int i = 0; i < shortLen + 1; i++) {
            for (int j = 0; j < blocks; j++) {
                // The data of short blocks is one codeword shorter; that gap holds no codeword.
                if (i != shortLen - eccLen || j >= shortBlocks) {
                    result[n++] = allBlocks[j][i];
                }
            }
        }
        return result;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, int length, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (int i = 0; i < length; i++) {
            int factor = (data[i] ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int j = 0; j < result.length; j++) {
                result[j] ^= (byte) gfMultiply(divisor[j] & 0xFF, factor);
            }
        }
        return result;
    }

    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private void set(int x, int y, boolean isDark) {
        dark[y][x] = isDark;
        function[y][x] = true;
    }

    private void drawFunctionPatterns() {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        drawFinder(3, 3);
        drawFinder(size - 4, 3);
        drawFinder(3, size - 4);
        int[] align = alignmentPositions();
        for (int i = 0; i < align.length; i++) {
            for (int j = 0; j < align.length; j++) {
                boolean corner = (i == 0 && j == 0) || (i == 0 && j == align.length - 1) || (i == align.length - 1 && j == 0);
                if (!corner) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        drawFormatBits(0, 0);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, bit);
                set(b, a, bit);
            }
        }
    }

    private void drawFinder(int cx, int cy) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx;
                int y = cy + dy;
                if (x >= 0 && x < size && y >= 0 && y < size) {
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    set(x, y, dist != 2 && dist != 4);
                }
            }
        }
    }

    private int[] alignmentPositions() {
        if (version == 1) {
            return new int[0];
        }
        int count = version / 7 + 2;
        int step = version == 32 ? 26 : (version * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
        int[] result = new int[count];
        result[0] = 6;
        for (int i = count - 1, pos = size - 7; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    private void drawFormatBits(int level, int mask) {
        int data = FORMAT_LEVEL_BITS[level] << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(8, i, bit(bits, i));
        }
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, bit(bits, i));
        }
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, bit(bits, i));
        }
        set(8, size - 8, true);
    }

    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    private void placeData(byte[] codewords) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (!function[y][x] && i < codewords.length * 8) {
                        dark[y][x] = bit(codewords[i >>> 3] & 0xFF, 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    /** XORs the mask over the data modules; applying it twice undoes it. */
    private void applyMask(int mask) {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean invert;
                switch (mask) {
                    case 0: invert = (x + y) % 2 == 0; break;
                    case 1: invert = y % 2 == 0; break;
                    case 2: invert = x % 3 == 0; break;
                    case 3: invert = (x + y) % 3 == 0; break;
                    case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                    case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                    case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                    default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                }
                if (!function[y][x] && invert) {
                    dark[y][x] = !dark[y][x];
                }
            }
        }
    }

    /** The standard penalty score: long runs, 2x2 blocks, finder-like runs and dark balance. */
    private long penalty() {
        long score = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int a = 0; a < size; a++) {
                int run = 0;
                boolean last = false;
                for (int b = 0; b < size; b++) {
                    boolean d = pass == 0 ? dark[a][b] : dark[b][a];
                    if (b > 0 && d == last) {
                        run++;
                    } else {
                        if (run >= 5) {
                            score += run - 2;
                        }
                        run = 1;
                        last = d;
                    }
                }
                if (run >= 5) {
                    score += run - 2;
                }
                for (int b = 0; b + 10 < size + 4; b++) {
                    if (finderLike(pass, a, b)) {
                        score += 40;
                    }
                }
            }
        }
        for (int y = 0; y + 1 < size; y++) {
            for (int x = 0; x + 1 < size; x++) {
                boolean d = dark[y][x];
                if (d == dark[y][x + 1] && d == dark[y + 1][x] && d == dark[y + 1][x + 1]) {
                    score += 3;
                }
            }
        }
        int darkCount = 0;
        for (boolean[] row : dark) {
            for (boolean d : row) {
                if (d) {
                    darkCount++;
                }
            }
        }
        int total = size * size;
        int k = (Math.abs(darkCount * 20 - total * 10) + total - 1) / total - 1;
        score += Math.max(0, k) * 10L;
        return score;
    }

    /** 1:1:3:1:1 dark pattern with four light modules before or after it, the border counting as light. */
    private boolean finderLike(int pass, int line, int start) {
        final boolean[] pattern = {true, false, true, true, true, false, true};
        for (int i = 0; i < 7; i++) {
            if (moduleAt(pass, line, start + i) != pattern[i]) {
                return false;
            }
        }
        boolean lightBefore = true;
        boolean lightAfter = true;
        for (int i = 1; i <= 4; i++) {
            lightBefore &= !moduleAt(pass, line, start - i);
            lightAfter &= !moduleAt(pass, line, start + 6 + i);
        }
        return lightBefore || lightAfter;
    }

    private boolean moduleAt(int pass, int line, int pos) {
        if (pos < 0 || pos >= size) {
            return false;
        }
        return pass == 0 ? dark[line][pos] : dark[pos][line];
    }

    private static final class BitBuffer {
        private final byte[] data;
        int length;

        BitBuffer(int capacityBits) {
            data = new byte[(capacityBits + 7) / 8];
        }

        void append(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) {
                    data[length >>> 3] |= (byte) (0x80 >>> (length & 7));
                }
                length++;
            }
        }

        byte[] toBytes() {
            return data;
        }
    }
}
