/*
 * Lists the filter fields of the TipoCobranca entity itself, and also maps five linked entity
 * names to their filter lists. Text constants call addTextRestriction with TipoCobranca.class,
 * flag constants call addIdnRestriction and VALORMINIMO calls addBigDecimalRestriction, each on a
 * new QueryRestriction. Each constant's unused hook keeps a default that returns true.
 * getTabelaVinculoList and getComboTOEntidadeVinculo give each entity name the same fixed id, and
 * getFiltrosNivel sends a name either to this enum or to the matching sibling enum.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipocobranca;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTipoCobranca implements ITabela {
	
	CODIGO {
		@Override
		public ComboTO getComboTO() {
			// Every constant here overrides getComboTO with both flags true, so the two-argument
			// default below takes effect only for a constant added without its own override.
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// Each text constant names a property directly on TipoCobranca, with no association
			// alias in front of it.
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", TipoCobranca.class);
		}
	},
	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoCobranca.class);
		}
	},
	SGLTIPOCOBRANCA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoCobranca", TipoCobranca.class);
		}
	},
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	},
	IDNREQUERBANCO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnRequerBanco");
		}
	},
	IDNDISPPRIMEIROPEDIDO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnDispPrimeiroPedido");
		}
	},
	IDNREEMBOLSAVEL {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnReembolsavel");
		}
	},
	IDNVALIDAVALORLIMITE {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "IdnValidaValorLimite");
		}
	},
	IDNPERMITEALTERARREEMBOLSO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnPermiteAlterarReembolso");
		}
	},
	VALORMINIMO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), name(), true, true);
		}
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			// Numeric restriction on valorMinimo; it is the only constant here that uses
			// addRestriction for a number rather than for text.
			return new QueryRestriction().addBigDecimalRestriction(query, filtro, "valorMinimo");
		}
	},
	; //ENUM END.............................................................................................

	
	
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), name());
	}
	

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	
	/**
	 * These defaults return true and do not touch the query, so a caller can run both hooks on
	 * every constant.
	 */
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {return true;}
	/**
	 * @return List<ComboTO>
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		EPedidoConfigTipoCobranca[] values = EPedidoConfigTipoCobranca.values();
		// Declaration order gives ordinals 0 (CODIGO) to 10 (VALORMINIMO), and these become the
		// combo ids.
		for(EPedidoConfigTipoCobranca e : values) {
			retorno.add(e.getComboTO());
		}
		
		return retorno;
	}
	
	
	
	public static List<ComboTO> getTabelaVinculoList() {
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		// Ids 1 to 5 must stay equal to the ones getComboTOEntidadeVinculo returns for the same
		// names.
		retorno.add(new ComboTO(1L, "TipoCobranca"));
		retorno.add(new ComboTO(2L, "LocalTipoCobranca"));
		retorno.add(new ComboTO(3L, "OperacaoTipoCobranca"));
		retorno.add(new ComboTO(4L, "TipoCobraCondPagamento"));
		retorno.add(new ComboTO(5L, "TipoPedidoTipoCobranca"));
		
		return retorno;
	}
	
	
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// The match ignores case and returns the canonical spelling: "localtipocobranca" yields id
		// 2 with name "LocalTipoCobranca". An unknown name yields null. The argument must not be
		// null, because equalsIgnoreCase is called on it.
		return nomeEntidadeVinculo.equalsIgnoreCase("TipoCobranca") 				? new ComboTO(1L, "TipoCobranca") 			 : 
			   nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoCobranca") 			? new ComboTO(2L, "LocalTipoCobranca") 		 : 
			   nomeEntidadeVinculo.equalsIgnoreCase("OperacaoTipoCobranca") 		? new ComboTO(3L, "OperacaoTipoCobranca") 	 : 
			   nomeEntidadeVinculo.equalsIgnoreCase("TipoCobraCondPagamento") 		? new ComboTO(4L, "TipoCobraCondPagamento") 	 : 
			   nomeEntidadeVinculo.equalsIgnoreCase("TipoPedidoTipoCobranca") 	    ? new ComboTO(5L, "TipoPedidoTipoCobranca") 	 : null;
	}
	
	
	
	public static List<ComboTO> getFiltrosNivel(String nivel) {
		// Dispatches on the same five names as getTabelaVinculoList, ignoring case, so nivel must
		// not be null. OperacaoTipoCobranca drops TIPOCOBRANCA_IDTIPOCOBRANCA from its list. An
		// unknown name gets a new empty list rather than null, unlike getComboTOEntidadeVinculo.
		return nivel.equalsIgnoreCase("TipoCobranca") 					? getFiltroDiretoList() 								   											   											   :
			   nivel.equalsIgnoreCase("LocalTipoCobranca") 				? EPedidoConfigLocalTipoCobranca.getFiltroDiretoList() 							   											   :
			   nivel.equalsIgnoreCase("OperacaoTipoCobranca") 		 		? EPedidoConfigOperacaoTipoCobranca.getFiltroDiretoList(EPedidoConfigOperacaoTipoCobranca.TIPOCOBRANCA_IDTIPOCOBRANCA) :
			   nivel.equalsIgnoreCase("TipoCobraCondPagamento") 			? EPedidoConfigTipoCobraCondPagamento.getFiltroDiretoList() 	   											   											   :
			   nivel.equalsIgnoreCase("TipoPedidoTipoCobranca") 		? EPedidoConfigTipoPedidoTipoCobranca.getFiltroDiretoList() 	   											   											   : new ArrayList<ComboTO>();
	}
	
	
}
