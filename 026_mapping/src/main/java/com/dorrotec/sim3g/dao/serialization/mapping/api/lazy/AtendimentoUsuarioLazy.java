/*
 * Subclass of the AtendimentoUsuario entity that defers loading and tracks changes with a dirty
 * flag. Its scalar accessors call lazyLoad, a single use of the injected ILazyLoader. The Usuario
 * and Atendimento accessors never call it: they work only from the parent fields and the stored
 * ids, and fetch related entities through the ILazyFieldLoader. The field loader must therefore be
 * set before any relation getter, even if the entity itself was never loaded.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Implementação LAZY da entidade AtendimentoUsuario.
 * 
 */
public class AtendimentoUsuarioLazy extends AtendimentoUsuario implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idUsuario;
	
	/**
	 * Auxiliar para realização de queries especiais
	 * nas entidades (Ex.: Consulta apenas o ID da PK)
	 */
	private long idAtendimento;
	
	/**
	 * Loader for the entity's own columns, dropped after its first successful run.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, raised only when a setter stores a different value.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// Clearing happens after load, so a failed load is retried on the next call.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	@Override
	public void setModificado(final boolean status) {
		this.modificado = status;
	}
	
	@Override
	public boolean modificado() {
		return this.modificado;
	}
	
	@Override
	public void setIdAtendimentoUsuario(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAtendimentoUsuario(), val)) {
			super.setIdAtendimentoUsuario(val);
			modificado = true;
		}
	}
	
	/**
	 * Stores the key alone, with no dirty flag. getUsuario later fetches the entity from this id.
	 */
	public void setUsuario(final long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	
	@Override
	public void setUsuario(final Usuario val) {
		// No lazyLoad happens here, so the comparison uses whatever the parent field holds at this
		// moment, together with the stored id.
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			// Clearing the user also zeroes idUsuario, so getIdUsuario returns 0.
			if(val == null)
				this.idUsuario = 0;
			modificado = true;
		}
	}
	
	public void setAtendimento(final long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}
	
	@Override
	public void setAtendimento(final Atendimento val) {
		if(!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			if(val == null)
				this.idAtendimento = 0;
			modificado = true;
		}
	}
	
	@Override
	public void setIdnExportadoERP(final byte val) {
		lazyLoad();
		// Compared after loading, so writing back the current flag does not mark the entity as
		// modified.
		if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(final String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(final long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * Padrão acima: Não chama lazyLoad()
	 */
	
	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		// Returns the attached user's key, or the stored id otherwise. For example, after
		// setUsuario(9L) alone, this returns 9.
		return entity == null ? idUsuario : entity.getPK(); 
	}
	
	/**
	 * Padrão acima: Não chama lazyLoad()
	 */
	
	public long getIdAtendimento() {
		Atendimento entity = super.getAtendimento();
		return entity == null ? idAtendimento : entity.getPK(); 
	}
	
	@Override
	public Usuario getUsuario() {
		final Usuario field = super.getUsuario();
		// The result is cached through super, so reading the relation neither recurses nor sets
		// the dirty flag.
		final Usuario field1 = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}
	
	@Override
	public Atendimento getAtendimento() {
		final Atendimento field = super.getAtendimento();
		final Atendimento field1 = (Atendimento) this.lfl.loadLazyField(field, this.idAtendimento, Atendimento.class);
		super.setAtendimento(field1);
		return field1;
	}
	
	@Override
	public byte getIdnExportadoERP() {
		// Unlike the relation getters, this scalar getter loads the entity first.
		lazyLoad();
		return super.getIdnExportadoERP();
	}

}
