/*
 * Extends FluxoControleRegistro so that its state arrives on first access and edits raise a
 * modified flag. Each overriding getter and setter begins with lazyLoad, which passes this object
 * to the ILazyLoader once and then forgets the loader. A setter stores the new value in the parent
 * and sets modificado only if TypeComparator.iguais finds it different from the current one. The
 * FluxoControle and FluxoEtapaSituacao references live as ids until read. On a read, the
 * ILazyFieldLoader resolves them and the entity is cached in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;

public class FluxoControleRegistroLazy extends FluxoControleRegistro implements ILazy {
private static final long serialVersionUID = 1L;

/**
 * These ids are used whenever the parent's entity field is null. They are set by the long
 * overloads and reset to 0 when an object setter receives null.
 */
private long idFluxoControle;
private long idFluxoEtapaSituacao;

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
 * Because the loader is dropped only after load returns, an exception during loading leaves it
 * attached for a retry. After a successful run, further calls do nothing.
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
public void setIdFluxoControleRegistro(long val) {
lazyLoad();
if (!TypeComparator.iguais(super.getIdFluxoControleRegistro(), val)) {
super.setIdFluxoControleRegistro(val);
modificado = true;
}
}

/**
 * lazyLoad runs before the comparison, so the new date is compared with the loaded value. Passing
 * the same date again keeps modificado as it was.
 */
@Override
public void setDataInicioSituacao(java.util.Date val) {
lazyLoad();
if (!TypeComparator.iguais(super.getDataInicioSituacao(), val)) {
super.setDataInicioSituacao(val);
modificado = true;
}
}

@Override
public void setDataFimSituacao(java.util.Date val) {
lazyLoad();
if (!TypeComparator.iguais(super.getDataFimSituacao(), val)) {
super.setDataFimSituacao(val);
modificado = true;
}
}

@Override
public void setObservacaoInicio(String val) {
lazyLoad();
if (!TypeComparator.iguais(super.getObservacaoInicio(), val)) {
super.setObservacaoInicio(val);
modificado = true;
}
}

@Override
public void setObservacaoFim(String val) {
lazyLoad();
if (!TypeComparator.iguais(super.getObservacaoFim(), val)) {
super.setObservacaoFim(val);
modificado = true;
}
}


/**
 * Only the id is stored. There is no load and no change to modificado, so this overload can set a
 * reference without marking the object dirty.
 */
public void setFluxoControle(long idFluxoControle) {
this.idFluxoControle = idFluxoControle;
}

@Override
public void setFluxoControle(com.dorrotec.sim3g.entity.api.model.FluxoControle val) {
lazyLoad();
// The stored idFluxoControle joins the comparison. When the change is to null, the id is cleared
// as well, so the id getter cannot return a stale value.
if (!TypeComparator.iguais(super.getFluxoControle(), val, idFluxoControle)) {
super.setFluxoControle(val);
if (val == null)
this.idFluxoControle = 0l;

modificado = true;
}
}

public void setFluxoEtapaSituacao(long idFluxoEtapaSituacao) {
this.idFluxoEtapaSituacao = idFluxoEtapaSituacao;
}

@Override
public void setFluxoEtapaSituacao(com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao val) {
lazyLoad();
// This follows the same pattern for the situation reference. For example, with
// idFluxoEtapaSituacao 12 and val null, a detected change leaves the id at 0 and modificado true.
if (!TypeComparator.iguais(super.getFluxoEtapaSituacao(), val, idFluxoEtapaSituacao)) {
super.setFluxoEtapaSituacao(val);
if (val == null)
this.idFluxoEtapaSituacao = 0l;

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
 * A present entity's PK takes priority over the stored id. With no entity and idFluxoControle 8
 * this returns 8, and after a null assignment it returns 0.
 */
public long getIdFluxoControle() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControle entity = super.getFluxoControle();
return (entity == null) ? idFluxoControle : entity.getPK();
}

public long getIdFluxoEtapaSituacao() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao entity = super.getFluxoEtapaSituacao();
return (entity == null) ? idFluxoEtapaSituacao : entity.getPK();
}


@Override
public com.dorrotec.sim3g.entity.api.model.FluxoControle getFluxoControle() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoControle field = super.getFluxoControle();
// lfl has to be set before this runs, since it is used without a null check. The resolved entity
// goes back through super.setFluxoControle, bypassing the tracking override, so reading never
// marks the object modified.
field = (com.dorrotec.sim3g.entity.api.model.FluxoControle) lfl.loadLazyField(field, idFluxoControle, com.dorrotec.sim3g.entity.api.model.FluxoControle.class);
super.setFluxoControle(field);
return field;
}

@Override
public com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao getFluxoEtapaSituacao() {
lazyLoad();
com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao field = super.getFluxoEtapaSituacao();
// This resolves the situation reference in the same way, keyed by idFluxoEtapaSituacao. The result
// is cached in the parent without setting modificado.
field = (com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao) lfl.loadLazyField(field, idFluxoEtapaSituacao, com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao.class);
super.setFluxoEtapaSituacao(field);
return field;
}

/**
 * Reading any plain field triggers the pending load before the parent's value is returned.
 */
@Override
public java.util.Date getDataInicioSituacao() {
lazyLoad();
return super.getDataInicioSituacao();
}

@Override
public java.util.Date getDataFimSituacao() {
lazyLoad();
return super.getDataFimSituacao();
}

@Override
public String getObservacaoInicio() {
lazyLoad();
return super.getObservacaoInicio();
}

@Override
public String getObservacaoFim() {
lazyLoad();
return super.getObservacaoFim();
}

}
