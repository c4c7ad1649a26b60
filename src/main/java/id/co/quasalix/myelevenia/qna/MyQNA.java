/*
 * Response payload for one page of questions, with the overall item count.
 */
package id.co.quasalix.myelevenia.qna;

import java.util.List;

public class MyQNA {
    public int page;
    public int totalItems;
    public List<MyQNAItem> qnaJSONArray;
}
