/*
 * Builds a menu screen in which each of sixteen labelled text rows opens the same SensorReading
 * activity. The rows differ only in the string they send under the "sensortype" extra. onCreate
 * inflates the layout first and then calls initComponent, which looks up every row by its id and
 * attaches a click listener. Each listener builds a fresh explicit Intent on every tap, so no
 * state is shared between rows or between clicks.
 */
package com.telrezo.solution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the support activity can restore its own state
        // from savedInstanceState before this screen builds its views.
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before initComponent runs, because findViewById only
        // searches views already attached to this activity; called earlier, each lookup would
        // return null and the following setOnClickListener would throw.
        setContentView(R.layout.activity_main);
        initComponent();
    }

    /**
     * Each block pairs one view id from activity_main with one "sensortype" value. That string is
     * the only data handed to SensorReading, so the key spelling and each value must stay in step
     * with whatever reads them there. A new row is added by copying a block with its own id and
     * value.
     */
    private void initComponent() {
        TextView txtAccelerometer = findViewById(R.id.txt_sensor_accelerometer);
        // An anonymous listener is used, so inside onClick plain "this" is the listener; the
        // Intent therefore takes MainActivity.this as its Context.
        txtAccelerometer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent names its target class directly, so no intent filter is consulted to
                // resolve it.
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Accelerometer");
                // startActivity is called from the click, so nothing is launched until the user
                // picks a row.
                startActivity(intent);
            }
        });

        TextView txtOrientation = findViewById(R.id.txt_sensor_orientation);
        txtOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Orientation");
                startActivity(intent);
            }
        });

        TextView txtMagnetic = findViewById(R.id.txt_sensor_magnetic);
        txtMagnetic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Magnetic");
                startActivity(intent);
            }
        });
        TextView txtGyroscope = findViewById(R.id.txt_sensor_gyroscope);
        txtGyroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Gyroscope");
                startActivity(intent);
            }
        });

        TextView txtLight = findViewById(R.id.txt_sensor_light);
        txtLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Light");
                startActivity(intent);
            }
        });
        // The view id says pressure, but the value sent at the putExtra below is "Barometer", so
        // code reading the extra sees "Barometer" for this row.
        TextView txtPressure = findViewById(R.id.txt_sensor_pressure);
        txtPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Barometer");
                startActivity(intent);
            }
        });
        TextView txtProximity = findViewById(R.id.txt_sensor_proximity);
        txtProximity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Proximity");
                startActivity(intent);
            }
        });

        TextView txtGravity = findViewById(R.id.txt_sensor_gravity);
        txtGravity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Gravity");
                startActivity(intent);
            }
        });
        // Battery, and further down Location and Wifi, go through exactly the same path as the
        // hardware sensor rows: the same activity with only a different "sensortype" string.
        TextView txtBattery = findViewById(R.id.txt_sensor_battery);
        txtBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Battery");
                startActivity(intent);
            }
        });
        // The step detector and step counter rows send two separate values, "StepDetector" and
        // "StepCounter", so the receiving side can tell them apart.
        TextView txtStepDetector = findViewById(R.id.txt_sensor_step_detector);
        txtStepDetector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "StepDetector");
                startActivity(intent);
            }
        });
        TextView txtStepCounter = findViewById(R.id.txt_sensor_step_counter);
        txtStepCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "StepCounter");
                startActivity(intent);
            }
        });
        TextView txtTemperature = findViewById(R.id.txt_sensor_temperature);
        txtTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Temperature");
                startActivity(intent);
            }
        });
        TextView txtHumidity = findViewById(R.id.txt_sensor_humidity);
        txtHumidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Humidity");
                startActivity(intent);
            }
        });

        TextView txtRotation = findViewById(R.id.txt_sensor_rotation);
        txtRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Rotation");
                startActivity(intent);
            }
        });

        // This id and the Wifi id below end in a capitalised word, unlike the other ids, and must
        // match the layout exactly as written or the generated R field will not exist.
        TextView txtLocation = findViewById(R.id.txt_sensor_Location);
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Location");
                startActivity(intent);
            }
        });
        TextView txtWifi = findViewById(R.id.txt_sensor_Wifi);
        txtWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SensorReading.class);
                intent.putExtra("sensortype", "Wifi");
                startActivity(intent);
            }
        });
    }
}
