package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela dos fretes adicionais.
 *
 */
@Audited
public class FreteAdicional implements IPrimaryKey {

	/**
	 * SerialVersion
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * This is the key field. getPK and setPK both go through its accessors.
	 */
	private long idFreteAdicional;
	/**
	 * All references and BigDecimal amounts start as null, and none of the setters check their
	 * values.
	 */
	private TipoFreteAdicional tipoFreteAdicional;
	/**
	 * percentual and valor are both stored. This class neither chooses between them nor applies
	 * either one.
	 */
	private BigDecimal percentual;
	private BigDecimal valor;
	/**
	 * As in Frete, nothing here keeps valorMinimo at or below valorMaximo.
	 */
	private BigDecimal valorMaximo;
	private BigDecimal valorMinimo;
	/**
	 * cidadeDestino and unidadeFedDestino are independent. Setting one does not clear or check the
	 * other.
	 */
	private Cidade cidadeDestino;
	private UnidadeFederativa unidadeFedDestino;
	private Local localFilial;
	private String codigoERP;
	/**
	 * This is a primitive long, so it reads 0 until set.
	 */
	private long wsVersao;

	@Override
	public long getPK() {
		return this.getIdFreteAdicional();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdFreteAdicional(pkValue);
	}

	/**
	 * @return the idFreteAdicional
	 */
	public long getIdFreteAdicional() {
		return this.idFreteAdicional;
	}

	/**
	 * @param idFreteAdicional
	 *            the idFreteAdicional to set
	 */
	public void setIdFreteAdicional(long idFreteAdicional) {
		this.idFreteAdicional = idFreteAdicional;
	}

	/**
	 * @return the percentual
	 */
	public BigDecimal getPercentual() {
		return this.percentual;
	}

	/**
	 * @param percentual
	 *            the percentual to set
	 */
	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	/**
	 * @return the valor
	 */
	public BigDecimal getValor() {
		return this.valor;
	}

	/**
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * @return the valorMaximo
	 */
	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	/**
	 * @param valorMaximo
	 *            the valorMaximo to set
	 */
	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	/**
	 * @return the valorMinimo
	 */
	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	/**
	 * @param valorMinimo
	 *            the valorMinimo to set
	 */
	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return this.codigoERP;
	}

	/**
	 * @param codigoERP
	 *            the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 *            the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public TipoFreteAdicional getTipoFreteAdicional() {
		return tipoFreteAdicional;
	}

	public void setTipoFreteAdicional(TipoFreteAdicional tipoFreteAdicional) {
		this.tipoFreteAdicional = tipoFreteAdicional;
	}

	public Cidade getCidadeDestino() {
		return cidadeDestino;
	}

	public void setCidadeDestino(Cidade cidadeDestino) {
		this.cidadeDestino = cidadeDestino;
	}

	public UnidadeFederativa getUnidadeFedDestino() {
		return unidadeFedDestino;
	}

	public void setUnidadeFedDestino(UnidadeFederativa unidadeFedDestino) {
		this.unidadeFedDestino = unidadeFedDestino;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

}
