/*
 * Reads the stored temperature and unit from Prefs, formats the readout, picks the dial's scale
 * labels and sweep, and invalidates the TemperatureDial once per run. Each run is one-shot,
 * scheduled by TemperatureDial's constructor and its update().
 */
package widgets;

import app.core.ViewUtils;

public class TemperatureUpdater implements Runnable {
    public final TemperatureDial view;

    public TemperatureUpdater(TemperatureDial view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.rawTemperature = view.settings.getTemperature();
        view.unitLabel = view.settings.getTemperatureUnit();

        // The raw value is treated as Celsius; only the text and the sweep convert it.
        view.temperature = view.rawTemperature;

        // The test ignores case, so "c" also counts. Any other unit, or null, falls through to the
        // Fahrenheit branch.
        if ("C".equalsIgnoreCase(view.unitLabel)) {
            view.temperatureText = view.rawTemperature + "°" + view.unitLabel;
        } else {
            view.temperatureText = ViewUtils.toFahrenheit(view.rawTemperature) + "°" + view.unitLabel;
        }

        if ("C".equalsIgnoreCase(view.unitLabel)) {
            // 35° of arc covers 80 °C, so 40 °C sweeps 17.5°, and readings below 0 give a negative
            // sweep.
            view.needleSweep = (view.temperature / 80f) * 35f;
            view.firstTick = "20";
            view.secondTick = "40";
            view.thirdTick = "60";
            view.fourthTick = "80";
            view.firstNegTick = "-80";
            view.secondNegTick = "-60";
            view.thirdNegTick = "-40";
            view.fourthNegTick = "-20";
        } else {
            // Here 35° covers 160 °F, so a Fahrenheit value of 80 also sweeps 17.5°.
            view.needleSweep = (ViewUtils.toFahrenheit((int) view.temperature) / 160f) * 35f;
            view.firstTick = "40";
            view.secondTick = "80";
            view.thirdTick = "120";
            view.fourthTick = "160";
            view.firstNegTick = "-160";
            view.secondNegTick = "-120";
            view.thirdNegTick = "-80";
            view.fourthNegTick = "-40";
        }

        view.invalidate();
    }
}
