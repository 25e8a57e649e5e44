/*
 * Enumerates the filter fields for this table, grouped by the source they restrict, and lets each
 * constant add its own restriction to a QueryBuilder. The hooks divide by field type: id filters
 * override the three-argument addRestriction, text and decimal filters the two-argument form, flag
 * filters addIdnRestriction, and the two validity constants vigencia. All but vigencia delegate
 * the work to a fresh QueryRestriction. Any hook a constant does not override is a no-op that
 * returns true. getFiltroDiretoList exposes the constants as ComboTO entries, optionally leaving
 * some out.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoLocal implements ITabela {
	/*
	Filtros da Operacao
	*/
	IDUSUARIOLOGADO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL build the identical restriction, alias
			// usuario on usuario.idUsuario, so any difference between them comes only from the
			// Identity passed in.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario" + ".idUsuario");
		}
	},
	IDUSUARIOPROFISSIONAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario" + ".idUsuario");
		}
	},
	LOCALFILIAL_IDLOCAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// Passes the relation name localFilial and its id path localFilial.idLocal, kept apart
			// from the local relation used by LOCAL_IDLOCAL.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial" + ".idLocal");
		}
	},
	LOCAL_IDLOCAL() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local" + ".idLocal");
		}
	},
	SEGMENTO_IDSEGMENTO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento" + ".idSegmento");
		}
	},
	IDUNIDADEFEDORIGEM() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			// Origin and destination states share the target column idUnidadeFederativa and are
			// told apart only by the relation names unidadeFedOrigem and unidadeFedDestino.
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFedOrigem", "unidadeFedOrigem" + ".idUnidadeFederativa");
		}
	},
	IDUNIDADEFEDDESTINO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "unidadeFedDestino", "unidadeFedDestino" + ".idUnidadeFederativa");
		}
	},
	/*
	Filtros da Tabela de Operacao
	 */
	OPERACAO_IDOPERACAO() {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "operacao", "operacao" + ".idOperacao");
		}
	},
	OPERACAO_SGLOPERACAO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglOperacao", Operacao.class); }
	},
	OPERACAO_SGLTIPOOPERACAO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addTextRestriction(query, filtro, "operacao.sglTipoOperacao", Operacao.class); }
	},
	OPERACAO_IDNATIVO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addIdnRestriction(query, filtro, "operacao.idnAtivo"); }
	},
	/*
	Filtros da Tabela de Operacao Local
	 */
	VALOR(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valor"); }
	},
	VALORMINIMO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo"); }
	},
	VALORMAXIMO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMaximo"); }
	},
	PERCENTUALBASECALCULO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addBigDecimalRestriction(query, filtro, "percentualBaseCalculo"); }
	},
	CODIGO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addTextRestriction(query, filtro, "codigo", OperacaoLocal.class); }
	},
	OBSERVACAO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {	return new QueryRestriction().addTextRestriction(query, filtro, "observacao", OperacaoLocal.class); }
	},
	VIGENCIA() {
		@Override 	
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			query.getQueryObject().getGroup().add( new Restriction(IRestriction.LE, "dataInicioVigencia", data) );
			query.getQueryObject().getGroup().add( new Restriction(IRestriction.GE, "dataFimVigencia", data) );
			return true;
		}
	},
	VIGENCIAOUSEMVIGENCIA() {
		@Override 	
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			// Builds one OR group with three branches: start date null, end date null, or an AND
			// group of the same two bounds VIGENCIA uses. A row with no start date matches
			// whatever its end date is, and a row with both dates set matches only when data lies
			// between them.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
			or.add( new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null) );
			or.add( new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null) );
			
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			and.add( new Restriction(IRestriction.LE, "dataInicioVigencia", data) );
			and.add( new Restriction(IRestriction.GE, "dataFimVigencia", data) );
			// The two bounds must sit in a nested AND group, because adding them to the OR
			// directly would let a row pass on either bound alone.
			or.add(and);
			
			// The whole OR goes into the root group as a single element, so its alternatives stay
			// isolated from the other filters on the query.
			query.getQueryObject().getGroup().add(or);
			return true;
		}
	},
	/*
	Filtros da Tabela de Parceiro
	*/
	PARCEIRO(){
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {		return new QueryRestriction().addIdRestriction(query, filtro, id, "parceiro", "parceiro" + ".idParceiro");	}
	};
	
	/**
	 * The default entry pairs ordinal with name. For example, IDUSUARIOLOGADO becomes (0,
	 * "IDUSUARIOLOGADO"), and the code changes if the constants are reordered.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}

	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * These four defaults make every hook callable on every constant: a constant that does not
	 * override one adds nothing to the query and reports true.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}
	
	public boolean vigencia(QueryBuilder<?> query, Date data) { return true; }
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) { return true; }
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) { return true; }
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for(EPedidoConfigOperacaoLocal e : values()){
			retorno.add(e.getComboTO());
		}
		return retorno;
	}
	/**
	 * Returns every constant's ComboTO except those passed in, in declaration order. For example,
	 * passing VIGENCIA and VIGENCIAOUSEMVIGENCIA yields the other constants. Repeated arguments
	 * change nothing, and a call with no arguments resolves to the no-arg overload.
	 */
	public static List<ComboTO> getFiltroDiretoList(EPedidoConfigOperacaoLocal... invalidos){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		List<EPedidoConfigOperacaoLocal> invalidosList = Arrays.asList(invalidos);
		for(EPedidoConfigOperacaoLocal e : values()){
			if( ! invalidosList.contains(e) )
				retorno.add( e.getComboTO() );
		}
		return retorno;
	}
}
