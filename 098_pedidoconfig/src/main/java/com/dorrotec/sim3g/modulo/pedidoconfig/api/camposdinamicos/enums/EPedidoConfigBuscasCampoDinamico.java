/*
 * Enumerates the sources a dynamic field can search. Each constant carries a table name, a code
 * and a list of contexts, supplies its own ComboTO and loads its own combo options. The static
 * lookups pick a constant by code or by ComboTO id, filtered by context.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum EPedidoConfigBuscasCampoDinamico {

	PRODUTO ("Produto","PROD01",getTodosContexto()) {
		@Override
		public List<ComboTO> buscarList(Map<String, Long> parametros) {

			List<ComboTO> comboTOList = new ArrayList<ComboTO>();
			
			try {

				QueryBuilder<IQueryBuilder> builder = new QueryBuilder<IQueryBuilder>(Produto.class);
				
				// Restricts the Produto query to active rows before the combo list is built.
				builder.somenteAtivos();

				comboTOList = builder.getComboList();

			} catch (DAOException e) {
				// On a DAOException the error is printed and the still-empty list is passed on,
				// instead of the exception reaching the caller.
				e.printStackTrace();
			}				
			return ModelUtil.configureComboToList(comboTOList,true,true);
		}

		@Override
		public ComboTO getComboTO() {
			return new ComboTO(1L, "Produto");
		}
		
	};
	
	private String nomeTabela;
	private String sgl;
	private List<Long> contextos;
	
	private EPedidoConfigBuscasCampoDinamico(String nomeTabela, String sgl, List<Long> contextos) {
		this.nomeTabela = nomeTabela;
		this.sgl = sgl;
		this.contextos = contextos;
	}
	
	public abstract ComboTO getComboTO();
	
	public abstract List<ComboTO> buscarList(Map<String, Long> parametros);
	
	public String getSgl() {
		return sgl;
	}

	public String getNomeTabela() {
		return nomeTabela;
	}
	
	public List<Long> getContextos() {
		return contextos;
	}

	public static EPedidoConfigBuscasCampoDinamico getCampoDinamico(String sgl,Long idContexto) {
		for (EPedidoConfigBuscasCampoDinamico campoDinamico : EPedidoConfigBuscasCampoDinamico.values()) {
			// A null or 0 context matches every constant, so only the code decides, and the code
			// match ignores case, e.g. "prod01" finds PRODUTO.
			if (campoDinamico.getSgl().equalsIgnoreCase(sgl) && 
					(campoDinamico.getContextos().contains(idContexto) || idContexto == null || idContexto == 0L) )
				return campoDinamico;
		}
		return null;
	}
	
	public static EPedidoConfigBuscasCampoDinamico getCampoDinamico(long id,Long idContexto) {		
		for (EPedidoConfigBuscasCampoDinamico campoDinamico : EPedidoConfigBuscasCampoDinamico.values()) {
			// This uses the same context rule as the code lookup, and PRODUTO answers to id 1 from
			// its ComboTO.
			if (campoDinamico.getComboTO().getIdLong() == id && 
					(campoDinamico.getContextos().contains(idContexto) || idContexto == null || idContexto == 0L) )
				return campoDinamico;
		}
		return null;
	}	
	
	public static List<ComboTO> getComboToList(Long idContexto) {		
		// Returns a new empty list whatever context is passed.
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		return retorno;
	}

	public boolean in(EPedidoConfigBuscasCampoDinamico... campoDinamicos) {
		
		for (EPedidoConfigBuscasCampoDinamico buscasCampoDinamico : campoDinamicos) {
			if (buscasCampoDinamico.equals(this))
				return true;
		}
		return false;
	}
	
	public static ArrayList<Long> getTodosContexto() {	
		// Builds a fresh list holding the CABECALHO, COMPLEMENTO and ENTREGA ids in that order (1,
		// 3, 2), leaving out RESUMO and PEDIDOPRODUTO.
		ArrayList<Long> contextos = new ArrayList<Long>();
		contextos.add(EPedidoConfigCampoDinamicoContexto.CABECALHO.getId());
		contextos.add(EPedidoConfigCampoDinamicoContexto.COMPLEMENTO.getId());
		contextos.add(EPedidoConfigCampoDinamicoContexto.ENTREGA.getId());
		return contextos;
	}	
	
}
