/*
 * Links a Parceiro to an AcordoNivelServico as one Envers-audited record with its own long id, a
 * codigoERP and a long wsVersao.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import org.hibernate.envers.Audited;

/**
 * equals and hashCode are not overridden, so two instances with the same id are still different
 * objects in sets and maps.
 */
@Audited
public class ParceiroAcorNiServico implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    
    private AcordoNivelServico acordoNivelServico;
    private String codigoERP;
    private long idParceiroAcorNiServico;
    private Parceiro parceiro;
    private long wsVersao;

    public ParceiroAcorNiServico() {   
        // Calls Object's constructor explicitly; fields start at 0 or null, so both links are
        // absent until their setters run.
        super();
    }
    

    @Override
    public long getPK() {
        // Goes through getIdParceiroAcorNiServico rather than the field, and setPK through the id
        // setter, so a subclass that overrides those accessors also changes what getPK and setPK
        // see.
        return this.getIdParceiroAcorNiServico();
    }
    
    @Override
    public void setPK(long pkValue) {
        this.setIdParceiroAcorNiServico(pkValue);
    }

    /**
     * @return the idParceiroAcorNiServico
     */
    public long getIdParceiroAcorNiServico() {
        return idParceiroAcorNiServico;
    }

    /**
     * @param idParceiroAcorNiServico the idParceiroAcorNiServico to set
     */
    public void setIdParceiroAcorNiServico(long idParceiroAcorNiServico) {
        this.idParceiroAcorNiServico = idParceiroAcorNiServico;
    }

    /**
     * @return the acordoNivelServico
     */
    public AcordoNivelServico getAcordoNivelServico() {
        return acordoNivelServico;
    }

    /**
     * @param acordoNivelServico the acordoNivelServico to set
     */
    public void setAcordoNivelServico(AcordoNivelServico acordoNivelServico) {
        this.acordoNivelServico = acordoNivelServico;
    }

    /**
     * @return the parceiro
     */
    public Parceiro getParceiro() {
        return parceiro;
    }

    /**
     * @param parceiro the parceiro to set
     */
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }


    /**
     * @return the codigoERP
     */   
    public String getCodigoERP() {
        return this.codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */  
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
