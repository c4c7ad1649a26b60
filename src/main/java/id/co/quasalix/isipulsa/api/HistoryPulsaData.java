/*
 * Holds phone numbers grouped under string keys, each key mapping to a list.
 */
package id.co.quasalix.isipulsa.api;

import java.util.List;
import java.util.Map;

public class HistoryPulsaData {
    public Map<String, List<String>> pNumber;
}
