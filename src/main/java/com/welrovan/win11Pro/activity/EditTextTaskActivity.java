package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrovan.win11Pro.util.LauncherPreferences;

/**
 * Edits the text of a desktop notes widget. The text is kept per desktop page ("page_no"); the
 * material notes widget is named by its "widget_id" as well. Saving stores the text and returns
 * RESULT_OK, on which MainActivity refreshes the widgets.
 */
public class EditTextTaskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String page = String.valueOf(getIntent().getIntExtra("page_no", 0));
        final String widgetId = getIntent().getStringExtra("widget_id");

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        final EditText editText = new EditText(this);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(5);
        editText.setText(widgetId == null ? LauncherPreferences.getNotesWidgetText(this, page)
                : LauncherPreferences.getMaterialNotesWidgetText(this, widgetId, page));
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (widgetId == null) {
                LauncherPreferences.setNotesWidgetText(this, page, text);
            } else {
                LauncherPreferences.setMaterialNotesWidgetText(this, widgetId, page, text);
            }
            setResult(RESULT_OK);
            finish();
        });
        root.addView(save, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
