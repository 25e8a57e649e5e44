/*
 * Each constant is one filter field for a payment-condition-by-operation configuration, and it
 * adds its restriction to a QueryBuilder by overriding one of four hook methods. Id, text, number
 * and flag matching is delegated to a new QueryRestriction per call. The base hooks return true
 * and leave the query untouched, so a caller can invoke every hook on every constant and only the
 * overriding constants change the query. Validity constants write their restrictions straight into
 * the query's top-level group. getFiltroDiretoList turns all constants into ComboTO entries keyed
 * by ordinal.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigOperacaoCondiPagamento implements ITabela {

	/**
	 * IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL pass the same "usuario" association and
	 * "usuario.idUsuario" path, so both restrict the same field.
	 */
	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "usuario", "usuario.idUsuario");
		}//addRestriction
	},//IDUSUARIOLOGADO
	
	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "usuario", "usuario.idUsuario");
		}//addRestriction
	},//IDUSUARIOPROFISSIONAL

	TIPOPEDIDO_IDTIPOPEDIDO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "tipoPedido", "tipoPedido.idTipoPedido");
		}//addRestriction
	},//TIPOPEDIDO_IDTIPOPEDIDO

	/**
	 * The association name and the dotted id path are passed separately, and the path always
	 * starts with the association name.
	 */
	CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "condicaoPagamento", "condicaoPagamento.idCondicaoPagamento");
		}//addRestriction
	},//CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO
	
	OPERACAO_IDOPERACAO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "operacao", "operacao.idOperacao");
		}//addRestriction
	},//OPERACAO_IDOPERACAO
	
	/**
	 * Like the other overriding constants below, this uses the four-argument ComboTO with both
	 * flags true; the base getComboTO uses the two-argument form.
	 */
	OPERACAO_SGLOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			// Operacao.class is passed with the "operacao.sglOperacao" path so the text
			// restriction knows which entity the field belongs to.
			return new QueryRestriction().addTextRestriction(query, configPedidoFiltro, "operacao.sglOperacao", Operacao.class);
		}//addRestriction
	},//OPERACAO_SGLOPERACAO
	
	OPERACAO_SGLTIPOOPERACAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			return new QueryRestriction().addTextRestriction(query, configPedidoFiltro, "operacao.sglTipoOperacao", Operacao.class);
		}//addRestriction
	},//OPERACAO_SGLTIPOOPERACAO
	
	OPERACAO_IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			// The active flag goes through addIdnRestriction rather than addRestriction, so a
			// caller that runs only the addRestriction overloads never filters on it.
			return new QueryRestriction().addIdnRestriction(query, configPedidoFiltro, "operacao.idnAtivo");
		}//addIdnRestriction
	},//OPERACAO_IDNATIVO
	
	VALOR {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			// VALOR, the minimum/maximum values and the minimum/maximum quantities differ only in
			// the field name given to addBigDecimalRestriction.
			return new QueryRestriction().addBigDecimalRestriction(query, configPedidoFiltro, "valor");
		}//addRestriction
	},//VALOR
	
	VALORMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			return new QueryRestriction().addBigDecimalRestriction(query, configPedidoFiltro, "valorMinimo");
		}//addRestriction
	},//VALORMINIMO
	
	VALORMAXIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			return new QueryRestriction().addBigDecimalRestriction(query, configPedidoFiltro, "valorMaximo");
		}//addRestriction
	},//VALORMAXIMO
	
	QUANTIDADEMINIMA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			return new QueryRestriction().addBigDecimalRestriction(query, configPedidoFiltro, "quantidadeMinima");
		}//addRestriction
	},//QUANTIDADEMINIMA
	
	QUANTIDADEMAXIMA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			return new QueryRestriction().addBigDecimalRestriction(query, configPedidoFiltro, "quantidadeMaxima");
		}//addRestriction
	},//QUANTIDADEMAXIMA
	
	VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date dataAtual) {
			//start and end of validity compared against dataAtual
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", dataAtual));
			// Both restrictions join the top-level group directly, so a row must satisfy both,
			// e.g. start on the 1st and end on the 31st passes for dataAtual on the 15th.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", dataAtual));
			return true;
		}//vigencia
	},//VIGENCIA
	
	VIGENCIAOUSEMVIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date dataAtual) {
			//each validity date is either absent or compared against dataAtual
			RestrictionGroup rOr = new RestrictionGroup(IRestriction.OR);
			rOr.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
			rOr.add(new Restriction(IRestriction.LE, "dataInicioVigencia", dataAtual));

			RestrictionGroup rOrFim = new RestrictionGroup(IRestriction.OR);
			rOrFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
			rOrFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", dataAtual));
			// rAnd requires both alternatives. Only rAnd joins the query.
			RestrictionGroup rAnd = new RestrictionGroup(IRestriction.AND);
			rAnd.add(rOr);
			rAnd.add(rOrFim);
			query.getQueryObject().getGroup().add(rAnd);
			return true;
		}//vigencia
	};//VIGENCIAOUSEMVIGENCIA
	
	/**
	 * Default entry for constants without their own getComboTO: ordinal as id, name as text, no
	 * extra flags.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}//getComboTO
	
	/**
	 * Matches the constant name in any case, so "vigencia" matches VIGENCIA;
	 * String.equalsIgnoreCase returns false for null.
	 */
	@Override
	public boolean equalsIgnoreCase(String valor) {
		return name().equalsIgnoreCase(valor);
	}//equalsIgnoreCase
	
	/**
	 * No-op default that returns true, so constants without an id filter pass through unchanged.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> identity) {
		return true;
	}//addRestriction
	
	/**
	 * No-op default; only OPERACAO_IDNATIVO overrides it.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
		return true;
	}//addIdnRestriction
	
	/**
	 * No-op default for the text and number filters, which take no Identity.
	 */
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
		return true;
	}//addRestriction
	
	/**
	 * No-op default; only VIGENCIA and VIGENCIAOUSEMVIGENCIA add date restrictions.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date dataAtual) {
		return true;
	}//vigencia
	
	/**
	 * Entries follow declaration order, and each id is the ordinal, e.g. IDUSUARIOLOGADO is 0 and
	 * VIGENCIAOUSEMVIGENCIA is 14, giving 15 entries. Inserting or reordering constants therefore
	 * shifts the ids.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> comboTOFiltroDiretoList = new ArrayList<ComboTO>();
		for (EPedidoConfigOperacaoCondiPagamento ePedidoConfigOperacaoCondiPagamento : values()) {
			comboTOFiltroDiretoList.add(ePedidoConfigOperacaoCondiPagamento.getComboTO());
		}//for
		return comboTOFiltroDiretoList;
	}//getFiltroDiretoList
	
}//EPedidoConfigOperacaoCondiPagamento
