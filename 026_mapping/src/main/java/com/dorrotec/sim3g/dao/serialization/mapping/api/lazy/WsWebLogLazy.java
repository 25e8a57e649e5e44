/*
 * Wraps WsWebLog with load-once state, change tracking, and on-demand resolution of its Usuario
 * reference. The record loader runs once through lazyLoad. The accessors for the id, the
 * connection dates, idnUtilizoucubo, observacao and the user call it first, while the version, IP,
 * port, session and browser fields are read and written directly. For the user, the class keeps a
 * bare key in idUsuario so the reference can exist before the Usuario object does. getUsuario asks
 * the ILazyFieldLoader to resolve the user from the current field and that key, and getIdUsuario
 * prefers the key of the entity when one is present.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsWebLog;

import java.util.Date;

public class WsWebLogLazy extends WsWebLog implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if (lazyLoader != null) {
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
	
	
	
		public void setIdWsWebLog(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdWsWebLog(), val)) {
				super.setIdWsWebLog(val); 
				modificado = true;
			}
		}
	

	
		public void setInicioConexao(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getInicioConexao(), val)) {
				super.setInicioConexao(val); 
				modificado = true;
			}
		}
	

	
		public void setFimConexao(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getFimConexao(), val)) {
				super.setFimConexao(val); 
				modificado = true;
			}
		}
	

	
		public void setVersaoAtual(String val) {
			if (!TypeComparator.iguais(super.getVersaoAtual(), val)) {
				super.setVersaoAtual(val); 
				modificado = true;
			}
		}
	

	
		public void setIpOrigem(String val) {
			if (!TypeComparator.iguais(super.getIpOrigem(), val)) {
				super.setIpOrigem(val); 
				modificado = true;
			}
		}
	

	
		public void setIpServidor(String val) {
			if (!TypeComparator.iguais(super.getIpServidor(), val)) {
				super.setIpServidor(val); 
				modificado = true;
			}
		}
	

	
		public void setPortaServidor(String val) {
			if (!TypeComparator.iguais(super.getPortaServidor(), val)) {
				super.setPortaServidor(val); 
				modificado = true;
			}
		}
	

	/**
	 * Key of the referenced user when only the id is known; it is kept alongside the superclass's
	 * Usuario field and reset to 0 when the user is set to null.
	 */
	private long idUsuario;
		/**
		 * Records the key only; it does not touch the Usuario field, load the record or set
		 * modificado.
		 */
		public void setUsuario(long idUsuario) {
			this.idUsuario = idUsuario;
		}
	
		public void setUsuario(Usuario val) {
			lazyLoad();
			// Passes idUsuario along with both entities to TypeComparator.iguais; the entity is
			// stored and the flag set only when that call reports a difference.
			if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
				super.setUsuario(val); 
				// Setting the user to null also drops the pending key, so getIdUsuario then
				// returns 0 instead of a stale key.
				if (val == null) {
					idUsuario = 0;
				}
				modificado = true;
			}
		}
	

	
		public void setSessionId(String val) {
			if (!TypeComparator.iguais(super.getSessionId(), val)) {
				super.setSessionId(val); 
				modificado = true;
			}
		}
	

	
		public void setBrowser(String val) {
			if (!TypeComparator.iguais(super.getBrowser(), val)) {
				super.setBrowser(val); 
				modificado = true;
			}
		}
	

	
		public void setIdnUtilizoucubo(byte val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdnUtilizoucubo(), val)) {
				super.setIdnUtilizoucubo(val); 
				modificado = true;
			}
		}
	

	
		public void setObservacao(String val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getObservacao(), val)) {
				super.setObservacao(val); 
				modificado = true;
			}
		}
	

	/**
	 * With no entity and an earlier setUsuario(42L), this returns 42; once an entity with key 7 is
	 * set, it returns 7.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}
	
		/**
		 * On every call, resolves the user through lfl from the current entity and idUsuario, and
		 * writes the result back into the superclass. lfl must be set through setLazyFieldLoader
		 * first, or this throws NullPointerException.
		 */
		public Usuario getUsuario() {
			lazyLoad();
			Usuario field = super.getUsuario();
			Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
			super.setUsuario(field1);
			return field1;
		}
	

	
		public Date getInicioConexao() {
			lazyLoad();
			return super.getInicioConexao();
		}
	

	
		public Date getFimConexao() {
			lazyLoad();
			return super.getFimConexao();
		}
	

	
		public String getVersaoAtual() {
			return super.getVersaoAtual();
		}
	

	
		public String getIpOrigem() {
			return super.getIpOrigem();
		}
	

	
		public String getIpServidor() {
			return super.getIpServidor();
		}
	

	
		public String getPortaServidor() {
			return super.getPortaServidor();
		}
	

	
		public String getSessionId() {
			return super.getSessionId();
		}
	

	
		public String getBrowser() {
			return super.getBrowser();
		}
	

	
		public byte getIdnUtilizoucubo() {
			lazyLoad();
			return super.getIdnUtilizoucubo();
		}
	

	
		public String getObservacao() {
			lazyLoad();
			return super.getObservacao();
		}
	
}
