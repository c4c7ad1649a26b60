/*
 * Two header filter states: the header holder marks tvAll for ALL and tvNoComments for NO_REPLY.
 */
package id.co.quasalix.myelevenia.qna;

public enum MyQNAFilterType {
    ALL,
    NO_REPLY
}
