/*
 * ViewUtils.launchApp reads only packageName from it.
 */
package app.core;

/**
 * What ViewUtils.launchApp starts: an installed package, or a shortcut.
 */
public class LaunchTarget {
    public String packageName;
    public boolean isShortcut;
}
