/*
 * Edits or displays a description text in a full-screen field, capped at MAX_DESCRIPTION_LENGTH
 * characters and showing a live length counter. Callers build the launch Intent with
 * getIntent(context, text, readOnly, isClient) and read the returned text with getText, and the
 * same extra key carries the text both in and out. Back, up and the done action all go through
 * finishWithResult, so each of them returns the current text with RESULT_OK, read-only mode
 * included.
 */
package com.welmevia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welmevia.R;
import com.welmevia.ui.base.BaseActivity;
import com.welmevia.widget.SimpleTextWatcher;

import java.util.Locale;

public class ItemDescriptionEditorActivity extends BaseActivity {
	public static final int MAX_DESCRIPTION_LENGTH = 10000;

	private static final String KEY_TEXT = "keyText";
	private static final String KEY_READ_ONLY = "keyReadOnly";
	private static final String KEY_IS_CLIENT = "keyIsClient";

	private EditText descriptionEditText;
	private TextView descriptionLimitCounter;

	public static Intent getIntent(Context context, String text, boolean readOnly, boolean isClient) {
		return new Intent(context, ItemDescriptionEditorActivity.class)
				.putExtra(KEY_TEXT, text)
				.putExtra(KEY_READ_ONLY, readOnly)
				.putExtra(KEY_IS_CLIENT, isClient);
	}

	/**
	 * Reads the text from a result Intent built by finishWithResult, and returns null if the extra
	 * is absent.
	 */
	public static String getText(Intent intent) {
		return intent.getStringExtra(KEY_TEXT);
	}

	public void finishWithResult() {
		// The text is read back from the field, so any edits made on this screen are included.
		setResult(RESULT_OK, new Intent().putExtra(KEY_TEXT, descriptionEditText.getText().toString()));
		finish();
	}

	@Override
	public void onBackPressed() {
		finishWithResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_editor);

		displayHomeAsUp();

		descriptionLimitCounter = (TextView) findViewById(R.id.a_te_limit_counter);
		descriptionEditText = (EditText) findViewById(R.id.a_te_text);

		// isClient only chooses which hint the empty field shows.
		boolean isClient = getIntent().getBooleanExtra(KEY_IS_CLIENT, false);
		descriptionEditText.setHint(isClient ? R.string.hint_client_details : R.string.hint_description);

		// Registered before the setText call below, so the counter is also filled in for the
		// initial text. For example, a 42-character text shows 42/10000.
		descriptionEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				descriptionLimitCounter.setText(String.format(
						Locale.getDefault(),
						"%1$d/%2$d",
						text.length(),
						MAX_DESCRIPTION_LENGTH
				));
			}
		});

		String text = getIntent().getStringExtra(KEY_TEXT);
		descriptionEditText.setText(text);
		// Places the cursor after the last character so editing continues at the end.
		descriptionEditText.setSelection(descriptionEditText.getText().length());

		boolean isEnabled = !getIntent().getBooleanExtra(KEY_READ_ONLY, false);
		descriptionEditText.setEnabled(isEnabled);
		if (!isEnabled) {
			//Scroll to the top of read-only text
			descriptionEditText.setSelection(0);
		}

		//Set max description length
		InputFilter[] editFilters = new InputFilter[] { new InputFilter.LengthFilter(MAX_DESCRIPTION_LENGTH) };
		descriptionEditText.setFilters(editFilters);

		//Set the keyboard always visible for editable mode
		int windowMode = isEnabled ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
		// The resize flag is OR-ed with the keyboard state so the window shrinks above the
		// keyboard, keeping the field and counter visible.
		getWindow().setSoftInputMode(windowMode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.text_editor, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
			// Up and done both return the text, the same as back does.
			case R.id.menu_done:
				finishWithResult();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	public boolean useSystemActionBar() {
		return true;
	}
}
