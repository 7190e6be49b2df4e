/*
 * Menu activity that lists the six strings of an array. Tapping row 0 to 5 starts the matching
 * activity, using its position as the request code. Back must be pressed twice within 2000 ms to
 * leave.
 */
package nl.ixrerio.arabic.aldiwan;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import chi3r.aldiwan.audio.R;

public class Bordlessen extends AppCompatActivity {
    long lastBackPressTime;

    public void onBackPressed() {
        // A second back press within 2000 ms exits. Otherwise a short toast asks for another
        // press.
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "\u0627\u0636\u063a\u0637 \u0645\u0631\u0629 \u0627\u062e\u0631\u0649 \u0644\u0644\u062e\u0631\u0648\u062c", Toast.LENGTH_SHORT).show();
        }
        // The time is stored on every press, including one that exits. Starting from 0, the first
        // press always shows the toast. Presses at 0 ms and 1500 ms then exit, while presses 2500
        // ms apart each show the toast.
        this.lastBackPressTime = System.currentTimeMillis();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chanson_amdah_nabawiya);

        String[] Meisterwerken = new String[]{"  \u0646\u0632\u0627\u0631 \u0642\u0628\u0627\u0646\u064a", " \u0645\u062d\u0645\u0648\u062f \u062f\u0631\u0648\u064a\u0634", "\u0623\u062d\u0644\u0627\u0645 \u0645\u0633\u062a\u063a\u0627\u0646\u0645\u064a", " \u0633\u0645\u064a\u062d \u0627\u0644\u0642\u0627\u0633\u0645", " \u0634\u0639\u0631 \u0623\u0628\u064a \u0627\u0644\u0637\u064a\u0628 \u0627\u0644\u0645\u062a\u0646\u0628\u064a", "\u0645\u0638\u0641\u0631 \u0627\u0644\u0646\u0648\u0627\u0628"};

        ListView Ffiguren = (ListView) findViewById(R.id.Ffiguren);

        new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, Meisterwerken);
        // Rows use R.layout.mytextview. No text view id is passed, so ArrayAdapter needs that
        // layout's root to be a TextView.
        Ffiguren.setAdapter(new ArrayAdapter(this, R.layout.mytextview, Meisterwerken));

        Ffiguren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the array's order, and the request code equals the position. A
                // position outside 0 to 5 starts nothing.
                if (position == 0) {
                    startActivityForResult(new Intent(view.getContext(), NizarQabbani.class), 0);
                }
                if (position == 1) {
                    startActivityForResult(new Intent(view.getContext(), MahmoudDarwish.class), 1);
                }
                if (position == 2) {
                    startActivityForResult(new Intent(view.getContext(), AhlamMosteghanemi.class), 2);
                }
                if (position == 3) {
                    startActivityForResult(new Intent(view.getContext(), SamihAlqasim.class), 3);
                }
                if (position == 4) {
                    startActivityForResult(new Intent(view.getContext(), NazekAlmalaika.class), 4);
                }
                if (position == 5) {
                    startActivityForResult(new Intent(view.getContext(), MadfarNawab.class), 5);
                }
            }
        });
    }
}
