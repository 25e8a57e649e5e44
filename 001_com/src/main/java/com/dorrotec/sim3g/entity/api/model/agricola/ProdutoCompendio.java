/*
 * Audited entity describing a compendium product: code, description, mode-of-action text, two
 * registration numbers, a manufacturer Parceiro, a default UnidadeMedida, and three byte flags. It
 * takes part in several generic contracts (IPrimaryKey, IIdnAtivo, IDescricao, ICodigo, IProduto),
 * so shared code can read it like other products. getPK and setPK forward to the
 * idProdutoCompendio accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import org.hibernate.envers.Audited;

@Audited
public class ProdutoCompendio implements IPrimaryKey, IIdnAtivo, IDescricao, ICodigo, IProduto {

	private static final long serialVersionUID = 1L;

	/**
	 * The three idn flags are stored as byte; no setter checks the value, so any byte is accepted.
	 */
	private byte idnAtivo;
	private byte idnProdutoAgricola;
	private byte idnProdutoCorrosivo;
	private long idProdutoCompendio;
	private String descricao;
	private String codigo;
	private String codigoERP;
	private String descricaoModoDeAcao;
	private String numeroRegistroAmbiental;
	private String numeroRegistroMapa;
	/**
	 * Filled through setParceiroFabricante, whose parameter is named parceiroProdutor but writes
	 * this field.
	 */
	private Parceiro parceiroFabricante;
	private UnidadeMedida unidadeMedidaPadrao;
	private long wsVersao;

	/**
	 * Forwards to getIdProdutoCompendio, so generic key access and the named id read the same
	 * field.
	 */
	@Override
	public long getPK() {
		return this.getIdProdutoCompendio();
	}

	@Override
	public void setPK(long id) {
		this.setIdProdutoCompendio(id);
	}

	public long getIdProdutoCompendio() {
		return idProdutoCompendio;
	}

	public void setIdProdutoCompendio(long idProdutoCompendio) {
		this.idProdutoCompendio = idProdutoCompendio;
	}

	public Parceiro getParceiroFabricante() {
		return parceiroFabricante;
	}

	public void setParceiroFabricante(Parceiro parceiroProdutor) {
		this.parceiroFabricante = parceiroProdutor;
	}

	/**
	 * Marked as an override for IIdnAtivo; setIdnAtivo is not annotated as part of any contract.
	 */
	@Override
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * The parameter is named nomeGenerico, but the value ends up as the description returned by
	 * getDescricao.
	 */
	public void setDescricao(String nomeGenerico) {
		this.descricao = nomeGenerico;
	}

	public String getNumeroRegistroMapa() {
		return numeroRegistroMapa;
	}

	public void setNumeroRegistroMapa(String numeroRegistroMapa) {
		this.numeroRegistroMapa = numeroRegistroMapa;
	}

	public String getNumeroRegistroAmbiental() {
		return numeroRegistroAmbiental;
	}

	public void setNumeroRegistroAmbiental(String numeroRegistroAmbiental) {
		this.numeroRegistroAmbiental = numeroRegistroAmbiental;
	}

	public byte getIdnProdutoAgricola() {
		return idnProdutoAgricola;
	}

	public void setIdnProdutoAgricola(byte idnProdutoAgricola) {
		this.idnProdutoAgricola = idnProdutoAgricola;
	}

	public byte getIdnProdutoCorrosivo() {
		return idnProdutoCorrosivo;
	}

	public void setIdnProdutoCorrosivo(byte idnProdutoCorrosivo) {
		this.idnProdutoCorrosivo = idnProdutoCorrosivo;
	}

	public String getDescricaoModoDeAcao() {
		return descricaoModoDeAcao;
	}

	public void setDescricaoModoDeAcao(String descricaoModoDeAcao) {
		this.descricaoModoDeAcao = descricaoModoDeAcao;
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
	 * Always returns null, whatever has been set, because this class holds no GrupoProduto.
	 * Callers using IProduto must handle a null group for these objects.
	 */
	@Override
	public GrupoProduto getGrupoProduto() {
		return null;
	}

	/**
	 * Unlike the group, this IProduto value is backed by a field, so it is null only until
	 * setUnidadeMedidaPadrao is called.
	 */
	@Override
	public UnidadeMedida getUnidadeMedidaPadrao() {
		return unidadeMedidaPadrao;
	}

	public void setUnidadeMedidaPadrao(UnidadeMedida unidadeMedidaPadrao) {
		this.unidadeMedidaPadrao = unidadeMedidaPadrao;
	}

}
