// Stand-in for Pangle (ad SDK): string decoder; decodes nothing, returns its input unchanged.
package lib.component.sdk.base.util.text;

public class TextHelper {
    public static String decode(String text) {
        return text;
    }
}
