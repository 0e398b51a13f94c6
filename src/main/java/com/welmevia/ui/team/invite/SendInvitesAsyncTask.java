/*
 * Sends one invite request per contact in order on a background thread, stops at the first
 * exception, and posts the resulting success or failure event on the event bus from the main
 * thread.
 */
package com.welmevia.ui.team.invite;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.welmevia.R;
import com.welmevia.api.Server;
import com.welmevia.api.ServerErrorMessageFactory;
import com.welmevia.api.exception.ApiException;
import com.welmevia.api.exception.ConnectionException;
import com.welmevia.api.exception.ServerException;
import com.welmevia.app.App;
import com.welmevia.app.Injection;
import com.welmevia.ui.team.ContactData;
import com.welmevia.ui.team.members.ContactsInvitationResultEvent;

import java.util.List;

/**
 * Simple class that sends invites to server
 */
final class SendInvitesAsyncTask extends AsyncTask<List<ContactData>, Void, ContactsInvitationResultEvent> {

    private Server server;

    private Context context;

    public SendInvitesAsyncTask(@NonNull Context context) {
        this.server = Injection.provideServer();
        // Keeps the application context, so the task holds no activity while the requests run.
        this.context = context.getApplicationContext();
    }

    @Override
    protected ContactsInvitationResultEvent doInBackground(List<ContactData>... lists) {
        try {
            // Only the first list passed to execute is used, so execute must get at least one.
            List<ContactData> contactsToInvite = lists[0];
            // With three contacts where the second request throws, the first is already sent, the
            // third is never sent, and a failure event is returned.
            for (ContactData item : contactsToInvite) {
                server.inviteContact(item.getFirstName(), item.getLastName(), item.getEmail());
            }
            return ContactsInvitationResultEvent.success(contactsToInvite);
        } catch (ConnectionException e) {
            return ContactsInvitationResultEvent.failure(context.getString(R.string.error_server_is_not_available));
        } catch (ServerException e) {
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                // Status code 3 gets its own fixed message; every other API error is built from
                // the HTTP code, API status code and message.
                if (exception.getApiStatusCode() == 3) {
                    return ContactsInvitationResultEvent.failure(context.getString(R.string.error_api_003));
                }
                String errorMessage = ServerErrorMessageFactory.buildErrorMessage(App.get(), exception.getHttpCode(), exception.getApiStatusCode(), exception.getMessage());
                return ContactsInvitationResultEvent.failure(errorMessage);
            }
            // A server exception that is not an ApiException passes on its own message.
            return ContactsInvitationResultEvent.failure(e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(ContactsInvitationResultEvent contactsInvitationResultEvent) {
        // Posted whatever the outcome, so subscribers always learn how the batch ended.
        Injection.provideEventBus().post(contactsInvitationResultEvent);
    }
}
