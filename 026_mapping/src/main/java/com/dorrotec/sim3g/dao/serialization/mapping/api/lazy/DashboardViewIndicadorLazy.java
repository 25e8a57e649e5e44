package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;

import java.util.List;

/**
 * Lazy DashboardViewIndicador: the loader fills its fields on first access; DashboardView,
 * Indicador and the superior DashboardViewIndicador are kept as ids until requested.
 */
public class DashboardViewIndicadorLazy extends DashboardViewIndicador
		implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Set by setters only on a real change; only setModificado resets it.
	 */
	private boolean modificado = false;

	/**
	 * Fallback ids, read by the getId methods while the matching entity field is null.
	 */
	private long idIndicador;

	private long idDashboardViewIndSuperior;

	private long idDashboardView;

	public DashboardViewIndicadorLazy() {
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing lazyLoader after load means the loader runs once when it succeeds; if load throws,
	 * the field stays set and the next access retries.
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
	 *            idDashboardViewIndicador
	 */
	public void setIdDashboardViewIndicador(long val) {
		// Load before comparing so an unchanged value leaves modificado false.
		this.lazyLoad();
		if (!TypeComparator
				.iguais(super.getIdDashboardViewIndicador(), val)) {
			super.setIdDashboardViewIndicador(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            posicaoX
	 */
	public void setPosicaoX(long val) {
		// Same pattern: load, then write and flag only if the value differs.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPosicaoX(), val)) {
			super.setPosicaoX(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            posicaoY
	 */
	public void setPosicaoY(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getPosicaoY(), val)) {
			super.setPosicaoY(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            tamanhoX
	 */
	public void setTamanhoX(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoX(), val)) {
			super.setTamanhoX(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            tamanhoY
	 */
	public void setTamanhoY(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTamanhoY(), val)) {
			super.setTamanhoY(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idDashboardView
	 *            idDashboardView
	 */
	public void setDashboardView(long idDashboardView) {
		// Id-only setter: no load, no comparison, modificado left alone.
		this.idDashboardView = idDashboardView;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            dashboardView
	 */
	public void setDashboardView(
			com.dorrotec.sim3g.entity.api.model.DashboardView val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDashboardView(), val,
				idDashboardView)) {
			super.setDashboardView(val);
			// Zero the id so getIdDashboardView returns 0, not a stale value; e.g. after
			// setDashboardView(9L) and a change to null, it returns 0.
			if (val == null) {
				this.idDashboardView = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idIndicador
	 *            idIndicador
	 */
	public void setIndicador(long idIndicador) {
		// Stores only the id, without loading or flagging a change.
		this.idIndicador = idIndicador;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            indicador
	 */
	public void setIndicador(
			com.dorrotec.sim3g.entity.api.model.Indicador val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIndicador(), val, idIndicador)) {
			super.setIndicador(val);
			if (val == null) {
				// Clearing Indicador also clears its fallback id to 0.
				this.idIndicador = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param idDashboardViewIndSuperior
	 *            idDashboardViewIndSuperior
	 */
	public void setDashboardViewIndSuperior(long idDashboardViewIndSuperior) {
		// Only the id is recorded; the held entity and modificado stay as they are.
		this.idDashboardViewIndSuperior = idDashboardViewIndSuperior;
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            dashboardViewIndSuperior
	 */
	public void setDashboardViewIndSuperior(
			com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDashboardViewIndSuperior(), val,
				idDashboardViewIndSuperior)) {
			super.setDashboardViewIndSuperior(val);
			// Null here resets idDashboardViewIndSuperior to 0, so the superior id is no longer
			// reported.
			if (val == null) {
				this.idDashboardViewIndSuperior = 0;
			}

			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            idnDrillDown
	 */
	public void setIdnDrillDown(byte val) {
		if (!TypeComparator.iguais(super.getIdnDrillDown(), val)) {
			super.setIdnDrillDown(val);
			this.modificado = true;
		}
	}

	/**
	 * Altera o valor deste objeto.
	 * 
	 * @param val
	 *            idnDrillDownVisao
	 */
	public void setIdnDrillDownVisao(byte val) {
		if (!TypeComparator.iguais(super.getIdnDrillDownVisao(), val)) {
			super.setIdnDrillDownVisao(val);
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
	 * @return idDashboardView
	 */
	public long getIdDashboardView() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.DashboardView entity = super
				.getDashboardView();
		// The held entity's PK wins over the stored id; lfl is not consulted.
		return (entity == null ? idDashboardView : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return idIndicador
	 */
	public long getIdIndicador() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Indicador entity = super.getIndicador();
		return (entity == null ? idIndicador : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return idDashboardViewIndSuperior
	 */
	public long getIdDashboardViewIndSuperior() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador entity = super
				.getDashboardViewIndSuperior();
		// Same precedence for the superior: entity PK first, otherwise the stored id.
		return (entity == null ? idDashboardViewIndSuperior : entity.getPK());
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.DashboardView
	 */
	public com.dorrotec.sim3g.entity.api.model.DashboardView getDashboardView() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.DashboardView field = super
				.getDashboardView();
		// setLazyFieldLoader must have been called; a null lfl throws NullPointerException.
		field = (com.dorrotec.sim3g.entity.api.model.DashboardView) lfl.loadLazyField(field,
				idDashboardView,
				com.dorrotec.sim3g.entity.api.model.DashboardView.class);
		// The loaded entity is kept for later reads; super's setter skips the change check, so
		// reading never sets modificado.
		super.setDashboardView(field);
		return field;
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.Indicador
	 */
	public com.dorrotec.sim3g.entity.api.model.Indicador getIndicador() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Indicador field = super.getIndicador();
		field = (com.dorrotec.sim3g.entity.api.model.Indicador) lfl.loadLazyField(field,
				idIndicador,
				com.dorrotec.sim3g.entity.api.model.Indicador.class);
		super.setIndicador(field);
		return field;
	}

	/**
	 * Retorna o valor deste objeto.
	 * 
	 * @return com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador
	 */
	public com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador getDashboardViewIndSuperior() {
		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador field = super
				.getDashboardViewIndSuperior();
		// The superior has the same type as this class's own entity; its id is kept separately in
		// idDashboardViewIndSuperior.
		field = (com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador) lfl.loadLazyField(
				field,
				idDashboardViewIndSuperior,
				com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador.class);
		// Store the result through super so this read leaves modificado unchanged.
		super.setDashboardViewIndSuperior(field);
		return field;
	}

	public long getPosicaoX() {
		// Load first so the value read is the loaded one, not the field's default.
		this.lazyLoad();
		return super.getPosicaoX();
	}

	public long getPosicaoY() {
		this.lazyLoad();
		return super.getPosicaoY();
	}

	public long getTamanhoX() {
		this.lazyLoad();
		return super.getTamanhoX();
	}

	public long getTamanhoY() {
		this.lazyLoad();
		return super.getTamanhoY();
	}

	public byte getIdnDrillDown() {
		return super.getIdnDrillDown();
	}

	public byte getIdnDrillDownVisao() {
		return super.getIdnDrillDownVisao();
	}

	public List getDashboardList() {
		return super.getDashboardList();
	}
}
