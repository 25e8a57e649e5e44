/*
 * Gives ControleDocumento the same load-on-first-use and change tracking, here with three
 * relations: GrupoTipoDocumento, Local and Parceiro. Each of these can be set either as a bare
 * key, without loading or marking anything, or as an object, which goes through the dirty check.
 * Each id getter prefers the held object's key over the stored one. The object getters pass both
 * the held object and the stored key to the ILazyFieldLoader and cache its result. The loader is
 * run at most once per setLazyLoader call, through lazyLoad, before any overridden accessor reads
 * or writes a field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class ControleDocumentoLazy extends ControleDocumento implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Keys of the three relations, each used only while the matching object field is null.
	 */
	private long idGrupoTipoDocumento;
	private long idLocal;
	private long idParceiro;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }
    
    public void lazyLoad()
    {
        // After one successful load the loader is set to null, so this check makes every later
        // call a no-op.
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    
    public void setModificado(boolean status)
    {
        modificado = status;
    }

    public boolean modificado()
    {
        return modificado;
    }

	public void setIdControleDocumento(long val) {
		lazyLoad();
		// A write that leaves the value unchanged does not flip modificado.
		if (!TypeComparator.iguais(super.getIdControleDocumento(), val)) {
			super.setIdControleDocumento(val);
			modificado = true;
		}
	}

	/**
	 * Records only the key, with no lazyLoad and no dirty flag; the same applies to the setLocal
	 * and setParceiro overloads that take a long.
	 */
	public void setGrupoTipoDocumento(long idGrupoTipoDocumento)
	{
		this.idGrupoTipoDocumento = idGrupoTipoDocumento;
	}

	public void setGrupoTipoDocumento(GrupoTipoDocumento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoTipoDocumento(),  val, idGrupoTipoDocumento)) {
			super.setGrupoTipoDocumento(val);
			// Clears the stale key together with the relation, so getIdGrupoTipoDocumento returns
			// 0 afterwards.
			if(val == null) idGrupoTipoDocumento = 0;
			modificado = true;
		}
	}

	public void setLocal(long idLocal)
	{
		this.idLocal = idLocal;
	}

	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(),  val, idLocal)) {
			super.setLocal(val);
			if(val == null) idLocal = 0;
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro)
	{
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(),  val, idParceiro)) {
			super.setParceiro(val);
			if(val == null) idParceiro = 0;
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

	public long getIdGrupoTipoDocumento() {
		lazyLoad();
		GrupoTipoDocumento entity = super.getGrupoTipoDocumento();
    	// For example, after setGrupoTipoDocumento(3L) with no object held, this returns 3; a held
    	// object's getPK() takes precedence.
    	return entity == null ? idGrupoTipoDocumento : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
    	return entity == null ? idLocal : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
    	return entity == null ? idParceiro : entity.getPK();
	}

	public GrupoTipoDocumento getGrupoTipoDocumento() {
		lazyLoad	();
    	GrupoTipoDocumento field = super.getGrupoTipoDocumento();
    	
    	// Needs the field loader to be set beforehand; it receives the current object, the stored
    	// key and the target class.
    	GrupoTipoDocumento field1 = (GrupoTipoDocumento)lfl.loadLazyField(field, idGrupoTipoDocumento, GrupoTipoDocumento.class);
    	// The super setter is used so that caching the resolved relation leaves modificado
    	// untouched.
    	super.setGrupoTipoDocumento(field1);
    	return field1;
	}

	public Local getLocal() {
		lazyLoad	();
    	Local field = super.getLocal();
    	
    	Local field1 = (Local)lfl.loadLazyField(field, idLocal, Local.class);
    	super.setLocal(field1);
    	return field1;
	}

	public Parceiro getParceiro() {
		lazyLoad	();
    	Parceiro field = super.getParceiro();
    	
    	Parceiro field1 = (Parceiro)lfl.loadLazyField(field, idParceiro, Parceiro.class);
    	super.setParceiro(field1);
    	return field1;
	}

	/**
	 * The list is filled only by lazyLoad; there is no per-field resolution for it.
	 */
	public List getFluxoControleList() {
		lazyLoad();
		return super.getFluxoControleList();
	}

}
