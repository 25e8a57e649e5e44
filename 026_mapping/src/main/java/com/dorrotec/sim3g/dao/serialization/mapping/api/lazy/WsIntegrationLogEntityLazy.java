/*
 * Keeps a WsIntegrationLogEntity whose state is loaded on first access and which records whether
 * it has changed. Each overridden getter and setter calls lazyLoad first. A setter writes through
 * to the superclass and raises modificado only when TypeComparator.iguais reports that the new
 * value differs from the current one. The wsIntegrationLog link is held either as an object in the
 * superclass or as a bare id in this class. Either form is enough to read the id or to fetch the
 * object through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLog;
import com.dorrotec.sim3g.entity.api.model.WsIntegrationLogEntity;

import java.math.BigDecimal;

public class WsIntegrationLogEntityLazy extends WsIntegrationLogEntity implements ILazy {
	private static final long serialVersionUID = 1L;
	/**
	 * Fallback id of the linked WsIntegrationLog, read whenever the superclass holds no object for
	 * that link.
	 */
	private long idWsIntegrationLog;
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
		// The loader is cleared only after load returns, so it runs at most once; if load throws,
		// the loader stays set and the next access tries again.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	// Campos do Objeto

	public void setIdWsIntegrationLogEntity(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdWsIntegrationLogEntity(), val)) {
			super.setIdWsIntegrationLogEntity(val);
			this.modificado = true;
		}
	}

	// Relacionamento: wsIntegrationLog
	public void setWsIntegrationLog(long idWsIntegrationLog) {
		// Stores only the id: it neither runs lazyLoad nor touches modificado, so it leaves the
		// dirty flag as it was.
		this.idWsIntegrationLog = idWsIntegrationLog;
	}

	public void setWsIntegrationLog(WsIntegrationLog val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsIntegrationLog(), val, idWsIntegrationLog)) {
			super.setWsIntegrationLog(val);

			// Clearing the id stops a removed link from coming back, for example a leftover id of
			// 42 being returned by getIdWsIntegrationLog after the object was set to null.
			if (val == null) {
				idWsIntegrationLog = 0;
			}
			this.modificado = true;
		}
	}

	public void setTabela(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabela(), val)) {
			super.setTabela(val);
			this.modificado = true;
		}
	}

	public void setQuantidadeInsert(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeInsert(), val)) {
			super.setQuantidadeInsert(val);
			this.modificado = true;
		}
	}

	public void setQuantidadeUpdate(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeUpdate(), val)) {
			super.setQuantidadeUpdate(val);
			this.modificado = true;
		}
	}

	public void setQuantidadeDelete(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeDelete(), val)) {
			super.setQuantidadeDelete(val);
			this.modificado = true;
		}
	}

	// Relacionamento: wsIntegrationLog
	public long getIdWsIntegrationLog() {
		lazyLoad();
		WsIntegrationLog entity = super.getWsIntegrationLog();
		// The key of a present object wins over the stored id; the id is only the fallback.
		return entity == null ? idWsIntegrationLog : entity.getPK();
	}

	public WsIntegrationLog getWsIntegrationLog() {
		lazyLoad();
		WsIntegrationLog field = super.getWsIntegrationLog();
		// setLazyFieldLoader must have been called before this, or lfl is null and this line
		// throws NullPointerException.
		WsIntegrationLog field1 = (WsIntegrationLog) this.lfl.loadLazyField(field, idWsIntegrationLog,
				WsIntegrationLog.class);
		// Writes straight to super, so caching the loaded object skips the comparison and does not
		// set modificado.
		super.setWsIntegrationLog(field1);
		return field1;
	}

	public String getTabela() {
		lazyLoad();
		return super.getTabela();
	}

	public BigDecimal getQuantidadeInsert() {
		lazyLoad();
		return super.getQuantidadeInsert();
	}

	public BigDecimal getQuantidadeUpdate() {
		lazyLoad();
		return super.getQuantidadeUpdate();
	}

	public BigDecimal getQuantidadeDelete() {
		lazyLoad();
		return super.getQuantidadeDelete();
	}

}
