/*
 * Stores an image tied to a PesquisaPergunta as a raw byte array, together with a description, an
 * ERP code and a version value. getClone() returns a shallow copy in which the image array is
 * shared.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PesquisaPerguntaImg implements IPrimaryKey, IDescricao, Cloneable {
    private String codigoERP;
    private String descricao;
    private long idPesquisaPerguntaImg;
    /**
     * The array is stored and returned as given, with no copy. A caller that edits the array
     * returned by getImagem therefore changes this entity's image.
     */
    private byte[] imagem;
    private PesquisaPergunta pesquisaPergunta;
    private long wsVersao;

    /**
     * getPK and setPK go through the id accessors, so they always name the same field.
     */
    public long getPK() {
        return getIdPesquisaPerguntaImg();
    }

    public void setPK(long pk) {
        setIdPesquisaPerguntaImg(pk);
    }

    public long getIdPesquisaPerguntaImg() {
        return idPesquisaPerguntaImg;
    }

    public void setIdPesquisaPerguntaImg(long idPesquisaPerguntaImg) {
        this.idPesquisaPerguntaImg = idPesquisaPerguntaImg;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public byte[] getImagem() {
        return imagem;
    }

    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
    }

    public PesquisaPergunta getPesquisaPergunta() {
        return pesquisaPergunta;
    }

    public void setPesquisaPergunta(PesquisaPergunta pesquisaPergunta) {
        this.pesquisaPergunta = pesquisaPergunta;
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

    /**
     * Object.clone() copies the array reference, not its bytes, so the clone and the original
     * share one image buffer and the same PesquisaPergunta.
     */
    public PesquisaPerguntaImg getClone() {
        PesquisaPerguntaImg img;
        try {
            img = (PesquisaPerguntaImg)super.clone();
        } catch (CloneNotSupportedException e) {
            img = this;
        }
        return img;
    }
}
