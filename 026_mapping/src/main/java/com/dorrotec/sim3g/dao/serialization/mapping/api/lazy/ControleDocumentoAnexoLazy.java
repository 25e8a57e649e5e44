/*
 * Gives ControleDocumentoAnexo the same load-on-first-use and change tracking: any overridden
 * getter or setter first calls lazyLoad, which runs the ILazyLoader once and then drops it. The
 * single ControleDocumento relation can be held as a bare key and is resolved through the
 * ILazyFieldLoader by getControleDocumento. Setters compare the new value with the old one through
 * TypeComparator.iguais, and they raise modificado only when the two differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.ControleDocumentoAnexo;

public class ControleDocumentoAnexoLazy extends ControleDocumentoAnexo implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Key of the parent ControleDocumento, used while no object is held; it is reset to 0 when the
	 * relation is set to null.
	 */
	private long idControleDocumento;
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
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            // Dropped after one load so that later accesses do not reload the instance.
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

	public void setIdControleDocumentoAnexo(long val) {
		lazyLoad();
		// An unchanged value, such as the id already held, does not mark the object dirty.
		if (!TypeComparator.iguais(super.getIdControleDocumentoAnexo(), val)) {
			super.setIdControleDocumentoAnexo(val);
			modificado = true;
		}
	}

	public void setSglExtensaoAnexo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglExtensaoAnexo(), val)) {
			super.setSglExtensaoAnexo(val);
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

	public void setContentType(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getContentType(), val)) {
			super.setContentType(val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter: it skips lazyLoad and the dirty flag, and it is read back through
	 * getIdControleDocumento and getControleDocumento.
	 */
	public void setControleDocumento(long idControleDocumento)
	{
		this.idControleDocumento = idControleDocumento;
	}

	public void setControleDocumento(ControleDocumento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getControleDocumento(),  val, idControleDocumento)) {
			super.setControleDocumento(val);
			// Keeps the key consistent with the cleared relation, so getIdControleDocumento then
			// returns 0.
			if(val == null) idControleDocumento = 0;
			modificado = true;
		}
	}

	public void setAnexo(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnexo(), val)) {
			super.setAnexo(val);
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

	public long getIdControleDocumento() {
		lazyLoad();
		ControleDocumento entity = super.getControleDocumento();
    	// For example, with the key set to 7 and no object held, this returns 7; once an object is
    	// held, its getPK() is returned instead.
    	return entity == null ? idControleDocumento : entity.getPK();
	}

	public ControleDocumento getControleDocumento() {
		lazyLoad	();
    	ControleDocumento field = super.getControleDocumento();
    	
    	// Requires setLazyFieldLoader to have been called beforehand, otherwise a
    	// NullPointerException follows.
    	ControleDocumento field1 = (ControleDocumento)lfl.loadLazyField(field, idControleDocumento, ControleDocumento.class);
    	// Stored through super so that caching the resolved object does not count as a
    	// modification.
    	super.setControleDocumento(field1);
    	return field1;
	}

	public String getSglExtensaoAnexo() {
		lazyLoad();
		return super.getSglExtensaoAnexo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getContentType() {
		lazyLoad();
		return super.getContentType();
	}

	public byte[] getAnexo() {
		lazyLoad();
		return super.getAnexo();
	}

}
