/*
 * Stores one image as a byte array, linked back to its owning Cor, with the codigoERP and wsVersao
 * fields that the other entities also carry. The key is exposed through IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CorImagem implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private String codigoERP;
    private Cor cor; // Define o FETCH (getter de um relacionamento).
    private long idCorImagem;
    private byte[] imagem;
    private long wsVersao;

    public long getPK() {
        return getIdCorImagem();
    }

    public void setPK(long pkValue) {
        setIdCorImagem(pkValue);
    }

    public long getIdCorImagem() {
        return idCorImagem;
    }

    public void setIdCorImagem(long idCorImagem) {
        this.idCorImagem = idCorImagem;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * entity's image. setImagem likewise keeps the caller's array.
     */
    public byte[] getImagem() {
        return imagem;
    }

    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
    }

    public Cor getCor() {
        return cor;
    }

    public void setCor(Cor cor) {
        this.cor = cor;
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
