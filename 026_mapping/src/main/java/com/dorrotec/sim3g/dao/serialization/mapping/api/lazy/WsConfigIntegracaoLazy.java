/*
 * Lazily loaded, change-tracking WsConfigIntegracao with no associations, only scalar and
 * byte-array fields. Every overridden setter and getter runs lazyLoad first, so the one-shot
 * loader fills the inherited state before any read or comparison. A setter writes and raises
 * modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigIntegracao;

public class WsConfigIntegracaoLazy extends WsConfigIntegracao implements ILazy {
	private static final long serialVersionUID=1L;
	
	/**
	 * Non-null until the first load completes; lazyLoad clears it after load returns, so a
	 * completed load is not repeated.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado=false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader=lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl=lfl;
	}
	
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

	public void setIdWsConfigIntegracao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigIntegracao(),val)) {
			super.setIdWsConfigIntegracao(val);
			modificado=true;
		}
	}

	public void setErp(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getErp(),val)) {
			super.setErp(val);
			modificado=true;
		}
	}

	public void setContexto(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getContexto(),val)) {
			super.setContexto(val);
			modificado=true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)) {
			super.setDescricao(val);
			modificado=true;
		}
	}

	public void setTabela(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTabela(),val)) {
			super.setTabela(val);
			modificado=true;
		}
	}

	public void setCampo(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCampo(),val)) {
			super.setCampo(val);
			modificado=true;
		}
	}

	/**
	 * The array currently held by the superclass is compared with val; whether two arrays with
	 * equal bytes count as equal is decided by TypeComparator.iguais.
	 */
	public void setValor(byte[] val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(),val)) {
			super.setValor(val);
			modificado=true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(),val)) {
			super.setIdnAtivo(val);
			modificado=true;
		}
	}

	/**
	 * Example: if the loaded wsVersao is 4, setWsVersao(4) leaves modificado as it was, while
	 * setWsVersao(5) writes 5 and sets it to true.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			modificado=true;
		}
	}

	public String getErp() {
		lazyLoad();
		return super.getErp();
	}

	public String getContexto() {
		lazyLoad();
		return super.getContexto();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getTabela() {
		lazyLoad();
		return super.getTabela();
	}

	public String getCampo() {
		lazyLoad();
		return super.getCampo();
	}

	/**
	 * Returns the array held after loading as it is; no copy is made here.
	 */
	public byte[] getValor() {
		lazyLoad();
		return super.getValor();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

}
