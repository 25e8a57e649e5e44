/*
 * Extends FluxoContrRegVinculado so that its data is filled in on first use and its edits are
 * tracked. Each overriding setter and getter first calls lazyLoad. lazyLoad runs the attached
 * ILazyLoader once and then drops it. Setters write through to the parent and raise modificado
 * only when TypeComparator.iguais reports a change. The two references start out as plain ids.
 * When they are read, the ILazyFieldLoader resolves them into entities and stores the result in
 * the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoContrRegVinculado;

public class FluxoContrRegVinculadoLazy extends FluxoContrRegVinculado implements ILazy {
private static final long serialVersionUID = 1L;

/**
 * These ids hold the referenced records while the parent's entity field is null. They are set
 * through the long overloads, and a null entity passed to an object setter resets the matching id
 * to 0.
 */
private long idFluxoControle;
private long idFluxoControleRegistro;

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
 * lazyLoader is cleared only after load returns, so if load throws, the next call tries again.
 * Once it is cleared, every later call does nothing.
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


@Override
public void setIdFluxoContrRegVinculado(long val) {
lazyLoad();
// The object is marked modified only on a real change; setting the value it already holds leaves
// modificado as it was.
if (!TypeComparator.iguais(super.getIdFluxoContrRegVinculado(), val)) {
super.setIdFluxoContrRegVinculado(val);
modificado = true;
}
}


/**
 * This overload stores only the id. It runs no lazy load and never touches modificado.
 */
public void setFluxoControle(long idFluxoControle) {
this.idFluxoControle = idFluxoControle;
}

@Override
public void setFluxoControle(com.dorrotec.sim3g.entity.api.model.FluxoControle val) {
lazyLoad();
// The stored id goes into the comparison along with both entities. When a change is seen and val
// is null, the id is reset, so getIdFluxoControle reports 0 instead of an old id.
if (!TypeComparator.iguais(super.getFluxoControle(), val, idFluxoControle)) {
super.setFluxoControle(val);
if (val == null)
this.idFluxoControle = 0l;

modificado = true;
}
}

public void setFluxoControleRegistro(long idFluxoControleRegistro) {
this.idFluxoControleRegistro = idFluxoControleRegistro;
}

@Override
public void setFluxoControleRegistro(com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro val) {
lazyLoad();
if (!TypeComparator.iguais(super.getFluxoControleRegistro(), val, idFluxoControleRegistro)) {
super.setFluxoControleRegistro(val);
if (val == null)
this.idFluxoControleRegistro = 0l;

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


public long getIdFluxoControle() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControle entity = super.getFluxoControle();
// A loaded entity wins over the stored id. With no entity and idFluxoControle 42 this returns 42;
// once an entity with PK 7 is present, it returns 7.
return (entity == null) ? idFluxoControle : entity.getPK();
}

public long getIdFluxoControleRegistro() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro entity = super.getFluxoControleRegistro();
return (entity == null) ? idFluxoControleRegistro : entity.getPK();
}


@Override
public com.dorrotec.sim3g.entity.api.model.FluxoControle getFluxoControle() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControle field = super.getFluxoControle();
// lfl must have been set, because it is called here without a null check. The result is written
// back through super.setFluxoControle, which skips the override, so resolving the reference
// neither compares values nor sets modificado.
field = (com.dorrotec.sim3g.entity.api.model.FluxoControle) lfl.loadLazyField(field, idFluxoControle, com.dorrotec.sim3g.entity.api.model.FluxoControle.class);
super.setFluxoControle(field);
return field;
}

@Override
public com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro getFluxoControleRegistro() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro field = super.getFluxoControleRegistro();
field = (com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro) lfl.loadLazyField(field, idFluxoControleRegistro, com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro.class);
super.setFluxoControleRegistro(field);
return field;
}

}
