/*
 * Wraps a ProjetoAgrAreaSemente so its contents are filled in on first use and its edits are
 * tracked. Most accessors first call lazyLoad, which passes the object to the ILazyLoader once and
 * then drops that loader. Each of the six associations also keeps a raw long key. The
 * long-argument setter stores that key. The getId method returns the loaded entity's PK, or else
 * the key. The object getter asks the ILazyFieldLoader to resolve the entity from the key and
 * stores the result in the superclass. Setters raise the modificado flag only when TypeComparator
 * reports a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;

/**
 * The state added to the superclass is six association keys, two loader holders and one change
 * flag; every public override reads or writes one of these.
 */
public class ProjetoAgrAreaSementeLazy extends ProjetoAgrAreaSemente implements ILazy {
	private static final long serialVersionUID = 1L;

	/** Parâmetros que contêm os valores das chaves. */
	private long idProjetoAgricolaArea;
	/**
	 * Each key is written by its long setter and reset to 0 when the matching object setter
	 * receives null.
	 */
	private long idLocalFilial;
	private long idVistoria;
	private long idUsuario;
	private long idTipoClasseSemente;
	private long idTipoSituacaoSemente;
	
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
		// The loader is cleared only after load returns, so any later accessor skips loading; if
		// load throws, the loader stays set and the next accessor tries again.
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
	
