/*
 * Holds one audited link record that ties a user, a branch location, a partner, a location, an
 * order type, a partner group and a product together under a single long key. It also carries an
 * ERP code, an export flag and a wsVersao value. Every member only stores or returns its field,
 * and nothing checks that any reference is set or that a combination is unique.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The class is marked deprecated, yet Envers still keeps a revision history for each change to its
 * mapped properties.
 */
@Deprecated
@Audited
public class LancamentoVinculo implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idLancamentoVinculo;
    private Usuario usuario;
    /**
     * A second Local reference kept apart from local, so the same Local type can fill two separate
     * roles in one record.
     */
    private Local localFilial;
    private Parceiro parceiro;
    private Local local;
    private TipoPedido tipoPedido;
    private GrupoParceiro grupoParceiro;
    private Produto produto;
    private String codigoERP;
    /**
     * Starts at 0 on a new instance, and the setter accepts any byte without limiting it to 0 or
     * 1.
     */
    private byte idnExportadoErp = 0;
    private long wsVersao;

    /**
     * Reads the id field directly, so getPK and getIdLancamentoVinculo always return the same
     * value, and setPK overwrites it.
     */
    public long getPK() {
        return idLancamentoVinculo;
    }

    public void setPK(long pkValue) {
        idLancamentoVinculo = pkValue;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public long getIdLancamentoVinculo() {
        return idLancamentoVinculo;
    }

    public void setIdLancamentoVinculo(long idLancamentoVinculo) {
        this.idLancamentoVinculo = idLancamentoVinculo;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public TipoPedido getTipoPedido() {
        return tipoPedido;
    }

    public void setTipoPedido(TipoPedido tipoPedido) {
        this.tipoPedido = tipoPedido;
    }

    public GrupoParceiro getGrupoParceiro() {
        return grupoParceiro;
    }

    public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }

}
