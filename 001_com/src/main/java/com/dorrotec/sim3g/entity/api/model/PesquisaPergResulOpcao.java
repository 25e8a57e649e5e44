/*
 * Holds one chosen-option row of a question result. It links to a PesquisaPergResposta, to the
 * owning PesquisaPergResultado and to a PesquisaPerguntaOpcao, and holds answer position, date,
 * hour and description values. There are two ways to copy it. clone() makes a partial copy, which
 * PesquisaPergResultado.clone() uses and then repoints at the new parent. getClone() makes a
 * shallow copy of every field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records a revision of this entity on each persisted change.
 */
@Audited
public class PesquisaPergResulOpcao implements IPrimaryKey, Cloneable {
    private static final long serialVersionUID = 1L;

    private String codigoERP;
    /**
     * Primary key. getPK and setPK read and write this same field through its accessors.
     */
    private long idPesquisaPergResulOpcao;
    private long idRegistroTabelaOrigem;
    private PesquisaPergResposta pesquisaPergResposta;
    private PesquisaPergResultado pesquisaPergResultado;
    private PesquisaPerguntaOpcao pesquisaPerguntaOpcao;
    /**
     * Line and column positions of the answer; both stay 0 until set, and clone() does not carry
     * them.
     */
    private long respPosicaoColuna;
    private long respPosicaoLinha;
    private Date respostaData;
    private String respostaDescricao;
    private String respostaHora;
    private long wsVersao;

    /**
     * Makes a partial copy that carries over only the key, the resposta and resultado references
     * and idRegistroTabelaOrigem. codigoERP, wsVersao, the option reference, both positions and
     * the answer date, hour and description stay null or 0. The referenced entities are shared
     * with the original, not copied.
     */
    @Override
    public Object clone() {
        PesquisaPergResulOpcao obj = new PesquisaPergResulOpcao();
        obj.setPK( getPK() );
        obj.setPesquisaPergResposta(getPesquisaPergResposta());
        // The copy still points at the original's parent here. PesquisaPergResultado.clone()
        // overwrites this reference with its new copy after calling this method.
        obj.setPesquisaPergResultado(getPesquisaPergResultado());
        obj.setIdRegistroTabelaOrigem(getIdRegistroTabelaOrigem());

        return obj;
    }

    public long getPK() {
        return getIdPesquisaPergResulOpcao();
    }

    public void setPK(long pkValue) {
        setIdPesquisaPergResulOpcao(pkValue);
    }

    public PesquisaPergResposta getPesquisaPergResposta() {
        return pesquisaPergResposta;
    }

    public void setPesquisaPergResposta(PesquisaPergResposta pesquisaPergResposta) {
        this.pesquisaPergResposta = pesquisaPergResposta;
    }

    public PesquisaPergResultado getPesquisaPergResultado() {
        return pesquisaPergResultado;
    }

    public void setPesquisaPergResultado(PesquisaPergResultado pesquisaPergResultado) {
        this.pesquisaPergResultado = pesquisaPergResultado;
    }

    public long getIdRegistroTabelaOrigem() {
        return idRegistroTabelaOrigem;
    }

    public void setIdRegistroTabelaOrigem(long idRegistroTabelaOrigem) {
        this.idRegistroTabelaOrigem = idRegistroTabelaOrigem;
    }

    public long getIdPesquisaPergResulOpcao() {
        return idPesquisaPergResulOpcao;
    }

    public void setIdPesquisaPergResulOpcao(long idPesquisaPergResulOpcao) {
        this.idPesquisaPergResulOpcao = idPesquisaPergResulOpcao;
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

    public PesquisaPerguntaOpcao getPesquisaPerguntaOpcao() {
        return pesquisaPerguntaOpcao;
    }

    public void setPesquisaPerguntaOpcao(PesquisaPerguntaOpcao pesquisaPerguntaOpcao) {
        this.pesquisaPerguntaOpcao = pesquisaPerguntaOpcao;
    }

    public long getRespPosicaoLinha() {
        return respPosicaoLinha;
    }

    public void setRespPosicaoLinha(long respPosicaoLinha) {
        this.respPosicaoLinha = respPosicaoLinha;
    }

    public long getRespPosicaoColuna() {
        return respPosicaoColuna;
    }

    public void setRespPosicaoColuna(long respPosicaoColuna) {
        this.respPosicaoColuna = respPosicaoColuna;
    }

    public String getRespostaDescricao() {
        return respostaDescricao;
    }

    public void setRespostaDescricao(String respostaDescricao) {
        this.respostaDescricao = respostaDescricao;
    }

    public Date getRespostaData() {
        return respostaData;
    }

    public void setRespostaData(Date respostaData) {
        this.respostaData = respostaData;
    }

    public String getRespostaHora() {
        return respostaHora;
    }

    public void setRespostaHora(String respostaHora) {
        this.respostaHora = respostaHora;
    }

    /**
     * Makes a shallow field-by-field copy through Object.clone(). Unlike clone(), it carries every
     * field, including codigoERP, wsVersao and the answer values. The referenced entities and the
     * Date object are shared with the original.
     */
    public PesquisaPergResulOpcao getClone() {
        PesquisaPergResulOpcao opcao;
        try {
            opcao = (PesquisaPergResulOpcao) super.clone();
        } catch (CloneNotSupportedException e) {
            opcao = this;
        }
        return opcao;
    }

}
