/*
 * Holds one grid item's validation messages as a field-name to message map; it is the value type
 * stored in PedidoConfigGridException's two maps.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class PedidoConfigItemGridError {
    private Long id;
    private Map<String, String> itemComErroMap;

    public PedidoConfigItemGridError() {
        itemComErroMap = new HashMap<String, String>();
    }

    public Long getId() {
        return id;
    }

    public Map<String, String> getMapErrors() {
        return itemComErroMap;
    }

    /**
     * Replaces the map with the caller's instance. Later addError calls then write into that map,
     * and passing null makes them throw NullPointerException.
     */
    public void setMapErrors(Map<String, String> mapErrors) {
        this.itemComErroMap = mapErrors;
    }

    public void addError(String field, String msgError) {
        itemComErroMap.put(field, msgError);
    }

    @Override
    public String toString() {
        // Same debug switch as the grid exception: Gson JSON only when sim3g.debug is set.
        return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
