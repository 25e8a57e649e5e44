package com.dorrotec.sim3g.modulo.pedido.api;

import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the order listing. Its natural order runs by cliente, then descricaoLocal, then
 * dataPedido and horaPedido newest first, then numeroPedido. See compareTo for how a null stops
 * that chain.
 */
public class PedidoListagemTO implements Comparable<PedidoListagemTO>{

	
	private long idPedido;
	
	private long idCliente;
	
	private long idLocal;
	
	private long idPedidoOrigem;

	private BigDecimal quantidadeProdutos;
	
	private String numeroPedido;
	
	private String cliente;
	
	private String descricaoLocal;
	
	private String situacao;
	
	private String origem;
	
	private String numeroPedidoERP;
	
	private String sglSituacaoAprovacao;
	
	private String sglSituacaoPedido;
	
	private boolean exportadoERP;
	
	private boolean transmitido;
	
	private BigDecimal valorTotal;
	
	private BigDecimal quantidadeItens;
	
	private Date dataTransmissao;
	
	private Date dataPedido;
	
	private String horaPedido;
	
	/**
	 * The accessors are isExisteDivergencia and setExisteDivergencia, so the bean property is
	 * existeDivergencia. The same holds for isExisteQtdCorte below.
	 */
	private boolean isExisteDivergencia;
	
	private boolean isExisteQtdCorte;
	
	private boolean atualizado;
	
	private BigDecimal valorDesempVenda;
	
	private BigDecimal percentualDesempVenda;
	
	private String numeroPedidoCliente;
	
	private String corFundo;
	
	private String corTexto;
	
	/**
	 * Neither constructor sets this field or the four after it, through descricaoTipoFrete. They
	 * stay null until their setters are called.
	 */
	private BigDecimal quantidadeItensFaturado;
	
	private BigDecimal valorTotalFaturado;
	
	private String sglTipoPedido;
	
	private BigDecimal pesoTotal;
	
	private String descricaoTipoFrete;
	
	/**
	 * Leaves corFundo and corTexto null, along with the setter-only fields. The isAtualizado
	 * argument is stored in atualizado.
	 */
	public PedidoListagemTO(long idPedido, long idCliente, long idLocal, long idPedidoOrigem, BigDecimal quantidadeProdutos,
			String numeroPedido, String cliente, String descricaoLocal, String situacao, String origem,
			String numeroPedidoERP, String sglSituacaoAprovacao, String sglSituacaoPedido, boolean exportadoERP,
			boolean transmitido, BigDecimal valorTotal, BigDecimal quantidadeItens, Date dataTransmissao,
			Date dataPedido, String horaPedido,
			boolean isExisteDivergencia, boolean isExisteQtdCorte, boolean isAtualizado, BigDecimal valorDesempVenda,
			BigDecimal percentualDesempVenda, String numeroPedidoCliente) {
		super();
		this.idPedido = idPedido;
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		this.idPedidoOrigem = idPedidoOrigem;
		this.quantidadeProdutos = quantidadeProdutos;
		this.numeroPedido = numeroPedido;
		this.cliente = cliente;
		this.descricaoLocal = descricaoLocal;
		this.situacao = situacao;
		this.origem = origem;
		this.numeroPedidoERP = numeroPedidoERP;
		this.sglSituacaoAprovacao = sglSituacaoAprovacao;
		this.sglSituacaoPedido = sglSituacaoPedido;
		this.exportadoERP = exportadoERP;
		this.transmitido = transmitido;
		this.valorTotal = valorTotal;
		this.quantidadeItens = quantidadeItens;
		this.dataTransmissao = dataTransmissao;
		this.dataPedido = dataPedido;
		this.horaPedido = horaPedido;
		this.isExisteDivergencia = isExisteDivergencia;
		this.isExisteQtdCorte = isExisteQtdCorte;
		this.atualizado = isAtualizado;
		this.valorDesempVenda = valorDesempVenda;
		this.percentualDesempVenda = percentualDesempVenda;
		this.numeroPedidoCliente = numeroPedidoCliente;
	}
	
	
	
