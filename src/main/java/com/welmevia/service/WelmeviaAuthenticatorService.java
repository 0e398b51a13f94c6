/*
 * Bound service that hands the app's account authenticator to the system. The authenticator is
 * created in onCreate, which the platform runs before onBind returns its binder.
 */
package com.welmevia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.welmevia.data.account.WelmeviaAccountAuthenticator;

public class WelmeviaAuthenticatorService extends Service {

  private WelmeviaAccountAuthenticator accountAuthenticator;

  @Override
  public void onCreate() {
    super.onCreate();

    accountAuthenticator = new WelmeviaAccountAuthenticator(this);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return accountAuthenticator.getIBinder();
  }
}
