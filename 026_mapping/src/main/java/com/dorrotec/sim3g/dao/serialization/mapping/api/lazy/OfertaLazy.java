/*
 * Wraps an Oferta so its stored fields are filled on first access and real changes are tracked.
 * Most getters and setters first call lazyLoad, which runs the loader given to setLazyLoader.
 * Setters then write to the superclass only when TypeComparator reports a different value, and
 * raise modificado when they do. The related TabelaPrecoProduto may be held as a bare id, which
 * the field loader turns into an entity when getTabelaPrecoProduto is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OfertaLazy extends com.dorrotec.sim3g.entity.api.model.Oferta implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Id of the related TabelaPrecoProduto, read when no entity is held; stays 0 until
	 * setTabelaPrecoProduto(long) stores one.
	 */
	private long idTabelaPrecoProduto;
	/**
	 * One-shot loader: lazyLoad drops it once load returns, so later accesses skip loading until a
	 * new loader is set.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by setters only on a real change; callers can clear it with setModificado.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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

	public void setIdOferta(long val) {
		lazyLoad();
		// lazyLoad runs before the comparison so the new value is compared with the loaded one,
		// and a later load cannot overwrite it.
		if (!TypeComparator.iguais(super.getIdOferta(), val)) {
			super.setIdOferta(val);
			this.modificado = true;
		}
	}

	public void setIdnDescValor(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDescValor(), val)) {
			super.setIdnDescValor(val);
			this.modificado = true;
		}
	}

	public void setIdnDescPercentual(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDescPercentual(), val)) {
			super.setIdnDescPercentual(val);
			this.modificado = true;
		}
	}

	public void setValorDesconto(BigDecimal val) {
		if (!TypeComparator.iguais(super.getValorDesconto(), val)) {
			super.setValorDesconto(val);
			this.modificado = true;
		}
	}

	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}

	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}

	public void setPrecoOferta(BigDecimal val) {
		if (!TypeComparator.iguais(super.getPrecoOferta(), val)) {
			super.setPrecoOferta(val);
			this.modificado = true;
		}
	}


	/**
	 * Stores only the id: it neither runs lazyLoad nor marks the object modified, and any entity
	 * already set is left in place.
	 */
	public void setTabelaPrecoProduto(long val) {
		this.idTabelaPrecoProduto = val;
	}
	
	public void setTabelaPrecoProduto(com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPrecoProduto(), val, idTabelaPrecoProduto)) {
			super.setTabelaPrecoProduto(val);
			// Clearing the entity also clears the id, so getIdTabelaPrecoProduto returns 0 instead
			// of an old id; a non-null entity leaves the stored id as it was.
			if (val == null) {
				idTabelaPrecoProduto = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdTabelaPrecoProduto() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
		// The entity's PK takes priority over the stored id. After setTabelaPrecoProduto(42L) with
		// no entity, this returns 42. Once an entity with PK 7 is set, it returns 7, while the
		// field still holds 42.
		return entity == null ? this.idTabelaPrecoProduto : entity.getPK();
	}

	public com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto getTabelaPrecoProduto() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto field = super.getTabelaPrecoProduto();
		// setLazyFieldLoader must have been called first, because lfl is used here without a null
		// check; it receives the current entity, possibly null, and the stored id.
		com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto field2 = (com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto) lfl
				.loadLazyField(field, this.idTabelaPrecoProduto, TabelaPrecoProduto.class);
		// Writing the result back lets later reads of the superclass field see the loaded entity;
		// going through super keeps modificado unchanged.
		super.setTabelaPrecoProduto(field2);
		return field2;
	}

	public byte getIdnDescValor() {
		lazyLoad();
		return super.getIdnDescValor();
	}

	public byte getIdnDescPercentual() {
		lazyLoad();
		return super.getIdnDescPercentual();
	}

	public java.math.BigDecimal getValorDesconto() {
		return super.getValorDesconto();
	}

	public java.util.Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	public java.util.Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

	public java.math.BigDecimal getPrecoOferta() {
		return super.getPrecoOferta();
	}

	/**
	 * Each list getter only makes sure the loader has run, then returns the inherited list as is.
	 */
	public List getOfertaUsuarioList() {
		lazyLoad();
		return super.getOfertaUsuarioList();
	}

	public List getOfertaLocalFilialList() {
		lazyLoad();
		return super.getOfertaLocalFilialList();
	}

	public List getOfertaParceiroList() {
		lazyLoad();
		return super.getOfertaParceiroList();
	}

	public List getOfertaLocalList() {
		lazyLoad();
		return super.getOfertaLocalList();
	}

	public List getOfertaGrupoParceiroList() {
		lazyLoad();
		return super.getOfertaGrupoParceiroList();
	}

	public List getOfertaTipoPedidoList() {
		lazyLoad();
		return super.getOfertaTipoPedidoList();
	}

	public List getOfertaVinculoList() {
		lazyLoad();
		return super.getOfertaVinculoList();
	}

}
