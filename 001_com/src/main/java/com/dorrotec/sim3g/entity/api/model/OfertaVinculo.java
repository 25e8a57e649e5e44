/*
 * Combines in one record, audited by Envers, a link from an Oferta to a GrupoParceiro, a Local, a
 * second Local in localFilial, a Parceiro, a TipoPedido and a Usuario. Each link is nullable and
 * set independently. The record also holds a byte idnExportadoErp that starts at 0. Its single key
 * field idOfertaVinculo is exposed through three accessor pairs: getPK/setPK, the named id pair,
 * and getIdLancamentoVinculo/setIdLancamentoVinculo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaVinculo implements IPrimaryKey{
	private static final long serialVersionUID = 1L;
	private String codigoERP;
	private GrupoParceiro grupoParceiro;
	private long idOfertaVinculo;
	/**
	 * Both this field and localFilial are typed Local; the class treats them alike and leaves the
	 * choice of which to fill to the caller.
	 */
	private Local local;
	private Local localFilial;
	private Oferta oferta;
	private Parceiro parceiro;
	private TipoPedido tipoPedido;
	private Usuario usuario;
	private long wsVersao;
	/**
	 * Initialised explicitly to 0, the same value the Java default would give, so a new record
	 * reads 0 until setIdnExportadoErp changes it.
	 */
	private byte idnExportadoErp = 0;

	/**
	 * Reads the field directly, unlike the other entities here that go through their named getter.
	 */
	public long getPK() {
		return this.idOfertaVinculo;
	}

	public void setPK(long pkValue) {
		this.idOfertaVinculo = pkValue;

	}


	public long getIdOfertaVinculo() {
		return this.idOfertaVinculo;
	}


	public void setIdOfertaVinculo(long idOfertaVinculo) {
		this.idOfertaVinculo = idOfertaVinculo;
	}


	public long getWsVersao() {
		return this.wsVersao;
	}


	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}


	public String getCodigoERP() {
		return this.codigoERP;
	}


	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}


	/**
	 * Reads the same idOfertaVinculo field as getPK and getIdOfertaVinculo, so a write through any
	 * of the three setters is visible through all three getters.
	 */
	public long getIdLancamentoVinculo() {
		return this.idOfertaVinculo;
	}


	public void setIdLancamentoVinculo(long idLancamentoVinculo) {
		this.idOfertaVinculo = idLancamentoVinculo;
	}


	public Usuario getUsuario() {
		return this.usuario;
	}


	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}


	public Local getLocalFilial() {
		return this.localFilial;
	}


	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}


	public Parceiro getParceiro() {
		return this.parceiro;
	}


	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}


	public Local getLocal() {
		return this.local;
	}


	public void setLocal(Local local) {
		this.local = local;
	}


	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}


	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public Oferta getOferta() {
		return this.oferta;
	}
	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
	}
	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}
	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public byte getIdnExportadoErp(){
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp){
		this.idnExportadoErp = idnExportadoErp;
	}
}
