/*
 * Audited bean for one delivery-time row. It holds codes for the prazo type and entrega type, a
 * decimal prazo, a filial Local, origin and destination Cidade and UnidadeFederativa, a
 * GrupoProduto, a Segmento, an ERP code and wsVersao. Four of the references carry ORMLite
 * @DatabaseField annotations naming an id column and the IPrimaryKeyLongType persister, while
 * Hibernate Envers audits the class. There is no logic. getPK and setPK forward to the
 * idPrazoEntrega accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Os prazos de entrega são informados pelo ERP de acordo com os locais e cidades de acordo com o produto entregue.
 * Sendo assim o prazo tem associação de tempo para localidades e produtos, e variando entre entrega local ou transportadora.
 */
@Audited
public class PrazoEntrega implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

	/**
	 * Primary key, shared with getPK and setPK; 0 until assigned.
	 */
	private long idPrazoEntrega;

    private String sglTipoPrazo;

    private String sglTipoEntrega;

    /**
     * Kept as BigDecimal so fractional values stay exact; no unit, sign or range check is made
     * here.
     */
    private BigDecimal prazo;

	/**
	 * localFilial, cidadeOrigem and cidadeDestino carry no ORMLite annotation in this class,
	 * unlike the four references below.
	 */
	private Local localFilial;

	private Cidade cidadeOrigem;

    private Cidade cidadeDestino;

    /**
     * ORMLite stores this reference in column idUnidadeFedOrigem and converts it through the
     * IPrimaryKeyLongType persister class instead of its default handling; the column name here
     * must match the table.
     */
    @DatabaseField( columnName = "idUnidadeFedOrigem", persisterClass = IPrimaryKeyLongType.class )
    private UnidadeFederativa unidadeFedOrigem;

    /**
     * Same mapping as the origin field, in column idUnidadeFedDestino.
     */
    @DatabaseField( columnName = "idUnidadeFedDestino", persisterClass = IPrimaryKeyLongType.class )
    private UnidadeFederativa unidadeFedDestino;

	/**
	 * GrupoProduto and Segmento use the same persister, in columns idGrupoProduto and idSegmento;
	 * their accessors sit at the end of the class.
	 */
	@DatabaseField( columnName = "idGrupoProduto", persisterClass = IPrimaryKeyLongType.class )
	private GrupoProduto grupoProduto;
	
	@DatabaseField( columnName = "idSegmento", persisterClass = IPrimaryKeyLongType.class )
	private Segmento segmento;

    private String codigoERP;

    private long wsVersao;


    public long getIdPrazoEntrega() {
        return idPrazoEntrega;
    }

    public void setIdPrazoEntrega( long idPrazoEntrega ) {
        this.idPrazoEntrega = idPrazoEntrega;
    }

    public String getSglTipoPrazo() {
        return sglTipoPrazo;
    }

    public void setSglTipoPrazo( String sglTipoPrazo ) {
        this.sglTipoPrazo = sglTipoPrazo;
    }

    public String getSglTipoEntrega() {
        return sglTipoEntrega;
    }

    public void setSglTipoEntrega( String sglTipoEntrega ) {
        this.sglTipoEntrega = sglTipoEntrega;
    }

    public BigDecimal getPrazo() {
        return prazo;
    }

    public void setPrazo( BigDecimal prazo ) {
        this.prazo = prazo;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial( Local localFilial ) {
        this.localFilial = localFilial;
    }

    public Cidade getCidadeOrigem() {
        return cidadeOrigem;
    }

    public void setCidadeOrigem( Cidade cidadeOrigem ) {
        this.cidadeOrigem = cidadeOrigem;
    }

    public Cidade getCidadeDestino() {
        return cidadeDestino;
    }

    public void setCidadeDestino( Cidade cidadeDestino ) {
        this.cidadeDestino = cidadeDestino;
    }

    public UnidadeFederativa getUnidadeFedOrigem() {
        return unidadeFedOrigem;
    }

    public void setUnidadeFedOrigem( UnidadeFederativa unidadeFedOrigem ) {
        this.unidadeFedOrigem = unidadeFedOrigem;
    }

    public UnidadeFederativa getUnidadeFedDestino() {
        return unidadeFedDestino;
    }

    public void setUnidadeFedDestino( UnidadeFederativa unidadeFedDestino ) {
        this.unidadeFedDestino = unidadeFedDestino;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP( String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    @Override
    public long getPK() {
        return getIdPrazoEntrega();
    }

    @Override
    public void setPK( long pkValue ) {
        setIdPrazoEntrega( pkValue );
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao( long wsVersao ) {
        this.wsVersao = wsVersao;
    }

	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento( Segmento segmento ) {
		this.segmento = segmento;
	}

	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto( GrupoProduto grupoProduto ) {
		this.grupoProduto = grupoProduto;
	}
    
}
