package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.busca.ABuscaBOTemplate;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.util.Date;

/**
 * Base para buscas de Pedido.
 * Aplica os filtros: Data Início, Data Fim, Somente Ativos; os demais
 * critérios ficam a cargo das subclasses.
 * 
 * @parameter Date DATAINICIO - Tipo: 'Date'. Data início do período de pesquisa.
 * @parameter Date DATAFIM - Tipo: 'Date'. Data fim do período de pesquisa.
 * @parameter Boolean SOMENTEATIVOS - Tipo: 'Boolean'. Id que indica se deve considerar somente pedidos ativos.
 */
public abstract class ABuscaPedidoBOTemplate extends ABuscaBOTemplate {

	/**
	 * Monta a consulta de Pedido com os filtros comuns e delega às subclasses.
	 * 
	 * @throws Exception
	 */
    public void executeSearch(Context contexto) throws Exception {
        // A new consulta is built on every call. It collects the common filters and is then handed
        // to the subclass.
        IDAO pedidoDAO = DAOFactory.getDao(Pedido.class);
        IPedidoConsulta consulta = (IPedidoConsulta) pedidoDAO.criaConsulta();

        // Verifica o intervalo
        Date dataInicio = (Date) contexto.getUnsafe("DATAINICIO");
        Date dataFim = (Date) contexto.getUnsafe("DATAFIM");
        // One open end is allowed. The period filter applies if either date is present, so a null
        // start or end can reach consulta.periodo.
        if (dataInicio != null || dataFim != null) {
            consulta.periodo(dataInicio, dataFim);
        }

        // Somente ativos
        Boolean somenteAtivos = (Boolean) contexto.getUnsafe("SOMENTEATIVOS");
        // Only an explicit true adds the active filter. Null or false adds no filter at all.
        if (somenteAtivos != null && somenteAtivos.booleanValue() == true) {
            consulta.somenteAtivos();
        }

        // The common filters are applied before the subclass adds its own criteria to the same
        // consulta.
        executeSearch(contexto, consulta);
    }
    

	/**
	 * Aplica os critérios específicos da subclasse à consulta.
	 */
    protected abstract void executeSearch(Context contexto, IPedidoConsulta consulta);
}
