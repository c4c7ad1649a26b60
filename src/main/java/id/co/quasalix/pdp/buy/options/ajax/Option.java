/*
 * Pairs an option's value with its label; toString returns the label, so a printed Option shows
 * its text.
 */
package id.co.quasalix.pdp.buy.options.ajax;

public class Option {
	public Object value;
	public String text;
	
	@Override
	public String toString() {
		return this.text;
	}
	
	public Option() {
		
	}
	
	/**
	 * Copies both references, so value is shared with the source, not cloned.
	 */
	public Option(Option info) {
		this.value = info.value;
		this.text = info.text;
	}
}
