// Stand-in for Pangle (ad SDK): key table decoder; decodes nothing, returns its input unchanged.
// decode is static, so a call through a null Decoder works.
package lib.component.sdk.base.util.codec.impl.keys;

public class KeyTable {
    public static class Decoder {
        public static String decode(String text) {
            return text;
        }
    }
}
