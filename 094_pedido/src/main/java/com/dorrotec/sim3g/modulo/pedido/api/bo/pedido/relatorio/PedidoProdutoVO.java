/*
 * Wraps a PedidoProduto for report output, forwarding nearly every getter and setter to the
 * wrapped item instead of to the inherited state. On top of that it adds derived values: item and
 * billed totals, formatted money strings, the customer's and delivery partner's CPF or CNPJ, and
 * the first delivery of the order. The currency symbol is read once from AppMessages at
 * construction. The sales, cancelled, to-bill and difference totals are delegated to
 * CalculaTotalPedidoProdutoBO with the wrapper itself as argument.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.relatorio;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto.CalculaTotalPedidoProdutoBO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PedidoProdutoVO extends PedidoProduto
{

	/**
	 * The item every forwarded call reaches; replacing it through setPedidoProduto redirects all
	 * of them at once.
	 */
	private PedidoProduto pedidoProduto;

	private String moeda;

	public PedidoProdutoVO(PedidoProduto pp)
	{
		this.pedidoProduto = pp;

		this.moeda = AppMessages.getString("simbolo.monetario");
	}

	public PedidoProduto getPedidoProduto()
	{
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto)
	{
		this.pedidoProduto = pedidoProduto;
	}

	
	/**
	 * Compares the argument against the wrapped item, not against this wrapper, and hashCode below
	 * likewise returns the wrapped item's hash.
	 */
	public boolean equals(Object obj)
	{
		return pedidoProduto.equals(obj);
	}

	public String getCodigoERP()
	{
		return pedidoProduto.getCodigoERP();
	}

	/**
	 * Multiplies the product's average weight, not the item's own pesoMedio, by the billed
	 * quantity; for example 2.5 per unit and 4 billed gives 10.0. Both values must be non-null.
	 */
	public BigDecimal getPesoMedioFaturado()
	{
		return pedidoProduto.getProduto().getPesoMedio().multiply(pedidoProduto.getQuantidadeFaturada());
	}

	public String getPrecoVendaFormatado()
	{
		return DecimalUtils.formatar(pedidoProduto.getPrecoVenda());
	}

	/**
	 * Unlike the other formatted getters, prefixes the currency symbol and a space.
	 */
	public String getValorTotalItemFormatado()
	{
		return this.moeda + " " + DecimalUtils.formatar(this.getValorTotalItem());
	}

	public String getPrecoFaturadoFormatado()
	{
		return DecimalUtils.formatar(pedidoProduto.getPrecoFaturado());
	}

	/**
	 * Ordered quantity times sale price, for example 3 × 10.00 = 30.00; both must be non-null
	 * since no fallback is applied here.
	 */
	public BigDecimal getValorTotalItem()
	{
		return pedidoProduto.getQuantidade().multiply(pedidoProduto.getPrecoVenda());
	}

	/**
	 * Falls back to zero when either billed quantity or billed price is missing, so unbilled items
	 * still yield a number.
	 */
	public BigDecimal getValorTotalFaturado()
	{
		return (pedidoProduto.getQuantidadeFaturada() != null && pedidoProduto.getPrecoFaturado() != null) ? pedidoProduto
				.getQuantidadeFaturada().multiply(pedidoProduto.getPrecoFaturado())
				: DecimalUtils.zero();
	}

	public String getValorTotalFaturadoFormatado()
	{
		return DecimalUtils.formatar(this.getValorTotalFaturado());
	}

	
	public CondicaoPagamento getCondicaoPagamento()
	{
		return pedidoProduto.getCondicaoPagamento();
	}

	
	public ControleCotaUsuario getControleCotaUsuario()
	{
		return pedidoProduto.getControleCotaUsuario();
	}

	
	public Date getDataSituacao()
	{
		return pedidoProduto.getDataSituacao();
	}

	
	public Embalagem getEmbalagemComercializada()
	{
		return pedidoProduto.getEmbalagemComercializada();
	}

	
	public byte getIdnUtilizouFlex()
	{
		return pedidoProduto.getIdnUtilizouFlex();
	}

	
	public long getIdPedidoProduto()
	{
		return pedidoProduto.getIdPedidoProduto();
	}

	
	public MotivoCorteProduto getMotivoCorteProduto()
	{
		return pedidoProduto.getMotivoCorteProduto();
	}

	
	public String getObservacao()
	{
		return pedidoProduto.getObservacao();
	}

	
	public String getObservacaoExpedicao()
	{
		return pedidoProduto.getObservacaoExpedicao();
	}

	
	public String getObservacaoSituacao()
	{
		return pedidoProduto.getObservacaoSituacao();
	}

	
	public Pedido getPedido()
	{
		return pedidoProduto.getPedido();
	}

	
	@SuppressWarnings("rawtypes")
	public List getPedidoAprovacaoList()
	{
		return null;
	}

	
	public List getPedidoProdAlternativaList()
	{
		return pedidoProduto.getPedidoProdAlternativaList();
	}

	
	public List getPedidoProdOcorrenciaList()
	{
		return pedidoProduto.getPedidoProdOcorrenciaList();
	}

	
	public List getPedidoProdutoOperacaoList()
	{
		return pedidoProduto.getPedidoProdutoOperacaoList();
	}

	
	public BigDecimal getPercentualComissao()
	{
		return pedidoProduto.getPercentualComissao();
	}

	
	public BigDecimal getPercentualPromocao()
	{
		return pedidoProduto.getPercentualPromocao();
	}

	
	public BigDecimal getPercentualRentabilidade()
	{
		return pedidoProduto.getPercentualRentabilidade();
	}

	
	public BigDecimal getPesoMedio()
	{
		return pedidoProduto.getPesoMedio();
	}

	
	public long getPK()
	{
		return pedidoProduto.getPK();
	}

	
	public BigDecimal getPrecoCusto()
	{
		return pedidoProduto.getPrecoCusto();
	}

	
	public BigDecimal getPrecoOriginal()
	{
		return pedidoProduto.getPrecoOriginal();
	}

	
	public BigDecimal getPrecoOriginalEmbalagem()
	{
		return pedidoProduto.getPrecoOriginalEmbalagem();
	}

	
	public BigDecimal getPrecoSugerido()
	{
		return pedidoProduto.getPrecoSugerido();
	}

	
	public BigDecimal getPrecoVenda()
	{
		return pedidoProduto.getPrecoVenda();
	}

	
	public BigDecimal getPrecoVendaSemTributacao()
	{
		return pedidoProduto.getPrecoVendaSemTributacao();
	}

	
	public Produto getProduto()
	{
		return pedidoProduto.getProduto();
	}

	
	public BigDecimal getQuantidade()
	{
		return pedidoProduto.getQuantidade();
	}

	
	public BigDecimal getQuantidadeCorte()
	{
		return pedidoProduto.getQuantidadeCorte();
	}

	
	public BigDecimal getQuantidadeEntregar()
	{
		return pedidoProduto.getQuantidadeEntregar();
	}

	
	public BigDecimal getQuantidadePendente()
	{
		return pedidoProduto.getQuantidadePendente();
	}

	
	public BigDecimal getQuantidadeRetirar()
	{
		return pedidoProduto.getQuantidadeRetirar();
	}

	/**
	 * Picks the document by person type: "PF" returns the individual's CPF, any other value the
	 * company's main CNPJ. The type must be non-null and the matching person record present.
	 */
	private String getCPF(Parceiro parceiro)
	{
		return parceiro.getSglTipoPessoa().equals("PF") ? parceiro.getPessoaFisica().getCpf() : parceiro
				.getPessoaJuridica().getCnpjPrincipal();
	}

	/**
	 * Uses only the first entry of the order's delivery list; an empty list makes List.get throw
	 * IndexOutOfBoundsException, and getCPFEntrega depends on this.
	 */
	public PedidoEntrega getPedidoEntrega()
	{
		return (PedidoEntrega) pedidoProduto.getPedido().getPedidoEntregaList().get(0);
	}

	public String getCPFCliente()
	{
		return this.getCPF(pedidoProduto.getPedido().getParceiro());
	}

	public String getCPFEntrega()
	{
		return this.getCPF(this.getPedidoEntrega().getParceiroEntrega());
	}

	
	public TabelaPreco getTabelaPreco()
	{
		return pedidoProduto.getTabelaPreco();
	}

	
	public BigDecimal getValorFrete()
	{
		return pedidoProduto.getValorFrete();
	}

	
	public WAgrPedidoProduto getWagrPedidoProduto()
	{
		return pedidoProduto.getWagrPedidoProduto();
	}

	
	public WAliPedidoProduto getWaliPedidoProduto()
	{
		return pedidoProduto.getWaliPedidoProduto();
	}

	
	public WVesPedidoProduto getWvesPedidoProduto()
	{
		return pedidoProduto.getWvesPedidoProduto();
	}

	
	public int hashCode()
	{
		return pedidoProduto.hashCode();
	}

	
	/**
	 * Setters from here on write through to the shared wrapped object, so changes made via the VO
	 * are seen by anyone holding the original PedidoProduto.
	 */
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento)
	{
		pedidoProduto.setCondicaoPagamento(condicaoPagamento);
	}

	
	public void setControleCotaUsuario(ControleCotaUsuario controleCotaUsuario)
	{
		pedidoProduto.setControleCotaUsuario(controleCotaUsuario);
	}

	
	public void setDataSituacao(Date dataSituacao)
	{
		pedidoProduto.setDataSituacao(dataSituacao);
	}

	
	public void setEmbalagemComercializada(Embalagem embalagemComercializada)
	{
		pedidoProduto.setEmbalagemComercializada(embalagemComercializada);
	}

	
	public void setIdnUtilizouFlex(byte idnUtilizouFlex)
	{
		pedidoProduto.setIdnUtilizouFlex(idnUtilizouFlex);
	}

	
	public void setIdPedidoProduto(long idPedidoProduto)
	{
		pedidoProduto.setIdPedidoProduto(idPedidoProduto);
	}

	
	public void setMotivoCorteProduto(MotivoCorteProduto motivoCorteProduto)
	{
		pedidoProduto.setMotivoCorteProduto(motivoCorteProduto);
	}

	
	public void setObservacao(String observacao)
	{
		pedidoProduto.setObservacao(observacao);
	}

	
	public void setObservacaoExpedicao(String observacaoExpedicao)
	{
		pedidoProduto.setObservacaoExpedicao(observacaoExpedicao);
	}

	
	public void setObservacaoSituacao(String observacaoSituacao)
	{
		pedidoProduto.setObservacaoSituacao(observacaoSituacao);
	}

	
	public void setPedido(Pedido pedido)
	{
		pedidoProduto.setPedido(pedido);
	}

	
	@SuppressWarnings("rawtypes")
	public void setPedidoAprovacaoList(List pedidoAprovacaoList)
	{

	}

	
	@SuppressWarnings("rawtypes")
	public void setPedidoProdAlternativaList(List pedidoProdAlternativaList)
	{
		pedidoProduto.setPedidoProdAlternativaList(pedidoProdAlternativaList);
	}

	
	@SuppressWarnings("rawtypes")
	public void setPedidoProdOcorrenciaList(List pedidoProdOcorrenciaList)
	{
		pedidoProduto.setPedidoProdOcorrenciaList(pedidoProdOcorrenciaList);
	}

	
	@SuppressWarnings("rawtypes")
	public void setPedidoProdutoOperacaoList(List pedidoProdutoOperacaoList)
	{
		pedidoProduto.setPedidoProdutoOperacaoList(pedidoProdutoOperacaoList);
	}

	
	public void setPercentualComissao(BigDecimal percentualComissao)
	{
		pedidoProduto.setPercentualComissao(percentualComissao);
	}

	
	public void setPercentualPromocao(BigDecimal percentualPromocao)
	{
		pedidoProduto.setPercentualPromocao(percentualPromocao);
	}

	
	public void setPercentualRentabilidade(BigDecimal percentualRentabilidade)
	{
		pedidoProduto.setPercentualRentabilidade(percentualRentabilidade);
	}

	
	public void setPesoMedio(BigDecimal pesoMedio)
	{
		pedidoProduto.setPesoMedio(pesoMedio);
	}

	
	public void setPK(long pkValue)
	{
		pedidoProduto.setPK(pkValue);
	}

	
	public void setPrecoCusto(BigDecimal precoCusto)
	{
		pedidoProduto.setPrecoCusto(precoCusto);
	}

	
	public void setPrecoOriginal(BigDecimal precoOriginal)
	{
		pedidoProduto.setPrecoOriginal(precoOriginal);
	}

	
	public void setPrecoOriginalEmbalagem(BigDecimal precoOriginalEmbalagem)
	{
		pedidoProduto.setPrecoOriginalEmbalagem(precoOriginalEmbalagem);
	}

	
	public void setPrecoSugerido(BigDecimal precoSugerido)
	{
		pedidoProduto.setPrecoSugerido(precoSugerido);
	}

	
	public void setPrecoVenda(BigDecimal precoVenda)
	{
		pedidoProduto.setPrecoVenda(precoVenda);
	}

	
	public void setPrecoVendaSemTributacao(BigDecimal precoVendaSemTributacao)
	{
		pedidoProduto.setPrecoVendaSemTributacao(precoVendaSemTributacao);
	}

	
	public void setProduto(Produto produto)
	{
		pedidoProduto.setProduto(produto);
	}

	
	public void setQuantidade(BigDecimal quantidade)
	{
		pedidoProduto.setQuantidade(quantidade);
	}

	
	public void setQuantidadeCorte(BigDecimal quantidadeCorte)
	{
		pedidoProduto.setQuantidadeCorte(quantidadeCorte);
	}

	
	public void setQuantidadeEntregar(BigDecimal quantidadeEntregar)
	{
		pedidoProduto.setQuantidadeEntregar(quantidadeEntregar);
	}

	
	public void setQuantidadePendente(BigDecimal quantidadePendente)
	{
		pedidoProduto.setQuantidadePendente(quantidadePendente);
	}

	
	public void setQuantidadeRetirar(BigDecimal quantidadeRetirar)
	{
		pedidoProduto.setQuantidadeRetirar(quantidadeRetirar);
	}

	
	public void setTabelaPreco(TabelaPreco tabelaPreco)
	{
		pedidoProduto.setTabelaPreco(tabelaPreco);
	}

	
	public void setValorFrete(BigDecimal valorFrete)
	{
		pedidoProduto.setValorFrete(valorFrete);
	}

	
	public void setWagrPedidoProduto(WAgrPedidoProduto wagrPedidoProduto)
	{
		pedidoProduto.setWagrPedidoProduto(wagrPedidoProduto);
	}

	
	public void setWaliPedidoProduto(WAliPedidoProduto waliPedidoProduto)
	{
		pedidoProduto.setWaliPedidoProduto(waliPedidoProduto);
	}

	
	public void setWvesPedidoProduto(WVesPedidoProduto wvesPedidoProduto)
	{
		pedidoProduto.setWvesPedidoProduto(wvesPedidoProduto);
	}

	
	public String toString()
	{
		return pedidoProduto.toString();
	}

	
	/**
	 * Overridden so getPesoMedioFaturado and the calculation helpers read the wrapped item's
	 * billed quantity.
	 */
	public BigDecimal getQuantidadeFaturada()
	{
		return pedidoProduto.getQuantidadeFaturada();
	}

	/**
	 * Passes this wrapper, not the wrapped item, so the calculation reads values through the
	 * forwarding getters above; the same holds for the three methods that follow.
	 */
	public BigDecimal getTotalVenda()
	{
		return CalculaTotalPedidoProdutoBO.calculaTotalVenda(this);
	}

	public BigDecimal getQuantidadeCancelada()
	{
		return CalculaTotalPedidoProdutoBO.calculaQuantidadeCancelada(this);
	}

	public BigDecimal getTotalFaturar()
	{
		return CalculaTotalPedidoProdutoBO.calculaTotalFaturar(this);
	}

	public BigDecimal getDiferencaDeVendaEAFaturar()
	{
		return CalculaTotalPedidoProdutoBO.calculaDiferencaDeVendaEAFaturar(this);
	}

}
