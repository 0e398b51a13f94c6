/*
 * Shows the help screen and records through AppPreferences that the user has seen it. On the first
 * showing it offers an OK menu action instead of the up arrow. Once help is recorded as displayed,
 * later visits get the up arrow and no menu. Back, up and OK each mark help as displayed before
 * closing, and each creation logs a screen-visit event.
 */
package com.welmevia.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.welmevia.R;
import com.welmevia.app.AppPreferences;
import com.welmevia.app.Injection;
import com.welmevia.app.analytics.TrackablePage;
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand;
import com.welmevia.ui.base.BaseActivity;

public class HelpActivity extends BaseActivity implements TrackablePage
{

	private AppPreferences	preferences;

	/**
	 * Set in onCreate before the menu is built, and decides whether onCreateOptionsMenu inflates
	 * the help menu.
	 */
	private boolean mShowOptionsMenu = false;

	@Override
	public void onBackPressed()
	{
		// preferences is assigned only in onCreate, which runs before any back press can reach
		// this method.
		preferences.setHelpDisplayed();

        super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_help);

		preferences = Injection.provideAppPreferences();

		// The stored flag is read after preferences is assigned; it picks either the up arrow or
		// the OK menu for this visit.
		if (preferences.isHelpDisplayed()) {
			displayHomeAsUp();
		} else {
			mShowOptionsMenu = true;
		}

        setTitle(R.string.a_h_title);
        trackVisit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (mShowOptionsMenu) {
			getMenuInflater().inflate(R.menu.help, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		switch (id)
		{
			case android.R.id.home:
			// Up and OK share one path: mark help as seen, then close.
			case R.id.menu_ok:
				preferences.setHelpDisplayed();

				finish();
				
				break;

			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	public boolean useSystemActionBar()
	{
		return true;
	}

	@Override
	public void trackVisit()
	{
        new TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.HELP, null).track();
	}
}
