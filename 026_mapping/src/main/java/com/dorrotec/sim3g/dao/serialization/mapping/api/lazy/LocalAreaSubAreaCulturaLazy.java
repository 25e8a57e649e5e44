package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

import java.util.Date;

/**************************************
 * Classe Data Object Lazy para a Classe de Entidade LocalAreaSubAreaCultura
 **************************************/
@SuppressWarnings({"rawtypes", "unchecked"})
public class LocalAreaSubAreaCulturaLazy extends LocalAreaSubAreaCultura implements ILazy {

	// Changing this value makes previously serialized instances of this class fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	// Foreign key ids kept while the related entity is not set. The getId methods prefer the
	// entity's PK and fall back to these, and the entity getters pass them to lfl.
	private long idLocalAreaSubArea;
	private long idCultura;
	private long idNivelTecnologico;
	private long idUsuario;
	
	// Non-null until the first lazyLoad call completes, so the instance is loaded at most once.
	private ILazyLoader lazyLoader;
	// Must be set before any entity getter is called, since those getters use it without a null
	// check.
	private ILazyFieldLoader lfl;
	// Setters set this only when the new value differs from the current one. setModificado lets
	// the caller reset it.
	private boolean modificado = false;
	
	/**
	* Seta o LazyLoader.
	* @param lazyLoader
	*/
	public void setLazyLoader(ILazyLoader lazyLoader) { this.lazyLoader = lazyLoader; }
	
	/**
	* Seta o LazyFieldLoader.
	* @param lfl
	*/
	public void setLazyFieldLoader(ILazyFieldLoader lfl) { this.lfl = lfl; }
	
