/*
 * Mutable holder for initial graded stock data: product code and description, three ComboTO option
 * lists for filial, segmento and tipo de estoque, and the EstoqueGradeTO rows.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisEstoqueGradeTO {

	private String codigoProduto;

	private String descricaoProduto;

	private List<ComboTO> filialList;

	private List<ComboTO> segmentoList;

	private List<ComboTO> tipoEstoqueList;
	
	/**
	 * Getters and setters hand over this list by reference, so changes made through either side
	 * show up in both.
	 */
	private List<EstoqueGradeTO> estoqueList;

	/**
	 * Leaves every field null, the lists included, so readers must check for null until the
	 * setters have run.
	 */
	public DadosIniciaisEstoqueGradeTO() {

	}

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

	public List<ComboTO> getSegmentoList() {
		return segmentoList;
	}

	public void setSegmentoList(List<ComboTO> segmentoList) {
		this.segmentoList = segmentoList;
	}

	public List<ComboTO> getTipoEstoqueList() {
		return tipoEstoqueList;
	}

	public void setTipoEstoqueList(List<ComboTO> tipoEstoqueList) {
		this.tipoEstoqueList = tipoEstoqueList;
	}

	public List<EstoqueGradeTO> getEstoqueList() {
		return estoqueList;
	}

	public void setEstoqueList(List<EstoqueGradeTO> estoqueList) {
		this.estoqueList = estoqueList;
	}

}
