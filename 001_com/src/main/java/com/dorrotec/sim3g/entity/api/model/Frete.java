/*
 * Holds one freight rate rule. It combines a value with its minimum and maximum, weight bounds, a
 * validity period, delivery days and a factor code, scoped by origin and destination city or
 * state, place, branch, region, typology, segment, partner and carrier. Five of the references
 * carry ORMLite @DatabaseField mappings that name an id column and use IPrimaryKeyLongType as
 * persister. The whole class is also audited by Envers, with operacaoFreteList left out. Its
 * description is not stored but is derived from the freight type or, failing that, the place.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.j256.ormlite.field.DatabaseField;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IPrimaryKeyLongType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Frete implements IPrimaryKey, IIdnAtivo, IDescricao {

    /**
     * SerialVersion
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key. getPK and setPK reach it through getIdFrete and setIdFrete.
     */
    private long idFrete;

    /**
     * ORMLite stores this reference in column idLocal through IPrimaryKeyLongType. The same
     * pattern is used for tipologia, regiao, parceiro and unidadeMedida, but not for the other
     * references such as localFilial, cidadeOrigem or transportador.
     */
    @DatabaseField(columnName = "idLocal", persisterClass = IPrimaryKeyLongType.class)
    private Local local;

    /**
     * A Parceiro reference kept separate from parceiro. The two may point to different partners or
     * to the same one.
     */
    private Parceiro transportador;

    /**
     * A Local reference distinct from local, and one that getDescricao never reads.
     */
    private Local localFilial;
    
    /**
     * First choice for getDescricao: when this is set, its description is what the freight
     * reports.
     */
    private TipoFrete tipoFrete;

    private Segmento segmento;

    @DatabaseField(columnName = "idTipologia", persisterClass = IPrimaryKeyLongType.class)
    private Tipologia tipologia;

    @DatabaseField(columnName = "idRegiao", persisterClass = IPrimaryKeyLongType.class)
    private Regiao regiao;

    /**
     * Origin and destination states sit beside origin and destination cities. Nothing here checks
     * that a city lies in the state paired with it.
     */
    private UnidadeFederativa ufOrigem;

    private UnidadeFederativa ufDestino;

    @DatabaseField(columnName = "idParceiro", persisterClass = IPrimaryKeyLongType.class)
    private Parceiro parceiro;

    private Cidade cidadeOrigem;

    private Cidade cidadeDestino;

    /**
     * Monetary amounts held as BigDecimal and stored as given. Nothing enforces valorMinimo ≤
     * valor ≤ valorMaximo, and any of them may be null.
     */
    private BigDecimal valor;

    private BigDecimal valorMinimo;

    private BigDecimal valorMaximo;

    /**
     * Weight bounds, stored with the same lack of ordering checks as the value bounds.
     */
    private BigDecimal pesoMinimo;

    private BigDecimal pesoMaximo;

    /**
     * A free String code. This class defines no constants for it and does not check it.
     */
    private String sglFatorFrete;

    /**
     * Validity start and end are mutable Date references stored without copying. An fimVigencia
     * earlier than inicioVigencia is accepted here.
     */
    private Date inicioVigencia;

    private Date fimVigencia;

    @DatabaseField(columnName = "idUnidadeMedida", persisterClass = IPrimaryKeyLongType.class)
    private UnidadeMedida unidadeMedida;

    /**
     * Starts at 1 for each new instance.
     */
    private byte idnAtivo = 1;

    private String codigoERP;

    private Usuario usuario;

    /**
     * Kept as BigDecimal, so a fractional count such as 2.5 days can be held.
     */
    private BigDecimal diasEntrega;

    private List operacaoFreteList;

    private long wsVersao;

    public long getIdFrete() {
        return idFrete;
    }

    /**
     * @return the usuario
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * @param usuario
     *            the usuario to set
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public TipoFrete getTipoFrete() {
        return tipoFrete;
    }

    public void setTipoFrete(TipoFrete tipoFrete) {
        this.tipoFrete = tipoFrete;
    }

    public Segmento getSegmento() {
        return segmento;
    }

    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
    }

    public void setIdFrete(long idFrete) {
        this.idFrete = idFrete;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public Cidade getCidadeOrigem() {
        return cidadeOrigem;
    }

    public void setCidadeOrigem(Cidade cidadeOrigem) {
        this.cidadeOrigem = cidadeOrigem;
    }

    public Cidade getCidadeDestino() {
        return cidadeDestino;
    }

    public void setCidadeDestino(Cidade cidadeDestino) {
        this.cidadeDestino = cidadeDestino;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP
     *            the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public String getSglFatorFrete() {
        return sglFatorFrete;
    }

    public void setSglFatorFrete(String sglFatorFrete) {
        this.sglFatorFrete = sglFatorFrete;
    }

    public BigDecimal getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(BigDecimal valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public BigDecimal getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(BigDecimal valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public BigDecimal getPesoMinimo() {
        return pesoMinimo;
    }

    public void setPesoMinimo(BigDecimal pesoMinimo) {
        this.pesoMinimo = pesoMinimo;
    }

    public BigDecimal getPesoMaximo() {
        return pesoMaximo;
    }

    public void setPesoMaximo(BigDecimal pesoMaximo) {
        this.pesoMaximo = pesoMaximo;
    }

    @NotAudited
    public List getOperacaoFreteList() {
        return operacaoFreteList;
    }

    public void setOperacaoFreteList(List operacaoFreteList) {
        this.operacaoFreteList = operacaoFreteList;
    }

    public Parceiro getTransportador() {
        return transportador;
    }

    public void setTransportador(Parceiro transportador) {
        this.transportador = transportador;
    }

    public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * Delegates to getIdFrete, so the key and the id are always the same field.
	 */
	@Override
    public long getPK() {
        return this.getIdFrete();
    }

    public void setPK(long pkValue) {
        this.setIdFrete(pkValue);
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public UnidadeFederativa getUfOrigem() {
        return ufOrigem;
    }

    public void setUfOrigem(UnidadeFederativa ufOrigem) {
        this.ufOrigem = ufOrigem;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Regiao getRegiao() {
        return regiao;
    }

    public void setRegiao(Regiao regiao) {
        this.regiao = regiao;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public Tipologia getTipologia() {
        return tipologia;
    }

    public void setTipologia(Tipologia tipologia) {
        this.tipologia = tipologia;
    }

    public Date getInicioVigencia() {
        return inicioVigencia;
    }

    public void setInicioVigencia(Date inicioVigencia) {
        this.inicioVigencia = inicioVigencia;
    }

    public Date getFimVigencia() {
        return fimVigencia;
    }

    public void setFimVigencia(Date fimVigencia) {
        this.fimVigencia = fimVigencia;
    }

    public UnidadeFederativa getUfDestino() {
        return ufDestino;
    }

    public void setUfDestino(UnidadeFederativa ufDestino) {
        this.ufDestino = ufDestino;
    }

    public BigDecimal getDiasEntrega() {
        return diasEntrega;
    }

    public void setDiasEntrega(BigDecimal diasEntrega) {
        this.diasEntrega = diasEntrega;
    }

    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

	/**
	 * Derived rather than stored: it returns tipoFrete's description when tipoFrete is set,
	 * otherwise local's description when local is set, otherwise an empty string. For example,
	 * with tipoFrete null and a local whose description is X, the result is X, and with both null
	 * it is "". A referenced object can still return null itself.
	 */
	@Override
	public String getDescricao() {

		return (this.tipoFrete != null ? tipoFrete.getDescricao() :
				(this.local != null ? local.getDescricao() : ""));

	}



}
