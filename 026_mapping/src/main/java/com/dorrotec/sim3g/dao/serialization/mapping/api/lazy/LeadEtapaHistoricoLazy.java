/*
 * Lazy form of LeadEtapaHistorico. The getters for hora and tempoEtapa, and the setters for those
 * fields and the ERP and version fields, first trigger a one-shot ILazyLoader. The Lead link and
 * the origin and destination LeadEtapa links are held as ids and resolved on demand through an
 * ILazyFieldLoader. Setters change the superclass value only when TypeComparator.iguais reports a
 * difference, and then mark the object modified.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;

import java.util.Date;

public class LeadEtapaHistoricoLazy extends LeadEtapaHistorico implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;
	
	/**
	 * Fallback keys for the three links, each one read by its getId method and passed to lfl by
	 * its entity getter.
	 */
	private long idLead;
	
	/**
	 * Origin and destination are separate keys of the same LeadEtapa type; each has its own pair
	 * of setters and its own resolving getter.
	 */
	private long idLeadEtapaOrigem;
	
	private long idLeadEtapaDestino;
	

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader runs at most once because the reference is cleared after load(this) returns.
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
	public void setIdLeadEtapaHistorico(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdLeadEtapaHistorico(), val)){
			super.setIdLeadEtapaHistorico(val);
			modificado = true;
		}
	}

	/**
	 * data is compared and stored without lazyLoad, unlike hora.
	 */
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

	public void setLead(long idLead){
		this.idLead = idLead;
	}

	/**
	 * The link setters here do not call lazyLoad; the comparison takes the current reference
	 * together with the stored key.
	 */
	@Override
	public void setLead(Lead val) {
		if(!TypeComparator.iguais(super.getLead(), val, idLead)){
			super.setLead(val);
			// A null link also zeroes the key, so getIdLead then returns 0 rather than a stale
			// value.
			if(val == null){
				idLead = 0;
			}
			modificado = true;
		}
	}

	public void setLeadEtapaOrigem(long idLeadEtapaOrigem){
		this.idLeadEtapaOrigem = idLeadEtapaOrigem;
	}

	@Override
	public void setLeadEtapaOrigem(LeadEtapa val) {
		// Same rule as setLead, applied to the origin stage and its own key.
		if(!TypeComparator.iguais(super.getLeadEtapaOrigem(), val, idLeadEtapaOrigem)){
			super.setLeadEtapaOrigem(val);
			if(val == null){
				idLeadEtapaOrigem = 0;
			}
			modificado = true;
		}
	}

	public void setLeadEtapaDestino(long idLeadEtapaDestino){
		this.idLeadEtapaDestino = idLeadEtapaDestino;
	}

	@Override
	public void setLeadEtapaDestino(LeadEtapa val) {
		if(!TypeComparator.iguais(super.getLeadEtapaDestino(), val, idLeadEtapaDestino)){
			super.setLeadEtapaDestino(val);
			if(val == null){
				idLeadEtapaDestino = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setTempoEtapa(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTempoEtapa(), val)){
			super.setTempoEtapa(val);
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

	public long getIdLead(){
		Lead entity = super.getLead();
		return (entity == null ? idLead : entity.getPK());
	}

	/**
	 * Example: after setLeadEtapaOrigem(5L) with no entity held, this returns 5; a held entity's
	 * getPK() takes precedence.
	 */
	public long getIdLeadEtapaOrigem(){
		LeadEtapa entity = super.getLeadEtapaOrigem();
		return (entity == null ? idLeadEtapaOrigem : entity.getPK());
	}

	public long getIdLeadEtapaDestino(){
		LeadEtapa entity = super.getLeadEtapaDestino();
		return (entity == null ? idLeadEtapaDestino : entity.getPK());
	}

	@Override
	public Lead getLead() {
		Lead current = super.getLead();
		// The resolved Lead is stored through super.setLead, so reading a link never sets
		// modificado; lfl must already be set, or this throws NullPointerException.
		Lead lazyField = (Lead)lfl.loadLazyField(current, idLead, Lead.class);
		super.setLead(lazyField);
		return lazyField;
	}

	@Override
	public LeadEtapa getLeadEtapaOrigem() {
		LeadEtapa current = super.getLeadEtapaOrigem();
		LeadEtapa lazyField = (LeadEtapa)lfl.loadLazyField(current, idLeadEtapaOrigem, LeadEtapa.class);
		super.setLeadEtapaOrigem(lazyField);
		return lazyField;
	}

	@Override
	public LeadEtapa getLeadEtapaDestino() {
		LeadEtapa current = super.getLeadEtapaDestino();
		// The destination is resolved from its own key, independent of the origin.
		LeadEtapa lazyField = (LeadEtapa)lfl.loadLazyField(current, idLeadEtapaDestino, LeadEtapa.class);
		super.setLeadEtapaDestino(lazyField);
		return lazyField;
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

	@Override
	public long getTempoEtapa() {
		// Loading first means the value read is the filled one, not the field's default.
		lazyLoad();
		 return super.getTempoEtapa();
	}

}
