/*
 * An activity that shows live readings for one sensor or system source, picked by the "sensortype"
 * string extra. onCreate maps that string to the screen code in type, fetches the default Sensor
 * for it, fills the info panel and shows either the three-axis layout or the single text view.
 * onResume and onPause then register and unregister the shared listener, which checks both type
 * and the event's sensor before formatting values. Battery uses a broadcast receiver, Location
 * uses GPSTracker with a settings round trip on request code 1111, and Wifi reads the connection
 * once. An unmatched string leaves type at 0 and shows nothing.
 */
package com.telrezo.solution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SensorReading extends Activity {

	public static final String TAG = "SensorSolution";
	// Screen code chosen in onCreate; not the same as the Sensor.TYPE_* constants
	public int type=0;
	// Steps counted on the StepDetector screen; the detector reports each step as one event
	private int steps=0;
	/**
	 * The three axis views are bound only by initComponent, which runs for screens 1 to 4 and 8;
	 * the three-axis listener branches rely on that.
	 */
	private TextView txtXvalue;
	private TextView txtYvalue;
	private TextView txtZvalue;
	/**
	 * Bound in onCreate before any branch runs; it is the only output view for single-value
	 * screens, battery, Wifi and location.
	 */
	private TextView txtSensorData;
	/**
	 * One listener serves every screen, and it is registered only for the Sensor held in sensor.
	 * Each branch checks both the screen code and the event's sensor type, so an event updates
	 * views only when the two agree.
	 */
	private SensorEventListener mySensorEventListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent sensorEvent) {

			if (type == 1
					&& sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				float[] values = sensorEvent.values;
				// Guards the indexing below against an event carrying fewer than three values.
				if (values != null && values.length >= 3) {
					float xVal = values[0];
					float yVal = values[1];
					float zVal = values[2];
					// Joining the Spanned returned by Html.fromHtml onto a String uses its
					// toString, so the label shows as plain "m/s2" text without superscript
					// styling.
					txtXvalue.setText("Acceleration X : " + xVal + " "+ Html.fromHtml("m/s<sup>2</sup>"));
					txtYvalue.setText("Acceleration Y : " + yVal + " "+ Html.fromHtml("m/s<sup>2</sup>"));
					txtZvalue.setText("Acceleration Z : " + zVal + " "+ Html.fromHtml("m/s<sup>2</sup>"));
				}
			} else if (type == 2
					&& sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
				float[] values = sensorEvent.values;
				if (values != null && values.length >= 3) {
					float xVal = values[0];
					float yVal = values[1];
					float zVal = values[2];
					// The orientation values arrive as azimuth, pitch and roll at indexes 0, 1 and
					// 2, and are placed in the Z, X and Y views in that order.
					txtZvalue.setText("Azimuth (around Z) : " + xVal +" "+ Html.fromHtml("'"));
					txtXvalue.setText("Pitch (around X : " + yVal + " "+ Html.fromHtml("'"));
					txtYvalue.setText("Rol (around Y) : " + zVal + " "	+ Html.fromHtml("'"));
				}

			} else if (type == 3
					&& sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
				float[] values = sensorEvent.values;
				if (values != null && values.length >= 3) {
					float xVal = values[0];
					float yVal = values[1];
					float zVal = values[2];
					txtXvalue.setText("Magnetic X : " + xVal + " "+ Html.fromHtml("uT"));
					txtYvalue.setText("Magnetic Y : " + yVal + " "+ Html.fromHtml("uT"));
					txtZvalue.setText("Magnetic Z : " + zVal + " "+ Html.fromHtml("uT"));
				}
			} else if (type == 4
					&& sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
				float[] values = sensorEvent.values;
				if (values != null && values.length >= 3) {
					float xVal = values[0];
					float yVal = values[1];
					float zVal = values[2];
					txtXvalue.setText("X : " + xVal + " rad/s");
					txtYvalue.setText("Y : " + yVal + " rad/s");
					txtZvalue.setText("Z : " + zVal + " rad/s");
				}

			} else if (type == 5&& sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
				// Single-value screens read only values[0] and, unlike the three-axis branches, do
				// not check the array length first.
				float currentReading = sensorEvent.values[0];
				txtSensorData.setText("Light Data: " + currentReading + "  lux");

			} else if (type == 6&& sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
				float currentReading = sensorEvent.values[0];
				txtSensorData.setText("Barometer Data: "+ currentReading+ " hPa or mbar");

			} else if (type == 7&& sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY) {
				float currentReading = sensorEvent.values[0];
				// Readings within 4 cm either way count as near, unless at the sensor's maximum range,
				// which a near/far sensor reports for far. For example, 0.0 shows "near" and 5.0 "far".
				if (currentReading >= -4.0f && currentReading <= 4.0f
						&& currentReading < sensorEvent.sensor.getMaximumRange())
					txtSensorData.setText("Proximity : near ("+ currentReading + " cm)");
				else
					txtSensorData.setText("Proximity : far ("+ currentReading + " cm)");

			} else if (type == 8&& sensorEvent.sensor.getType() == Sensor.TYPE_GRAVITY) {
				float[] values = sensorEvent.values;
				if (values != null && values.length >= 3) {
					float xVal = values[0];
					float yVal = values[1];
					float zVal = values[2];
					txtXvalue.setText("Gravity X : " + xVal + " "+ Html.fromHtml("m/s<sup>2</sup>"));
					txtYvalue.setText("Gravity Y : " + yVal + " "+ Html.fromHtml("m/s<sup>2</sup>"));
					txtZvalue.setText("Gravity Z : " + zVal + " "+ Html.fromHtml("m/s<sup>2</sup>"));
				}

			} else if (type == 10&& sensorEvent.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
				// The count lives only in this activity instance. It starts at 0 on each creation
				// and misses steps while the activity is paused, because the listener is
				// unregistered then.
				steps++;
				txtSensorData.setText("Number of Steps taken: "+ steps);

			} else if (type == 11&& sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
				// The step counter reports its own running total in values[0], so the count is
				// shown as received and not added to steps.
				txtSensorData.setText("Number of Counter: "+ sensorEvent.values[0]);

			} else if (type == 12&& sensorEvent.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
				float currentReading = sensorEvent.values[0];
				txtSensorData.setText("Ambient Temperature:\n"+ currentReading + " Celsius");

			} else if (type == 13&& sensorEvent.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {
				float currentReading = sensorEvent.values[0];
				txtSensorData.setText("Humidity: " + currentReading+ " %");

			} else if (type == 14&& sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
				// Only the first component of the rotation vector is shown; the rest of the
				// event's values are ignored.
				float currentReading = sensorEvent.values[0];
				txtSensorData.setText("Rotation Vector: " + currentReading);

			}
		}

		// Accuracy changes are ignored; readings are shown whatever their accuracy.
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};
	private SensorManager sensorManager;
	/**
	 * Stays null on the battery, location, Wifi and Bluetooth screens and when no default sensor
	 * exists. registerUnRegisterSensor then does nothing.
	 */
	private Sensor sensor;
	private LinearLayout layout_Accelerometer,layout_Sensor_Info;
	/**
	 * Created only in checkGPS and stopped in unRegisterReceiver, so it is null on every screen
	 * except Location.
	 */
	public GPSTracker gps;
	/**
	 * Holds the activity for the dialog builder and the Cancel toast, where this would refer to
	 * the anonymous click listener.
	 */
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sensor);
		txtSensorData = findViewById(R.id.txt_sensor_data);

		mContext=this;
		String sensortype = "";
		// A missing extra leaves the empty string, which matches no branch below. The screen then
		// stays blank with type 0.
		if (getIntent() != null && getIntent().getStringExtra("sensortype") != null)
			sensortype = getIntent().getStringExtra("sensortype");

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		if (sensortype != null) {
			// Each sensor branch follows one pattern: set the screen code, get the default sensor,
			// and if it exists fill the info panel. If it is missing, log, toast and finish. For
			// example "gyroscope" matches case-insensitively, giving type 4 and TYPE_GYROSCOPE.
			if (sensortype.equalsIgnoreCase("Accelerometer")) {
				type=1;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				if (sensor != null) {
					loadSensorInfo();
					// The accelerometer screen shows three values, so the axis layout is bound
					// here, before onResume registers the listener.
					initComponent();
				} else {
					Log.e(TAG, "Registerered for ACCELEROMETER Sensor");
					Toast.makeText(this, "ACCELEROMETER Sensor not found",
							Toast.LENGTH_LONG).show();
					// sensor stays null on this path, so the later register and unregister calls
					// have nothing to act on.
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Orientation")) {
				type=2;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
				if (sensor != null) {
					loadSensorInfo();
					initComponent();
				} else {
					Log.e(TAG, "Registerered for ORIENTATION Sensor");
					Toast.makeText(this, "ORIENTATION Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Magnetic")) {
				type=3;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
				if (sensor != null) {
					loadSensorInfo();
					initComponent();
				} else {
					Log.e(TAG, "Registerered for Magnetic Sensor");
					Toast.makeText(this, "Magnetic Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Gyroscope")) {
				type=4;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
				if (sensor != null) {
					loadSensorInfo();
					initComponent();
				} else {
					Log.e(TAG, "Registerered for Gyroscope Sensor");
					Toast.makeText(this, "Gyroscope Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Light")) {
				type=5;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
				if (sensor != null) {
					loadSensorInfo();
					// Single-value screens show txtSensorData and never call initComponent, so
					// their listener branches touch only that view.
					txtSensorData.setVisibility(View.VISIBLE);
				} else {
					Log.e(TAG, "Registerered for Light Sensor");
					Toast.makeText(this, "Light Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Barometer")) {
				type=6;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
				if (sensor != null) {
					loadSensorInfo();
					txtSensorData.setVisibility(View.VISIBLE);
				} else {
					Log.e(TAG, "Registerered for Barometer Sensor");
					Toast.makeText(this, "Barometer Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Proximity")) {
				type=7;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
				if (sensor != null) {
					txtSensorData.setVisibility(View.VISIBLE);
					loadSensorInfo();
				} else {
					Log.e(TAG, "Registerered for Proximity Sensor");
					Toast.makeText(this, "Proximity Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Gravity")) {
				type=8;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
				if (sensor != null) {
					// Both calls only bind and fill views, so their order here has no effect.
					initComponent();
					loadSensorInfo();
				} else {
					Log.e(TAG, "Registerered for Gravity Sensor");
					Toast.makeText(this, "Gravity Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Battery")) {
				type=9;
				txtSensorData.setVisibility(View.VISIBLE);
				// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
				// state right away. The receiver stays registered until back is pressed or the
				// activity is destroyed.
				registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

			} else if (sensortype.equalsIgnoreCase("StepDetector")) {
				type=10;
				txtSensorData.setVisibility(View.VISIBLE);
				// Sets a starting text so the screen shows 0 before the first step event arrives.
				txtSensorData.setText("Number of Steps taken: 0");
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
				if (sensor != null) {
					txtSensorData.setVisibility(View.VISIBLE);
					loadSensorInfo();
				} else {
					Log.e(TAG, "Registerered for StepDetector Sensor");
					Toast.makeText(this, "Step Detector Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("StepCounter")) {
				type=11;
				txtSensorData.setVisibility(View.VISIBLE);
				// Gives the screen starting text until the first counter event replaces it with
				// the sensor's total.
				txtSensorData.setText("Number of Counter: 0");
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
				if (sensor != null) {
					txtSensorData.setVisibility(View.VISIBLE);
					loadSensorInfo();
				} else {
					Log.e(TAG, "Registerered for StepCounter Sensor");
					Toast.makeText(this, "Step StepCounter Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Temperature")) {
				type=12;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
				if (sensor != null) {
					txtSensorData.setVisibility(View.VISIBLE);
					loadSensorInfo();
				} else {
					Log.e(TAG, "Registerered for Temperature Sensor");
					Toast.makeText(this, "Temperature Sensor not found",Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Humidity")) {
				type=13;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
				if (sensor != null) {
					txtSensorData.setVisibility(View.VISIBLE);
					loadSensorInfo();
				} else {
					Log.e(TAG, "Registerered for Humidity Sensor");
					Toast.makeText(this, "Humidity Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Rotation")) {
				type=14;
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
				if (sensor != null) {
					loadSensorInfo();
					txtSensorData.setVisibility(View.VISIBLE);
				} else {
					Log.e(TAG, "Registerered for Rotation Sensor");
					Toast.makeText(this, "Rotation Sensor not found",
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else if (sensortype.equalsIgnoreCase("Location")) {
				type=15;
				txtSensorData.setVisibility(View.VISIBLE);
				// Location is read once at creation; the text is not refreshed afterwards unless
				// the settings round trip calls checkGPS again.
				checkGPS();
			} else if (sensortype.equalsIgnoreCase("Wifi")) {
				type=16;
				txtSensorData.setVisibility(View.VISIBLE);
				loadWifiData();
			} else if (sensortype.equalsIgnoreCase("Bluetooth")) {
				// Uses the same code 16 as Wifi but loads no data, so only an empty text view is
				// shown.
				type=16;
				txtSensorData.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Builds one text snapshot of the current Wifi connection. When Wifi is off or the manager is
	 * unavailable, only the prompt message is shown.
	 */
	private void loadWifiData() {
		String strWifiInfo = "Wifi is disable. Please turn on Wifi!!!";
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (wifiManager!=null && wifiManager.isWifiEnabled()) {
			strWifiInfo ="Wifi is enable now "+ "\n\n\n";
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// For example, 0x0101A8C0 formats below as 192.168.1.1.
			int ipAddress = wifiInfo.getIpAddress();
			// The address is stored little-endian, so the lowest byte is the first octet
			String ipString = String.format("%d.%d.%d.%d",(ipAddress & 0xff),(ipAddress >> 8 & 0xff),(ipAddress >> 16 & 0xff),(ipAddress >> 24 & 0xff));
			// calculateSignalLevel with 5 levels returns 0 to 4, so the strongest signal reads "4
			// of 5".
			strWifiInfo +=  "SSID: "+wifiInfo.getSSID()+"\n"+
					"BSSID: "+wifiInfo.getBSSID()+"\n"+
					"IP Address: "+ipString+"\n"+
					"MAC Address: "+wifiInfo.getMacAddress()+"\n"+
					"LinkSpeed: "+wifiInfo.getLinkSpeed()+"Mbps\n"+
					"Rssi: "+wifiInfo.getRssi()+"dBm\n"+
					"Rssi Level: "+WifiManager.calculateSignalLevel(wifiInfo.getRssi(),5)+" of 5";
		}

		txtSensorData.setText(strWifiInfo);
	}

	/**
	 * Reads from the sensor field, so callers invoke it only after a null check on the sensor.
	 */
	private void loadSensorInfo() {
		layout_Sensor_Info = findViewById(R.id.ll_sensor_info);
		layout_Sensor_Info.setVisibility(View.VISIBLE);
		TextView sName =findViewById(R.id.txt_sensor_Name);
		TextView sVendor =findViewById(R.id.txt_sensor_vendor);
		TextView sVersion =findViewById(R.id.txt_sensor_version);
		TextView sType =findViewById(R.id.txt_sensor_type);
		TextView sPower =findViewById(R.id.txt_sensor_power);
		sName.setText("Name: "+sensor.getName());
		sVendor.setText("Vendor: "+sensor.getVendor());
		sVersion.setText("Version: "+sensor.getVersion());
		// Prints the numeric Sensor.TYPE constant, for example 1 for the accelerometer.
		sType.setText("Type: "+sensor.getType());
		// Sensor.getPower reports current draw in milliamperes, hence the mA suffix.
		sPower.setText("Power: "+sensor.getPower()+ " mA");
	}

	/**
	 * Binds the three axis views and shows their layout. It must run before the first three-axis
	 * event, which holds because registration happens only in onResume.
	 */
	private void initComponent() {
		layout_Accelerometer = findViewById(R.id.ll_accelerometer);
		layout_Accelerometer.setVisibility(View.VISIBLE);
		txtXvalue = findViewById(R.id.txtAeelerometer_x);
		txtYvalue = findViewById(R.id.txtAeelerometer_y);
		txtZvalue = findViewById(R.id.txtAeelerometer_z);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate, so type and sensor are already set when registration happens.
		registerUnRegisterSensor(type,true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		registerUnRegisterSensor(type,false);
	}

	/**
	 * The type parameter shadows the field, and both callers pass the field. The listed codes are
	 * the screens backed by a Sensor; 0, 9, 15 and 16 fall through to default.
	 */
	private void registerUnRegisterSensor(int type, boolean register) {

		if (sensor != null && sensorManager != null
				&& mySensorEventListener != null) {
			switch (type) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					if (register)
						sensorManager.registerListener(mySensorEventListener,sensor,SensorManager.SENSOR_DELAY_NORMAL);
					else
						sensorManager.unregisterListener(mySensorEventListener);
					break;
				default:
					break;
			}

		}

	}

	/**
	 * Takes one location reading from the tracker; when the tracker reports it cannot get one, the
	 * settings dialog is offered instead.
	 */
	private void checkGPS() {
		gps = new GPSTracker(this);
		// Check if GPS enabled
		if (gps.canGetLocation()) {
			double latitude = gps.getLatitude();
			double longitude = gps.getLongitude();
			txtSensorData.setText("Your Location is - \nLat: " + latitude+ "\nLong: " + longitude);
		} else {
			// Can't get location.
			// GPS or network is not enabled.
			// Ask user to enable GPS/network in settings.
			showSettingsAlert();
		}
	}

	@Override
	public void onBackPressed() {
		// The superclass call finishes the activity; the receiver and GPS are released right
		// after.
		super.onBackPressed();
		unRegisterReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterReceiver();
	}

	/**
	 * Called from both onBackPressed and onDestroy, so it may run twice. Unregistering a receiver
	 * that is not registered throws IllegalArgumentException, which happens on every screen except
	 * Battery and on the second call there, and the catch swallows it. GPS is stopped first so the
	 * throw cannot skip it.
	 */
	private void unRegisterReceiver() {
		try {
			if (gps != null)
				gps.stopUsingGPS();
			if (mBatInfoReceiver!=null)
				unregisterReceiver(mBatInfoReceiver);
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Matches the request code passed in showSettingsAlert. gps is non-null here because
			// the dialog is shown only from checkGPS after the tracker is created.
			case 1111:
				if (gps.canGetLocation()) {
					checkGPS();
				} else {
					Toast.makeText(this, "GPS is disable", Toast.LENGTH_LONG).show();
					// Leaves the screen when the user returns from settings with location still
					// off.
					onBackPressed();
				}
				break;
			default:
				break;
		}

	}

	public void showSettingsAlert() {

		// Builds the dialog on the activity context, since this inside the button listeners would
		// be the listener itself.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

		// Setting Dialog Title
		alertDialog.setTitle("GPS is settings");

		// Setting Dialog Message
		alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

		// On pressing Settings button
		alertDialog.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intentLocation = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						// Request code 1111 sends the user's return from settings to
						// onActivityResult, which checks location again.
						startActivityForResult(intentLocation, 1111);
					}
				});

		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						Toast.makeText(mContext, "GPS is disable",
								Toast.LENGTH_LONG).show();
						// Cancelling leaves the screen, because without location it has nothing to
						// show.
						onBackPressed();
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Formats the battery text from each ACTION_BATTERY_CHANGED intent; it is registered only on
	 * the battery screen.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean usb = false;
			boolean adapter = false;
			// -1 is returned when the extra is absent and matches neither plug constant, so it
			// shows "Not Charging", as does any other plug type.
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

			if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
				usb = true;
			}
			if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
				adapter = true;
			}
			// Shown as the raw EXTRA_LEVEL value, or 0 when the extra is absent.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			String charging = "Not Charging";
			charging = usb ? "Charging using USB" : charging;
			// plugged holds a single value, so at most one of usb and adapter is true and the
			// order of these two lines never matters.
			charging = adapter ? "Charging using Adapter" : charging;
			charging = "\n\n" + charging;
			txtSensorData.setText("Battery Level: " + level + charging);
		}
	};

}
