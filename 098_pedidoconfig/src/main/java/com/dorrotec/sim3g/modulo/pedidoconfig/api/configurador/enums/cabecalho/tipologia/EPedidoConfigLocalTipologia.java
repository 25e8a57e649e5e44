/*
 * Lists the typology location link fields usable as filters. The id link fields override
 * addRestriction to pass a relation name and an id path to QueryRestriction.addIdRestriction,
 * while the IDNPADRAO flag overrides addIdnRestriction and getComboTO instead. Any method a
 * constant does not override returns true without touching the query. Two getFiltroDiretoList
 * overloads build combo lists in declaration order, one with every constant and one that skips the
 * values it is given. EPedidoConfigTipologia.getFiltrosNivel uses the second overload to leave out
 * TIPOLOGIA_IDTIPOLOGIA.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipologia;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EPedidoConfigLocalTipologia implements ITabela {
   LOCAL_IDLOCAL {
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
	      return new QueryRestriction().addIdRestriction(query, filtro, id, "local", "local.idLocal");
		}

	},
	SEGMENTO_IDSEGMENTO {
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		  return new QueryRestriction().addIdRestriction(query, filtro, id, "segmento", "segmento.idSegmento");
		}
		
	},
	TIPOLOGIA_IDTIPOLOGIA {
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
	      return new QueryRestriction().addIdRestriction(query, filtro, id, "tipologia", "tipologia.idTipologia");
		}
		
	}, 
	IDNPADRAO {
		@Override
		public ComboTO getComboTO() {
		   // The flag field gets the four-argument combo with two true values, while the id link
		   // fields use the plain two-argument form.
		   return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
           return new QueryRestriction().addIdnRestriction(query, filtro, "idnPadrao");
		}
	},
	LOCALFILIAL_IDLOCAL {
	    @Override
        public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
	    	
	    	return new QueryRestriction().addIdRestriction(query, filtro, id, "localFilial", "localFilial.idLocal");
	    }
	};
	 
	 public ComboTO getComboTO() {
		 // The ordinal is the combo id, so IDNPADRAO, declared fourth, becomes id 3, and
		 // reordering the constants renumbers every entry.
		 return new ComboTO(this.ordinal(), this.name());
	 }
	 
	 @Override
	 public boolean equalsIgnoreCase(String fieldName) {
	    return this.name().equalsIgnoreCase(fieldName);
	 }
	 
	 public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
        return true;
	 }
	 
	 public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
        return true;
	 }

	 /**
	  * A call with no arguments binds to this overload rather than the varargs one, because Java
	  * prefers the fixed-arity match.
	  */
	 public static List<ComboTO> getFiltroDiretoList() {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	       EPedidoConfigLocalTipologia[] values = EPedidoConfigLocalTipologia.values();

	       for (EPedidoConfigLocalTipologia e : values) {
	    	   retorno.add(e.getComboTO());
	       }
		   return retorno;
	 }
	 
	 //Todos os valores, menos os informados em invalidos
	 public static List<ComboTO> getFiltroDiretoList(EPedidoConfigLocalTipologia... invalidos) {
	      List<ComboTO> retorno = new ArrayList<ComboTO>();
	      	EPedidoConfigLocalTipologia[] values = EPedidoConfigLocalTipologia.values();
	      	// The membership check is a linear scan of the excluded values. With no values passed
	      	// every constant is kept, and duplicates in invalidos change nothing.
	      	List<EPedidoConfigLocalTipologia> invalidosList = Arrays.asList(invalidos);
	      		for (EPedidoConfigLocalTipologia e : values) {
	      			if (!invalidosList.contains(e))
	      				retorno.add(e.getComboTO());
	      		}
		  return retorno;
	 }
}
