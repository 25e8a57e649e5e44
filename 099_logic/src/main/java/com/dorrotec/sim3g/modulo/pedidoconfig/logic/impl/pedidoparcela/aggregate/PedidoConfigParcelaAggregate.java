/*
 * Holds one installment of an order in the configurator: its id, value, due date, position, fixed
 * flag and value-changed flag. It also holds the payment condition and billing type logic objects,
 * which carry the selected condition and type. The alterar methods other than
 * alterarValorParcelaExistente return a new instance that copies every field with one value
 * replaced. The setters and alterarValorParcelaExistente change this instance in place.
 * getParcelaTO turns the installment into a transfer object, and toEntity turns it into a
 * persistence entity. Billing type data is included in either one only while that logic is active.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.IEntityConverter;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ToPersist;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PedidoConfigParcelaAggregate implements IEntityConverter<PedidoParcela> {

	public PedidoConfigParcelaAggregate(final Long idPedidoParcela,
			final long idPedido,
			final BigDecimal valorParcela,
			final Date dataVencimento,
			final long ordem,
			final IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic,
			final IPedidoConfigTipoCobrancaLogic tipoCobrancaLogic, boolean idnParcelaFixa, boolean idnValorAlterado) {
		this.idPedidoParcela = idPedidoParcela;
		this.idPedido = idPedido;
		this.valorParcela = valorParcela;
		this.dataVencimento = dataVencimento;
		this.ordem = ordem;

		this.condicaoPagamentoLogic = condicaoPagamentoLogic;
		this.tipoCobrancaLogic = tipoCobrancaLogic;
		this.idnParcelaFixa = idnParcelaFixa;

		this.idnValorAlterado = idnValorAlterado;
	}
	private Long idPedidoParcela;
	private long idPedido;
	private BigDecimal valorParcela;
	private Date dataVencimento;
	private long ordem;
	/**
	 * Every copy made by the alterar methods receives these same two logic objects by reference,
	 * so a state change made through one copy is visible through all of them. Being transient,
	 * they are left out of Java serialization.
	 */
	private final transient IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic;
	private final transient IPedidoConfigTipoCobrancaLogic tipoCobrancaLogic;
	private boolean idnParcelaFixa;

	public boolean isIdnValorAlterado() {
		return idnValorAlterado;
	}

	public void setIdnValorAlterado(boolean idnValorAlterado) {
		this.idnValorAlterado = idnValorAlterado;
	}

	private boolean idnValorAlterado;


	public Long getIdPedidoParcela() {
		return idPedidoParcela;
	}
	/**
	 * The key is the id converted to text, so idPedidoParcela must be non-null before this is
	 * called; a null id throws NullPointerException. When billing type is inactive, the three
	 * billing type fields of the transfer object are simply not set.
	 */
	public PedidoConfigParcelaTO getParcelaTO() {
		PedidoConfigParcelaTO parcela = new PedidoConfigParcelaTO();
		parcela.setChave(idPedidoParcela.toString());
		parcela.setDataVencimento(dataVencimento);
		parcela.setOrdem(ordem);

		parcela.setValor(valorParcela);
		parcela.setParcelaFixa(idnParcelaFixa);
		if(tipoCobrancaLogic.isAtivo()) {
			parcela.setIdTipoCobranca(ModelUtil.identityToString(getIdTipoCobranca()));
			parcela.setTipoCobranca(ModelUtil.getComboTO(TipoCobranca.class, getIdTipoCobranca()));
			parcela.setTipoCobrancaList(ModelUtil.configureComboToList(getTipoCobrancaList(), true, true));
		}
		return parcela;
	}
	/**
	 * Returns a copy and leaves this instance unchanged, so the caller must store the returned
	 * object in place of the old one.
	 */
	public PedidoConfigParcelaAggregate alterarIdPedidoParcela(Long idPedidoParcela) {
		return new PedidoConfigParcelaAggregate(idPedidoParcela, idPedido, valorParcela, dataVencimento, ordem, condicaoPagamentoLogic, tipoCobrancaLogic, idnParcelaFixa, idnValorAlterado);
	}
	public PedidoConfigParcelaAggregate alterarDataVencimento(Date novaDataVencimento) {
		return new PedidoConfigParcelaAggregate(idPedidoParcela, idPedido, valorParcela, novaDataVencimento, ordem, condicaoPagamentoLogic, tipoCobrancaLogic, idnParcelaFixa, idnValorAlterado);
	}
	public PedidoConfigParcelaAggregate alterarValor(BigDecimal valor) {
		return new PedidoConfigParcelaAggregate(idPedidoParcela, idPedido, valor, dataVencimento, ordem, condicaoPagamentoLogic, tipoCobrancaLogic, idnParcelaFixa, idnValorAlterado);
	}
	/**
	 * Unlike alterarValor, this mutates this instance, so every holder of this reference sees the
	 * new value at once.
	 */
	public void alterarValorParcelaExistente(BigDecimal valor) {
		this.valorParcela = valor;
	}
	/**
	 * The billing type lives in the shared tipoCobrancaLogic, not in a field here, so the new
	 * choice is recorded there first. The returned copy has the same field values and reads the
	 * type through that same logic.
	 */
	public PedidoConfigParcelaAggregate alterarTipoCobranca(Identity<TipoCobrancaEntity> idTipoCobranca) throws WSException {
		tipoCobrancaLogic.onValueChanged(idTipoCobranca);
		return new PedidoConfigParcelaAggregate(idPedidoParcela, idPedido, valorParcela, dataVencimento, ordem, condicaoPagamentoLogic, tipoCobrancaLogic, idnParcelaFixa, idnValorAlterado);
	}
	public PedidoConfigParcelaAggregate alterarOrdem(long novaOrdem) {
		return new PedidoConfigParcelaAggregate(idPedidoParcela, idPedido, valorParcela, dataVencimento, novaOrdem, condicaoPagamentoLogic, tipoCobrancaLogic, idnParcelaFixa, idnValorAlterado);
	}
	public long getOrdem() {
		return ordem;
	}
	public BigDecimal getValor() {
		return valorParcela;
	}
	public Date getDataVencimento() {
		return dataVencimento;
	}
	/**
	 * Each boolean flag is stored as byte 1 or 0. The payment condition and billing type are
	 * attached as references that carry only an id. Each is attached only when its logic is active
	 * and returns a non-null id; otherwise that entity field stays unset.
	 */
	@Override
	public PedidoParcela toEntity() {
		PedidoParcela pp = new PedidoParcela();
		pp.setPK(idPedidoParcela);
		pp.setDataVencimento(dataVencimento);
		pp.setOrdem(ordem);
		pp.setValor(valorParcela);
		pp.setIdnParcelaFixa((byte)(idnParcelaFixa ? 1 : 0));
		pp.setIdnValorAlterado((byte)(idnValorAlterado ? 1 : 0));
		if(condicaoPagamentoLogic.isAtivo()) {
			Identity<CondicaoPagamentoEntity> idCondicaoPagamento = condicaoPagamentoLogic.getIdCondicaoPagamento();
			if(idCondicaoPagamento != null) {
				CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
				condicaoPagamento.setIdCondicaoPagamento(idCondicaoPagamento.longValue());
				pp.setCondicaoPagamento(condicaoPagamento);
			}
		}
		if(tipoCobrancaLogic.isAtivo()) {
			Identity<TipoCobrancaEntity> idTipoCobranca = tipoCobrancaLogic.getIdTipoCobranca();
			if(idTipoCobranca != null) {
				TipoCobranca tipoCobranca = new TipoCobranca();
				tipoCobranca.setPK(idTipoCobranca.longValue());
				pp.setTipoCobranca(tipoCobranca);
			}
		}
		return pp;
	}
	public ToPersist<PedidoParcela> getItens(List<PedidoParcela> anteriores) {
		return null;
	}
	public boolean isIdnParcelaFixa() {
		return idnParcelaFixa;
	}
	public void setIdnParcelaFixa(boolean idnParcelaFixa) {
		this.idnParcelaFixa = idnParcelaFixa;
	}
	/**
	 * Returns null rather than asking the logic object when billing type is inactive. For that
	 * reason, getParcelaTO only calls this after checking isAtivo.
	 */
	public Identity<TipoCobrancaEntity> getIdTipoCobranca() {
		return this.tipoCobrancaLogic.isAtivo() ? this.tipoCobrancaLogic.getIdTipoCobranca() : null;
	}

	/**
	 * Follows the same rule as getIdTipoCobranca: when inactive it returns null, not an empty
	 * list.
	 */
	public List<ComboTO> getTipoCobrancaList() {
		return this.tipoCobrancaLogic.isAtivo() ? this.tipoCobrancaLogic.buscarList() : null;
	}
}
