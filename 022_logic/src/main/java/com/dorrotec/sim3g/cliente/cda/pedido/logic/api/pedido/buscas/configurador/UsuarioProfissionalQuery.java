/*
 * Supplies the user-query hooks for the order configurator. It turns a filter's level fields into
 * a set of EAtualizarTela values. Both the list query and the default query return the same
 * lookup: a Usuario whose nome is the fixed value "Webservice".
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.configurador;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UsuarioProfissionalQuery implements IPedidoConfigUsuarioQuery {

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis(IConfigPedidoFiltroBuscaVO filtroBusca) {
		Set<EAtualizarTela> retorno = new HashSet<>();
		List<WsConfigPedidoFiltro> filtros = filtroBusca.getFiltroNiveisList();
		for (WsConfigPedidoFiltro wsConfigPedidoFiltro : filtros) {
			String fieldName = wsConfigPedidoFiltro.getFieldName();
			// Field names that resolve to no EAtualizarTela value come back null and are skipped;
			// the set drops duplicates when several filters name the same field.
			EAtualizarTela eAtualizarTela = EAtualizarTela.get(fieldName);
			if(eAtualizarTela != null){
				// A filter that resolves to LOCAL_IDLOCAL also adds PARCEIRO_IDPARCEIRO, so that
				// one filter yields both values in the result.
				if(EAtualizarTela.LOCAL_IDLOCAL.compareTo(eAtualizarTela) == 0){
					retorno.add(EAtualizarTela.PARCEIRO_IDPARCEIRO);
				}
				retorno.add(eAtualizarTela);
			}			
		}
		return retorno;
		
	}

	@Override
	public QueryBuilder<?> getQueryList(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		// Builds a new query on every call, and the result is the same whatever filter, header
		// logic, level flag or level order is passed in; getQueryPadrao below returns an identical
		// query.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Usuario.class);
		query.fieldEQ("nome", "Webservice");
		return query;
	}

	@Override
	public QueryBuilder<?> getQueryPadrao(IConfigPedidoFiltroBuscaVO filtroBusca, IPedidoConfigCabecalhoLogic cabecalhoLogic, boolean buscaPorNivel, long ordemNivel) {
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Usuario.class);
		query.fieldEQ("nome", "Webservice");
		return query;
	}

}
