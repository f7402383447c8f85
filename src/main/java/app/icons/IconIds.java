/*
 * Exposes a public static array of three fixed int ids.
 */
package app.icons;

public final class IconIds {
    public static final int[] iconIds =
            {
                    2130903180,
                    2130903181,
                    2130903742
            };
}
