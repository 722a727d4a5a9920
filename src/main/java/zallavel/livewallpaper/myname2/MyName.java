/*
 * Lets the user edit the first and last name that the wallpaper scrolls. Both fields are filled
 * from the shared preferences file on create. The save button, or the dialog that pressing back
 * opens, writes them back through saveNames.
 */
package zallavel.livewallpaper.myname2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

/**
 * The name screen: the first and last name that the wallpaper scrolls.
 */
public class MyName extends Activity {

    EditText firstNameEdit;
    EditText secondNameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_name);
        SharedPreferences prefs = getSharedPreferences(SplashActivity.prefsFileName, MODE_PRIVATE);
        firstNameEdit = (EditText) findViewById(R.id.first_name);
        secondNameEdit = (EditText) findViewById(R.id.last_name);
        // The keys myNmae and myNmaes must match wherever the names are read. A name never saved
        // shows as empty.
        firstNameEdit.setText(prefs.getString("myNmae", ""));
        secondNameEdit.setText(prefs.getString("myNmaes", ""));
        findViewById(R.id.save_name).setOnClickListener(new SaveNameClickListener(this));
    }

    void saveNames(String first, String last) {
        // Both names go into one edit, so they are stored together or not at all.
        getSharedPreferences(SplashActivity.prefsFileName, MODE_PRIVATE).edit()
                .putString("myNmae", first)
                .putString("myNmaes", last)
                .commit();
    }

    /**
     * Leaving asks whether to save the names.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen closes only if one of the dialog's
        // listeners closes it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.save_names)
                .setPositiveButton(R.string.save, new SaveNameDialogListener(this))
                .setNegativeButton(R.string.cancel, new CancelNameDialogListener(this))
                .show();
    }
}
