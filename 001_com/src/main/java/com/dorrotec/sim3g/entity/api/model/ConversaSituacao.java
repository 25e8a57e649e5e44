/*
 * Holds the state of a Conversa for a usuarioDestinatario. It links the conversation, a
 * ConversaMensagem, and the generating and destination users. It also keeps a dataVizualizacao
 * time and byte flags idnVizualizado, idnNotificado and idnAtivo. @Audited has Hibernate Envers
 * record each change. Accessors only store and return values, so callers must keep idnVizualizado
 * and dataVizualizacao in step.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Persistent class.
 */
@Audited
public class ConversaSituacao implements IPrimaryKey, IIdnAtivo {
    private static final long serialVersionUID = -4339063002339924033L;
    private String codigoERP;
    private Conversa conversa;
    private ConversaMensagem conversaMensagem;
    /**
     * A long, so 0 means no time has been set. Setting idnVizualizado does not fill it in.
     */
    private long dataVizualizacao;
    private long idConversaSituacao;
    /**
     * Unlike ControleFlex and ControleFlexMovimento, idnAtivo has no initializer here, so a new
     * instance starts at 0. Callers that want 1 must call setIdnAtivo themselves.
     */
    private byte idnAtivo;
    /**
     * Both flags also default to 0 and accept any byte value.
     */
    private byte idnNotificado;
    private byte idnVizualizado;
    /**
     * usuarioDestinatario and usuarioGerador are separate Usuario references, and the same user
     * may be placed in both.
     */
    private Usuario usuarioDestinatario;
    private Usuario usuarioGerador;
    private long wsVersao;

    public ConversaSituacao() {
    }

    // IPrimaryKey Impl
    public long getPK() {
        return idConversaSituacao;
    }

    public void setPK(long pkValue) {
        idConversaSituacao = pkValue;
    }

    public long getIdConversaSituacao() {
        return idConversaSituacao;
    }

    public void setIdConversaSituacao(long idConversaSituacao) {
        this.idConversaSituacao = idConversaSituacao;
    }

    public Conversa getConversa() {
        return conversa;
    }

    public void setConversa(Conversa conversa) {
        this.conversa = conversa;
    }

    public ConversaMensagem getConversaMensagem() {
        return conversaMensagem;
    }

    public void setConversaMensagem(ConversaMensagem conversaMensagem) {
        this.conversaMensagem = conversaMensagem;
    }

    public Usuario getUsuarioGerador() {
        return usuarioGerador;
    }

    public void setUsuarioGerador(Usuario usuarioGerador) {
        this.usuarioGerador = usuarioGerador;
    }

    public Usuario getUsuarioDestinatario() {
        return usuarioDestinatario;
    }

    public void setUsuarioDestinatario(Usuario usuarioDestinatario) {
        this.usuarioDestinatario = usuarioDestinatario;
    }

    public long getDataVizualizacao() {
        return dataVizualizacao;
    }

    public void setDataVizualizacao(long dataVizualizacao) {
        this.dataVizualizacao = dataVizualizacao;
    }

    public byte getIdnVizualizado() {
        return idnVizualizado;
    }

    public void setIdnVizualizado(byte idnVizualizado) {
        this.idnVizualizado = idnVizualizado;
    }

    public byte getIdnNotificado() {
        return idnNotificado;
    }

    public void setIdnNotificado(byte idnNotificado) {
        this.idnNotificado = idnNotificado;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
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
