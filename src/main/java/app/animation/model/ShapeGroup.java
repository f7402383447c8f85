/*
 * Named group of child shape models; toContent passes the whole group to GroupContent.
 */
package app.animation.model;

import java.util.Arrays;
import java.util.List;

import drawable.AnimatedDrawable;

import content.Content;
import content.GroupContent;

import layers.Layer;

public class ShapeGroup implements ContentFactory {
    public final boolean hidden;
    public final String name;
    /**
     * Children kept by reference as ContentFactory instances, so a group can hold further
     * ShapeGroups.
     */
    public final List<ContentFactory> shapes;

    public ShapeGroup(String name2, List<ContentFactory> shapes2, boolean hidden2) {
        this.name = name2;
        this.shapes = shapes2;
        this.hidden = hidden2;
    }

    @Override
    public Content toContent(AnimatedDrawable lottieDrawable, Layer layer) {
        return new GroupContent(lottieDrawable, layer, this);
    }

    @Override
    public String toString() {
        // Each child is printed through its own toString, so nested groups print recursively.
        return "ShapeGroup{name='" + this.name + '\'' + " Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
    }
}
