package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardView;

import java.util.List;

/**
 * Lazy DashboardView: the loader fills its fields on first access, and Dashboard is kept as an id
 * until read.
 */
public class DashboardViewLazy extends DashboardView implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Setters raise this only when the value actually changes; only setModificado lowers it.
	 */
	private boolean modificado = false;

	/**
	 * Fallback id for Dashboard while no entity is held.
	 */
	private long idDashboard;

	public DashboardViewLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is dropped only after load returns: one successful load, with a retry on the next
	 * access if it throws.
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
	 *            idDashboardView
	 */
	public void setIdDashboardView(long val) {
		// Load first so the comparison uses the loaded id and only a real change sets modificado.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdDashboardView(), val)) {
			super.setIdDashboardView(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            numeroLinhas
	 */
	public void setNumeroLinhas(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroLinhas(), val)) {
			super.setNumeroLinhas(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            numeroColunas
	 */
	public void setNumeroColunas(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroColunas(), val)) {
			super.setNumeroColunas(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            ordem
	 */
	public void setOrdem(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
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
		// Stores only the id, with no load or change flag.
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
			// Reset the id so getIdDashboard gives 0; after setDashboard(5L) and a change to null
			// it would otherwise still give 5.
			if (val == null) {
				this.idDashboard = 0;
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
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            descricao
	 */
	public void setDescricao(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            idnExibirFiltros
	 */
	public void setIdnExibirFiltros(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirFiltros(), val)) {
			super.setIdnExibirFiltros(val);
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
		// An entity held wins; the stored id is only the fallback, and nothing is loaded here.
		return (entity == null ? idDashboard : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.Dashboard
	 */
	public com.dorrotec.sim3g.entity.api.model.Dashboard getDashboard() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Dashboard field = super.getDashboard();
		// Requires setLazyFieldLoader first; with lfl null this throws NullPointerException.
		field = (com.dorrotec.sim3g.entity.api.model.Dashboard) lfl.loadLazyField(field,
				idDashboard,
				com.dorrotec.sim3g.entity.api.model.Dashboard.class);
		// Keep the loaded entity for later reads; writing through super leaves modificado as it
		// was.
		super.setDashboard(field);
		return field;
	}

	public long getNumeroLinhas() {
		// Load first so callers see the loaded value, not the default.
		this.lazyLoad();
		return super.getNumeroLinhas();
	}

	public long getNumeroColunas() {
		this.lazyLoad();
		return super.getNumeroColunas();
	}

	public long getOrdem() {
		this.lazyLoad();
		return super.getOrdem();
	}

	public String getDescricao() {
		this.lazyLoad();
		return super.getDescricao();
	}

	public byte getIdnExibirFiltros() {
		this.lazyLoad();
		return super.getIdnExibirFiltros();
	}

	public List getDashboardViewIndicadorList() {
		return super.getDashboardViewIndicadorList();
	}

	public List getDashboardViewPermissaoList() {
		return super.getDashboardViewPermissaoList();
	}
}
