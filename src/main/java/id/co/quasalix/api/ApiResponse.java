/*
 * Public-field holder for an API reply; AppFeedbackPresenter reads the parsed body from its json
 * field.
 */
package id.co.quasalix.api;

public class ApiResponse<T> {

    public String code;
    public String msg;
    public Object request;
    public T response;
    public T docs;
    public Object json;
    public Object prop;
    public Object status;
    public int stat;
    public int emerg;

    public ApiResponse() {
    }
}
