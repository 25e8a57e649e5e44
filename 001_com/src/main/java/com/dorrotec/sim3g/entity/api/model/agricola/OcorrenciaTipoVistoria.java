/*
 * Audited entity that pairs one OcorrenciaDegenerativa with one TipoVistoria and carries an ERP
 * code and a wsVersao number. getPK and setPK forward to the id accessors, so the interface key
 * and idOcorrenciaTipoVistoria are one value. Only a default constructor exists, so both links
 * start null until they are set.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class OcorrenciaTipoVistoria implements IPrimaryKey {

    private static final long serialVersionUID = 1L;


    // Fields    

    private long idOcorrenciaTipoVistoria;

    /**
     * Either side of the pairing may be null; nothing here checks that both are set.
     */
    private OcorrenciaDegenerativa ocorrenciaDegenerativa;

    private TipoVistoria tipoVistoria;

    private String codigoERP;

    /**
     * Starts at 0, the long default, on new instances.
     */
    private long wsVersao;

    // Constructors

	@Override
    public long getPK() {
		return getIdOcorrenciaTipoVistoria();
	}

	@Override
    public void setPK(long pkValue) {
		setIdOcorrenciaTipoVistoria(pkValue);
	}

	/** default constructor */
    public OcorrenciaTipoVistoria() {}



    // Property accessors

    public long getIdOcorrenciaTipoVistoria()
    {
        return this.idOcorrenciaTipoVistoria;
    }

    public void setIdOcorrenciaTipoVistoria(long idOcorrenciaTipoVistoria)
    {
        this.idOcorrenciaTipoVistoria = idOcorrenciaTipoVistoria;
    }

    public OcorrenciaDegenerativa getOcorrenciaDegenerativa()
    {
        return this.ocorrenciaDegenerativa;
    }

    public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrenciaDegenerativa)
    {
        this.ocorrenciaDegenerativa = ocorrenciaDegenerativa;
    }

    public TipoVistoria getTipoVistoria()
    {
        return this.tipoVistoria;
    }

    public void setTipoVistoria(TipoVistoria tipoVistoria)
    {
        this.tipoVistoria = tipoVistoria;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao()
    {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }

}
