/*
 * Audited join record that pairs one Linha with one GrupoProduto under its own long key, plus an
 * ERP code and a wsVersao value. Every accessor only reads or writes a field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LinhaGrupoProduto implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idLinhaGrupoProduto;
    /**
     * Either side may be null, and the same pair may repeat, since no check is made here.
     */
    private Linha linha;
    private GrupoProduto grupoProduto;
    private String codigoERP;
    /**
     * Starts at 0 and changes only through setWsVersao.
     */
    private long wsVersao;

    /**
     * Reads the field directly, so it always matches getIdLinhaGrupoProduto.
     */
    public long getPK() {
        return idLinhaGrupoProduto;
    }

    public void setPK(long pkValue) {
        idLinhaGrupoProduto = pkValue;
    }

    public long getIdLinhaGrupoProduto() {
        return idLinhaGrupoProduto;
    }

    public void setIdLinhaGrupoProduto(long idLinhaGrupoProduto) {
        this.idLinhaGrupoProduto = idLinhaGrupoProduto;
    }

    public Linha getLinha() {
        return linha;
    }

    public void setLinha(Linha linha) {
        this.linha = linha;
    }

    public GrupoProduto getGrupoProduto() {
        return grupoProduto;
    }

    public void setGrupoProduto(GrupoProduto grupoProduto) {
        this.grupoProduto = grupoProduto;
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
