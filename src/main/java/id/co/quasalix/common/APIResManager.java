package id.co.quasalix.common;

public class APIResManager {

    public enum Mode {STAGE, VERIFY, REAL ,INNOVATION, FREE};

    public static String API_DOMAIN_URL                 = ".SHOP.EXAMPLE";
    public static String API_MW_QUASALIX_DOMAINT    	= "https://api.shop.example";
    public static String SECURE_API_QUASALIX_DOMAIN     = "https://m.shop.example";

    /**
     * Static initialisers run in textual order, so this switch runs before the URL constants below
     * read SECURE_API_QUASALIX_DOMAIN. Only STAGE also changes API_MW_QUASALIX_DOMAINT.
     */
    public static final Mode mMode = Mode.REAL;
    static {
        switch(mMode) {
            case STAGE:
                SECURE_API_QUASALIX_DOMAIN			    = "https://stage-m.shop.example";
                API_MW_QUASALIX_DOMAINT 					= "https://dev-api.shop.example";
                break;
            case VERIFY:
                SECURE_API_QUASALIX_DOMAIN				= "https://verify-m.shop.example";
                break;
            case REAL:
                SECURE_API_QUASALIX_DOMAIN				= "https://m.shop.example";
                break;
            case INNOVATION:
                SECURE_API_QUASALIX_DOMAIN				= "https://203.0.113.10";
                break;
            case FREE:
                SECURE_API_QUASALIX_DOMAIN				= "https://10.0.3.2";
                break;
        }
        // The quasalix.server setting (e.g. http://127.0.0.1:8080) points both domains at another server.
        SECURE_API_QUASALIX_DOMAIN = System.getProperty("quasalix.server", SECURE_API_QUASALIX_DOMAIN);
        API_MW_QUASALIX_DOMAINT = System.getProperty("quasalix.server", API_MW_QUASALIX_DOMAINT);
    }

	/**
	 * These are built once at class load. Reassigning SECURE_API_QUASALIX_DOMAIN later does not
	 * change them.
	 */
	public final static String HARDCODE_WEBVIEW_DAILY_DEALS_TAB			= SECURE_API_QUASALIX_DOMAIN + "/app/corner/daily-deals.do";
	public final static String HARDCODE_WEBVIEW_SHOCKING_DEALS_TAB		= SECURE_API_QUASALIX_DOMAIN + "/app/corner/new-deals.do";
	public final static String HARDCODE_WEBVIEW_BRAND_DEALS_TAB			= SECURE_API_QUASALIX_DOMAIN + "/app/corner/brand-deals.do";
}
