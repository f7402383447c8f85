/*
 * Holds a parsed animation: its bounds, layers by id, precompositions, images, fonts, glyphs,
 * frame range and frame rate. No code here assigns the data fields, so callers must set them
 * before the lookup methods run. getCharacter, getLayer and toString throw if their list or map is
 * still null.
 */
package app.lottie;

import android.graphics.Rect;

import app.lottie.model.CharacterEntry;
import app.lottie.model.Font;
import app.lottie.model.Glyph;
import app.progress.Layer;

import logging.Logger2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sparse.IntSparseArray;
import sparse.LongSparseMap;

/** Lottie composition. */
public class LottieComposition {

    public Rect bounds;
    public LongSparseMap<Layer> layerMap;
    public IntSparseArray<Glyph> charactersById;
    public Map<String, ImageAsset> images;
    public Map<String, Font> fonts;
    public List<CharacterEntry> fontCharacters;
    public Map<String, List<Layer>> precomps;
    public float frameRate;
    public float startFrame;
    public float endFrame;
    public List<Layer> layers;
    public boolean enabled;
    public final PerformanceTracker performanceTracker = new PerformanceTracker();
    /**
     * Because this is a HashSet, a repeated warning is stored once, though addWarning still logs
     * it each time.
     */
    public final HashSet<String> warnings = new HashSet<>();
    public int depth = 0;

    /**
     * Returns the first fontCharacters entry whose name matches s ignoring case, and also accepts
     * a name with one trailing carriage return, so an entry named Title\r matches Title. Returns
     * null when no entry matches.
     */
    public CharacterEntry getCharacter(String s) {
        int j = fontCharacters.size();
        for (int i = 0; i < j; ++i) {
            CharacterEntry char1 = fontCharacters.get(i);
            boolean flag = false;

            if (char1.name.equalsIgnoreCase(s)) {
                flag = true;

            } else if (char1.name.endsWith("\r")) {
                String s1 = char1.name;
                if (s1.substring(0, s1.length() - 1).equalsIgnoreCase(s)) {
                    flag = true;
                }
            }

            if (flag) {
                return char1;
            }
        }

        return null;
    }

    public Layer getLayer(long l) {
        return layerMap.get(l, null);
    }

    public void addWarning(String s) {
        Logger2.warning(s);
        warnings.add(s);
    }

    public float getDurationMs() {
        // Example: startFrame 0 and endFrame 60 at frameRate 30 give 2 seconds, or 2000 ms; the
        // cast to long drops any fraction of a millisecond before the value widens back to float.
        return (long) (((float) (getDurationFrames() / frameRate)) * 1000.0f);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    @Override
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder("LottieComposition:\n");
        Iterator<Layer> iterator = layers.iterator();

        while (iterator.hasNext()) {
            Layer baselayer = iterator.next();
            stringbuilder.append(baselayer.describe("\t"));
        }

        return stringbuilder.toString();
    }
}
