package widgets;

import android.bluetooth.BluetoothAdapter;
import app.core.ViewUtils;
import com.lw.modishlauncher2.customkeyboard.ColorFilters;

/**
 * Runs once per posting and does not post itself again, so later setting changes appear only if it
 * is run anew.
 */
public class ToggleRefresher implements Runnable
{
	public final AppsWidget rw; 
	public ToggleRefresher(AppsWidget appwidget) {
		rw = appwidget; }
	// Tints each toggle icon with the theme color when its setting is on, white otherwise
	@Override
	public void run() {
		if(ViewUtils.isWifiEnabled(rw.context)) rw.wifiIcon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), rw.colorCode), rw.filterMode);
        else rw.wifiIcon.setColorFilter(0xFFFFFFFF, rw.filterMode);
		if(ViewUtils.isAirplaneModeOn(rw.context)) rw.airplaneIcon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), rw.colorCode), rw.filterMode);
        else rw.airplaneIcon.setColorFilter(0xFFFFFFFF, rw.filterMode);
        // getDefaultAdapter returns null on devices without bluetooth; the icon then stays white.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter != null && adapter.isEnabled()) rw.bluetoothIcon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), rw.colorCode), rw.filterMode);
        else rw.bluetoothIcon.setColorFilter(0xFFFFFFFF, rw.filterMode);
        // Needed because the icons are painted in the widget's onDraw.
        rw.invalidate(); } }
