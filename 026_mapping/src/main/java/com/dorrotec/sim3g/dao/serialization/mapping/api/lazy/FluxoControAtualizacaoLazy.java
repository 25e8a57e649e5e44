/*
 * Extends FluxoControAtualizacao with deferred loading and change tracking. The first call to any
 * overriding getter or setter triggers lazyLoad, which hands this object to the ILazyLoader once.
 * Setters compare the new value with the loaded one through TypeComparator.iguais and set
 * modificado only on a difference. The FluxoControle and Usuario references are held as ids until
 * read. On a read, the ILazyFieldLoader turns each id into an entity that is cached in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;

public class FluxoControAtualizacaoLazy extends FluxoControAtualizacao implements ILazy {
private static final long serialVersionUID = 1L;

/**
 * These are the ids used for the two references while no entity is held. getIdFluxoControle and
 * getIdUsuario fall back to them, and the getters pass them to the field loader.
 */
private long idFluxoControle;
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
 * The loader is set to null after a successful load, so the load happens at most once. A load that
 * throws leaves it in place for another attempt.
 */
public void lazyLoad() {
if (this.lazyLoader != null) {
this.lazyLoader.load(this);
this.lazyLoader = null;
}
}

/**
 * The flag is set to status directly. Outside this method, the class only ever sets it to true.
 */
public void setModificado(boolean status) {
modificado = status;
}

public boolean modificado() {
return modificado;
}


@Override
public void setIdFluxoControAtualizacao(long val) {
lazyLoad();
if (!TypeComparator.iguais(super.getIdFluxoControAtualizacao(), val)) {
super.setIdFluxoControAtualizacao(val);
modificado = true;
}
}

@Override
public void setData(java.util.Date val) {
lazyLoad();
// The comparison runs after lazyLoad, so a new date is checked against the loaded value and not
// against what the field held before loading.
if (!TypeComparator.iguais(super.getData(), val)) {
super.setData(val);
modificado = true;
}
}

@Override
public void setHora(String val) {
lazyLoad();
if (!TypeComparator.iguais(super.getHora(), val)) {
super.setHora(val);
modificado = true;
}
}

@Override
public void setObservacao(String val) {
lazyLoad();
if (!TypeComparator.iguais(super.getObservacao(), val)) {
super.setObservacao(val);
modificado = true;
}
}


/**
 * Only the id is recorded here. No load is triggered and the object is not marked modified.
 */
public void setFluxoControle(long idFluxoControle) {
this.idFluxoControle = idFluxoControle;
}

@Override
public void setFluxoControle(com.dorrotec.sim3g.entity.api.model.FluxoControle val) {
lazyLoad();
if (!TypeComparator.iguais(super.getFluxoControle(), val, idFluxoControle)) {
super.setFluxoControle(val);
if (val == null)
this.idFluxoControle = 0l;

modificado = true;
}
}

public void setUsuario(long idUsuario) {
this.idUsuario = idUsuario;
}

@Override
public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) {
lazyLoad();
// On a change to null, idUsuario drops to 0. Otherwise a later getIdUsuario would still return the
// earlier id, because there is no entity to take the PK from.
if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
super.setUsuario(val);
if (val == null)
this.idUsuario = 0l;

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
return (entity == null) ? idFluxoControle : entity.getPK();
}

/**
 * The PK of a held Usuario takes priority. For example, idUsuario 5 with a held Usuario whose PK
 * is 9 returns 9.
 */
public long getIdUsuario() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
return (entity == null) ? idUsuario : entity.getPK();
}


@Override
public com.dorrotec.sim3g.entity.api.model.FluxoControle getFluxoControle() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControle field = super.getFluxoControle();
field = (com.dorrotec.sim3g.entity.api.model.FluxoControle) lfl.loadLazyField(field, idFluxoControle, com.dorrotec.sim3g.entity.api.model.FluxoControle.class);
super.setFluxoControle(field);
return field;
}

@Override
public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
// The resolved entity is stored with super.setUsuario, which bypasses the tracking override, so
// the first read never marks the object modified. lfl must be set beforehand.
field = (com.dorrotec.sim3g.entity.api.model.Usuario) lfl.loadLazyField(field, idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
super.setUsuario(field);
return field;
}

@Override
public java.util.Date getData() {
// Plain fields still go through lazyLoad, so the first read of any of them triggers the deferred
// load.
lazyLoad();
return super.getData();
}

@Override
public String getHora() {
lazyLoad();
return super.getHora();
}

@Override
public String getObservacao() {
lazyLoad();
return super.getObservacao();
}

}
