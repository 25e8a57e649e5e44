/*
 * Holds one conversation header: a titulo, the generating Usuario, a dataCadastro value, an origin
 * pair of sglOrigem and idOrigem, a chaveAprovacao string and a codigoERP. @Audited has Hibernate
 * Envers keep revisions of each change. getPK/setPK share idConversa with the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Persistent class.
 */
@Audited
public class Conversa implements IPrimaryKey {
    /**
     * Fixed serial version stamp. Java serialization rejects stored instances whose stamp differs,
     * so changing it stops older serialized data from being read.
     */
    private static final long serialVersionUID = -4407731047420358053L;
    private String chaveAprovacao;
    private String codigoERP;
    /**
     * Held as a long rather than a Date, so an unset value reads 0 and the unit is whatever
     * callers store.
     */
    private long dataCadastro;
    private long idConversa;
    /**
     * idOrigem and sglOrigem are independent fields, and nothing here checks that they are set
     * together.
     */
    private long idOrigem;
    private String sglOrigem;
    private String titulo;
    private Usuario usuarioGerador;
    private long wsVersao;

    public Conversa() {
    }

    // IPrimaryKey Impl
    public long getPK() {
        return idConversa;
    }

    public void setPK(long pkValue) {
        idConversa = pkValue;
    }

    public long getIdConversa() {
        return idConversa;
    }

    public void setIdConversa(long idConversa) {
        this.idConversa = idConversa;
    }

    public Usuario getUsuarioGerador() {
        return usuarioGerador;
    }

    public void setUsuarioGerador(Usuario usuarioGerador) {
        this.usuarioGerador = usuarioGerador;
    }

    public long getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(long dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public long getIdOrigem() {
        return idOrigem;
    }

    public void setIdOrigem(long idOrigem) {
        this.idOrigem = idOrigem;
    }

    public String getChaveAprovacao() {
        return chaveAprovacao;
    }

    public void setChaveAprovacao(String chaveAprovacao) {
        this.chaveAprovacao = chaveAprovacao;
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
