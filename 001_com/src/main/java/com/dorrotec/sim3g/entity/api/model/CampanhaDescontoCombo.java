package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Tabele que representa o combo de produtos de desconto. 
 * Identifica o percentual de desconto que o produto terá dentro da campanha de desconto.
 */
@Audited
public class CampanhaDescontoCombo implements IPrimaryKey {	
	private static final long serialVersionUID = 1L;
	private long idCampanhaDescontoCombo;
	/**
	 * percentual has no default and stays null until set. The class places no bound on its value.
	 */
	private BigDecimal percentual;
	/**
	 * Nothing here prevents two rows with the same produto and campanhaDesconto.
	 */
	private Produto produto;
	/**
	 * Only this side of the link is written. Setting campanhaDesconto does not add this row to
	 * campDescComboList on that object.
	 */
	private CampanhaDesconto campanhaDesconto;
	private String codigoERP;
	private long wsVersao;
	
	/*
	 * OBS. CampaDescontoComboGrupo será tratado através de um List no objeto CampanhaDesconto
	 */	
	
	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */	
	public long getPK() {
		// getPK and setPK go through the id accessors, so both always address
		// idCampanhaDescontoCombo.
		return this.getIdCampanhaDescontoCombo();
	}

	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long pk)
	 */	
	public void setPK(long pkValue) {
		this.setIdCampanhaDescontoCombo(pkValue);		
	}
	
	public long getIdCampanhaDescontoCombo() {
		return idCampanhaDescontoCombo;
	}

	public void setIdCampanhaDescontoCombo(long idCampanhaDescontoCombo) {
		this.idCampanhaDescontoCombo = idCampanhaDescontoCombo;
	}
	
	/**
	 * Percentual de desconto do produto em questão. 
	 * Este desconto será utilizado para resumir o preço do produto apenas quando o parceiro garantiu que atingirá a meta de compra para pagar este valor.
	 * Atingindo a meta o desconto genérico da campanha será utilizado.
	 * 
	 * @return
	 */
	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	/**
	 * A regra de desconto da camanha de desconto a esta regra. 
	 * Regras de desconto podem conter varaios produtos, sendo que os mesmos ses repetiram por todos os produtos pertencentes a regra.
	 * 
	 * @return
	 */
	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	/**
	 * Definie o combo do produto dentro da camanha de desconto. 
	 * 
	 * @return
	 */
	public Produto getProduto() {
		return this.produto;
	}	
	
	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
