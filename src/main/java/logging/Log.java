package logging;

/** The log of the challenge code, on Android's log. */
public class Log {
    private Log() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
