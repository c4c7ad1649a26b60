/*
 * Fields parsed from the register reply: result, message, request number.
 */
package id.co.quasalix.concierge;

public class RegisterResult{

    public String RESULT;
    public String MSG;
    public String REQNO;

}
