package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardTelaInicial;

/**
 * Lazy DashboardTelaInicial: its fields are filled by the lazy loader on first access, and
 * Dashboard and PerfilAcesso are kept as ids until read.
 */
public class DashboardTelaInicialLazy extends DashboardTelaInicial implements
		ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Setters set this only when the value really changes; only setModificado clears it.
	 */
	private boolean modificado = false;

	private long idDashboard;

	private long idPerfilAcesso;

	public DashboardTelaInicialLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so a successful load runs once; if load
	 * throws, the next call tries again.
	 */
	public void lazyLoad() {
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

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            idDashboardTelaInicial
	 */
	public void setIdDashboardTelaInicial(long val) {
		// Load first so the comparison is against the loaded value, not the field's default.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdDashboardTelaInicial(), val)) {
			super.setIdDashboardTelaInicial(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idDashboard
	 *            idDashboard
	 */
	public void setDashboard(long idDashboard) {
		// Stores only the id: nothing is loaded, the held entity stays as is and modificado is not
		// touched.
		this.idDashboard = idDashboard;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            dashboard
	 */
	public void setDashboard(com.dorrotec.sim3g.entity.api.model.Dashboard val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDashboard(), val, idDashboard)) {
			super.setDashboard(val);
			// Clear the id so getIdDashboard reports 0, not an older id; e.g. after
			// setDashboard(42L), a change to null makes it return 0 instead of 42.
			if (val == null) {
				this.idDashboard = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idPerfilAcesso
	 *            idPerfilAcesso
	 */
	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            perfilAcesso
	 */
	public void setPerfilAcesso(com.dorrotec.sim3g.entity.api.model.PerfilAcesso val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			// As with Dashboard: a null entity also resets the fallback id to 0.
			if (val == null) {
				this.idPerfilAcesso = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            codigoERP
	 */
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            wsVersao
	 */
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return idDashboard
	 */
	public long getIdDashboard() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Dashboard entity = super.getDashboard();
		// A held entity wins over the stored id; this never asks lfl to load anything.
		return (entity == null ? idDashboard : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return idPerfilAcesso
	 */
	public long getIdPerfilAcesso() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.PerfilAcesso entity = super
				.getPerfilAcesso();
		return (entity == null ? idPerfilAcesso : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.Dashboard
	 */
	public com.dorrotec.sim3g.entity.api.model.Dashboard getDashboard() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Dashboard field = super
				.getDashboard();
		// setLazyFieldLoader must be called first; with lfl null this throws NullPointerException.
		field = (com.dorrotec.sim3g.entity.api.model.Dashboard) lfl.loadLazyField(field,
				idDashboard,
				com.dorrotec.sim3g.entity.api.model.Dashboard.class);
		// Keep the result so later reads pass it back in; super's setter is used, so reading never
		// sets modificado.
		super.setDashboard(field);
		return field;
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.PerfilAcesso
	 */
	public com.dorrotec.sim3g.entity.api.model.PerfilAcesso getPerfilAcesso() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.PerfilAcesso field = super
				.getPerfilAcesso();
		field = (com.dorrotec.sim3g.entity.api.model.PerfilAcesso) lfl.loadLazyField(field,
				idPerfilAcesso,
				com.dorrotec.sim3g.entity.api.model.PerfilAcesso.class);
		super.setPerfilAcesso(field);
		return field;
	}

}
