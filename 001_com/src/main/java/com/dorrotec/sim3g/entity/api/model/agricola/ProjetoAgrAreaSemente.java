/*
 * Holds one seed-area record as a plain data object whose changes Hibernate Envers records as
 * revisions. A single long id serves both as the generic primary key (getPK/setPK) and as the
 * named id property. For the cache contract, the record reports its parent ProjetoAgricolaArea as
 * its key rather than itself. getClone builds a shallow copy with the id reset to zero.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProjetoAgricolaCache;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers writes a revision row for each insert, update or delete of this entity, covering its
 * persistent properties.
 */
@Audited
public class ProjetoAgrAreaSemente implements IPrimaryKey, IProjetoAgricolaCache, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only identity field: getPK, setPK and the named getter and setter all read or write it
	 * directly. A fresh instance or a clone holds 0 here.
	 */
	private long idProjetoAgrAreaSemente;

	/**
	 * A flag kept as a byte. The class never checks its value, so any byte is stored, and new
	 * instances start at 0.
	 */
	private byte idnExportadoERP;

	private ProjetoAgricolaArea projetoAgricolaArea;

	private Local localFilial;

	private Vistoria vistoria;

	private Usuario usuario;

	private TipoClasseSemente tipoClasseSemente;

	private TipoSituacaoSemente tipoSituacaoSemente;

	private Date data;

	private String numeroAreaSemente;

	private BigDecimal tamanhoAreaSituacao;

	private String observacao;

	private String descricaoNaoConformidade;

	private String descricaoMedidaCorretiva;

	private String codigoERP;

	/**
	 * A plain long that the class never increments. getClone copies it unchanged, so a copy starts
	 * at the same value as its source.
	 */
	private long wsVersao;

	/**
	 * Reads the same field as getIdProjetoAgrAreaSemente, so a call to setPK is seen by both
	 * getters.
	 */
	public long getPK() {
		return idProjetoAgrAreaSemente;
	}

	public void setPK(long pkValue) {
		this.idProjetoAgrAreaSemente = pkValue;
	}

	public long getIdProjetoAgrAreaSemente() {
		return idProjetoAgrAreaSemente;
	}

	public void setIdProjetoAgrAreaSemente(long idProjetoAgrAreaSemente) {
		this.idProjetoAgrAreaSemente = idProjetoAgrAreaSemente;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(
			ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Vistoria getVistoria() {
		return vistoria;
	}

	public void setVistoria(Vistoria vistoria) {
		this.vistoria = vistoria;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public TipoClasseSemente getTipoClasseSemente() {
		return tipoClasseSemente;
	}

	public void setTipoClasseSemente(TipoClasseSemente tipoClasseSemente) {
		this.tipoClasseSemente = tipoClasseSemente;
	}

	public TipoSituacaoSemente getTipoSituacaoSemente() {
		return tipoSituacaoSemente;
	}

	public void setTipoSituacaoSemente(
			TipoSituacaoSemente tipoSituacaoSemente) {
		this.tipoSituacaoSemente = tipoSituacaoSemente;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getNumeroAreaSemente() {
		return numeroAreaSemente;
	}

	public void setNumeroAreaSemente(String numeroAreaSemente) {
		this.numeroAreaSemente = numeroAreaSemente;
	}

	public BigDecimal getTamanhoAreaSituacao() {
		return tamanhoAreaSituacao;
	}

	public void setTamanhoAreaSituacao(BigDecimal tamanhoAreaSituacao) {
		this.tamanhoAreaSituacao = tamanhoAreaSituacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getDescricaoNaoConformidade() {
		return descricaoNaoConformidade;
	}

	public void setDescricaoNaoConformidade(String descricaoNaoConformidade) {
		this.descricaoNaoConformidade = descricaoNaoConformidade;
	}
	
	public String getDescricaoMedidaCorretiva()
	{
		return this.descricaoMedidaCorretiva;
	}
	
	public void setDescricaoMedidaCorretiva(String descricaoMedidaCorretiva)
	{
		this.descricaoMedidaCorretiva = descricaoMedidaCorretiva;
				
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

	/**
	 * Returns the owning area, not this record, as the cache key. Every seed record of one area
	 * therefore yields the same key object, and the result is null while no area is set.
	 */
	public IPrimaryKey getKey() {
		return this.getProjetoAgricolaArea();
	}	
	
	/**
	 * Copies each field through its setter into a new instance. Object fields (Date, BigDecimal,
	 * Local and the rest) are assigned by reference, so the copy and the source share those
	 * objects, and changing the Date in place affects both.
	 */
	public ProjetoAgrAreaSemente getClone()
	{
		ProjetoAgrAreaSemente clone = new ProjetoAgrAreaSemente();
		
		clone.setCodigoERP(this.getCodigoERP());
		clone.setData(this.getData());
		clone.setDescricaoMedidaCorretiva(this.getDescricaoMedidaCorretiva());
		clone.setDescricaoNaoConformidade(this.getDescricaoNaoConformidade());
		clone.setIdnExportadoERP(this.getIdnExportadoERP());
		// The id is forced to zero instead of copied, so the clone does not carry the source's
		// primary key. For example, cloning a record with id 42 gives a copy whose getPK() returns
		// 0.
		clone.setIdProjetoAgrAreaSemente(0);
		clone.setLocalFilial(this.getLocalFilial());
		clone.setNumeroAreaSemente(this.getNumeroAreaSemente());
		clone.setObservacao(this.getObservacao());
		clone.setProjetoAgricolaArea(this.getProjetoAgricolaArea());
		clone.setTamanhoAreaSituacao(this.getTamanhoAreaSituacao());
		clone.setTipoClasseSemente(this.getTipoClasseSemente());
		clone.setTipoSituacaoSemente(this.getTipoSituacaoSemente());
		clone.setUsuario(this.getUsuario());
		clone.setVistoria(this.getVistoria());
		clone.setWsVersao(this.getWsVersao());
		
		return clone;
	}
}
