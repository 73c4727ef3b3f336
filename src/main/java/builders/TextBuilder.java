package builders;

/**
 * Starts the StringBuilder that toString() methods and messages are built in.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The name of a contact detail type (Contact.EMAIL_HOME .. Contact.PHONE_WORK), e.g.
     * "EMAIL_HOME" for 1; "null" for 0, the value that stands for no type.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "EMAIL_HOME";
            case 2:
                return "EMAIL_WORK";
            case 3:
                return "FAX_HOME";
            case 4:
                return "FAX_WORK";
            case 5:
                return "PHONE_HOME";
            case 6:
                return "PHONE_MOBILE";
            case 7:
                return "PHONE_WORK";
            default:
                return "null";
        }
    }
}
