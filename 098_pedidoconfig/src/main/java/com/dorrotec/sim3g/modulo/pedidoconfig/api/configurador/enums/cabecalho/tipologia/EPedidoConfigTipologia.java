/*
 * Lists the typology fields usable as direct filters and maps level names to filter lists. The
 * three text fields override addRestriction to call QueryRestriction.addTextRestriction with
 * Tipologia.class, and IDNATIVO overrides addIdnRestriction. Methods a constant leaves alone
 * return true without touching the query. Each of the four constants builds its combo with the
 * four-argument ComboTO form. getTabelaVinculoList, getComboTOEntidadeVinculo and getFiltrosNivel
 * all share the names Tipologia and LocalTipologia.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipologia;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigTipologia implements ITabela {
	CODIGO {
		@Override
		public ComboTO getComboTO() {
		   return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
           return new QueryRestriction().addTextRestriction(query, filtro, "codigo", Tipologia.class);
		}
	},
	DESCRICAO {
		@Override
		public ComboTO getComboTO() {
		   return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
           return new QueryRestriction().addTextRestriction(query, filtro, "descricao", Tipologia.class);
		}
	}, 
	SGLTIPOLOGIA {
	    @Override
		public ComboTO getComboTO() {
		   return new ComboTO(this.ordinal(), this.name(), true, true);
		}
			
	  	@Override
	    public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		   return new QueryRestriction().addTextRestriction(query, filtro, "sglTipologia", Tipologia.class);
	    }
	},
	IDNATIVO {
		@Override
		public ComboTO getComboTO() {
		   return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
           return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	};
	 
	 public ComboTO getComboTO() {
		 return new ComboTO(this.ordinal(), this.name());
	 }
	 
	 @Override
	 public boolean equalsIgnoreCase(String fieldName) {
	    return this.name().equalsIgnoreCase(fieldName);
	 }
	 
	 public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        // Returns true with the query untouched for the three text fields; only IDNATIVO replaces
        // it.
        return true;
	 }
	 
	 public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        // This is likewise the default for IDNATIVO, which has no text restriction of its own.
        return true;
	 }

	 public static List<ComboTO> getFiltroDiretoList() {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	       EPedidoConfigTipologia[] values = EPedidoConfigTipologia.values();

	       for (EPedidoConfigTipologia e : values) {
	    	   retorno.add(e.getComboTO());
	       }
		   return retorno;
	 }
	 
	 public static List<ComboTO> getTabelaVinculoList() {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	    // Ids 1 and 2 match those that getComboTOEntidadeVinculo builds for the same names.
	    retorno.add(new ComboTO(1L, "Tipologia"));
	    retorno.add(new ComboTO(2L, "LocalTipologia"));
		return retorno;
	 }
	 
	 public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo) {
	    ComboTO retorno;
	    // The match ignores case, so "localtipologia" gives ComboTO(2, "LocalTipologia"); unknown
	    // names give null, and a null name throws NullPointerException.
	    if (nomeEntidadeVinculo.equalsIgnoreCase("Tipologia")) {
	    	retorno = new ComboTO(1L, "Tipologia");
	    }
	    else if (nomeEntidadeVinculo.equalsIgnoreCase("LocalTipologia")) {
	    	retorno = new ComboTO(2L, "LocalTipologia");
	    }
	    else
	    	retorno = null;
		return retorno;
	 }

	 public static List<ComboTO> getFiltrosNivel(String nivel) {
	    // Any name other than the two levels yields a new empty list, and a null name throws
	    // NullPointerException.
	    if (nivel.equalsIgnoreCase("Tipologia"))
	    	return EPedidoConfigTipologia.getFiltroDiretoList();
	    else if (nivel.equalsIgnoreCase("LocalTipologia"))
	    	return EPedidoConfigLocalTipologia.getFiltroDiretoList(EPedidoConfigLocalTipologia.TIPOLOGIA_IDTIPOLOGIA);
	    else
	    	return new ArrayList<ComboTO>();
	 }
}
