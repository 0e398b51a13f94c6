/*
 * Converts InvitationToTeam objects to and from Android Parcelable form by handing them straight
 * to Parceler's Parcels.wrap and Parcels.unwrap, with no extra work on either side.
 */
package com.welmevia.data.serialization;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welmevia.data.model.InvitationToTeam;
import com.welmevia.data.serialization.base.Unwrapper;
import com.welmevia.data.serialization.base.Wrapper;

import org.parceler.Parcels;

public class InvitationToTeamSerializationHelper implements Wrapper<InvitationToTeam>, Unwrapper<InvitationToTeam> {
    @Override
    public InvitationToTeam unwrap(@NonNull final Parcelable parcelable) {
        return Parcels.unwrap(parcelable);
    }

    @Override
    @NonNull
    public Parcelable wrap(@NonNull final InvitationToTeam team) {
        return Parcels.wrap(team);
    }
}
