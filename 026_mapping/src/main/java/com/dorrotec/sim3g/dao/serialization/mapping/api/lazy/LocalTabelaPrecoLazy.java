/*
 * Wraps a LocalTabelaPreco so that its state is filled in on first use and its related entities
 * are fetched from stored numeric ids only when read. A one-shot ILazyLoader populates the object
 * through lazyLoad, which most accessors call first, and each relation keeps a long id next to the
 * superclass's entity reference. Entity getters pass both to an ILazyFieldLoader and store its
 * result back. Id getters prefer the entity's PK over the stored id, and setters flag modificado
 * only when TypeComparator.iguais reports a change. The field loader must be set before any entity
 * getter runs, because those getters call it without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

/**
 * Implements ILazy so that the persistence layer can inject both loaders and read the dirty flag.
 * The overridden setters and getters route access through the lazy checks before reaching the
 * plain LocalTabelaPreco storage.
 */
public class LocalTabelaPrecoLazy extends LocalTabelaPreco implements ILazy {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Foreign keys for relations whose entity has not been fetched. Each is set by the long
	 * overload of its setter and read by loadLazyField in the matching getter. It is reset to 0
	 * when the entity setter receives null.
	 */
	private long idCidadeDestinoPedido;
	private long idCondicaoPagamento;
	private long idGrupoParceiro;
	private long idGrupoUsuario;
	private long idLocal;
	private long idLocalFilial;
	private long idParceiro;
	private long idRegiao;
	private long idRegiaoCliente;
	private long idRegiaoEntrega;
	private long idSegmento;
	private long idTabelaPreco;
	private long idTipoFrete;
	private long idTipoPedido;
	private long idTipologia;
	private long idUfDestinoPedido;
	private long idUfFilialPedido;
	private long idUfOrigemPedido;
	private long idUsuario;
	
