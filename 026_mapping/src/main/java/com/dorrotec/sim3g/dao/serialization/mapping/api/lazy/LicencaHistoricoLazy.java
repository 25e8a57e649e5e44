/*
 * Wraps the LicencaHistorico entity so that it is filled in on first use and records whether any
 * field really changed. A one-shot ILazyLoader, set through setLazyLoader, is run by lazyLoad the
 * first time a covered accessor needs data. The related Licenca and Usuario are kept as bare ids
 * until getLicenca or getUsuario asks the ILazyFieldLoader for them. Each overridden setter writes
 * through only when TypeComparator.iguais reports a difference, and then raises modificado, which
 * callers read with modificado() and reset with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaHistorico;

public class LicencaHistoricoLazy extends LicencaHistorico implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Loader for the whole object. While it is non-null the object counts as not yet loaded;
	 * lazyLoad clears it, so each loader handed in runs at most once.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves Licenca and Usuario from their ids inside getLicenca and getUsuario. It must be set
	 * before either getter is called, because both dereference it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Any setter whose value differs sets it, and nothing in this class clears it
	 * except setModificado.
	 */
	private boolean modificado = false;
	
	/**
	 * Licenca key kept while only the id is known. getIdLicenca falls back to it, and getLicenca
	 * passes it to lfl.
	 */
	private long idLicenca;
	
	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	/**
	 * The loader is cleared only after load returns, so later calls do nothing until setLazyLoader
	 * arms it again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Every overridden setter follows this pattern: it compares with the current value and writes
	 * and marks dirty only on a real change, so assigning an equal value leaves modificado false.
	 * This one runs lazyLoad first, so it compares against the loaded value rather than a default.
	 */
	@Override
	public void setIdLicencaHistorico(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdLicencaHistorico(), val)){
			super.setIdLicencaHistorico(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key. No entity is set and modificado is left alone, so this overload fits
	 * filling the object from stored data rather than recording an edit.
	 */
	public void setLicenca(long idLicenca) {
		this.idLicenca = idLicenca;
	}	
	@Override
	public void setLicenca(com.dorrotec.sim3g.entity.api.model.licenca.Licenca val){
		lazyLoad();
		// The comparison receives the held entity, the new one and the stored id. Setting null
		// also zeroes idLicenca, so afterwards getIdLicenca returns 0 and getLicenca asks lfl with
		// key 0 instead of the old one.
		if(!TypeComparator.iguais(super.getLicenca(), val, this.idLicenca)){
			super.setLicenca(val);
			if (val == null)
				idLicenca = 0;
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}	
	@Override
	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val){
		lazyLoad();
		// Same scheme as setLicenca, with idUsuario as the stored key.
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
			super.setUsuario(val);
			if (val == null)
				idUsuario = 0;
			this.modificado = true;
		}
	}	

	@Override
	public void setInicioAcesso(java.util.Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getInicioAcesso(), val)){
			super.setInicioAcesso(val);
			this.modificado = true;
		}
	}
	/**
	 * This setter and the ones after it up to setSessionId skip lazyLoad. They compare against and
	 * overwrite whatever value is currently held, without triggering the load.
	 */
	@Override
	public void setFimAcesso(java.util.Date val){
		if(!TypeComparator.iguais(super.getFimAcesso(), val)){
			super.setFimAcesso(val);
			this.modificado = true;
		}
	}
	@Override
	public void setNavegador(java.lang.String val){
		if(!TypeComparator.iguais(super.getNavegador(), val)){
			super.setNavegador(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdentificadorDispositivo(java.lang.String val){
		if(!TypeComparator.iguais(super.getIdentificadorDispositivo(), val)){
			super.setIdentificadorDispositivo(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdnDispositivoPrincipal(byte val){
		if(!TypeComparator.iguais(super.getIdnDispositivoPrincipal(), val)){
			super.setIdnDispositivoPrincipal(val);
			this.modificado = true;
		}
	}
	@Override
	public void setTempo(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getTempo(), val)){
			super.setTempo(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataTransmissao(java.util.Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataTransmissao(), val)){
			super.setDataTransmissao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setPontosAdicionados(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getPontosAdicionados(), val)){
			super.setPontosAdicionados(val);
			this.modificado = true;
		}
	}
	@Override
	public void setPontosAtualizados(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getPontosAtualizados(), val)){
			super.setPontosAtualizados(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglTipoAcesso(java.lang.String val){
		if(!TypeComparator.iguais(super.getSglTipoAcesso(), val)){
			super.setSglTipoAcesso(val);
			this.modificado = true;
		}
	}
	@Override
	public void setHoraInicioAcesso(java.lang.String val){
		if(!TypeComparator.iguais(super.getHoraInicioAcesso(), val)){
			super.setHoraInicioAcesso(val);
			this.modificado = true;
		}
	}
	@Override
	public void setHoraFimAcesso(java.lang.String val){
		if(!TypeComparator.iguais(super.getHoraFimAcesso(), val)){
			super.setHoraFimAcesso(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSessionId(java.lang.String val){
		if(!TypeComparator.iguais(super.getSessionId(), val)){
			super.setSessionId(val);
			this.modificado = true;
		}
	}

	/**
	 * Called the same way as the other loading setters. getCodigoERP and getWsVersao are not
	 * overridden in this class, so reading them does not trigger the load.
	 */
	@Override
	public void setCodigoERP(java.lang.String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Prefers the held entity's key. For example, after setLicenca(42L) with no Licenca held it
	 * returns 42; once a Licenca whose PK is 7 is held it returns 7, whatever idLicenca says.
	 */
	public long getIdLicenca() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.licenca.Licenca entity = super.getLicenca();
        return entity == null ? this.idLicenca: entity.getPK();
    }
	public long getIdUsuario() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario: entity.getPK();
    }
	/**
	 * Each call hands the held entity and idLicenca to lfl and keeps whatever comes back through
	 * super.setLicenca. That bypasses the override, so reading never sets modificado. It passes
	 * the raw field, not getIdLicenca.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.licenca.Licenca getLicenca(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.licenca.Licenca field = super.getLicenca();
		field = (com.dorrotec.sim3g.entity.api.model.licenca.Licenca)this.lfl.loadLazyField(field, this.idLicenca, com.dorrotec.sim3g.entity.api.model.licenca.Licenca.class);
		super.setLicenca(field);
		return field;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
		field = (com.dorrotec.sim3g.entity.api.model.Usuario)this.lfl.loadLazyField(field, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public java.util.Date getInicioAcesso(){
		lazyLoad();
		return super.getInicioAcesso();
	}
	/**
	 * Getters without lazyLoad, from here on except getTempo, getDataTransmissao and the two
	 * points getters, return the held value without triggering the load.
	 */
	@Override
	public java.util.Date getFimAcesso(){
		return super.getFimAcesso();
	}
	@Override
	public java.lang.String getNavegador(){
		return super.getNavegador();
	}
	@Override
	public java.lang.String getIdentificadorDispositivo(){
		return super.getIdentificadorDispositivo();
	}
	@Override
	public byte getIdnDispositivoPrincipal(){
		return super.getIdnDispositivoPrincipal();
	}
	@Override
	public long getTempo(){
		lazyLoad();
		return super.getTempo();
	}
	@Override
	public java.util.Date getDataTransmissao(){
		lazyLoad();
		return super.getDataTransmissao();
	}
	@Override
	public long getPontosAdicionados(){
		lazyLoad();
		return super.getPontosAdicionados();
	}
	@Override
	public long getPontosAtualizados(){
		lazyLoad();
		return super.getPontosAtualizados();
	}
	@Override
	public java.lang.String getSglTipoAcesso(){
		return super.getSglTipoAcesso();
	}
	@Override
	public java.lang.String getHoraInicioAcesso(){
		return super.getHoraInicioAcesso();
	}
	@Override
	public java.lang.String getHoraFimAcesso(){
		return super.getHoraFimAcesso();
	}
	@Override
	public java.lang.String getSessionId(){
		return super.getSessionId();
	}

}
