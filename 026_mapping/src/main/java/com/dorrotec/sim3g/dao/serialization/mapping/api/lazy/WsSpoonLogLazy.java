/*
 * Wraps WsSpoonLog so its fields are filled by an ILazyLoader when first needed, and changes are
 * recorded in the modificado flag. The accessors fall into two groups. The line counters, the four
 * dates and setWsVersao call lazyLoad before use. The accessors for id_batch, transname, status
 * and errors work directly on the inherited fields and never trigger loading. Every setter stores
 * the value and sets modificado only when TypeComparator.iguais reports a change from the current
 * value. getLines_processed, getId_batch and getWsVersao are inherited, so reading them does not
 * load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsSpoonLog;

import java.util.Date;

public class WsSpoonLogLazy extends WsSpoonLog implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Non-null until the first load runs and null afterwards, which is how lazyLoad knows the
	 * fields are already filled.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * One-shot: the loader is cleared only after load returns, so if load throws, the next loading
	 * accessor calls it again.
	 */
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
		 * Written without loading, so a caller can set the batch id on an unloaded instance; the
		 * comparison uses whatever the field holds at that moment.
		 */
		public void setId_batch(long val) {
			if (!TypeComparator.iguais(super.getId_batch(), val)) {
				super.setId_batch(val); 
				modificado = true;
			}
		}
	

	
		public void setTransname(String val) {
			if (!TypeComparator.iguais(super.getTransname(), val)) {
				super.setTransname(val); 
				modificado = true;
			}
		}
	

	
		public void setStatus(String val) {
			if (!TypeComparator.iguais(super.getStatus(), val)) {
				super.setStatus(val); 
				modificado = true;
			}
		}
	

	
		/**
		 * Loads before comparing, so setting 10 over a loaded 10 leaves modificado false instead
		 * of counting as a change from the field's pre-load content.
		 */
		public void setLines_rollback(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLines_rollback(), val)) {
				super.setLines_rollback(val); 
				modificado = true;
			}
		}
	

	
		public void setLines_processed(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLines_processed(), val)) {
				super.setLines_processed(val); 
				modificado = true;
			}
		}
	

	
		public void setLines_updated(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLines_updated(), val)) {
				super.setLines_updated(val); 
				modificado = true;
			}
		}
	

	
		public void setLines_read(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLines_read(), val)) {
				super.setLines_read(val); 
				modificado = true;
			}
		}
	

	
		public void setLines_insert(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLines_insert(), val)) {
				super.setLines_insert(val); 
				modificado = true;
			}
		}
	

	
		public void setLines_fatal(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLines_fatal(), val)) {
				super.setLines_fatal(val); 
				modificado = true;
			}
		}
	

	
		/**
		 * Unlike the line counters, errors loads neither when set nor when read.
		 */
		public void setErrors(long val) {
			if (!TypeComparator.iguais(super.getErrors(), val)) {
				super.setErrors(val); 
				modificado = true;
			}
		}
	

	
		/**
		 * Date setters load first like the counters, so once any of them has run, later writes to
		 * the direct fields such as status also compare against loaded values.
		 */
		public void setStartdate(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getStartdate(), val)) {
				super.setStartdate(val); 
				modificado = true;
			}
		}
	

	
		public void setEnddate(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getEnddate(), val)) {
				super.setEnddate(val); 
				modificado = true;
			}
		}
	

	
		public void setLogdate(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getLogdate(), val)) {
				super.setLogdate(val); 
				modificado = true;
			}
		}
	

	
		public void setDepdate(Date val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getDepdate(), val)) {
				super.setDepdate(val); 
				modificado = true;
			}
		}
	

	
		public void setWsVersao(long val) {
			lazyLoad();
			if (!TypeComparator.iguais(super.getWsVersao(), val)) {
				super.setWsVersao(val); 
				modificado = true;
			}
		}
	

	
		public String getTransname() {
			return super.getTransname();
		}
	

	
		public String getStatus() {
			return super.getStatus();
		}
	

	
		/**
		 * The first read of a counter on an unloaded instance runs the loader before returning the
		 * value.
		 */
		public long getLines_rollback() {
			lazyLoad();
			return super.getLines_rollback();
		}
	

	
		public long getLines_updated() {
			lazyLoad();
			return super.getLines_updated();
		}
	

	
		public long getLines_read() {
			lazyLoad();
			return super.getLines_read();
		}
	

	
		public long getLines_insert() {
			lazyLoad();
			return super.getLines_insert();
		}
	

	
		public long getLines_fatal() {
			lazyLoad();
			return super.getLines_fatal();
		}
	

	
		public long getErrors() {
			return super.getErrors();
		}
	

	
		public Date getStartdate() {
			lazyLoad();
			return super.getStartdate();
		}
	

	
		public Date getEnddate() {
			lazyLoad();
			return super.getEnddate();
		}
	

	
		public Date getLogdate() {
			lazyLoad();
			return super.getLogdate();
		}
	

	
		public Date getDepdate() {
			lazyLoad();
			return super.getDepdate();
		}
	
}
