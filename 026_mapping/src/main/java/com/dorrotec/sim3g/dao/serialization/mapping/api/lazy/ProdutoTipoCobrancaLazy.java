/*
 * Wraps ProdutoTipoCobranca so that its data can be loaded later and its changes are tracked. It
 * holds references to a TipoCobranca, Produto, Segmento, LocalFilial and GrupoProduto, and each of
 * these may be held as a bare id and fetched on demand through the ILazyFieldLoader. Only
 * setIdProdutoTipoCobranca, setCodigoERP and setWsVersao call lazyLoad, the one-time whole-object
 * loader. The five entity setters, the five entity getters and the id getters act on whatever
 * state the superclass holds when they are called. Setters set modificado only when the value
 * differs, and the caller resets it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class ProdutoTipoCobrancaLazy extends ProdutoTipoCobranca implements ILazy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Needed by all five entity getters, which call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private ILazyLoader lazyLoader;	
	private boolean modificado = false;
	private long idTipoCobranca;
	private long idProduto;
	private long idSegmento;
	private long idLocalFilial;
	private long idGrupoProduto;
		
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Loads at most once, since the loader reference is dropped after load returns.
	 */
	public void lazyLoad(){
		if (lazyLoader != null) {
			lazyLoader.load(this);			
			lazyLoader = null;
		}
	}
		
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdProdutoTipoCobranca(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoTipoCobranca(), val)) {
			super.setIdProdutoTipoCobranca(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records only the key; the TipoCobranca object is fetched later by getTipoCobranca, and
	 * modificado is left unchanged.
	 */
	public void setTipoCobranca(long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}
	
	@Override
	public void setTipoCobranca(TipoCobranca val) {
		// Unlike setCodigoERP, this setter does not call lazyLoad, so it compares against the
		// superclass state as it stands. The stored id is included in the check, and setting null
		// also resets that id to 0.
		if (!TypeComparator.iguais(super.getTipoCobranca(), val, this.idTipoCobranca)) {
			super.setTipoCobranca(val);
			if (val == null) this.idTipoCobranca = 0;
			this.modificado = true;
		}
	}
	
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	@Override
	public void setProduto(Produto val) {
		// The same rule holds here and in the Segmento, LocalFilial and GrupoProduto setters:
		// there is no whole-object load, the comparison includes the stored id, and null zeroes
		// the id.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) this.idProduto = 0;
			this.modificado = true;
		}
	}
	
	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}
	
	@Override
	public void setSegmento(Segmento val) {
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			if (val == null) this.idSegmento = 0;
			this.modificado = true;
		}
	}
	
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}
	
	@Override
	public void setLocalFilial(LocalFilial val) {
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) this.idLocalFilial = 0;
			this.modificado = true;
		}
	}
	
	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}
	
	@Override
	public void setGrupoProduto(GrupoProduto val) {
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto)) {
			super.setGrupoProduto(val);
			if (val == null) this.idGrupoProduto = 0;
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(java.lang.String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
		
	/**
	 * No fetch and no lazyLoad happen here. For example, after setTipoCobranca(7L) with no object
	 * held it returns 7, and after setTipoCobranca((TipoCobranca) null) it returns 0.
	 */
	public long getIdTipoCobranca(){
		TipoCobranca entity = super.getTipoCobranca();
		return entity==null ? this.idTipoCobranca : entity.getPK();
	}
	
	public long getIdProduto(){
		Produto entity = super.getProduto();
		return entity==null ? this.idProduto : entity.getPK();
	}
	
	public long getIdSegmento(){
		Segmento entity = super.getSegmento();
		return entity==null ? this.idSegmento : entity.getPK();
	}
	
	public long getIdLocalFilial(){
		LocalFilial entity = super.getLocalFilial();
		return entity==null ? this.idLocalFilial : entity.getPK();
	}
	
	public long getIdGrupoProduto(){
		GrupoProduto entity = super.getGrupoProduto();
		return entity==null ? this.idGrupoProduto : entity.getPK();
	}
	
	@Override
	public TipoCobranca getTipoCobranca(){
		TipoCobranca field = super.getTipoCobranca();
		// The loader receives the held object, the stored id and the class. Its result is kept
		// through super.setTipoCobranca, which bypasses the override, so fetching does not set
		// modificado.
		field = (TipoCobranca) lfl.loadLazyField(field, this.idTipoCobranca, com.dorrotec.sim3g.entity.api.model.TipoCobranca.class);
		super.setTipoCobranca(field);
		return field;
	}
	
	@Override
	public Produto getProduto(){
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
		super.setProduto(field);
		return field;
	}
	
	@Override
	public Segmento getSegmento(){
		Segmento field = super.getSegmento();
		field = (Segmento) lfl.loadLazyField(field, this.idSegmento, com.dorrotec.sim3g.entity.api.model.Segmento.class);
		super.setSegmento(field);
		return field;
	}
	
	@Override
	public LocalFilial getLocalFilial(){
		LocalFilial field = super.getLocalFilial();
		field = (LocalFilial) lfl.loadLazyField(field, this.idLocalFilial, com.dorrotec.sim3g.entity.api.model.LocalFilial.class);
		super.setLocalFilial(field);
		return field;
	}
	
	@Override
	public GrupoProduto getGrupoProduto(){
		// Same pattern as the other entity getters: nothing here calls lazyLoad, and the fetched
		// value is written back without counting as a change.
		GrupoProduto field = super.getGrupoProduto();
		field = (GrupoProduto) lfl.loadLazyField(field, this.idGrupoProduto, com.dorrotec.sim3g.entity.api.model.GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}
}
