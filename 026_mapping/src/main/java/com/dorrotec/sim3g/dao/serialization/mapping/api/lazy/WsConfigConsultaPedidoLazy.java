/*
 * Wraps a WsConfigConsultaPedido so its stored state is loaded on demand and edits are tracked. A
 * loader passed in through setLazyLoader runs on the first lazyLoad call, which most overridden
 * setters and getters make before they touch the inherited state. A setter writes through to the
 * superclass only when TypeComparator.iguais reports a different value, and only then raises
 * modificado. Callers read that flag through modificado() and reset it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;

public class WsConfigConsultaPedidoLazy extends WsConfigConsultaPedido implements ILazy {
	private static final long serialVersionUID=1L;
	
	/**
	 * Pending loader; while it is non-null, the inherited fields have not been filled yet.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: setters set it only on a real change, and only setModificado clears it.
	 */
	private boolean modificado=false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl=lfl;
	}
	
	/**
	 * The loader is cleared only after load returns, so a load that throws stays pending and is
	 * retried on the next access.
	 */
	public void lazyLoad() {
		if(lazyLoader!=null) {
			lazyLoader.load(this);
			lazyLoader=null;
		}
	}
	
	public void setModificado(boolean status) {
		modificado=status;
	}
	
	public boolean modificado() {
		return modificado;
	}

	public void setIdWsConfigConsultaPedido(long val) {
		lazyLoad();
		// Example: if the loaded id is 5 and 5 is passed again, nothing is written and modificado
		// keeps its value.
		if(!TypeComparator.iguais(super.getIdWsConfigConsultaPedido(),val)) {
			super.setIdWsConfigConsultaPedido(val);
			modificado=true;
		}
	}

	public void setChave(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getChave(),val)) {
			super.setChave(val);
			modificado=true;
		}
	}

	public void setLabel(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLabel(),val)) {
			super.setLabel(val);
			modificado=true;
		}
	}

	public void setIdnExibirColuna(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibirColuna(),val)) {
			super.setIdnExibirColuna(val);
			modificado=true;
		}
	}

	public void setIdnExibirFiltro(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibirFiltro(),val)) {
			super.setIdnExibirFiltro(val);
			modificado=true;
		}
	}

	public void setIdnVisivel(byte val) {
		if(!TypeComparator.iguais(super.getIdnVisivel(),val)) {
			super.setIdnVisivel(val);
			modificado=true;
		}
	}

	public void setLinha(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLinha(),val)) {
			super.setLinha(val);
			modificado=true;
		}
	}

	public void setColuna(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getColuna(),val)) {
			super.setColuna(val);
			modificado=true;
		}
	}

	public void setCodigoErp(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoErp(),val)) {
			super.setCodigoErp(val);
			modificado=true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}

	/**
	 * Reading the string and long fields here runs the pending load first, so callers see the
	 * loaded values rather than field defaults.
	 */
	public String getChave() {
		lazyLoad();
		return super.getChave();
	}

	public String getLabel() {
		lazyLoad();
		return super.getLabel();
	}

	public byte getIdnExibirColuna() {
		return super.getIdnExibirColuna();
	}

	public byte getIdnExibirFiltro() {
		return super.getIdnExibirFiltro();
	}

	public byte getIdnVisivel() {
		return super.getIdnVisivel();
	}

	public long getLinha() {
		lazyLoad();
		return super.getLinha();
	}

	public long getColuna() {
		lazyLoad();
		return super.getColuna();
	}

}
