/*
 * Holds one answer option of a survey question as a mutable bean: each getter and setter pair
 * reads or writes one field directly, with no validation. getPK and setPK alias the id, so the
 * option can be handled through IPrimaryKey. @Audited has Hibernate Envers record revisions of the
 * class, while @NotAudited leaves the result-option list out of auditing. getClone gives a shallow
 * copy that shares the question, the strings and the list with the original.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PesquisaPerguntaOpcao implements IPrimaryKey, IDescricao, IOrdem, Cloneable {

    private String codigoERP;
    private String descricao;
    private long idPesquisaPerguntaOpcao;
    private long ordem;
    /**
     * Raw list, filled through the setter with no type check. The getter hands it back as
     * List<PesquisaPergResulOpcao>, so an element of any other type fails with ClassCastException
     * only when a caller reads it as that type.
     */
    private List pesqPergResultOpcList;
    private PesquisaPergunta pesquisaPergunta;
    private long posicaoColuna;
    private long posicaoLinha;
    private long pularParaPergunta;
    private long wsVersao;

    public long getIdPesquisaPerguntaOpcao() {

        return this.idPesquisaPerguntaOpcao;
    }

    public void setIdPesquisaPerguntaOpcao(long idPesquisaPerguntaOpcao) {

        this.idPesquisaPerguntaOpcao = idPesquisaPerguntaOpcao;
    }

    @Override
    public String getDescricao() {

        return this.descricao;
    }

    public void setDescricao(String descricao) {

        this.descricao = descricao;
    }

    public PesquisaPergunta getPesquisaPergunta() {

        return this.pesquisaPergunta;
    }

    public void setPesquisaPergunta(PesquisaPergunta pesquisaPergunta) {

        this.pesquisaPergunta = pesquisaPergunta;
    }

    public long getPosicaoLinha() {

        return this.posicaoLinha;
    }

    public void setPosicaoLinha(long posicaoLinha) {

        this.posicaoLinha = posicaoLinha;
    }

    public long getPosicaoColuna() {

        return this.posicaoColuna;
    }

    public void setPosicaoColuna(long posicaoColuna) {

        this.posicaoColuna = posicaoColuna;
    }

    public long getPularParaPergunta() {

        return this.pularParaPergunta;
    }

    public void setPularParaPergunta(long pularParaPergunta) {

        this.pularParaPergunta = pularParaPergunta;
    }

    public long getOrdem() {

        return this.ordem;
    }

    public void setOrdem(long ordem) {

        this.ordem = ordem;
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

    public long getPK() {

        return idPesquisaPerguntaOpcao;
    }

    public void setPK(long pkValue) {

        idPesquisaPerguntaOpcao = pkValue;
    }

    @NotAudited
    public List<PesquisaPergResulOpcao> getPesqPergResultOpcList() {

        return pesqPergResultOpcList;
    }

    public void setPesqPergResultOpcList(List pesqPergResultOpcList) {

        this.pesqPergResultOpcList = pesqPergResultOpcList;
    }

    /**
     * Uses Object.clone, which copies each field value, so references such as pesquisaPergunta and
     * pesqPergResultOpcList point to the same objects in both. If cloning throws, the catch
     * returns this instance itself, so callers can't rely on getting a distinct object.
     */
    public PesquisaPerguntaOpcao getClone() {

        PesquisaPerguntaOpcao pp = null;
        try {
            pp = (PesquisaPerguntaOpcao) super.clone();
        } catch (CloneNotSupportedException e) {
            pp = this;
        }

        return pp;
    }
}
