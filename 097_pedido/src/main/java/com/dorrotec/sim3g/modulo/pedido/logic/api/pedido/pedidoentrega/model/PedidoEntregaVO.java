/*
 * Holds the data of one order delivery: its stored id, a caller-supplied key, loading and delivery
 * dates, freight value, quantity, notes, a future-delivery flag, and Identity references to the
 * location, freight type, carrier and logistics operator. Instances come from createNew, from
 * createFrom (the order's first delivery) or from the factory, and each altera method returns a
 * new copy with one or more fields replaced. toEntrega writes the values back onto a PedidoEntrega
 * entity, using validatePedidoEntregaHasChanges first to decide whether the ERP export flag is
 * reset. toPedidoEntregaTO builds a transfer object and loads display descriptions through
 * repositories, falling back to the default freight type when none is set.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Implements the interface with itself as type argument, so alteraChave returns this concrete
 * class and callers keep access to the other altera methods.
 */
public class PedidoEntregaVO implements IPedidoEntregaVO<PedidoEntregaVO> {

	/**
	 * Key supplied by the creator: the factory passes its counter, while createNew and createFrom
	 * use 1. toPedidoEntregaTO calls toString on it, so it must be non-null there.
	 */
	private Integer chave;

	/**
	 * Id of the stored PedidoEntrega, 0 for a VO from createNew; validatePedidoEntregaHasChanges
	 * compares fields only when this matches the entity's PK.
	 */
	private long pk;

	private Date dataCarregamento;

	private Date data;

	private Identity<LocalAggregate> localEntrega;

	private Identity<TipoFreteEntity> tipoFrete;

	private BigDecimal valorFrete;

	private BigDecimal quantidade;

	private Identity<TransportadoraEntity> transportadora;

	private Identity<OperadorLogisticoEntity> operadorLogistico;

	private String observacao;

	/**
	 * Future-delivery flag kept as a byte; it is compared with and written to the entity's
	 * IdnEntregaFutura.
	 */
	private byte entregaFutura;

	public PedidoEntregaVO(Integer chave, long pk, Date dataCarregamento, Date data, Identity<LocalAggregate> local, Identity<TipoFreteEntity> tipoFrete,
		BigDecimal valorFrete, BigDecimal quantidade, Identity<TransportadoraEntity> transportadora, Identity<OperadorLogisticoEntity> operador,
		String observacao) {
		// Delegates to the full constructor with entregaFutura set to 0.
		this(chave, pk, dataCarregamento, data, local, tipoFrete, valorFrete, quantidade, transportadora, operador, observacao, (byte) 0);
	}

	public PedidoEntregaVO(Integer chave, long pk, Date dataCarregamento, Date data, Identity<LocalAggregate> local, Identity<TipoFreteEntity> tipoFrete,
		BigDecimal valorFrete, BigDecimal quantidade, Identity<TransportadoraEntity> transportadora, Identity<OperadorLogisticoEntity> operador,
		String observacao, byte entregaFutura) {

		this.chave = chave;
		this.pk = pk;
		this.dataCarregamento = dataCarregamento;
		this.data = data;
		this.localEntrega = local;
		this.tipoFrete = tipoFrete;
		this.valorFrete = valorFrete;
		this.quantidade = quantidade;
		this.transportadora = transportadora;
		this.operadorLogistico = operador;
		this.observacao = observacao;
		this.entregaFutura = entregaFutura;
	}

	@Override
	public long getPK() {
		return this.pk;
	}

	public Integer getChave() {
		return this.chave;
	}

	public Date getDataCarregamento() {
		return this.dataCarregamento;
	}

	@Override
	public Date getData() {
		// Returns a copy, so a caller that mutates the returned Date does not change this VO.
		return this.data == null ? null : new Date(this.data.getTime());
	}

	public Identity<LocalAggregate> getLocalEntrega() {
		return localEntrega;
	}

	@Override
	public Identity<TipoFreteEntity> getTipoFrete() {
		return tipoFrete;
	}

	@Override
	public BigDecimal getValorFrete() {
		return valorFrete;
	}

	@Override
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public Identity<TransportadoraEntity> getTransportadora() {
		return transportadora;
	}

	public Identity<OperadorLogisticoEntity> getOperadorLogistico() {
		return operadorLogistico;
	}

	public String getObservacao() {
		return observacao;
	}

	public byte getEntregaFutura() {
		return entregaFutura;
	}


