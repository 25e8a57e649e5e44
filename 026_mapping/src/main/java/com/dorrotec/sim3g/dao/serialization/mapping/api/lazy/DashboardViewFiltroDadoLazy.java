package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardViewFiltroDado;

/**
 * Lazy DashboardViewFiltroDado: the loader fills it on first access, and Usuario and
 * DashboardViewIndicador are held as ids until read.
 */
public class DashboardViewFiltroDadoLazy extends DashboardViewFiltroDado
		implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Setters set this only when the value differs; only setModificado clears it.
	 */
	private boolean modificado = false;

	/**
	 * Fallback id for Usuario, used while no Usuario entity is held.
	 */
	private long idUsuario;

	private long idDashboardViewIndicador;

	public DashboardViewFiltroDadoLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * lazyLoader is nulled only after load returns, so a successful load happens once and a failed
	 * one is retried on the next access.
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
	 *            idDashboardViewFiltroDado
	 */
	public void setIdDashboardViewFiltroDado(long val) {
		// Loading before comparing keeps a value equal to the loaded one from marking the object
		// modified.
		this.lazyLoad();
		if (!TypeComparator
				.iguais(super.getIdDashboardViewFiltroDado(), val)) {
			super.setIdDashboardViewFiltroDado(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            filtroJson
	 */
	public void setFiltroJson(byte[] val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getFiltroJson(), val)) {
			super.setFiltroJson(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idUsuario
	 *            idUsuario
	 */
	public void setUsuario(long idUsuario) {
		// Sets the id only: no load, no change check and modificado unchanged.
		this.idUsuario = idUsuario;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            usuario
	 */
	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			// Reset the id so getIdUsuario yields 0; otherwise an id set earlier, e.g. 17, would
			// still be reported.
			if (val == null) {
				this.idUsuario = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idDashboardViewIndicador
	 *            idDashboardViewIndicador
	 */
	public void setDashboardViewIndicador(long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            dashboardViewIndicador
	 */
	public void setDashboardViewIndicador(
			com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDashboardViewIndicador(), val,
				idDashboardViewIndicador)) {
			super.setDashboardViewIndicador(val);
			if (val == null) {
				// Same rule: clearing the entity also drops the fallback id to 0.
				this.idDashboardViewIndicador = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            idnFiltroVisao
	 */
	public void setIdnFiltroVisao(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFiltroVisao(), val)) {
			super.setIdnFiltroVisao(val);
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
	 * @return idUsuario
	 */
	public long getIdUsuario() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
		// A held entity's PK takes precedence over idUsuario.
		return (entity == null ? idUsuario : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return idDashboardViewIndicador
	 */
	public long getIdDashboardViewIndicador() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador entity = super
				.getDashboardViewIndicador();
		return (entity == null ? idDashboardViewIndicador : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.Usuario
	 */
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
		// Needs lfl set beforehand; a null lfl throws NullPointerException here.
		field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(field,
				idUsuario,
				com.dorrotec.sim3g.entity.api.model.Usuario.class);
		// Store what lfl returned so the next call passes it in; super's setter bypasses the check
		// above, so a read never marks the object modified.
		super.setUsuario(field);
		return field;
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador
	 */
	public com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador getDashboardViewIndicador() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador field = super
				.getDashboardViewIndicador();
		field = (com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador) lfl.loadLazyField(
				field,
				idDashboardViewIndicador,
				com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class);
		super.setDashboardViewIndicador(field);
		return field;
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return byte[]
	 */
	public byte[] getFiltroJson() {
		// Load first so the value read is the loaded one, not the default.
		this.lazyLoad();
		return super.getFiltroJson();
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return byte
	 */
	public byte getIdnFiltroVisao() {
		this.lazyLoad();
		return super.getIdnFiltroVisao();
	}
}
