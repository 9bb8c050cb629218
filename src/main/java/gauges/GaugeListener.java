package gauges;

/**
 * Marks the storage gauge held in LauncherLoader.storageGauge.
 */
public interface GaugeListener {
}
