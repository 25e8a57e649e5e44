/*
 * Lazy-loading wrapper for AbastecimentoProduto: every overridden accessor first calls lazyLoad,
 * which runs the injected ILazyLoader once to fill the entity. Five relations (Atendimento,
 * Produto, UnidadeMedida, Local, Parceiro) each pair a superclass reference with a private key;
 * the long overloads set only the key, and the entity getters hand both to the ILazyFieldLoader
 * and keep what it returns. Setters mark the object modified only when TypeComparator reports a
 * difference, so repeating a value leaves the flag as it was. The field loader must be set before
 * any entity getter is used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Classe adaptada para uso com lazy-loading.
 */
public class AbastecimentoProdutoLazy extends com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Keys of the related entities, used while the matching object is absent; each is zeroed when
	 * its object is set to null.
	 */
	private long idAtendimento;
	private long idUnidadeMedida;
	private long idLocal;
	private long idProduto;
	private long idParceiro;
	/**
	 * Dirty flag read through modificado(); only a changing setter raises it and only
	 * setModificado lowers it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {

		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {

		this.lfl = lfl;
	}

	/**
	 * One-shot: the loader is nulled after load completes, so later accessors skip it, while a
	 * load that throws leaves it in place for a retry.
	 */
	public void lazyLoad() {

		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {

		this.modificado = status;
	}

	public boolean modificado() {

		return this.modificado;
	}

	@Override
	public void setIdAbastecimentoProduto(long val) {

		// Loads first so the comparison is made against the loaded value, not the unloaded
		// default.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdAbastecimentoProduto(), val)) {
			super.setIdAbastecimentoProduto(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the key; neither lazyLoad nor the dirty flag is involved.
	 */
	public void setAtendimento(long idAtendimento) {

		this.idAtendimento = idAtendimento;
	}

	@Override
	public void setAtendimento(com.dorrotec.sim3g.entity.api.model.Atendimento val) {

		this.lazyLoad();
		// The three-argument comparison also receives the stored key alongside the current and new
		// objects.
		if (!TypeComparator.iguais(super.getAtendimento(), val, this.idAtendimento)) {
			super.setAtendimento(val);
			// Setting null also zeroes the key; a non-null object leaves the old key in place,
			// which getIdAtendimento then ignores because the object's getPK takes precedence.
			if (val == null) {
				this.idAtendimento = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeAbastecimento(BigDecimal val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeAbastecimento(), val)) {
			super.setQuantidadeAbastecimento(val);
			this.modificado = true;
		}
	}

	public void setProduto(long idProduto) {

		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(com.dorrotec.sim3g.entity.api.model.Produto val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			if (val == null) {
				this.idProduto = 0L;
			}
			this.modificado = true;
		}
	}

	public void setUnidadeMedida(long idUnidadeMedida) {

		this.idUnidadeMedida = idUnidadeMedida;
	}

	@Override
	public void setUnidadeMedida(com.dorrotec.sim3g.entity.api.model.UnidadeMedida val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
			super.setUnidadeMedida(val);
			if (val == null) {
				this.idUnidadeMedida = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setData(Date val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {

		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0L;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {

		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0L;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoErp(byte val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
			super.setIdnExportadoErp(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {

		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdAtendimento() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Atendimento entity = super.getAtendimento();
		// Example: after setAtendimento(15L) with no object, this returns 15; once an Atendimento
		// is present, its getPK is returned instead.
		return entity == null ? this.idAtendimento : entity.getPK();
	}

	public long getIdProduto() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}

	public long getIdUnidadeMedida() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? this.idUnidadeMedida : entity.getPK();
	}

	public long getIdLocal() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	public long getIdParceiro() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Atendimento getAtendimento() {

		this.lazyLoad();
		// Passes the current object, the stored key and the target class to the field loader; lfl
		// must already be set or this throws NullPointerException.
		com.dorrotec.sim3g.entity.api.model.Atendimento field = super.getAtendimento();
		com.dorrotec.sim3g.entity.api.model.Atendimento field1 =
				(com.dorrotec.sim3g.entity.api.model.Atendimento) this.lfl.loadLazyField(field, this.idAtendimento, com.dorrotec.sim3g.entity.api.model.Atendimento.class);
		// Stored through super, bypassing the overriding setter, so resolving a relation never
		// marks the object modified.
		super.setAtendimento(field1);
		return field1;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Produto getProduto() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Produto field = super.getProduto();
		com.dorrotec.sim3g.entity.api.model.Produto field1 =
				(com.dorrotec.sim3g.entity.api.model.Produto) this.lfl.loadLazyField(field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
		// Same resolve-and-keep pattern as getAtendimento, keyed by idProduto.
		super.setProduto(field1);
		return field1;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.UnidadeMedida getUnidadeMedida() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.UnidadeMedida field = super.getUnidadeMedida();
		com.dorrotec.sim3g.entity.api.model.UnidadeMedida field1 =
				(com.dorrotec.sim3g.entity.api.model.UnidadeMedida) this.lfl.loadLazyField(field, this.idUnidadeMedida, com.dorrotec.sim3g.entity.api.model.UnidadeMedida.class);
		super.setUnidadeMedida(field1);
		return field1;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Local getLocal() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local field = super.getLocal();
		com.dorrotec.sim3g.entity.api.model.Local field1 =
				(com.dorrotec.sim3g.entity.api.model.Local) this.lfl.loadLazyField(field, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		// The field loader's result replaces the held object, so a later call may see a different
		// instance than before.
		super.setLocal(field1);
		return field1;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {

		this.lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro field = super.getParceiro();
		com.dorrotec.sim3g.entity.api.model.Parceiro field1 =
				(com.dorrotec.sim3g.entity.api.model.Parceiro) this.lfl.loadLazyField(field, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	/**
	 * Plain fields need only the load, not the field loader.
	 */
	@Override
	public BigDecimal getQuantidadeAbastecimento() {

		this.lazyLoad();
		return super.getQuantidadeAbastecimento();
	}

	@Override
	public Date getData() {

		this.lazyLoad();
		return super.getData();
	}

	@Override
	public byte getIdnExportadoErp() {

		this.lazyLoad();
		return super.getIdnExportadoErp();
	}
}
