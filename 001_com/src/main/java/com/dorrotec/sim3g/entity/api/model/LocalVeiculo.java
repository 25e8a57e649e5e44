/*
 * Holds one audited record that ties a Veiculo, a Parceiro and several place references together
 * under a long id, and Hibernate Envers records a revision of its fields when it changes. The
 * class only stores values. getPK and setPK read and write the same idLocalVeiculo field as the
 * named id accessors, so either pair may be used.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LocalVeiculo implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
	private long idLocalVeiculo;
    private String codigoERP;
    private long wsVersao;
    /**
     * Two separate Local references are kept, one in local and one in filial, beside a LocalFilial
     * object; nothing in this class keeps the three consistent with each other.
     */
    private Local local;
    private Local filial;
    private LocalFilial localFilial;
    private Veiculo veiculos;
    private Parceiro parceiro;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        // Reads the field directly rather than through getIdLocalVeiculo; the result is the same.
        return idLocalVeiculo;
    }

    @Override
    public void setPK(long idLocalVeiculo) {
        this.idLocalVeiculo = idLocalVeiculo;
    }

    // GETTERS E SETTERS

    public long getIdLocalVeiculo() {
        return idLocalVeiculo;
    }

    public void setIdLocalVeiculo(long idLocalVeiculo) {
        this.idLocalVeiculo = idLocalVeiculo;
    }

    
    public Veiculo getVeiculos() {
		return veiculos;
	}
   
    public void setVeiculos(Veiculo veiculos) {
		this.veiculos = veiculos;
	}

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiros) {
        this.parceiro = parceiros;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public LocalFilial getLocalFilial() {
        return localFilial;
    }
    
    public void setLocalFilial(LocalFilial locaisFiliais) {
        this.localFilial = locaisFiliais;
    }

    public Local getFilial() {
        return filial;
    }
    
    public void setFilial(Local locaisFiliais) {
        this.filial = locaisFiliais;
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
