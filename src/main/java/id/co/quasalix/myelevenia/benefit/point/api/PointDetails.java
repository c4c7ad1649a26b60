/*
 * Point summary values as strings plus the list of point history entries.
 */
package id.co.quasalix.myelevenia.benefit.point.api;

import java.util.List;

public class PointDetails {
	public String reward;
	public String topUp;
    public String cred;
    public String tot;
    public String willEnd;
    public List<PoinDetail> history;
}
