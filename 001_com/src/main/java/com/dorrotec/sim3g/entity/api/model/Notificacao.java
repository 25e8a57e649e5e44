/*
 * Represents a notification tied to a Usuario, with a title, a date plus a separate hour string, a
 * NotificacaoPeriodo, and an origin given as a numeric id next to a sgl code. It is an
 * Envers-audited bean. Its IPrimaryKey methods and the named id accessors share the idNotificacao
 * field, so either pair can set or read the key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Classe que armazena a Notificacao
 */
@Audited
public class Notificacao implements IPrimaryKey {

    private static long serialVersionUID = 1L;

    private long idNotificacao;

    private NotificacaoPeriodo notificacaoPeriodo;

    /**
     * Stored as a bare number with no typed reference, so the code ties it to no entity. sglOrigem
     * is kept next to it as a String.
     */
    private long idOrigem;

    private String sglOrigem;

    private Usuario usuario;

    private String titulo;

    /**
     * The day is kept as a Date and the time of day separately as the String hora, so code that
     * needs a full moment has to combine the two fields itself.
     */
    private Date data;

    private String hora;

    private String codigoERP;

    private long wsVersao;

    @Override
    public long getPK() {
        return idNotificacao;
    }

    /**
     * The parameter shadows the field name, so the this qualifier is what makes the assignment
     * reach the field.
     */
    @Override
    public void setPK(long idNotificacao) {
        this.idNotificacao = idNotificacao;

    }

    public long getIdNotificacao() {
        return idNotificacao;
    }

    public void setIdNotificacao(long idNotificacao) {
        this.idNotificacao = idNotificacao;
    }

    public NotificacaoPeriodo getNotificacaoPeriodo() {
        return notificacaoPeriodo;
    }

    public void setNotificacaoPeriodo(NotificacaoPeriodo notificacaoPeriodo) {
        this.notificacaoPeriodo = notificacaoPeriodo;
    }

    public long getIdOrigem() {
        return idOrigem;
    }

    public void setIdOrigem(long idOrigem) {
        this.idOrigem = idOrigem;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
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
