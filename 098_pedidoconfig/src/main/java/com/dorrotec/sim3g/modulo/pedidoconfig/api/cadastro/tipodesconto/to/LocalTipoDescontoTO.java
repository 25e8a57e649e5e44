/*
 * Grid row model for a discount-type assignment: it holds each related record as a ComboTO and
 * converts to and from the LocalTipoDesconto entity. The entity constructor wraps each non-null
 * association in a ComboTO, and toEntity rebuilds each non-null association as a fresh entity
 * carrying only the key from ComboTO.getIdLong. Null associations are skipped in both directions,
 * while the byte idnPadrao and the id are always copied. The rebuilt associations therefore hold
 * nothing but their key.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to;

import com.dorrotec.entity.api.IPrimaryKey;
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
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Inherits setId and getId through ASlickGridKey and overrides its two toEntity methods, so the
 * grid can turn a row back into a persistable entity.
 */
public class LocalTipoDescontoTO extends ASlickGridKey
{
	/**
	 * Each association is a ComboTO; null means unset, and toEntity(IPrimaryKey) then leaves the
	 * target entity's matching field as it was instead of clearing it.
	 */
	private ComboTO tipoDesconto;
	private ComboTO local;
	/**
	 * Rebuilt in toEntity as a Local, the same entity type as local, but set through its own
	 * association.
	 */
	private ComboTO localFilial;
	private ComboTO tabelaPreco;
	private ComboTO tipoCobranca;
	private ComboTO condicaoPagamento;
	private ComboTO parceiro;
	private ComboTO tipoPedido;
	private ComboTO usuario;
	private ComboTO segmento;
	private ComboTO tipologia;
	private ComboTO grupoParceiro;
	/**
	 * Carried and mapped like the other associations, yet the facade's list filter has no array
	 * for it.
	 */
	private ComboTO operacao;
	/**
	 * Primitive byte, so it is 0 in a TO built by the empty constructor and is always written by
	 * toEntity, overwriting the entity's value.
	 */
	private byte idnPadrao;

	/**
	 * Leaves every association null and idnPadrao 0, for filling the TO field by field.
	 */
	public LocalTipoDescontoTO() {
	}

	/**
	 * The entity must be non-null; an entity without, say, a Parceiro yields a TO whose parceiro
	 * is null rather than an empty ComboTO.
	 */
	public LocalTipoDescontoTO(LocalTipoDesconto entity) {
		setId(entity.getPK());
		if (entity.getTipoDesconto() != null)
			this.tipoDesconto = new ComboTO(entity.getTipoDesconto());
		if (entity.getLocal() != null)
			this.local = new ComboTO(entity.getLocal());
		if (entity.getLocalFilial() != null)
			this.localFilial = new ComboTO(entity.getLocalFilial());
		if (entity.getTabelaPreco() != null)
			this.tabelaPreco = new ComboTO(entity.getTabelaPreco());
		if (entity.getTipoCobranca() != null)
			this.tipoCobranca = new ComboTO(entity.getTipoCobranca());
		if (entity.getCondicaoPagamento() != null)
			this.condicaoPagamento = new ComboTO(entity.getCondicaoPagamento());
		if (entity.getParceiro() != null)
			this.parceiro = new ComboTO(entity.getParceiro());
		if (entity.getTipoPedido() != null)
			this.tipoPedido = new ComboTO(entity.getTipoPedido());
		if (entity.getUsuario() != null)
			this.usuario = new ComboTO(entity.getUsuario());
		if (entity.getSegmento() != null)
			this.segmento = new ComboTO(entity.getSegmento());
		if (entity.getTipologia() != null)
			this.tipologia = new ComboTO(entity.getTipologia());
		if (entity.getGrupoParceiro() != null)
			this.grupoParceiro = new ComboTO(entity.getGrupoParceiro());
		if (entity.getOperacao() != null)
			this.operacao = new ComboTO(entity.getOperacao());
		idnPadrao = entity.getIdnPadrao();
	}

	public ComboTO getTipoDesconto() {
		return tipoDesconto;
	}

