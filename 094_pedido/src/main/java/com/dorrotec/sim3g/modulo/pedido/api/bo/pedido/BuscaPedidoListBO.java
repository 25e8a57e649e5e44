package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;

/**
 * Busca todos os pedidos.
 * @return List PEDIDOLIST - Tipo: list 'Pedido'. Lista de todos os pedidos do banco de dados.
 */
public class BuscaPedidoListBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        // Unfiltered: every Pedido is loaded into PEDIDOLIST in one call, so the result size grows
        // with the whole table.
        contexto.set("PEDIDOLIST", ((IPedidoDAO) DAOFactory.getDao(Pedido.class)).getList());
    }
}
