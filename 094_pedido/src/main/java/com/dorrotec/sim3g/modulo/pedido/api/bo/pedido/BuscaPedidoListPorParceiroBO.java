package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.List;

/**
 * Busca pelos pedidos dos clientes e fornecedores
 * @parameter Parceiro PARCEIRO - Tipo: 'Parceiro'. Parceiro para realizar a busca pelo cliente.
 * @return List PEDIDOLIST - Tipo: list 'Pedido'. Pedidos referente a transação feita com o cliente ou fornecedor.
 */
public class BuscaPedidoListPorParceiroBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        // Busca parceiro
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");

        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

        // The parceiro is passed as read. Whether it matches as cliente or fornecedor is decided
        // by the DAO, and the list is stored unchanged.
        List rstList = dao.busca(parceiro);

        contexto.set("PEDIDOLIST", rstList);
    }
}
