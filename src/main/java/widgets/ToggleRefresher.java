/*
 * Tints the three toggle icons of an AppsWidget by the current wifi, airplane-mode and bluetooth
 * state, theme color when on and white when off, then invalidates the widget so the new tints
 * appear.
 */
package widgets;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import app.core.ViewUtils;
import com.lw.modishlauncher2.customkeyboard.ColorFilters;

public class ToggleRefresher implements Runnable
{
	public final AppsWidget widget; 
	public ToggleRefresher(AppsWidget widget) {
		this.widget = widget; }
	// Tints each toggle icon with the theme color when its setting is on, white otherwise
	@Override
	public void run() {
		// With the widget's SRC_ATOP mode the chosen color covers only the icon's opaque pixels.
		if(ViewUtils.isWifiEnabled(widget.context)) widget.wifiIcon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), widget.colorCode), widget.filterMode);
        else widget.wifiIcon.setColorFilter(Color.WHITE, widget.filterMode);
		if(ViewUtils.isAirplaneModeOn(widget.context)) widget.airplaneIcon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), widget.colorCode), widget.filterMode);
        else widget.airplaneIcon.setColorFilter(Color.WHITE, widget.filterMode);
        // getDefaultAdapter returns null on devices without bluetooth, which is handled the same
        // as bluetooth being off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter != null && adapter.isEnabled()) widget.bluetoothIcon.setColorFilter(ColorFilters.toColor(new StringBuilder("#"), widget.colorCode), widget.filterMode);
        else widget.bluetoothIcon.setColorFilter(Color.WHITE, widget.filterMode);
        widget.invalidate(); } }
