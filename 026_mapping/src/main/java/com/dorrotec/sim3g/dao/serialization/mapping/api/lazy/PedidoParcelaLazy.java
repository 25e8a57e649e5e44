/*
 * Wraps a PedidoParcela so that its stored state is filled in on first use and its changes are
 * tracked. Nearly every overridden setter and getter first calls lazyLoad, which hands the object
 * once to the ILazyLoader given through setLazyLoader. Related entities are held as bare primary
 * keys in the long id fields, which the long overloads set. Each entity getter fetches its entity
 * on demand through the ILazyFieldLoader, so that loader must be set before any entity getter
 * runs, since it is called without a null check. Setters raise modificado only when TypeComparator
 * reports a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoParcelaLazy extends PedidoParcela implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Whole-object loader still pending; null means there is nothing left to load.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, raised by setters on a real change; entity getters and the long key setters
	 * never raise it.
	 */
	private boolean modificado = false;
	/**
	 * Primary keys of related entities that may not be materialized yet; each is used while its
	 * entity field is null and is reset to 0 when that entity is set to null.
	 */
	private long idCondicaoPagamento;
	private long idReferenciaPagamento;
	private long idGrupoProduto;
	private long idPedidoProduto;
	private long idPedido;
	private long idTipoCobranca;
	private long idSegmento;
	
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after load returns makes later calls skip loading; if load throws, the
	 * loader stays set and the next access tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	/**
	 * Lets the caller clear the flag, for example after the changes have been saved, so later
	 * setters report only new edits.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	/* Set methods */
	
	@Override
	public void setIdPedidoParcela(long val) {
		// Loading first makes the comparison run against stored state rather than unloaded
		// defaults; an equal value leaves modificado untouched.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPedidoParcela(), val)) {
			super.setIdPedidoParcela(val);
			modificado = true;
		}
	}

	
	/**
	 * Records only the key, with no load and no dirty mark; the entity itself is fetched later by
	 * getCondicaoPagamento.
	 */
	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		// The stored key is passed along because the current entity may still be unloaded and
		// known only by that id.
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			// Zeroing the key stops getIdCondicaoPagamento and the field loader from bringing back
			// the removed reference; a non-null entity keeps the old key, which the id getter
			// ignores in favour of the entity's PK.
			if (val == null) {
				idCondicaoPagamento = 0;
			}
			modificado = true;
		}
	}
	
	
	/**
	 * Same key-only setter as setCondicaoPagamento(long); the remaining reference pairs follow the
	 * same pattern.
	 */
	public void setReferenciaPagamento(long idReferenciaPagamento) {
		this.idReferenciaPagamento = idReferenciaPagamento;
	}

	@Override
	public void setReferenciaPagamento(ReferenciaPagamento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getReferenciaPagamento(), val, idReferenciaPagamento)) {
			super.setReferenciaPagamento(val);
			if (val == null) {
				idReferenciaPagamento = 0;
			}
			modificado = true;
		}
	}

	
	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
			super.setGrupoProduto(val);
			if (val == null) {
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	
	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	@Override
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
			super.setPedidoProduto(val);
			if (val == null) {
				idPedidoProduto = 0;
			}
			modificado = true;
		}
	}

	
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val);
			if (val == null) {
				idPedido = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Plain value setters share one shape: load, compare with the current value, then store and
	 * mark dirty only on a difference.
	 */
	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	@Override
	public void setDataVencimento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVencimento(), val)) {
			super.setDataVencimento(val);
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
	public void setDiasVencimentoParcela(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDiasVencimentoParcela(), val)) {
			super.setDiasVencimentoParcela(val);
			modificado = true;
		}
	}

	@Override
	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnValorAlterado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnValorAlterado(), val)) {
			super.setIdnValorAlterado(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnParcelaFixa(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnParcelaFixa(), val)) {
			super.setIdnParcelaFixa(val);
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

	@Override
	public void setValorJuros(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorJuros(), val)) {
			super.setValorJuros(val);
			modificado = true;
		}
	}

	@Override
	public void setPorcentagem(BigDecimal val) {
		if (!TypeComparator.iguais(super.getPorcentagem(), val)) {
			super.setPorcentagem(val);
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
			if (val == null) {
				idTipoCobranca = 0;
			}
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
			if (val == null) {
				idSegmento = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setRateio(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRateio(), val)) {
			super.setRateio(val);
			modificado = true;
		}
	}
	
	
	/* Get methods */
	
		
	public long getIdCondicaoPagamento() {
		// While the entity is unloaded the stored key answers: with idCondicaoPagamento 42 and no
		// entity this returns 42, and once an entity is set its getPK wins.
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return (entity == null) ? idCondicaoPagamento : entity.getPK(); 
	}
	
	
	public long getIdReferenciaPagamento() {
		lazyLoad();
		ReferenciaPagamento entity = super.getReferenciaPagamento();
		return (entity == null) ? idReferenciaPagamento : entity.getPK(); 
	}
	
	
	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null) ? idGrupoProduto : entity.getPK(); 
	}
	
	
	public long getIdPedidoProduto() {
		lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		return (entity == null) ? idPedidoProduto : entity.getPK(); 
	}
	
	
	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null) ? idPedido : entity.getPK(); 
	}
	
		
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		// The field loader gets the current entity, the key and the target class, and its result
		// becomes the value returned.
		field = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
		// Writing back through super caches the result without passing through the overriding
		// setter, so fetching never sets modificado.
		super.setCondicaoPagamento(field);
		return field;
	}
	
		
	public ReferenciaPagamento getReferenciaPagamento() {
		lazyLoad();
		ReferenciaPagamento field = super.getReferenciaPagamento();
		field = (ReferenciaPagamento) lfl.loadLazyField(field, idReferenciaPagamento, ReferenciaPagamento.class);
		super.setReferenciaPagamento(field);
		return field;
	}
	
		
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(field);
		return field;
	}
	
		
	public PedidoProduto getPedidoProduto() {
		lazyLoad();
		PedidoProduto field = super.getPedidoProduto();
		field = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, PedidoProduto.class);
		super.setPedidoProduto(field);
		return field;
	}
	
		
	public Pedido getPedido() {
		lazyLoad();
		Pedido field = super.getPedido();
		field = (Pedido) lfl.loadLazyField(field, idPedido, Pedido.class);
		super.setPedido(field);
		return field;
	}
	
	/**
	 * Simple getters load first so callers never see the defaults of an unfilled object.
	 */
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public Date getDataVencimento() {
		lazyLoad();
		return super.getDataVencimento();
	}

	@Override
	public long getDiasVencimentoParcela() {
		lazyLoad();
		return super.getDiasVencimentoParcela();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	@Override
	public byte getIdnValorAlterado() {
		lazyLoad();
		return super.getIdnValorAlterado();
	}

	@Override
	public byte getIdnParcelaFixa() {
		lazyLoad();
		return super.getIdnParcelaFixa();
	}

	@Override
	public BigDecimal getPorcentagem() {
		return super.getPorcentagem();
	}

	
	/**
	 * Fetched and cached like the other entity getters, from idTipoCobranca.
	 */
	public TipoCobranca getTipoCobranca() {
		lazyLoad();
		TipoCobranca field = super.getTipoCobranca();
		field = (TipoCobranca) lfl.loadLazyField(field, idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca(field);
		return field;
	}
	
	
	public long getIdTipoCobranca() {
		lazyLoad();
		TipoCobranca entity = super.getTipoCobranca();
		return (entity == null) ? idTipoCobranca : entity.getPK(); 
	}
	
	
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}
	
	
	/**
	 * Returns idSegmento until a Segmento is present, then that entity's PK.
	 */
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK(); 
	}
	
	@Override
	public BigDecimal getRateio() {
		// Loads before reading, as the other value getters do.
		lazyLoad();
		return super.getRateio();
	}

		
}
