/*
 * Lets the user keep one free-text note in the private SharedPreferences file "Notes_Pref" under
 * the key "notes". initViews sets up the title bar and the save button, sends their clicks to
 * onClick, and loads any saved note into the editor. onClick saves non-empty text and then closes
 * with a slide-down animation, shows a toast when the text is empty, or closes without saving when
 * the back icon is tapped. Each save overwrites the previous note.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

public class MotorcycleNotesActivity extends REBaseActivity implements View.OnClickListener {

    EditText notesEditText;
    Button saveButton;
    /**
     * Shared by initViews and saveNotes; changing it would hide notes saved under the old name.
     */
    String prefsName = "Notes_Pref";

    public void initViews() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.tb_motorcycle_notes);
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back_light, getApplicationContext().getResources().getString(R.string.text_motorcycle_notes_title));
        // Sends back-icon clicks to onClick, which closes the screen for the R.id.iv_navigation
        // id.
        titleBarView.navigationIcon.setOnClickListener(MotorcycleNotesActivity.this);
        notesEditText = (EditText) findViewById(R.id.edittext_write_notes);
        // Together with the raw text input type below, this makes the keyboard show a Done action.
        notesEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        notesEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        saveButton = (Button) findViewById(R.id.button_save_notes);
        saveButton.setOnClickListener(this);
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String notes = sharedPreferences.getString("notes", null);
        // Null means nothing has been saved yet, so the field keeps its layout default.
        if (notes != null) {
            notesEditText.setText(notes);
        }
    }

    public void saveNotes(String to_be_saved) {
        SharedPreferences sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("notes", to_be_saved);
        // apply writes to disk in the background, but the new value is already in memory for the
        // next read.
        editor.apply();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_save_notes) {
            String to_be_saved = notesEditText.getText().toString();
            // Only a zero-length string is rejected; whitespace such as "  " passes and is saved.
            if (!to_be_saved.isEmpty()) {
                saveNotes(to_be_saved);
                finish();
                overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
            } else {
                Toast.makeText(getApplicationContext(), R.string.enternotes_toast, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_navigation) {
            // Leaves without saving, so unsaved edits are discarded.
            finish();
            overridePendingTransition(R.anim.anim_exit, R.anim.slide_down);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motorcycle_notes);
        // Must follow setContentView, because initViews looks up views in this layout.
        initViews();
    }
}
