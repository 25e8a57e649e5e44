/*
 * Wraps a RestricaoVenda so that its data and its related entities are loaded on first use, and so
 * that changes are tracked. A one-shot ILazyLoader fills the object the first time an accessor
 * that calls lazyLoad runs. Each related entity can be held as a bare id, set through the long
 * overloads, until its getter asks the ILazyFieldLoader to resolve it and caches the result in the
 * superclass. Overridden setters write only when TypeComparator reports a difference, and only
 * then raise the modificado flag, which callers read through modificado() and reset through
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.RestricaoVenda;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

/**
 * Classe de dados para a entidade {@link RestricaoVenda}
 */
public class RestricaoVendaLazy extends RestricaoVenda implements ILazy
{
    private static final long serialVersionUID = 1L;

    /**
     * Ids of related entities that have not been resolved yet. Each one is returned by the
     * matching getId method only while the entity itself is null. It is also passed to the field
     * loader when the entity getter resolves it, and it is reset to 0 when the entity is set to
     * null.
     */
    private long idCondicaoPagamento;
    private long idGrupoProduto;
    private long idLinhaDepartamento;
    private long idLinhaSecao;
    private long idLocalFilial;
    private long idMarca;
    private long idParceiro;
    private long idParceiroFabricante;
    private long idProduto;
    private long idRegiao;
    private long idSegmento;
    private long idTabelaPreco;
    private long idTipoCobranca;
    private long idUsuario;
    private long idUsuarioSuperior;
    /**
     * One-shot loader for the whole object. A null value means no load is pending.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves single related entities from their ids. The entity getters call it with no null
     * check, so it must be set before any of them runs.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. The overridden setters turn it on only when the stored value changes, and no
     * setter turns it off.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * Hands this object to the loader and then drops the loader, so later calls do nothing. If
     * load throws, the field is not cleared and the next accessor tries again.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * The only way to clear the dirty flag, for example after the caller has persisted the
     * changes.
     */
    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    @Override
	public void setIdRestricaoVenda (long val)
	{
	    lazyLoad();
		// The comparison runs after the load, so it sees loaded data. Writing an equal value, such
		// as 7 over 7, leaves modificado unchanged.
		if (!TypeComparator.iguais(super.getIdRestricaoVenda(),val))
		{
			super.setIdRestricaoVenda (val);
			this.modificado = true;
		}
	}
	
    @Override
	public void setParceiro (Parceiro val)
	{
	    lazyLoad();
		// The pending id goes into the comparison along with the held and the new entity. The
		// entity is stored, and the flag raised, only when the comparison reports a difference.
		if (!TypeComparator.iguais(super.getParceiro(),val,idParceiro))
		{
			super.setParceiro (val);
			// Clearing the entity also clears the pending id, so getIdParceiro then returns 0
			// instead of a stale id.
			if (val == null) idParceiro = 0;
			this.modificado = true;
		}
	}

    /**
     * Records only the id, without loading, comparing or marking the object modified. The entity
     * is fetched later by getParceiro, and an entity that is already held still takes priority in
     * getIdParceiro.
     */
    public void setParceiro(long idParceiro)
    {
        this.idParceiro = idParceiro;
    }
	
