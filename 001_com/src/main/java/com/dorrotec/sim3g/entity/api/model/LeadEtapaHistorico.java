/*
 * Records one audited move of a Lead from an origin stage to a destination stage, with the date, a
 * separate time string and a tempoEtapa count. It only stores what callers set. It does not
 * compute tempoEtapa from the dates, and it does not check that the two stages differ.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * 
 * <code>Classe: <b>LeadEtapaHistorico</b></code>
 *
 */
@Audited
public class LeadEtapaHistorico
    implements
    IPrimaryKey
{

    private static final long serialVersionUID = 1L;
    private long idLeadEtapaHistorico;
    /**
     * The date and hora are kept apart, so a caller who needs the moment of the move must join
     * both, and nothing here keeps them consistent.
     */
    private Date data;
    private String hora;
    private Lead lead;
    /**
     * Both stage fields are plain LeadEtapa references, so either may be null and both may point
     * at the same stage.
     */
    private LeadEtapa leadEtapaOrigem;
    private LeadEtapa leadEtapaDestino;
    private byte idnExportadoERP = 0;
    private String codigoERP;
    private long wsVersao;
    /**
     * A long with no unit given in this class and no check against negative values, defaulting to
     * 0.
     */
    private long tempoEtapa;

    @Override
    public long getPK() {
        // Delegates to the id getter, so getPK and setPK stay in step with
        // getIdLeadEtapaHistorico.
        return getIdLeadEtapaHistorico();
    }

    @Override
    public void setPK(
        long pkValue
    ) {
        setIdLeadEtapaHistorico(pkValue);
    }

    public long getIdLeadEtapaHistorico() {
        return idLeadEtapaHistorico;
    }

    public void setIdLeadEtapaHistorico(
        long idLeadEtapaHistorico
    ) {
        this.idLeadEtapaHistorico = idLeadEtapaHistorico;
    }

    public Date getData() {
        return data;
    }

    public void setData(
        Date data
    ) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(
        String hora
    ) {
        this.hora = hora;
    }

    public Lead getLead() {
        return lead;
    }

    public void setLead(
        Lead lead
    ) {
        this.lead = lead;
    }

    public LeadEtapa getLeadEtapaOrigem() {
        return leadEtapaOrigem;
    }

    public void setLeadEtapaOrigem(
        LeadEtapa leadEtapaOrigem
    ) {
        this.leadEtapaOrigem = leadEtapaOrigem;
    }

    public LeadEtapa getLeadEtapaDestino() {
        return leadEtapaDestino;
    }

    public void setLeadEtapaDestino(
        LeadEtapa leadEtapaDestino
    ) {
        this.leadEtapaDestino = leadEtapaDestino;
    }

    public byte getIdnExportadoERP() {
        return idnExportadoERP;
    }

    public void setIdnExportadoERP(
        byte idnExportadoERP
    ) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(
        String codigoERP
    ) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(
        long wsVersao
    ) {
        this.wsVersao = wsVersao;
    }

    public long getTempoEtapa() {
        return tempoEtapa;
    }

    public void setTempoEtapa(
        long tempoEtapa
    ) {
        this.tempoEtapa = tempoEtapa;
    }

}
