/*
 * Ties a TipoProducaoAgricola to a Cultura and a Safra for a period bounded by start and end
 * dates, as an Envers-audited bean. The references are plain fields: setting tipoProducaoAgricola
 * here does not add this object to that type's tipoProdAgrVigenciaList, so the caller must keep
 * both sides in step.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class TipoProdAgrVigencia implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idTipoProdAgrVigencia;
	private TipoProducaoAgricola tipoProducaoAgricola;
	private Cultura cultura;
	private Safra safra;
	/**
	 * There is no ordering check: a start after dataFimVigencia is stored as is, and either date
	 * may be null.
	 */
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private String codigoERP;
	private long wsVersao;

	@Override
    public long getPK() {
        return getIdTipoProdAgrVigencia();
    }

	@Override
    public void setPK(long pkValue) {
        setIdTipoProdAgrVigencia(pkValue);
    }

	public long getIdTipoProdAgrVigencia() {
        return idTipoProdAgrVigencia;
    }

	/**
	 * The parameter name differs from the field, but the value goes straight into
	 * idTipoProdAgrVigencia, the same field that getPK reads.
	 */
	public void setIdTipoProdAgrVigencia(long idTipoProdutoAgroVigencia) {
        this.idTipoProdAgrVigencia = idTipoProdutoAgroVigencia;
    }

    public TipoProducaoAgricola getTipoProducaoAgricola() {
        return tipoProducaoAgricola;
    }

	public void setTipoProducaoAgricola(TipoProducaoAgricola tipoProducaoAgricola) {
        this.tipoProducaoAgricola = tipoProducaoAgricola;
    }

    public Cultura getCultura() {
        return cultura;
    }

    public void setCultura(Cultura cultura) {
        this.cultura = cultura;
    }

    public Safra getSafra() {
        return safra;
    }

    public void setSafra(Safra safra) {
        this.safra = safra;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    /**
     * Stores the caller's Date reference, so later changes to that Date object also change this
     * period.
     */
    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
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
