/*
 * Drives SensorReading under Robolectric with fake sensors, battery, and Wifi, and checks the text
 * each screen type shows. A test registers sensors with the shadow SensorManager before calling
 * open, which builds the screen through resume with a "sensortype" extra. After that, send pushes
 * events to every listener the screen registered. The static open and text helpers are shared with
 * LocationTest. Battery and Wifi are set up through a sticky broadcast and the WifiManager shadow
 * before their screen is opened.
 */
package com.telrezo.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SensorReadingTest {

	/**
	 * Both fields are set up again for each test, and Robolectric gives each test a new
	 * application, so sensors added in one test do not reach another.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowSensorManager sensors =
			shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));

	static ActivityController<SensorReading> open(String sensortype) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SensorReading.class)
				.putExtra("sensortype", sensortype);
		// setup() runs create, start, and resume, so the screen has already found its sensor and
		// registered its listener when this returns.
		return Robolectric.buildActivity(SensorReading.class, intent).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Must be called before open; the screen looks for its sensor when it starts, and without one
	 * it finishes, as aMissingSensorShowsAToastAndFinishes checks.
	 */
	private Sensor addSensor(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		sensors.addSensor(sensor);
		return sensor;
	}

	/**
	 * Every listener still registered receives the event, including those of screens opened
	 * earlier in the same test that were never paused.
	 */
	private void send(Sensor sensor, float... values) {
		sensors.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
	}

	@Test
	public void threeAxisScreensShowEachValueUnderItsLabel() {
		Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
		SensorReading activity = open("Accelerometer").get();
		send(accelerometer, 1f, 2f, 3f);
		// Only the text up to "m/s" is checked, so the rest of the unit is left free.
		assertTrue(text(activity, R.id.txtAeelerometer_x).startsWith("Acceleration X : 1.0 m/s"));
		assertTrue(text(activity, R.id.txtAeelerometer_y).startsWith("Acceleration Y : 2.0 m/s"));
		assertTrue(text(activity, R.id.txtAeelerometer_z).startsWith("Acceleration Z : 3.0 m/s"));
		assertTrue(activity.findViewById(R.id.ll_sensor_info).isShown());
		// 1 is the value of Sensor.TYPE_ACCELEROMETER, so the info panel shows the raw type
		// number.
		assertEquals("Type: 1", text(activity, R.id.txt_sensor_type));

		Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
		activity = open("Orientation").get();
		send(orientation, 90f, 10f, 5f);
		// Orientation puts values[0] under the Z label, values[1] under X, and values[2] under Y;
		// the accelerometer keeps X, Y, Z in order.
		assertEquals("Azimuth (around Z) : 90.0 '", text(activity, R.id.txtAeelerometer_z));
		assertEquals("Pitch (around X : 10.0 '", text(activity, R.id.txtAeelerometer_x));
		assertEquals("Rol (around Y) : 5.0 '", text(activity, R.id.txtAeelerometer_y));
	}

	@Test
	public void oneValueScreensShowTheirOwnSensorOnly() {
		Sensor light = addSensor(Sensor.TYPE_LIGHT);
		Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
		SensorReading activity = open("Light").get();
		send(light, 12.5f);
		assertEquals("Light Data: 12.5  lux", text(activity, R.id.txt_sensor_data));
		// The Light screen must ignore events from other sensors, so its text stays at 12.5.
		send(accelerometer, 1f, 2f, 3f);
		assertEquals("Light Data: 12.5  lux", text(activity, R.id.txt_sensor_data));

		Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
		// With a maximum range of 5, a reading of 0 must show near and a reading of 5, equal to
		// the maximum, must show far.
		shadowOf(proximity).setMaximumRange(5f);
		activity = open("Proximity").get();
		send(proximity, 0f);
		assertEquals("Proximity : near (0.0 cm)", text(activity, R.id.txt_sensor_data));
		send(proximity, 5f);
		assertEquals("Proximity : far (5.0 cm)", text(activity, R.id.txt_sensor_data));

		Sensor stepDetector = addSensor(Sensor.TYPE_STEP_DETECTOR);
		activity = open("StepDetector").get();
		send(stepDetector, 1f);
		// The count goes up once per event, so two detector events must show 2.
		send(stepDetector, 1f);
		assertEquals("Number of Steps taken: 2", text(activity, R.id.txt_sensor_data));
	}

	@Test
	public void aMissingSensorShowsAToastAndFinishes() {
		// No gyroscope was added, so the screen finds none.
		SensorReading activity = open("Gyroscope").get();
		assertEquals("Gyroscope Sensor not found", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theListenerIsRegisteredOnResumeAndRemovedOnPause() {
		addSensor(Sensor.TYPE_LIGHT);
		ActivityController<SensorReading> controller = open("Light");
		// Exactly one listener is registered after resume, and pause must remove it.
		assertEquals(1, sensors.getListeners().size());
		controller.pause();
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void batteryShowsTheLevelAndHowItCharges() {
		// plugged and charging are matched by index; a plugged value of 0 means no power source.
		int[] plugged = {BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_AC, 0};
		String[] charging = {"Charging using USB", "Charging using Adapter", "Not Charging"};
		for (int i = 0; i < plugged.length; i++) {
			// Each sticky broadcast replaces the one before it, and a new screen is opened every
			// time, so each screen reads only the latest level and plug state.
			context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
					.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_PLUGGED, plugged[i]));
			SensorReading activity = open("Battery").get();
			assertEquals("Battery Level: 42\n\n" + charging[i], text(activity, R.id.txt_sensor_data));
		}
	}

	@Test
	public void wifiShowsItsStateAndTheConnection() throws Exception {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		SensorReading activity = open("Wifi").get();
		assertEquals("Wifi is disable. Please turn on Wifi!!!", text(activity, R.id.txt_sensor_data));

		wifi.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		ShadowWifiInfo shadowInfo = shadowOf(info);
		shadowInfo.setSSID("HomeNet");
		shadowInfo.setInetAddress(InetAddress.getByName("192.168.0.1"));
		shadowInfo.setRssi(-50);
		shadowOf(wifi).setConnectionInfo(info);
		activity = open("Wifi").get();
		String shown = text(activity, R.id.txt_sensor_data);
		// The SSID is shown inside quotes, and an RSSI of -50 must be shown as level 4 of 5.
		assertTrue(shown, shown.contains("SSID: \"HomeNet\"\n"));
		assertTrue(shown, shown.contains("IP Address: 192.168.0.1\n"));
		assertTrue(shown, shown.contains("Rssi Level: 4 of 5"));
		// With Wifi on, the "disable" prompt from the first screen must not appear.
		assertFalse(shown, shown.contains("disable"));
	}
}
