/*
 * Stores an audited icon record made of raw image bytes, a description and a reference to its
 * MarcadorCategoria, under a long id. getPK/setPK delegate to the id accessors, and getDescricao
 * fulfils IDescricao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MarcadorIcone implements IPrimaryKey, IDescricao {

    private static final long serialVersionUID = 1L;
	private long idMarcadorIcone;
    private String codigoERP;
    private long wsVersao;
    private MarcadorCategoria marcadorCategoria;
    /**
     * The array is stored and returned by reference with no copy, so changing the bytes of a
     * returned array also changes this entity's image; to replace the image, pass a new array to
     * setImagem.
     */
    private byte[] imagem;
    private String descricao;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdMarcadorIcone();
    }

    @Override
    public void setPK(long pk) {
        setIdMarcadorIcone(pk);
    }


    public long getIdMarcadorIcone() {
        return idMarcadorIcone;
    }

    
    public void setIdMarcadorIcone(long idMarcadorIcone) {
        this.idMarcadorIcone = idMarcadorIcone;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

 
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

	public MarcadorCategoria getMarcadorCategoria() {
	    return this.marcadorCategoria;
	}

    /**
     * A null argument clears the category link; no check is made.
     */
    public void setMarcadorCategoria(MarcadorCategoria marcadorcategoria) {
    	this.marcadorCategoria = marcadorcategoria;
    }

    public byte[] getImagem() {
        return imagem;
    }

    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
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
