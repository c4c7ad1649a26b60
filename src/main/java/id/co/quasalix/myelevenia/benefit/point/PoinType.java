/*
 * Four point-tier constants with no fields or behavior.
 */
package id.co.quasalix.myelevenia.benefit.point;

public enum PoinType {
    P_50_K, P_100_K, P_250_K, P_1000_K
}
