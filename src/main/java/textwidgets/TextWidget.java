package textwidgets;

/**
 * Marks the calendar widget held in LauncherLoader.adapterListener.
 */
public interface TextWidget {
}
