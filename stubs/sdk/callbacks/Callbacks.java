// Stand-in for ByteDance AppLog's report-address configuration (com.bytedance.applog UriConfig / UriConstants,
// not served by any registry). There is no network; the value only names the configuration chosen.
package callbacks;

public final class Callbacks {
    public static final Callbacks DEFAULT = new Callbacks("default");

    private final String name;

    private Callbacks(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
