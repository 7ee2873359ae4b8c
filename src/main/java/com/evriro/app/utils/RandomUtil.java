package com.evriro.app.utils;

import java.util.Locale;
import java.util.Random;

/**
 * Random values for tag colours and request nonces.
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * An opaque colour as "#RRGGBB", ready for Color.parseColor.
     */
    public static String randomColor() {
        return String.format(Locale.US, "#%06X", RANDOM.nextInt(0x1000000));
    }

    /**
     * length characters, each picked at random from source.
     */
    public static String randomString(String source, int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(source.charAt(RANDOM.nextInt(source.length())));
        }
        return builder.toString();
    }
}
