/*
 * Holds the library's version string as one public constant.
 */
package bolts;

public final class Bolts {

    /** Bolts version. */
    public static final String VERSION = "1.2.1-SNAPSHOT";
}
