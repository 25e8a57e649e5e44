package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Retonar a descrição do produto, se possui garantia, a justificativa e a descrição 
 * 
 *
 */
public class AtendimentoItemTO {

	/**
	 * codigo and codigoAdicional are held as separate strings; nothing in this class combines or
	 * checks them.
	 */
	private String codigo;
	
	private String codigoAdicional;
	
	private String descricaoProduto;
	
	/**
	 * garantia is false until set.
	 */
	private boolean garantia;
	
	/**
	 * The justification type as a ComboTO. Where AtendimentoJustificativaTO builds one, it pairs
	 * the type id with its description.
	 */
	private ComboTO tipoJustificativa;
	
	/**
	 * Set independently of tipoJustificativa; neither is checked against the other.
	 */
	private String observacao;
	
	/**
	 * @return the descricaoProduto
	 */
	public String getDescricaoProduto() {
		return descricaoProduto;
	}



	/**
	 * @param descricaoProduto the descricaoProduto to set
	 */
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}



	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return this.codigo;
	}



	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}



	/**
	 * @return the codigoAdicional
	 */
	public String getCodigoAdicional() {
		return this.codigoAdicional;
	}



	/**
	 * @param codigoAdicional the codigoAdicional to set
	 */
	public void setCodigoAdicional(String codigoAdicional) {
		this.codigoAdicional = codigoAdicional;
	}



	/**
	 * @return the garantia
	 */
	public boolean isGarantia() {
		return this.garantia;
	}



	/**
	 * @param garantia the garantia to set
	 */
	public void setGarantia(boolean garantia) {
		this.garantia = garantia;
	}



	/**
	 * @return the tipoJustificativa
	 */
	public ComboTO getTipoJustificativa() {
		return this.tipoJustificativa;
	}



	/**
	 * @param tipoJustificativa the tipoJustificativa to set
	 */
	public void setTipoJustificativa(ComboTO tipoJustificativa) {
		this.tipoJustificativa = tipoJustificativa;
	}



	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return this.observacao;
	}



	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}



	public AtendimentoItemTO parseTO(AtendimentoItem item) {
		
		AtendimentoItemTO to = new AtendimentoItemTO();
		
		return to;
	}


}
