/*
 * Wraps a ProjetoAgricola so its data is loaded on first access and changes to it are tracked.
 * Most accessors call lazyLoad first, and lazyLoad hands the object to the ILazyLoader a single
 * time. Seven associations each keep a long key beside the superclass object. The long setter
 * fills the key, getId prefers the loaded entity's PK, and the object getter resolves the entity
 * through the ILazyFieldLoader and stores it back in the superclass. The data accessors and the
 * two list getters behave differently, as noted on each of them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

/**
 * Adds seven association keys, the two loader holders and the change flag to the superclass.
 */
public class ProjetoAgricolaLazy extends ProjetoAgricola implements ILazy {
	private static final long serialVersionUID = 1L;

	/** Parâmetros que contêm os valores das chaves. */
	private long idUsuario;
	/**
	 * Written by the long setters; each is zeroed when its object setter receives null.
	 */
	private long idCultura;
	private long idLocal;
	private long idParceiro;
	private long idSafra;
	private long idAtendimento;
	private long idFilial;
	
	/** Holder para o loader a ser utilizado quando o lazy loading for necesário. */
	private ILazyLoader lazyLoader;
	/** Holder para o loader do lazy load para atributos. */
	private ILazyFieldLoader lfl;
		
	/** Flag de verificação de modificação da entidade. */
	private boolean modificado = false;
	
	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
		
	}
		
	@Override
	public void  setLazyFieldLoader(ILazyFieldLoader lfl){	 
		this.lfl = lfl;
	}	

	@Override
	public void lazyLoad(){
		// The loader is nulled only after load completes, so later calls skip loading, while a
		// throwing load leaves it in place for a retry.
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			//Para evitar futuros carregamentos lazy
			this.lazyLoader = null;
		}		
	}
	
	@Override
	public void setModificado(boolean status){
		this.modificado = status;
	}
	
	@Override
	public boolean modificado(){
		return this.modificado;
	}		
	
	public void setIdProjetoAgricola(long idProjetoAgricola){
		// Loading before the comparison means an unchanged value (5 set over a loaded 5) does not
		// raise modificado.
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getIdProjetoAgricola(), idProjetoAgricola) ){
			super.setIdProjetoAgricola(idProjetoAgricola);
			this.modificado = true;
		}
	}
		
	public void setData(java.util.Date data){
		// Unlike the other setters here, it compares against the superclass value without calling
		// lazyLoad first.
		if( !TypeComparator.iguais(super.getData(), data) ){
			super.setData(data);
			this.modificado = true;
		}
	}
		
	/**
	 * Stores only the key; there is no loading and no change flag.
	 */
	public void setUsuario(long idUsuario){
		this.idUsuario = idUsuario;
	}
	
	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario usuario){
		this.lazyLoad();
		// The current object, the new object and the stored key all go into the comparison; on
		// null the key is zeroed so getIdUsuario returns 0 and not the old key.
		if( !TypeComparator.iguais(super.getUsuario(), usuario, this.idUsuario) ){
			super.setUsuario(usuario);
			if( usuario == null )
				this.idUsuario = 0;
			this.modificado = true;
		}
	}
	
	public void setCultura(long idCultura){
		this.idCultura = idCultura;
	}
	
	public void setCultura(com.dorrotec.sim3g.entity.api.model.agricola.Cultura cultura){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getCultura(), cultura, this.idCultura) ){
			super.setCultura(cultura);
			if( cultura == null )
				this.idCultura = 0;
			this.modificado = true;
		}
	}
	
	public void setLocal(long idLocal){
		this.idLocal = idLocal;
	}
	
	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local local){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getLocal(), local, this.idLocal) ){
			super.setLocal(local);
			if( local == null )
				this.idLocal = 0;
			this.modificado = true;
		}
	}
	
	public void setParceiro(long idParceiro){
		this.idParceiro = idParceiro;
	}
	
	/**
	 * Same pattern, with idParceiro as the key that is compared and reset.
	 */
	public void setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro parceiro){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getParceiro(), parceiro, this.idParceiro) ){
			super.setParceiro(parceiro);
			if( parceiro == null )
				this.idParceiro = 0;
			this.modificado = true;
		}
	}
	
	public void setSafra(long idSafra){
		this.idSafra = idSafra;
	}
	
	public void setSafra(com.dorrotec.sim3g.entity.api.model.agricola.Safra safra){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getSafra(), safra, this.idSafra) ){
			super.setSafra(safra);
			if( safra == null )
				this.idSafra = 0;
			this.modificado = true;
		}
	}
	
	public void setAtendimento(long idAtendimento){
		this.idAtendimento = idAtendimento;
	}
	
	public void setAtendimento(com.dorrotec.sim3g.entity.api.model.Atendimento atendimento){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getAtendimento(), atendimento, this.idAtendimento) ){
			super.setAtendimento(atendimento);
			if( atendimento == null )
				this.idAtendimento = 0;
			this.modificado = true;
		}
	}
	
	public void setFilial(long idFilial){
		this.idFilial = idFilial;
	}
	
	/**
	 * Uses the same Local type as setLocal but keeps its own key, idFilial, so the two
	 * associations never share a value.
	 */
	public void setFilial(com.dorrotec.sim3g.entity.api.model.Local filial){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getFilial(), filial, this.idFilial) ){
			super.setFilial(filial);
			if( filial == null )
				this.idFilial = 0;
			this.modificado = true;
		}
	}
		
	public void setObservacaoIntegracao(java.lang.String observacaoIntegracao){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getObservacaoIntegracao(), observacaoIntegracao) ){
			super.setObservacaoIntegracao(observacaoIntegracao);
			this.modificado = true;
		}
	}
		
	/**
	 * Plain value setters compare only the old and new values and raise the flag on a difference.
	 */
	public void setIdnExportadoErp(byte idnExportadoErp){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getIdnExportadoErp(), idnExportadoErp) ){
			super.setIdnExportadoErp(idnExportadoErp);
			this.modificado = true;
		}
	}
		
	public void setIdnImagemAtualizada(byte idnImagemAtualizada){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getIdnImagemAtualizada(), idnImagemAtualizada) ){
			super.setIdnImagemAtualizada(idnImagemAtualizada);
			this.modificado = true;
		}
	}
		
	public void setCodigoERP(java.lang.String codigoERP){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getCodigoERP(), codigoERP) ){
			super.setCodigoERP(codigoERP);
			this.modificado = true;
		}
	}
		
	public void setWsVersao(long wsVersao){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getWsVersao(), wsVersao) ){
			super.setWsVersao(wsVersao);
			this.modificado = true;
		}
	}
	
	public long getIdUsuario(){
			// Reads the superclass object without going through lfl, so the association is not
			// resolved here; a loaded entity's PK wins, otherwise the stored key is returned.
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Usuario ent = super.getUsuario();
			return ent == null ? this.idUsuario : ent.getPK();
	}
		
	public long getIdCultura(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.Cultura ent = super.getCultura();
			return ent == null ? this.idCultura : ent.getPK();
	}
		
	public long getIdLocal(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Local ent = super.getLocal();
			return ent == null ? this.idLocal : ent.getPK();
	}
		
	public long getIdParceiro(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Parceiro ent = super.getParceiro();
			return ent == null ? this.idParceiro : ent.getPK();
	}
		
	public long getIdSafra(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.Safra ent = super.getSafra();
			return ent == null ? this.idSafra : ent.getPK();
	}
		
	public long getIdAtendimento(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Atendimento ent = super.getAtendimento();
			return ent == null ? this.idAtendimento : ent.getPK();
	}
		
	public long getIdFilial(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Local ent = super.getFilial();
			return ent == null ? this.idFilial : ent.getPK();
	}
	
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
			// lfl is used without a null check, so setLazyFieldLoader must have run; its result is
			// cast to the association type.
			entity = (com.dorrotec.sim3g.entity.api.model.Usuario)this.lfl.loadLazyField(entity, this.idUsuario,  com.dorrotec.sim3g.entity.api.model.Usuario.class);
			// Stored through super so that resolving the association leaves modificado untouched.
			super.setUsuario(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.agricola.Cultura getCultura(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.Cultura entity = super.getCultura();
			entity = (com.dorrotec.sim3g.entity.api.model.agricola.Cultura)this.lfl.loadLazyField(entity, this.idCultura,  com.dorrotec.sim3g.entity.api.model.agricola.Cultura.class);
			super.setCultura(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.Local getLocal(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocal();
			entity = (com.dorrotec.sim3g.entity.api.model.Local)this.lfl.loadLazyField(entity, this.idLocal,  com.dorrotec.sim3g.entity.api.model.Local.class);
			super.setLocal(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro();
			entity = (com.dorrotec.sim3g.entity.api.model.Parceiro)this.lfl.loadLazyField(entity, this.idParceiro,  com.dorrotec.sim3g.entity.api.model.Parceiro.class);
			super.setParceiro(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.agricola.Safra getSafra(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.Safra entity = super.getSafra();
			entity = (com.dorrotec.sim3g.entity.api.model.agricola.Safra)this.lfl.loadLazyField(entity, this.idSafra,  com.dorrotec.sim3g.entity.api.model.agricola.Safra.class);
			super.setSafra(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.Atendimento getAtendimento(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Atendimento entity = super.getAtendimento();
			entity = (com.dorrotec.sim3g.entity.api.model.Atendimento)this.lfl.loadLazyField(entity, this.idAtendimento,  com.dorrotec.sim3g.entity.api.model.Atendimento.class);
			super.setAtendimento(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.Local getFilial(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Local entity = super.getFilial();
			// Same resolve-and-store sequence as the other association getters, keyed by idFilial.
			entity = (com.dorrotec.sim3g.entity.api.model.Local)this.lfl.loadLazyField(entity, this.idFilial,  com.dorrotec.sim3g.entity.api.model.Local.class);
			super.setFilial(entity);
			return entity;
	}
		
	public java.util.Date getData(){
		// Returns the superclass value without calling lazyLoad, matching setData.
		return super.getData();
	}
		
	public java.lang.String getObservacaoIntegracao(){
		// Like the other plain getters, it loads first and then reads the superclass.
		this.lazyLoad();
		return super.getObservacaoIntegracao();
	}
		
	public byte getIdnExportadoErp(){
		this.lazyLoad();
		return super.getIdnExportadoErp();
	}
		
	public byte getIdnImagemAtualizada(){
		this.lazyLoad();
		return super.getIdnImagemAtualizada();
	}
		
	public java.util.List getProjetoAgricolaAreaList(){
		// The lists have no key field and no lfl step; after loading they come straight from the
		// superclass.
		this.lazyLoad();
		return super.getProjetoAgricolaAreaList();
	}
		
	public java.util.List getProjetoAgricolaUsuarioList(){
		this.lazyLoad();
		return super.getProjetoAgricolaUsuarioList();
	}
}
