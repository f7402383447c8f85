/*
 * Abstract option with a read-only title plus selected and premium flags that subclasses store and
 * callers can change.
 */
package ui;

public abstract class SelectableOption {
    public static final int $stable = 0;

    public abstract String getTitle();

    public abstract boolean isPremiumOption();

    public abstract boolean isSelected();

    public abstract void setPremiumOption(boolean premiumOption);

    public abstract void setSelected(boolean selected);
}