	public void setIdProjetoAgrAreaSemente(long idProjetoAgrAreaSemente){
		// Loading first makes the comparison see the loaded value rather than the unloaded
		// default; passing the value already held (7 over 7) leaves modificado as it was.
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getIdProjetoAgrAreaSemente(), idProjetoAgrAreaSemente) ){
			super.setIdProjetoAgrAreaSemente(idProjetoAgrAreaSemente);
			this.modificado = true;
		}
	}
		
	public void setIdnExportadoERP(byte idnExportadoERP){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getIdnExportadoERP(), idnExportadoERP) ){
			super.setIdnExportadoERP(idnExportadoERP);
			this.modificado = true;
		}
	}
		
	/**
	 * Only records the key: there is no lazyLoad, no comparison and no flag, so this call never
	 * marks the entity modified.
	 */
	public void setProjetoAgricolaArea(long idProjetoAgricolaArea){
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}
	
	public void setProjetoAgricolaArea(com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea projetoAgricolaArea){
		this.lazyLoad();
		// The stored key is passed to the comparison together with the current and new objects.
		if( !TypeComparator.iguais(super.getProjetoAgricolaArea(), projetoAgricolaArea, this.idProjetoAgricolaArea) ){
			super.setProjetoAgricolaArea(projetoAgricolaArea);
			// Clearing the key keeps getIdProjetoAgricolaArea from falling back to a stale key:
			// with key 42 and null passed here, it then returns 0.
			if( projetoAgricolaArea == null )
				this.idProjetoAgricolaArea = 0;
			this.modificado = true;
		}
	}
	
	public void setLocalFilial(long idLocalFilial){
		this.idLocalFilial = idLocalFilial;
	}
	
	/**
	 * Same flow as setProjetoAgricolaArea, using idLocalFilial as the key in both the comparison
	 * and the reset.
	 */
	public void setLocalFilial(com.dorrotec.sim3g.entity.api.model.Local localFilial){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getLocalFilial(), localFilial, this.idLocalFilial) ){
			super.setLocalFilial(localFilial);
			if( localFilial == null )
				this.idLocalFilial = 0;
			this.modificado = true;
		}
	}
	
	public void setVistoria(long idVistoria){
		this.idVistoria = idVistoria;
	}
	
	public void setVistoria(com.dorrotec.sim3g.entity.api.model.agricola.Vistoria vistoria){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getVistoria(), vistoria, this.idVistoria) ){
			super.setVistoria(vistoria);
			if( vistoria == null )
				this.idVistoria = 0;
			this.modificado = true;
		}
	}
	
	/**
	 * Key-only setter, like the other long overloads.
	 */
	public void setUsuario(long idUsuario){
		this.idUsuario = idUsuario;
	}
	
	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario usuario){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getUsuario(), usuario, this.idUsuario) ){
			super.setUsuario(usuario);
			if( usuario == null )
				this.idUsuario = 0;
			this.modificado = true;
		}
	}
	
	public void setTipoClasseSemente(long idTipoClasseSemente){
		this.idTipoClasseSemente = idTipoClasseSemente;
	}
	
	/**
	 * Same comparison with the key, then a reset of that key on null.
	 */
	public void setTipoClasseSemente(com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente tipoClasseSemente){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getTipoClasseSemente(), tipoClasseSemente, this.idTipoClasseSemente) ){
			super.setTipoClasseSemente(tipoClasseSemente);
			if( tipoClasseSemente == null )
				this.idTipoClasseSemente = 0;
			this.modificado = true;
		}
	}
	
	public void setTipoSituacaoSemente(long idTipoSituacaoSemente){
		this.idTipoSituacaoSemente = idTipoSituacaoSemente;
	}
	
	public void setTipoSituacaoSemente(com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente tipoSituacaoSemente){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getTipoSituacaoSemente(), tipoSituacaoSemente, this.idTipoSituacaoSemente) ){
			super.setTipoSituacaoSemente(tipoSituacaoSemente);
			if( tipoSituacaoSemente == null )
				this.idTipoSituacaoSemente = 0;
			this.modificado = true;
		}
	}
	
	public void setData(java.util.Date data){
		this.lazyLoad();
		// Plain value fields compare only the old and new values; no key takes part.
		if( !TypeComparator.iguais(super.getData(), data) ){
			super.setData(data);
			this.modificado = true;
		}
	}
		
	public void setNumeroAreaSemente(java.lang.String numeroAreaSemente){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getNumeroAreaSemente(), numeroAreaSemente) ){
			super.setNumeroAreaSemente(numeroAreaSemente);
			this.modificado = true;
		}
	}
		
	public void setTamanhoAreaSituacao(java.math.BigDecimal tamanhoAreaSituacao){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getTamanhoAreaSituacao(), tamanhoAreaSituacao) ){
			super.setTamanhoAreaSituacao(tamanhoAreaSituacao);
			this.modificado = true;
		}
	}
		
	public void setObservacao(java.lang.String observacao){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getObservacao(), observacao) ){
			super.setObservacao(observacao);
			this.modificado = true;
		}
	}
		
	public void setDescricaoNaoConformidade(java.lang.String descricaoNaoConformidade){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getDescricaoNaoConformidade(), descricaoNaoConformidade) ){
			super.setDescricaoNaoConformidade(descricaoNaoConformidade);
			this.modificado = true;
		}
	}
		
	public void setDescricaoMedidaCorretiva(java.lang.String descricaoMedidaCorretiva){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getDescricaoMedidaCorretiva(), descricaoMedidaCorretiva) ){
			super.setDescricaoMedidaCorretiva(descricaoMedidaCorretiva);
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
		
	/**
	 * Like the other plain setters, it loads first so the value compared is the loaded wsVersao.
	 */
	public void setWsVersao(long wsVersao){
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getWsVersao(), wsVersao) ){
			super.setWsVersao(wsVersao);
			this.modificado = true;
		}
	}
	
	public long getIdProjetoAgricolaArea(){
			// Reads the superclass field directly instead of calling getProjetoAgricolaArea, so
			// lfl is never asked to resolve anything here; a present entity's PK takes priority
			// over the stored key.
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea ent = super.getProjetoAgricolaArea();
			return ent == null ? this.idProjetoAgricolaArea : ent.getPK();
	}
		
	public long getIdLocalFilial(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Local ent = super.getLocalFilial();
			return ent == null ? this.idLocalFilial : ent.getPK();
	}
		
	public long getIdVistoria(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.Vistoria ent = super.getVistoria();
			return ent == null ? this.idVistoria : ent.getPK();
	}
		
	public long getIdUsuario(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Usuario ent = super.getUsuario();
			return ent == null ? this.idUsuario : ent.getPK();
	}
		
	public long getIdTipoClasseSemente(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente ent = super.getTipoClasseSemente();
			return ent == null ? this.idTipoClasseSemente : ent.getPK();
	}
		
	public long getIdTipoSituacaoSemente(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente ent = super.getTipoSituacaoSemente();
			return ent == null ? this.idTipoSituacaoSemente : ent.getPK();
	}
	
	public com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea getProjetoAgricolaArea(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
			// Each call passes the current object, the stored key and the target class to lfl, and
			// casts what it returns.
			entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea)this.lfl.loadLazyField(entity, this.idProjetoAgricolaArea,  com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea.class);
			// Writing back through super stores the resolved entity without raising modificado, so
			// reading an association never counts as an edit.
			super.setProjetoAgricolaArea(entity);
			return entity;
	}
		
	/**
	 * Same resolve-and-store sequence, keyed by idLocalFilial.
	 */
	public com.dorrotec.sim3g.entity.api.model.Local getLocalFilial(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocalFilial();
			entity = (com.dorrotec.sim3g.entity.api.model.Local)this.lfl.loadLazyField(entity, this.idLocalFilial,  com.dorrotec.sim3g.entity.api.model.Local.class);
			super.setLocalFilial(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.agricola.Vistoria getVistoria(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.Vistoria entity = super.getVistoria();
			entity = (com.dorrotec.sim3g.entity.api.model.agricola.Vistoria)this.lfl.loadLazyField(entity, this.idVistoria,  com.dorrotec.sim3g.entity.api.model.agricola.Vistoria.class);
			super.setVistoria(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
			entity = (com.dorrotec.sim3g.entity.api.model.Usuario)this.lfl.loadLazyField(entity, this.idUsuario,  com.dorrotec.sim3g.entity.api.model.Usuario.class);
			super.setUsuario(entity);
			return entity;
	}
		
	public com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente getTipoClasseSemente(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente entity = super.getTipoClasseSemente();
			entity = (com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente)this.lfl.loadLazyField(entity, this.idTipoClasseSemente,  com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente.class);
			super.setTipoClasseSemente(entity);
			return entity;
	}
		
	/**
	 * Same sequence, keyed by idTipoSituacaoSemente.
	 */
	public com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente getTipoSituacaoSemente(){
			this.lazyLoad();
			com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente entity = super.getTipoSituacaoSemente();
			entity = (com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente)this.lfl.loadLazyField(entity, this.idTipoSituacaoSemente,  com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente.class);
			super.setTipoSituacaoSemente(entity);
			return entity;
	}
		
	/**
	 * Plain getters only make sure loading has happened before they read the superclass value.
	 */
	public byte getIdnExportadoERP(){
		this.lazyLoad();
		return super.getIdnExportadoERP();
	}
		
	public java.util.Date getData(){
		this.lazyLoad();
		return super.getData();
	}
		
	public java.lang.String getNumeroAreaSemente(){
		this.lazyLoad();
		return super.getNumeroAreaSemente();
	}
		
	public java.math.BigDecimal getTamanhoAreaSituacao(){
		this.lazyLoad();
		return super.getTamanhoAreaSituacao();
	}
		
	public java.lang.String getObservacao(){
		this.lazyLoad();
		return super.getObservacao();
	}
		
	public java.lang.String getDescricaoNaoConformidade(){
		this.lazyLoad();
		return super.getDescricaoNaoConformidade();
	}
		
	public java.lang.String getDescricaoMedidaCorretiva(){
		this.lazyLoad();
		return super.getDescricaoMedidaCorretiva();
	}
		
	public java.lang.String getCodigoERP(){
		this.lazyLoad();
		return super.getCodigoERP();
	}
		
	/**
	 * Triggers the load before returning, like the other plain getters.
	 */
	public long getWsVersao(){
		this.lazyLoad();
		return super.getWsVersao();
	}
}
