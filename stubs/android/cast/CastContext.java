package cast;

/**
 * Stand-in for a cast device (the Google Cast SDK's CastContext and its session; no registry here
 * serves that SDK). A connected device has one session, which keeps the URL it was last given.
 */
public class CastContext {
    private final CastSession session = new CastSession();

    public CastSession getSession() {
        return session;
    }

    /** The session with the connected device: it plays what it is loaded with. */
    public static class CastSession {
        private String loadedUrl;

        public void load(String url) {
            loadedUrl = url;
        }

        public String getLoadedUrl() {
            return loadedUrl;
        }
    }
}
