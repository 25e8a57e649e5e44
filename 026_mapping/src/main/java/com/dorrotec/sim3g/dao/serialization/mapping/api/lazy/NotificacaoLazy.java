/*
 * Lazily filled Notificacao that holds its NotificacaoPeriodo and Usuario references by key until
 * they are asked for. The long overloads of setNotificacaoPeriodo and setUsuario only record a
 * key. getNotificacaoPeriodo and getUsuario pass the held entity and that key to the field loader
 * and keep what it returns. getIdNotificacaoPeriodo and getIdUsuario answer from the entity when
 * one is held and from the key otherwise. Scalar setters follow the load, compare, write and flag
 * pattern.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class NotificacaoLazy extends Notificacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Key of the period, used while no entity is attached. It is set by
	 * setNotificacaoPeriodo(long) and reset to 0 when a differing null entity is set.
	 */
	private long idNotificacaoPeriodo;
	private long idUsuario;

	public NotificacaoLazy() { }
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if(lazyLoader!=null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdNotificacao(long idNotificacao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdNotificacao(), idNotificacao)){
			super.setIdNotificacao(idNotificacao);
			modificado = true;
		}
	}
	
	/**
	 * Records only the key, with no load, no comparison and no change flag, so calling it never
	 * marks the object as modified.
	 */
	public void setNotificacaoPeriodo(long idNotificacaoPeriodo) {
		this.idNotificacaoPeriodo = idNotificacaoPeriodo;
	}
	@Override
	public void setNotificacaoPeriodo(NotificacaoPeriodo notificacaoPeriodo) {
		lazyLoad();
		// The stored key is passed to the comparison along with the current and new entities. When
		// they differ and the new entity is null, the key is also zeroed, so
		// getIdNotificacaoPeriodo then returns 0 instead of the old key.
		if(!TypeComparator.iguais(super.getNotificacaoPeriodo(), notificacaoPeriodo, idNotificacaoPeriodo)){
			super.setNotificacaoPeriodo(notificacaoPeriodo);
			if(notificacaoPeriodo==null)
				idNotificacaoPeriodo=0;
			modificado = true;
		}
	}
	
	@Override
	public void setIdOrigem(long idOrigem) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdOrigem(), idOrigem)){
			super.setIdOrigem(idOrigem);
			modificado = true;
		}
	}
	
	@Override
	public void setSglOrigem(String sglOrigem) {
		if(!TypeComparator.iguais(super.getSglOrigem(), sglOrigem)){
			super.setSglOrigem(sglOrigem);
			modificado = true;
		}
	}
	
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	@Override
	public void setUsuario(Usuario usuario) {
		lazyLoad();
		// Same rule as for the period. For example, with idUsuario 42 and a non-null held user,
		// setUsuario(null) clears the entity, zeroes the key and flags a change.
		if(!TypeComparator.iguais(super.getUsuario(), usuario, idUsuario)){
			super.setUsuario(usuario);
			if(usuario==null)
				idUsuario=0;
			modificado = true;
		}
	}
	
	@Override
	public void setTitulo(String titulo) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTitulo(), titulo)){
			super.setTitulo(titulo);
			modificado = true;
		}
	}
	
	@Override
	public void setData(Date data) {
		if(!TypeComparator.iguais(super.getData(), data)){
			super.setData(data);
			modificado = true;
		}
	}
	
	@Override
	public void setHora(String hora) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHora(), hora)){
			super.setHora(hora);
			modificado = true;
		}
	}
	
	
	@Override
	public void setCodigoERP(String codigoERP) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP)){
			super.setCodigoERP(codigoERP);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long wsVersao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao)){
			super.setWsVersao(wsVersao);
			modificado = true;
		}
	}
	
	/**
	 * For example, after setNotificacaoPeriodo(7L) with no entity held, this returns 7. Once an
	 * entity is attached, its getPK() is returned in place of the key.
	 */
	public long getIdNotificacaoPeriodo(){
		lazyLoad();
		NotificacaoPeriodo entity = super.getNotificacaoPeriodo();
		
		return entity == null ? idNotificacaoPeriodo : entity.getPK();

	}
	
	public long getIdUsuario(){
		lazyLoad();
		Usuario entity = super.getUsuario();
		
		return entity == null ? idUsuario : entity.getPK();

	}
	
	@Override
	public NotificacaoPeriodo getNotificacaoPeriodo() {
		lazyLoad();
		NotificacaoPeriodo entity = super.getNotificacaoPeriodo();
		// lfl is used without a null check, so setLazyFieldLoader must run before this getter. The
		// result is stored through super.setNotificacaoPeriodo so that fetching it neither flags
		// the object as modified nor zeroes the key.
		entity = (NotificacaoPeriodo) lfl.loadLazyField(entity, idNotificacaoPeriodo, NotificacaoPeriodo.class);
		super.setNotificacaoPeriodo(entity);
		return entity;
	}
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		// Same as for the period: the loaded user goes straight into the superclass field, so
		// later calls pass the already loaded entity back to loadLazyField.
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
		super.setUsuario(entity);
		return entity;
	}
	@Override
	public long getIdOrigem(){
		lazyLoad();
		return super.getIdOrigem();
	}
	
	@Override
	public String getSglOrigem(){
		return super.getSglOrigem();
	}
	
	@Override
	public String getTitulo(){
		lazyLoad();
		return super.getTitulo();
	}
	
	@Override
	public Date getData(){
		return super.getData();
	}
	
	@Override
	public String getHora(){
		lazyLoad();
		return super.getHora();
	}
	

}
