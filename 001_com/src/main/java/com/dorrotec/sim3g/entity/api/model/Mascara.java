/*
 * Holds an audited mask record with a description, an example string, a TipoMascara reference and
 * two byte flags, under a long id. It is the only class in this package listing that implements
 * IIdnPadrao, alongside IIdnAtivo and IDescricao. getPK/setPK delegate to
 * getIdMascara/setIdMascara.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Mascara implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

    private static final long serialVersionUID = 1L;
	private long idMascara;
    private String codigoERP;
    private long wsVersao;
    /**
     * New instances start with idnPadrao 0 and idnAtivo 1. These initializers run on construction,
     * so an object that is built and then filled field by field keeps idnAtivo at 1 unless
     * setIdnAtivo overwrites it.
     */
    private byte idnPadrao = 0;
    private byte idnAtivo = 1;
    private TipoMascara tipoMascara;
    /**
     * exemplo is a plain string, and this class never checks it against tipoMascara.
     */
    private String exemplo;
    private String descricao;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdMascara();
    }

    @Override
    public void setPK(long pk) {
        setIdMascara(pk);
    }
    
    public long getIdMascara() {
        return idMascara;
    }

 
    public void setIdMascara(long idMascara) {
        this.idMascara = idMascara;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

  
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getExemplo() {
        return exemplo;
    }


    public void setExemplo(String exemplo) {
        this.exemplo = exemplo;
    }

    public TipoMascara getTipoMascara() {
        return tipoMascara;
    }

 
    public void setTipoMascara(TipoMascara tipoMascara) {
        this.tipoMascara = tipoMascara;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

  
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
    	this.idnPadrao = idnPadrao;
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
