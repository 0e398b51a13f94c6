/*
 * Sign-up paths reported to analytics, each with the label its toString returns. The two
 * external-provider values share the label "userExternal", so only the enum constant tells them
 * apart.
 */
package com.welmevia.ui.account;

public enum TrackSignUpMethodEndpoint {
    CREATE_TEAM_TRIAL {
        @Override
        public String toString() {
            return "teamTrial";
        }
    },
    CREATE_TEAM_FREE {
        @Override
        public String toString() {
            return "teamFree";
        }
    },
    JOIN_TEAM_WITH_CREDENTIALS{
        @Override
        public String toString() {
            return "user";
        }
    },
    JOIN_TEAM_WITH_EXTERNAL_PROVIDER {
        @Override
        public String toString() {
            return "userExternal";
        }
    },
    SIGN_UP_WITH_EXTERNAL_PROVIDER {
        @Override
        public String toString() {
            return "userExternal";
        }
    };
}
