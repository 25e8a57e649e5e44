/*
 * Links one Atendimento to one ContatoPessoa as an audited record that has its own long key, an
 * ERP code string and a wsVersao number. getPK and setPK delegate to the
 * idAtendimentoContatoPessoa accessors, so the generic key and the named id share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoContatoPessoa implements IPrimaryKey {

    /**
     * Java serialization compares this value with the one written in a stream. Keeping it at 1L
     * keeps earlier serialized forms matching the class.
     */
    private static final long serialVersionUID = 1L;
    private long idAtendimentoContatoPessoa;
    private Atendimento atendimento;
    private ContatoPessoa contatoPessoa;
    private String codigoERP;
    private long wsVersao;

    public long getIdAtendimentoContatoPessoa() {
        return idAtendimentoContatoPessoa;
    }

    public void setIdAtendimentoContatoPessoa(long idAtendimentoContatoPessoa) {
        this.idAtendimentoContatoPessoa = idAtendimentoContatoPessoa;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    public ContatoPessoa getContatoPessoa() {
        return contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa) {
        this.contatoPessoa = contatoPessoa;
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

    /**
     * Delegates to the named getter, so it returns idAtendimentoContatoPessoa.
     */
    public long getPK() {
        return getIdAtendimentoContatoPessoa();
    }

    /**
     * Whatever the parameter's name, the value becomes this record's own
     * idAtendimentoContatoPessoa, not the id of the linked ContatoPessoa.
     */
    public void setPK(long idContatoPessoa) {
        setIdAtendimentoContatoPessoa(idContatoPessoa);
    }
}
