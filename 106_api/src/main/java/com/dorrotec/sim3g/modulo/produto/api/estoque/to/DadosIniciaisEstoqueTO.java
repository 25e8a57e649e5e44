/*
 * Plain holder for one load of the stock screen; every field starts null, and no field is derived
 * from another.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.to;

import com.dorrotec.util.api.to.ComboTO;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Initial data of the stock screen: product, filial and stock type combos, the stock rows and the
 * totals per stock type description.
 */
public class DadosIniciaisEstoqueTO {

	private String codigoProduto;
	private String descricaoProduto;
	/**
	 * Combo options for choosing the filial; stored as passed.
	 */
	private List<ComboTO> filialList;
	private List<ComboTO> tipoEstoqueList;
	/**
	 * Stock rows, one filial per EstoqueTO; stored as passed.
	 */
	private List<EstoqueTO> estoqueList;
	/**
	 * BigDecimal values keep the totals exact: 0.1 + 0.2 stays 0.3, not 0.30000000000000004 as
	 * with double.
	 */
	private Map<String,BigDecimal> totalizadores;

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	public List<ComboTO> getFilialList() {
		return filialList;
	}

	public void setFilialList(List<ComboTO> filialList) {
		this.filialList = filialList;
	}

	public List<ComboTO> getTipoEstoqueList() {
		return tipoEstoqueList;
	}

	public void setTipoEstoqueList(List<ComboTO> tipoEstoqueList) {
		this.tipoEstoqueList = tipoEstoqueList;
	}

	public void setEstoqueList(List<EstoqueTO> estoqueList) {
		this.estoqueList = estoqueList;
	}

	public Map<String,BigDecimal> getTotalizadores() {
		return totalizadores;
	}

	public void setTotalizadores(Map<String,BigDecimal> totalizadores) {
		this.totalizadores = totalizadores;
	}
}
