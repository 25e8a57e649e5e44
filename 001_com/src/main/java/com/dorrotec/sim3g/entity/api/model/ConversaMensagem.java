/*
 * Holds one message of a Conversa: the mensagem text, a sglTipoMensagem code, the generating
 * Usuario and a long dataCadastro. It can also reference another ConversaMensagem in
 * conversaMensagemSuperior, so messages can link into a hierarchy. @Audited has Hibernate Envers
 * record each change. getPK/setPK share idConversaMensagem with the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Persistent class.
 */
@Audited
public class ConversaMensagem implements IPrimaryKey {
    private static final long serialVersionUID = 8760111182220315376L;
    private String codigoERP;
    /**
     * The link runs from message to Conversa only, because Conversa holds no list of its messages.
     * Finding every message of a conversation therefore needs a lookup from this side.
     */
    private Conversa conversa;
    /**
     * Self-reference. The setter accepts any ConversaMensagem, including this one, so code walking
     * up the chain must stop on its own at null or at a repeated message.
     */
    private ConversaMensagem conversaMensagemSuperior;
    /**
     * A long, not a Date, so it reads 0 until set.
     */
    private long dataCadastro;
    private long idConversaMensagem;
    private String mensagem;
    private String sglTipoMensagem;
    private Usuario usuarioGerador;
    private long wsVersao;

    public ConversaMensagem() {
    }

    // IPrimaryKey Impl
    public long getPK() {
        return idConversaMensagem;
    }

    public void setPK(long pkValue) {
        idConversaMensagem = pkValue;
    }

    public long getIdConversaMensagem() {
        return idConversaMensagem;
    }

    public void setIdConversaMensagem(long idConversaMensagem) {
        this.idConversaMensagem = idConversaMensagem;
    }

    public Usuario getUsuarioGerador() {
        return usuarioGerador;
    }

    public void setUsuarioGerador(Usuario usuarioGerador) {
        this.usuarioGerador = usuarioGerador;
    }

    public Conversa getConversa() {
        return conversa;
    }

    public void setConversa(Conversa conversa) {
        this.conversa = conversa;
    }

    public ConversaMensagem getConversaMensagemSuperior() {
        return conversaMensagemSuperior;
    }

    public void setConversaMensagemSuperior(ConversaMensagem conversaMensagemSuperior) {
        this.conversaMensagemSuperior = conversaMensagemSuperior;
    }

    public long getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(long dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getSglTipoMensagem() {
        return sglTipoMensagem;
    }

    public void setSglTipoMensagem(String sglTipoMensagem) {
        this.sglTipoMensagem = sglTipoMensagem;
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
