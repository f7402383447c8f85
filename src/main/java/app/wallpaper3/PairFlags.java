/*
 * Immutable pair of two boolean flags, both fixed at construction.
 */
package app.wallpaper3;

public final class PairFlags {
	public final boolean firstFlag;
	public final boolean secondFlag;
	public PairFlags(boolean firstFlag, boolean secondFlag) {
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
	}
}
