/*
 * Turns an HTTP status, an API code and an optional server message into text to show the user. A
 * non-empty server message wins; a 5xx value in either code gives the service-unavailable string;
 * otherwise the non-zero codes are joined into a template.
 */
package com.welmevia.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;
import com.welmevia.R;

public class ServerErrorMessageFactory {

  @NonNull
  public static String buildErrorMessage(@NonNull Context context,
                                         int httpCode,
                                         long apiCode,
                                         String message) {
    if (!Strings.isNullOrEmpty(message)) {
      return message;
    }

    // Requested service is unavailable.
    if ((apiCode >= 500 && apiCode <= 599) || (httpCode >= 500 && httpCode <= 599)) {
      return context.getString(R.string.network_error_service_unavailable);
    }

    String codeText = "";
    if (apiCode != 0) {
      codeText = codeText + context.getString(R.string.network_error_request_api_code_template, apiCode);
    }
    if (httpCode != 0) {
      // When only httpCode is non-zero, the text begins with a space; for example apiCode 0 and
      // httpCode 404 give " " followed by the HTTP template.
      codeText = codeText + " " + context.getString(R.string.network_error_request_http_code_template, httpCode);
    }

    // At this point message is null or empty, so only the code text adds detail.
    return context.getString(R.string.network_error_request_error_template, codeText, message);
  }
}
