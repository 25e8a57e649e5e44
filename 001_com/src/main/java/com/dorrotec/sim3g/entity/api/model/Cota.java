/*
 * Holds one quota definition: a number and description, a registration date with a separate time
 * string, a validity period, one active flag, one finalized flag and six independent validation
 * flags. It also holds origin and type codes, a unit of measure, an optional link to another Cota,
 * and three relationship lists. Accessors only read or write fields, so this class never checks
 * how the flags and dates relate. Envers audits the scalar fields, and the three lists are marked
 * @NotAudited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Cota implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private List controleCotaList; // Define o FETCH (getter de um relacionamento).
	/**
	 * Points to another row of this same class; nothing here stops it from being null or from
	 * pointing back to this Cota.
	 */
	private Cota cotaOrigem;
	/**
	 * Date and time of registration are kept apart, with the time as a String whose format is not
	 * fixed by this class.
	 */
	private Date dataCadastro;
	/**
	 * The validity bounds are stored as given; no code here checks that the start comes before the
	 * end.
	 */
	private Date dataFimVigencia;
	private Date dataInicioVigencia;
	private String descricao;
	private String horaCadastro;
	private long idCota;
	private byte idnAtivo;
	private byte idnFinalizado;
	/**
	 * Six separate byte flags, one for each dimension in its name; no code here reads them
	 * together or sets one from another.
	 */
	private byte idnValidaGrupoProduto;
	private byte idnValidaLocalFilial;
	private byte idnValidaProduto;
	private byte idnValidaSegmento;
	private byte idnValidaTabelaPreco;
	private byte idnValidaUnidadeMedida;
	private String numeroCota;
	private String observacaoCota;
	private List pedidoAprovacaoList; // Define o FETCH (getter de um relacionamento).
	private String sglOrigem;
	private String sglTipoCota;
	private List tabelaPrecoList; // Define o FETCH (getter de um relacionamento).
	private UnidadeMedida unidadeMedida;
	private long wsVersao;


    /**
     * Delegates to getIdCota, so the generic key and idCota always match.
     */
    public long getPK() {
        return getIdCota();
    }

    public void setPK(long pkValue) {
        setIdCota(pkValue);
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    public String getNumeroCota() {
        return numeroCota;
    }

    public void setNumeroCota(String numeroCota) {
        this.numeroCota = numeroCota;
    }

    /**
     * Returns the stored Date object, not a copy, so mutating it changes this entity's
     * registration date. The other Date getters do the same.
     */
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getHoraCadastro() {
        return horaCadastro;
    }

    public void setHoraCadastro(String horaCadastro) {
        this.horaCadastro = horaCadastro;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public long getIdCota() {
        return idCota;
    }

    public void setIdCota(long idCota) {
        this.idCota = idCota;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnFinalizado() {
        return idnFinalizado;
    }

    public void setIdnFinalizado(byte idnFinalizado) {
        this.idnFinalizado = idnFinalizado;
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

    public String getSglTipoCota() {
        return sglTipoCota;
    }

    public void setSglTipoCota(String sglTipoCota) {
        this.sglTipoCota = sglTipoCota;
    }

    public Cota getCotaOrigem() {
        return cotaOrigem;
    }

    public void setCotaOrigem(Cota cotaOrigem) {
        this.cotaOrigem = cotaOrigem;
    }

    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    /**
     * The getter declares List<ControleCota> over a raw field, and the setter takes a raw List.
     * Callers must store only ControleCota elements, or reading an element as ControleCota throws
     * ClassCastException.
     */
    @NotAudited
    public List<ControleCota> getControleCotaList() {
        return controleCotaList;
    }

    public void setControleCotaList(List controleCotaList) {
        this.controleCotaList = controleCotaList;
    }

    public byte getIdnValidaProduto() {
        return idnValidaProduto;
    }

    public void setIdnValidaProduto(byte idnValidaProduto) {
        this.idnValidaProduto = idnValidaProduto;
    }

    public byte getIdnValidaUnidadeMedida() {
        return idnValidaUnidadeMedida;
    }

    public void setIdnValidaUnidadeMedida(byte idnValidaUnidadeMedida) {
        this.idnValidaUnidadeMedida = idnValidaUnidadeMedida;
    }

    public byte getIdnValidaLocalFilial() {
        return idnValidaLocalFilial;
    }

    public void setIdnValidaLocalFilial(byte idnValidaLocalFilial) {
        this.idnValidaLocalFilial = idnValidaLocalFilial;
    }

    public byte getIdnValidaSegmento() {
        return idnValidaSegmento;
    }

    public void setIdnValidaSegmento(byte idnValidaSegmento) {
        this.idnValidaSegmento = idnValidaSegmento;
    }

    public byte getIdnValidaTabelaPreco() {
        return idnValidaTabelaPreco;
    }

    public void setIdnValidaTabelaPreco(byte idnValidaTabelaPreco) {
        this.idnValidaTabelaPreco = idnValidaTabelaPreco;
    }

    public byte getIdnValidaGrupoProduto() {
        return idnValidaGrupoProduto;
    }

    public void setIdnValidaGrupoProduto(byte idnValidaGrupoProduto) {
        this.idnValidaGrupoProduto = idnValidaGrupoProduto;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public String getObservacaoCota() {
        return observacaoCota;
    }

    public void setObservacaoCota(String observacaoCota) {
        this.observacaoCota = observacaoCota;
    }

    @NotAudited
    public List getTabelaPrecoList() {
        return tabelaPrecoList;
    }

    public void setTabelaPrecoList(List tabelaPrecoList) {
        this.tabelaPrecoList = tabelaPrecoList;
    }

    /**
     * Typed return over a raw field, as with getControleCotaList. Store only PedidoAprovacao
     * elements, and expect no audit history for this list.
     */
    @NotAudited
    public List<PedidoAprovacao> getPedidoAprovacaoList() {
        return pedidoAprovacaoList;
    }

    public void setPedidoAprovacaoList(List pedidoAprovacaoList) {
        this.pedidoAprovacaoList = pedidoAprovacaoList;
    }

}
