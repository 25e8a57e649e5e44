/*
 * Describes one audited lead stage with a description, an active flag, a numeric order, a colour
 * string and ERP export data, keyed by a long id. Plain getters meet the three interfaces, and the
 * key methods route through the id getter and setter.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * 
 * <code>Classe: <b>LeadEtapa</b></code>
 *
 */
@Audited
public class LeadEtapa
    implements
    IPrimaryKey,
    IIdnAtivo,
    IDescricao
{

    private static final long serialVersionUID = 1L;
    private long idLeadEtapa;
    private String descricao;
    /**
     * New stages start active at 1, and only a setter call can mark one inactive.
     */
    private byte idnAtivo = 1;
    /**
     * Held as a long with no range check, and nothing in this class sorts or compares stages by
     * it.
     */
    private long ordem;
    private String cor;
    private byte idnExportadoERP = 0;
    private String codigoERP;
    private long wsVersao;

    @Override
    public long getPK() {
        // Goes through getIdLeadEtapa rather than the field, so a subclass that overrides that
        // getter also changes the reported key.
        return getIdLeadEtapa();
    }

    @Override
    public void setPK(
        long pkValue
    ) {
        setIdLeadEtapa(pkValue);
    }

    public long getIdLeadEtapa() {
        return idLeadEtapa;
    }

    public void setIdLeadEtapa(
        long idLeadEtapa
    ) {
        this.idLeadEtapa = idLeadEtapa;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(
        String descricao
    ) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(
        byte idnAtivo
    ) {
        this.idnAtivo = idnAtivo;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(
        long ordem
    ) {
        this.ordem = ordem;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(
        String cor
    ) {
        this.cor = cor;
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

}
