package unnamed;

/**
 * Stand-in for the app's string decoder: it decodes nothing on purpose and hands every argument
 * back unchanged, so encoded names stay as they are (the asset file is named by the encoded string).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns its argument as given, so null yields null.
     */
    public static String decode(String value) {
        return value;
    }
}
