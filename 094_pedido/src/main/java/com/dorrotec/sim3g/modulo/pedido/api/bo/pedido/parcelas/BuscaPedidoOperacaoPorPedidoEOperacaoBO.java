/*
 * Finds the PedidoOperacao linking the PEDIDO and OPERACAO taken from the context through
 * IPedidoOperacaoDAO.busca, and stores whatever it returns under PEDIDOOPERACAO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

public class BuscaPedidoOperacaoPorPedidoEOperacaoBO implements ICommand{
    public void execute(Context contexto) throws Exception {
        Operacao operacao = (Operacao) contexto.get("OPERACAO");
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        
        IPedidoOperacaoDAO pedidoOperacaoDao = (IPedidoOperacaoDAO) DAOFactory.getDao(PedidoOperacao.class);
        // The DAO takes the pedido first and the operation second, the reverse of the order in
        // which they are read.
        contexto.set("PEDIDOOPERACAO", pedidoOperacaoDao.busca(pedido, operacao));
    }
}
