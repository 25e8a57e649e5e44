/*
 * Compares the count of updated files from the persistence layer with a warn limit and a block
 * limit, and stores the outcome in MENSAGEMUSUARIO. The limits come from the LIMITEAVISAR and
 * LIMITEBLOQUEAR strings. Above the warn limit a warning carries an estimate of the items left.
 * Above the block limit, a missing order throws, an untransmitted order gets an edit message, and
 * a transmitted order clears the message.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.AppMessages;

public class VerificaLimiteArquivosParaPedidoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        String warn = (String) contexto.get("LIMITEAVISAR");
        String block = (String) contexto.get("LIMITEBLOQUEAR");
        int limiteAvisar = 900;
        try {
            // A missing value makes Integer.parseInt throw, as does text that is not a number, so
            // 900 and 1200 stay as defaults.
            limiteAvisar = Integer.parseInt(warn);
        } catch (Exception e) {
        }
        int limiteBloquear = 1200;
        try {
            limiteBloquear = Integer.parseInt(block);
        } catch (Exception e) {
        }
        int numeroArquivos = DAOFactory.getFactory().getPersistenceFrameworkAccess().getUpdatedFileCount();
        String mensagem = null;
        if (numeroArquivos > limiteAvisar) {
            // Example: 1000 files with block limit 1200 gives (1200 - 1000) / 2 = 100 items.
            int numeroItens = (limiteBloquear - numeroArquivos) / 2;
            mensagem = AppMessages.get("pedido.alerta.limitearquivosproximo", new Integer(numeroItens));
        }
        // Above the block limit, the warning computed above is replaced; at 1300 files its value
        // would have been -50.
        if (numeroArquivos > limiteBloquear) {
            Pedido pedido = (Pedido) contexto.getUnsafe("PEDIDO");
            if (pedido == null) {
                throw new BusinessObjectException("pedido.alerta.limitearquivosexcedido");
            }
            IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
            if (!dao.isTransmitida(pedido)) {
                mensagem = "pedido.alerta.limitearquivosexcedidoedicao";
            } else {
                mensagem = null;
            }
        }
        // The key is always written, as null when the count is within the warn limit.
        contexto.set("MENSAGEMUSUARIO", mensagem);
    }
}
