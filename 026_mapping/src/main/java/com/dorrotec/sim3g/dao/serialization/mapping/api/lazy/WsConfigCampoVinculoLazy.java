/*
 * Wraps a WsConfigCampoVinculo entity so that its data and references can be filled in on demand
 * and its changes can be tracked. An ILazyLoader, when one is set, runs only on the first lazyLoad
 * call. Most overridden accessors call lazyLoad before touching state; the exceptions are the
 * long-id overloads and the TabelaPreco, CondicaoPagamento, TipoCobranca, Tipologia and IdnAtivo
 * accessors. Each reference is held either as an entity in the superclass or as a bare id in this
 * class. The long overload records the id, the id getter prefers the entity's PK, and the entity
 * getter has the ILazyFieldLoader resolve the entity and caches the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoVinculo;

public class WsConfigCampoVinculoLazy extends WsConfigCampoVinculo implements ILazy  
{ 
	private static final long serialVersionUID = 1L; 
	
	/**
	 * One-shot bulk loader. It stays null if it is never set, and lazyLoad sets it back to null
	 * after it runs, so the load happens at most once per installed loader.
	 */
	private ILazyLoader lazyLoader; 
	/**
	 * Field loader used by every entity getter below. Those getters dereference it without a null
	 * check, so it must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl; 
	private boolean modificado = false; 
	private long idCondicaoPagamento;
	private long idGrupoParceiro;
	private long idLocal;
	private long idLocalFilialVenda;
	private long idParceiro;
	private long idSegmento;
	private long idTabelaPreco;
	private long idTipoCobranca;
	private long idTipoPedido;
	private long idTipologia;
	private long idUsuarioProfissional;
	/**
	 * Each id field holds a foreign key for a reference that may not be loaded yet. The id getters
	 * read it only while the matching superclass entity is null, and the entity getters pass it to
	 * the field loader.
	 */
	private long idWsConfigCampo;
   
	public void setLazyLoader(ILazyLoader lazyLoader) 
	{ 
		this.lazyLoader = lazyLoader; 
	} 

	public void setLazyFieldLoader(ILazyFieldLoader lfl) 
	{ 
		this.lfl = lfl; 
	} 
	
	/**
	 * Clearing the loader after load returns makes later calls no-ops, so accessors can call this
	 * freely. A new setLazyLoader call arms it again.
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
	 * Lets the caller clear or force the dirty flag. The overriding setters only ever set it to
	 * true.
	 */
	public void setModificado(boolean status) 
	{ 
		this.modificado = status; 
	} 
	
	public boolean modificado() 
	{ 
		return modificado; 
	} 

	/**
	 * The value is written and the entity is marked modified only when TypeComparator.iguais
	 * reports that the old and new values differ, so setting an equal value leaves modificado
	 * unchanged.
	 */
	public void setIdWsConfigCampoVinculo(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigCampoVinculo(), val))
		{
			super.setIdWsConfigCampoVinculo(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the pending id. It does not call lazyLoad, touch the loaded entity or mark the
	 * record modified. If a WsConfigCampo is already present, getIdWsConfigCampo keeps returning
	 * that entity's PK and ignores this id.
	 */
	public void setWsConfigCampo(long idWsConfigCampo) {
		this.idWsConfigCampo = idWsConfigCampo;
	}
	
	/**
	 * The comparison also receives the stored id, so the change check can take into account a
	 * reference that is known only by id.
	 */
	public void setWsConfigCampo(WsConfigCampo val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsConfigCampo(), val, this.idWsConfigCampo))
		{
			super.setWsConfigCampo(val);

			// A null entity also zeroes the stored id. Without this, getIdWsConfigCampo would fall
			// back to the old id, and the reference would seem to survive being cleared. A
			// non-null entity leaves the id untouched, because the id getter reads the entity's PK
			// in that case.
			if (val == null) {
				this.idWsConfigCampo = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}
	
	public void setTipoPedido(TipoPedido val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoPedido(), val, this.idTipoPedido))
		{
			super.setTipoPedido(val);

			if (val == null) {
				this.idTipoPedido = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	public void setParceiro(Parceiro val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
		{
			super.setParceiro(val);

			if (val == null) {
				this.idParceiro = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public void setLocal(Local val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(), val, this.idLocal))
		{
			super.setLocal(val);

			if (val == null) {
				this.idLocal = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setUsuarioProfissional(long idUsuarioProfissional) {
		this.idUsuarioProfissional = idUsuarioProfissional;
	}
	
	public void setUsuarioProfissional(Usuario val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuarioProfissional(), val, this.idUsuarioProfissional))
		{
			super.setUsuarioProfissional(val);

			if (val == null) {
				this.idUsuarioProfissional = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setLocalFilialVenda(long idLocalFilialVenda) {
		this.idLocalFilialVenda = idLocalFilialVenda;
	}
	
	public void setLocalFilialVenda(Local val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocalFilialVenda(), val, this.idLocalFilialVenda))
		{
			super.setLocalFilialVenda(val);

			if (val == null) {
				this.idLocalFilialVenda = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}
	
	/**
	 * Unlike the setters above, this setter does not call lazyLoad. The comparison therefore runs
	 * against whatever TabelaPreco is present before any pending bulk load. The same applies to
	 * CondicaoPagamento, TipoCobranca, Tipologia and IdnAtivo.
	 */
	public void setTabelaPreco(TabelaPreco val) 
	{
		if(!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco))
		{
			super.setTabelaPreco(val);
			if (val == null) {
				this.idTabelaPreco = 0;
			}
			this.modificado = true;
		}
	}

	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}
	
	public void setCondicaoPagamento(CondicaoPagamento val) 
	{
		if(!TypeComparator.iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento))
		{
			super.setCondicaoPagamento(val);
			if (val == null) {
				this.idCondicaoPagamento = 0;
			}
			this.modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}
	
	public void setSegmento(Segmento val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento))
		{
			super.setSegmento(val);

			if (val == null) {
				this.idSegmento = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}
	
	public void setGrupoParceiro(GrupoParceiro val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro))
		{
			super.setGrupoParceiro(val);

			if (val == null) {
				this.idGrupoParceiro = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setTipoCobranca(long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}
	
	public void setTipoCobranca(TipoCobranca val) 
	{
		if(!TypeComparator.iguais(super.getTipoCobranca(), val, this.idTipoCobranca))
		{
			super.setTipoCobranca(val);
			if (val == null) {
				this.idTipoCobranca = 0;
			}
			this.modificado = true;
		}
	}

	public void setTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}
	
	public void setTipologia(Tipologia val) 
	{
		if(!TypeComparator.iguais(super.getTipologia(), val, this.idTipologia))
		{
			super.setTipologia(val);
			if (val == null) {
				this.idTipologia = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Compares and writes the flag byte directly, without triggering the bulk load.
	 */
	public void setIdnAtivo(byte val) 
	{
		if(!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setCodigoErp(String val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoErp(), val))
		{
			super.setCodigoErp(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) 
	{
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}


	/**
	 * Returns the loaded entity's PK when there is one, otherwise the stored id. It reads the
	 * superclass field rather than calling getWsConfigCampo, so it never asks the field loader to
	 * fetch anything. For example, after setWsConfigCampo(42L) with no entity loaded, it returns
	 * 42.
	 */
	public long getIdWsConfigCampo() 
	{
		lazyLoad();
		WsConfigCampo entity = super.getWsConfigCampo();
		
		return (entity == null) ? this.idWsConfigCampo : entity.getPK();
	}

	public long getIdTipoPedido() 
	{
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		
		return (entity == null) ? this.idTipoPedido : entity.getPK();
	}

	public long getIdParceiro() 
	{
		lazyLoad();
		Parceiro entity = super.getParceiro();
		
		return (entity == null) ? this.idParceiro : entity.getPK();
	}

	public long getIdLocal() 
	{
		lazyLoad();
		Local entity = super.getLocal();
		
		return (entity == null) ? this.idLocal : entity.getPK();
	}

	public long getIdUsuarioProfissional() 
	{
		lazyLoad();
		Usuario entity = super.getUsuarioProfissional();
		
		return (entity == null) ? this.idUsuarioProfissional : entity.getPK();
	}

	public long getIdLocalFilialVenda() 
	{
		lazyLoad();
		Local entity = super.getLocalFilialVenda();
		
		return (entity == null) ? this.idLocalFilialVenda : entity.getPK();
	}

	/**
	 * Skips lazyLoad, like the other TabelaPreco accessors, and resolves the id from the current
	 * state only.
	 */
	public long getIdTabelaPreco() 
	{
		TabelaPreco entity = super.getTabelaPreco();
		
		return (entity == null) ? this.idTabelaPreco : entity.getPK();
	}

	public long getIdCondicaoPagamento() 
	{
		CondicaoPagamento entity = super.getCondicaoPagamento();
		
		return (entity == null) ? this.idCondicaoPagamento : entity.getPK();
	}

	public long getIdSegmento() 
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		
		return (entity == null) ? this.idSegmento : entity.getPK();
	}

	public long getIdGrupoParceiro() 
	{
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		
		return (entity == null) ? this.idGrupoParceiro : entity.getPK();
	}

	public long getIdTipoCobranca() 
	{
		TipoCobranca entity = super.getTipoCobranca();
		
		return (entity == null) ? this.idTipoCobranca : entity.getPK();
	}

	public long getIdTipologia() 
	{
		Tipologia entity = super.getTipologia();
		
		return (entity == null) ? this.idTipologia : entity.getPK();
	}

	/**
	 * After the bulk load, the current entity, the stored id and the class are handed to the field
	 * loader. Whatever it returns, possibly null, becomes the cached value and is returned.
	 */
	public WsConfigCampo getWsConfigCampo() 
	{
		this.lazyLoad(); 
		
		WsConfigCampo field = super.getWsConfigCampo();
		WsConfigCampo field1 = (WsConfigCampo) this.lfl.loadLazyField(field, this.idWsConfigCampo, WsConfigCampo.class);
		
		// The value is stored through the superclass setter so that caching a loaded reference
		// bypasses the change check and never sets modificado.
		super.setWsConfigCampo(field1);
		
		return field1;
	}

	public TipoPedido getTipoPedido() 
	{
		this.lazyLoad(); 
		
		TipoPedido field = super.getTipoPedido();
		TipoPedido field1 = (TipoPedido) this.lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
		
		super.setTipoPedido(field1);
		
		return field1;
	}

	public Parceiro getParceiro() 
	{
		this.lazyLoad(); 
		
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		
		super.setParceiro(field1);
		
		return field1;
	}

	public Local getLocal() 
	{
		this.lazyLoad(); 
		
		Local field = super.getLocal();
		Local field1 = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
		
		super.setLocal(field1);
		
		return field1;
	}

	public Usuario getUsuarioProfissional() 
	{
		this.lazyLoad(); 
		
		Usuario field = super.getUsuarioProfissional();
		Usuario field1 = (Usuario) this.lfl.loadLazyField(field, this.idUsuarioProfissional, Usuario.class);
		
		super.setUsuarioProfissional(field1);
		
		return field1;
	}

	public Local getLocalFilialVenda() 
	{
		this.lazyLoad(); 
		
		Local field = super.getLocalFilialVenda();
		Local field1 = (Local) this.lfl.loadLazyField(field, this.idLocalFilialVenda, Local.class);
		
		super.setLocalFilialVenda(field1);
		
		return field1;
	}

	/**
	 * Goes to the field loader without calling lazyLoad first, so it sees only the id and entity
	 * present at call time.
	 */
	public TabelaPreco getTabelaPreco() 
	{
		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field1 = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
		
		super.setTabelaPreco(field1);
		
		return field1;
	}

	public CondicaoPagamento getCondicaoPagamento() 
	{
		CondicaoPagamento field = super.getCondicaoPagamento();
		CondicaoPagamento field1 = (CondicaoPagamento) this.lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
		
		super.setCondicaoPagamento(field1);
		
		return field1;
	}

	public Segmento getSegmento() 
	{
		this.lazyLoad(); 
		
		Segmento field = super.getSegmento();
		Segmento field1 = (Segmento) this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		
		super.setSegmento(field1);
		
		return field1;
	}

	public GrupoParceiro getGrupoParceiro() 
	{
		this.lazyLoad(); 
		
		GrupoParceiro field = super.getGrupoParceiro();
		GrupoParceiro field1 = (GrupoParceiro) this.lfl.loadLazyField(field, this.idGrupoParceiro, GrupoParceiro.class);
		
		super.setGrupoParceiro(field1);
		
		return field1;
	}

	public TipoCobranca getTipoCobranca() 
	{
		TipoCobranca field = super.getTipoCobranca();
		TipoCobranca field1 = (TipoCobranca) this.lfl.loadLazyField(field, this.idTipoCobranca, TipoCobranca.class);
		
		super.setTipoCobranca(field1);
		
		return field1;
	}

	public Tipologia getTipologia() 
	{
		Tipologia field = super.getTipologia();
		Tipologia field1 = (Tipologia) this.lfl.loadLazyField(field, this.idTipologia, Tipologia.class);
		
		super.setTipologia(field1);
		
		return field1;
	}

	/**
	 * Returns the flag byte without triggering the bulk load.
	 */
	public byte getIdnAtivo() 
	{
		return super.getIdnAtivo();
	}

 
}
