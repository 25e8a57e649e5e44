/*
 * Defers filling a ParceiroAprovacao until it is first used: most accessors call lazyLoad, which
 * hands the object to an ILazyLoader once and then forwards to the base class. Each overriding
 * setter writes only when TypeComparator reports a difference, and then it raises the modificado
 * flag. The flag therefore records real changes since it was last set through setModificado.
 * Related entities can be held as bare ids through the long overloads. The entity getters pass
 * that id and the current object to the ILazyFieldLoader and cache what it returns in the base
 * class. The getId getters instead prefer the attached entity's key and fall back to the stored
 * id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class ParceiroAprovacaoLazy extends ParceiroAprovacao implements ILazy{
	
	private static final long serialVersionUID = 1L;
	/**
	 * One-shot loader: while it is non-null the object's state is still pending, and lazyLoad
	 * clears it after the first successful run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Only the entity getters use this loader, and they dereference it without a null check, so it
	 * must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and becomes true only when a setter actually changes a value, or when
	 * setModificado is called.
	 */
	private boolean modificado = false;
	
	/**
	 * Keys of related entities that are known only by id. Each is read by its getId getter when
	 * the matching entity is null, and it is passed to the field loader by the entity getter. The
	 * entity setter resets it to 0 when that entity is set to null.
	 */
	private long idLocal;
	private long idParceiro;
	private long idTipoAprovacao;
	private long idTipoSituacaoAprovacao;
	private long idUsuarioAprovador;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
		
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl=lfl;
	}
	
	/**
	 * Runs the loader at most once. The field is nulled only after load returns, so later calls do
	 * nothing. If load throws, the field stays set and the next access tries again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader!=null)
		{
			this.lazyLoader.load(this);
			this.lazyLoader=null;
		}
	}

	/**
	 * Overwrites the change flag directly, without loading or comparing anything.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}
	
	/**
	 * Pattern for the value setters below: load first so the comparison runs against whatever
	 * state the loader supplies, then write and flag only on a difference. Setting the same value
	 * twice leaves modificado as it was.
	 */
	@Override
	public void setIdParceiroAprovacao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdParceiroAprovacao(), val)){
			super.setIdParceiroAprovacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataNotificacao(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataNotificacao(), val)){
			super.setDataNotificacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataAprovacao(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataAprovacao(), val)){
			super.setDataAprovacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setChave(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getChave(), val)){
			super.setChave(val);
			this.modificado = true;
		}
	}
	@Override
	public void setHoraAprovacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraAprovacao(), val)){
			super.setHoraAprovacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setHoraNotificacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraNotificacao(), val)){
			super.setHoraNotificacao(val);
			this.modificado = true;
		}
	}
	/**
	 * Unlike most setters here, this one compares and writes without calling lazyLoad first, and
	 * getObservacao does the same.
	 */
	@Override
	public void setObservacao(String val) {
		if(!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglOrigemAprovacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglOrigemAprovacao(), val)){
			super.setSglOrigemAprovacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the key, with no load, no comparison and no change flag. Example:
	 * setParceiro(42L) with no Parceiro attached makes getIdParceiro return 42.
	 */
	public void setParceiro(long idParceiro){
		this.idParceiro = idParceiro;
	}

	/**
	 * The comparison also receives the stored id. Setting null zeroes idParceiro too, so
	 * getIdParceiro then returns 0 instead of an earlier key.
	 */
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
			super.setParceiro(val);
			if(val==null) this.idParceiro=0L;
			this.modificado = true;
		}
	}

	public void setTipoSituacaoAprovacao(long idTipoSituacaoAprovacao){
		this.idTipoSituacaoAprovacao = idTipoSituacaoAprovacao;
	}

	@Override
	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoSituacaoAprovacao(), val, this.idTipoSituacaoAprovacao)){
			super.setTipoSituacaoAprovacao(val);
			if(val==null) this.idTipoSituacaoAprovacao=0L;
			this.modificado = true;
		}
	}

	public void setTipoAprovacao(long idTipoAprovacao){
		this.idTipoAprovacao = idTipoAprovacao;
	}

	@Override
	public void setTipoAprovacao(TipoAprovacao val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoAprovacao(), val, this.idTipoAprovacao)){
			super.setTipoAprovacao(val);
			if(val==null) this.idTipoAprovacao=0L;
			this.modificado = true;
		}
	}

	public void setUsuarioAprovador(long idUsuarioAprovador){
		this.idUsuarioAprovador = idUsuarioAprovador;
	}

	@Override
	public void setUsuarioAprovador(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuarioAprovador(), val, this.idUsuarioAprovador)){
			super.setUsuarioAprovador(val);
			if(val==null) this.idUsuarioAprovador=0L;
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal){
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
			super.setLocal(val);
			if(val==null) this.idLocal=0L;
			this.modificado = true;
		}
	}

	@Override
	public void setValorCredito(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorCredito(), val)){
			super.setValorCredito(val);
			this.modificado = true;
		}
	}
	
	/**
	 * The byte flag setters from here on skip lazyLoad and compare against the base state as it
	 * stands.
	 */
	@Override
	public void setIdnValidaRestricaoSerasa(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaRestricaoSerasa(), val)){
			super.setIdnValidaRestricaoSerasa(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnValidaAlteracoesContratuais(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaAlteracoesContratuais(), val)){
			super.setIdnValidaAlteracoesContratuais(val);
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnValidaMovimentacaoFinanceira(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaMovimentacaoFinanceira(), val)){
			super.setIdnValidaMovimentacaoFinanceira(val);
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnValidaDocumentacao(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaDocumentacao(), val)){
			super.setIdnValidaDocumentacao(val);
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnValidaCapitalSocial(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaCapitalSocial(), val)){
			super.setIdnValidaCapitalSocial(val);
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnValidaIdadeSocios(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaIdadeSocios(), val)){
			super.setIdnValidaIdadeSocios(val);
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnValidaTempoDeMercado(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaTempoDeMercado(), val)){
			super.setIdnValidaTempoDeMercado(val);
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnValidacaoFisicaCliente(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidacaoFisicaCliente(), val)){
			super.setIdnValidacaoFisicaCliente(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnValidaRepresentacao(byte val) {
		if(!TypeComparator.iguais(super.getIdnValidaRepresentacao(), val)){
			super.setIdnValidaRepresentacao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Uses super.getParceiro, so no field loading happens here. Example: stored id 42 and an
	 * attached Parceiro whose key is 7 yields 7, and with no Parceiro it yields 42.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity==null ? this.idParceiro : entity.getPK());
	}

	public long getIdTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao entity = super.getTipoSituacaoAprovacao();
		return (entity==null ? this.idTipoSituacaoAprovacao : entity.getPK());
	}

	public long getIdTipoAprovacao() {
		lazyLoad();
		TipoAprovacao entity = super.getTipoAprovacao();
		return (entity==null ? this.idTipoAprovacao : entity.getPK());
	}

	public long getIdUsuarioAprovador() {
		lazyLoad();
		Usuario entity = super.getUsuarioAprovador();
		return (entity==null ? this.idUsuarioAprovador : entity.getPK());
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity==null ? this.idLocal : entity.getPK());
	}
	
	/**
	 * Resolves the reference from the current value and the stored id. It stores the result with
	 * super.setParceiro, which bypasses this class's override, so a read never raises modificado.
	 * Throws NullPointerException if setLazyFieldLoader was never called.
	 */
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}
	@Override
	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		lazyLoad();
		TipoSituacaoAprovacao field = super.getTipoSituacaoAprovacao();
		field = (TipoSituacaoAprovacao) this.lfl.loadLazyField(field, this.idTipoSituacaoAprovacao, TipoSituacaoAprovacao.class);
		super.setTipoSituacaoAprovacao(field);
		return field;
	}
	@Override
	public TipoAprovacao getTipoAprovacao() {
		lazyLoad();
		TipoAprovacao field = super.getTipoAprovacao();
		field = (TipoAprovacao) this.lfl.loadLazyField(field, this.idTipoAprovacao, TipoAprovacao.class);
		super.setTipoAprovacao(field);
		return field;
	}
	@Override
	public Usuario getUsuarioAprovador() {
		lazyLoad();
		Usuario field = super.getUsuarioAprovador();
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioAprovador, Usuario.class);
		super.setUsuarioAprovador(field);
		return field;
	}
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}
	@Override
	public Date getDataNotificacao() {
		lazyLoad();
		return super.getDataNotificacao();
	}
	@Override
	public Date getDataAprovacao() {
		lazyLoad();
		return super.getDataAprovacao();
	}
	@Override
	public String getChave() {
		lazyLoad();
		return super.getChave();
	}
	@Override
	public String getHoraAprovacao() {
		lazyLoad();
		return super.getHoraAprovacao();
	}
	@Override
	public String getHoraNotificacao() {
		lazyLoad();
		return super.getHoraNotificacao();
	}
	/**
	 * Returns the base value without calling lazyLoad, matching setObservacao.
	 */
	@Override
	public String getObservacao() {
		return super.getObservacao();
	}
	@Override
	public String getSglOrigemAprovacao() {
		lazyLoad();
		return super.getSglOrigemAprovacao();
	}
	@Override
	public BigDecimal getValorCredito() {
		lazyLoad();
		return super.getValorCredito();
	}
	/**
	 * The byte flag getters read the base values directly without lazyLoad, as their setters do.
	 */
	@Override
	public byte getIdnValidaRestricaoSerasa() {
		return super.getIdnValidaRestricaoSerasa();
	}
	@Override
	public byte getIdnValidaAlteracoesContratuais() {
		return super.getIdnValidaAlteracoesContratuais();
	}
	@Override
	public byte getIdnValidaMovimentacaoFinanceira() {
		return super.getIdnValidaMovimentacaoFinanceira();
	}
	@Override
	public byte getIdnValidaDocumentacao() {
		return super.getIdnValidaDocumentacao();
	}
	@Override
	public byte getIdnValidaCapitalSocial() {
		return super.getIdnValidaCapitalSocial();
	}
	@Override
	public byte getIdnValidaIdadeSocios() {
		return super.getIdnValidaIdadeSocios();
	}
	@Override
	public byte getIdnValidaTempoDeMercado() {
		return super.getIdnValidaTempoDeMercado();
	}
	@Override
	public byte getIdnValidacaoFisicaCliente() {
		return super.getIdnValidacaoFisicaCliente();
	}
	@Override
	public byte getIdnValidaRepresentacao() {
		return super.getIdnValidaRepresentacao();
	}
}
