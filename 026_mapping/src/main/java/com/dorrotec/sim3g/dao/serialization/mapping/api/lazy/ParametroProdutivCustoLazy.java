/*
 * Wraps a ParametroProdutivCusto entity with on-demand loading and change tracking. Apart from the
 * id-only relation setters, every overriding field setter and getter here calls lazyLoad first.
 * lazyLoad runs the loader given to setLazyLoader and then drops it, so the first access of any
 * kind fills the object. Setters write through only when TypeComparator reports a different value,
 * and then set the modificado flag. Cultura, NivelTecnologico and Safra are each kept as an entity
 * plus a stored id; the field loader given to setLazyFieldLoader turns that id into an entity in
 * the matching getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ParametroProdutivCustoLazy extends ParametroProdutivCusto implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyFieldLoader lfl;

	/**
	 * Non-null until the first lazyLoad succeeds; afterwards null, which turns lazyLoad into a
	 * no-op.
	 */
	private ILazyLoader lazyLoader;
	private boolean modificado = false;

	private long idCultura;

	private long idNivelTecnologico;

	private long idSafra;

	public ParametroProdutivCustoLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * A loader that throws is kept, because the null assignment is never reached, and so it is
	 * retried on the next access.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdParametroProdutivCusto(long val) {
		// Loading before comparing means the new value is checked against the fetched one, not
		// against the empty default of an unfilled object.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParametroProdutivCusto(), val)) {
			super.setIdParametroProdutivCusto(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setFaixaProdutividadeInicial(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFaixaProdutividadeInicial(), val)) {
			super.setFaixaProdutividadeInicial(val);
			modificado = true;
		}
	}

	public void setFaixaProdutividadeFinal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFaixaProdutividadeFinal(), val)) {
			super.setFaixaProdutividadeFinal(val);
			modificado = true;
		}
	}

	public void setValorCustoMedioArea(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCustoMedioArea(), val)) {
			super.setValorCustoMedioArea(val);
			modificado = true;
		}
	}

	public void setDataInicioVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			modificado = true;
		}
	}

	public void setDataFimVigencia(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key, without loading or marking the object modified; getIdCultura returns it
	 * while no Cultura entity is held.
	 */
	public void setCultura(long val) {
		this.idCultura = val;
	}

	public void setCultura(Cultura val) {
		lazyLoad();
		// The stored id is passed to the comparison together with both entities.
		if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
			super.setCultura(val);
			// A null Cultura also resets idCultura to 0, so getIdCultura reports 0 and getCultura
			// hands 0 to the field loader instead of the old key.
			if (val == null) {
				idCultura = 0l;
			}
			modificado = true;
		}
	}

	public void setNivelTecnologico(long val) {
		this.idNivelTecnologico = val;
	}

	public void setNivelTecnologico(NivelTecnologico val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNivelTecnologico(), val, idNivelTecnologico)) {
			super.setNivelTecnologico(val);
			if (val == null) {
				idNivelTecnologico = 0l;
			}
			modificado = true;
		}
	}

	public void setSafra(long val) {
		this.idSafra = val;
	}

	public void setSafra(Safra val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSafra(), val, idSafra)) {
			super.setSafra(val);
			if (val == null) {
				idSafra = 0l;
			}
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the key of a held entity. Example: after setCultura(3), this gives 3 until a Cultura
	 * with PK 9 is set, after which it gives 9.
	 */
	public long getIdCultura() {
		lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? idCultura : entity.getPK();
	}

	public long getIdNivelTecnologico() {
		lazyLoad();
		NivelTecnologico entity = super.getNivelTecnologico();
		return entity == null ? idNivelTecnologico : entity.getPK();
	}

	public long getIdSafra() {
		lazyLoad();
		Safra entity = super.getSafra();
		return entity == null ? idSafra : entity.getPK();
	}

	public Cultura getCultura() {
		lazyLoad();
		Cultura field = super.getCultura();
		// Requires setLazyFieldLoader to have been called, since lfl is dereferenced; the result
		// is stored with super.setCultura, which skips the comparison and leaves the modified flag
		// alone.
		field = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
		super.setCultura(field);
		return field;
	}

	public NivelTecnologico getNivelTecnologico() {
		lazyLoad();
		NivelTecnologico field = super.getNivelTecnologico();
		field = (NivelTecnologico) lfl.loadLazyField(field, idNivelTecnologico, NivelTecnologico.class);
		super.setNivelTecnologico(field);
		return field;
	}

	public Safra getSafra() {
		lazyLoad();
		Safra field = super.getSafra();
		field = (Safra) lfl.loadLazyField(field, idSafra, Safra.class);
		super.setSafra(field);
		return field;
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public BigDecimal getFaixaProdutividadeInicial() {
		lazyLoad();
		return super.getFaixaProdutividadeInicial();
	}

	public BigDecimal getFaixaProdutividadeFinal() {
		lazyLoad();
		return super.getFaixaProdutividadeFinal();
	}

	public BigDecimal getValorCustoMedioArea() {
		lazyLoad();
		return super.getValorCustoMedioArea();
	}

	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

	/**
	 * Fills the object before handing out the list held by ParametroProdutivCusto.
	 */
	@SuppressWarnings("rawtypes")
	public List getUsuarioList() {
		lazyLoad();
		return super.getUsuarioList();
	}

}
