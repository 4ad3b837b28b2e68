/*
 * The app's start under Robolectric, which plays the device: `mvn -q test -Dtest=Launch` opens
 * MainActivity and prints its labels; -Dlabel=NAME taps the label that shows NAME and prints the
 * screen it opens. The device, each part off or missing unless given: -Dvalues=a,b,c (every
 * sensor SensorReading asks for, each reporting these values once), -Dbattery=LEVEL,PLUGGED,
 * -Dwifi=SSID (Wifi on and connected), -Dlocation=LAT,LONG (GPS on there, permission granted).
 */
package com.telrezo.solution;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Robolectric stands in for the device, so MainActivity and SensorReading run inside this JVM
 * without an emulator.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/**
	 * These are the thirteen sensor types behind the sixteen labels of MainActivityTest; Battery,
	 * Location, and Wifi need no sensor.
	 */
	private static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ORIENTATION,
			Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT,
			Sensor.TYPE_PRESSURE, Sensor.TYPE_PROXIMITY, Sensor.TYPE_GRAVITY,
			Sensor.TYPE_STEP_DETECTOR, Sensor.TYPE_STEP_COUNTER, Sensor.TYPE_AMBIENT_TEMPERATURE,
			Sensor.TYPE_RELATIVE_HUMIDITY, Sensor.TYPE_ROTATION_VECTOR};

	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("MainActivity:");
		// The labels that were printed are exactly the ones searched, so -Dlabel has to match
		// printed text exactly.
		List<TextView> labels = print(main.findViewById(android.R.id.content));
		String name = System.getProperty("label");
		if (name == null)
			return;
		// Every label whose text matches is clicked, but only the first intent they start is taken
		// below.
		for (TextView label : labels)
			if (label.getText().toString().equals(name))
				label.performClick();
		// This is null when no label matched, or when the matching label starts nothing.
		Intent intent = shadowOf(main).getNextStartedActivity();
		if (intent == null) {
			System.out.println("No label shows " + name);
			return;
		}

		// The device is set up only now, after the click and before SensorReading is built, so the
		// screen sees these sensors, battery, Wifi, and location from the moment it starts.
		Application app = RuntimeEnvironment.getApplication();
		SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensors = new ArrayList<>();
		String values = System.getProperty("values");
		if (values != null) {
			for (int type : SENSOR_TYPES) {
				Sensor sensor = ShadowSensor.newInstance(type);
				// Every sensor gets the maximum range of 5 that SensorReadingTest gives proximity,
				// so a proximity value is judged against the same limit.
				shadowOf(sensor).setMaximumRange(5f);
				shadowOf(sensorManager).addSensor(sensor);
				sensors.add(sensor);
			}
		}
		String battery = System.getProperty("battery");
		if (battery != null) {
			// The value must be "LEVEL,PLUGGED"; for example, 42,0 shows level 42 and Not
			// Charging. A missing part or a non-number throws here.
			String[] parts = battery.split(",");
			// The broadcast is sticky, so it is still held when the screen, built later, reads the
			// battery state.
			app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
					.putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(parts[0].trim()))
					.putExtra(BatteryManager.EXTRA_PLUGGED, Integer.parseInt(parts[1].trim())));
		}
		String ssid = System.getProperty("wifi");
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// Wifi is switched off outright when no SSID is given, so the screen takes its Wifi-off
		// path.
		wifi.setWifiEnabled(ssid != null);
		if (ssid != null) {
			// Only the SSID is set; every other connection field keeps the shadow's default.
			WifiInfo info = ShadowWifiInfo.newInstance();
			shadowOf(info).setSSID(ssid);
			shadowOf(wifi).setConnectionInfo(info);
		}
		String place = System.getProperty("location");
		ShadowLocationManager locations =
				shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		// Network is always off, so GPSTracker can only pick up the GPS fix given here, and with
		// no -Dlocation no provider is on.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, place != null);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		if (place != null) {
			// For example, -Dlocation=48.5,2.25 shows "Lat: 48.5" and "Long: 2.25", as in
			// LocationTest.
			String[] parts = place.split(",");
			Location location = new Location(LocationManager.GPS_PROVIDER);
			location.setLatitude(Double.parseDouble(parts[0].trim()));
			location.setLongitude(Double.parseDouble(parts[1].trim()));
			shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
			// GPSTracker reads this last known location in its constructor; no later location
			// update is sent.
			locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		}

		// The intent started by the click is reused, so its "sensortype" extra picks the screen.
		SensorReading screen = Robolectric.buildActivity(SensorReading.class, intent).setup().get();
		if (values != null) {
			String[] parts = values.split(",");
			float[] reading = new float[parts.length];
			for (int i = 0; i < parts.length; i++)
				reading[i] = Float.parseFloat(parts[i].trim());
			// Events are sent only after setup has resumed the screen and its listener is
			// registered; each event gets its own copy of the array, so a listener that changes
			// one array does not change what later sensors report.
			for (Sensor sensor : sensors)
				shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(sensor).setValues(reading.clone()).build());
		}
		// Runs the work the screen posted, such as dialogs and toasts, before anything is printed.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println(intent.getStringExtra("sensortype") + " screen:");
		print(screen.findViewById(android.R.id.content));
		// The latest toast from anywhere in the run is printed.
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog is printed only while it is still showing, so one that was already dismissed
		// is left out.
		if (dialog != null && dialog.isShowing())
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": "
					+ shadowOf(dialog).getMessage());
		// This is true when the screen has finished itself, as it does when its sensor is missing.
		System.out.println("Finished: " + screen.isFinishing());
	}

	/** Prints the text of every visible TextView under view and returns them. */
	private static List<TextView> print(View view) {
		List<TextView> shown = new ArrayList<>();
		// isShown is false when the view or any ancestor is not visible, so hidden subtrees drop
		// out; Button, as a TextView subclass, counts as a label.
		if (view instanceof TextView && view.isShown()) {
			shown.add((TextView) view);
			System.out.println("  " + ((TextView) view).getText().toString().replace("\n", "\n  "));
		} else if (view instanceof ViewGroup) {
			// Children are visited depth first in child order, so the printed order matches the
			// layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				shown.addAll(print(((ViewGroup) view).getChildAt(i)));
		}
		return shown;
	}
}
