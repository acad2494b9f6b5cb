package es.braratra.common.ws.models.in;

/**
 * Parameters of the infoLog call, which carries none.
 */
public class ParamsIn {

    @Override
    public String toString() {
        return "ParamsIn{}";
    }
}
