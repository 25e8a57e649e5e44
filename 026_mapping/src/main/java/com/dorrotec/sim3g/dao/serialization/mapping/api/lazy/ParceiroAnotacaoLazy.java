/*
 * Wraps a ParceiroAnotacao so its state is filled by an ILazyLoader on first use, and its
 * Parceiro, Local, Usuario, NivelImportancia and TipoSituacaoAnotacao are resolved from stored
 * keys by an ILazyFieldLoader. Each overridden setter runs lazyLoad, compares the new value with
 * the current one through TypeComparator.iguais, and writes through and raises modificado only on
 * a difference. Each overridden getter runs lazyLoad before reading. The long overloads only
 * record keys; getIdX returns the attached entity's PK or else that key, and getX turns the key
 * into an entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAnotacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ParceiroAnotacaoLazy extends ParceiroAnotacao implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Keys of related rows kept apart from the superclass's entity fields so a reference can exist
	 * before its entity is loaded.
	 */
	private long idLocal;
	private long idNivelImportancia;
	private long idParceiro;
	private long idTipoSituacaoAnotacao;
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
	 * Clearing lazyLoader after load makes the load happen once; if load throws, the field stays
	 * set and the next accessor tries again.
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
	
	@Override
	public void setIdParceiroAnotacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroAnotacao(), val)) {
			super.setIdParceiroAnotacao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Records the key only; unlike setParceiro(Parceiro) it neither loads nor marks the object
	 * modified.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		// Passing the pending key lets the comparison account for a Parceiro known only by id when
		// no entity is attached.
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			// Zeroing the key on null keeps getIdParceiro and getParceiro from reviving the
			// previous row; a non-null entity leaves the key, but its PK wins in getIdParceiro.
			if (val==null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val==null) {
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		// Compared against both the attached Usuario and the pending key, as with the other
		// references.
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val==null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setNivelImportancia(long idNivelImportancia) {
		this.idNivelImportancia = idNivelImportancia;
	}

	@Override
	public void setNivelImportancia(NivelImportancia val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNivelImportancia(), val, this.idNivelImportancia)) {
			super.setNivelImportancia(val);
			// Removing the level also clears its key, so getIdNivelImportancia then returns 0.
			if (val==null) {
				this.idNivelImportancia = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataCadastro(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraCadastro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCadastro(), val)) {
			super.setHoraCadastro(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setTitulo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTitulo(), val)) {
			super.setTitulo(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	
	public void setTipoSituacaoAnotacao(long idTipoSituacaoAnotacao) {
		this.idTipoSituacaoAnotacao = idTipoSituacaoAnotacao;
	}
	
	@Override
	public void setTipoSituacaoAnotacao(TipoSituacaoAnotacao val) {
		lazyLoad();
		// Same compare-then-clear pattern as the other references, with idTipoSituacaoAnotacao as
		// the fallback key.
		if (!TypeComparator.iguais(super.getTipoSituacaoAnotacao(), val, this.idTipoSituacaoAnotacao)) {
			super.setTipoSituacaoAnotacao(val);
			if (val==null) {
				this.idTipoSituacaoAnotacao = 0;
			}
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
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity==null) ? idParceiro : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity==null) ? idLocal : entity.getPK();
	}

	/**
	 * Example: setUsuario(15L) with no Usuario attached returns 15; attaching a Usuario with PK 20
	 * makes it return 20 regardless of the stored key.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity==null) ? idUsuario : entity.getPK();
	}

	public long getIdNivelImportancia() {
		lazyLoad();
		NivelImportancia entity = super.getNivelImportancia();
		return (entity==null) ? idNivelImportancia : entity.getPK();
	}

	public long getIdTipoSituacaoAnotacao() {
		lazyLoad();
		TipoSituacaoAnotacao entity = super.getTipoSituacaoAnotacao();
		return (entity==null) ? idTipoSituacaoAnotacao : entity.getPK();
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		// lfl must be injected first; the result goes back through super.setParceiro, so this read
		// does not run the change check or raise modificado.
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}
	
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field1);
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
	public NivelImportancia getNivelImportancia() {
		lazyLoad();
		NivelImportancia field = super.getNivelImportancia();
		// With idNivelImportancia at 0 after a null was set, the loader receives 0 along with a
		// null field.
		NivelImportancia field1 = (NivelImportancia) lfl.loadLazyField(field, idNivelImportancia, NivelImportancia.class);
		super.setNivelImportancia(field1);
		return field1;
	}
	
	@Override
	public TipoSituacaoAnotacao getTipoSituacaoAnotacao() {
		lazyLoad();
		TipoSituacaoAnotacao field = super.getTipoSituacaoAnotacao();
		// Same resolve-and-store step as the other references; a missing field loader throws
		// NullPointerException here.
		TipoSituacaoAnotacao field1 = (TipoSituacaoAnotacao) lfl.loadLazyField(field, idTipoSituacaoAnotacao, TipoSituacaoAnotacao.class);
		super.setTipoSituacaoAnotacao(field1);
		return field1;
	}
	
	@Override
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}
	
	@Override
	public String getHoraCadastro() {
		lazyLoad();
		return super.getHoraCadastro();
	}

	@Override
	public String getTitulo() {
		lazyLoad();
		return super.getTitulo();
	}

	@Override
	public String getObservacao() {
		// Loading first means a value read here reflects the loaded state, not a default left
		// before loading.
		lazyLoad();
		return super.getObservacao();
	}

}
