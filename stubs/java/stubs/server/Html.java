// Stand-in for the app's backend server (not in this repository): plain HTML pages built from the state.
package stubs.server;

final class Html {
    private Html() { }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