	@Override
	public PedidoEntregaVO alteraChave(Integer chave) {
		// Every altera method follows this pattern: a new VO with one argument swapped in and all
		// other fields passed through, leaving this instance unchanged. Dates, BigDecimals and
		// Identities are passed by reference, so the copy shares those objects with the original.
		return new PedidoEntregaVO(chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraDataCarregamento(Date dataCarregamento) {
		return new PedidoEntregaVO(this.chave, this.pk, dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraData(Date data) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraLocal(Identity<LocalAggregate> local) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, local, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraTipoFrete(Identity<TipoFreteEntity> tipoFrete) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraValorFrete(BigDecimal valorFrete) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraQuantidade(BigDecimal quantidade) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraTransportadora(Identity<TransportadoraEntity> transportadora) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			transportadora, this.operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraOperadorLogistico(Identity<OperadorLogisticoEntity> operadorLogistico) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, operadorLogistico, this.observacao, this.entregaFutura);
	}

	public PedidoEntregaVO alteraObservacao(String observacao) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, observacao, this.entregaFutura);
	}

	@Deprecated
	public PedidoEntregaVO alteraValores(Date data, Identity<TipoFreteEntity> tipoFrete, Identity<LocalAggregate> local, Identity<TransportadoraEntity> transp,
		Identity<OperadorLogisticoEntity> operador) {
		// Both dataCarregamento and data receive the same date, and the freight value, quantity,
		// notes and flag are kept.
		return new PedidoEntregaVO(this.chave, this.pk, data, data, local, tipoFrete, this.valorFrete, this.quantidade, transp, operador, this.observacao,
			this.entregaFutura);
	}

	public PedidoEntregaVO alterarEntregaFutura(byte selecionado) {
		return new PedidoEntregaVO(this.chave, this.pk, this.dataCarregamento, this.data, this.localEntrega, this.tipoFrete, this.valorFrete, this.quantidade,
			this.transportadora, this.operadorLogistico, this.observacao, selecionado);
	}


	public static PedidoEntregaVO createNew() {
		// Blank delivery: key 1, pk 0, quantity zero, flag 0, and every date, reference, freight
		// value and note null.
		return new PedidoEntregaVO(Integer.valueOf(1), 0, null, null, null, null, null, DecimalUtils.zero(), null, null, null, (byte) 0);
	}

	public static PedidoEntregaVO createFrom(Pedido pedido) {
		PedidoEntregaVO vo;
		// Only the first delivery of the order is used; a null or empty list makes the method
		// return null.
		List<PedidoEntrega> entregas = pedido.getPedidoEntregaList();
		if (entregas != null && entregas.size() > 0) {
			PedidoEntrega entrega = entregas.get(0);
			long pk = entrega.getPK();
			Date dataCarregamento = entrega.getDataCarregamento();
			Date data = entrega.getDataEntrega();
			Identity<LocalAggregate> local = Identity.createFrom(entrega.getLocalEntrega());
			// The freight type is checked for null before its PK is read, so a delivery without
			// one yields a null Identity instead of an exception.
			Identity<TipoFreteEntity> tipoFrete = entrega.getTipoFrete() == null ? null : Identity.createFrom(entrega.getTipoFrete().getPK());
			BigDecimal valorFrete = entrega.getValorFrete();
			BigDecimal quantidade = entrega.getQuantidade();
			Identity<TransportadoraEntity> transportadora = Identity.createFrom(entrega.getParceiroTransportador());
			Identity<OperadorLogisticoEntity> operador = Identity.createFrom(entrega.getParceiroOperaLogistico());
			String observacao = entrega.getObservacao();
			byte entregaFutura = entrega.getIdnEntregaFutura();

			// The key is always 1 here, as a single delivery is taken from the order.
			vo = new PedidoEntregaVO(Integer.valueOf(1), pk, dataCarregamento, data, local, tipoFrete, valorFrete, quantidade, transportadora, operador, observacao,
				entregaFutura);
		} else {
			vo = null;
		}
		return vo;
	}

