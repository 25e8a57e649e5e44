package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Entidade que determina a campanha brinde
 */
@Audited
public class CampanhaBrinde implements IPrimaryKey, IDescricao {
	private static final long serialVersionUID = 1L;
	private long idCampanhaBrinde;
	private String descricao;
	/**
	 * inicioVigencia and fimVigencia are not checked against each other, so an end before the
	 * start is stored as given. Either may also be null.
	 */
	private Date inicioVigencia;
	private Date fimVigencia;
	private TipoPedido tipoPedido;
	/**
	 * localFilial and tipoPedido have no default and stay null until set.
	 */
	private Local localFilial;
	/**
	 * The three idn flags start at 0 explicitly. Their setters accept any byte with no range
	 * check.
	 */
	private byte idnDescontaFlex = 0;
	private byte idnAcumulativa = 0;
	private byte idnSubtraiDevolucao = 0;
	/**
	 * quantidadeMultipla, quantidadeMaxima and quantidadeMaximaCliente have no default and stay
	 * null until set. Readers have to tell null apart from zero.
	 */
	private BigDecimal quantidadeMultipla;
	private BigDecimal quantidadeMaxima;//para a campanha brinde de venda casada para de gerar brinde e preparar uma nota de saida caso a quantidade de produtos seja = a quantidadeMaxima
	
	// Quantidade maxima de brinde por cliente
	private BigDecimal quantidadeMaximaCliente;
	/**
	 * sglOrigemVenda is a free String. No value is checked or restricted here.
	 */
	private String sglOrigemVenda;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 *@see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */	
	public long getPK() {
		// getPK and setPK use idCampanhaBrinde directly, the same field the id accessors use.
		return this.idCampanhaBrinde;
	}

	/**
	 *@see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */	
	public void setPK(long pkValue) {
		this.idCampanhaBrinde = pkValue;		
	}

	public long getIdCampanhaBrinde() {
		return idCampanhaBrinde;
	}

	public void setIdCampanhaBrinde(long idCampanhaBrinde) {
		this.idCampanhaBrinde = idCampanhaBrinde;
	}
	
	/**
	 * @see com.dorrotec.entity.api.IDescricao#getDescricao()
	 */	
	@Override
	public String getDescricao() {
		return this.descricao;
	}

	/**
	 * @see com.dorrotec.entity.api.IDescricao#setDescricao(java.lang.String)
	 */	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Informa o início da vigência da campanha.
	 */
	public Date getInicioVigencia() {
		return inicioVigencia;
	}
	
	/**
	 * Informa o início da vigência da campanha.
	 */
	public void setInicioVigencia(Date inicioVigencia) {
		// The Date reference is stored as passed, not copied. Later changes to that Date object
		// show through getInicioVigencia.
		this.inicioVigencia = inicioVigencia;
	}
	
	/**
	 * Informa o fim da vigência da campanha.
	 */
	public Date getFimVigencia() {
		return fimVigencia;
	}
	
	/**
	 * Informa o fim da vigência da campanha.
	 */
	public void setFimVigencia(Date fimVigencia) {
		// Same as the start date: the reference is kept as passed and no ordering against
		// inicioVigencia is checked.
		this.fimVigencia = fimVigencia;
	}

	/**
	 * Informa em que tipo de pedido será gerado o brinde.
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.TipoPedido
	 */
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	/**
	 * Informa em que tipo de pedido será gerado o brinde.
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.TipoPedido
	 */
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	
	/**
	 * Informa o local filial da campanha brinde.
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.Local
	 */
	public Local getLocalFilial() {
		return localFilial;
	}
	
	/**
	 * Informa o local filial da campanha brinde.
	 * 
	 * @see com.dorrotec.sim3g.entity.api.model.Local
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
	
	/**
	 * Informa se a campanha brinde desconta Flex do usuário.
	 */ 
	public byte getIdnDescontaFlex() {
		return idnDescontaFlex;
	}
	
	/**
	 * Informa se a campanha brinde desconta Flex do usuário.
	 */
	public void setIdnDescontaFlex(byte idnDescontaFlex) {
		this.idnDescontaFlex = idnDescontaFlex;
	}
	
	/**
	 * Informa se a campanha brinde é acumulativa.
	 */	
	public byte getIdnAcumulativa() {
		return idnAcumulativa;
	}
	
	/**
	 * Informa se a campanha brinde é acumulativa.
	 */
	public void setIdnAcumulativa(byte idnAcumulativa) {
		this.idnAcumulativa = idnAcumulativa;
	}
	
	/**
	 * Informa o quantidade multipla para que o produto seja considerado brinde.
	 */
	public BigDecimal getQuantidadeMultipla() {
		return quantidadeMultipla;
	}

	/**
	 * Informa o quantidade multipla para que o produto seja considerado brinde.
	 */
	public void setQuantidadeMultipla(BigDecimal quantidadeMultipla) {
		this.quantidadeMultipla = quantidadeMultipla;
	}

	/**
	 * Informa se a campanha brinde subtrai a quantidade em devolução.
	 */ 
	public byte getIdnSubtraiDevolucao() {
		return idnSubtraiDevolucao;
	}
	
	/**
	 * Informa se a campanha brinde subtrai a quantidade em devolução.
	 */
	public void setIdnSubtraiDevolucao(byte idnSubtraiDevolucao) {
		this.idnSubtraiDevolucao = idnSubtraiDevolucao;
	}

	
	
	/**
	 * Informa a quantidade maxima que pode ser brindada, para de gerar brinde e preparar uma nota de saida caso a quantidade de produtos seja = a este campo
	 */ 
	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}
	
	/**
	 * Informa a quantidade maxima que pode ser brindada, para de gerar brinde e preparar uma nota de saida caso a quantidade de produtos seja = a este campo
	 */
	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		// No check ties quantidadeMaxima to quantidadeMultipla or quantidadeMaximaCliente; each is
		// stored as given.
		this.quantidadeMaxima = quantidadeMaxima;
	}
	
	// Quantidade maxima de brinde por cliente
	public BigDecimal getQuantidadeMaximaCliente() {
		return quantidadeMaximaCliente;
	}
	
	// Quantidade maxima de brinde por cliente
	public void setQuantidadeMaximaCliente(BigDecimal quantidadeMaximaCliente) {
		this.quantidadeMaximaCliente = quantidadeMaximaCliente;
	}

	
	
	public String getSglOrigemVenda() {
		return sglOrigemVenda;
	}


	public void setSglOrigemVenda(String sglOrigemVenda) {
		this.sglOrigemVenda = sglOrigemVenda;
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
