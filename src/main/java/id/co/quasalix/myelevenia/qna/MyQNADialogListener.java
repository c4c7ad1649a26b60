/*
 * Callback from the filter dialog carrying the chosen period index and search values.
 */
package id.co.quasalix.myelevenia.qna;

public interface MyQNADialogListener {
    void onItemSearched( int position,String prdName,String slrName,String startDate,String endDate);
}
