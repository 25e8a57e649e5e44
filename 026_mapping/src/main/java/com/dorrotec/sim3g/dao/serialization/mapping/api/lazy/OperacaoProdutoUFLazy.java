/*
 * Wraps an OperacaoProdutoUF so that its record is filled only when first needed, and tracks
 * whether any value has changed since. Every getter and setter first calls lazyLoad, which runs
 * the pending ILazyLoader once and then drops it. Each relation is held as a plain long key until
 * its getter asks the ILazyFieldLoader for the object. That object is then cached in the
 * superclass. Setters change a value only when TypeComparator reports it differs, and only then
 * raise the modificado flag. So reading never marks the object changed, and writing an equal value
 * leaves the flag as it was.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoUF;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoProdutoUFLazy extends OperacaoProdutoUF implements ILazy{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending loader for the whole record; non-null means the superclass fields have not been
	 * filled yet, and lazyLoad sets it to null once loading has run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves relation objects from their stored keys; it is used by every relation getter, so it
	 * must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag; the entity and value setters only ever set it to true, while the relation
	 * getters cache through super and therefore never touch it.
	 */
	private boolean modificado = false;
	
	/** Relações */
	private long idOperacao;
	/**
	 * These keys, like idOperacao above, stand in for each relation while its object is not in
	 * memory, and each is reset to 0 when its relation is cleared with null.
	 */
	private long idProduto;
	private long idTipoLocal;
	private long idUnidadeFederatiEmissor;
	private long idUnidadeFederaRecebedor;
	private long idCidade;
	private long idLocalFilial;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	/**
	 * Loads at most once per object: the loader is dropped only after load returns, so if load
	 * throws, the loader stays and the next access tries again.
	 */
	public void lazyLoad(){
		if(this.lazyLoader != null){
			this.lazyLoader.load(this); 
			this.lazyLoader = null;			 
		}
	}
	
	/**
	 * Sets the flag directly, which is the only way to put it back to false; the setters below can
	 * only raise it.
	 */
	public void setModificado(boolean status){
		this.modificado = status;
	}
	
	public boolean modificado(){
		return this.modificado;
	}
	
	/** 
	 * 
	 * Setters 
	 * 
	 */
	 
	public void setIdOperacaoProdutoUF(long val){
		// Loading first matters, since otherwise the comparison would run against fields that the
		// pending load has not filled yet.
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getIdOperacaoProdutoUF(), val)){
			super.setIdOperacaoProdutoUF(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Only records the key, without triggering lazyLoad or raising modificado, so a relation can
	 * be given by its id alone while the object stays unloaded.
	 */
	public void setOperacao(long idRelacao){
		this.idOperacao = idRelacao;
	}
	
	public void setOperacao(Operacao val){
		lazyLoad();
		// The stored key is passed along with both objects, so TypeComparator decides equality
		// with the key in view and not only from the current object.
		if (!TypeComparator.iguais(super.getOperacao(), val, this.idOperacao)){
			super.setOperacao(val);
			// Clearing the key keeps getIdOperacao and getOperacao from falling back to the old id
			// after the relation was set to null; e.g. key 15, then setOperacao(null) applied,
			// gives getIdOperacao() == 0.
			if(val == null){ this.idOperacao = 0; }
			this.modificado = true;
		}
	}
	
	public void setProduto(long idRelacao){
		this.idProduto = idRelacao;
	}
	
	public void setProduto(Produto val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)){
			super.setProduto(val);
			if(val == null){ this.idProduto = 0; }
			this.modificado = true;
		}
	}
	
	public void setTipoLocal(long idRelacao){
		this.idTipoLocal = idRelacao;
	}
	
	public void setTipoLocal(TipoLocal val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoLocal(), val, this.idTipoLocal)){
			super.setTipoLocal(val);
			if(val == null){ this.idTipoLocal = 0; }
			this.modificado = true;
		}
	}
	
	public void setUnidadeFederatiEmissor(long idRelacao){
		this.idUnidadeFederatiEmissor = idRelacao;
	}
	
	public void setUnidadeFederatiEmissor(UnidadeFederativa val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFederatiEmissor(), val, this.idUnidadeFederatiEmissor)){
			super.setUnidadeFederatiEmissor(val);
			if(val == null){ this.idUnidadeFederatiEmissor = 0; }
			this.modificado = true;
		}
	}
	
	public void setUnidadeFederaRecebedor(long idRelacao){
		this.idUnidadeFederaRecebedor = idRelacao;
	}
	
	public void setUnidadeFederaRecebedor(UnidadeFederativa val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFederaRecebedor(), val, this.idUnidadeFederaRecebedor)){
			super.setUnidadeFederaRecebedor(val);
			if(val == null){ this.idUnidadeFederaRecebedor = 0; }
			this.modificado = true;
		}
	}
	
	public void setCidade(long idRelacao){
		this.idCidade = idRelacao;
	}
	
	public void setCidade(Cidade val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidade(), val, this.idCidade)){
			super.setCidade(val);
			if(val == null){ this.idCidade = 0; }
			this.modificado = true;
		}
	}
	
	/**
	 * The value setters share one pattern: an equal value (as judged by TypeComparator) changes
	 * nothing, and a different one is stored and raises modificado.
	 */
	public void setValor(BigDecimal val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getValor(), val)){
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	public void setValorMinimo(BigDecimal val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getValorMinimo(), val)){
			super.setValorMinimo(val);
			this.modificado = true;
		}
	}
	
	public void setValorMaximo(BigDecimal val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getValorMaximo(), val)){
			super.setValorMaximo(val);
			this.modificado = true;
		}
	}
	
	public void setPercentualBaseCalculo(BigDecimal val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)){
			super.setPercentualBaseCalculo(val);
			this.modificado = true;
		}
	}
	
	public void setDataInicioVigencia(Date val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)){
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}
	
	public void setDataFimVigencia(Date val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)){
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}
	
	public void setObservacao(String val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	
	public void setCodigo(String val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getCodigo(), val)){
			super.setCodigo(val);
			this.modificado = true;
		}
	}
	
	public void setLocalFilial(long idRelacao){
		this.idLocalFilial = idRelacao;
	}
	
	public void setLocalFilial(Local val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)){
			super.setLocalFilial(val);
			if(val == null){ this.idLocalFilial = 0; }
			this.modificado = true;
		}
	}
	
	public void setCodigoERP(String val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	/**
	 * The version number goes through the same load-compare-flag steps as the other value setters.
	 */
	public void setWsVersao(long val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/** 
	 * 
	 * Getters 
	 * 
	 */
	
	public long getIdOperacao(){ 
		
		lazyLoad(); 
		// Prefers the loaded object's primary key over the stored id; e.g. after setOperacao(15L)
		// with no object, this returns 15, and once an Operacao with PK 20 is present it returns
		// 20.
		Operacao entity = super.getOperacao(); 
		if(entity == null){
			return this.idOperacao; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdProduto(){ 
		
		lazyLoad(); 
		Produto entity = super.getProduto(); 
		if(entity == null){
			return this.idProduto; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdTipoLocal(){ 
		
		lazyLoad(); 
		TipoLocal entity = super.getTipoLocal(); 
		if(entity == null){
			return this.idTipoLocal; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdUnidadeFederatiEmissor(){ 
		
		lazyLoad(); 
		UnidadeFederativa entity = super.getUnidadeFederatiEmissor(); 
		if(entity == null){
			return this.idUnidadeFederatiEmissor; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdUnidadeFederaRecebedor(){ 
		
		lazyLoad(); 
		UnidadeFederativa entity = super.getUnidadeFederaRecebedor(); 
		if(entity == null){
			return this.idUnidadeFederaRecebedor; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdCidade(){ 
		
		lazyLoad(); 
		Cidade entity = super.getCidade(); 
		if(entity == null){
			return this.idCidade; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdLocalFilial(){ 
		
		lazyLoad(); 
		Local entity = super.getLocalFilial(); 
		if(entity == null){
			return this.idLocalFilial; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public Operacao getOperacao(){
		lazyLoad(); 
		Operacao atualObj = super.getOperacao(); 
		// The loader gets both the object already held (possibly null) and the key, and returns
		// the object to use from now on.
		Operacao obj = (Operacao) lfl.loadLazyField(atualObj, this.idOperacao, Operacao.class);
		// Caching through super bypasses this class's setter, so resolving a relation on read
		// never raises modificado.
		super.setOperacao(obj);
		return obj; 
	}
	
	public Produto getProduto(){
		lazyLoad(); 
		Produto atualObj = super.getProduto(); 
		Produto obj = (Produto) lfl.loadLazyField(atualObj, this.idProduto, Produto.class);
		super.setProduto(obj);
		return obj; 
	}
	
	public TipoLocal getTipoLocal(){
		lazyLoad(); 
		TipoLocal atualObj = super.getTipoLocal(); 
		TipoLocal obj = (TipoLocal) lfl.loadLazyField(atualObj, this.idTipoLocal, TipoLocal.class);
		super.setTipoLocal(obj);
		return obj; 
	}
	
	public UnidadeFederativa getUnidadeFederatiEmissor(){
		lazyLoad(); 
		UnidadeFederativa atualObj = super.getUnidadeFederatiEmissor(); 
		UnidadeFederativa obj = (UnidadeFederativa) lfl.loadLazyField(atualObj, this.idUnidadeFederatiEmissor, UnidadeFederativa.class);
		super.setUnidadeFederatiEmissor(obj);
		return obj; 
	}
	
	public UnidadeFederativa getUnidadeFederaRecebedor(){
		lazyLoad(); 
		UnidadeFederativa atualObj = super.getUnidadeFederaRecebedor(); 
		UnidadeFederativa obj = (UnidadeFederativa) lfl.loadLazyField(atualObj, this.idUnidadeFederaRecebedor, UnidadeFederativa.class);
		super.setUnidadeFederaRecebedor(obj);
		return obj; 
	}
	
	public Cidade getCidade(){
		lazyLoad(); 
		Cidade atualObj = super.getCidade(); 
		Cidade obj = (Cidade) lfl.loadLazyField(atualObj, this.idCidade, Cidade.class);
		super.setCidade(obj);
		return obj; 
	}
	
	/**
	 * Same resolve-and-cache steps as getOperacao, driven by idLocalFilial.
	 */
	public Local getLocalFilial(){
		lazyLoad(); 
		Local atualObj = super.getLocalFilial(); 
		Local obj = (Local) lfl.loadLazyField(atualObj, this.idLocalFilial, Local.class);
		super.setLocalFilial(obj);
		return obj; 
	}
	
	/**
	 * Plain value getters only need the record filled; they add nothing else to the superclass
	 * value.
	 */
	public BigDecimal getValor(){
		lazyLoad(); 
		return super.getValor();
	}
	
	public BigDecimal getValorMinimo(){
		lazyLoad(); 
		return super.getValorMinimo();
	}
	
	public BigDecimal getValorMaximo(){
		lazyLoad(); 
		return super.getValorMaximo();
	}
	
	public BigDecimal getPercentualBaseCalculo(){
		lazyLoad(); 
		return super.getPercentualBaseCalculo();
	}
	
	public Date getDataInicioVigencia(){
		lazyLoad(); 
		return super.getDataInicioVigencia();
	}
	
	public Date getDataFimVigencia(){
		lazyLoad(); 
		return super.getDataFimVigencia();
	}
	
	public String getObservacao(){
		lazyLoad(); 
		return super.getObservacao();
	}
	
	/**
	 * As with the other value getters, the first call on an unloaded object triggers the full
	 * record load.
	 */
	public String getCodigo(){
		lazyLoad(); 
		return super.getCodigo();
	}
}
