/*
 * Filter fields for a flex-control order configuration, built on the same hook pattern: each
 * constant overrides one hook to push restrictions into a QueryBuilder, and the base hooks return
 * true and change nothing. Static helpers expose a single link table named "ControleFlex" with id
 * 1. getFiltrosNivel returns the per-constant ComboTO list only when that name is selected.
 * getComboTOEntidadeVinculo rebuilds the same id-1 entry on request.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.flex;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigControleFlex implements ITabela {
	
	/**
	 * Both user constants restrict the same "usuario.idUsuario" path.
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
	
	/**
	 * LOCALFILIAL_IDLOCAL and LOCAL_IDLOCAL reach idLocal through different associations,
	 * "localFilial" and "local".
	 */
	LOCALFILIAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "localFilial", "localFilial.idLocal");
		}//addRestriction
	},//LOCALFILIAL_IDLOCAL
	
	PARCEIRO_IDPARCEIRO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "parceiro", "parceiro.idParceiro");
		}//addRestriction
	},//PARCEIRO_IDPARCEIRO
	
	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> idEntidadeExemplo) {
			return new QueryRestriction().addIdRestriction(query, configPedidoFiltro, idEntidadeExemplo, "local", "local.idLocal");
		}//addRestriction
	},//LOCAL_IDLOCAL
	
	FLEX_VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date dataAtual) {
			//start and end of validity compared against dataAtual
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "flex.dataInicioVigencia", dataAtual));
			// The validity dates are read through the "flex" association, and both bounds must
			// hold for the row to match.
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "flex.dataFimVigencia", dataAtual));
			return true;
		}//vigencia
	},//FLEX_VIGENCIA
	
	FLEX_VIGENCIAOUSEMVIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date dataAtual) {
			//no validity dates, or start and end of validity compared against dataAtual
			RestrictionGroup rOr = new RestrictionGroup(IRestriction.OR);
			rOr.add(new Restriction(IRestriction.IS_NULL, "flex.dataInicioVigencia", null));
			rOr.add(new Restriction(IRestriction.IS_NULL, "flex.dataFimVigencia", null));

			RestrictionGroup rAnd = new RestrictionGroup(IRestriction.AND);
			rAnd.add(new Restriction(IRestriction.LE, "flex.dataInicioVigencia", dataAtual));
			rAnd.add(new Restriction(IRestriction.GE, "flex.dataFimVigencia", dataAtual));
			rOr.add(rAnd);
			query.getQueryObject().getGroup().add(rOr);
			return true;
		}//vigencia
	},//FLEX_VIGENCIAOUSEMVIGENCIA
	
	IDNATIVO { 
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(ordinal(), name(), true, true);
		}//getComboTO
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
			// Unlike the validity dates, the active flag is the unprefixed "idnAtivo" field.
			return new QueryRestriction().addIdnRestriction(query, configPedidoFiltro, "idnAtivo");
		}//addIdnRestriction
	};//IDNATIVO
	
	public ComboTO getComboTO() {
		return new ComboTO(ordinal(), name());
	}//getComboTO
	
	@Override
	public boolean equalsIgnoreCase(String valor) {
		return name().equalsIgnoreCase(valor);
	}//equalsIgnoreCase
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro, Identity<?> identity) {
		return true;
	}//addRestriction
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
		return true;
	}//addIdnRestriction
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro configPedidoFiltro) {
		return true;
	}//addRestriction
	
	public boolean vigencia(QueryBuilder<?> query, Date dataAtual) {
		return true;
	}//vigencia
	
	public static List<ComboTO> getFiltroDiretoList() {
		List<ComboTO> comboTOFiltroDiretoList = new ArrayList<ComboTO>();
		// Eight entries, with ids 0 (IDUSUARIOLOGADO) to 7 (IDNATIVO) taken from the ordinals.
		for (EPedidoConfigControleFlex ePedidoConfigControleFlex : values()) {
			comboTOFiltroDiretoList.add(ePedidoConfigControleFlex.getComboTO());
		}//for
		return comboTOFiltroDiretoList;
	}//getFiltroDiretoList
	
	//PEDIDOCONFIG CONTROLE FLEX
	public static List<ComboTO> getTabelaVinculoList(){
		List<ComboTO> comboTOTabelaVinculoList = new ArrayList<ComboTO>();
		// The only link table offered is "ControleFlex" with id 1; getFiltrosNivel and
		// getComboTOEntidadeVinculo test against the same name.
		comboTOTabelaVinculoList.add(new ComboTO(1L, "ControleFlex"));
		return comboTOTabelaVinculoList;
	}//getTabelaVinculoList
	
	public static List<ComboTO> getFiltrosNivel(String nomeEntidadeVinculoSelecionada){
		// The name is compared in any case, so "controleflex" yields the full filter list. Any
		// other name yields an empty list, and a null name throws NullPointerException because the
		// method is called on it.
		return (nomeEntidadeVinculoSelecionada.equalsIgnoreCase("ControleFlex") ? getFiltroDiretoList() : new ArrayList<ComboTO>());
	}//getFiltrosNivel
	
	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// Returns a new ComboTO equal in id and text to the getTabelaVinculoList entry, or null
		// for any other name; a null name throws NullPointerException.
		return (nomeEntidadeVinculo.equalsIgnoreCase("ControleFlex") ? new ComboTO(1L, "ControleFlex") : null);
	}//getComboTOEntidadeVinculo
	
}//EPedidoConfigControleFlex
