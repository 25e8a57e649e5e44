/*
 * Lists the filter fields for quota order configuration and implements ITabela. IDNATIVO restricts
 * on "idnAtivo", while DESCRICAO and SGLTIPOCOTA add text restrictions on the matching Cota
 * property. The two validity constants add date restrictions straight onto the query's top
 * restriction group through vigencia. Hooks a constant does not override return true and leave the
 * query unchanged. This enum has no linked tables or levels of its own; EPedidoConfigControleCota
 * reaches its filter list through its "Cota" level.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.produtos.cota;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public enum EPedidoConfigCota implements ITabela {
	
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
	 * DESCRICAO and SGLTIPOCOTA override the two-argument addRestriction, which takes no id, and
	 * pass Cota.class along with the property name.
	 */
	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}	
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro){
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", Cota.class);
			
		}
		
	},
	
	SGLTIPOCOTA {
		@Override
		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}

		@Override
		public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro){
			return new QueryRestriction().addTextRestriction(query, filtro, "sglTipoCota", Cota.class);
		}

	},
	
	VIGENCIA {
		@Override
		public boolean vigencia(QueryBuilder<?> query, Date data) {
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
			return true;
		}
	},
	
	VIGENCIAOUSEMVIGENCIA {
	@Override
	public boolean vigencia(QueryBuilder<?> query, Date data) {
		// vigente na data ou sem datas de vigencia
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		
		// Each date is either absent or satisfies the restriction that VIGENCIA adds for it.
		RestrictionGroup orFim = new RestrictionGroup(IRestriction.OR);
		orFim.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		orFim.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		
		// Wrapping both OR groups in an explicit AND keeps each null check paired with its own
		// comparison, instead of leaving their combination to the query's top group.
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(or);
		and.add(orFim);
		// Only the outer group is added to the query. The nested groups reach the query through
		// it.
		query.getQueryObject().getGroup().add(and);
		
		return true;
	}
};

	/**
	 * The combo id is the ordinal, from IDNATIVO at 0 to VIGENCIAOUSEMVIGENCIA at 5, so reordering
	 * constants changes the ids.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}

	@Override
	public boolean equalsIgnoreCase(String fieldName){
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro, Identity<?> id){
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	public boolean addInRestriction(QueryBuilder<IQueryBuilder> subQuery, WsConfigPedidoFiltro filtro, Set<Long> ids) {
		return true;
	}
	
	public boolean addRestriction(QueryBuilder<?> query,WsConfigPedidoFiltro filtro){
		return true;
	}
	
	/**
	 * This is the default for the four constants without a validity rule: no date restriction is
	 * added.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data){
		return true;
	}
	
	public static List<ComboTO> getFiltroDiretoList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		EPedidoConfigCota[] values = EPedidoConfigCota.values();
		for (EPedidoConfigCota e : values) {
			 retorno.add(e.getComboTO());	
			} 
		return  retorno;
		}

		/**
		 * These helpers return new empty lists and null, so a caller asking this enum for linked
		 * tables, levels or a linked entity gets nothing, whatever it passes, including null.
		 */
		public static List<ComboTO> getTabelaVinculoList(){
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			return  retorno;
		}
		
		public static List<ComboTO> getFiltrosNivel(String nivel){
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			return retorno;
		}
		
		public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
			return null;
		}
}
