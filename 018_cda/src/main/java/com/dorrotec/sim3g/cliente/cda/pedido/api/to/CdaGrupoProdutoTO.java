/*
 * Describes one product group in a hierarchy. It holds the group's own id, the id of its parent
 * group, a code, a description and a flag saying whether child groups exist. toComboTO turns it
 * into an id/description pair for option lists.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

public class CdaGrupoProdutoTO {

	private Long idGrupoProduto;
	private Long idGrupoProdutoSuperior;
	private String codigo;
	private String descricao;
	private boolean existeFilho;

	/**
	 * Leaves the ids, code and description null and existeFilho false, for callers that fill the
	 * object through setters.
	 */
	public CdaGrupoProdutoTO() {
	}

	/**
	 * Copies all five values as given. idGrupoProdutoSuperior may be null, and nothing checks that
	 * it differs from idGrupoProduto.
	 */
	public CdaGrupoProdutoTO(Long idGrupoProduto, Long idGrupoProdutoSuperior, String codigo, String descricao,
			boolean existeFilho) {
		super();
		this.idGrupoProduto = idGrupoProduto;
		this.idGrupoProdutoSuperior = idGrupoProdutoSuperior;
		this.codigo = codigo;
		this.descricao = descricao;
		this.existeFilho = existeFilho;
	}

	public Long getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public void setIdGrupoProduto(Long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public Long getIdGrupoProdutoSuperior() {
		return idGrupoProdutoSuperior;
	}

	public void setIdGrupoProdutoSuperior(Long idGrupoProdutoSuperior) {
		this.idGrupoProdutoSuperior = idGrupoProdutoSuperior;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public boolean isExisteFilho() {
		return existeFilho;
	}

	public void setExisteFilho(boolean existeFilho) {
		this.existeFilho = existeFilho;
	}

	/**
	 * Only the id and description carry over into the combo. The code, the parent id and
	 * existeFilho are dropped, so a tree built from combos cannot be rebuilt from them.
	 */
	public ComboTO toComboTO() {
		return new ComboTO(getIdGrupoProduto(), getDescricao());
	}

	@Override
	public String toString() {
		// Same debug-only JSON dump as the other transfer objects: without sim3g.debug it returns
		// the default Object string.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
