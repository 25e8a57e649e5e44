/*
 * Holds a ServicoImagem whose data comes from an ILazyLoader on first use and whose changes are
 * flagged for saving. Every setter and getter declared here calls lazyLoad first, so any read or
 * write fills the object from a pending loader, which then is dropped. The ServicoRealizado and
 * Imagem links can start as bare ids; the entity getters pass these to the ILazyFieldLoader and
 * store the resolved objects in the superclass. Setters compare with TypeComparator.iguais and,
 * only on a difference, write the value and set modificado, which setModificado can reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.math.BigDecimal;

public class ServicoImagemLazy extends ServicoImagem implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Cached id for the Imagem link, set by setIdImagem(long) and returned by getIdIdImagem while
	 * no Imagem object is loaded.
	 */
	private long idIdImagem;
	private long idServicoRealizado;

	public void setLazyLoader(ILazyLoader lazyLoader) 
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
			// Cleared after one run, so the many getters and setters calling lazyLoad trigger the
			// load at most once per loader set.
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status)
	{
		modificado = status;
	}
	
	public boolean modificado()
	{
		return modificado;
	}
	
	//id
	public void setIdServicoImagem(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdServicoImagem(), val)) 
		{
			super.setIdServicoImagem(val);
			modificado = true;
		}
	}
	
	//string
	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	//FK
	public void setServicoRealizado(long idServicoRealizado) 
	{
		this.idServicoRealizado = idServicoRealizado;
	}
	
	@Override
	public void setServicoRealizado(ServicoRealizado val) {
		lazyLoad();
		// The cached idServicoRealizado is passed into the comparison too. When a change is
		// accepted with null, that id drops to 0, so getIdServicoRealizado no longer reports the
		// earlier link.
		if(!TypeComparator.iguais(super.getServicoRealizado(), val, idServicoRealizado)) {
			super.setServicoRealizado(val);
			if(val == null) 
				idServicoRealizado = 0;
			modificado = true;
		}
	}
	
	//big decimal
	public void setLatitude(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLatitude(), val)) {
			super.setLatitude(val);
			modificado = true;
		}
	}
	
	//big decimal
	public void setLongitude(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLongitude(), val)) {
			super.setLongitude(val);
			modificado = true;
		}
	}
	
	//big decimal
	public void setAltitude(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAltitude(), val)) {
			super.setAltitude(val);
			modificado = true;
		}
	}
	
	//long
	public void setOrdem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}
	
	//byte[]
	public void setImagem(byte[] val) {
		// The array goes through the same comparison and write-through as the other fields. A
		// change is flagged only when TypeComparator.iguais reports the two arrays differ.
		lazyLoad();
		if(!TypeComparator.iguais(super.getImagem(), val)) {
			super.setImagem(val);
			modificado = true;
		}
	}
	
	//FK
	public void setIdImagem(long idIdImagem) 
	{
		this.idIdImagem = idIdImagem;
	}
	
	@Override
	public void setIdImagem(Imagem val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdImagem(), val, idIdImagem)) {
			super.setIdImagem(val);
			if(val == null) 
				idIdImagem = 0;
			modificado = true;
		}
	}
	
	//string
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) 
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	//long
	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) 
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	
	//métodos getIdFK
	public long getIdServicoRealizado() 
	{
		lazyLoad();
		ServicoRealizado entity = super.getServicoRealizado();
		return (entity == null) ? idServicoRealizado : entity.getPK();
	}
	
	public long getIdIdImagem() 
	{
		lazyLoad();
		Imagem entity = super.getIdImagem();
		// A loaded Imagem's key takes priority. With idIdImagem 30 and no object loaded this gives
		// 30; after setIdImagem stores an Imagem with key 12 it gives 12.
		return (entity == null) ? idIdImagem : entity.getPK();
	}
	
	//métodos getFKField
	public ServicoRealizado getServicoRealizado()
	{
		lazyLoad();
		ServicoRealizado field = super.getServicoRealizado();
		// lfl must be set before this call. The resolved object is written through
		// super.setServicoRealizado rather than the override, so loading the link does not set
		// modificado or alter idServicoRealizado.
		field = (ServicoRealizado)lfl.loadLazyField(field, idServicoRealizado, ServicoRealizado.class);
		super.setServicoRealizado(field);
		
		return field;
	}
	
	public Imagem getIdImagem()
	{
		lazyLoad();
		Imagem field = super.getIdImagem();
		field = (Imagem)lfl.loadLazyField(field, idIdImagem, Imagem.class);
		super.setIdImagem(field);
		
		return field;
	}

	
	//carregamento pleno dos atributos
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	public BigDecimal getLatitude() {
		lazyLoad();
		return super.getLatitude();
	}
	public BigDecimal getLongitude() {
		lazyLoad();
		return super.getLongitude();
	}
	public BigDecimal getAltitude() {
		lazyLoad();
		return super.getAltitude();
	}
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}
}
