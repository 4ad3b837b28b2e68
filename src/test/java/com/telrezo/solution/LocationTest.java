/*
 * Checks the Location screen of SensorReading against Robolectric's location manager. Before each
 * test, setUp grants fine location and turns both providers off, so a screen opened straight away
 * finds no location and shows its settings dialog; calling turnGpsOn first gives GPS a last known
 * fix of 48.5, 2.25 instead. The tests then follow three paths: a fix is shown and its listener is
 * dropped when the screen is destroyed, cancelling the dialog finishes the screen, and coming back
 * from the location settings checks the providers again.
 */
package com.telrezo.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	/**
	 * Shadow of the application's LocationManager, which GPSTracker reaches through the same
	 * system service, so provider switches made here are what the screen sees.
	 */
	private ShadowLocationManager locations;

	@Before
	public void setUp() {
		Application context = RuntimeEnvironment.getApplication();
		// Granted in every test so that only the provider switches decide whether a location is
		// shown.
		shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
	}

	/**
	 * Must run before the screen is opened or resumes from settings, because GPSTracker reads the
	 * last known location only in its constructor; no update is ever sent.
	 */
	private void turnGpsOn() {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(48.5);
		location.setLongitude(2.25);
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	private static void click(int button) {
		// Idling the main looper lets any work the button posts run before the test asserts on it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expected text for turnGpsOn's fix of 48.5 and 2.25.
	 */
	private static final String SHOWN = "Your Location is - \nLat: 48.5\nLong: 2.25";

	@Test
	public void anEnabledProviderShowsItsLocationUntilTheScreenIsLeft() {
		turnGpsOn();
		ActivityController<SensorReading> controller = SensorReadingTest.open("Location");
		assertEquals(SHOWN, SensorReadingTest.text(controller.get(), R.id.txt_sensor_data));
		// GPSTracker requested updates as a listener; destroying the screen must leave no listener
		// behind.
		assertFalse(locations.getLocationUpdateListeners().isEmpty());
		controller.pause().stop().destroy();
		assertTrue(locations.getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void cancellingTheSettingsDialogFinishesTheScreen() {
		SensorReading activity = SensorReadingTest.open("Location").get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("GPS is settings", shadowOf(dialog).getTitle().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("GPS is disable", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void comingBackFromTheLocationSettingsAsksAgain() {
		SensorReading activity = SensorReadingTest.open("Location").get();
		click(AlertDialog.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
		assertEquals(1111, settings.requestCode);

		turnGpsOn();
		// The settings screen is answered with RESULT_CANCELED, yet the fix must appear, so the
		// screen has to check the providers again whatever the result code is.
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertEquals(SHOWN, SensorReadingTest.text(activity, R.id.txt_sensor_data));
		assertFalse(activity.isFinishing());

		// comes back from the settings with GPS still off
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// A new screen is needed because the first one is still showing its location; the latest
		// dialog is now this screen's dialog.
		activity = SensorReadingTest.open("Location").get();
		click(AlertDialog.BUTTON_POSITIVE);
		settings = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertEquals("GPS is disable", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