    @Override
	public void setGrupoProduto (GrupoProduto val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(),val,idGrupoProduto))
		{
			super.setGrupoProduto (val);
			if (val == null) idGrupoProduto = 0;
			this.modificado = true;
		}
	}

    /**
     * Stores the id only; getGrupoProduto resolves it later, and no modification is recorded.
     */
    public void setGrupoProduto(long idGrupoProduto)
    {
        this.idGrupoProduto = idGrupoProduto;
    }
	
    @Override
	public void setProduto (Produto val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(),val,idProduto))
		{
			super.setProduto (val);
			if (val == null) idProduto = 0;
			this.modificado = true;
		}
	}

    public void setProduto(long idProduto)
    {
        this.idProduto = idProduto;
    }
	
    @Override
	public void setTabelaPreco (TabelaPreco val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(),val,idTabelaPreco))
		{
			super.setTabelaPreco (val);
			if (val == null) idTabelaPreco = 0;
			this.modificado = true;
		}
	}

    public void setTabelaPreco(long idTabelaPreco)
    {
        this.idTabelaPreco = idTabelaPreco;
    }
	
    @Override
	public void setParceiroFabricante (Parceiro val)
	{
	    lazyLoad();
		// Uses its own id field, separate from idParceiro, so the manufacturer partner and the
		// main partner resolve on their own even though both are Parceiro.
		if (!TypeComparator.iguais(super.getParceiroFabricante(),val,idParceiroFabricante))
		{
			super.setParceiroFabricante (val);
			if (val == null) idParceiroFabricante = 0;
			this.modificado = true;
		}
	}

    public void setParceiroFabricante(long idParceiroFabricante)
    {
        this.idParceiroFabricante = idParceiroFabricante;
    }
	
    @Override
	public void setRegiao (Regiao val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getRegiao(),val,idRegiao))
		{
			super.setRegiao (val);
			if (val == null) idRegiao = 0;
			this.modificado = true;
		}
	}

    public void setRegiao(long idRegiao)
    {
        this.idRegiao = idRegiao;
    }
	
    @Override
	public void setUsuario (Usuario val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(),val,idUsuario))
		{
			super.setUsuario (val);
			if (val == null) idUsuario = 0;
			this.modificado = true;
		}
	}

    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }
	
    @Override
	public void setUsuarioSuperior (Usuario val)
	{
	    lazyLoad();
		// Keeps its own idUsuarioSuperior, so it never shares a pending id with setUsuario even
		// though both hold a Usuario.
		if (!TypeComparator.iguais(super.getUsuarioSuperior(),val,idUsuarioSuperior))
		{
			super.setUsuarioSuperior (val);
			if (val == null) idUsuarioSuperior = 0;
			this.modificado = true;
		}
	}

    public void setUsuarioSuperior(long idUsuarioSuperior)
    {
        this.idUsuarioSuperior = idUsuarioSuperior;
    }
	
    @Override
	public void setSegmento (Segmento val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(),val,idSegmento))
		{
			super.setSegmento (val);
			if (val == null) idSegmento = 0;
			this.modificado = true;
		}
	}

    public void setSegmento(long idSegmento)
    {
        this.idSegmento = idSegmento;
    }
	
    @Override
	public void setLinhaDepartamento (Linha val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getLinhaDepartamento(),val,idLinhaDepartamento))
		{
			super.setLinhaDepartamento (val);
			if (val == null) idLinhaDepartamento = 0;
			this.modificado = true;
		}
	}

    public void setLinhaDepartamento(long idLinhaDepartamento)
    {
        this.idLinhaDepartamento = idLinhaDepartamento;
    }
	
    @Override
	public void setLinhaSecao (Linha val)
	{
	    lazyLoad();
		// Has its own idLinhaSecao, separate from idLinhaDepartamento, although both relations are
		// of type Linha.
		if (!TypeComparator.iguais(super.getLinhaSecao(),val,idLinhaSecao))
		{
			super.setLinhaSecao (val);
			if (val == null) idLinhaSecao = 0;
			this.modificado = true;
		}
	}

    public void setLinhaSecao(long idLinhaSecao)
    {
        this.idLinhaSecao = idLinhaSecao;
    }
	
    @Override
	public void setSglTipoPessoa (String val)
	{
		// Unlike most setters here, it does not call lazyLoad, so it compares and writes without
		// triggering the deferred load.
		if (!TypeComparator.iguais(super.getSglTipoPessoa(),val))
		{
			super.setSglTipoPessoa (val);
			this.modificado = true;
		}
	}

	
    @Override
	public void setLocalFilial (Local val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(),val,idLocalFilial))
		{
			super.setLocalFilial (val);
			if (val == null) idLocalFilial = 0;
			this.modificado = true;
		}
	}

    /**
     * Stores the id only; nothing is loaded or marked modified until getLocalFilial runs.
     */
    public void setLocalFilial(long idLocalFilial)
    {
        this.idLocalFilial = idLocalFilial;
    }
	
    @Override
	public void setTipoCobranca (TipoCobranca val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getTipoCobranca(),val,idTipoCobranca))
		{
			super.setTipoCobranca (val);
			if (val == null) idTipoCobranca = 0;
			this.modificado = true;
		}
	}

    public void setTipoCobranca(long idTipoCobranca)
    {
        this.idTipoCobranca = idTipoCobranca;
    }
	
    @Override
	public void setCondicaoPagamento (CondicaoPagamento val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(),val,idCondicaoPagamento))
		{
			super.setCondicaoPagamento (val);
			if (val == null) idCondicaoPagamento = 0;
			this.modificado = true;
		}
	}

    public void setCondicaoPagamento(long idCondicaoPagamento)
    {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }
	
    @Override
	public void setMarca (Marca val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getMarca(),val,idMarca))
		{
			super.setMarca (val);
			if (val == null) idMarca = 0;
			this.modificado = true;
		}
	}

    public void setMarca(long idMarca)
    {
        this.idMarca = idMarca;
    }
	
    @Override
	public void setMotivo (String val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getMotivo(),val))
		{
			super.setMotivo (val);
			this.modificado = true;
		}
	}

	
    @Override
	public void setValorMinimoVenda (BigDecimal val)
	{
		// Like setSglTipoPessoa, it skips lazyLoad and compares against whatever the superclass
		// currently holds.
		if (!TypeComparator.iguais(super.getValorMinimoVenda(),val))
		{
			super.setValorMinimoVenda (val);
			this.modificado = true;
		}
	}

	
    @Override
	public void setCodigoERP (String val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val))
		{
			super.setCodigoERP (val);
			this.modificado = true;
		}
	}

	
    @Override
	public void setWsVersao (long val)
	{
	    lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val))
		{
			super.setWsVersao (val);
			this.modificado = true;
		}
	}

    
	/**
	 * A held entity wins over the stored id. After setParceiro(42L) with no entity held this
	 * returns 42, and once getParceiro has resolved an entity it returns that entity's getPK(). It
	 * never calls the field loader, so reading an id does not fetch the entity.
	 */
	public long getIdParceiro()
	{
	    lazyLoad();
		Parceiro entity = super.getParceiro();
		if (entity == null) return idParceiro;
		return entity.getPK();
	}

    
	public long getIdGrupoProduto()
	{
	    lazyLoad();
		// Returns the entity's key when one is held, and otherwise the id stored by
		// setGrupoProduto(long) or 0 after a null assignment.
		GrupoProduto entity = super.getGrupoProduto();
		if (entity == null) return idGrupoProduto;
		return entity.getPK();
	}

    
	public long getIdProduto()
	{
	    lazyLoad();
		Produto entity = super.getProduto();
		if (entity == null) return idProduto;
		return entity.getPK();
	}

    
	public long getIdTabelaPreco()
	{
	    lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		if (entity == null) return idTabelaPreco;
		return entity.getPK();
	}

    
	public long getIdParceiroFabricante()
	{
	    lazyLoad();
		Parceiro entity = super.getParceiroFabricante();
		if (entity == null) return idParceiroFabricante;
		return entity.getPK();
	}

    
	public long getIdRegiao()
	{
	    lazyLoad();
		Regiao entity = super.getRegiao();
		if (entity == null) return idRegiao;
		return entity.getPK();
	}

    
	public long getIdUsuario()
	{
	    lazyLoad();
		Usuario entity = super.getUsuario();
		if (entity == null) return idUsuario;
		return entity.getPK();
	}

    
	public long getIdUsuarioSuperior()
	{
	    lazyLoad();
		Usuario entity = super.getUsuarioSuperior();
		if (entity == null) return idUsuarioSuperior;
		return entity.getPK();
	}

    
	public long getIdSegmento()
	{
	    lazyLoad();
		Segmento entity = super.getSegmento();
		if (entity == null) return idSegmento;
		return entity.getPK();
	}

    
	public long getIdLinhaDepartamento()
	{
	    lazyLoad();
		Linha entity = super.getLinhaDepartamento();
		if (entity == null) return idLinhaDepartamento;
		return entity.getPK();
	}

    
	public long getIdLinhaSecao()
	{
	    lazyLoad();
		Linha entity = super.getLinhaSecao();
		if (entity == null) return idLinhaSecao;
		return entity.getPK();
	}

    
	public long getIdLocalFilial()
	{
	    lazyLoad();
		Local entity = super.getLocalFilial();
		if (entity == null) return idLocalFilial;
		return entity.getPK();
	}

    
	public long getIdTipoCobranca()
	{
	    lazyLoad();
		TipoCobranca entity = super.getTipoCobranca();
		if (entity == null) return idTipoCobranca;
		return entity.getPK();
	}

    
	public long getIdCondicaoPagamento()
	{
	    lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		if (entity == null) return idCondicaoPagamento;
		return entity.getPK();
	}

    
	public long getIdMarca()
	{
	    lazyLoad();
		Marca entity = super.getMarca();
		if (entity == null) return idMarca;
		return entity.getPK();
	}

	
    @Override
	public Parceiro getParceiro()
	{
	    lazyLoad();
		Parceiro field = super.getParceiro();
		// Passes the current entity, which may be null, together with the pending id to the field
		// loader, and the result is cached below.
		field = (Parceiro)lfl.loadLazyField(field,idParceiro,Parceiro.class);
		// Written through the superclass setter, so caching the resolved entity skips the
		// comparison and does not mark the object modified.
		super.setParceiro(field);
		return field;
	}
	
    @Override
	public GrupoProduto getGrupoProduto()
	{
	    lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		field = (GrupoProduto)lfl.loadLazyField(field,idGrupoProduto,GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}
	
    @Override
	public Produto getProduto()
	{
	    lazyLoad();
		Produto field = super.getProduto();
		field = (Produto)lfl.loadLazyField(field,idProduto,Produto.class);
		super.setProduto(field);
		return field;
	}
	
    @Override
	public TabelaPreco getTabelaPreco()
	{
	    lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		field = (TabelaPreco)lfl.loadLazyField(field,idTabelaPreco,TabelaPreco.class);
		super.setTabelaPreco(field);
		return field;
	}
	
    @Override
	public Parceiro getParceiroFabricante()
	{
	    lazyLoad();
		Parceiro field = super.getParceiroFabricante();
		// Resolves with idParceiroFabricante, not idParceiro, so the two Parceiro relations are
		// loaded separately.
		field = (Parceiro)lfl.loadLazyField(field,idParceiroFabricante,Parceiro.class);
		super.setParceiroFabricante(field);
		return field;
	}
	
    @Override
	public Regiao getRegiao()
	{
	    lazyLoad();
		Regiao field = super.getRegiao();
		field = (Regiao)lfl.loadLazyField(field,idRegiao,Regiao.class);
		super.setRegiao(field);
		return field;
	}
	
    @Override
	public Usuario getUsuario()
	{
	    lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario)lfl.loadLazyField(field,idUsuario,Usuario.class);
		super.setUsuario(field);
		return field;
	}
	
    @Override
	public Usuario getUsuarioSuperior()
	{
	    lazyLoad();
		Usuario field = super.getUsuarioSuperior();
		// Resolves from idUsuarioSuperior, which is independent of the id that getUsuario uses.
		field = (Usuario)lfl.loadLazyField(field,idUsuarioSuperior,Usuario.class);
		super.setUsuarioSuperior(field);
		return field;
	}
	
    @Override
	public Segmento getSegmento()
	{
	    lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento)lfl.loadLazyField(field,idSegmento,Segmento.class);
		super.setSegmento(field);
		return field;
	}
	
    @Override
	public Linha getLinhaDepartamento()
	{
	    lazyLoad();
		Linha field = super.getLinhaDepartamento();
		// Each Linha relation passes its own id, here idLinhaDepartamento; getLinhaSecao passes
		// idLinhaSecao.
		field = (Linha)lfl.loadLazyField(field,idLinhaDepartamento,Linha.class);
		super.setLinhaDepartamento(field);
		return field;
	}
	
    @Override
	public Linha getLinhaSecao()
	{
	    lazyLoad();
		Linha field = super.getLinhaSecao();
		field = (Linha)lfl.loadLazyField(field,idLinhaSecao,Linha.class);
		super.setLinhaSecao(field);
		return field;
	}
	
    @Override
	public Local getLocalFilial()
	{
	    lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local)lfl.loadLazyField(field,idLocalFilial,Local.class);
		super.setLocalFilial(field);
		return field;
	}
	
    @Override
	public TipoCobranca getTipoCobranca()
	{
	    lazyLoad();
		TipoCobranca field = super.getTipoCobranca();
		field = (TipoCobranca)lfl.loadLazyField(field,idTipoCobranca,TipoCobranca.class);
		super.setTipoCobranca(field);
		return field;
	}
	
    @Override
	public CondicaoPagamento getCondicaoPagamento()
	{
	    lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		field = (CondicaoPagamento)lfl.loadLazyField(field,idCondicaoPagamento,CondicaoPagamento.class);
		super.setCondicaoPagamento(field);
		return field;
	}
	
    @Override
	public Marca getMarca()
	{
	    lazyLoad();
		Marca field = super.getMarca();
		field = (Marca)lfl.loadLazyField(field,idMarca,Marca.class);
		super.setMarca(field);
		return field;
	}
	
    @Override
	public String getSglTipoPessoa()
	{
		// It does not call lazyLoad, so before the first load it returns whatever the superclass
		// holds.
		return super.getSglTipoPessoa();
	}
	
    @Override
	public String getMotivo()
	{
	    lazyLoad();
		return super.getMotivo();
	}
	
    @Override
	public BigDecimal getValorMinimoVenda()
	{
		// Also skips lazyLoad, matching setValorMinimoVenda.
		return super.getValorMinimoVenda();
	}
	

}
