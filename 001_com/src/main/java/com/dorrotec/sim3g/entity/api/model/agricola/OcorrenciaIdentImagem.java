/*
 * Holds one image attached to an OcorrenciaIdentificada, audited by Hibernate Envers, with GPS
 * coordinates, a display order, an ERP code, the raw image bytes and a link to an Imagem entity.
 * getPK and setPK forward to the id accessors, so both views of the key are the same field. getKey
 * returns the parent OcorrenciaIdentificada, whose own getKey returns its ProjetoAgricolaArea,
 * which gives a chain from image to occurrence to area. getClone builds a fresh copy through
 * setters with the id set to zero.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Imagem;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class OcorrenciaIdentImagem
    implements IPrimaryKey, IDescricao, IOrdem, IProjetoAgricolaCache, Cloneable
{

    private static final long serialVersionUID = 1L;


    // Fields    

    private long idOcorrenciaIdentImagem;

    private String descricao;

    private OcorrenciaIdentificada ocorrenciaIdentificada;

    private BigDecimal latitude;

    private BigDecimal longitude;

    private BigDecimal altitude;

    private long ordem;

    private String codigoERP;

    /**
     * Raw image bytes, stored and returned as the same array reference, so a caller that changes
     * the array also changes this entity and any clone made from it.
     */
    private byte[] imagem;

    /**
     * Despite its name this holds an Imagem object, not a numeric id.
     */
    private Imagem idImagem;

    private long wsVersao;

    // Constructors


    @Override
    public long getPK()
    {
        return getIdOcorrenciaIdentImagem();
    }

    @Override
    public void setPK(long pkValue)
    {
        setIdOcorrenciaIdentImagem(pkValue);
    }

    /** default constructor */
    public OcorrenciaIdentImagem()
    {}



    // Property accessors

    public long getIdOcorrenciaIdentImagem()
    {
        return this.idOcorrenciaIdentImagem;
    }

    public void setIdOcorrenciaIdentImagem(long idOcorrenciaIdentImagem)
    {
        this.idOcorrenciaIdentImagem = idOcorrenciaIdentImagem;
    }

    @Override
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public OcorrenciaIdentificada getOcorrenciaIdentificada()
    {
        return this.ocorrenciaIdentificada;
    }

    public void setOcorrenciaIdentificada(OcorrenciaIdentificada ocorrencia)
    {
        this.ocorrenciaIdentificada = ocorrencia;
    }

    public BigDecimal getLatitude()
    {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude)
    {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude()
    {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude)
    {
        this.longitude = longitude;
    }

    public BigDecimal getAltitude()
    {
        return altitude;
    }

    public void setAltitude(BigDecimal altitude)
    {
        this.altitude = altitude;
    }

    public long getOrdem()
    {
        return this.ordem;
    }

    public void setOrdem(long ordem)
    {
        this.ordem = ordem;
    }

    public String getCodigoERP()
    {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP)
    {
        this.codigoERP = codigoERP;
    }

    public byte[] getImagem()
    {
        return imagem;
    }

    public void setImagem(byte[] imagem)
    {
        this.imagem = imagem;
    }

    public Imagem getIdImagem()
    {
        return idImagem;
    }

    public void setIdImagem(Imagem idImagem)
    {
        this.idImagem = idImagem;
    }

    public long getWsVersao()
    {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao)
    {
        this.wsVersao = wsVersao;
    }

    @Override
    public IPrimaryKey getKey()
    {
        // Returns null when no parent occurrence has been set.
        return getOcorrenciaIdentificada();
    }

    /**
     * Builds a new instance through setters instead of Object.clone. Every reference field,
     * including the byte array, the BigDecimals and the parent occurrence, is shared with the
     * source and not duplicated.
     */
    public OcorrenciaIdentImagem getClone() {
        OcorrenciaIdentImagem clone = new OcorrenciaIdentImagem();
        clone.setAltitude(getAltitude());
        clone.setCodigoERP(getCodigoERP());
        clone.setDescricao(getDescricao());
        // Set to zero instead of the source id, so the copy does not carry the source's primary
        // key.
        clone.setIdOcorrenciaIdentImagem(0);
        clone.setImagem(getImagem());
        clone.setIdImagem(getIdImagem());
        clone.setLatitude(getLatitude());
        clone.setLongitude(getLongitude());
        clone.setOcorrenciaIdentificada(getOcorrenciaIdentificada());
        clone.setOrdem(getOrdem());
        clone.setWsVersao(getWsVersao());

        return clone;
    }

}
