package api.response.model;

/**
 * The plain reply of the app's server: a code, a message and the data, for calls whose callers
 * only look at the reply's arrival or its code.
 */
public class ApiResponse {
    public int code;
    public String msg;
    public Object data;
}