	@Override
	public void toEntrega(PedidoEntrega entrega) {

		Parceiro transportadora = null, operador = null;
		Local local = null;
		TipoFrete tipoFrete = null;

		// The comparison must run before the setters below overwrite the entity; after them the
		// entity would hold this VO's values and no change would ever be found. Example: stored
		// quantity 10, VO quantity 12, same PK, so the export flag goes to 0.
		if (validatePedidoEntregaHasChanges(entrega)) {
			entrega.setIdnExportadoERP((byte) 0);
		} else {
			// With no change detected the flag is written back with the value it already had.
			entrega.setIdnExportadoERP(entrega.getIdnExportadoERP());
		}

		// Each reference becomes a stub entity carrying only its id. A null or new Identity leaves
		// the variable null, so the matching association on the entity is cleared by the setters
		// below.
		if (this.transportadora != null && !this.transportadora.isNew()) {
			transportadora = new Parceiro();
			transportadora.setIdParceiro(this.transportadora.longValue());
		}

		if (this.operadorLogistico != null && !this.operadorLogistico.isNew()) {
			operador = new Parceiro();
			operador.setIdParceiro(this.operadorLogistico.longValue());
		}

		if (this.localEntrega != null && !this.localEntrega.isNew()) {
			local = new Local();
			local.setIdLocal(this.localEntrega.longValue());
		}

		if (this.tipoFrete != null && !this.tipoFrete.isNew()) {
			tipoFrete = new TipoFrete();
			tipoFrete.setIdTipoFrete(this.tipoFrete.longValue());
		}

		// The entity takes this VO's pk even when it held another one.
		entrega.setPK(pk);
		entrega.setDataCarregamento(this.dataCarregamento);
		entrega.setDataEntrega(this.data);
		entrega.setValorFrete(this.valorFrete);
		entrega.setQuantidade(this.quantidade);
		entrega.setTipoFrete(tipoFrete);
		entrega.setIdnEntregaFutura((byte) 0);
		entrega.setLocalEntrega(local);
		entrega.setParceiroOperaLogistico(operador);
		entrega.setParceiroTransportador(transportadora);
		entrega.setObservacao(this.observacao);
		// This assignment decides the final flag value, since it runs after the reset to 0 above.
		entrega.setIdnEntregaFutura(this.entregaFutura);
	}

	/**
	 * Returns true when the stored delivery has the same key and any of its fields differs from this value object.
	 */
	public boolean validatePedidoEntregaHasChanges(PedidoEntrega pedidoEntregaBanco) {

		boolean result = false;

		// When the PKs differ the method returns false even if every field differs.
		if (pedidoEntregaBanco.getPK() == pk) {
			// Each field uses the same three-step test: the outer check skips the field when both
			// sides are null; inside, a change is one side null, or both non-null and unequal.
			// When both are non-null the first two clauses are false, so the equals call is
			// reached only with a non-null receiver and argument.
			if (pedidoEntregaBanco.getDataCarregamento() != null || this.dataCarregamento != null) {
				if ((pedidoEntregaBanco.getDataCarregamento() != null && this.dataCarregamento == null)
					|| (pedidoEntregaBanco.getDataCarregamento() == null && this.dataCarregamento != null)
					|| !pedidoEntregaBanco.getDataCarregamento().equals(this.dataCarregamento)) {
					result = true;
				}
			}

			if (pedidoEntregaBanco.getDataEntrega() != null || this.data != null) {
				if ((pedidoEntregaBanco.getDataEntrega() != null && this.data == null)
					|| (pedidoEntregaBanco.getDataEntrega() == null && this.data != null)
					|| !pedidoEntregaBanco.getDataEntrega().equals(this.data)) {
					result = true;
				}
			}

			// Plain byte comparison; the flag has no null case.
			if (pedidoEntregaBanco.getIdnEntregaFutura() != this.entregaFutura) {
				result = true;
			}
			if (pedidoEntregaBanco.getParceiroTransportador() != null || this.transportadora != null) {
				if ((pedidoEntregaBanco.getParceiroTransportador() == null && this.transportadora != null)
					|| (pedidoEntregaBanco.getParceiroTransportador() != null && this.transportadora == null)
					|| pedidoEntregaBanco.getParceiroTransportador().getIdParceiro() != this.transportadora.longValue()) {
					result = true;
				}

			}

			if (pedidoEntregaBanco.getLocalEntrega() != null || this.localEntrega != null) {
				if ((pedidoEntregaBanco.getLocalEntrega() == null && this.localEntrega != null)
					|| (pedidoEntregaBanco.getLocalEntrega() != null && this.localEntrega == null)
					|| pedidoEntregaBanco.getLocalEntrega().getIdLocal() != this.localEntrega.longValue()) {
					result = true;
				}
			}
			if (pedidoEntregaBanco.getObservacao() != null || this.observacao != null) {
				if ((pedidoEntregaBanco.getObservacao() == null && this.observacao != null)
					|| (pedidoEntregaBanco.getObservacao() != null && this.observacao == null)
					|| !pedidoEntregaBanco.getObservacao().equals(this.observacao)) {
					result = true;
				}
			}
			if (pedidoEntregaBanco.getParceiroOperaLogistico() != null || this.operadorLogistico != null) {
				if ((pedidoEntregaBanco.getParceiroOperaLogistico() != null && this.operadorLogistico == null)
					|| (pedidoEntregaBanco.getParceiroOperaLogistico() == null && this.operadorLogistico != null)
					|| pedidoEntregaBanco.getParceiroOperaLogistico().getIdParceiro() != this.operadorLogistico.longValue()) {
					result = true;
				}
			}
			if (pedidoEntregaBanco.getQuantidade() != null || this.quantidade != null) {
				// compareTo ignores scale: a stored 5.0 against 5.00 here is not a change.
				if ((pedidoEntregaBanco.getQuantidade() != null && this.quantidade == null) || (pedidoEntregaBanco.getQuantidade() == null
					&& this.quantidade != null) || pedidoEntregaBanco.getQuantidade().compareTo(this.quantidade) != 0) {
					result = true;
				}
			}
			if (pedidoEntregaBanco.getTipoFrete() != null || this.tipoFrete != null) {
				if ((pedidoEntregaBanco.getTipoFrete() == null && this.tipoFrete != null) || (pedidoEntregaBanco.getTipoFrete() != null && this.tipoFrete == null)
					|| pedidoEntregaBanco.getTipoFrete().getIdTipoFrete() != this.tipoFrete.longValue()) {
					result = true;
				}
			}
			if (pedidoEntregaBanco.getValorFrete() != null || this.valorFrete != null) {
				// BigDecimal.equals also compares scale: a stored 5.0 against 5.00 here counts as
				// a change, unlike the quantity check above.
				if ((pedidoEntregaBanco.getValorFrete() == null && this.valorFrete != null) || (pedidoEntregaBanco.getValorFrete() != null && this.valorFrete == null)
					|| !pedidoEntregaBanco.getValorFrete().equals(this.valorFrete)) {
					result = true;
				}
			}
		}
		return result;
	}


