/*
 * Names the login route a user started: own account, Facebook or LINE.
 */
package id.co.quasalix.login;

public enum LoginMethod {
    QUASALIX,
    FACEBOOK,
    LINE
}
