/*
 * Lets a ProdLancaUsuario be loaded lazily and tracks whether its fields changed since the flag
 * was last reset. Every overridden getter and setter first calls lazyLoad, so the ILazyLoader
 * fills the object before any value is read or compared. The Produto and Usuario references are
 * resolved by the ILazyFieldLoader from ids set through setProduto(long) and setUsuario(long).
 * Each object setter raises modificado only on a real change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdLancaUsuario;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ProdLancaUsuarioLazy extends ProdLancaUsuario implements ILazy {
	private static final long serialVersionUID = 1L;
	private long idProduto;
	private long idUsuario;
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
	 * The loader is discarded after its first run, so lazyLoad is cheap on every later accessor
	 * call.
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

	@Override
	public void setIdProdLancaUsuario(long val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getIdProdLancaUsuario(), val)) {
			super.setIdProdLancaUsuario(val);
			modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);

			if (val == null) {
				idProduto = 0;
			}

			modificado = true;
		}
	}

	/**
	 * Saves the Usuario key for getUsuario, bypassing both lazyLoad and the modificado flag.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);

			// With the key zeroed, getIdUsuario returns 0 rather than the earlier user's id.
			if (val == null) {
				idUsuario = 0;
			}

			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();

		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		// A loaded Usuario's key takes precedence over the stored idUsuario.
		return entity == null ? idUsuario : entity.getPK();
	}

	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// Resolution depends on lfl having been set. Caching through super.setUsuario keeps the
		// modificado flag untouched.
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}
}
