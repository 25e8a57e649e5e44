/*
 * Extends Feriado with deferred loading through an ILazyLoader that lazyLoad runs once, and with a
 * modificado flag that setters raise only when TypeComparator finds the value changed. The
 * TipoFeriado reference is kept as idTipoFeriado until getTipoFeriado resolves it through lfl and
 * stores the result. getIdTipoFeriado reads the key or the held object's PK instead.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Feriado;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;

public class FeriadoLazy extends Feriado implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Set to 0 when setTipoFeriado receives null, so 0 goes with an absent TipoFeriado.
     */
    private long idTipoFeriado;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public void setLazyLoader(final ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    public void lazyLoad() {
	if (this.lazyLoader != null) {
	    this.lazyLoader.load(this);
	    this.lazyLoader = null;
	}
    }

    public void setModificado(final boolean status) {
	this.modificado = status;
    }

    public boolean modificado() {
	return this.modificado;
    }

    @Override
    public void setIdFeriado(final long val) {
	// Loads first so the value compared against is the one the loader put in place; an unchanged
	// id does not raise modificado.
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getIdFeriado(), val)) {
	    super.setIdFeriado(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setDescricao(final String val) {
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setDia(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getDia(), val)) {
	    super.setDia(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setMes(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getMes(), val)) {
	    super.setMes(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setCodigoERP(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setWsVersao(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    this.modificado = true;
	}
    }

    /**
     * Only records the key; unlike the TipoFeriado overload it neither loads nor sets modificado.
     */
    public void setTipoFeriado(final long idTipoFeriado) {
	this.idTipoFeriado = idTipoFeriado;
    }

    @Override
    public void setTipoFeriado(final TipoFeriado val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getTipoFeriado(), val, this.idTipoFeriado)) {
	    super.setTipoFeriado(val);
	    if (val == null) {
		this.idTipoFeriado = 0L;
	    }
	    this.modificado = true;
	}
    }

    public long getIdTipoFeriado() {
	this.lazyLoad();
	final TipoFeriado entity = super.getTipoFeriado();
	// Example: with no object held and idTipoFeriado 3 this gives 3; once a TipoFeriado with PK 8
	// is held it gives 8.
	return (entity == null) ? this.idTipoFeriado : entity.getPK();
    }

    @Override
    public TipoFeriado getTipoFeriado() {
	this.lazyLoad();
	final TipoFeriado field = super.getTipoFeriado();
	// Writing the loaded object back via super.setTipoFeriado caches it for later calls without
	// counting the load as a modification.
	final TipoFeriado field1 = (TipoFeriado) this.lfl.loadLazyField(field, this.idTipoFeriado, TipoFeriado.class);
	super.setTipoFeriado(field1);
	return field1;
    }

    @Override
    public String getDescricao() {
	return super.getDescricao();
    }

    @Override
    public long getDia() {
	this.lazyLoad();
	return super.getDia();
    }

    @Override
    public long getMes() {
	this.lazyLoad();
	return super.getMes();
    }
}
