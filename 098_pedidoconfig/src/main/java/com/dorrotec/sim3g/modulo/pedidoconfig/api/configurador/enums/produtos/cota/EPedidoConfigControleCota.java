/*
 * Lists the filter fields for quota control order configuration and implements ITabela. IDNATIVO
 * restricts on "idnAtivo" through QueryRestriction, and each other constant adds an id restriction
 * by passing an association name and its id path. The remaining hooks, including vigencia and
 * addInRestriction, keep the default that returns true without changing the query. The static
 * helpers tie two levels together: "Cota" delegates to EPedidoConfigCota and "ControleCota" lists
 * this enum's own constants, with ids 1 and 2 shared by getTabelaVinculoList and
 * getComboTOEntidadeVinculo.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.cota;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigControleCota implements ITabela {

	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	
	/**
	 * IDUSUARIOLOGADO and IDUSUARIOPROFISSIONAL pass the same "usuario" association and
	 * "usuario.idUsuario" path, so for a given id they build the same restriction.
	 */
	IDUSUARIOLOGADO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	
	IDUSUARIOPROFISSIONAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "usuario", "usuario.idUsuario");
		}
	},
	
	LOCAL_IDLOCAL {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}
	},
	
	LOCALFILIAL_IDLOCAL{
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
		}
	},
	
	TABELAPRECO_IDTABELAPRECO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "tabelaPreco", "tabelaPreco.idTabelaPreco");
		}
	},

	SEGMENTO_IDSEGMENTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
	},

	PRODUTO_IDPRODUTO {
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
			return new QueryRestriction().addIdRestriction(query, filtro, id, "produto", "produto.idProduto");
		}
	};
	
	/**
	 * The combo id is the ordinal, running from IDNATIVO at 0 to PRODUTO_IDPRODUTO at 7, so
	 * inserting or reordering constants shifts the ids.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName){
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * This is the default for constants without an id filter: the query is left unchanged and true
	 * is returned.
	 */
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * No constant in this enum overrides addInRestriction, the two-argument addRestriction or
	 * vigencia, so here they always return true.
	 */
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
		return true;
	}
	
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro){
		return true;
	}
	
	public boolean vigencia(QueryBuilder<?> query, Date data){
		return true;
	}
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigControleCota[] values = EPedidoConfigControleCota.values();
		for (EPedidoConfigControleCota e : values) {
			 retorno.add(e.getComboTO());	
			} 
		return  retorno;
		}
	
	/**
	 * The ids 1 and 2 must stay in step with getComboTOEntidadeVinculo, which rebuilds the same
	 * two entries by name.
	 */
	public static List<ComboTO> getTabelaVinculoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(new ComboTO((long) 1, "Cota"));	
		retorno.add(new ComboTO((long) 2, "ControleCota"));	
		return  retorno;
	}
	
	public static List<ComboTO> getFiltrosNivel(String nivel){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// The comparison ignores case. A level matching neither name returns the empty list
		// created above, and a null level throws NullPointerException.
		if(nivel.equalsIgnoreCase("Cota")){
			retorno = EPedidoConfigCota.getFiltroDiretoList();
		} else if(nivel.equalsIgnoreCase("ControleCota")){
			retorno = getFiltroDiretoList();
		}
		return retorno;
	}

	public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
		// The lookup ignores case: "cota" gives id 1, "CONTROLECOTA" gives id 2, and any other
		// name gives null.
		return nomeEntidadeVinculo.equalsIgnoreCase("Cota") ? new ComboTO((long) 1, "Cota")
				: nomeEntidadeVinculo.equalsIgnoreCase("ControleCota") ? new ComboTO((long) 2, "ControleCota")
						: null;
	}
}
