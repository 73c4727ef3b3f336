package messages;

/**
 * Joins the parts of a message.
 */
public final class Messages {

    private Messages() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
