/*
 * Stand-in for the game's crash-log server (not rebuilt here): keeps each posted crash log in memory.
 */
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashPaths {

    private static final List<String> logs = new CopyOnWriteArrayList<String>();

    private CrashPaths() {
    }

    /** The crash logs received so far. */
    public static List<String> logs() {
        return logs;
    }

    static void install() {
        StandInServer.route("/crash", params -> {
            logs.add(params.get("_body"));
            return "{\"code\":0}";
        });
    }
}
