package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemDelete;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * Lazy form of PlanejamentoItemDelete. The base record is filled on first access through the
 * ILazyLoader. Each association is kept as a raw id until its getter resolves it through the
 * ILazyFieldLoader. The modificado flag records whether a public setter actually changed a value.
 */
public class PlanejamentoItemDeleteLazy extends PlanejamentoItemDelete implements ILazy 
{
    private static final long serialVersionUID = 1L;

    /**
     * Held only until the first lazyLoad call, then nulled so the record is loaded at most once.
     */
    private ILazyLoader lazyLoader;

    /**
     * Must be set before any association getter runs. Those getters dereference it with no null
     * check and would throw NullPointerException.
     */
    private ILazyFieldLoader lfl;

    /**
     * The entity setters only set this to true, and only on a real change. Loading and resolving
     * associations never touch it.
     */
    private boolean modificado = false;

    /**
     * The id fields hold foreign keys known before the associated entity is resolved. The entity
     * setters write 0 here when given null.
     */
    private long idUnidadeFederativa;

    private long idCidade;

    private long idLocalFilial;

    private long idUsuario;

    private long idGrupoParceiro;
    
	private long idParceiro;
	
	private long idParceiroFabricante;

    private long idLocal;

    private long idGrupoProduto;
	
	private long idProduto;
	
	private long idRegiao;

    private long idCultura;

	private long idSafra;

