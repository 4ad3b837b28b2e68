package com.telrezo.solution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initComponent. findViewById only searches the inflated
        // activity_main hierarchy and returns null until it exists.
        setContentView(R.layout.activity_main);
        initComponent();
    }

    /**
     * Every sensor label opens the same SensorReading activity, and launches differ only in the
     * string stored under the "sensortype" extra. Adding a sensor needs a new view id in
     * activity_main and one more listener with its own value.
     */
    private void initComponent() {
        // If an id is missing from activity_main, findViewById returns null and the
        // setOnClickListener call below throws, which crashes onCreate.
        TextView txtAccelerometer = findViewById(R.id.txt_sensor_accelerometer);
        txtAccelerometer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Intent is built on each click, so extras from one launch never carry over
                // to the next.
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                // The key "sensortype" and each of its values are plain strings shared with the
                // launched activity. They are passed exactly as written, including case.
                intentAccelerometer.putExtra("sensortype", "Accelerometer");
                startActivity(intentAccelerometer);
            }
        });

        TextView txtOrientation = findViewById(R.id.txt_sensor_orientation);
        txtOrientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The variable name is the same in every listener. Only the extra value decides
                // which reading is requested.
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Orientation");
                startActivity(intentAccelerometer);
            }
        });

        TextView txtMagnetic = findViewById(R.id.txt_sensor_magnetic);
        txtMagnetic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Magnetic");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtGyroscope = findViewById(R.id.txt_sensor_gyroscope);
        txtGyroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Gyroscope");
                startActivity(intentAccelerometer);
            }
        });

        TextView txtLight = findViewById(R.id.txt_sensor_light);
        txtLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Light");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtPressure = findViewById(R.id.txt_sensor_pressure);
        txtPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                // The pressure label sends "Barometer", not "Pressure". Editing this value changes
                // what the launched screen receives, while the view id stays the same.
                intentAccelerometer.putExtra("sensortype", "Barometer");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtProximity = findViewById(R.id.txt_sensor_proximity);
        txtProximity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Proximity");
                startActivity(intentAccelerometer);
            }
        });

        TextView txtGravity = findViewById(R.id.txt_sensor_gravity);
        txtGravity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Gravity");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtBattery = findViewById(R.id.txt_sensor_battery);
        txtBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Battery");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtStepDetector = findViewById(R.id.txt_sensor_step_detector);
        txtStepDetector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "StepDetector" and "StepCounter" are single words with no space, and they are
                // sent that way.
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "StepDetector");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtStepCounter = findViewById(R.id.txt_sensor_step_counter);
        txtStepCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "StepCounter");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtTemperature = findViewById(R.id.txt_sensor_temperature);
        txtTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Temperature");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtHumidity = findViewById(R.id.txt_sensor_humidity);
        txtHumidity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Humidity");
                startActivity(intentAccelerometer);
            }
        });

        TextView txtRotation = findViewById(R.id.txt_sensor_rotation);
        txtRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Rotation");
                startActivity(intentAccelerometer);
            }
        });

        // The Location and Wifi ids have a capitalised suffix, unlike the other ids. They must
        // match the ids in activity_main exactly.
        TextView txtLocation = findViewById(R.id.txt_sensor_Location);
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Location");
                startActivity(intentAccelerometer);
            }
        });
        TextView txtWifi = findViewById(R.id.txt_sensor_Wifi);
        txtWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAccelerometer = new Intent(MainActivity.this, SensorReading.class);
                intentAccelerometer.putExtra("sensortype", "Wifi");
                startActivity(intentAccelerometer);
            }
        });
    }
}
