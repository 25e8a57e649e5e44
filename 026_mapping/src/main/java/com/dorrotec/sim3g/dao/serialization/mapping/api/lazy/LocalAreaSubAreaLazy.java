package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**************************************
 * Classe Data Object Lazy para a Classe de Entidade LocalAreaSubArea
 **************************************/
@SuppressWarnings({"rawtypes", "unchecked"})
public class LocalAreaSubAreaLazy extends LocalAreaSubArea implements ILazy {

	// Changing this value makes previously serialized instances of this class fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	// Foreign key ids used while the related entity is absent. Each getId method returns the
	// entity's PK when one is set and falls back to these otherwise.
	private long idLocalArea;
	private long idPontoGpsArea;
	private long idUsuario;
	private long idTipoArea;
	
	// Cleared by lazyLoad after a successful load, so the load runs at most once per instance.
	private ILazyLoader lazyLoader;
	// Required by every entity getter, which calls it without a null check.
	private ILazyFieldLoader lfl;
	// Becomes true only when a setter receives a value different from the current one. Reading
	// references through the getters does not change it.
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
		// An exception from load leaves the loader in place, so the next accessor retries the
		// load.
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
	* Seta o valor da propriedade idLocalAreaSubArea.
	* @param val
	*/
	public void setIdLocalAreaSubArea(long val) {
		// The load must run before the comparison. Otherwise the comparison would see unloaded
		// state, and the load could later overwrite this value.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalAreaSubArea(),val)) {
			super.setIdLocalAreaSubArea(val);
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
	* Seta o valor da propriedade tamanhoArea.
	* @param val
	*/
	public void setTamanhoArea(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
			super.setTamanhoArea(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade tamanhoAreaNecessario.
	* @param val
	*/
	public void setTamanhoAreaNecessario(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoAreaNecessario(), val)) {
			super.setTamanhoAreaNecessario(val);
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
	* Seta o valor da propriedade descricao.
	* @param val
	*/
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idLocalArea.
	* @param val
	*/
	public void setLocalArea(long val) {
		// Raw id setter. It skips lazyLoad and modificado, and its value is ignored by
		// getIdLocalArea while a LocalArea entity is set.
		this.idLocalArea = val;
	}
	
	/**
	* Seta o valor da propriedade LocalArea.
	* @param val
	*/
	public void setLocalArea(LocalArea val) {
		lazyLoad();
		// The stored id is passed as well, so a reference known only by id also takes part in the
		// comparison.
		if (!TypeComparator.iguais(super.getLocalArea(), val, idLocalArea)) {
			super.setLocalArea(val);
            // A null entity also resets the id to 0. Otherwise getIdLocalArea would fall back to
            // the old id.
            if (val == null) {
				this.idLocalArea = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idPontoGpsArea.
	* @param val
	*/
	public void setPontoGpsArea(long val) {
		// Raw id only; no lazyLoad and no modificado change.
		this.idPontoGpsArea = val;
	}
	
	/**
	* Seta o valor da propriedade PontoGpsArea.
	* @param val
	*/
	public void setPontoGpsArea(PontoGpsArea val) {
		lazyLoad();
		// Same rule as setLocalArea: lazyLoad first, then the id is cleared only when the new
		// entity is null.
		if (!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)) {
			super.setPontoGpsArea(val);
            if (val == null) {
				this.idPontoGpsArea = 0;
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
	* Seta o valor da propriedade idTipoArea.
	* @param val
	*/
	public void setTipoArea(long val) {
		this.idTipoArea = val;
	}
	
	/**
	* Seta o valor da propriedade TipoArea.
	* @param val
	*/
	public void setTipoArea(TipoArea val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoArea(), val, idTipoArea)) {
			super.setTipoArea(val);
            if (val == null) {
				this.idTipoArea = 0;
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
	* Retorna o valor da propriedade idLocalArea.
	* @return idLocalArea
	*/
	public long getIdLocalArea(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.LocalArea entity = super.getLocalArea(); 
		// For example, a LocalArea with PK 15 gives 15 regardless of idLocalArea; with none set,
		// idLocalArea is returned, which is 0 after a null entity was set.
		return entity == null ? idLocalArea : entity.getPK();
	}
	/**
	* Retorna o valor da propriedade idPontoGpsArea.
	* @return idPontoGpsArea
	*/
	public long getIdPontoGpsArea(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea entity = super.getPontoGpsArea(); 
		return entity == null ? idPontoGpsArea : entity.getPK();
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
	* Retorna o valor da propriedade idTipoArea.
	* @return idTipoArea
	*/
	public long getIdTipoArea(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.agricola.TipoArea entity = super.getTipoArea(); 
		return entity == null ? idTipoArea : entity.getPK();
	}
	
	/**
	* Retorna o valor da propriedade LocalArea.
	* @return LocalArea
	*/
	public LocalArea getLocalArea() {
		lazyLoad();
		LocalArea field = super.getLocalArea();
		// Both the current entity and the stored id go to lfl, and its result replaces the current
		// entity.
		LocalArea field1 = (LocalArea) lfl.loadLazyField(field, idLocalArea, LocalArea.class);
		// Written through super's setter so that loading a reference does not mark the object as
		// modified.
		super.setLocalArea(field1);
		return field1;
	}
	/**
	* Retorna o valor da propriedade PontoGpsArea.
	* @return PontoGpsArea
	*/
	public PontoGpsArea getPontoGpsArea() {
		lazyLoad();
		PontoGpsArea field = super.getPontoGpsArea();
		PontoGpsArea field1 = (PontoGpsArea) lfl.loadLazyField(field, idPontoGpsArea, PontoGpsArea.class);
		super.setPontoGpsArea(field1);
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
	* Retorna o valor da propriedade TipoArea.
	* @return TipoArea
	*/
	public TipoArea getTipoArea() {
		lazyLoad();
		TipoArea field = super.getTipoArea();
		TipoArea field1 = (TipoArea) lfl.loadLazyField(field, idTipoArea, TipoArea.class);
		super.setTipoArea(field1);
		return field1;
	}

	/**
	* Retorna o valor da propriedade observacaoIntegracao.
	* @return observacaoIntegracao
	*/
	public String getObservacaoIntegracao(){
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
	* Retorna o valor da propriedade tamanhoArea.
	* @return tamanhoArea
	*/
	public BigDecimal getTamanhoArea(){
		// Loads first, so the value returned is never one that the pending load would replace.
		lazyLoad();
		return super.getTamanhoArea();
	}
	/**
	* Retorna o valor da propriedade tamanhoAreaNecessario.
	* @return tamanhoAreaNecessario
	*/
	public BigDecimal getTamanhoAreaNecessario(){
		lazyLoad();
		return super.getTamanhoAreaNecessario();
	}
	/**
	* Retorna o valor da propriedade observacao.
	* @return observacao
	*/
	public String getObservacao(){
		lazyLoad();
		return super.getObservacao();
	}
	/**
	* Retorna o valor da propriedade descricao.
	* @return descricao
	*/
	public String getDescricao(){
		lazyLoad();
		return super.getDescricao();
	}
	// The list is returned after loading. Changes made to it do not go through this class and do
	// not set modificado.
	public List getLocalAreaSubAreaCulturaList(){
		lazyLoad();
		return super.getLocalAreaSubAreaCulturaList();
	}
	
	public List getProjetoAgricolaAreaList(){
		lazyLoad();
		return super.getProjetoAgricolaAreaList();
	}
	
}
