/*
 * Sets ENTIDADETRANSMITIDA for the context's order. A stored order is checked by
 * VerificaEntidadeTransmitidaBO, and an absent one counts as not transmitted.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.VerificaEntidadeTransmitidaBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class VerificaPedidoTransmitidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        if (contexto.getUnsafe("PEDIDO") != null) {
            new VerificaEntidadeTransmitidaBO("PEDIDO", "ENTIDADETRANSMITIDA").execute(contexto);
        } else {
            contexto.set("ENTIDADETRANSMITIDA", new Boolean(false));
        }
    }

    /**
     * Asks the Pedido DAO directly for a given order, without using any context.
     */
    public static boolean isTransmitido(Pedido pedido) throws Exception {
        return DAOFactory.getDao(Pedido.class).isTransmitida(pedido);
    }
}
