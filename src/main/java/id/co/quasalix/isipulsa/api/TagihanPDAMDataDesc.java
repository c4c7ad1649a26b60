/*
 * Sheet count, PDAM name and a bill value of unfixed shape that Gson parses generically.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanPDAMDataDesc {
    public Object bill;
    public String lembarTagihan;
    public String pdamName;
}
