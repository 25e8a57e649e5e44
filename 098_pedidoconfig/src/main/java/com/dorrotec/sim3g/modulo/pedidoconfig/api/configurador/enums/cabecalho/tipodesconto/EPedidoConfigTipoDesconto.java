/*
 * Maps the filter fields of the discount type itself to query restrictions, and picks which field
 * list applies to each of two linked entities. IDNATIVO restricts on the "idnAtivo" flag through
 * addIdnRestriction, while DESCRICAO and CODIGO add text restrictions on TipoDesconto properties.
 * The static helpers tie the entity names "TipoDesconto" and "LocalTipoDesconto" to combo ids 1
 * and 2. They also tie those names to this enum's field list or to
 * EPedidoConfigLocalTipoDesconto's.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipodesconto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public enum EPedidoConfigTipoDesconto implements ITabela {

	IDNATIVO {
		
		@Override
		public ComboTO getComboTO(){
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	},
	DESCRICAO {
		
		@Override
		public ComboTO getComboTO(){
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", TipoDesconto.class);
		}
	},
	CODIGO {
		
		@Override
		public ComboTO getComboTO(){
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", TipoDesconto.class);
		}
	};

	@Override
	public boolean equalsIgnoreCase(String fieldName) {
		return this.name().equalsIgnoreCase(fieldName);
	}
	
	/**
	 * This is the base combo entry, but every constant here overrides it with the four-argument
	 * form. getFiltroDiretoList therefore yields three four-argument entries with ids 0 to 2.
	 */
	public ComboTO getComboTO(){
		return new ComboTO(this.ordinal(), this.name());
	}
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro, Identity<?> id) {
		return true;
	}

	/**
	 * Returns true and uses neither the query nor the date; no constant overrides it.
	 */
	public boolean vigencia(QueryBuilder<?> query, Date data) {
		return true;
	}
	
	public boolean addIdnRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	public boolean addRestriction(QueryBuilder<?> query, WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	 public static List<ComboTO> getFiltroDiretoList(){
         List<ComboTO> retorno = new ArrayList<ComboTO>();
         for (EPedidoConfigTipoDesconto e : values()){
                retorno.add(e.getComboTO());
         }
         return retorno;
  }
	 /**
	  * The ids 1 and 2 are fixed and match the ids getComboTOEntidadeVinculo returns for the same
	  * names.
	  */
	 public static List<ComboTO> getTabelaVinculoList(){
         List<ComboTO> retorno = new ArrayList<ComboTO>();
         retorno.add(new ComboTO(1l,"TipoDesconto"));
         retorno.add(new ComboTO(2l,"LocalTipoDesconto"));
         return retorno;
  }
	 /**
	  * Matching ignores case, so "localtipodesconto" gives id 2. Any other name returns null. A
	  * null argument throws NullPointerException because equalsIgnoreCase is called on it.
	  */
	 public static ComboTO getComboTOEntidadeVinculo(String nomeEntidadeVinculo){
        
         ComboTO comboto = null;
         if(nomeEntidadeVinculo.equalsIgnoreCase("TipoDesconto"))
              comboto = new ComboTO(1l,"TipoDesconto");
         
         if(nomeEntidadeVinculo.equalsIgnoreCase("LocalTipoDesconto"))
              comboto = new ComboTO(2l,"LocalTipoDesconto");
         
         return comboto;
  }
	 
		/**
		 * "TipoDesconto" gives this enum's three entries and "LocalTipoDesconto" gives the
		 * seventeen of EPedidoConfigLocalTipoDesconto. Any other level gives an empty list, and
		 * null throws NullPointerException.
		 */
		public static List<ComboTO> getFiltrosNivel(String nivel){
	        List<ComboTO> lista = new ArrayList<ComboTO>();
	        if (nivel.equalsIgnoreCase("TipoDesconto"))
	            lista.addAll( getFiltroDiretoList());
	        else if (nivel.equalsIgnoreCase(("LocalTipoDesconto")))
	           lista.addAll(EPedidoConfigLocalTipoDesconto.getFiltroDiretoList());
	        
	        return lista;
	    }
}
