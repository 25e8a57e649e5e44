/*
 * Adds load-once and change tracking to WsSincronizacao, but here only the id setter triggers the
 * ILazyLoader. The accessors for descricao, ipServidor, portaServidorJmx and portaServidor read
 * and write the inherited fields directly, without loading. Each setter stores a value and raises
 * modificado only when TypeComparator.iguais reports that it differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsSincronizacao;

public class WsSincronizacaoLazy extends WsSincronizacao implements ILazy {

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
	
	
	
		/**
		 * This setter alone loads first, so after it runs, every field holds loaded values before
		 * later reads or writes.
		 */
		public void setIdWsSincronizacao(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getIdWsSincronizacao(), val)) {
				super.setIdWsSincronizacao(val); 
				modificado = true;
			}
		}
	

	
		/**
		 * This setter does not call lazyLoad, so if the loader has not run yet, the comparison is
		 * made against whatever the field holds at that moment.
		 */
		public void setDescricao(String val) {
			if (!TypeComparator.iguais(super.getDescricao(), val)) {
				super.setDescricao(val); 
				modificado = true;
			}
		}
	

	
		public void setIpServidor(String val) {
			if (!TypeComparator.iguais(super.getIpServidor(), val)) {
				super.setIpServidor(val); 
				modificado = true;
			}
		}
	

	
		public void setPortaServidorJmx(String val) {
			if (!TypeComparator.iguais(super.getPortaServidorJmx(), val)) {
				super.setPortaServidorJmx(val); 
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
		 * Returns the inherited field as it is; reading it never starts the loader.
		 */
		public String getDescricao() {
			return super.getDescricao();
		}
	

	
		public String getIpServidor() {
			return super.getIpServidor();
		}
	

	
		public String getPortaServidorJmx() {
			return super.getPortaServidorJmx();
		}
	

	
		public String getPortaServidor() {
			return super.getPortaServidor();
		}
	
}
