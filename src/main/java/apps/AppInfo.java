/*
 * Three public mutable strings, with no checks and no key of their own.
 */
package apps;

/**
 * An installed app's launcher activity.
 */
public class AppInfo {
    public String label;
    public String packageName;
    public String className;
}
