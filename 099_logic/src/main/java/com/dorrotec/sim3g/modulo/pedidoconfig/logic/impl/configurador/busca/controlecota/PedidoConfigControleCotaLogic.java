package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.controlecota;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.slf4j.Logger;

/**
 * Implementação da logica para buscar e validar ControleCota de acordo com as regras e filtros da configuração de
 * pedido
 * 
 */
public class PedidoConfigControleCotaLogic implements IPedidoConfigControleCotaLogic
{
    /** Busca para ControleCota */
    private IPedidoConfigControleCotaQuery busca;

    /** Lógica de busca de cabecalho para configurar o pedido */
    private IPedidoConfigCabecalhoLogic cabecalhoLogic;

    /** Dados configurados para o ControleCota no pedido */
    private ConfigPedidoCampoTO configTO;

    /** Filtros para busca */
    private IConfigPedidoFiltroBuscaVO filtroBusca;
    private final String TAG = PedidoConfigBuscaProdutoLogic.class.getSimpleName();

    private final Logger logger = Log.getLogger(PedidoConfigBuscaProdutoLogic.class);

    /**
     * Construtor
     *
     * @param cabecalhoLogic lógica de busca de cabecalho para configurar o pedido
     * @param buscarConfigPedidoVO configuração geral de pedido
     */
    public PedidoConfigControleCotaLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic,
            BuscarConfigPedidoVO buscarConfigPedidoVO)
    {
        this.cabecalhoLogic = cabecalhoLogic;
        // Configuration and filters are read once here. The searches below always use this
        // snapshot.
        this.configTO = buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CONTROLECOTA);
        this.filtroBusca = buscarConfigPedidoVO.findWsFiltroVOBySgl(EPedidoConfigPedidoEntidade.CONTROLECOTA);

        // A registered query service takes precedence. When none is found, the default query is
        // created.
        this.busca = ServiceManager.get(IPedidoConfigControleCotaQuery.class, false);
        if(busca == null)
        {
            busca = new PedidoConfigControleCotaQuery();
        }
    }

    @Override
    public List<ControleCota> buscarControleCotaProdutoList(Set<Long> idProdutos)
    {
        List<ControleCota> retorno = new ArrayList<>();
        try
        {
            logger.info("\nBusca de ControleCota");
            // With no levels configured, a single query runs at level 0 without the product join.
            // Otherwise each level is tried.
            SortedSet<Long> niveis = filtroBusca.getNiveis();
            if(niveis.isEmpty())
            {
                int nivel = 0;
                QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, false, nivel);
                // A null query means there is nothing to search, so the result stays an empty
                // list.
                if(query != null)
                {
                    retorno = query.getLista();
                }
            }
            else
            {
                retorno = buscaListPorNiveis(niveis, false, idProdutos);
            }
            logger.info("Numero de ControleCota encontrados => " + retorno.size());
            logger.info("");
        }
        catch(WSException e)
        {
            // The error is logged and not rethrown. Since retorno is only assigned after a query
            // succeeds, the caller receives an empty list.
            logger.error(TAG, e);
        }
        return retorno;
    }

    /**
     * Monta e lista os resultados da ControleCota por nivel
     *
     * @param niveis niveis do filtro
     * @param filtrarProdutos  indica se deve fazer o join com o resultado filtrado de produtos
     * @param idProdutos IDs dos produto para buscar a relação ControleCota X produto
     * @return - Lista de ControleCota
     * @throws WSException erro na busca
     */
    private List<ControleCota> buscaListPorNiveis(SortedSet<Long> niveis, boolean filtrarProdutos, Set<Long> idProdutos)
        throws WSException
    {
        List<ControleCota> retorno = new ArrayList<>();
        // In union mode, this query collects each level's result as an IN condition on
        // idControleCota and runs once after the loop.
        QueryBuilder<?> or = new QueryBuilder<>(ControleCota.class, IRestriction.OR);
        boolean possuiSubquery = false;
        // A SortedSet iterates in ascending order. Without union, the first level that returns
        // rows wins, so lower levels take priority.
        for(Long nivel : niveis)
        {
            logger.info("");
            logger.info("Buscando ControleCota no nivel -> " + nivel);
            QueryBuilder<?> query = busca.getQueryList(filtroBusca, cabecalhoLogic, idProdutos, true, nivel);
            if(query != null)
            {
                if(configTO != null && configTO.isUnion())
                {
                    // The subquery must project only controleCota so it can serve as the IN list.
                    query.addProjection("controleCota");
                    or.in("idControleCota", query);
                    possuiSubquery = true;
                }
                else
                {
                    retorno = query.getLista();
                    // An empty level falls through to the next one. With levels {1, 3} and no rows
                    // at 1, level 3 is queried.
                    if(ModelUtil.listNotEmpty(retorno))
                    {
                        logger.info("Nivel que encontrou ControleCota => " + nivel);
                        return retorno;
                    }
                }
            }
        }

        // Without union, reaching this point means no level returned rows. The result is then the
        // last level's empty list, or the initial empty list.
        if(configTO != null && configTO.isUnion())
        {
            logger.info("Busca com OR na busca de ControleCota por nivel na entidade ControleCota");
            if(possuiSubquery)
            {
                retorno = or.getLista();
            }
        }
        else
        {
            logger.info(
                "Não encontrou registros na busca da entidade ControleCota para os filtros cadastrados");
        }
        return retorno;
    }
}
