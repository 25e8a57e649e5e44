/*
 * Extends the access-permission entity with deferred loading and change tracking for its plan,
 * profile, user group and user references plus its scalar fields. A loader given through
 * setLazyLoader fills the object on the first overridden accessor call and is then dropped, so
 * each accessor sees loaded state. Each of the four references is stored either as an entity or as
 * a bare id set through the long overloads, and the id getters answer from whichever is present
 * without loading. The entity getters ask the field loader, set through setLazyFieldLoader, to
 * resolve the id and cache the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PlanPermAcesso;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class PlanPermAcessoLazy extends PlanPermAcesso implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Set only by the overriding setters when a comparison reports a change; setModificado is the
	 * only way to lower it.
	 */
	private boolean modificado = false;
	/**
	 * This and the next three ids stand in for references not yet loaded and are zeroed when the
	 * matching entity is set to null.
	 */
	private long idPlanejamento;
	private long idPerfilAcesso;
	private long idGrupoUsuario;
	private long idUsuario;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so a load that throws leaves it in place for
	 * the next accessor to retry.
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
		return modificado;
	}

	@Override
	public void setIdPlanPermAcesso(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPlanPermAcesso(), val)) {
			super.setIdPlanPermAcesso(val);
			modificado = true;
		}
	}

	/**
	 * Id-only overloads like this one neither run lazyLoad nor raise modificado, so the caller can
	 * record a reference without it counting as a change.
	 */
	public void setPlanejamento(long idPlanejamento) {
		this.idPlanejamento = idPlanejamento;
	}

	@Override
	public void setPlanejamento(Planejamento val) {
		lazyLoad();
		// Gives the comparison the current entity, the new one and the stored id, so a reference
		// still held only as an id can be compared with the new entity.
		if (!TypeComparator.iguais(super.getPlanejamento(), val, idPlanejamento)) {
			super.setPlanejamento(val);
			// With the id zeroed, getIdPlanejamento returns 0 after a null is set instead of the
			// old id.
			if (val == null) {
				idPlanejamento = 0;
			}
			modificado = true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public void setPerfilAcesso(PerfilAcesso val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if (val == null) {
				idPerfilAcesso = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	@Override
	public void setGrupoUsuario(GrupoUsuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario)) {
			super.setGrupoUsuario(val);
			if (val == null) {
				idGrupoUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Scalar setters follow one pattern: load first so the comparison sees the stored value, then
	 * assign and raise modificado only when the values differ.
	 */
	@Override
	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnLeitura(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnLeitura(), val)) {
			super.setIdnLeitura(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnEditar(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEditar(), val)) {
			super.setIdnEditar(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAddExcluir(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAddExcluir(), val)) {
			super.setIdnAddExcluir(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnConsiderarVinculos(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnConsiderarVinculos(), val)) {
			super.setIdnConsiderarVinculos(val);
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

	/**
	 * Prefers the loaded entity's key; with no entity and idPlanejamento 7 it returns 7 and loads
	 * nothing.
	 */
	public long getIdPlanejamento() {
		lazyLoad();
		Planejamento entity = super.getPlanejamento();
		return (entity == null) ? idPlanejamento : entity.getPK();
	}

	public long getIdPerfilAcesso() {
		lazyLoad();
		PerfilAcesso entity = super.getPerfilAcesso();
		return (entity == null) ? idPerfilAcesso : entity.getPK();
	}

	public long getIdGrupoUsuario() {
		lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
		return (entity == null) ? idGrupoUsuario : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}

	@Override
	public Planejamento getPlanejamento() {
		lazyLoad();
		Planejamento field = super.getPlanejamento();
		// Same pattern for all four reference getters: the field loader gets the current entity,
		// the stored id and the type, and its answer is cached through super, bypassing the
		// comparison and modificado; lfl must be set before any of them is called.
		Planejamento field1 = (Planejamento) lfl.loadLazyField(field, idPlanejamento, Planejamento.class);
		super.setPlanejamento(field1);
		return field1;
	}

	@Override
	public PerfilAcesso getPerfilAcesso() {
		lazyLoad();
		PerfilAcesso field = super.getPerfilAcesso();
		PerfilAcesso field1 = (PerfilAcesso) lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field1);
		return field1;
	}

	@Override
	public GrupoUsuario getGrupoUsuario() {
		lazyLoad();
		GrupoUsuario field = super.getGrupoUsuario();
		GrupoUsuario field1 = (GrupoUsuario) lfl.loadLazyField(field, idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field1);
		return field1;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}

	@Override
	public Date getDataCadastro() {
		// Overridden only so that the date is loaded before it is read.
		lazyLoad();
		return super.getDataCadastro();
	}

}
