/*
 * Extends FluxoControle so that its fields load on demand and changes are flagged. Almost every
 * overriding accessor calls lazyLoad first, which runs the ILazyLoader a single time. Setters
 * forward to the parent and set modificado only when TypeComparator.iguais sees a different value.
 * The Fluxo and ControleDocumento references are kept as ids until a getter asks the
 * ILazyFieldLoader to resolve them, and the answer is cached in the parent. The two child lists
 * are returned as the parent holds them after loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;

public class FluxoControleLazy extends FluxoControle implements ILazy {
private static final long serialVersionUID = 1L;

/**
 * These ids stand in for the references until an entity is present. A null entity passed to the
 * matching object setter resets them to 0.
 */
private long idControleDocumento;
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
 * The loader reference is nulled only after load completes. If load throws, the loader stays
 * attached, and the next accessor call retries.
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


/**
 * After the load, the id is compared with the new value; an equal id leaves modificado false.
 */
@Override
public void setIdFluxoControle(long val) {
lazyLoad();
if (!TypeComparator.iguais(super.getIdFluxoControle(), val)) {
super.setIdFluxoControle(val);
modificado = true;
}
}

/**
 * Neither this setter nor getIdnFluxoFinalizado calls lazyLoad, so both act on the field as it
 * currently stands.
 */
@Override
public void setIdnFluxoFinalizado(byte val) {
if (!TypeComparator.iguais(super.getIdnFluxoFinalizado(), val)) {
super.setIdnFluxoFinalizado(val);
modificado = true;
}
}

@Override
public void setDataFluxoFinalizado(java.util.Date val) {
lazyLoad();
if (!TypeComparator.iguais(super.getDataFluxoFinalizado(), val)) {
super.setDataFluxoFinalizado(val);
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


/**
 * This overload sets only the raw id. It does not load the object and does not mark it modified.
 */
public void setFluxo(long idFluxo) {
this.idFluxo = idFluxo;
}

@Override
public void setFluxo(com.dorrotec.sim3g.entity.api.model.Fluxo val) {
lazyLoad();
// The current entity, the new one and the stored id all go into the comparison. Clearing the
// reference with null also zeroes idFluxo, so getIdFluxo then reports 0.
if (!TypeComparator.iguais(super.getFluxo(), val, idFluxo)) {
super.setFluxo(val);
if (val == null)
this.idFluxo = 0l;

modificado = true;
}
}

public void setControleDocumento(long idControleDocumento) {
this.idControleDocumento = idControleDocumento;
}

@Override
public void setControleDocumento(com.dorrotec.sim3g.entity.api.model.ControleDocumento val) {
lazyLoad();
if (!TypeComparator.iguais(super.getControleDocumento(), val, idControleDocumento)) {
super.setControleDocumento(val);
if (val == null)
this.idControleDocumento = 0l;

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
 * A held Fluxo's PK is returned in preference to idFluxo. With no entity and idFluxo 3, the result
 * is 3.
 */
public long getIdFluxo() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.Fluxo entity = super.getFluxo();
return (entity == null) ? idFluxo : entity.getPK();
}

public long getIdControleDocumento() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.ControleDocumento entity = super.getControleDocumento();
return (entity == null) ? idControleDocumento : entity.getPK();
}


@Override
public com.dorrotec.sim3g.entity.api.model.Fluxo getFluxo() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.Fluxo field = super.getFluxo();
// lfl is dereferenced without a null check, so setLazyFieldLoader must come first. Writing back
// through super.setFluxo skips the comparison and leaves modificado unchanged.
field = (com.dorrotec.sim3g.entity.api.model.Fluxo) lfl.loadLazyField(field, idFluxo, com.dorrotec.sim3g.entity.api.model.Fluxo.class);
super.setFluxo(field);
return field;
}

@Override
public com.dorrotec.sim3g.entity.api.model.ControleDocumento getControleDocumento() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.ControleDocumento field = super.getControleDocumento();
field = (com.dorrotec.sim3g.entity.api.model.ControleDocumento) lfl.loadLazyField(field, idControleDocumento, com.dorrotec.sim3g.entity.api.model.ControleDocumento.class);
super.setControleDocumento(field);
return field;
}

@Override
public byte getIdnFluxoFinalizado() {
return super.getIdnFluxoFinalizado();
}

@Override
public java.util.Date getDataFluxoFinalizado() {
lazyLoad();
return super.getDataFluxoFinalizado();
}

@Override
public String getDescricao() {
lazyLoad();
return super.getDescricao();
}

/**
 * The list gets no ILazyFieldLoader step; it is whatever the parent holds after lazyLoad.
 */
@Override
public java.util.List getFluxoControleRegistroList() {
lazyLoad();
return super.getFluxoControleRegistroList();
}

@Override
public java.util.List getFluxoControAtualizacaoList() {
lazyLoad();
return super.getFluxoControAtualizacaoList();
}

}