	public void setTipoDesconto(ComboTO tipoDesconto) {
		this.tipoDesconto = tipoDesconto;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(ComboTO localFilial) {
		this.localFilial = localFilial;
	}

	public ComboTO getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(ComboTO tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public ComboTO getTipoCobranca() {
		return tipoCobranca;
	}

	public void setTipoCobranca(ComboTO tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public ComboTO getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(ComboTO condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	public ComboTO getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(ComboTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ComboTO segmento) {
		this.segmento = segmento;
	}

	public ComboTO getTipologia() {
		return tipologia;
	}

	public void setTipologia(ComboTO tipologia) {
		this.tipologia = tipologia;
	}

	public ComboTO getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(ComboTO grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public ComboTO getOperacao() {
		return operacao;
	}

	public void setOperacao(ComboTO operacao) {
		this.operacao = operacao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	/**
	 * Creates a blank LocalTipoDesconto and fills it through toEntity(IPrimaryKey), so both paths
	 * share one mapping.
	 */
	@Override
	public IPrimaryKey toEntity() {
		final LocalTipoDesconto entity = new LocalTipoDesconto();
		return toEntity(entity);
	}

	/**
	 * Casts obj to LocalTipoDesconto, so any other IPrimaryKey throws ClassCastException; it
	 * mutates and returns that same object rather than a copy.
	 */
	@Override
	public LocalTipoDesconto toEntity(IPrimaryKey obj) {
		final LocalTipoDesconto entity = (LocalTipoDesconto) obj;
		// The key is written unconditionally, replacing whatever key the passed entity already
		// had.
		entity.setPK(getId());
		if (this.tipoDesconto != null) {
			// Each related entity is a new instance holding only the key, e.g. a tipoDesconto
			// combo with id 5 becomes a TipoDesconto whose PK is 5 and whose other fields are
			// unset; every association below follows this pattern.
			final TipoDesconto tipoDesconto = new TipoDesconto();
			tipoDesconto.setPK(this.tipoDesconto.getIdLong());
			entity.setTipoDesconto(tipoDesconto);
		}
		if (this.local != null) {
			final Local local = new Local();
			local.setPK(this.local.getIdLong());
			entity.setLocal(local);
		}
		if (this.localFilial != null) {
			// A separate Local instance from the one built for local, even when both combos carry
			// the same id.
			final Local localFilial = new Local();
			localFilial.setPK(this.localFilial.getIdLong());
			entity.setLocalFilial(localFilial);
		}
		if (this.tabelaPreco != null) {
			final TabelaPreco tabelaPreco = new TabelaPreco();
			tabelaPreco.setPK(this.tabelaPreco.getIdLong());
			entity.setTabelaPreco(tabelaPreco);
		}
		if (this.tipoCobranca != null) {
			final TipoCobranca tipoCobranca = new TipoCobranca();
			tipoCobranca.setPK(this.tipoCobranca.getIdLong());
			entity.setTipoCobranca(tipoCobranca);
		}
		if (this.condicaoPagamento != null) {
			final CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
			condicaoPagamento.setPK(this.condicaoPagamento.getIdLong());
			entity.setCondicaoPagamento(condicaoPagamento);
		}
		if (this.parceiro != null) {
			final Parceiro parceiro = new Parceiro();
			parceiro.setPK(this.parceiro.getIdLong());
			entity.setParceiro(parceiro);
		}
		if (this.tipoPedido != null) {
			final TipoPedido tipoPedido = new TipoPedido();
			tipoPedido.setPK(this.tipoPedido.getIdLong());
			entity.setTipoPedido(tipoPedido);
		}
		if (this.usuario != null) {
			final Usuario usuario = new Usuario();
			usuario.setPK(this.usuario.getIdLong());
			entity.setUsuario(usuario);
		}
		if (this.segmento != null) {
			final Segmento segmento = new Segmento();
			segmento.setPK(this.segmento.getIdLong());
			entity.setSegmento(segmento);
		}
		if (this.tipologia != null) {
			final Tipologia tipologia = new Tipologia();
			tipologia.setPK(this.tipologia.getIdLong());
			entity.setTipologia(tipologia);
		}
		if (this.grupoParceiro != null) {
			final GrupoParceiro grupoParceiro = new GrupoParceiro();
			grupoParceiro.setPK(this.grupoParceiro.getIdLong());
			entity.setGrupoParceiro(grupoParceiro);
		}
		if (this.operacao != null) {
			final Operacao operacao = new Operacao();
			operacao.setPK(this.operacao.getIdLong());
			entity.setOperacao(operacao);
		}
		// No null guard is needed here because the field is primitive.
		entity.setIdnPadrao(idnPadrao);
		return entity;
	}
}
