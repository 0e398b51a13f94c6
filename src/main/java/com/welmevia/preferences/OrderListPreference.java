/*
 * A list preference that keeps its summary showing the label of the selected entry. The label is
 * set before each view is built and again after a new value is saved, with notifyChanged so the
 * displayed row redraws.
 */
package com.welmevia.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OrderListPreference extends ListPreference {

  public OrderListPreference(Context context) {
    this(context, null);
  }

  public OrderListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected View onCreateView(ViewGroup parent) {
    setSummary(getEntry());
    return super.onCreateView(parent);
  }

  @Override
  protected boolean persistString(String value) {
    // A failed write leaves the summary as it was and returns false.
    if (super.persistString(value)) {
      // Update summary after persist
      setSummary(getEntry());
      notifyChanged();
      return true;
    }

    return false;
  }
}
