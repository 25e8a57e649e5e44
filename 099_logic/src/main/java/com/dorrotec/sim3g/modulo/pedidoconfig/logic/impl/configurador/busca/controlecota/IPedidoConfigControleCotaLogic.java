package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.controlecota;

import com.dorrotec.sim3g.entity.api.model.ControleCota;

import java.util.List;
import java.util.Set;

/**
 * Interface con serviço para buscar e validar ControleCota de acordo com as regras e filtros da configuração de pedido
 * 
 */
public interface IPedidoConfigControleCotaLogic
{
    /**
     * Busca ControleCota que possuem produto relacionado
     *
     * @param idProdutos - IDs dos produtos
     * @return - Lista de ControleCota
     */
    List<ControleCota> buscarControleCotaProdutoList(Set<Long> idProdutos);
}