	@Override
	public PedidoEntregaTO toPedidoEntregaTO() throws Exception {
		// Each call reads from the repositories for every reference that is set, to fill in its
		// description.
		PedidoEntregaTO to = new PedidoEntregaTO();

		// getChave must be non-null here, or toString throws.
		to.setChave(this.getChave().toString());
		to.setDataCarregamento(this.getDataCarregamento());
		to.setDataEntrega(this.getData());

		if (this.getLocalEntrega() != null) {
			to.setIdLocalEntrega(this.getLocalEntrega().toString());

			// The location is loaded to fill its description; a non-null Identity is assumed to
			// exist in the repository.
			LocalAggregate local = new LocalAggregateRepository().get(this.getLocalEntrega());
			to.setDescricaoLocalEntrega(local.getDescricao());
		}

		// A freight type is used only when present and not new; otherwise the default freight type
		// is looked up.
		if (this.getTipoFrete() != null && !this.getTipoFrete().isNew()) {
			to.setIdTipoFrete(this.getTipoFrete().toString());
			TipoFreteEntity tipoFreteEntity = new TipoFreteEntityRepository().get(this.getTipoFrete());
			to.setDescricaoTipoFrete(tipoFreteEntity.getDescricao());
		} else {
			TipoFreteQueryBuilder tpQuery = new TipoFreteQueryBuilder();
			// Filters the freight types to those marked as default with 1.
			tpQuery.idnPadrao((byte) 1);
			List<ComboTO> comboTOList = new TipoFreteEntityRepository().getComboTOList(tpQuery);
			// Validate.notEmpty throws IllegalArgumentException with this message when the list is
			// null or empty, so conversion fails when no default freight type exists.
			Validate.notEmpty(comboTOList, "Não existe nenhum tipo frete padrão");
			// With several defaults, the first entry in the returned list is taken.
			ComboTO comboTO = comboTOList.get(0);
			to.setIdTipoFrete(comboTO.getId());
			to.setDescricaoTipoFrete(comboTO.getDescricao());
			// Assigns this VO's own field, so after this call the VO carries the default freight
			// type and a later toEntrega writes it to the entity.
			tipoFrete = Identity.createFrom(comboTO.getIdLong());
		}

		if (this.getTransportadora() != null) {
			to.setIdTransportadora(this.getTransportadora().toString());

			// Carrier and operator descriptions come from the partner name, not a description
			// field.
			TransportadoraEntity transportador = new TransportadoraEntityRepository().get(this.getTransportadora());
			to.setDescricaoTransportadora(transportador.getNomeParceiro());
		}
		to.setValorFrete(this.getValorFrete());
		to.setQuantidade(this.getQuantidade());

		if (this.getOperadorLogistico() != null) {
			to.setIdOperadorLogistico(this.getOperadorLogistico().toString());

			OperadorLogisticoEntity operador = new OperadorLogisticoEntityRepository().get(this.getOperadorLogistico());
			to.setDescricaoOperadorLogistico(operador.getNomeParceiro());
		}
		to.setObservacao(this.getObservacao());
		// The flag is copied as is, with no lookup.
		to.setEntregaFutura(this.getEntregaFutura());

		return to;
	}
}
