package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.Date;
import java.util.List;

/**
 * Busca pelos pedidos dos clientes e fornecedores, entre um determinado período.
 * @parameter Parceiro PARCEIRO - Tipo: 'Parceiro'. Parceiro para busca (Cliente ou Fornecedor).
 * @parameter Date DATAINICIAL - Tipo: 'Date'. Data inicial do período de busca.
 * @parameter Date DATAFINAL - Tipo: 'Date'. Data final do período de busca.
 * @return List PEDIDOLIST - Tipo: list 'Pedido'. Lista de pedidos realizados em um deterninado perído com um certo parceiro.
 */
public class BuscaPedidoListPorParceiroEPeriodoBO implements ICommand {
    @Override
    public void execute(Context contexto) throws Exception {
        // Busca parceiro e periodos
        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        // These keys are DATAINICIAL and DATAFINAL, not the DATAINICIO and DATAFIM used by
        // ABuscaPedidoBOTemplate, so the two do not share period values in a context.
        Date dataInicio = (Date) contexto.get("DATAINICIAL");
        Date dataFim = (Date) contexto.get("DATAFINAL");

        IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);

        // The parceiro and both dates go to the DAO as read. Nothing here checks that the start
        // comes before the end.
        List rstList = dao.busca(parceiro, dataInicio, dataFim);

        contexto.set("PEDIDOLIST", rstList);
    }
}
