/*
 * Response body holding the list of top-up packages.
 */
package id.co.quasalix.myelevenia.benefit.point.topup;

import java.util.List;

public class PointList {
	public List<Point> points;
}