	/**
	 * Same as the shorter constructor, plus corFundo and corTexto. Callers must keep the argument
	 * order exact. Many neighbouring parameters share a type, so a swap still compiles and
	 * silently fills the wrong field.
	 */
	public PedidoListagemTO(long idPedido, long idCliente, long idLocal, long idPedidoOrigem, BigDecimal quantidadeProdutos,
			String numeroPedido, String cliente, String descricaoLocal, String situacao, String origem,
			String numeroPedidoERP, String sglSituacaoAprovacao, String sglSituacaoPedido, boolean exportadoERP,
			boolean transmitido, BigDecimal valorTotal, BigDecimal quantidadeItens, Date dataTransmissao,
			Date dataPedido, String horaPedido,
			boolean isExisteDivergencia, boolean isExisteQtdCorte, boolean isAtualizado, BigDecimal valorDesempVenda,
			BigDecimal percentualDesempVenda, String numeroPedidoCliente, String corFundo, String corTexto) {
		super();
		this.idPedido = idPedido;
		this.idCliente = idCliente;
		this.idLocal = idLocal;
		this.idPedidoOrigem = idPedidoOrigem;
		this.quantidadeProdutos = quantidadeProdutos;
		this.numeroPedido = numeroPedido;
		this.cliente = cliente;
		this.descricaoLocal = descricaoLocal;
		this.situacao = situacao;
		this.origem = origem;
		this.numeroPedidoERP = numeroPedidoERP;
		this.sglSituacaoAprovacao = sglSituacaoAprovacao;
		this.sglSituacaoPedido = sglSituacaoPedido;
		this.exportadoERP = exportadoERP;
		this.transmitido = transmitido;
		this.valorTotal = valorTotal;
		this.quantidadeItens = quantidadeItens;
		this.dataTransmissao = dataTransmissao;
		this.dataPedido = dataPedido;
		this.horaPedido = horaPedido;
		this.isExisteDivergencia = isExisteDivergencia;
		this.isExisteQtdCorte = isExisteQtdCorte;
		this.atualizado = isAtualizado;
		this.valorDesempVenda = valorDesempVenda;
		this.percentualDesempVenda = percentualDesempVenda;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.corFundo = corFundo;
		this.corTexto = corTexto;
	}

	/**
	 * @return the idPedido
	 */
	public long getIdPedido() {
		return idPedido;
	}

	/**
	 * @param idPedido the idPedido to set
	 */
	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	/**
	 * @return the idCliente
	 */
	public long getIdCliente() {
		return idCliente;
	}

	/**
	 * @param idCliente the idCliente to set
	 */
	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	/**
	 * @return the idLocal
	 */
	public long getIdLocal() {
		return idLocal;
	}

	/**
	 * @param idLocal the idLocal to set
	 */
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public long getIdPedidoOrigem() {
		return idPedidoOrigem;
	}

	public void setIdPedidoOrigem(long idPedidoOrigem) {
		this.idPedidoOrigem = idPedidoOrigem;
	}

	public BigDecimal getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	/**
	 * @return the numeroPedido
	 */
	public String getNumeroPedido() {
		return numeroPedido;
	}

	/**
	 * @param numeroPedido the numeroPedido to set
	 */
	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	/**
	 * @return the cliente
	 */
	public String getCliente() {
		return cliente;
	}

	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	/**
	 * @return the descricaoLocal
	 */
	public String getDescricaoLocal() {
		return descricaoLocal;
	}

	/**
	 * @param descricaoLocal the descricaoLocal to set
	 */
	public void setDescricaoLocal(String descricaoLocal) {
		this.descricaoLocal = descricaoLocal;
	}

	/**
	 * @return the situacao
	 */
	public String getSituacao() {
		return situacao;
	}

	/**
	 * @param situacao the situacao to set
	 */
	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	/**
	 * @return the origem
	 */
	public String getOrigem() {
		return origem;
	}

	/**
	 * @param origem the origem to set
	 */
	public void setOrigem(String origem) {
		this.origem = origem;
	}

	/**
	 * @return the numeroPedidoERP
	 */
	public String getNumeroPedidoERP() {
		return numeroPedidoERP;
	}

