/*
 * Holds one justification given for an Atendimento: a TipoJustificativa, an observation, an ERP
 * code, wsVersao and a list of related images. The class is Envers-audited, but its image list is
 * marked @NotAudited. getPK and setPK delegate to the idAtendimentoJustificativa accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class AtendimentoJustificativa implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idAtendimentoJustificativa;
    /**
     * This field is public, so code can assign it directly without the setter. Both routes write
     * the same reference that getAtendimento returns.
     */
    public Atendimento atendimento;
    private TipoJustificativa tipoJustificativa;
    private String observacao;
    /**
     * The setter accepts any List, and the getter hands it back as List<AtendimentoJusImagem>
     * without checking the elements. Callers must therefore store only AtendimentoJusImagem
     * instances, or reading an element as that type will fail with a ClassCastException.
     */
    private List atendimentoJusImagemList;
    private String codigoERP;

    private long wsVersao;

    public long getIdAtendimentoJustificativa() {
        return idAtendimentoJustificativa;
    }

    public void setIdAtendimentoJustificativa(long idAtendimentoJustificativa) {
        this.idAtendimentoJustificativa = idAtendimentoJustificativa;
    }

    public TipoJustificativa getTipoJustificativa() {
        return tipoJustificativa;
    }

    public void setTipoJustificativa(TipoJustificativa tipoJustificativa) {
        this.tipoJustificativa = tipoJustificativa;
    }

    /**
     * Delegates to getIdAtendimentoJustificativa, so both return the same key.
     */
    public long getPK() {
        return getIdAtendimentoJustificativa();
    }

    public void setPK(long pkValue) {
        setIdAtendimentoJustificativa(pkValue);
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @NotAudited
    public List<AtendimentoJusImagem> getAtendimentoJusImagemList() {
        return atendimentoJusImagemList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list are seen through the
     * getter.
     */
    public void setAtendimentoJusImagemList(List atendimentoJusImagemList) {
        this.atendimentoJusImagemList = atendimentoJusImagemList;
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
