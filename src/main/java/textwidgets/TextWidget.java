package textwidgets;

/**
 * Marks the calendar widget held in LauncherLoader.calendarWidget.
 */
public interface TextWidget {
}
