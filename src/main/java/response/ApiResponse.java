/*
 * Gson envelope for server replies: a generic data payload plus an error flag and a message, read
 * through getters only. Fields missing from the reply stay null, or false for error.
 */
package response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("data")
    @Expose
    private T data;

    @SerializedName("error")
    @Expose
    private boolean error;

    @SerializedName("message")
    @Expose
    private String message;

    public T getData(){
        return data;
    }

    public boolean getError(){
        return error;
    }

    public String getMessage(){
        return message;
    }
}
