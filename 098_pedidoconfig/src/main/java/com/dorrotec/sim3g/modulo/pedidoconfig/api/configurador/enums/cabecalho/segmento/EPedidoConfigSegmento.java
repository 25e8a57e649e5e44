/*
 * Defines the filters of the Segmento table and routes level names to the filters of eight link
 * levels. CODIGO, DESCRICAO and SIGLA send their column to addTextRestriction with Segmento.class,
 * and IDNATIVO sends idnAtivo to addIdnRestriction. getTabelaVinculoList and
 * getComboTOEntidadeVinculo map level names to ids 1 to 8. getFiltrosNivel returns the matching
 * enum's filter list and drops SEGMENTO_IDSEGMENTO from the three levels whose enums take
 * exclusions.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.segmento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.QueryRestriction;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.grupoproduto.EPedidoConfigSegmentoGrupoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.local.EPedidoConfigLocalFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.tipoproduto.EPedidoConfigSegmentoTipoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioFilial;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.cabecalho.usuario.EPedidoConfigUsuarioLocal;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.ITabela;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EPedidoConfigSegmento implements ITabela {
	
	CODIGO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "codigo", Segmento.class);
		}
	},
	
	DESCRICAO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "descricao", Segmento.class);
		}
	},
	
	SIGLA {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addTextRestriction(query, filtro, "sigla", Segmento.class);
		}
	},
	
	IDNATIVO {

		public ComboTO getComboTO() {
			return new ComboTO(this.ordinal(), this.name(), true, true);
		}
		
		@Override
		public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
			return new QueryRestriction().addIdnRestriction(query, filtro, "idnAtivo");
		}
	};
	
	/**
	 * No constant here uses this default, since all four override it with both flags true.
	 */
	public ComboTO getComboTO() {
		return new ComboTO(this.ordinal(), this.name());
	}
	
	/**
	 * Unlike the other base methods, this one returns false; IDNATIVO is the only constant that
	 * doesn't override it, so IDNATIVO is the one that gets false.
	 */
	public boolean addRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return false;
	}
	
	/**
	 * Returns true untouched for CODIGO, DESCRICAO and SIGLA; only IDNATIVO overrides it.
	 */
	public boolean addIdnRestriction(final QueryBuilder<?> query, final WsConfigPedidoFiltro filtro) {
		return true;
	}
	
	/**
	 * Compares the constant name ignoring case, so "sigla" matches SIGLA; null gives false.
	 */
	public boolean equalsIgnoreCase(final String fieldName){
		return name().equalsIgnoreCase(fieldName);
	}		
	
	/**
	 * Four entries with ids 0 to 3: CODIGO, DESCRICAO, SIGLA, IDNATIVO.
	 */
	public static List<ComboTO> getFiltroDiretoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		for (final EPedidoConfigSegmento e : EPedidoConfigSegmento.values()) {
			retorno.add(e.getComboTO());
		}
		return retorno;
	}	
	
	/**
	 * Ids 1 to 8 match getComboTOEntidadeVinculo and the names tested in getFiltrosNivel, so
	 * adding a level means changing all three; id 1 is this table itself.
	 */
	public static List<ComboTO> getTabelaVinculoList() {
		final List<ComboTO> retorno = new ArrayList<>();
		retorno.add(new ComboTO(1L, "Segmento"));
		retorno.add(new ComboTO(2L, "UsuarioFilial"));
		retorno.add(new ComboTO(3L, "UsuarioLocal"));
		retorno.add(new ComboTO(4L, "LocalFilial"));
		retorno.add(new ComboTO(5L, "LocalSegmento"));
		retorno.add(new ComboTO(6L, "OperacaoSegmento"));
		retorno.add(new ComboTO(7L, "SegmentoGrupoProduto"));
		retorno.add(new ComboTO(8L, "SegmentoTipoProduto"));
		return retorno;
	}	
	
	/**
	 * Case-insensitive lookup that returns the canonical spelling, so "operacaosegmento" gives
	 * ComboTO(6, "OperacaoSegmento"). An unknown name gives null, and a null name throws
	 * NullPointerException.
	 */
	public static ComboTO getComboTOEntidadeVinculo(final String nomeEntidadeVinculo) {
		return nomeEntidadeVinculo.equalsIgnoreCase("Segmento") ? new ComboTO(1L, "Segmento") : 
			   nomeEntidadeVinculo.equalsIgnoreCase("UsuarioFilial") ? new ComboTO(2L, "UsuarioFilial") : 
				   nomeEntidadeVinculo.equalsIgnoreCase("UsuarioLocal") ? new ComboTO(3L, "UsuarioLocal") : 
					   nomeEntidadeVinculo.equalsIgnoreCase("LocalFilial") ? new ComboTO(4L, "LocalFilial") : 
						   nomeEntidadeVinculo.equalsIgnoreCase("LocalSegmento") ? new ComboTO(5L, "LocalSegmento") :  
							   nomeEntidadeVinculo.equalsIgnoreCase("OperacaoSegmento") ? new ComboTO(6L, "OperacaoSegmento") :  
								   nomeEntidadeVinculo.equalsIgnoreCase("SegmentoGrupoProduto") ? new ComboTO(7L, "SegmentoGrupoProduto") :  
									   nomeEntidadeVinculo.equalsIgnoreCase("SegmentoTipoProduto") ? new ComboTO(8L, "SegmentoTipoProduto") : null;	
	}	
	
	/**
	 * The "Segmento" level returns this enum's own list. For OperacaoSegmento,
	 * SegmentoGrupoProduto and SegmentoTipoProduto, the exclusion overload removes their
	 * SEGMENTO_IDSEGMENTO entry, so OperacaoSegmento yields seven entries instead of eight. The
	 * LocalSegmento list keeps its SEGMENTO_IDSEGMENTO. Unknown names give an empty list, and null
	 * throws NullPointerException.
	 */
	public static List<ComboTO> getFiltrosNivel(final String nivel) {
		return nivel.equalsIgnoreCase("Segmento") ? EPedidoConfigSegmento.getFiltroDiretoList() : 
			   nivel.equalsIgnoreCase("UsuarioFilial") ? EPedidoConfigUsuarioFilial.getFiltroDiretoList() :
				   nivel.equalsIgnoreCase("UsuarioLocal") ? EPedidoConfigUsuarioLocal.getFiltroDiretoList() : 
					   nivel.equalsIgnoreCase("LocalFilial") ? EPedidoConfigLocalFilial.getFiltroDiretoList() : 
						   nivel.equalsIgnoreCase("LocalSegmento") ? EPedidoConfigLocalSegmento.getFiltroDiretoList() : 
							   nivel.equalsIgnoreCase("OperacaoSegmento") ? EPedidoConfigOperacaoSegmento.getFiltroDiretoList(EPedidoConfigOperacaoSegmento.SEGMENTO_IDSEGMENTO) : 
								   nivel.equalsIgnoreCase("SegmentoGrupoProduto") ? EPedidoConfigSegmentoGrupoProduto.getFiltroDiretoList(EPedidoConfigSegmentoGrupoProduto.SEGMENTO_IDSEGMENTO) : 
									   nivel.equalsIgnoreCase("SegmentoTipoProduto") ? EPedidoConfigSegmentoTipoProduto.getFiltroDiretoList(EPedidoConfigSegmentoTipoProduto.SEGMENTO_IDSEGMENTO) : new ArrayList<>();
	}		

}
