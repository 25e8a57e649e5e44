/*
 * Unchecked exception that carries per-row grid errors in two separate maps, one keyed by a
 * numeric id and one by a string id. Callers fill them through the overloaded addItemComError and
 * read them through the getters. existsError looks at both maps, while errorCount counts only the
 * numeric-keyed one.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class PedidoConfigGridException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /**
     * Both maps start empty and are never null. Adding a second error under an id already present
     * replaces the first, so each id keeps only its last error.
     */
    private Map<Long, PedidoConfigItemGridError> gridErroMap = new HashMap<Long, PedidoConfigItemGridError>();
    private Map<String, PedidoConfigItemGridError> gridErroMapString = new HashMap<String, PedidoConfigItemGridError>();

    public PedidoConfigGridException() {
        super();
    }

    public PedidoConfigGridException(Exception e) {
        super(e);
    }

    public PedidoConfigGridException(String msg) {
        super(msg);
    }

    public PedidoConfigGridException(String msg, Throwable e) {
        super(msg, e);
    }

    public PedidoConfigGridException(Throwable e) {
        super(e);
    }

    public void addItemComError(long id, PedidoConfigItemGridError errorMsg) {
        this.gridErroMap.put(id, errorMsg);
    }

    public void addItemComError(String id, PedidoConfigItemGridError errorMsg) {
        this.gridErroMapString.put(id, errorMsg);
    }

    public Map<Long, PedidoConfigItemGridError> getGridErroMap() {
        return this.gridErroMap;
    }

    public Map<String, PedidoConfigItemGridError> getGridErroMapString() {
        return this.gridErroMapString;
    }

    /**
     * Only the Long-keyed map is counted, so this can return 0 while existsError returns true
     * because of string-keyed entries.
     */
    public int errorCount() {
        return this.gridErroMap.size();
    }

    public boolean existsError() {
        if (this.gridErroMap.size() > 0) {
            return true;
        } else {
            return gridErroMapString.size() > 0;
        }
    }

    @Override
    public String toString() {
        // Without the sim3g.debug system property this is the plain Throwable text; with it set to
        // any value, Gson pretty-prints the whole exception, including both maps and null fields.
        return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
