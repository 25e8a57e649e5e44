/*
 * Links a message text to a user and an opportunity, and optionally to the history entry that
 * produced it. It also carries an ERP code and wsVersao. Unlike its sibling classes, getPK/setPK
 * read and write the id field directly instead of going through the named accessors, but both
 * routes still reach the same field. @Audited keeps revisions through Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeNotificacao implements IPrimaryKey{
    private long idOportunidadeNotificacao;
    private Usuario usuario;
    private String mensagem;
    private Oportunidade oportunidade;
    /**
     * Points to a single OportunidadeHistorico. Nothing here checks that the entry belongs to the
     * same oportunidade.
     */
    private OportunidadeHistorico oportunidadeHistorico;
    private String codigoErp;
    private long wsVersao;


    private static final long serialVersionUID = 1L;

    /**
     * Reads the field directly. getIdOportunidadeNotificacao returns the same field, so the two
     * always agree unless one of them is changed later.
     */
    public long getPK() {
        return this.idOportunidadeNotificacao;
    }

    /**
     * Writes the field directly and skips setIdOportunidadeNotificacao, so any logic added to that
     * setter would not run here.
     */
    public void setPK(long pkValue) {
        this.idOportunidadeNotificacao = pkValue;
    }

    public long getIdOportunidadeNotificacao() {
        return idOportunidadeNotificacao;
    }

    public void setIdOportunidadeNotificacao(long idOportunidadeNotificacao) {
        this.idOportunidadeNotificacao = idOportunidadeNotificacao;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    public OportunidadeHistorico getOportunidadeHistorico() {
        return oportunidadeHistorico;
    }

    public void setOportunidadeHistorico(OportunidadeHistorico oportunidadeHistorico) {
        this.oportunidadeHistorico = oportunidadeHistorico;
    }

    public String getCodigoErp() {
        return codigoErp;
    }

    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
