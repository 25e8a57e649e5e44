/*
 * Wraps a LeadAnexo so that most of its plain fields are filled on first access by a one-shot
 * ILazyLoader, while the Usuario, LeadEtapa and Lead links are kept as ids and turned into
 * entities through an ILazyFieldLoader. Every overridden setter writes to the superclass only when
 * TypeComparator.iguais reports a difference, and then raises the modificado flag, which callers
 * can read and reset. Both loaders are injected through setters before use.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class LeadAnexoLazy extends LeadAnexo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Used by lazyLoad and nulled after its single run, so it holds a value only until the object
	 * is first filled.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	/**
	 * Starts false and becomes true only when an overridden setter applies a change; setModificado
	 * lets the caller clear it again.
	 */
	private boolean modificado = false;
	
	/**
	 * Key kept while the related entity is not loaded; getIdUsuario falls back to it and
	 * getUsuario passes it to lfl.
	 */
	private long idUsuario;
	
	private long idLeadEtapa;
	
	private long idLead;
	

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after load(this) turns every later call into a no-op, so setters and
	 * getters can call this freely.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdLeadAnexo(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdLeadAnexo(), val)){
			super.setIdLeadAnexo(val);
			modificado = true;
		}
	}

	/**
	 * nome and data skip lazyLoad, so they compare against whatever the object holds at that
	 * moment.
	 */
	@Override
	public void setNome(String val) {
		if(!TypeComparator.iguais(super.getNome(), val)){
			super.setNome(val);
			modificado = true;
		}
	}

	@Override
	public void setAnexo(byte[] val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAnexo(), val)){
			super.setAnexo(val);
			modificado = true;
		}
	}

	@Override
	public void setData(Date val) {
		if(!TypeComparator.iguais(super.getData(), val)){
			super.setData(val);
			modificado = true;
		}
	}

	@Override
	public void setHora(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHora(), val)){
			super.setHora(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key; it neither loads the entity nor marks the object modified.
	 */
	public void setUsuario(long idUsuario){
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario(val);
			// Resetting the key to 0 stops getIdUsuario from returning the previous key once the
			// entity reference is null.
			if(val == null){
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setLeadEtapa(long idLeadEtapa){
		this.idLeadEtapa = idLeadEtapa;
	}

	@Override
	public void setLeadEtapa(LeadEtapa val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLeadEtapa(), val, idLeadEtapa)){
			super.setLeadEtapa(val);
			if(val == null){
				idLeadEtapa = 0;
			}
			modificado = true;
		}
	}

	public void setLead(long idLead){
		this.idLead = idLead;
	}

	@Override
	public void setLead(Lead val) {
		if(!TypeComparator.iguais(super.getLead(), val, idLead)){
			super.setLead(val);
			if(val == null){
				idLead = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)){
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdUsuario(){
		lazyLoad();
		Usuario entity = super.getUsuario();
		// Example: after setUsuario(42L) with no entity held, this returns 42; once an entity is
		// present, its getPK() takes precedence.
		return (entity == null ? idUsuario : entity.getPK());
	}

	public long getIdLeadEtapa(){
		lazyLoad();
		LeadEtapa entity = super.getLeadEtapa();
		return (entity == null ? idLeadEtapa : entity.getPK());
	}

	public long getIdLead(){
		Lead entity = super.getLead();
		return (entity == null ? idLead : entity.getPK());
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario current = super.getUsuario();
		// The result is written back through super.setUsuario, which bypasses the override, so
		// reading never sets modificado. If setLazyFieldLoader was not called, lfl is null and
		// this throws NullPointerException.
		Usuario lazyField = (Usuario)lfl.loadLazyField(current, idUsuario, Usuario.class);
		super.setUsuario(lazyField);
		return lazyField;
	}

	@Override
	public LeadEtapa getLeadEtapa() {
		lazyLoad();
		LeadEtapa current = super.getLeadEtapa();
		LeadEtapa lazyField = (LeadEtapa)lfl.loadLazyField(current, idLeadEtapa, LeadEtapa.class);
		super.setLeadEtapa(lazyField);
		return lazyField;
	}

	@Override
	public Lead getLead() {
		Lead current = super.getLead();
		Lead lazyField = (Lead)lfl.loadLazyField(current, idLead, Lead.class);
		super.setLead(lazyField);
		return lazyField;
	}

	@Override
	public String getNome() {
		 return super.getNome();
	}

	@Override
	public byte[] getAnexo() {
		lazyLoad();
		 return super.getAnexo();
	}

	@Override
	public Date getData() {
		 return super.getData();
	}

	@Override
	public String getHora() {
		lazyLoad();
		 return super.getHora();
	}

}