	/**
	 * @param numeroPedidoERP the numeroPedidoERP to set
	 */
	public void setNumeroPedidoERP(String numeroPedidoERP) {
		this.numeroPedidoERP = numeroPedidoERP;
	}

	/**
	 * @return the sglSituacaoAprovacao
	 */
	public String getSglSituacaoAprovacao() {
		return sglSituacaoAprovacao;
	}

	/**
	 * @param sglSituacaoAprovacao the sglSituacaoAprovacao to set
	 */
	public void setSglSituacaoAprovacao(String sglSituacaoAprovacao) {
		this.sglSituacaoAprovacao = sglSituacaoAprovacao;
	}

	/**
	 * @return the sglSituacaoPedido
	 */
	public String getSglSituacaoPedido() {
		return sglSituacaoPedido;
	}

	/**
	 * @param sglSituacaoPedido the sglSituacaoPedido to set
	 */
	public void setSglSituacaoPedido(String sglSituacaoPedido) {
		this.sglSituacaoPedido = sglSituacaoPedido;
	}

	/**
	 * @return the exportadoERP
	 */
	public boolean isExportadoERP() {
		return exportadoERP;
	}

	/**
	 * @param exportadoERP the exportadoERP to set
	 */
	public void setExportadoERP(boolean exportadoERP) {
		this.exportadoERP = exportadoERP;
	}

	/**
	 * @return the transmitido
	 */
	public boolean isTransmitido() {
		return transmitido;
	}

	/**
	 * @param transmitido the transmitido to set
	 */
	public void setTransmitido(boolean transmitido) {
		this.transmitido = transmitido;
	}

	/**
	 * @return the valorTotal
	 */
	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	/**
	 * @param valorTotal the valorTotal to set
	 */
	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	/**
	 * @return the quantidadeItens
	 */
	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	/**
	 * @param quantidadeItens the quantidadeItens to set
	 */
	public void setQuantidadeItens(BigDecimal quantidadeItens) {
		this.quantidadeItens = quantidadeItens;
	}

	/**
	 * @return the dataTransmissao
	 */
	public Date getDataTransmissao() {
		return dataTransmissao;
	}

	/**
	 * @param dataTransmissao the dataTransmissao to set
	 */
	public void setDataTransmissao(Date dataTransmissao) {
		this.dataTransmissao = dataTransmissao;
	}

	/**
	 * @return the dataPedido
	 */
	public Date getDataPedido() {
		return dataPedido;
	}

	/**
	 * @param data the data to set
	 */
	public void setDataPedido(Date data) {
		this.dataPedido = data;
	}

	/**
	 * @return the horaPedido
	 */
	public String getHoraPedido() {
		return horaPedido;
	}

	/**
	 * @param horaPedido the horaPedido to set
	 */
	public void setHoraPedido(String horaPedido) {
		this.horaPedido = horaPedido;
	}

	/**
	 * @return the isExisteDivergencia
	 */
	public boolean isExisteDivergencia() {
		return isExisteDivergencia;
	}

	/**
	 * @param isExisteDivergencia the isExisteDivergencia to set
	 */
	public void setExisteDivergencia(boolean isExisteDivergencia) {
		this.isExisteDivergencia = isExisteDivergencia;
	}

	/**
	 * @return the isExisteQtdCorte
	 */
	public boolean isExisteQtdCorte() {
		return isExisteQtdCorte;
	}

	/**
	 * @param isExisteQtdCorte the isExisteQtdCorte to set
	 */
	public void setExisteQtdCorte(boolean isExisteQtdCorte) {
		this.isExisteQtdCorte = isExisteQtdCorte;
	}

	/**
	 * @return the atualizado
	 */
	public boolean isAtualizado() {
		return atualizado;
	}

	/**
	 * @param atualizado the atualizado to set
	 */
	public void setAtualizado(boolean atualizado) {
		this.atualizado = atualizado;
	}

	/**
	 * @return the valorDesempVenda
	 */
	public BigDecimal getValorDesempVenda() {
		return valorDesempVenda;
	}

	/**
	 * @param valorDesempVenda the valorDesempVenda to set
	 */
	public void setValorDesempVenda(BigDecimal valorDesempVenda) {
		this.valorDesempVenda = valorDesempVenda;
	}

