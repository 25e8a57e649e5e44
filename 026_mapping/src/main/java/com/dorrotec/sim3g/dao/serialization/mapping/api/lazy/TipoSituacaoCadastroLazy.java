/*
 * Extends the TipoSituacaoCadastro entity so that its fields and its parceiro list are filled from
 * an ILazyLoader on first use and edits are tracked. Each overridden setter and getter, including
 * getParceiroList, calls lazyLoad before it reads or writes the superclass. lazyLoad runs the
 * installed loader once and then drops it. Setters change a value and raise modificado only when
 * TypeComparator.iguais reports a difference. The flag can be cleared again only through
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;

import java.util.List;

public class TipoSituacaoCadastroLazy extends TipoSituacaoCadastro implements ILazy {

	private static final long serialVersionUID = 1;
	/**
	 * A non-null value means a load is still pending; lazyLoad sets it to null once the load has
	 * returned.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		if (this.lazyLoader != null) {			
			this.lazyLoader.load(this);
			// Because this is cleared after load returns, a loader that throws stays installed and
			// is tried again on the next accessor call.
			this.lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		// No other method sets the flag to false; every setter here can only set it to true.
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdTipoSituacaoCadastro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoSituacaoCadastro(), val)) {
			super.setIdTipoSituacaoCadastro(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		// With idnAtivo loaded as 1, setIdnAtivo((byte) 1) keeps modificado unchanged, while
		// setIdnAtivo((byte) 0) stores 0 and sets the flag.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			// The comparison happens after lazyLoad, so a value equal to the loaded one is not
			// counted as a change.
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoSituacaoCadastro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoSituacaoCadastro(), val)) {
			super.setSglTipoSituacaoCadastro(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCorTexto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorTexto(), val)) {
			super.setCorTexto(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCorFundo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFundo(), val)) {
			super.setCorFundo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	@Override
	public byte getIdnAtivo() {
		// The getters for the id, codigoERP and wsVersao are not overridden here and return
		// superclass state without loading.
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public String getSglTipoSituacaoCadastro() {
		lazyLoad();
		return super.getSglTipoSituacaoCadastro();
	}

	@Override
	public String getCorTexto() {
		lazyLoad();
		return super.getCorTexto();
	}

	@Override
	public String getCorFundo() {
		lazyLoad();
		return super.getCorFundo();
	}

	@Override
	public List getParceiroList() {
		// Loading first means the list is returned only after the loader has run, not the
		// superclass list as it was before loading.
		lazyLoad();
		return super.getParceiroList();
	}
}
