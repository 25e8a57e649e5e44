/*
 * Lazy form of LeadHistorico. The hora getter, and the hora, id, ERP and version setters, first
 * trigger a one-shot ILazyLoader. sglTipoEvento, descricao, data and the Usuario, Lead and
 * LeadEtapa links are handled without that load. Each link is held as an id and resolved on demand
 * through an ILazyFieldLoader. Setters write only when TypeComparator.iguais reports a difference,
 * and then raise modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class LeadHistoricoLazy extends LeadHistorico implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	private boolean modificado = false;
	
	/**
	 * Fallback keys read by the getId methods and passed to lfl by the entity getters.
	 */
	private long idUsuario;
	
	private long idLead;
	
	private long idLeadEtapa;
	

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the injected loader once, then nulls it so later calls skip loading.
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
	public void setIdLeadHistorico(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdLeadHistorico(), val)){
			super.setIdLeadHistorico(val);
			modificado = true;
		}
	}

	/**
	 * These text and date setters do not load first, so they compare against the current, possibly
	 * unfilled, values.
	 */
	@Override
	public void setSglTipoEvento(String val) {
		if(!TypeComparator.iguais(super.getSglTipoEvento(), val)){
			super.setSglTipoEvento(val);
			modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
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

	public void setUsuario(long idUsuario){
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		// The comparison uses the held Usuario together with idUsuario; none of the link setters
		// call lazyLoad.
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario(val);
			// Zeroing the key keeps getIdUsuario consistent with a cleared link.
			if(val == null){
				idUsuario = 0;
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

	public void setLeadEtapa(long idLeadEtapa){
		this.idLeadEtapa = idLeadEtapa;
	}

	@Override
	public void setLeadEtapa(LeadEtapa val) {
		if(!TypeComparator.iguais(super.getLeadEtapa(), val, idLeadEtapa)){
			super.setLeadEtapa(val);
			if(val == null){
				idLeadEtapa = 0;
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
		Usuario entity = super.getUsuario();
		// Example: after setUsuario(7L) with no entity held, this returns 7; once an entity is
		// set, its getPK() is returned instead.
		return (entity == null ? idUsuario : entity.getPK());
	}

	public long getIdLead(){
		Lead entity = super.getLead();
		return (entity == null ? idLead : entity.getPK());
	}

	public long getIdLeadEtapa(){
		LeadEtapa entity = super.getLeadEtapa();
		return (entity == null ? idLeadEtapa : entity.getPK());
	}

	@Override
	public Usuario getUsuario() {
		Usuario current = super.getUsuario();
		// Writing the result through super.setUsuario keeps a read from marking the object
		// modified; lfl must be injected first, or this throws NullPointerException.
		Usuario lazyField = (Usuario)lfl.loadLazyField(current, idUsuario, Usuario.class);
		super.setUsuario(lazyField);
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
	public LeadEtapa getLeadEtapa() {
		LeadEtapa current = super.getLeadEtapa();
		// Resolved from idLeadEtapa in the same way; a null key path after setLeadEtapa(null)
		// passes 0.
		LeadEtapa lazyField = (LeadEtapa)lfl.loadLazyField(current, idLeadEtapa, LeadEtapa.class);
		super.setLeadEtapa(lazyField);
		return lazyField;
	}

	@Override
	public String getSglTipoEvento() {
		 return super.getSglTipoEvento();
	}

	@Override
	public String getDescricao() {
		 return super.getDescricao();
	}

	@Override
	public Date getData() {
		 return super.getData();
	}

	@Override
	public String getHora() {
		// Only hora triggers the load among these getters.
		lazyLoad();
		 return super.getHora();
	}

}
