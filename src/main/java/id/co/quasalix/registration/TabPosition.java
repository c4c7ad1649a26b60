/*
 * Order of the two tabs; each ordinal is a pager index.
 */
package id.co.quasalix.registration;

public enum TabPosition {
	
	BUYER,
	SELLER;
	
	public static TabPosition getValue(int index) {
		
		// Out-of-range input falls back to BUYER: -1 and 2 give BUYER, 1 gives SELLER.
		if(index < 0) return BUYER;
		if(index >= values().length) return BUYER;
		
		return values()[index];
	}
}
