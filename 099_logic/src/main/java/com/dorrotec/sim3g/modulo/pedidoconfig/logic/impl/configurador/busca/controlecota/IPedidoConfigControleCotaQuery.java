package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.controlecota;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.Set;

/**
 * Interface da query para buscar e validar ControleCota de acordo com as regras e filtros da configuração de pedido
 * 
 */
public interface IPedidoConfigControleCotaQuery extends IService
{
    /**
     * Monta o query builder de ControleCota
     *
     * @param filtroBusca filtros para busca
     * @param cabecalhoLogic lógica de busca de cabecalho para configurar o pedido
     * @param idProdutos IDs dos produtos para buscar o relacionamento
     * @param filtrarProdutos indica se deve fazer o join com o resultado filtrado de produtos
     * @param nivel nivel do filtro
     * @return - Objeto Query Builder de ControleCota
     */
    QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic,
            Set<Long> idProdutos, boolean filtrarProdutos, long nivel);
}
