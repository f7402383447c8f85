/*
 * Declares one public array of twelve integer attribute ids, which other code reads by position in
 * the array.
 */
package app.styles;

import androidx.annotation.NonNull;

public final class StyleableIds {
  @NonNull
  public static final int[] attrIds = new int[] {
      16842948,
      16842987,
      16842993,
      2130903502,
      2130903503,
      2130903504,
      2130903505,
      2130903506,
      2130903654,
      2130903950,
      2130904043,
      2130904049
  };
}
