/*
 * Gives OperacaoRota deferred loading and change tracking. Nothing is read from the superclass
 * until lazyLoad has run the ILazyLoader, which happens at most once, on the first getter or
 * setter. Relations start as long keys and become objects only when their getter passes the key to
 * the ILazyFieldLoader and caches the result through super. Value and entity setters store a new
 * value and set modificado only when TypeComparator finds it differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoRota;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoRotaLazy extends OperacaoRota implements ILazy{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Non-null until the record has been loaded; lazyLoad drops it afterwards so later accesses
	 * skip loading.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Required by the relation getters, which call it without any check of their own, so it must
	 * be set before them.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by setters that actually changed a value; setModificado is the only way to clear
	 * it again.
	 */
	private boolean modificado = false;
	
	/** Relações */
	private long idOperacao;
	private long idRota;
	private long idLocal;
	private long idParceiro;
	private long idSegmento;
	private long idUsuario;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	/**
	 * Every accessor calls this first, so comparisons and returned values always see the filled
	 * record rather than defaults.
	 */
	public void lazyLoad(){
		if(this.lazyLoader != null){
			this.lazyLoader.load(this); 
			this.lazyLoader = null;			 
		}
	}
	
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
	 
	public void setIdOperacaoRota(long val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getIdOperacaoRota(), val)){
			super.setIdOperacaoRota(val);
			this.modificado = true;
		}
	}
	
	public void setDescricao(String val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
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
	
	/**
	 * Setting an equal BigDecimal (as TypeComparator sees it) leaves both the field and modificado
	 * untouched.
	 */
	public void setValor(BigDecimal val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getValor(), val)){
			super.setValor(val);
			this.modificado = true;
		}
	}
	
	public void setVolume(BigDecimal val){
		lazyLoad(); 
		if (!TypeComparator.iguais(super.getVolume(), val)){
			super.setVolume(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Stores only the key: no load is triggered and modificado stays as it was.
	 */
	public void setOperacao(long idRelacao){
		this.idOperacao = idRelacao;
	}
	
	public void setOperacao(Operacao val){
		lazyLoad();
		// The key stored through setOperacao(long) takes part in the comparison along with the
		// held and new objects.
		if (!TypeComparator.iguais(super.getOperacao(), val, this.idOperacao)){
			super.setOperacao(val);
			// Dropping the key on null stops the id getter and the lazy getter from reviving the
			// previous relation.
			if(val == null){ this.idOperacao = 0; }
			this.modificado = true;
		}
	}
	
	public void setRota(long idRelacao){
		this.idRota = idRelacao;
	}
	
	public void setRota(Rota val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getRota(), val, this.idRota)){
			super.setRota(val);
			if(val == null){ this.idRota = 0; }
			this.modificado = true;
		}
	}
	
	public void setLocal(long idRelacao){
		this.idLocal = idRelacao;
	}
	
	public void setLocal(Local val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)){
			super.setLocal(val);
			if(val == null){ this.idLocal = 0; }
			this.modificado = true;
		}
	}
	
	public void setParceiro(long idRelacao){
		this.idParceiro = idRelacao;
	}
	
	public void setParceiro(Parceiro val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)){
			super.setParceiro(val);
			if(val == null){ this.idParceiro = 0; }
			this.modificado = true;
		}
	}
	
	public void setSegmento(long idRelacao){
		this.idSegmento = idRelacao;
	}
	
	public void setSegmento(Segmento val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)){
			super.setSegmento(val);
			if(val == null){ this.idSegmento = 0; }
			this.modificado = true;
		}
	}
	
	public void setUsuario(long idRelacao){
		this.idUsuario = idRelacao;
	}
	
	public void setUsuario(Usuario val){
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)){
			super.setUsuario(val);
			if(val == null){ this.idUsuario = 0; }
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
		
		// Returns the held object's PK when there is one, otherwise the stored key, which is 0 if
		// never set or after a null was applied.
		lazyLoad(); 
		Operacao entity = super.getOperacao(); 
		if(entity == null){
			return this.idOperacao; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdRota(){ 
		
		lazyLoad(); 
		Rota entity = super.getRota(); 
		if(entity == null){
			return this.idRota; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdLocal(){ 
		
		lazyLoad(); 
		Local entity = super.getLocal(); 
		if(entity == null){
			return this.idLocal; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdParceiro(){ 
		
		lazyLoad(); 
		Parceiro entity = super.getParceiro(); 
		if(entity == null){
			return this.idParceiro; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdSegmento(){ 
		
		lazyLoad(); 
		Segmento entity = super.getSegmento(); 
		if(entity == null){
			return this.idSegmento; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public long getIdUsuario(){ 
		
		lazyLoad(); 
		Usuario entity = super.getUsuario(); 
		if(entity == null){
			return this.idUsuario; 
		}else{
			return entity.getPK(); 
		}
	}
	
	public Operacao getOperacao(){
		lazyLoad(); 
		Operacao atualObj = super.getOperacao(); 
		// Whatever the field loader returns replaces the held object, even if it differs from what
		// was there.
		Operacao obj = (Operacao) lfl.loadLazyField(atualObj, this.idOperacao, Operacao.class);
		// Written through super so that lazily resolving the relation is not counted as a change.
		super.setOperacao(obj);
		return obj; 
	}
	
	public Rota getRota(){
		lazyLoad(); 
		Rota atualObj = super.getRota(); 
		Rota obj = (Rota) lfl.loadLazyField(atualObj, this.idRota, Rota.class);
		super.setRota(obj);
		return obj; 
	}
	
	public Local getLocal(){
		lazyLoad(); 
		Local atualObj = super.getLocal(); 
		Local obj = (Local) lfl.loadLazyField(atualObj, this.idLocal, Local.class);
		super.setLocal(obj);
		return obj; 
	}
	
	public Parceiro getParceiro(){
		lazyLoad(); 
		Parceiro atualObj = super.getParceiro(); 
		Parceiro obj = (Parceiro) lfl.loadLazyField(atualObj, this.idParceiro, Parceiro.class);
		super.setParceiro(obj);
		return obj; 
	}
	
	public Segmento getSegmento(){
		lazyLoad(); 
		Segmento atualObj = super.getSegmento(); 
		Segmento obj = (Segmento) lfl.loadLazyField(atualObj, this.idSegmento, Segmento.class);
		super.setSegmento(obj);
		return obj; 
	}
	
	public Usuario getUsuario(){
		lazyLoad(); 
		Usuario atualObj = super.getUsuario(); 
		Usuario obj = (Usuario) lfl.loadLazyField(atualObj, this.idUsuario, Usuario.class);
		super.setUsuario(obj);
		return obj; 
	}
	
	/**
	 * Value getters only ensure the record is loaded before reading the superclass field.
	 */
	public String getDescricao(){
		lazyLoad(); 
		return super.getDescricao();
	}
	
	public String getObservacao(){
		lazyLoad(); 
		return super.getObservacao();
	}
	
	public Date getDataInicioVigencia(){
		lazyLoad(); 
		return super.getDataInicioVigencia();
	}
	
	public Date getDataFimVigencia(){
		lazyLoad(); 
		return super.getDataFimVigencia();
	}
	
	public BigDecimal getValor(){
		lazyLoad(); 
		return super.getValor();
	}
	
	/**
	 * The last value getter follows the same load-then-read step as the others.
	 */
	public BigDecimal getVolume(){
		lazyLoad(); 
		return super.getVolume();
	}
}
