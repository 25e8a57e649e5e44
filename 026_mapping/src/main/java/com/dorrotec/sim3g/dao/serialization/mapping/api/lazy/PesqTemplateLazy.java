/*
 * Extends PesqTemplate with deferred loading, change tracking and a lazily resolved link to a
 * PesqTemplateImg. A loader injected through setLazyLoader runs once, on the first call to most
 * overridden accessors. Setters mark the object modified only when TypeComparator.iguais reports a
 * change. Until it is resolved, the related image is held either as an entity in the superclass or
 * as the key in idPesqTemplateImg. getPesqTemplateImg passes both to the field loader from
 * setLazyFieldLoader, which must be set before that getter is called, and caches the entity it
 * returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;

public class PesqTemplateLazy extends PesqTemplate implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign key of the related PesqTemplateImg, read while the superclass holds no entity. It is
	 * reset to 0 when the entity is set to null.
	 */
	private long idPesqTemplateImg;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public PesqTemplateLazy()
	{
		super();
	}

	/**
	 * @param lazyLoader the lazyLoader to set
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	/**
	 * @param lfl the lfl to set
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	public void lazyLoad()
	{
		if (lazyLoader != null)
		{
			lazyLoader.load(this);
			// Clearing the loader after a successful load makes every later accessor call skip it.
			lazyLoader = null;
		}
	}

	/**
	 * @param status
	 *            the modificado to set
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdPesqTemplate(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesqTemplate(), val))
		{
			super.setIdPesqTemplate(val);
			modificado = true;
		}
	}

	public void setDescricao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setStyleTitulo(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getStyleTitulo(), val))
		{
			super.setStyleTitulo(val);
			modificado = true;
		}
	}

	public void setStyleDescricao(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getStyleDescricao(), val))
		{
			super.setStyleDescricao(val);
			modificado = true;
		}
	}

	public void setStylePergunta(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getStylePergunta(), val))
		{
			super.setStylePergunta(val);
			modificado = true;
		}
	}

	public void setStyleAlternativa(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getStyleAlternativa(), val))
		{
			super.setStyleAlternativa(val);
			modificado = true;
		}
	}

	public void setStyleTextoAjuda(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getStyleTextoAjuda(), val))
		{
			super.setStyleTextoAjuda(val);
			modificado = true;
		}
	}

	public void setStyleImgPosition(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getStyleImgPosition(), val))
		{
			super.setStyleImgPosition(val);
			modificado = true;
		}
	}

	public void setOrganizacaoImagem(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrganizacaoImagem(), val))
		{
			super.setOrganizacaoImagem(val);
			modificado = true;
		}
	}

	public void setCorDeFundo(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorDeFundo(), val))
		{
			super.setCorDeFundo(val);
			modificado = true;
		}
	}

	public void setQuantColunas(Long val)
	{
		lazyLoad();
		// QuantColunas is a boxed Long, so null is a possible value and is passed to
		// TypeComparator.iguais unchanged.
		if (!TypeComparator.iguais(super.getQuantColunas(), val))
		{
			super.setQuantColunas(val);
			modificado = true;
		}
	}

	public void setImgMiniaturaTemplate(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getImgMiniaturaTemplate(), val))
		{
			super.setImgMiniaturaTemplate(val);
			modificado = true;
		}
	}

	public void setPesqTemplateImg(PesqTemplateImg val)
	{
		lazyLoad();
		// The stored key is passed to the comparison along with both entities. Setting null zeroes
		// the key, so getIdPesqTemplateImg and the field loader no longer see the old link. A
		// non-null entity leaves the key unchanged, because getIdPesqTemplateImg then reads the
		// entity's PK instead.
		if (!TypeComparator.iguais(super.getPesqTemplateImg(), val, idPesqTemplateImg))
		{
			super.setPesqTemplateImg(val);
			if (val == null)
				idPesqTemplateImg = 0;
			modificado = true;
		}
	}

	// Only keeps the foreign key; the related entity is loaded on first access.
	public void setPesqTemplateImg(long idPesqTemplateImg)
	{
		// Unlike the entity setter, this neither runs lazyLoad nor sets modificado.
		this.idPesqTemplateImg = idPesqTemplateImg;
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdPesqTemplateImg()
	{
		lazyLoad();
		PesqTemplateImg entity = super.getPesqTemplateImg();
		// Example: with key 42 stored and no entity, this returns 42. Once an entity whose PK is 7
		// is set, it returns 7 whatever the key holds.
		return (entity == null) ? idPesqTemplateImg : entity.getPK();
	}

	public PesqTemplateImg getPesqTemplateImg()
	{
		lazyLoad();
		PesqTemplateImg field = super.getPesqTemplateImg();
		// lfl must have been set through setLazyFieldLoader, or this call throws
		// NullPointerException.
		field = (PesqTemplateImg) lfl.loadLazyField(field, idPesqTemplateImg, PesqTemplateImg.class);
		// The result is stored through the superclass setter, which bypasses the override here, so
		// caching the loaded entity never sets modificado.
		super.setPesqTemplateImg(field);
		return field;
	}

	public String getDescricao()
	{
		lazyLoad();
		return super.getDescricao();
	}

	public String getStyleTitulo()
	{
		lazyLoad();
		return super.getStyleTitulo();
	}

	public String getStyleDescricao()
	{
		lazyLoad();
		return super.getStyleDescricao();
	}

	public String getStylePergunta()
	{
		lazyLoad();
		return super.getStylePergunta();
	}

	public String getStyleAlternativa()
	{
		lazyLoad();
		return super.getStyleAlternativa();
	}

	public String getStyleTextoAjuda()
	{
		lazyLoad();
		return super.getStyleTextoAjuda();
	}

	public String getStyleImgPosition()
	{
		lazyLoad();
		return super.getStyleImgPosition();
	}

	public String getOrganizacaoImagem()
	{
		lazyLoad();
		return super.getOrganizacaoImagem();
	}

	public String getCorDeFundo()
	{
		lazyLoad();
		return super.getCorDeFundo();
	}

	public Long getQuantColunas()
	{
		lazyLoad();
		return super.getQuantColunas();
	}

	public byte[] getImgMiniaturaTemplate()
	{
		lazyLoad();
		return super.getImgMiniaturaTemplate();
	}

}
