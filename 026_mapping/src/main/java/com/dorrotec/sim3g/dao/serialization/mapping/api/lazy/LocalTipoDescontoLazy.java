/*
 * Defers loading of a LocalTipoDesconto row: a one-shot ILazyLoader fills the object before most
 * accessors run, and each association is held either as an entity in the superclass or as a bare
 * id in this class. On read, the ILazyFieldLoader turns a stored id into an entity and caches it
 * back in the superclass. Overridden setters write only when the value differs and then set the
 * modificado flag. Both loaders and the id-only setters are meant to be supplied before the
 * getters are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoDesconto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoDescontoLazy extends LocalTipoDesconto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids of the associated entities, used while the superclass field holds no entity; an entity
	 * setter resets its id to 0 when the entity is set to null.
	 */
	private long idLocalFilial;
	private long idTipoDesconto;
	private long idLocal;
	private long idTabelaPreco;
	private long idTipoCobranca;
	private long idCondicaoPagamento;
	private long idParceiro;
	private long idTipoPedido;
	private long idUsuario;
	private long idSegmento;
	private long idTipologia;
	private long idGrupoParceiro;
	private long idOperacao;

	/**
	 * One-shot loader for the whole object; non-null means the load is still pending.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a stored id into its entity in each association getter; these getters call it
	 * unconditionally, so it must be set first or they fail with a NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, set only by the overridden setters when a value actually changes; the id-only
	 * setters and the getters' write-back never touch it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the pending load at most once: the loader is cleared only after load returns, so if
	 * load throws, the next accessor tries again. Calling setLazyLoader again re-arms it.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * Lets a caller set or clear the dirty flag directly, for example after the row has been
	 * stored.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * Runs any pending load first, so the comparison and the write happen after it and are not
	 * later overwritten. Only a differing value marks the object modified; setting the same id
	 * twice leaves modificado unchanged.
	 */
	@Override
	public void setIdLocalTipoDesconto(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalTipoDesconto(), val)) {
			super.setIdLocalTipoDesconto(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the raw id. It neither triggers the pending load nor marks the object modified,
	 * and the id is used only while no TipoDesconto entity is set.
	 */
	public void setTipoDesconto(long idTipoDesconto) {
		this.idTipoDesconto = idTipoDesconto;
	}

	/**
	 * TypeComparator.iguais gets the current entity, the new one and the stored id. On a change
	 * the entity is written and the object marked modified. When the new value is null, the id is
	 * also reset to 0, so getIdTipoDesconto returns 0 instead of a stale id.
	 */
	@Override
	public void setTipoDesconto(TipoDesconto val) {
		if (!TypeComparator.iguais(super.getTipoDesconto(), val, idTipoDesconto)) {
			super.setTipoDesconto(val);
			if (val == null)
				idTipoDesconto = 0;
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * Same compare, write and mark pattern as the other entity setters, after the pending load.
	 * Example: with idLocal 12 and no entity, a change accepted for setLocal(null) sets idLocal to
	 * 0.
	 */
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null)
				idLocal = 0;
			modificado = true;
		}
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
			super.setLocalFilial(val);
			if (val == null)
				idLocalFilial = 0;
			modificado = true;
		}
	}

	public void setTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
	public void setTabelaPreco(TabelaPreco val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco)) {
			super.setTabelaPreco(val);
			if (val == null)
				idTabelaPreco = 0;
			modificado = true;
		}
	}

	public void setTipoCobranca(long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	@Override
	public void setTipoCobranca(TipoCobranca val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoCobranca(), val, idTipoCobranca)) {
			super.setTipoCobranca(val);
			if (val == null)
				idTipoCobranca = 0;
			modificado = true;
		}
	}

	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			if (val == null)
				idCondicaoPagamento = 0;
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null)
				idParceiro = 0;
			modificado = true;
		}
	}

	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);
			if (val == null)
				idTipoPedido = 0;
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				idUsuario = 0;
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
			super.setSegmento(val);
			if (val == null)
				idSegmento = 0;
			modificado = true;
		}
	}

	public void setTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}

	@Override
	public void setTipologia(Tipologia val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipologia(), val, idTipologia)) {
			super.setTipologia(val);
			if (val == null)
				idTipologia = 0;
			modificado = true;
		}
	}

	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro(GrupoParceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro)) {
			super.setGrupoParceiro(val);
			if (val == null)
				idGrupoParceiro = 0;
			modificado = true;
		}
	}

	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);
			if (val == null)
				idOperacao = 0;
			modificado = true;
		}
	}

	/**
	 * Plain-value setters compare the old and new value with TypeComparator.iguais after the
	 * pending load. They mark the object modified only on a difference.
	 */
	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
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
	 * Prefers the loaded entity's primary key and falls back to the stored id. It reads
	 * super.getTipoDesconto rather than the override, so no field load is triggered. Example:
	 * after setTipoDesconto(42L) with no entity it returns 42; once an entity with PK 7 is set, it
	 * returns 7.
	 */
	public long getIdTipoDesconto() {
		TipoDesconto entity = super.getTipoDesconto();
		return entity == null ? idTipoDesconto : entity.getPK();
	}

	/**
	 * Runs the pending load first, then applies the same entity-key-or-stored-id rule without
	 * resolving the association.
	 */
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return entity == null ? idLocalFilial : entity.getPK();
	}

	public long getIdTabelaPreco() {
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return entity == null ? idTabelaPreco : entity.getPK();
	}

	public long getIdTipoCobranca() {
		lazyLoad();
		TipoCobranca entity = super.getTipoCobranca();
		return entity == null ? idTipoCobranca : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? idCondicaoPagamento : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? idTipoPedido : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? idSegmento : entity.getPK();
	}

	public long getIdTipologia() {
		lazyLoad();
		Tipologia entity = super.getTipologia();
		return entity == null ? idTipologia : entity.getPK();
	}

	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? idGrupoParceiro : entity.getPK();
	}

	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? idOperacao : entity.getPK();
	}

	/**
	 * Passes the current entity and the stored id to loadLazyField and stores the result through
	 * super.setTipoDesconto. This bypasses the overriding setter, so resolving a reference never
	 * marks the object modified, and the cached entity is handed back to the loader on later
	 * reads.
	 */
	@Override
	public TipoDesconto getTipoDesconto() {
		TipoDesconto field = super.getTipoDesconto();
		TipoDesconto field1 = (TipoDesconto) lfl.loadLazyField(field, idTipoDesconto, TipoDesconto.class);
		super.setTipoDesconto(field1);
		return field1;
	}

	/**
	 * Same resolve-and-cache path as the other association getters, after the pending load. The
	 * resolved Local is written back through the superclass setter, leaving modificado untouched.
	 */
	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}

	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		Local field1 = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field1);
		return field1;
	}

	@Override
	public TabelaPreco getTabelaPreco() {
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field1 = (TabelaPreco) lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field1);
		return field1;
	}

	@Override
	public TipoCobranca getTipoCobranca() {
		lazyLoad();
		TipoCobranca field = super.getTipoCobranca();
		TipoCobranca field1 = (TipoCobranca) lfl.loadLazyField(field, idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca(field1);
		return field1;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		// The cast relies on loadLazyField returning an instance of the class passed as its last
		// argument; any other type fails here with a ClassCastException.
		CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento,
				CondicaoPagamento.class);
		super.setCondicaoPagamento(field1);
		return field1;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		TipoPedido field1 = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field1);
		return field1;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}

	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento field1 = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}

	@Override
	public Tipologia getTipologia() {
		lazyLoad();
		Tipologia field = super.getTipologia();
		Tipologia field1 = (Tipologia) lfl.loadLazyField(field, idTipologia, Tipologia.class);
		super.setTipologia(field1);
		return field1;
	}

	@Override
	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro field = super.getGrupoParceiro();
		GrupoParceiro field1 = (GrupoParceiro) lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(field1);
		return field1;
	}

	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao field1 = (Operacao) lfl.loadLazyField(field, idOperacao, Operacao.class);
		super.setOperacao(field1);
		return field1;
	}

	/**
	 * Runs the pending load so the returned flag reflects the loaded row rather than the unloaded
	 * default.
	 */
	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

}
