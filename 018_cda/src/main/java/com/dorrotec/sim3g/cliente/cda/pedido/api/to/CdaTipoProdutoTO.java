/*
 * A bean for one tipo produto entry: its own id, an idTipoProdutoSuperior, sglTipoProduto, a
 * description and an existeFilho flag. toComboTO turns it into a ComboTO for selection lists keyed
 * by id, and toString follows the sim3g.debug switch.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

public class CdaTipoProdutoTO {
	
	private Long idTipoProduto;
	private Long idTipoProdutoSuperior;
	private String sglTipoProduto;	
	private String descricao;
	private boolean existeFilho;

	/**
	 * Leaves ids and strings null and existeFilho false, for callers that fill the object through
	 * setters.
	 */
	public CdaTipoProdutoTO() {
		super();
	}
	
	/**
	 * bolFilho is stored as existeFilho; nothing here checks it against idTipoProdutoSuperior or
	 * any other entry.
	 */
	public CdaTipoProdutoTO(Long idTipoProduto, Long idTipoProdutoSuperior, String sglTipoProduto, String descricao, boolean bolFilho) {
		super();
		this.idTipoProduto = idTipoProduto;
		this.idTipoProdutoSuperior = idTipoProdutoSuperior;
		this.sglTipoProduto = sglTipoProduto;
		this.descricao = descricao;
		this.existeFilho = bolFilho;
	}

	public Long getIdTipoProduto() {
		return idTipoProduto;
	}

	public void setIdTipoProduto(Long idTipoProduto) {
		this.idTipoProduto = idTipoProduto;
	}

	public Long getIdTipoProdutoSuperior() {
		return idTipoProdutoSuperior;
	}
	
	public void setIdTipoProdutoSuperior(Long idTipoProdutoSuperior) {
		this.idTipoProdutoSuperior = idTipoProdutoSuperior;
	}
	
	public String getSglTipoProduto() {
		return sglTipoProduto;
	}
	
	public void setSglTipoProduto(String sglTipoProduto) {
		this.sglTipoProduto = sglTipoProduto;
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
	 * Passes only idTipoProduto and descricao, so idTipoProdutoSuperior, sglTipoProduto and
	 * existeFilho are dropped. A null id or description goes into the ComboTO unchanged.
	 */
	public ComboTO toComboTO() {
		return new ComboTO(getIdTipoProduto(), getDescricao());
	}
	
	public String toString(){
		if(System.getProperty( "sim3g.debug" ) !=  null)
			return  new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		return super.toString();      
	}
}
