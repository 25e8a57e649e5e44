package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

import java.util.List;

/**
 * Busca pelos pedidos dos clientes e fornecedores que estejam associados com a situação do pedido.
 * @parameter TipoSituacaoPedido TIPOSITUACAOPEDIDO - Tipo: 'TipoSituacaoPedido'. Situação do pedido para busca.
 * @parameter Parceiro PARCEIRO - Tipo: 'Parceiro'. Parceiro (Cliente ou Fornecedor).
 * @return List PEDIDOLIST - Tipo: list 'Pedido'. Lista de pedidos realizados com um determinado parceiro com um certa situação.
 */
public class BuscaPedidoListPorParceiroETipoSituacaoPedidoBO implements ICommand {
    @Override
    public void execute(Context contexto) throws Exception {

        // Busca parceiro e situacao pedido
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        // Both filters are read without null checks and passed together to one DAO call. The
        // result lands in PEDIDOLIST, the same key the other pedido searches write, so a later
        // search replaces it.
        TipoSituacaoPedido tipoSituacaoPedido = (TipoSituacaoPedido) contexto.get("TIPOSITUACAOPEDIDO");

        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

        List rstList = dao.busca(parceiro, tipoSituacaoPedido);

        contexto.set("PEDIDOLIST", rstList);
    }
}