    private long idPlanejamentoItem;
	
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
			// The loader is cleared only after load returns, so a load that throws leaves it set
			// and the next access calls it again.
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) 
	{
		// The only way to clear the flag; every other setter can only raise it.
		this.modificado = status;
	}

	public boolean modificado() 
	{
		return modificado;
	}	
	/**
	 * <b>set:</b> Configura o codigo da entidade 
	 * @param val long : valor do codigo da entidade 
	 */
	public void setIdPlanejamentoItemDelete(long val) 
	{
		// Loading must come first. A load that ran after this assignment would overwrite the new
		// value, and the comparison has to see the stored value rather than an unloaded one.
		lazyLoad();
		// Only a real change marks the record modified; assigning the current value again leaves
		// the flag as it was.
		if (!TypeComparator.iguais(super.getIdPlanejamentoItemDelete(), val)) {
			super.setIdPlanejamentoItemDelete(val);
			modificado = true;
		}
	}
	
	/**
	 * <b>set:</b> Configura o id do atributo unidadeFederativa.
	 * @param idUnidadeFederativa long : o id do atributo
	 *            unidadeFederativa.
	 */
	public void setUnidadeFederativa(long idUnidadeFederativa) 
	{
		// Stores the raw id only. No load runs and the record is not marked modified, so setting
		// ids this way never counts as a change.
		this.idUnidadeFederativa = idUnidadeFederativa;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo unidadeFederativa.
	 * @param val UnidadeFederativa : as informa&ccedil;&otilde;es do atributo
	 *            unidadeFederativa.
	 */
	public void setUnidadeFederativa(UnidadeFederativa val) 
	{
		// Same load, compare, flag order as setIdPlanejamentoItemDelete. The stored id goes into
		// the comparison as well, because the current association may exist only as that id.
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeFederativa(), val,
				idUnidadeFederativa)) {
			// A non-null value leaves idUnidadeFederativa as it was; getIdUnidadeFederativa then
			// reads the entity's key instead.
			super.setUnidadeFederativa(val);
			if (val == null) {
				// Without this, getIdUnidadeFederativa would keep returning the old id and
				// getUnidadeFederativa would pass the old id to the field loader.
				idUnidadeFederativa = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo cidade.
	 * @param idCidade long : o id do atributo cidade.
	 */
	public void setCidade(long idCidade) 
	{
		this.idCidade = idCidade;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo cidade.
	 * @param val Cidade : as informa&ccedil;&otilde;es do atributo cidade.
	 */
	public void setCidade(Cidade val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
			super.setCidade(val);
			if (val == null) {
				// Null clears idCidade too, for the same reason as in setUnidadeFederativa.
				idCidade = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo localFilial.
	 * @param idLocalFilial long : o id do atributo
	 *            localFilial.
	 */
	public void setLocalFilial(long idLocalFilial) 
	{
		this.idLocalFilial = idLocalFilial;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo localFilial.
	 * @param val Local : as informa&ccedil;&otilde;es do atributo localFilial.
	 */
	public void setLocalFilial(Local val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null) {
				// Null clears idLocalFilial too, so its id getter returns 0.
				idLocalFilial = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo usuario.
	 * @param idUsuario long : o id do atributo usuario.
	 */
	public void setUsuario(long idUsuario) 
	{
		this.idUsuario = idUsuario;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo usuario.
	 * @param val Usuario : as informa&ccedil;&otilde;es do atributo usuario.
	 */
	public void setUsuario(Usuario val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				// Null clears idUsuario too, so its id getter returns 0.
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo grupoParceiro.
	 * @param idGrupoParceiro long : o id do atributo
	 *            grupoParceiro.
	 */
	public void setGrupoParceiro(long idGrupoParceiro) 
	{
		this.idGrupoParceiro = idGrupoParceiro;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo grupoParceiro.
	 * @param val GrupoParceiro : as informa&ccedil;&otilde;es do atributo
	 *            grupoParceiro.
	 */
	public void setGrupoParceiro(GrupoParceiro val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoParceiro(), val,
				idGrupoParceiro)) {
			super.setGrupoParceiro(val);
			if (val == null) {
				// Null clears idGrupoParceiro too, so its id getter returns 0.
				idGrupoParceiro = 0;
			}
			modificado = true;
		}
	}
	/**
	 * <b>set:</b> Configura o id do atributo parceiro.
	 * @param idParceiro long : o id do atributo parceiro.
	 */
	public void setParceiro(long idParceiro) 
	{
		this.idParceiro = idParceiro;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo parceiro.
	 * @param val Parceiro : as informa&ccedil;&otilde;es do atributo parceiro.
	 */
	public void setParceiro(Parceiro val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				// Null clears idParceiro too, so its id getter returns 0.
				idParceiro = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * <b>set:</b> Configura o id do atributo parceiroFabricante.
	 * @param idParceiroFabricante long : o id do atributo parceiroFabricante.
	 */
	public void setParceiroFabricante(long idParceiroFabricante) 
	{
		this.idParceiroFabricante = idParceiroFabricante;
	}
	
	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo parceiroFabricante.
	 * @param val Parceiro : as informa&ccedil;&otilde;es do atributo parceiroFabricante.
	 */
	public void setParceiroFabricante(Parceiro val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiroFabricante(), val, idParceiroFabricante)) {
			super.setParceiroFabricante(val);
			if (val == null) {
				// Null clears idParceiroFabricante too. Both it and parceiro hold a Parceiro, but
				// each has its own id.
				idParceiroFabricante = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo local.
	 * @param idLocal long : o id do atributo local.
	 */
	public void setLocal(long idLocal) 
	{
		this.idLocal = idLocal;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo local.
	 * @param val Local : as informa&ccedil;&otilde;es do atributo local.
	 */
	public void setLocal(Local val) 
	{
		lazyLoad();
		// localFilial and local are both Local but are compared against separate ids.
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				// Null clears idLocal too, so its id getter returns 0.
				idLocal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo grupoProduto.
	 * @param idGrupoProduto long : o id do atributo
	 *            grupoProduto.
	 */
	public void setGrupoProduto(long idGrupoProduto) 
	{
		this.idGrupoProduto = idGrupoProduto;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo grupoProduto.
	 * @param val GrupoProduto : as informa&ccedil;&otilde;es do atributo
	 *            grupoProduto.
	 */
	public void setGrupoProduto(GrupoProduto val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			if (val == null) {
				// Null clears idGrupoProduto too, so its id getter returns 0.
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * <b>set:</b> Configura o id do atributo produto.
	 * @param idProduto long : o id do atributo produto.
	 */
	public void setProduto(long idProduto) 
	{
		this.idProduto = idProduto;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo produto.
	 * @param val Produto : as informa&ccedil;&otilde;es do atributo produto.
	 */
	public void setProduto(Produto val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if (val == null) {
				// Null clears idProduto too, so its id getter returns 0.
				idProduto = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * <b>set:</b> Configura o id do atributo regiao.
	 * @param idRegiao long : o id do atributo regiao.
	 */
	public void setRegiao(long idRegiao) 
	{
		this.idRegiao = idRegiao;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo regiao.
	 * @param val Regiao : as informa&ccedil;&otilde;es do atributo regiao.
	 */
	public void setRegiao(Regiao val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
			super.setRegiao(val);
			if (val == null) {
				// Null clears idRegiao too, so its id getter returns 0.
				idRegiao = 0;
			}
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o id do atributo cultura.
	 * @param idCultura long : o id do atributo cultura.
	 */
	public void setCultura(long idCultura) 
	{
		this.idCultura = idCultura;
	}

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo cultura.
	 * @param val Cultura : as informa&ccedil;&otilde;es do atributo cultura.
	 */
	public void setCultura(Cultura val) 
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
			super.setCultura(val);
			if (val == null) {
				// Null clears idCultura too, so its id getter returns 0.
				idCultura = 0;
			}
			modificado = true;
		}
	}

    /**
     * <b>set:</b> Configura o id do atributo safra.
     * @param idSafra long : o id do atributo safra.
     */
    public void setSafra(long idSafra) 
    {
        this.idSafra = idSafra;
    }

    /**
     * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo safra.
     * @param val Safra : as informa&ccedil;&otilde;es do atributo safra.
     */
    public void setSafra(Safra val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSafra(), val, idSafra)) {
            super.setSafra(val);
            if (val == null) {
                // Null clears idSafra too, so its id getter returns 0.
                idSafra = 0;
            }
            modificado = true;
        }
    }

    /**
     * <b>set:</b> Configura o id do atributo planejamentoItem.
     * @param idPlanejamentoItem long : o id do atributo planejamentoItem.
     */
    public void setPlanejamentoItem(long idPlanejamentoItem) 
    {
        this.idPlanejamentoItem = idPlanejamentoItem;
    }

    /**
     * <b>set:</b> Configura as informa&ccedil;&otilde;es do atributo planejamentoItem.
     * @param val PlanejamentoItem : as informa&ccedil;&otilde;es do atributo planejamentoItem.
     */
    public void setPlanejamentoItem(PlanejamentoItem val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPlanejamentoItem(), val, idPlanejamentoItem)) {
            super.setPlanejamentoItem(val);
            if (val == null) {
                // Null clears idPlanejamentoItem too, so its id getter returns 0.
                idPlanejamentoItem = 0;
            }
            modificado = true;
        }
    }

	/**
	 * <b>set:</b> Configura as informa&ccedil;&otilde;es do campo codigoERP.
	 * @param val String : as informa&ccedil;&otilde;es do campo codigoERP.
	 */
	public void setCodigoERP(String val) 
	{
		lazyLoad();
		// codigoERP has no backing id, so the two-argument comparison is used.
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/**
	 * <b>set:</b> Configura o numero da versao do registro do WebService.
	 * @param val long : o numero da versao do registro do WebService.
	 */
	public void setWsVersao(long val)
	{
		lazyLoad();
		// Same change-only flagging as the other setters; writing the current version again does
		// not mark the record.
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * <b>get:</b> Recupera o id do atributo unidadeFederativa.
	 * @return long : as informa&ccedil;&otilde;es do atributo unidadeFederativa.
	 */
	public long getIdUnidadeFederativa() 
	{
		lazyLoad();
		UnidadeFederativa entity = super.getUnidadeFederativa();
		// Prefers the entity's key when it is present. Otherwise it falls back to the stored id,
		// so reading an id never resolves the entity through the field loader.
		return entity == null ? idUnidadeFederativa : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo cidade.
	 * @return long : as informa&ccedil;&otilde;es do atributo cidade.
	 */
	public long getIdCidade() 
	{
		lazyLoad();
		Cidade entity = super.getCidade();
		// Same fallback as getIdUnidadeFederativa; returns 0 after setCidade(null).
		return entity == null ? idCidade : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo localFilial.
	 * @return long : as informa&ccedil;&otilde;es do atributo localFilial.
	 */
	public long getIdLocalFilial() 
	{
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo usuario.
	 * @return long : as informa&ccedil;&otilde;es do atributo usuario.
	 */
	public long getIdUsuario() 
	{
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo grupoParceiro.
	 * @return long : as informa&ccedil;&otilde;es do atributo grupoParceiro.
	 */
	public long getIdGrupoParceiro() 
	{
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? idGrupoParceiro : entity.getPK();
	}	
	
	/**
	 * <b>get:</b> Recupera o id do atributo parceiro.
	 * @return long : as informa&ccedil;&otilde;es do atributo parceiro.
	 */
	public long getIdParceiro() 
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}	
	
	/**
	 * <b>get:</b> Recupera o id do atributo parceiroFabricante.
	 * @return long : as informa&ccedil;&otilde;es do atributo parceiroFabricante.
	 */
	public long getIdParceiroFabricante() 
	{
		lazyLoad();
		Parceiro entity = super.getParceiroFabricante();
		// Reads parceiroFabricante's own id, never idParceiro.
		return entity == null ? idParceiroFabricante : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo local.
	 * @return long : as informa&ccedil;&otilde;es do atributo local.
	 */
	public long getIdLocal() 
	{
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo grupoProduto.
	 * @return long : as informa&ccedil;&otilde;es do atributo grupoProduto.
	 */
	public long getIdGrupoProduto() 
	{
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? idGrupoProduto : entity.getPK();
	}
	
	/**
	 * <b>get:</b> Recupera o id do atributo produto.
	 * @return long : as informa&ccedil;&otilde;es do atributo produto.
	 */
	public long getIdProduto() 
	{
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}	
	
	/**
	 * <b>get:</b> Recupera o id do atributo regiao.
	 * @return long : as informa&ccedil;&otilde;es do atributo regiao.
	 */
	public long getIdRegiao() 
	{
		lazyLoad();
		Regiao entity = super.getRegiao();
		return entity == null ? idRegiao : entity.getPK();
	}	

	/**
	 * <b>get:</b> Recupera o id do atributo cultura.
	 * @return long : as informa&ccedil;&otilde;es do atributo cultura.
	 */
	public long getIdCultura() 
	{
		lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? idCultura : entity.getPK();
	}	

    /**
     * <b>get:</b> Recupera o id do atributo safra.
     * @return long : as informa&ccedil;&otilde;es do atributo safra.
     */
    public long getIdSafra() 
    {
        lazyLoad();
        Safra entity = super.getSafra();
        return entity == null ? idSafra : entity.getPK();
    }   

    /**
     * <b>get:</b> Recupera o id do atributo planejamentoItem.
     * @return long : as informa&ccedil;&otilde;es do atributo planejamentoItem.
     */
    public long getIdPlanejamentoItem() 
    {
        lazyLoad();
        PlanejamentoItem entity = super.getPlanejamentoItem();
        return entity == null ? idPlanejamentoItem : entity.getPK();
    }   

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo unidadeFederativa.
	 * @return UnidadeFederativa : as informa&ccedil;&otilde;es do atributo
	 *         unidadeFederativa.
	 */
	public UnidadeFederativa getUnidadeFederativa() 
	{
		lazyLoad();
		UnidadeFederativa field = super.getUnidadeFederativa();
		// Passes both the current value and the stored id, so the field loader can return the
		// entity already present or resolve it from the id.
		UnidadeFederativa field1 = lfl.loadLazyField(field,
				idUnidadeFederativa, UnidadeFederativa.class);
		// Written back through the superclass setter, which skips this class's comparison and
		// flag. Resolving an association therefore never marks the record modified, and later
		// calls find the entity already in place.
		super.setUnidadeFederativa(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo cidade.
	 * @return Cidade : as informa&ccedil;&otilde;es do atributo cidade.
	 */
	public Cidade getCidade() 
	{
		lazyLoad();
		Cidade field = super.getCidade();
		Cidade field1 = lfl.loadLazyField(field, idCidade, Cidade.class);
		// Superclass setter, as in getUnidadeFederativa, so resolving does not mark the record
		// modified.
		super.setCidade(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo localFilial.
	 * @return Local : as informa&ccedil;&otilde;es do atributo localFilial.
	 */
	public Local getLocalFilial() 
	{
		lazyLoad();
		Local field = super.getLocalFilial();
		Local field1 = lfl.loadLazyField(field, idLocalFilial, Local.class);
		// Superclass setter, so resolving does not mark the record modified.
		super.setLocalFilial(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo usuario.
	 * @return Usuario : as informa&ccedil;&otilde;es do atributo usuario.
	 */
	public Usuario getUsuario() 
	{
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo grupoParceiro.
	 * @return GrupoParceiro : as informa&ccedil;&otilde;es do atributo
	 *         grupoParceiro.
	 */
	public GrupoParceiro getGrupoParceiro() 
	{
		lazyLoad();
		GrupoParceiro field = super.getGrupoParceiro();
		GrupoParceiro field1 = lfl.loadLazyField(field, idGrupoParceiro,
				GrupoParceiro.class);
		super.setGrupoParceiro(field1);
		return field1;
	}
	
	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo parceiro.
	 * @return Parceiro : as informa&ccedil;&otilde;es do atributo parceiro.
	 */
	public Parceiro getParceiro() 
	{
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}
	
	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo parceiroFabricante.
	 * @return Parceiro : as informa&ccedil;&otilde;es do atributo parceiroFabricante.
	 */
	public Parceiro getParceiroFabricante() 
	{
		lazyLoad();
		Parceiro field = super.getParceiroFabricante();
		Parceiro field1 = lfl.loadLazyField(field, idParceiroFabricante, Parceiro.class);
		// Uses idParceiroFabricante, never idParceiro, even though both resolve to Parceiro.
		super.setParceiroFabricante(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo Local.
	 * @return Local : as informa&ccedil;&otilde;es do atributo Local.
	 */
	public Local getLocal() 
	{
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = lfl.loadLazyField(field, idLocal, Local.class);
		// Uses idLocal, never idLocalFilial, even though both resolve to Local.
		super.setLocal(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo grupoProduto.
	 * @return GrupoProduto : as informa&ccedil;&otilde;es do atributo grupoProduto.
	 */
	public GrupoProduto getGrupoProduto() 
	{
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		GrupoProduto field1 = lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field1);
		return field1;
	}
	
	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo produto.
	 * @return Produto : as informa&ccedil;&otilde;es do atributo produto.
	 */
	public Produto getProduto() 
	{
		lazyLoad();
		Produto field = super.getProduto();
		Produto field1 = lfl.loadLazyField(field, idProduto, Produto.class);
		super.setProduto(field1);
		return field1;
	}
	
	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo regiao.
	 * @return Regiao : as informa&ccedil;&otilde;es do atributo regiao.
	 */
	public Regiao getRegiao() 
	{
		lazyLoad();
		Regiao field = super.getRegiao();
		Regiao field1 = lfl.loadLazyField(field, idRegiao, Regiao.class);
		super.setRegiao(field1);
		return field1;
	}

	/**
	 * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo cultura.
	 * @return Cultura : as informa&ccedil;&otilde;es do atributo cultura.
	 */
	public Cultura getCultura() 
	{
		lazyLoad();
		Cultura field = super.getCultura();
		Cultura field1 = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
		super.setCultura(field1);
		return field1;
	}

    /**
     * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo safra.
     * @return Safra : as informa&ccedil;&otilde;es do atributo safra.
     */
    public Safra getSafra() 
    {
        lazyLoad();
        Safra field = super.getSafra();
        Safra field1 = lfl.loadLazyField(field, idSafra, Safra.class);
        super.setSafra(field1);
        return field1;
    }

    /**
     * <b>get:</b> Recupera as informa&ccedil;&otilde;es do atributo planejamento item.
     * @return PlanejamentoItem : as informa&ccedil;&otilde;es do atributo planejamento item.
     */
    public PlanejamentoItem getPlanejamentoItem() 
    {
        lazyLoad();
        PlanejamentoItem field = super.getPlanejamentoItem();
        PlanejamentoItem field1 = lfl.loadLazyField(field, idPlanejamentoItem, PlanejamentoItem.class);
        // Superclass setter, so resolving does not mark the record modified.
        super.setPlanejamentoItem(field1);
        return field1;
    }

}
