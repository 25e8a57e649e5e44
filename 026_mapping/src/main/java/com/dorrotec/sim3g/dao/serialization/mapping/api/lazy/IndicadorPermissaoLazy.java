/*
 * Wraps IndicadorPermissao with lazy loading and dirty tracking across five optional relations:
 * Usuario, Local, Parceiro, IndicadorTexto and IndicadorGraficoTabela. Each relation keeps a
 * cached long key beside the superclass entity: the id-only setter fills the key, the entity
 * setter compares against both and zeroes the key on null, getId returns the entity's PK or the
 * key, and the entity getter asks the ILazyFieldLoader to resolve it. Every checked setter and
 * every getter shown calls lazyLoad first, so the injected ILazyLoader runs once before the first
 * read or comparison. setLazyLoader and setLazyFieldLoader must both be called before these
 * accessors are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
	Classe que representa as informações das instâncias de
	{@link com.dorrotec.sim3g.entity.api.model.IndicadorPermissao}.

*/

public class IndicadorPermissaoLazy extends IndicadorPermissao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * The five cached keys start at 0 and change only through their id-only setters or through a
	 * null entity assignment.
	 */
	private long idUsuario;
	private long idLocal;
	private long idParceiro;
	private long idIndicadorTexto;
	private long idIndicadorGraficoTabela;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any checked setter that writes a new value; cleared only by setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	/**
	 * Running the loader and then dropping it means the object is filled once, before the first
	 * value is read or compared.
	 */
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	public void setIdIndicadorPermissao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdIndicadorPermissao(),val)) {
			super.setIdIndicadorPermissao(val);
			this.modificado = true;
		}
	}

	/**
	 * Id-only overloads like this one skip lazyLoad and leave modificado alone, so a loader can
	 * set keys without the object appearing edited.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		// iguais gets the held entity, the new value and the cached key, so a relation known only
		// by id is still part of the decision.
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			// Zeroing the key on null keeps getIdUsuario from reporting the key of a relation that
			// was removed.
			if (val == null){
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null){
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null){
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}

	public void setIndicadorTexto(long idIndicadorTexto) {
		this.idIndicadorTexto = idIndicadorTexto;
	}

	public void setIndicadorTexto(IndicadorTexto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndicadorTexto(), val, this.idIndicadorTexto)) {
			super.setIndicadorTexto(val);
			if (val == null){
				this.idIndicadorTexto = 0;
			}
			this.modificado = true;
		}
	}

	public void setIndicadorGraficoTabela(long idIndicadorGraficoTabela) {
		this.idIndicadorGraficoTabela = idIndicadorGraficoTabela;
	}

	public void setIndicadorGraficoTabela(IndicadorGraficoTabela val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndicadorGraficoTabela(), val, this.idIndicadorGraficoTabela)) {
			super.setIndicadorGraficoTabela(val);
			if (val == null){
				this.idIndicadorGraficoTabela = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Example: setUsuario(12L) with no Usuario loaded gives 12; once an entity is held its PK is
	 * returned instead, and after setUsuario(null) the result is 0.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	public long getIdIndicadorTexto() {
		lazyLoad();
		IndicadorTexto entity = super.getIndicadorTexto();
		return entity == null ? this.idIndicadorTexto : entity.getPK();
	}

	public long getIdIndicadorGraficoTabela() {
		lazyLoad();
		IndicadorGraficoTabela entity = super.getIndicadorGraficoTabela();
		return entity == null ? this.idIndicadorGraficoTabela : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// loadLazyField receives the held entity together with the cached key, and its result is
		// stored in the superclass so later calls reuse it.
		field= (Usuario)lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		// Storing through super.setUsuario bypasses the checked override, so resolving the
		// relation never sets modificado.
		super.setUsuario(field);
		return field;
	}

	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field= (Local)lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field= (Parceiro)lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	public IndicadorTexto getIndicadorTexto() {
		lazyLoad();
		IndicadorTexto field = super.getIndicadorTexto();
		field= (IndicadorTexto)lfl.loadLazyField(field, this.idIndicadorTexto, IndicadorTexto.class);
		super.setIndicadorTexto(field);
		return field;
	}

	public IndicadorGraficoTabela getIndicadorGraficoTabela() {
		lazyLoad();
		IndicadorGraficoTabela field = super.getIndicadorGraficoTabela();
		// The cast relies on lfl returning an object of the class passed as the third argument.
		field= (IndicadorGraficoTabela)lfl.loadLazyField(field, this.idIndicadorGraficoTabela, IndicadorGraficoTabela.class);
		super.setIndicadorGraficoTabela(field);
		return field;
	}

}
