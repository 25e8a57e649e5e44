package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Tabela que trata as regras de desconto para uma campanha de desconto
 */
@Audited
public class CampanhaDescontoRegra implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idCampanhaDescontoRegra;
	private Produto produto; 
	private CampanhaDesconto campanhaDesconto; 
	/**
	 * quantiadeMinima, the two faixa bounds and percentual have no default and stay null until
	 * set.
	 */
	private BigDecimal quantiadeMinima;
	/**
	 * faixaQuantiadeMinima and faixaQuantiadeMaxima are not checked against each other or against
	 * quantiadeMinima. A maximum below the minimum is stored as given.
	 */
	private BigDecimal faixaQuantiadeMinima; 
	/**
	 * A null faixaQuantiadeMaxima is a legal state, so readers cannot assume it is set.
	 */
	private BigDecimal faixaQuantiadeMaxima;
	private BigDecimal percentual; 
	/**
	 * idnDescontoEditavel starts at 0 explicitly. Its setter accepts any byte with no range check.
	 */
	private byte idnDescontoEditavel = 0;
	private String codigoERP;
	private long wsVersao;
		
	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */	
	public long getPK() {
		// getPK and setPK go through the id accessors, so both always address
		// idCampanhaDescontoRegra.
		return this.getIdCampanhaDescontoRegra();
	}

	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long pk)
	 */	
	public void setPK(long pkValue) {
		this.setIdCampanhaDescontoRegra(pkValue);		
	}	
	
	public long getIdCampanhaDescontoRegra() {
		return idCampanhaDescontoRegra;
	}

	public void setIdCampanhaDescontoRegra(long idCampanhaDescontoRegra) {
		this.idCampanhaDescontoRegra = idCampanhaDescontoRegra;
	}

	/**
	 * @link association
	 */

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * Campanha de desconto para qual esta regra de desconto será associada. 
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
	 * Identifica a quantidade mínima para que os produtos associados a esta regra de desconto possam ser incluídos na campanha.
	 * 
	 * @return
	 */
	public BigDecimal getQuantiadeMinima() {
		return quantiadeMinima;
	}

	public void setQuantiadeMinima(BigDecimal quantiadeMinima) {
		// The value is stored as given; no check keeps it non-negative or below the faixa bounds.
		this.quantiadeMinima = quantiadeMinima;
	}

	/**
	 * Faixa mínima de quantidade de produto para o percentual de desconto em questão. 
	 * Esta faixa deve ser preechida para que descontos variáveis possam ser aplicados.
	 * 
	 * @return
	 */
	public BigDecimal getFaixaQuantiadeMinima() {
		return faixaQuantiadeMinima;
	}

	public void setFaixaQuantiadeMinima(BigDecimal faixaQuantiadeMinima) {
		this.faixaQuantiadeMinima = faixaQuantiadeMinima;
	}

	/**
	 * Faixa máxima de quantidade de produto para o percentual de desconto em questão. 
	 * Esta faixa deve ser preechida para que descontos variáveis possam ser aplicados.
	 * Não preencher a faixa máxima implica no desconto fixo a partir da faixa da mínima. 
	 * 
	 * @return
	 */
	public BigDecimal getFaixaQuantiadeMaxima() {
		return faixaQuantiadeMaxima;
	}

	public void setFaixaQuantiadeMaxima(BigDecimal faixaQuantiadeMaxima) {
		this.faixaQuantiadeMaxima = faixaQuantiadeMaxima;
	}

	/**
	 * Percentual de desconto a ser aplica para os produtos atrelados a esta regra de desconto. 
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
	 * Pode ser definido se o usuário pode ou não editar o descoto contido nesta regra
	 * 
	 * @return
	 */	
	public byte getIdnDescontoEditavel() {
		return idnDescontoEditavel;
	}
	
	public void setIdnDescontoEditavel(byte idnEditavel) {
		// The argument idnEditavel is stored in idnDescontoEditavel.
		this.idnDescontoEditavel = idnEditavel;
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
