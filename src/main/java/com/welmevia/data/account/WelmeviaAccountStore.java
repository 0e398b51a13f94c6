package com.welmevia.data.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementations of this class are responsible for storing account data in predefined single place.
 */
public interface WelmeviaAccountStore {

    /**
     * True when any account of the store's account type exists, whether or not it has a password.
     */
    boolean hasAccount();

    /**
     * Saves account credentials in account store.
     *
     * @param account account to save
     */
    void saveAccount(@NonNull WelmeviaAccount account);

    /**
     * Returns previously saved account from this store.
     * Implementation may assume there is at most one account to be saved.
     *
     * @return saved account or {@code null} if there are no accounts
     */
    @Nullable
    WelmeviaAccount getSavedAccount();

    /**
     * Remove all accounts data saved by this store.
     */
    void removeSavedAccount();

    /**
     * Returns last known account name
     * @return last known account name
     */
    @NonNull
    String getLastKnownAccountName();
}
