/*
 * Adds lazy loading and change tracking to FilialTransportadora, whose two references, Local and
 * Parceiro, can each exist as a stored key or as a loaded object. The long overloads record keys.
 * The object setters replace the object and mark modificado when TypeComparator sees a change. The
 * object getters pass the object plus its key to lfl and cache the answer, while getIdLocalFilial
 * and getIdParceiroTransportadora report the held object's PK or, failing that, the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FilialTransportadora;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class FilialTransportadoraLazy extends FilialTransportadora implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Key for the Local reference until an object is held; setLocalFilial(null) resets it to 0.
     */
    private long idLocalFilial;

    private long idParceiroTransportadora;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Raised only by setters that store a different value; getters cache loaded references through
     * the superclass and leave it unchanged.
     */
    private boolean modificado = false;

    public void setLazyLoader(final ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * One-shot: the loader is dropped after load, so further calls return at once.
     */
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
    public void setIdFilialTransportadora(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getIdFilialTransportadora(), val)) {
	    super.setIdFilialTransportadora(val);
	    this.modificado = true;
	}
    }

    public void setLocalFilial(final long idLocalFilial) {
	this.idLocalFilial = idLocalFilial;
    }

    @Override
    public void setLocalFilial(final Local val) {
	// The object is replaced and the instance marked modified only when the comparison reports a
	// difference.
	if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
	    super.setLocalFilial(val);
	    if (val == null) {
		this.idLocalFilial = 0L;
	    }
	    this.modificado = true;
	}
    }

    public void setParceiroTransportadora(final long idParceiroTransportadora) {
	this.idParceiroTransportadora = idParceiroTransportadora;
    }

    @Override
    public void setParceiroTransportadora(final Parceiro val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getParceiroTransportadora(), val, this.idParceiroTransportadora)) {
	    super.setParceiroTransportadora(val);
	    // Zeroing the key on null keeps getIdParceiroTransportadora from returning the previous
	    // reference's id.
	    if (val == null) {
		this.idParceiroTransportadora = 0L;
	    }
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

    public long getIdLocalFilial() {
	final Local entity = super.getLocalFilial();
	return (entity == null) ? this.idLocalFilial : entity.getPK();
    }

    public long getIdParceiroTransportadora() {
	this.lazyLoad();
	final Parceiro entity = super.getParceiroTransportadora();
	return (entity == null) ? this.idParceiroTransportadora : entity.getPK();
    }

    @Override
    public Local getLocalFilial() {
	final Local field = super.getLocalFilial();
	final Local field1 = (Local) this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
	super.setLocalFilial(field1);
	return field1;
    }

    @Override
    public Parceiro getParceiroTransportadora() {
	this.lazyLoad();
	final Parceiro field = super.getParceiroTransportadora();
	// The key passed here is the one recorded by setParceiroTransportadora(long), or 0 after a
	// null assignment; the result is cached via super, so the next call hands lfl the held object.
	final Parceiro field1 = (Parceiro) this.lfl.loadLazyField(field, this.idParceiroTransportadora, Parceiro.class);
	super.setParceiroTransportadora(field1);
	return field1;
    }
}
