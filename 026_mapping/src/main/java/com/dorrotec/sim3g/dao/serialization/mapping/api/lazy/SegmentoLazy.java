/*
 * Wraps a Segmento so that changes are tracked and data can come from a loader that runs once.
 * Only setIdSegmento, setCodigoERP and setWsVersao call lazyLoad here. The other setters, and the
 * getters declared in this class, work on the superclass state as it stands. Each setter writes to
 * the superclass and sets modificado only when TypeComparator.iguais reports that the new value
 * differs. The List getters return whatever the superclass holds, without starting a pending load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Segmento;

import java.util.List;

public class SegmentoLazy extends Segmento implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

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
		// The loader is cleared after its single run, so repeated calls from the setters cost only
		// this null check.
		if(lazyLoader != null)
		{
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
	public void setIdSegmento(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdSegmento(), val)) 
		{
			super.setIdSegmento(val);
			modificado = true;
		}
	}
	
	//string
	public void setDescricao(String val) {
		// Unlike setIdSegmento, this setter does not call lazyLoad, so if a loader is still
		// pending, the comparison runs against the value held before that load.
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	//byte
	public void setIdnAtivo(byte val) {
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	//string
	public void setCodigo(String val) {
		if(!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}
	
	//string
	public void setSigla(String val) {
		if(!TypeComparator.iguais(super.getSigla(), val)) {
			super.setSigla(val);
			modificado = true;
		}
	}
	
	//byte
	public void setIdnConsomeCotaSupervisor(byte val) {
		if(!TypeComparator.iguais(super.getIdnConsomeCotaSupervisor(), val)) {
			super.setIdnConsomeCotaSupervisor(val);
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
	
	/**
	 * These getters delegate straight to the superclass and do not call lazyLoad, so reading
	 * through them never starts a pending load.
	 */
	public String getDescricao() {
		return super.getDescricao();
	}
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	public String getCodigo() {
		return super.getCodigo();
	}
	public String getSigla() {
		return super.getSigla();
	}
	public byte getIdnConsomeCotaSupervisor() {
		return super.getIdnConsomeCotaSupervisor();
	}
	public List getUsuarioFilialList() {
		return super.getUsuarioFilialList();
	}
	public List getLocalTabelaPrecoList() {
		return super.getLocalTabelaPrecoList();
	}
	public List getTabelaPrecoProdutoList() {
		return super.getTabelaPrecoProdutoList();
	}
	public List getSegmentoCotaList() {
		return super.getSegmentoCotaList();
	}
	public List getLocalSegmentoList() {
		return super.getLocalSegmentoList();
	}
	public List getLocalFilialList() {
		return super.getLocalFilialList();
	}
}
