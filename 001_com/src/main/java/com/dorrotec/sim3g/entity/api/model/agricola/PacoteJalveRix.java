/*
 * Audited entity that links a PacoteProduto to a Local held as localFilial, with an ERP code and a
 * wsVersao number. setPK writes through setIdPacoteJalveRix, which matches the read path of getPK,
 * so the key lives in one field. The class declares no constructor, so the implicit no-argument
 * constructor leaves every reference null and both longs at 0.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;

import org.hibernate.envers.Audited;

@Audited
public class PacoteJalveRix implements IPrimaryKey {

	private static final long serialVersionUID = 1L;


	// Fields    

     private long idPacoteJalveRix;
     private PacoteProduto pacoteProduto;
     private String codigoERP;
     /**
      * Typed as the general Local entity; nothing here restricts which Local may be assigned.
      */
     private Local localFilial;
     private long wsVersao;
   
    // Property accessors
    
    public long getIdPacoteJalveRix() {
        return this.idPacoteJalveRix;
    }
    
    public void setIdPacoteJalveRix(long idPacoteJalveRix) {
        this.idPacoteJalveRix = idPacoteJalveRix;
    }

    public PacoteProduto getPacoteProduto() {
        return this.pacoteProduto;
    }
    
    public void setPacoteProduto(PacoteProduto pacoteProduto) {
        this.pacoteProduto = pacoteProduto;
    }

	@Override
    public long getPK() {
		// This delegates to the id accessor, so getPK and getIdPacoteJalveRix always return
		// the same value.
		return getIdPacoteJalveRix();
	}

	@Override
    public void setPK(long pkValue) {
		setIdPacoteJalveRix(pkValue);
	}
    
    public Local getLocalFilial() {
		return localFilial;
	}
    
    
    public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
    
    public String getCodigoERP() {
        return this.codigoERP;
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
