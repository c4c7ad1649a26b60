/*
 * Plain holder that Gson fills from each JSON row: group flag, name and code.
 */
package id.co.quasalix.view.dialog;

class AutoCompleteGroupData
{
	String group;
	String name;
	String code;
}
