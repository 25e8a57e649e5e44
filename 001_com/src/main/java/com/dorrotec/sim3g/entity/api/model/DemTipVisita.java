package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers. It ties a VisitaTipo to an Entidade and a Segmentacao, and refers to the
 * deprecated DemTipConfig.
 */
@Audited
public class DemTipVisita implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idDemTipVisita;
	private VisitaTipo visitaTipo;
	private Entidade entidade;
	/**
	 * 0 until set, and the setter accepts any byte.
	 */
	private byte idnObrigatorio;
	private String codigoERP;
	private long wsVersao;
	private Segmentacao segmentacao;
	/**
	 * A BigDecimal, so dias may be null and can keep a fractional part. Compare values with
	 * compareTo, because equals also checks scale: 2.0 and 2.00 are not equal.
	 */
	private BigDecimal dias;
	private DemTipConfig demTipConfig;

	public DemTipVisita() {
	}

	/**
	 * Delegates to getIdDemTipVisita, so the key and the id always agree.
	 */
	@Override
	public long getPK() {
		return this.getIdDemTipVisita();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdDemTipVisita(pkValue);
	}

	/**
	 * @return the idDemTipVisita
	 */
	public long getIdDemTipVisita() {
		return this.idDemTipVisita;
	}

	/**
	 * @param idDemTipVisita
	 *            the idDemTipVisita to set
	 */
	public void setIdDemTipVisita(long idDemTipVisita) {
		this.idDemTipVisita = idDemTipVisita;
	}

	/**
	 * @return the demTipConfig
	 */
	public DemTipConfig getDemTipConfig() {
		return demTipConfig;
	}

	/**
	 * @param demTipConfig
	 *            the demTipConfig to set
	 */
	public void setDemTipConfig(DemTipConfig demTipConfig) {
		this.demTipConfig = demTipConfig;
	}

	/**
	 * @return the visitaTipo
	 */
	public VisitaTipo getVisitaTipo() {
		return visitaTipo;
	}

	/**
	 * @param visitaTipo
	 *            the visitaTipo to set
	 */
	public void setVisitaTipo(VisitaTipo visitaTipo) {
		this.visitaTipo = visitaTipo;
	}

	/**
	 * @return the entidade
	 */
	public Entidade getEntidade() {
		return entidade;
	}

	/**
	 * @param entidade
	 *            the entidade to set
	 */
	public void setEntidade(Entidade entidade) {
		this.entidade = entidade;
	}

	/**
	 * @return the segmentacao
	 */
	public Segmentacao getSegmentacao() {
		return segmentacao;
	}

	/**
	 * @param segmentacao
	 *            the segmentacao to set
	 */
	public void setSegmentacao(Segmentacao segmentacao) {
		this.segmentacao = segmentacao;
	}

	/**
	 * @return the idnObrigatorio
	 */
	public byte getIdnObrigatorio() {
		return idnObrigatorio;
	}

	/**
	 * @param idnObrigatorio
	 *            the idnObrigatorio to set
	 */
	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	/**
	 * @return the dias
	 */
	public BigDecimal getDias() {
		return dias;
	}

	/**
	 * @param dias
	 *            the dias to set
	 */
	public void setDias(BigDecimal dias) {
		this.dias = dias;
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