	/**
	* Invoca o LazyLoader para carregar esta instancia do Data Object (somente uma vez).
	*/
	public void lazyLoad() { 
		// If load throws, the loader stays set and the next accessor tries the load again.
		if (lazyLoader != null) { 
			lazyLoader.load(this); 
			lazyLoader = null; 
		} 
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	
	/**
	* Seta o valor da propriedade idLocalAreaSubAreaCultura.
	* @param val
	*/
	public void setIdLocalAreaSubAreaCultura(long val) {
		// Loading first makes the comparison run against the loaded value. Because the loader is
		// then cleared, a later load cannot overwrite the value set here.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalAreaSubAreaCultura(),val)) {
			super.setIdLocalAreaSubAreaCultura(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade observacaoIntegracao.
	* @param val
	*/
	public void setObservacaoIntegracao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
			super.setObservacaoIntegracao(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idnExportaDoErp.
	* @param val
	*/
	public void setIdnExportaDoErp(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportaDoErp(), val)) {
			super.setIdnExportaDoErp(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade data.
	* @param val
	*/
	public void setData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade observacao.
	* @param val
	*/
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idLocalAreaSubArea.
	* @param val
	*/
	public void setLocalAreaSubArea(long val) {
		// Stores only the raw id. It does not call lazyLoad or touch modificado, and the id is
		// ignored by getIdLocalAreaSubArea while an entity is set.
		this.idLocalAreaSubArea = val;
	}
	
	/**
	* Seta o valor da propriedade LocalAreaSubArea.
	* @param val
	*/
	public void setLocalAreaSubArea(LocalAreaSubArea val) {
		lazyLoad();
		// The stored id is passed as well, so an unloaded reference that has only an id also takes
		// part in the comparison.
		if (!TypeComparator.iguais(super.getLocalAreaSubArea(), val, idLocalAreaSubArea)) {
			super.setLocalAreaSubArea(val);
            // Clearing the id on null keeps getIdLocalAreaSubArea from returning a stale id. A
            // non-null entity leaves the id field unchanged, since the getter reads the entity's
            // PK instead.
            if (val == null) {
				this.idLocalAreaSubArea = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idCultura.
	* @param val
	*/
	public void setCultura(long val) {
		// Raw id only; no lazyLoad and no modificado change.
		this.idCultura = val;
	}
	
	/**
	* Seta o valor da propriedade Cultura.
	* @param val
	*/
	public void setCultura(Cultura val) {
		lazyLoad();
		// Same rule as setLocalAreaSubArea: lazyLoad first, then the id is cleared only when the
		// new entity is null.
		if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
			super.setCultura(val);
            if (val == null) {
				this.idCultura = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idNivelTecnologico.
	* @param val
	*/
	public void setNivelTecnologico(long val) {
		this.idNivelTecnologico = val;
	}
	
	/**
	* Seta o valor da propriedade NivelTecnologico.
	* @param val
	*/
	public void setNivelTecnologico(NivelTecnologico val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNivelTecnologico(), val, idNivelTecnologico)) {
			super.setNivelTecnologico(val);
            if (val == null) {
				this.idNivelTecnologico = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idUsuario.
	* @param val
	*/
	public void setUsuario(long val) {
		this.idUsuario = val;
	}
	
	/**
	* Seta o valor da propriedade Usuario.
	* @param val
	*/
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
            if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade codigoERP.
	* @param val
	*/
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade wsVersao.
	* @param val
	*/
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	* Retorna o valor da propriedade idLocalAreaSubArea.
	* @return idLocalAreaSubArea
	*/
	public long getIdLocalAreaSubArea(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea entity = super.getLocalAreaSubArea(); 
		// For example, an entity with PK 42 gives 42 even if idLocalAreaSubArea is 7; with no
		// entity set, 7 is returned.
		return entity == null ? idLocalAreaSubArea : entity.getPK();
	}
	/**
	* Retorna o valor da propriedade idCultura.
	* @return idCultura
	*/
	public long getIdCultura(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.Cultura entity = super.getCultura(); 
		return entity == null ? idCultura : entity.getPK();
	}
	/**
	* Retorna o valor da propriedade idNivelTecnologico.
	* @return idNivelTecnologico
	*/
	public long getIdNivelTecnologico(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico entity = super.getNivelTecnologico(); 
		return entity == null ? idNivelTecnologico : entity.getPK();
	}
	/**
	* Retorna o valor da propriedade idUsuario.
	* @return idUsuario
	*/
	public long getIdUsuario(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario(); 
		return entity == null ? idUsuario : entity.getPK();
	}
	
	/**
	* Retorna o valor da propriedade LocalAreaSubArea.
	* @return LocalAreaSubArea
	*/
	public LocalAreaSubArea getLocalAreaSubArea() {
		lazyLoad();
		LocalAreaSubArea field = super.getLocalAreaSubArea();
		// The current value and the id are both handed to lfl, which returns the entity to keep.
		LocalAreaSubArea field1 = (LocalAreaSubArea) lfl.loadLazyField(field, idLocalAreaSubArea, LocalAreaSubArea.class);
		// Storing through super's setter means loading a reference never sets modificado.
		super.setLocalAreaSubArea(field1);
		return field1;
	}
	/**
	* Retorna o valor da propriedade Cultura.
	* @return Cultura
	*/
	public Cultura getCultura() {
		lazyLoad();
		Cultura field = super.getCultura();
		Cultura field1 = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
		super.setCultura(field1);
		return field1;
	}
	/**
	* Retorna o valor da propriedade NivelTecnologico.
	* @return NivelTecnologico
	*/
	public NivelTecnologico getNivelTecnologico() {
		lazyLoad();
		NivelTecnologico field = super.getNivelTecnologico();
		NivelTecnologico field1 = (NivelTecnologico) lfl.loadLazyField(field, idNivelTecnologico, NivelTecnologico.class);
		super.setNivelTecnologico(field1);
		return field1;
	}
	/**
	* Retorna o valor da propriedade Usuario.
	* @return Usuario
	*/
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}

	/**
	* Retorna o valor da propriedade observacaoIntegracao.
	* @return observacaoIntegracao
	*/
	public String getObservacaoIntegracao(){
		// Plain getters still load first, so they never return a value the pending load would
		// replace.
		lazyLoad();
		return super.getObservacaoIntegracao();
	}
	/**
	* Retorna o valor da propriedade idnExportaDoErp.
	* @return idnExportaDoErp
	*/
	public byte getIdnExportaDoErp(){
		lazyLoad();
		return super.getIdnExportaDoErp();
	}
	/**
	* Retorna o valor da propriedade data.
	* @return data
	*/
	public Date getData(){
		lazyLoad();
		return super.getData();
	}
	/**
	* Retorna o valor da propriedade observacao.
	* @return observacao
	*/
	public String getObservacao(){
		lazyLoad();
		return super.getObservacao();
	}
	
}