	/**
	 * @return the percentualDesempVenda
	 */
	public BigDecimal getPercentualDesempVenda() {
		return percentualDesempVenda;
	}

	/**
	 * @param percentualDesempVenda the percentualDesempVenda to set
	 */
	public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) {
		this.percentualDesempVenda = percentualDesempVenda;
	}

	/**
	 * @return the numeroPedidoCliente
	 */
	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}

	/**
	 * @param numeroPedidoCliente the numeroPedidoCliente to set
	 */
	public void setNumeroPedidoCliente(String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}
	
	
	
	

	/**
	 * @return the corFundo
	 */
	public String getCorFundo() {
		return corFundo;
	}

	/**
	 * @param corFundo the corFundo to set
	 */
	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	/**
	 * @return the corTexto
	 */
	public String getCorTexto() {
		return corTexto;
	}

	/**
	 * @param corTexto the corTexto to set
	 */
	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	/**
	 * @return the quantidadeItensFaturado
	 */
	public BigDecimal getQuantidadeItensFaturado() {
		return quantidadeItensFaturado;
	}

	/**
	 * @param quantidadeItensFaturado the quantidadeItensFaturado to set
	 */
	public void setQuantidadeItensFaturado(BigDecimal quantidadeItensFaturado) {
		this.quantidadeItensFaturado = quantidadeItensFaturado;
	}

	/**
	 * @return the valorTotalFaturado
	 */
	public BigDecimal getValorTotalFaturado() {
		return valorTotalFaturado;
	}

	/**
	 * @param valorTotalFaturado the valorTotalFaturado to set
	 */
	public void setValorTotalFaturado(BigDecimal valorTotalFaturado) {
		this.valorTotalFaturado = valorTotalFaturado;
	}

	public String getSglTipoPedido() {
		return sglTipoPedido;
	}

	public void setSglTipoPedido(String sglTipoPedido) {
		this.sglTipoPedido = sglTipoPedido;
	}

	public BigDecimal getPesoTotal() {
		return pesoTotal;
	}

	public void setPesoTotal(BigDecimal pesoTotal) {
		this.pesoTotal = pesoTotal;
	}

	public String getDescricaoTipoFrete() {
		return descricaoTipoFrete;
	}

	public void setDescricaoTipoFrete(String descricaoTipoFrete) {
		this.descricaoTipoFrete = descricaoTipoFrete;
	}

	/**
	 * A key is read only when both rows have it non-null, and each later key only on a tie. So a
	 * null on either side at any step ends the comparison at 0. For example, with the same cliente
	 * and descricaoLocal, a null dataPedido on one row gives 0 whatever the numeroPedido. The row
	 * passed in must not be null.
	 */
	@Override
	public int compareTo(PedidoListagemTO to) {
		// Stays 0 whenever a step is skipped, so rows missing a key compare as equal from that key
		// on.
		int compare = 0;
		if(getCliente() != null && to.getCliente() != null){
			compare = StringUtil.comparar(getCliente(), to.getCliente());
			if(compare == 0){
				if(getDescricaoLocal() != null && to.getDescricaoLocal() != null){
					compare = StringUtil.comparar(getDescricaoLocal(), to.getDescricaoLocal());
					if(compare == 0){
						// The date only decides when cliente and descricaoLocal both tie. The
						// swapped arguments below, other row first, put the later date first.
						if(getDataPedido() != null && to.getDataPedido() != null){
							// data e hora em ordem decrescente
							compare = DateUtil.compareTo(to.getDataPedido(), getDataPedido());
							if(compare == 0){
								if(getHoraPedido() != null && to.getHoraPedido() != null){
									// The other row comes first here too, so the later horaPedido
									// sorts first. This matches the date step.
									compare = TimeUtils.compareToComSegundos(to.getHoraPedido(), getHoraPedido());
									if(compare == 0){
										if(getNumeroPedido() != null && to.getNumeroPedido() != null){
											// Last key, in ascending order. This row comes first,
											// unlike in the date and hour steps.
											compare = StringUtil.comparar(getNumeroPedido(), to.getNumeroPedido());
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return compare;
	}
	
}
