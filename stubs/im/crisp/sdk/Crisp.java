// Stand-in for the Crisp support-chat SDK (im.crisp.sdk, not served): a plain stand-in that keeps the values the app
// hands over; the support-chat service itself is not rebuilt.
package im.crisp.sdk;

import android.content.Context;

public final class Crisp {

    private static Crisp instance;

    private String websiteId;

    private Crisp() {
    }

    public static void initialize(Context context) {
        instance = new Crisp();
    }

    public static Crisp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Crisp.initialize was not called");
        }
        return instance;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public static final class User {
        private static String avatar;
        private static String email;
        private static String nickname;

        private User() {
        }

        public static void setAvatar(String url) {
            avatar = url;
        }

        public static void setEmail(String value) {
            email = value;
        }

        public static void setNickname(String value) {
            nickname = value;
        }
    }
}
