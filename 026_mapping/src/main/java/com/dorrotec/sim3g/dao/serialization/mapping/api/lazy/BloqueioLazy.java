/*
 * A lazily loaded Bloqueio that defers filling its own state until first use and holds each
 * related entity either as an object or as a bare numeric id. A persistence layer calls
 * setLazyLoader and setLazyFieldLoader, then fills ids through the setX(long) overloads. Every
 * overridden getter and setter first calls lazyLoad, which runs the loader once. The object-typed
 * getters turn a stored id into an entity through the field loader. The setters raise the
 * modificado flag only when a value really changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BloqueioLazy extends Bloqueio implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The loader given here runs at most once, on the first call to lazyLoad; passing null
	 * disables loading.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Non-null only while the one-time load is still pending; lazyLoad clears it after a
	 * successful load.
	 */
	private ILazyLoader lazyLoader;
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Dereferenced without a null check by every related-entity getter, so it must be set before
	 * any getParceiro, getLocal and similar call.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * The field is cleared only after load returns, so if load throws, the loader stays set and
	 * the next access tries again.
	 */
	public void lazyLoad () {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Lets the persistence layer reset the dirty flag, for example after saving, since the setters
	 * only ever set it to true.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	/**
	 * Loads first so the comparison sees the stored key rather than the unloaded default, which
	 * avoids marking a just-loaded object as changed.
	 */
	@Override
	public void setIdBloqueio(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdBloqueio(), val)) {
			super.setIdBloqueio(val);
			modificado = true;
		}
	}
	
	/**
	 * Dirty flag for the whole object; raised by any overridden setter whose value differs from
	 * the current one.
	 */
	private boolean modificado = false;
	
	// -----------------------------------------------

	private long idParceiro;

	/**
	 * Stores only the foreign key, without loading and without marking the object modified, so the
	 * persistence layer can fill ids without making the object dirty.
	 */
	public void setParceiro(long value) {
		this.idParceiro = value;
	}
	
	/**
	 * The comparison also receives idParceiro, so an entity set while only the id is known can be
	 * judged against that id. When the change is accepted and val is null, the id is reset too;
	 * for example, after setParceiro(7L) and an accepted setParceiro(null), getIdParceiro returns
	 * 0 instead of 7.
	 */
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if(val == null)
				idParceiro = 0;
			modificado = true;
		}
	}
		
	private long idSegmento;

	public void setSegmento(long value) {
		this.idSegmento = value;
	}
	
	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		// Same pattern as setParceiro; each related entity keeps its own id field, and the two
		// must be cleared together on null.
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			if(val == null)
				idSegmento = 0;
			modificado = true;
		}
	}
		
	private long idLocal;

	public void setLocal(long value) {
		this.idLocal = value;
	}
	
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if(val == null)
				idLocal = 0;
			modificado = true;
		}
	}
		
	private long idLocalFilial;

	public void setLocalFilial(long value) {
		this.idLocalFilial = value;
	}
	
	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		// The branch is a second Local kept apart from setLocal: it compares against and clears
		// idLocalFilial, not idLocal.
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if(val == null)
				idLocalFilial = 0;
			modificado = true;
		}
	}
		
	private long idTipoBloqueio;

	public void setTipoBloqueio(long value) {
		this.idTipoBloqueio = value;
	}
	
	@Override
	public void setTipoBloqueio(TipoBloqueio val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoBloqueio(), val, idTipoBloqueio)) {
			super.setTipoBloqueio(val);
			if(val == null)
				idTipoBloqueio = 0;
			modificado = true;
		}
	}
		
	private long idUsuario;

	public void setUsuario(long value) {
		this.idUsuario = value;
	}
	
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if(val == null)
				idUsuario = 0;
			modificado = true;
		}
	}
		
	private long idProduto;

	public void setProduto(long value) {
		this.idProduto = value;
	}
	
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if(val == null)
				idProduto = 0;
			modificado = true;
		}
	}
		
	private long idCondicaoPagamento;

	public void setCondicaoPagamento(long value) {
		this.idCondicaoPagamento = value;
	}
	
	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		// As with the other relations, a non-null val leaves the stored id in place;
		// getIdCondicaoPagamento then reads the key from the entity instead.
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if(val == null)
				idCondicaoPagamento = 0;
			modificado = true;
		}
	}
		
	private long idLinha;

	public void setLinha(long value) {
		this.idLinha = value;
	}
	
	@Override
	public void setLinha(Linha val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLinha(), val, idLinha)) {
			super.setLinha(val);
			if(val == null)
				idLinha = 0;
			modificado = true;
		}
	}
		
	private long idMarca;

	public void setMarca(long value) {
		this.idMarca = value;
	}
	
	@Override
	public void setMarca(Marca val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMarca(), val, idMarca)) {
			super.setMarca(val);
			if(val == null)
				idMarca = 0;
			modificado = true;
		}
	}
		
	private long idTipoCobranca;

	public void setTipoCobranca(long value) {
		this.idTipoCobranca = value;
	}
	
	@Override
	public void setTipoCobranca(TipoCobranca val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoCobranca(), val, idTipoCobranca)) {
			super.setTipoCobranca(val);
			if(val == null)
				idTipoCobranca = 0;
			modificado = true;
		}
	}
		
	private long idRegiao;

	public void setRegiao(long value) {
		this.idRegiao = value;
	}
	
	@Override
	public void setRegiao(Regiao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
			// Last of the related-entity setters; each one calls lazyLoad before comparing, so the
			// loaded value is what gets compared.
			super.setRegiao(val);
			if(val == null)
				idRegiao = 0;
			modificado = true;
		}
	}
		
	// Propriedades primárias
	@Override
	public void setObservacao(String val) {
		lazyLoad();
		// Plain fields use the two-argument comparison with no id fallback; setting an equal value
		// leaves modificado unchanged.
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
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
		// Like every setter, this loads first; otherwise a later load could overwrite the value
		// set here.
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
		
	// Get's dos ids das entidades relacionadas
	public long getIdParceiro() {
		lazyLoad();
		// Reads the field through super, not through getParceiro, so asking for the id never calls
		// the field loader. When no entity is held, the id from setParceiro(long) is returned;
		// otherwise the entity's primary key is cast to Long and unboxed.
		Parceiro entity = super.getParceiro();
		if (entity == null) {
			return idParceiro;
		}
		return (Long) entity.getPK();
	}
	/**
	 * Same rule for each relation: prefer the entity's key and fall back to the stored id, which
	 * is 0 when nothing was set.
	 */
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		if (entity == null) {
			return idSegmento;
		}
		return (Long) entity.getPK();
	}
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		if (entity == null) {
			return idLocal;
		}
		return (Long) entity.getPK();
	}
	/**
	 * Uses the idLocalFilial fallback, separate from getIdLocal even though both hold a Local.
	 */
	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		if (entity == null) {
			return idLocalFilial;
		}
		return (Long) entity.getPK();
	}
	public long getIdTipoBloqueio() {
		lazyLoad();
		TipoBloqueio entity = super.getTipoBloqueio();
		if (entity == null) {
			return idTipoBloqueio;
		}
		return (Long) entity.getPK();
	}
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		if (entity == null) {
			return idUsuario;
		}
		return (Long) entity.getPK();
	}
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		if (entity == null) {
			return idProduto;
		}
		return (Long) entity.getPK();
	}
	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		if (entity == null) {
			return idCondicaoPagamento;
		}
		return (Long) entity.getPK();
	}
	public long getIdLinha() {
		lazyLoad();
		Linha entity = super.getLinha();
		if (entity == null) {
			return idLinha;
		}
		return (Long) entity.getPK();
	}
	public long getIdMarca() {
		lazyLoad();
		Marca entity = super.getMarca();
		if (entity == null) {
			return idMarca;
		}
		return (Long) entity.getPK();
	}
	public long getIdTipoCobranca() {
		lazyLoad();
		TipoCobranca entity = super.getTipoCobranca();
		if (entity == null) {
			return idTipoCobranca;
		}
		return (Long) entity.getPK();
	}
	public long getIdRegiao() {
		lazyLoad();
		Regiao entity = super.getRegiao();
		if (entity == null) {
			return idRegiao;
		}
		return (Long) entity.getPK();
	}
	
	// Campos Lazy
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		// Passes both the current object and the stored id to the field loader, which returns the
		// entity to expose. A Parceiro never set and with idParceiro 0 still goes through this
		// call.
		Parceiro properField = (Parceiro) this.lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		// Stores the result with super.setParceiro, skipping this class's override, so caching the
		// loaded entity neither runs the comparison nor sets modificado.
		super.setParceiro(properField);
		return properField;
	}
	
	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento properField = (Segmento) this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(properField);
		return properField;
	}
	
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local properField = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(properField);
		return properField;
	}
	
	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		// Resolves from idLocalFilial, so the two Local relations load separately.
		Local properField = (Local) this.lfl.loadLazyField(field, this.idLocalFilial, Local.class);
		super.setLocalFilial(properField);
		return properField;
	}
	
	@Override
	public TipoBloqueio getTipoBloqueio() {
		lazyLoad();
		TipoBloqueio field = super.getTipoBloqueio();
		TipoBloqueio properField = (TipoBloqueio) this.lfl.loadLazyField(field, this.idTipoBloqueio, TipoBloqueio.class);
		super.setTipoBloqueio(properField);
		return properField;
	}
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario properField = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(properField);
		return properField;
	}
	
	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		Produto properField = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(properField);
		return properField;
	}
	
	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		CondicaoPagamento properField = (CondicaoPagamento) this.lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(properField);
		return properField;
	}
	
	@Override
	public Linha getLinha() {
		lazyLoad();
		Linha field = super.getLinha();
		Linha properField = (Linha) this.lfl.loadLazyField(field, this.idLinha, Linha.class);
		super.setLinha(properField);
		return properField;
	}
	
	@Override
	public Marca getMarca() {
		lazyLoad();
		Marca field = super.getMarca();
		Marca properField = (Marca) this.lfl.loadLazyField(field, this.idMarca, Marca.class);
		super.setMarca(properField);
		return properField;
	}
	
	@Override
	public TipoCobranca getTipoCobranca() {
		lazyLoad();
		TipoCobranca field = super.getTipoCobranca();
		TipoCobranca properField = (TipoCobranca) this.lfl.loadLazyField(field, this.idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca(properField);
		return properField;
	}
	
	@Override
	public Regiao getRegiao() {
		lazyLoad();
		Regiao field = super.getRegiao();
		// Every related-entity getter follows the same three steps: load, resolve, then cache
		// through super. Calling one more than once therefore hands the cached entity back to the
		// loader.
		Regiao properField = (Regiao) this.lfl.loadLazyField(field, this.idRegiao, Regiao.class);
		super.setRegiao(properField);
		return properField;
	}
	
	// Campos primários
	@Override
	public String getObservacao() {
		// Among the plain fields only observacao has an overridden getter here that triggers
		// lazyLoad; getCodigoERP and getWsVersao are read directly from the superclass.
		lazyLoad();
		return super.getObservacao();
	}
 
}
