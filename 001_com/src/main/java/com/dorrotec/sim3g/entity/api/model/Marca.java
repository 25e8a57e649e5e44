/*
 * Holds an audited record made of a description, a note and two byte flags, idnInterna and
 * idnAtivo, under a long id. getPK/setPK go through getIdMarca/setIdMarca, and getDescricao serves
 * the IDescricao contract. MarcaCultura points at instances of this class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Marca implements IPrimaryKey, IIdnAtivo, IDescricao {

    private static final long serialVersionUID = 1L;
	private long idMarca;
    private String codigoERP;
    private long wsVersao;
    private String observacao;
    /**
     * Neither byte flag has an initializer, so both start at 0; Mascara, by contrast, starts its
     * idnAtivo at 1.
     */
    private byte idnInterna;
    private byte idnAtivo;
    private String descricao;

    public String getObservacao() {
		return observacao;
	}
    
    /**
     * This getter sits apart from its setter, setIdnAtivo, which comes at the end of the class;
     * both act on the same field.
     */
    public byte getIdnAtivo() {
    	return idnAtivo;
    }
    
    @Override
    public long getPK() {
        return getIdMarca();
    }

    @Override
    public void setPK(long pk) {
        setIdMarca(pk);
    }

    public long getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(long idMarca) {
        this.idMarca = idMarca;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnInterna() {
        return idnInterna;
    }

    public void setIdnInterna(byte idnInterna) {
    	this.idnInterna = idnInterna;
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

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public void setIdnAtivo(byte idnAtivo) {
    	this.idnAtivo = idnAtivo;
    }
}
