package id.co.quasalix;

/**
 * Values the app reads from its remote configuration. There is no remote configuration service
 * here, so each value is its default.
 */
public class RemoteConfig {

    /** WhatsApp number of the customer service centre, in international form without '+'. */
    private static final String WHATSAPP_CONTACT_CENTER = "6281100000000";

    public static String getWhatsAppContactCenter() {
        return WHATSAPP_CONTACT_CENTER;
    }
}
