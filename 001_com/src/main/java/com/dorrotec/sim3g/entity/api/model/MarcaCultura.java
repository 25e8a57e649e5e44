/*
 * Links one Marca to one Cultura as an audited join record with its own long id; getPK and setPK
 * delegate to the id accessors. Each instance holds a single pair, and nothing in the class stops
 * two instances from holding the same pair.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import org.hibernate.envers.Audited;

@Audited
public class MarcaCultura implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
	private long idMarcaCultura;
    private String codigoERP;
    private long wsVersao;
    /**
     * Cultura is the only model type here imported from the agricola subpackage; Marca comes from
     * this same package.
     */
    private Cultura cultura;
    private Marca marca;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdMarcaCultura();
    }

    @Override
    public void setPK(long pk) {
        setIdMarcaCultura(pk);
    }

    
    public long getIdMarcaCultura() {
        return idMarcaCultura;
    }


    public void setIdMarcaCultura(long idMarcaCultura) {
        this.idMarcaCultura = idMarcaCultura;
    }

    
    public Marca getMarca() {
        return marca;
    }

    
    public void setMarca(Marca marca) {
        this.marca = marca;
    }

   
    public Cultura getCultura() {
        return cultura;
    }


    public void setCultura(Cultura cultura) {
        this.cultura = cultura;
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
