/*
 * Wraps a ProdutoRecCultOcor so its fields can be loaded on first use and its edits tracked. Each
 * entity accessor, apart from the long id setters, runs lazyLoad first, and its ILazyLoader fires
 * once and is then dropped. Cultura, ProdutoReceituario and OcorrenciaDegenerativa can be held as
 * bare ids. The entity getters turn those ids into objects through the ILazyFieldLoader, which
 * must be set beforehand, while the id getters prefer a set entity's PK. A setter raises
 * modificado only when TypeComparator sees a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

public class ProdutoRecCultOcorLazy extends ProdutoRecCultOcor implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idCultura;

	private long idOcorrenciaDegenerativa;

	private long idProdutoReceituario;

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
	 * The loader is nulled only after load returns, so repeat calls do nothing, and a load that
	 * throws is retried on the next accessor.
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
	public void setIdProdutoRecCultOcor(long val) {
		// Loading before the comparison keeps it from testing against the pre-load state.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoRecCultOcor(), val)) {
			super.setIdProdutoRecCultOcor(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores the raw id without loading, comparing or raising modificado; a Cultura set afterwards
	 * takes precedence in getIdCultura.
	 */
	public void setCultura(long idCultura) {
		this.idCultura = idCultura;
	}

	@Override
	public void setCultura(Cultura val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(), val, this.idCultura)) {
			super.setCultura(val);
			// Zeroing the id on null makes getIdCultura return 0 instead of an old id.
			if (val == null) {
				this.idCultura = 0;
			}
			this.modificado = true;
		}
	}

	public void setProdutoReceituario(long idProdutoReceituario) {
		this.idProdutoReceituario = idProdutoReceituario;
	}

	@Override
	public void setProdutoReceituario(ProdutoReceituario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoReceituario(), val, this.idProdutoReceituario)) {
			super.setProdutoReceituario(val);
			if (val == null) {
				this.idProdutoReceituario = 0;
			}
			this.modificado = true;
		}
	}

	public void setOcorrenciaDegenerativa(long idOcorrenciaDegenerativa) {
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
	}

	@Override
	public void setOcorrenciaDegenerativa(OcorrenciaDegenerativa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOcorrenciaDegenerativa(), val, this.idOcorrenciaDegenerativa)) {
			super.setOcorrenciaDegenerativa(val);
			if (val == null) {
				this.idOcorrenciaDegenerativa = 0;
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

	/**
	 * After setCultura(15L) with no Cultura object this returns 15; with a Cultura of PK 3 set it
	 * returns 3.
	 */
	public long getIdCultura() {
		lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? this.idCultura : entity.getPK();
	}

	public long getIdProdutoReceituario() {
		lazyLoad();
		ProdutoReceituario entity = super.getProdutoReceituario();
		return entity == null ? this.idProdutoReceituario : entity.getPK();
	}

	public long getIdOcorrenciaDegenerativa() {
		lazyLoad();
		OcorrenciaDegenerativa entity = super.getOcorrenciaDegenerativa();
		return entity == null ? this.idOcorrenciaDegenerativa : entity.getPK();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Cultura getCultura() {
		lazyLoad();
		Cultura field = super.getCultura();
		// Runs on every getCultura, not just the first; lfl must be non-null here.
		Cultura field1 = (Cultura) lfl.loadLazyField(field, this.idCultura, Cultura.class);
		// The superclass setter keeps this caching step from recomparing or raising modificado.
		super.setCultura(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ProdutoReceituario getProdutoReceituario() {
		lazyLoad();
		ProdutoReceituario field = super.getProdutoReceituario();
		ProdutoReceituario field1 = (ProdutoReceituario) lfl.loadLazyField(field, this.idProdutoReceituario, ProdutoReceituario.class);
		super.setProdutoReceituario(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OcorrenciaDegenerativa getOcorrenciaDegenerativa() {
		lazyLoad();
		OcorrenciaDegenerativa field = super.getOcorrenciaDegenerativa();
		OcorrenciaDegenerativa field1 = (OcorrenciaDegenerativa) lfl.loadLazyField(field, this.idOcorrenciaDegenerativa, OcorrenciaDegenerativa.class);
		super.setOcorrenciaDegenerativa(field1);
		return field1;
	}

}
