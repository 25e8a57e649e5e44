/*
 * Holds a band given by faixaProdutividadeInicial and faixaProdutividadeFinal together with a
 * valorCustoMedioArea, a validity window from dataInicioVigencia to dataFimVigencia, and links to
 * Cultura, NivelTecnologico and Safra, audited by Hibernate Envers. getPK and setPK forward to
 * idParametroProdutivCusto. The attached usuarioList is kept out of Envers auditing. Every value
 * is stored as given, and no method compares the bounds or the dates.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ParametroProdutivCusto implements IIdnAtivo, IDescricao,
        IPrimaryKey {

	private static final long serialVersionUID = 1L;

	// Fields

	private long idParametroProdutivCusto;

	private String descricao;

	/**
	 * The lower and upper band bounds are independent fields. Nothing checks that the start is
	 * below the end or that either bound is non-null.
	 */
	private BigDecimal faixaProdutividadeInicial;

	private BigDecimal faixaProdutividadeFinal;

	private List usuarioList;

	private BigDecimal valorCustoMedioArea;

	/**
	 * The validity dates are mutable Date objects that are stored and returned by reference, so a
	 * caller that changes one it holds also changes this entity.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	private Cultura cultura;

	private NivelTecnologico nivelTecnologico;

	private Safra safra;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Initialised to 1, so a new instance reports 1 from getIdnAtivo before any setter call; the
	 * setter accepts any byte.
	 */
	private byte idnAtivo = 1;


    @Override
	public long getPK() {
		// Reads through the id getter, so getPK and getIdParametroProdutivCusto always return the
		// same value.
		return getIdParametroProdutivCusto();
	}

    @Override
	public void setPK(long pkValue) {
		setIdParametroProdutivCusto(pkValue);
	}

	/** default constructor */
	public ParametroProdutivCusto() {
	}

	// Property accessors

	public long getIdParametroProdutivCusto() {
		return this.idParametroProdutivCusto;
	}

	public void setIdParametroProdutivCusto(long idParametroProdutivCusto) {
		this.idParametroProdutivCusto = idParametroProdutivCusto;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
    public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getFaixaProdutividadeInicial() {
		return this.faixaProdutividadeInicial;
	}

	public void setFaixaProdutividadeInicial(
			BigDecimal faixaProdutividadeInicial) {
		this.faixaProdutividadeInicial = faixaProdutividadeInicial;
	}

	public BigDecimal getFaixaProdutividadeFinal() {
		return this.faixaProdutividadeFinal;
	}

	public void setFaixaProdutividadeFinal(BigDecimal faixaProdutividadeFinal) {
		this.faixaProdutividadeFinal = faixaProdutividadeFinal;
	}

	@NotAudited
	public List getUsuarioList() {
		return this.usuarioList;
	}

	public void setUsuarioList(List usuarioList) {
		this.usuarioList = usuarioList;
	}

	public BigDecimal getValorCustoMedioArea() {
		return this.valorCustoMedioArea;
	}

	public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public NivelTecnologico getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(NivelTecnologico nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public Safra getSafra() {
		return safra;
	}

	public void setSafra(Safra safra) {
		this.safra = safra;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
