package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;

/**
 * Classe Field ReturnPedidoTipoEnvioSglTipo.
 */
public class ReturnPedidoTipoEnvioSglTipo implements IRetornaString {

    /**
     * Instancia um novo Field ReturnPedidoTipoEnvioSglTipo.
     */
    public ReturnPedidoTipoEnvioSglTipo() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaString#getString(Object objeto)
     */
    @Override
    public String getString(Object objeto) {

        // Reads getSglTipo of the linked TipoEnvio. The argument must be a PedidoTipoEnvio whose
        // TipoEnvio is set.
        return ((PedidoTipoEnvio) objeto).getTipoEnvio().getSglTipo();
    }
}
