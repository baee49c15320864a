/* Stand-in for the OneWay ad SDK's entry: only the version call that ZjSdk.init logs. */
package mobi.oneway.export.Ad;

public final class OnewaySdk {

    public static String getVersion() {
        return "stand-in";
    }
}
