/*
 * Value object for one flex-control movement that converts between the ControleFlexMovimento
 * entity and plain ids, flags and amounts. createNew builds a fresh movement with a generated id,
 * createFrom copies a loaded entity, and toEntity rebuilds an entity whose related records are
 * reduced to id-only references. An id of zero stands for an absent order, order item or user in
 * both directions, so those links survive a createFrom and toEntity round trip. alterarValor
 * returns a new instance instead of changing this one, and moves the update timestamp only when
 * the amount actually changes.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.IEntityConverter;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.to.ToPersist;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CdaControleFlexMovimentoVO implements IEntityConverter<ControleFlexMovimento> {	
	protected long idControleFlexMovimento;
	protected final long idControleFlex;
	protected final long idPedido;
	protected final long idPedidoProduto;
	protected BigDecimal valor;
	protected Date data;
	protected Date dataUltimaAtualizacao;
	protected String sglOrigem;
	protected boolean idnProcessado;
	protected boolean idnLiberado;
	protected boolean ativo;
	private final long idUsuario;
	protected String observacao;

	public CdaControleFlexMovimentoVO(
			final long idControleFlexMovimento,
			final long idControleFlex,
			final long idPedido,
			final long idPedidoProduto,
			final BigDecimal valor,
			final Date data,
			final Date dataUltimaAtualizacao,
			final String sglOrigem,
			final boolean idnProcessado,
			final boolean idnLiberado,
			final boolean ativo,
			final long idUsuario,
			final String observacao) {
		super();
		this.idControleFlexMovimento = idControleFlexMovimento;
		this.idControleFlex = idControleFlex;
		this.idPedido = idPedido;
		this.idPedidoProduto = idPedidoProduto;
		this.valor = valor;
		this.data = data;
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
		this.sglOrigem = sglOrigem;
		this.idnProcessado = idnProcessado;
		this.idnLiberado = idnLiberado;
		this.ativo = ativo;
		this.idUsuario = idUsuario;
		this.observacao = observacao;
	}

	public long getIdControleFlexMovimento() {
		return idControleFlexMovimento;
	}
	
	public long getIdPedido() {
		return idPedido;
	}
	
	public long getIdPedidoProduto() {
		return idPedidoProduto;
	}
	
	public BigDecimal getValor() {
		return valor;
	}

	public Date getData() {
		return data;
	}
	
	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}
	
	public boolean isIdnProcessado() {
		return idnProcessado;
	}

	public boolean isIdnLiberado() {
		return idnLiberado;
	}
	
	public boolean isAtivo() {
		return ativo;
	}
	
	public long getIdUsuario() {
		return idUsuario;
	}

	public String getObservacao() {
		return observacao;
	}

	/**
	 * Returns a copy with the new amount. The update timestamp becomes now only when a previous
	 * amount exists and differs by compareTo, so going from 10.00 to 10.0 keeps the old timestamp
	 * because BigDecimal.compareTo ignores scale. A null current amount also keeps the old
	 * timestamp. The argument must be non-null whenever a current amount is set, since compareTo
	 * is called on it.
	 */
	public CdaControleFlexMovimentoVO alterarValor(final BigDecimal valor) {
		Date dataUltimaAtualizacao = DateUtil.newDate(); 
		if(this.valor == null || valor.compareTo(this.valor) == 0) {
			dataUltimaAtualizacao = this.dataUltimaAtualizacao;
		}
		return new CdaControleFlexMovimentoVO(
				idControleFlexMovimento,
				idControleFlex,
				idPedido,
				idPedidoProduto,
				valor,
				data,
				dataUltimaAtualizacao,
				sglOrigem,
				idnProcessado,
				idnLiberado,
				ativo,
				idUsuario,
				observacao
		);
	}
	
	public static CdaControleFlexMovimentoVO createNew(
			final long idUsuario,
			final long idControleFlex,
			final long idPedido,
			final long idPedidoProduto,
			final BigDecimal valor,
			final String sglOrigem,
			final String observacao) throws LogicException {
		// The key is generated before construction, so a new movement carries its id from the
		// start.
		final Long idControleFlexMovimento = ModelUtil.generateId(ControleFlexMovimento.class);
		// New movements start unprocessed, not released and active, with the creation and
		// last-update dates both set to now.
		return new CdaControleFlexMovimentoVO(
				idControleFlexMovimento,
				idControleFlex,
				idPedido,
				idPedidoProduto,
				valor,
				DateUtil.newDate(),
				DateUtil.newDate(),
				sglOrigem,
				false,
				false,
				true,
				idUsuario,
				observacao
		);
	}
	
	public static CdaControleFlexMovimentoVO createFrom(final ControleFlexMovimento movimento) {
		final long idControleFlexMovimento = movimento.getIdControleFlexMovimento();
		// Unlike the order, item and user links, the flex control is read without a null check, so
		// the entity must carry a ControleFlex.
		final long idControleFlex = movimento.getControleFlex().getIdControleFlex();
		final Pedido pedido = movimento.getPedido();
		// A missing order or order item becomes id 0, which toEntity later reads as no link.
		final long idPedido = pedido == null ? 0l : pedido.getPK();
		final PedidoProduto pedidoProduto = movimento.getPedidoProduto();
		final long idPedidoProduto = pedidoProduto == null ? 0l : pedidoProduto.getPK();
		final BigDecimal valor = movimento.getValor();
		final Date data = movimento.getData();
		final Date dataUltimaAtualizacao = movimento.getDataUltimaAtualizacao();
		final String sglOrigem = movimento.getSglOrigem();
		// The entity stores flags as numbers; only the value 1 counts as true, and any other value
		// counts as false.
		final boolean idnProcessado = movimento.getIdnProcessado() == 1 ? true : false;
		final boolean idnLiberado = movimento.getIdnLiberado() == 1 ? true : false;
		final boolean ativo = movimento.getIdnAtivo() == 1 ? true : false;
		final long idUsuario = movimento.getUsuario() == null ? 0L : movimento.getUsuario().getIdUsuario();
		final String observacao = movimento.getObservacao();
		return new CdaControleFlexMovimentoVO(
				idControleFlexMovimento,
				idControleFlex,
				idPedido,
				idPedidoProduto,
				valor,
				data,
				dataUltimaAtualizacao,
				sglOrigem,
				idnProcessado,
				idnLiberado,
				ativo,
				idUsuario,
				observacao);
	}
	
	/* @see com.dorrotec.sim3g.modulo.pedidoconfig.api.IEntityConverter#toEntity() */
	@Override
	public ControleFlexMovimento toEntity() {
		final ControleFlexMovimento movimento = new ControleFlexMovimento();
		// Reference objects are built holding only their id; a zero id leaves the relation unset
		// instead of pointing at id 0.
		if(idControleFlex != 0l) {
			final ControleFlex controleFlex = new ControleFlex();
			controleFlex.setIdControleFlex(idControleFlex);
			movimento.setControleFlex(controleFlex);
		}
		movimento.setPK(idControleFlexMovimento);
		// Flags go back as bytes 1 or 0, the inverse of the reading in createFrom.
		movimento.setIdnAtivo((byte) (ativo ? 1 : 0));
		movimento.setData(data);
		movimento.setDataUltimaAtualizacao(dataUltimaAtualizacao);
		movimento.setValor(valor);
		// The forecast, processed and to-process amounts are not held by this object, so every
		// converted entity has them reset to zero.
		movimento.setValorPrevisto(BigDecimal.ZERO);
		movimento.setValorProcessado(BigDecimal.ZERO);
		movimento.setValorAProcessar(BigDecimal.ZERO);
		movimento.setIdnProcessado((byte) (idnProcessado ? 1 : 0));
		movimento.setIdnLiberado((byte) (idnLiberado ? 1 : 0));
		movimento.setSglOrigem(sglOrigem);
		movimento.setObservacao(observacao);
		if(idUsuario != 0L) {
			final Usuario usuario = new Usuario();
			usuario.setIdUsuario(idUsuario);
			movimento.setUsuario(usuario);
		}
		if(idPedido != 0l) {
			final Pedido pedido = new Pedido();
			pedido.setIdPedido(idPedido);
			movimento.setPedido(pedido);
		}
		if(idPedidoProduto != 0l) {
			final PedidoProduto pedidoProduto = new PedidoProduto();
			pedidoProduto.setIdPedidoProduto(idPedidoProduto);
			movimento.setPedidoProduto(pedidoProduto);
		}
		return movimento;
	}

	public ToPersist<ControleFlexMovimento> getItens(final List<ControleFlexMovimento> anteriores) {
		throw new WSRuntimeException("M\u00e9todo nao implementado");
	}
	
	/* @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// Object's default text is returned unless the sim3g.debug system property is set, in
		// which case the whole object is dumped as pretty-printed JSON with nulls included.
		return System.getProperty("sim3g.debug") == null ? 
				super.toString() : 
				new GsonBuilder().
				enableComplexMapKeySerialization().
				setPrettyPrinting().
				serializeNulls().
				serializeSpecialFloatingPointValues().
				create().
				toJson(this);
	}
}
