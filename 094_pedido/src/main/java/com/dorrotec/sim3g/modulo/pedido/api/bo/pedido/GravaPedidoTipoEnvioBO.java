/*
 * Persists every send-type entry of the order in PEDIDO through the PedidoTipoEnvio DAO, whatever
 * its key, unlike the savers that skip stored records. A null list is skipped.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoTipoEnvio;

import java.util.Iterator;
import java.util.List;

public class GravaPedidoTipoEnvioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Pedido p = (Pedido)contexto.get("PEDIDO");
        List itens = p.getPedidoTipoEnvioList();
        if(itens != null)
        {
	        // One DAO is fetched for all items, and only when a list exists.
	        IDAO dao = DAOFactory.getDao(PedidoTipoEnvio.class);
	
	        PedidoTipoEnvio pt;
	        for(Iterator it = itens.iterator(); it.hasNext(); ) {
	            pt = (PedidoTipoEnvio)it.next();
	            dao.persist(pt);
	        }
        }
    }
}
