// Stand-in for Pangle (ad SDK): key decoder; decodes nothing, returns its input unchanged.
package lib.component.sdk.base.util.codec;

public class KeyDecoder {
    public static String decode(String text) {
        return text;
    }
}
