/*
 * Wraps an Estoque so that its state is filled on first use and its edits are tracked. An
 * ILazyLoader, if one is set, fills the object once, on the first call to lazyLoad; most getters
 * and setters call lazyLoad before they touch state. Each related entity starts as a stored long
 * id, and an ILazyFieldLoader turns that id into the entity when its getter is called. Setters
 * write through to Estoque and raise modificado only when TypeComparator.iguais reports that the
 * new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class  EstoqueLazy extends Estoque implements ILazy { 
	 
	private static final long serialVersionUID = 1L;	 
	
	/**
	 * Foreign-key ids, one per related entity, written by the long overloads; each getIdX returns
	 * its id only while the matching entity in Estoque is null, and the entity setters reset the
	 * id to 0 when given null.
	 */
	private long idLocalFilial;
	private long idProduto;
	private long idTipoEstoque;
	private long idSegmento;
	private long idProdutoGrade;
	private long idUsuario;
	private long idEmbalagem;
	private long idLocalOperadorLogistico;
	
	/**
	 * A non-null value means the object has not been filled yet; lazyLoad clears it after one
	 * successful run.
	 */
	private ILazyLoader lazyLoader;	 
	/**
	 * Resolves a related entity from its stored id; it must be set before any entity getter such
	 * as getProduto runs, since those getters call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: setters raise it when a value really changes, and only setModificado lowers it.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}	 
 
	/**
	 * Runs the loader at most once, because the field is nulled after load returns and later calls
	 * do nothing; if load throws, the field stays set and the next call tries again.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	/**
	 * The only way to lower the flag, since the change-detecting setters only ever set it to true.
	 */
	public void setModificado(boolean status) {		
		modificado = status;
	}

	public boolean modificado() {
		return modificado; 
	}	
	
	/**
	 * Loads first so the comparison sees the stored value rather than an unfilled default; writing
	 * the value it already holds leaves modificado as it was.
	 */
	public void setIdEstoque(long val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getIdEstoque(), val)){  			
			super.setIdEstoque(val);
			modificado = true;
		}
	}
	
	/**
	 * Compares against the current in-memory value without calling lazyLoad first; setPesoMedio,
	 * setPrecoCusto and setCodigo behave the same, while the other scalar setters load first.
	 */
	public void setQuantidade(BigDecimal val) {		 
		if(!TypeComparator.iguais(super.getQuantidade(), val)){  			
			super.setQuantidade(val);
			modificado = true;
		}
	}
	
	public void setPesoMedio(BigDecimal val) {		 
		if(!TypeComparator.iguais(super.getPesoMedio(), val)){  			
			super.setPesoMedio(val);
			modificado = true;
		}
	}
	
	public void setDataPosicao(Date val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getDataPosicao(), val)){  			
			super.setDataPosicao(val);
			modificado = true;
		}
	}
	
	public void setHoraPosicao(String val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getHoraPosicao(), val)){  			
			super.setHoraPosicao(val);
			modificado = true;
		}
	}
	
	public void setDataUltimaEntrada(Date val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getDataUltimaEntrada(), val)){  			
			super.setDataUltimaEntrada(val);
			modificado = true;
		}
	}
	
	public void setDataUltimaSaida(Date val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getDataUltimaSaida(), val)){  			
			super.setDataUltimaSaida(val);
			modificado = true;
		}
	}
	
	public void setHoraUltimaEntrada(String val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getHoraUltimaEntrada(), val)){  			
			super.setHoraUltimaEntrada(val);
			modificado = true;
		}
	}
	
	public void setHoraUltimaSaida(String val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getHoraUltimaSaida(), val)){  			
			super.setHoraUltimaSaida(val);
			modificado = true;
		}
	}
	
	public void setPrecoCusto(BigDecimal val) {		 
		if(!TypeComparator.iguais(super.getPrecoCusto(), val)){  			
			super.setPrecoCusto(val);
			modificado = true;
		}
	}
	/**
	 * Records only the foreign-key id: no load, no comparison and no change to modificado, and the
	 * entity stays unresolved until getLocalFilial asks lfl for it; the other long overloads below
	 * work the same way.
	 */
	public void setLocalFilial(long val) {
		this.idLocalFilial = val;
	}	
	
	/**
	 * Passes the stored id to TypeComparator.iguais along with the old and new entity, so the id
	 * takes part in the change test while the entity is not yet held; a null argument also resets
	 * idLocalFilial to 0, so getIdLocalFilial then returns 0 and not an old key.
	 */
	public void setLocalFilial(Local val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)){
			super.setLocalFilial(val);
			if(val == null)
				idLocalFilial = 0;
			modificado = true;
		}
	}
	public void setProduto(long val) {
		this.idProduto = val;
	}	
	
	/**
	 * Same pattern as setLocalFilial(Local): loads, compares using idProduto, and clears the id to
	 * 0 on null; the entity setters after it repeat this for their own id fields.
	 */
	public void setProduto(Produto val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getProduto(), val, idProduto)){
			super.setProduto(val);
			if(val == null)
				idProduto = 0;
			modificado = true;
		}
	}
	public void setTipoEstoque(long val) {
		this.idTipoEstoque = val;
	}	
	
	public void setTipoEstoque(TipoEstoque val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoEstoque(), val, idTipoEstoque)){
			super.setTipoEstoque(val);
			if(val == null)
				idTipoEstoque = 0;
			modificado = true;
		}
	}
	public void setSegmento(long val) {
		this.idSegmento = val;
	}	
	
	public void setSegmento(Segmento val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getSegmento(), val, idSegmento)){
			super.setSegmento(val);
			if(val == null)
				idSegmento = 0;
			modificado = true;
		}
	}
	public void setProdutoGrade(long val) {
		this.idProdutoGrade = val;
	}	
	
	public void setProdutoGrade(ProdutoGrade val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getProdutoGrade(), val, idProdutoGrade)){
			super.setProdutoGrade(val);
			if(val == null)
				idProdutoGrade = 0;
			modificado = true;
		}
	}
	public void setUsuario(long val) {
		this.idUsuario = val;
	}	
	
	public void setUsuario(Usuario val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
			super.setUsuario(val);
			if(val == null)
				idUsuario = 0;
			modificado = true;
		}
	}
	public void setEmbalagem(long val) {
		this.idEmbalagem = val;
	}	
	
	public void setEmbalagem(Embalagem val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getEmbalagem(), val, idEmbalagem)){
			super.setEmbalagem(val);
			if(val == null)
				idEmbalagem = 0;
			modificado = true;
		}
	}
	public void setLocalOperadorLogistico(long val) {
		this.idLocalOperadorLogistico = val;
	}	
	
	public void setLocalOperadorLogistico(Local val)	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocalOperadorLogistico(), val, idLocalOperadorLogistico)){
			super.setLocalOperadorLogistico(val);
			if(val == null)
				idLocalOperadorLogistico = 0;
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){  			
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setCodigo(String val) {				
		if(!TypeComparator.iguais(super.getCodigo(), val)){  			
			super.setCodigo(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();		
		if(!TypeComparator.iguais(super.getWsVersao(), val)){  			
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Prefers the PK of the held entity and falls back to the stored id; for example, after
	 * setLocalFilial(7L) with no Local set this returns 7, and once a Local with PK 9 is present
	 * it returns 9 whatever idLocalFilial holds.
	 */
	public long getIdLocalFilial() {
		lazyLoad();		
		Local entity = super.getLocalFilial();
		return entity == null ?  idLocalFilial : (entity.getPK());
	}
	
	public long getIdProduto() {
		lazyLoad();		
		Produto entity = super.getProduto();
		return entity == null ?  idProduto : (entity.getPK());
	}
	
	public long getIdTipoEstoque() {
		lazyLoad();		
		TipoEstoque entity = super.getTipoEstoque();
		return entity == null ?  idTipoEstoque : (entity.getPK());
	}
	
	public long getIdSegmento() {
		lazyLoad();		
		Segmento entity = super.getSegmento();
		return entity == null ?  idSegmento : (entity.getPK());
	}
	
	public long getIdProdutoGrade() {
		lazyLoad();		
		ProdutoGrade entity = super.getProdutoGrade();
		return entity == null ?  idProdutoGrade : (entity.getPK());
	}
	
	public long getIdUsuario() {
		lazyLoad();		
		Usuario entity = super.getUsuario();
		return entity == null ?  idUsuario : (entity.getPK());
	}
	
	public long getIdEmbalagem() {
		lazyLoad();		
		Embalagem entity = super.getEmbalagem();
		return entity == null ?  idEmbalagem : (entity.getPK());
	}
	
	public long getIdLocalOperadorLogistico() {
		lazyLoad();		
		Local entity = super.getLocalOperadorLogistico();
		return entity == null ?  idLocalOperadorLogistico : (entity.getPK());
	}
	
	/**
	 * Hands the current value and the stored id to lfl, which returns the entity to use, then
	 * keeps it through super.setLocalFilial; calling super bypasses this class's override, so
	 * resolving the field neither compares values nor marks modificado. Every entity getter below
	 * follows this pattern.
	 */
	public Local getLocalFilial() {
		lazyLoad();
		Local val = super.getLocalFilial();
		val = (Local)lfl.loadLazyField(val, idLocalFilial, Local.class);
		super.setLocalFilial(val);
		return val;
	}
	
	public Produto getProduto() {
		lazyLoad();
		Produto val = super.getProduto();
		val = (Produto)lfl.loadLazyField(val, idProduto, Produto.class);
		super.setProduto(val);
		return val;
	}
	
	public TipoEstoque getTipoEstoque() {
		lazyLoad();
		TipoEstoque val = super.getTipoEstoque();
		val = (TipoEstoque)lfl.loadLazyField(val, idTipoEstoque, TipoEstoque.class);
		super.setTipoEstoque(val);
		return val;
	}
	
	public Segmento getSegmento() {
		lazyLoad();
		Segmento val = super.getSegmento();
		val = (Segmento)lfl.loadLazyField(val, idSegmento, Segmento.class);
		super.setSegmento(val);
		return val;
	}
	
	public ProdutoGrade getProdutoGrade() {
		lazyLoad();
		ProdutoGrade val = super.getProdutoGrade();
		val = (ProdutoGrade)lfl.loadLazyField(val, idProdutoGrade, ProdutoGrade.class);
		super.setProdutoGrade(val);
		return val;
	}
	
	public Usuario getUsuario() {
		lazyLoad();
		Usuario val = super.getUsuario();
		val = (Usuario)lfl.loadLazyField(val, idUsuario, Usuario.class);
		super.setUsuario(val);
		return val;
	}
	
	public Embalagem getEmbalagem() {
		lazyLoad();
		Embalagem val = super.getEmbalagem();
		val = (Embalagem)lfl.loadLazyField(val, idEmbalagem, Embalagem.class);
		super.setEmbalagem(val);
		return val;
	}
	
	public Local getLocalOperadorLogistico() {
		lazyLoad();
		Local val = super.getLocalOperadorLogistico();
		val = (Local)lfl.loadLazyField(val, idLocalOperadorLogistico, Local.class);
		super.setLocalOperadorLogistico(val);
		return val;
	}
	
	/**
	 * Returns the value without calling lazyLoad, as getPesoMedio, getPrecoCusto and getCodigo
	 * also do; the date and hour getters load first.
	 */
	public BigDecimal getQuantidade() {
		return super.getQuantidade();
	}	
	
	public BigDecimal getPesoMedio() {
		return super.getPesoMedio();
	}	
	
	public Date getDataPosicao() {
		lazyLoad();
		return super.getDataPosicao();
	}
	
	public String getHoraPosicao() {
		lazyLoad();
		return super.getHoraPosicao();
	}
	
	public Date getDataUltimaEntrada() {
		lazyLoad();
		return super.getDataUltimaEntrada();
	}
	
	public Date getDataUltimaSaida() {
		lazyLoad();
		return super.getDataUltimaSaida();
	}
	
	public String getHoraUltimaEntrada() {
		lazyLoad();
		return super.getHoraUltimaEntrada();
	}
	
	public String getHoraUltimaSaida() {
		lazyLoad();
		return super.getHoraUltimaSaida();
	}
	
	public BigDecimal getPrecoCusto() {
		return super.getPrecoCusto();
	}	
	
	/**
	 * Loads first, then returns whatever list the superclass holds.
	 */
	public List getLoteList() {
		lazyLoad();
		return super.getLoteList();
	}
	
	public String getCodigo() {
		return super.getCodigo();
	}
	
}
