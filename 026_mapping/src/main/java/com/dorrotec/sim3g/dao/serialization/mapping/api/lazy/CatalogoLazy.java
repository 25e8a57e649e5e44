/*
 * Wraps a Catalogo so that its full state is fetched on first use and only real changes are
 * recorded. Most accessors call lazyLoad first, which runs the injected ILazyLoader once and then
 * drops it. The miniature image is resolved separately, on demand, through the ILazyFieldLoader
 * from a stored key. Each tracking setter writes through and raises the modificado flag only when
 * TypeComparator.iguais reports that the new value differs from the held one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;

import java.util.Date;
import java.util.List;

/**
 * Classe lazy para Catalogo
 *
 */
public class CatalogoLazy extends Catalogo implements ILazy {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the miniature image while the entity itself is not held; getMiniatura and
	 * getIdMiniatura read it, and it is reset to 0 when a null image is set.
	 */
	private long idMiniatura;
	
	private ILazyLoader lazyLoader;
	/**
	 * Field loader used only by getMiniatura, which dereferences it without a null check, so
	 * setLazyFieldLoader must be called before that getter.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Dirty flag: it becomes true only inside a tracking setter whose value differed, and only
	 * setModificado clears it.
	 */
	private boolean modificado = false;	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * The loader is cleared only after load returns, so later calls do nothing, while a load that
	 * throws leaves the loader set and is tried again on the next call.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}	
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}
	
    /**
     * Loads first, so the comparison is made against the loaded value rather than the pre-load
     * one; an equal value leaves both the field and the flag untouched.
     */
    @Override
    public void setIdCatalogo(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdCatalogo(),val)) {
            super.setIdCatalogo(val);
            this.modificado = true;
        }
    }

    /**
     * Unlike the setters for the id, the dates, the cover and the other fields, this one skips
     * lazyLoad, and setTitulo, setDescricao and setLinkVideo do the same, so they compare against
     * the value held now without triggering a load.
     */
    @Override
    public void setCodigo(String val) {
        if (!TypeComparator.iguais(super.getCodigo(),val)) {
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setTitulo(String val) {
        if (!TypeComparator.iguais(super.getTitulo(),val)) {
            super.setTitulo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(),val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataInicio(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataInicio(),val)) {
            super.setDataInicio(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataFim(Date val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataFim(),val)) {
            super.setDataFim(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCapa(byte[] val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCapa(),val)) {
            super.setCapa(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key: no load, no comparison and no dirty flag.
     */
    public void setMiniatura(long idMiniatura) {
        this.idMiniatura = idMiniatura;
    }

    @Override
    public void setMiniatura(ImagemMiniatura val) {
        this.lazyLoad();
        // The pending idMiniatura is passed together with the held and the new image to decide
        // whether anything changed.
        if (!TypeComparator.iguais(super.getMiniatura(),val,this.idMiniatura)) {
            super.setMiniatura(val);
            // Clearing the image also zeroes the key, so getIdMiniatura returns 0 rather than an
            // old id; a non-null image leaves the key alone, because the image's own PK is then
            // read instead.
            if (val == null) idMiniatura = 0;
            this.modificado = true;
        }
    }

    @Override
    public void setLinkVideo(String val) {
        if (!TypeComparator.iguais(super.getLinkVideo(),val)) {
            super.setLinkVideo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(),val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Example: after setMiniatura(42L) with no image held, this returns 42; once an image is held,
     * its getPK() is returned instead.
     */
    public long getIdMiniatura() {
        this.lazyLoad();
        ImagemMiniatura entity = super.getMiniatura();
		return (entity == null) ? this.idMiniatura : entity.getPK();
    }

    @Override
    public ImagemMiniatura getMiniatura() {
        this.lazyLoad();
        ImagemMiniatura entity =  super.getMiniatura();
        entity = (ImagemMiniatura) this.lfl.loadLazyField(entity, this.idMiniatura, ImagemMiniatura.class);
        // Goes through the superclass setter, so caching the fetched image bypasses the tracking
        // override and does not set modificado.
        super.setMiniatura(entity);
        return entity;
    }

    @Override
    public String getCodigo() {
        return super.getCodigo();
    }

    @Override
    public String getTitulo() {
        return super.getTitulo();
    }

    @Override
    public String getDescricao() {
        return super.getDescricao();
    }

    @Override
    public Date getDataInicio() {
        this.lazyLoad();
        return super.getDataInicio();
    }

    @Override
    public Date getDataFim() {
        this.lazyLoad();
        return super.getDataFim();
    }

    @Override
    public byte[] getCapa() {
        this.lazyLoad();
        return super.getCapa();
    }

    @Override
    public String getLinkVideo() {
        return super.getLinkVideo();
    }

    @Override
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    /**
     * Every list getter runs lazyLoad first, so the first access to any collection triggers the
     * full load.
     */
    @Override
    public List getCatalogoUsuarioList() {
        this.lazyLoad();
        return super.getCatalogoUsuarioList();
    }

    @Override
    public List getCatalogoParceiroList() {
        this.lazyLoad();
        return super.getCatalogoParceiroList();
    }

    @Override
    public List getCatalogoGrupoUsuarioList() {
        this.lazyLoad();
        return super.getCatalogoGrupoUsuarioList();
    }

    @Override
    public List getConjuntoCatalogoList() {
        this.lazyLoad();
        return super.getConjuntoCatalogoList();
    }

    @Override
    public List getProdutoCatalogoList() {
        this.lazyLoad();
        return super.getProdutoCatalogoList();
    }

    @Override
    public List getCatalogoPermissaoList() {
        this.lazyLoad();
        return super.getCatalogoPermissaoList();
    }

    @Override
    public List getFormatacaoList() {
        this.lazyLoad();
        return super.getFormatacaoList();
    }


}
