/*
 * HTTP verbs a request can use; GetApi and PostApi each fix one.
 */
package id.co.quasalix.api;

public enum ApiMethod {
    GET, POST
}
