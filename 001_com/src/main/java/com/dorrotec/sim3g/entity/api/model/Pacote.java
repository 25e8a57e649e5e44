package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Pacote implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unused")
	private long wsVersao;

    /* Variáveis mapeadas */
    private long idPacote;
    private Produto produto;
    /**
     * This is a raw List, so the element type is not checked at compile time and readers must cast
     * each entry.
     */
    private List pacoteProdutoList;
    private String codigoERP;

    /**
     * Reads idPacote directly, which is the same field getIdPacote returns, so the two always
     * agree.
     */
    @Override
    public long getPK() {
        return this.idPacote;
    }

    @Override
    public void setPK(long pkValue) {
        this.idPacote = pkValue;
    }

    /**
     * @return O valor do campo idPacote.
     */
    public long getIdPacote() {
        return idPacote;
    }

    /**
     * @param idPacote
     *            O novo valor a ser setado no campo idPacote.
     */
    public void setIdPacote(long idPacote) {
        this.idPacote = idPacote;
    }

    /**
     * @return O valor do campo produto.
     */
    public Produto getProduto() {
        return produto;
    }

    /**
     * @param produto
     *            O novo valor a ser setado no campo produto.
     */
    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    /**
     * @return O valor do campo pacoteProdutoList.
     */
    @NotAudited
    public List getPacoteProdutoList() {
        return pacoteProdutoList;
    }

    /**
     * @param pacoteProdutoList
     *            O novo valor a ser setado no campo pacoteProdutoList.
     */
    public void setPacoteProdutoList(List pacoteProdutoList) {
        this.pacoteProdutoList = pacoteProdutoList;
    }

    public String getCodigoERP() {
        return codigoERP;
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
}
