package id.co.quasalix.allservice;

/**
 * The "all services" list as AppData stores it (setMoreServices/getMoreServices).
 */
public class MoreService {
}
