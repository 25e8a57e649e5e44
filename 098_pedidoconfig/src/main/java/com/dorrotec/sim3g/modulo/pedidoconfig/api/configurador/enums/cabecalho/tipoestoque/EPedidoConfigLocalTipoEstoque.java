/*
 * Lists the stock-type location link fields a filter can act on. Each constant builds its own
 * query restriction by handing the query, the filter, an Identity, a relation name and a dotted id
 * path to QueryRestriction.addIdRestriction. The constants double as combo entries through
 * getComboTO, and getFiltroDiretoList turns all of them into that list in declaration order.
 * EPedidoConfigTipoEstoque.getFiltrosNivel calls getFiltroDiretoList when the level name is
 * LocalTipoEstoque.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoestoque;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigLocalTipoEstoque implements ITabela {
   PARCEIRO_IDPARCEIRO {
	
	   @Override
	   public boolean addRestriction(QueryBuilder<?> query, 
			                                WsConfigPedidoFiltro filtro, 
			                                Identity<?> id) {

		   // The relation name and the dotted id path are plain strings, so the compiler does not
		   // check them, and renaming the constant leaves them unchanged.
		   return new QueryRestriction().addIdRestriction(query, 
				                                          filtro, 
				                                          id, 
				                                          "parceiro", 
				                                          "parceiro.idParceiro");
	   }
	}, 
	
	LOCAL_IDLOCAL {
        @Override
        public boolean addRestriction(QueryBuilder<?> query, 
                                            WsConfigPedidoFiltro filtro, 
                                            Identity<?> id) {

        	return new QueryRestriction().addIdRestriction(query, 
      		                                               filtro, 
     		                                               id, 
     		                                               "local", 
     		                                               "local.idLocal");
        }
     }, 
     
	LOCALFILIAL_IDLOCAL {
	    @Override
        public boolean addRestriction(QueryBuilder<?> query, 
                                            WsConfigPedidoFiltro filtro, 
                                            Identity<?> id) {

	    	return new QueryRestriction().addIdRestriction(query, 
	   		                                               filtro, 
	  		                                               id, 
	  		                                               "localFilial", 
	  		                                   "localFilial.idLocal");
	    }
	 };

	 public ComboTO getComboTO() {
		// The ordinal becomes the combo id, so each id depends on declaration order:
		// LOCALFILIAL_IDLOCAL, declared third, yields ComboTO(2, "LOCALFILIAL_IDLOCAL"), and
		// inserting a constant before it would shift that id.
		return new ComboTO(this.ordinal(), this.name());
	 }
	 
	 @Override
	 public boolean equalsIgnoreCase(String fieldName) {
		// Matches the constant name ignoring case, so "local_idlocal" matches LOCAL_IDLOCAL.
		return this.name().equalsIgnoreCase(fieldName);
	 }
	 
	 public boolean addIdnRestriction(QueryBuilder<?> query, 
			                                WsConfigPedidoFiltro filtro) {
		 // No constant here overrides this, so for every value it returns true without touching
		 // the query.
		 return true;
	 }

	 /**
	  * Abstract, so every constant must supply its own id restriction, and a new constant without
	  * a body will not compile.
	  */
	 public abstract boolean addRestriction(QueryBuilder<?> query, 
                                            WsConfigPedidoFiltro filtro, 
                                            Identity<?> id);

	 public static List<ComboTO> getFiltroDiretoList() {
	    List<ComboTO> retorno = new ArrayList<ComboTO>();
	    EPedidoConfigLocalTipoEstoque[] values = EPedidoConfigLocalTipoEstoque.values();
	    
	       for (EPedidoConfigLocalTipoEstoque e : values) {
	    	 retorno.add(e.getComboTO());
	       }
	    return retorno;
	 }
}
