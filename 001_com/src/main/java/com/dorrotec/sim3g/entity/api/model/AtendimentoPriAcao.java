/*
 * Links one Atendimento to one PrioridadeAcao as an Envers-audited record that carries an ERP code
 * and wsVersao. getPK and setPK read and write idAtendimentoPriAcao directly, the same field the
 * named id accessors use, so the generic key and the named id stay equal.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoPriAcao implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    /**
     * The one key field, shared by the generic and named accessors. It reads 0 until set.
     */
    private long idAtendimentoPriAcao;
    private Atendimento atendimento;
    private PrioridadeAcao prioridadeAcao;
    private String codigoERP;
    private long wsVersao;

    /**
     * Reads the field directly. It returns the same value as getIdAtendimentoPriAcao.
     */
    public long getPK() {
        return idAtendimentoPriAcao;
    }

    public void setPK(long pkValue) {
        this.idAtendimentoPriAcao = pkValue;
    }

    public long getIdAtendimentoPriAcao() {
        return idAtendimentoPriAcao;
    }

    public void setIdAtendimentoPriAcao(long idAtendimentoPriAcao) {
        this.idAtendimentoPriAcao = idAtendimentoPriAcao;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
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

    public PrioridadeAcao getPrioridadeAcao() {
        return prioridadeAcao;
    }

    public void setPrioridadeAcao(PrioridadeAcao prioridadeAcao) {
        this.prioridadeAcao = prioridadeAcao;
    }
}
