/*
 * Extends FluxoEtapa so that its fields load on first access and changes are tracked. lazyLoad
 * hands this object to the ILazyLoader once, and most overriding accessors call it first. Setters
 * forward to the parent and set modificado only on a value TypeComparator.iguais sees as
 * different. The Fluxo reference is kept as an id until getFluxo resolves it through the
 * ILazyFieldLoader and caches it in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;

public class FluxoEtapaLazy extends FluxoEtapa implements ILazy {
private static final long serialVersionUID = 1L;

/**
 * This is the id used for the Fluxo reference while no entity is held. It is reset to 0 when null
 * is assigned through setFluxo.
 */
private long idFluxo;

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
 * The loader is removed only after load returns, so a failed load is retried on the next access.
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
public void setIdFluxoEtapa(long val) {
lazyLoad();
if (!TypeComparator.iguais(super.getIdFluxoEtapa(), val)) {
super.setIdFluxoEtapa(val);
modificado = true;
}
}

/**
 * The comparison runs after lazyLoad; writing the same order value again leaves modificado
 * unchanged.
 */
@Override
public void setOrdem(long val) {
lazyLoad();
if (!TypeComparator.iguais(super.getOrdem(), val)) {
super.setOrdem(val);
modificado = true;
}
}

/**
 * Neither this setter nor getIdnAtivo calls lazyLoad; both work on the field as it currently
 * stands.
 */
@Override
public void setIdnAtivo(byte val) {
if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
super.setIdnAtivo(val);
modificado = true;
}
}


public void setFluxo(long idFluxo) {
this.idFluxo = idFluxo;
}

@Override
public void setFluxo(com.dorrotec.sim3g.entity.api.model.Fluxo val) {
lazyLoad();
// The stored idFluxo is part of the comparison. When the change is to null, idFluxo becomes 0, so
// getIdFluxo then returns 0.
if (!TypeComparator.iguais(super.getFluxo(), val, idFluxo)) {
super.setFluxo(val);
if (val == null)
this.idFluxo = 0l;

modificado = true;
}
}

@Override
public void setDescricao(String val) {
lazyLoad();
if (!TypeComparator.iguais(super.getDescricao(), val)) {
super.setDescricao(val);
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


/**
 * A held Fluxo's PK takes priority. For example, idFluxo 4 with a Fluxo whose PK is 6 returns 6.
 */
public long getIdFluxo() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.Fluxo entity = super.getFluxo();
return (entity == null) ? idFluxo : entity.getPK();
}


@Override
public com.dorrotec.sim3g.entity.api.model.Fluxo getFluxo() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.Fluxo field = super.getFluxo();
// lfl must already be set, because it is called without a null check. Storing through
// super.setFluxo skips the tracking override, so the read leaves modificado unchanged.
field = (com.dorrotec.sim3g.entity.api.model.Fluxo) lfl.loadLazyField(field, idFluxo, com.dorrotec.sim3g.entity.api.model.Fluxo.class);
super.setFluxo(field);
return field;
}

@Override
public long getOrdem() {
lazyLoad();
return super.getOrdem();
}

@Override
public byte getIdnAtivo() {
return super.getIdnAtivo();
}

@Override
public String getDescricao() {
lazyLoad();
return super.getDescricao();
}

/**
 * The list gets no field-loader step and is returned as the parent holds it after the deferred
 * load.
 */
@Override
public java.util.List getFluxoEtapaSituacaoList() {
lazyLoad();
return super.getFluxoEtapaSituacaoList();
}

}
