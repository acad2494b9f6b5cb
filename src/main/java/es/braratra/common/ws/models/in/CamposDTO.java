package es.braratra.common.ws.models.in;

import com.google.gson.annotations.SerializedName;

/**
 * Request envelope: every call sends its parameters under "params".
 */
public class CamposDTO<T> {

    @SerializedName("params") private T params;

    public CamposDTO() {
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