	/**
	 * Fills the object's plain state in one call; it is held only until the first lazyLoad, which
	 * discards it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a single relation from its current entity and stored id. Every entity getter uses
	 * it and dereferences it without a null check.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Dirty flag, starting false. Setters turn it on only when the value actually changes, while
	 * loading paths write through the super setters and leave it untouched.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Runs the loader at most once, because the reference is cleared after load returns and later
	 * accessor calls skip straight through. The clearing happens after load, so a load that throws
	 * leaves the loader in place and the next accessor tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	/**
	 * Lets callers overwrite the dirty flag directly, for example to clear it; the setters
	 * themselves only ever turn it on.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loads state first so the comparison sees the loaded id rather than a default, then marks
	 * modified only on an actual change. Setting the same id twice leaves modificado unchanged.
	 */
	public void setIdLocalTabelaPreco(long val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIdLocalTabelaPreco(), val))
			return;
		
		super.setIdLocalTabelaPreco(val);
		modificado = true;
	}

	/**
	 * Stores only the foreign key. No load is triggered, the entity reference is not touched and
	 * modificado stays as it was.
	 */
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * iguais is given the current entity, the new one and the stored id, and a match returns early
	 * without marking modified. Passing null also zeroes idLocal, so getIdLocal and getLocal no
	 * longer fall back to the old key. A non-null entity leaves idLocal as it was, and getIdLocal
	 * then reports the entity's PK instead.
	 */
	public void setLocal(Local val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getLocal(), val, idLocal))
			return;
		
		super.setLocal(val);
		if (val == null)
			idLocal = 0;
		modificado = true;
	}

	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	/**
	 * localFilial is a second Local relation kept apart from local, with its own id field.
	 * Changing one therefore never alters the other's key or entity.
	 */
	public void setLocalFilial(Local val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial))
			return;
		
		super.setLocalFilial(val);
		if (val == null)
			idLocalFilial = 0;
		modificado = true;
	}

	public void setTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	/**
	 * Unlike setLocal, this setter does not call lazyLoad, and neither do those for regiaoCliente,
	 * regiaoEntrega, the three UF relations, cidadeDestinoPedido and tipoFrete. They compare
	 * against whatever the superclass holds at that moment.
	 */
	public void setTabelaPreco(TabelaPreco val) {
		if (TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco))
			return;
		
		super.setTabelaPreco(val);
		if (val == null)
			idTabelaPreco = 0;
		modificado = true;
	}

	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento))
			return;
		
		super.setCondicaoPagamento(val);
		if (val == null)
			idCondicaoPagamento = 0;
		modificado = true;
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getParceiro(), val, idParceiro))
			return;
		
		super.setParceiro(val);
		if (val == null)
			idParceiro = 0;
		modificado = true;
	}

	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido))
			return;
		
		super.setTipoPedido(val);
		if (val == null)
			idTipoPedido = 0;
		modificado = true;
	}

	public void setTipologia(long idTipologia) {
		this.idTipologia = idTipologia;
	}

	public void setTipologia(Tipologia val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getTipologia(), val, idTipologia))
			return;
		
		super.setTipologia(val);
		if (val == null)
			idTipologia = 0;
		modificado = true;
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getUsuario(), val, idUsuario))
			return;
		
		super.setUsuario(val);
		if (val == null)
			idUsuario = 0;
		modificado = true;
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public void setSegmento(Segmento val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getSegmento(), val, idSegmento))
			return;
		
		super.setSegmento(val);
		if (val == null)
			idSegmento = 0;
		modificado = true;
	}

	public void setGrupoParceiro(long idGrupoParceiro) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	public void setGrupoParceiro(GrupoParceiro val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro))
			return;
		
		super.setGrupoParceiro(val);
		if (val == null)
			idGrupoParceiro = 0;
		modificado = true;
	}

	/**
	 * Plain values follow the same load, compare and flag sequence without any id bookkeeping.
	 * Assigning the current ordem again returns before modificado is touched.
	 */
	public void setOrdem(long val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getOrdem(), val))
			return;
		
		super.setOrdem(val);
		modificado = true;
	}

	public void setPercentualPrecoMaximo(BigDecimal val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getPercentualPrecoMaximo(), val))
			return;
		
		super.setPercentualPrecoMaximo(val);
		modificado = true;
	}

	public void setRegiao(long idRegiao) {
		this.idRegiao = idRegiao;
	}

	public void setRegiao(Regiao val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getRegiao(), val, idRegiao))
			return;
		
		super.setRegiao(val);
		if (val == null)
			idRegiao = 0;
		modificado = true;
	}

	public void setRegiaoCliente(long idRegiaoCliente) {
		this.idRegiaoCliente = idRegiaoCliente;
	}

	public void setRegiaoCliente(Regiao val) {
		if (TypeComparator.iguais(super.getRegiaoCliente(), val, idRegiaoCliente))
			return;
		
		super.setRegiaoCliente(val);
		if (val == null)
			idRegiaoCliente = 0;
		modificado = true;
	}

	public void setRegiaoEntrega(long idRegiaoEntrega) {
		this.idRegiaoEntrega = idRegiaoEntrega;
	}

	public void setRegiaoEntrega(Regiao val) {
		if (TypeComparator.iguais(super.getRegiaoEntrega(), val, idRegiaoEntrega))
			return;
		
		super.setRegiaoEntrega(val);
		if (val == null)
			idRegiaoEntrega = 0;
		modificado = true;
	}

	public void setUfOrigemPedido(long idUfOrigemPedido) {
		this.idUfOrigemPedido = idUfOrigemPedido;
	}

	public void setUfOrigemPedido(UnidadeFederativa val) {
		if (TypeComparator.iguais(super.getUfOrigemPedido(), val, idUfOrigemPedido))
			return;
		
		super.setUfOrigemPedido(val);
		if (val == null)
			idUfOrigemPedido = 0;
		modificado = true;
	}

	public void setUfDestinoPedido(long idUfDestinoPedido) {
		this.idUfDestinoPedido = idUfDestinoPedido;
	}

	public void setUfDestinoPedido(UnidadeFederativa val) {
		if (TypeComparator.iguais(super.getUfDestinoPedido(), val, idUfDestinoPedido))
			return;
		
		super.setUfDestinoPedido(val);
		if (val == null)
			idUfDestinoPedido = 0;
		modificado = true;
	}

	public void setUfFilialPedido(long idUfFilialPedido) {
		this.idUfFilialPedido = idUfFilialPedido;
	}

	public void setUfFilialPedido(UnidadeFederativa val) {
		if (TypeComparator.iguais(super.getUfFilialPedido(), val, idUfFilialPedido))
			return;
		
		super.setUfFilialPedido(val);
		if (val == null)
			idUfFilialPedido = 0;
		modificado = true;
	}

	public void setCidadeDestinoPedido(long idCidadeDestinoPedido) {
		this.idCidadeDestinoPedido = idCidadeDestinoPedido;
	}

	public void setCidadeDestinoPedido(Cidade val) {
		if (TypeComparator.iguais(super.getCidadeDestinoPedido(), val, idCidadeDestinoPedido))
			return;
		
		super.setCidadeDestinoPedido(val);
		if (val == null)
			idCidadeDestinoPedido = 0;
		modificado = true;
	}

	public void setTipoFrete(long idTipoFrete) {
		this.idTipoFrete = idTipoFrete;
	}

	public void setTipoFrete(TipoFrete val) {
		if (TypeComparator.iguais(super.getTipoFrete(), val, idTipoFrete))
			return;
		
		super.setTipoFrete(val);
		if (val == null)
			idTipoFrete = 0;
		modificado = true;
	}

	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getIdnPadrao(), val))
			return;
		
		super.setIdnPadrao(val);
		modificado = true;
	}

	/**
	 * String values go through the same iguais check, so assigning an equal code leaves modificado
	 * unchanged; how null is treated is left to iguais.
	 */
	public void setCodigoERP(String val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getCodigoERP(), val))
			return;
		
		super.setCodigoERP(val);
		modificado = true;
	}

	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getGrupoUsuario(), val, idGrupoUsuario))
			return;
		
		super.setGrupoUsuario(val);
		if (val == null)
			idGrupoUsuario = 0;
		modificado = true;
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (TypeComparator.iguais(super.getWsVersao(), val))
			return;
		
		super.setWsVersao(val);
		modificado = true;
	}

	/**
	 * For example, after setLocal(5L) with no entity held, this returns 5. Whenever the superclass
	 * holds a Local whose PK is 9, it returns 9 even though the stored id is still 5. After
	 * setLocal(null), it returns 0.
	 */
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity == null) ? idLocal : entity.getPK();
	}

	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null) ? idLocalFilial : entity.getPK();
	}

	/**
	 * Does not call lazyLoad, like the other id getters whose setters skip it, so it reads the id
	 * or entity as currently held.
	 */
	public long getIdTabelaPreco() {
		TabelaPreco entity = super.getTabelaPreco();
		return (entity == null) ? idTabelaPreco : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return (entity == null) ? idCondicaoPagamento : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}

	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return (entity == null) ? idTipoPedido : entity.getPK();
	}

	public long getIdTipologia() {
		lazyLoad();
		Tipologia entity = super.getTipologia();
		return (entity == null) ? idTipologia : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}

	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return (entity == null) ? idGrupoParceiro : entity.getPK();
	}

	public long getIdRegiao() {
		lazyLoad();
		Regiao entity = super.getRegiao();
		return (entity == null) ? idRegiao : entity.getPK();
	}

	public long getIdRegiaoCliente() {
		Regiao entity = super.getRegiaoCliente();
		return (entity == null) ? idRegiaoCliente : entity.getPK();
	}

	public long getIdRegiaoEntrega() {
		Regiao entity = super.getRegiaoEntrega();
		return (entity == null) ? idRegiaoEntrega : entity.getPK();
	}

	public long getIdUfOrigemPedido() {
		UnidadeFederativa entity = super.getUfOrigemPedido();
		return (entity == null) ? idUfOrigemPedido : entity.getPK();
	}

	public long getIdUfDestinoPedido() {
		UnidadeFederativa entity = super.getUfDestinoPedido();
		return (entity == null) ? idUfDestinoPedido : entity.getPK();
	}

	public long getIdUfFilialPedido() {
		UnidadeFederativa entity = super.getUfFilialPedido();
		return (entity == null) ? idUfFilialPedido : entity.getPK();
	}

	public long getIdCidadeDestinoPedido() {
		Cidade entity = super.getCidadeDestinoPedido();
		return (entity == null) ? idCidadeDestinoPedido : entity.getPK();
	}

	public long getIdTipoFrete() {
		TipoFrete entity = super.getTipoFrete();
		return (entity == null) ? idTipoFrete : entity.getPK();
	}

	public long getIdGrupoUsuario() {
		lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
		return (entity == null) ? idGrupoUsuario : entity.getPK();
	}

	/**
	 * Hands the current entity and idLocal to the field loader and stores what it returns with
	 * super.setLocal. This bypasses the overridden setter, so fetching a relation never marks the
	 * object modified. The result is stored even when it is null; once it is non-null, later calls
	 * pass it back to the loader and getIdLocal reports its PK.
	 */
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local)lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	public Local getLocalFilial() {
		lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local)lfl.loadLazyField(field, idLocalFilial, Local.class);
		super.setLocalFilial(field);
		return field;
	}

	/**
	 * Resolves the price table without running lazyLoad first, so the stored idTabelaPreco must
	 * already be in place from the long setter.
	 */
	public TabelaPreco getTabelaPreco() {
		TabelaPreco field = super.getTabelaPreco();
		field = (TabelaPreco)lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco(field);
		return field;
	}

	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		field = (CondicaoPagamento)lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(field);
		return field;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro)lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = (TipoPedido)lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(field);
		return field;
	}

	public Tipologia getTipologia() {
		lazyLoad();
		Tipologia field = super.getTipologia();
		field = (Tipologia)lfl.loadLazyField(field, idTipologia, Tipologia.class);
		super.setTipologia(field);
		return field;
	}

	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento)lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}

	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro field = super.getGrupoParceiro();
		field = (GrupoParceiro)lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
		super.setGrupoParceiro(field);
		return field;
	}

	public Regiao getRegiao() {
		lazyLoad();
		Regiao field = super.getRegiao();
		field = (Regiao)lfl.loadLazyField(field, idRegiao, Regiao.class);
		super.setRegiao(field);
		return field;
	}

	/**
	 * Regiao serves three relations (regiao, regiaoCliente and regiaoEntrega), each with its own
	 * id field, so the same class is resolved separately for each. This getter and
	 * getRegiaoEntrega skip lazyLoad, while getRegiao runs it.
	 */
	public Regiao getRegiaoCliente() {
		Regiao field = super.getRegiaoCliente();
		field = (Regiao)lfl.loadLazyField(field, idRegiaoCliente, Regiao.class);
		super.setRegiaoCliente(field);
		return field;
	}

	public Regiao getRegiaoEntrega() {
		Regiao field = super.getRegiaoEntrega();
		field = (Regiao)lfl.loadLazyField(field, idRegiaoEntrega, Regiao.class);
		super.setRegiaoEntrega(field);
		return field;
	}

	public UnidadeFederativa getUfOrigemPedido() {
		UnidadeFederativa field = super.getUfOrigemPedido();
		field = (UnidadeFederativa)lfl.loadLazyField(field, idUfOrigemPedido, UnidadeFederativa.class);
		super.setUfOrigemPedido(field);
		return field;
	}

	public UnidadeFederativa getUfDestinoPedido() {
		UnidadeFederativa field = super.getUfDestinoPedido();
		field = (UnidadeFederativa)lfl.loadLazyField(field, idUfDestinoPedido, UnidadeFederativa.class);
		super.setUfDestinoPedido(field);
		return field;
	}

	public UnidadeFederativa getUfFilialPedido() {
		UnidadeFederativa field = super.getUfFilialPedido();
		field = (UnidadeFederativa)lfl.loadLazyField(field, idUfFilialPedido, UnidadeFederativa.class);
		super.setUfFilialPedido(field);
		return field;
	}

	public Cidade getCidadeDestinoPedido() {
		Cidade field = super.getCidadeDestinoPedido();
		field = (Cidade)lfl.loadLazyField(field, idCidadeDestinoPedido, Cidade.class);
		super.setCidadeDestinoPedido(field);
		return field;
	}

	public TipoFrete getTipoFrete() {
		TipoFrete field = super.getTipoFrete();
		field = (TipoFrete)lfl.loadLazyField(field, idTipoFrete, TipoFrete.class);
		super.setTipoFrete(field);
		return field;
	}

	public GrupoUsuario getGrupoUsuario() {
		lazyLoad();
		GrupoUsuario field = super.getGrupoUsuario();
		field = (GrupoUsuario)lfl.loadLazyField(field, idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field);
		return field;
	}

	/**
	 * Plain values need only the one-time load before delegating, and no field loader is involved.
	 */
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public BigDecimal getPercentualPrecoMaximo() {
		lazyLoad();
		return super.getPercentualPrecoMaximo();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}
}
