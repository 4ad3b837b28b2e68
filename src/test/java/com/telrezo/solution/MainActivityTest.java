/*
 * Opens MainActivity under Robolectric, clicks each of its sixteen labels in turn, and checks that
 * every click starts SensorReading with that label's own "sensortype" extra.
 */
package com.telrezo.solution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachLabelOpensSensorReadingWithItsOwnType() {
		// ids and types are matched by index, so both arrays must keep the same order and length;
		// the pressure label expects "Barometer".
		int[] ids = {R.id.txt_sensor_accelerometer, R.id.txt_sensor_orientation,
				R.id.txt_sensor_magnetic, R.id.txt_sensor_gyroscope, R.id.txt_sensor_light,
				R.id.txt_sensor_pressure, R.id.txt_sensor_proximity, R.id.txt_sensor_gravity,
				R.id.txt_sensor_battery, R.id.txt_sensor_step_detector,
				R.id.txt_sensor_step_counter, R.id.txt_sensor_temperature,
				R.id.txt_sensor_humidity, R.id.txt_sensor_rotation, R.id.txt_sensor_Location,
				R.id.txt_sensor_Wifi};
		String[] types = {"Accelerometer", "Orientation", "Magnetic", "Gyroscope", "Light",
				"Barometer", "Proximity", "Gravity", "Battery", "StepDetector", "StepCounter",
				"Temperature", "Humidity", "Rotation", "Location", "Wifi"};
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		for (int i = 0; i < ids.length; i++) {
			activity.findViewById(ids[i]).performClick();
			// Each call takes the intent that the click just started, so every label is checked
			// alone; a label that starts nothing leaves started null and the test fails.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(SensorReading.class.getName(), started.getComponent().getClassName());
			assertEquals(types[i], started.getStringExtra("sensortype"));
		}
	}
}
