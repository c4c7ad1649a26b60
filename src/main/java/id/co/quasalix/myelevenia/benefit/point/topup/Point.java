/*
 * One top-up package: its point amount, its reward and the order code.
 */
package id.co.quasalix.myelevenia.benefit.point.topup;

public class Point {
	public long amount;
	public long reward;
	public String code;
}
