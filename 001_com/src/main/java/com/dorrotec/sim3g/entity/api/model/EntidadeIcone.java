/*
 * Ties an Icone and a string valor to any of a Produto, Parceiro and Local, with a codigoERP and
 * wsVersao, as an Envers-audited bean. getPK and setPK read and write idEntidadeIcone directly
 * rather than through its accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class EntidadeIcone implements IPrimaryKey {
    private static final long serialVersionUID = 1L;
    private long idEntidadeIcone;
    /**
     * The three owner references are independent fields; the class does not require exactly one of
     * them, so any mix, including all null, can be stored, and callers decide which one applies.
     */
    private Produto produto;
    private Parceiro parceiro;
    private Local local;
    private Icone icone;
    /**
     * valor is free text stored next to the icone; no format is enforced here.
     */
    private String valor;
    private String codigoERP;
    private long wsVersao;

    public long getIdEntidadeIcone() {
        return idEntidadeIcone;
    }
    public void setIdEntidadeIcone(long idEntidadeIcone) {
        this.idEntidadeIcone = idEntidadeIcone;
    }
    
    public Produto getProduto() {
        return produto;
    }
    public void setProduto(Produto produto) {
        this.produto = produto;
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
    
    public long getPK() {
        return this.idEntidadeIcone;
    }
    public void setPK(long pkValue) {
        this.idEntidadeIcone = pkValue;
    }
    public String getValor() {
        return valor;
    }
    public void setValor(String valor) {
        this.valor = valor;
    }
	public Icone getIcone() {
		return icone;
	}
	public void setIcone(Icone icone) {
		this.icone = icone;
	}
}
