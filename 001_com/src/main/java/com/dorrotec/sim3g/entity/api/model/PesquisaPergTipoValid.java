/*
 * Links a PesquisaPergunta to one validation type code, with an ordem number, an ERP code and a
 * version value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.logging.Log;

import org.hibernate.envers.Audited;

@Audited
public class PesquisaPergTipoValid implements IPrimaryKey, Cloneable {
    private String codigoERP;
    private long idPesquisaPergTipoValid;
    private long ordem;
    private PesquisaPergunta pesquisaPergunta;
    private String sglTipoValidacao;
    private long wsVersao;

    /**
     * getPK and setPK read and write the field directly, so they always match
     * getIdPesquisaPergTipoValid and setIdPesquisaPergTipoValid.
     */
    public long getPK() { return idPesquisaPergTipoValid; }

    public void setPK(long pkValue) { idPesquisaPergTipoValid = pkValue; }

    public long getIdPesquisaPergTipoValid() {
        return idPesquisaPergTipoValid;
    }

    public void setIdPesquisaPergTipoValid(long idPesquisaPergTipoValid) {
        this.idPesquisaPergTipoValid = idPesquisaPergTipoValid;
    }

    public PesquisaPergunta getPesquisaPergunta() {
        return pesquisaPergunta;
    }

    public void setPesquisaPergunta(PesquisaPergunta pesquisaPergunta) {
        this.pesquisaPergunta = pesquisaPergunta;
    }

    public String getSglTipoValidacao() {
        return sglTipoValidacao;
    }

    public void setSglTipoValidacao(String sglTipoValidacao) {
        this.sglTipoValidacao = sglTipoValidacao;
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

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * Makes a shallow copy via Object.clone(). All six fields are copied, and the question
     * reference is shared with the original.
     */
    public PesquisaPergTipoValid getClone() {
        PesquisaPergTipoValid valid;
        try {
            valid = (PesquisaPergTipoValid)super.clone();
        } catch (CloneNotSupportedException e) {
            // The failure is logged through the project Log before the method falls back to
            // returning this same instance. Callers that change the result then change the
            // original.
            Log.getLogger(getClass()).error(e.getMessage(), e);
            valid = this;
        }
        return valid;
    }

}
