/*
 * Holds one installment of an order in memory: its key, charge type identity, due date, value,
 * interest and position. It converts in two directions. toPedidoParcelaTO builds the transfer
 * object and looks up the charge type's description in a repository. toPedidoParcela copies the
 * fields into a PedidoParcela entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntityRepository;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoParcelaVO {

	private Integer chave;
	private Identity<TipoCobrancaEntity> tipoCobranca;
	private Date dataVencimento;
	private BigDecimal valor;
	private BigDecimal valorJuros;
	private long ordem;

	
	
	public PedidoParcelaVO(Integer chave,
			Identity<TipoCobrancaEntity> tipoCobranca, Date dataVencimento,
			BigDecimal valor, BigDecimal valorJuros) {
		super();
		this.chave = chave;
		this.tipoCobranca = tipoCobranca;
		this.dataVencimento = dataVencimento;
		this.valor = valor;
		this.valorJuros = valorJuros;
		// The position starts equal to the key, so chave must not be null here, because unboxing
		// null throws NullPointerException. setOrdem can change the position later.
		this.ordem = chave;
	}

	public Integer getChave() {
		return chave;
	}

	public Identity<TipoCobrancaEntity> getTipoCobranca() {
		return tipoCobranca;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getValorJuros() {
		return valorJuros;
	}

	public PedidoParcelaTO toPedidoParcelaTO() throws Exception {
		PedidoParcelaTO to = new PedidoParcelaTO();
		to.setChave(getChave().toString());
		to.setDataVencimentoParcela(getDataVencimento());
		to.setValorParcela(getValor());
		to.setOrdem(getOrdem());
		if(getTipoCobranca() != null) {
			// A new repository is created on each call to fetch the description shown next to the
			// identity in the combo.
			TipoCobrancaEntity tipoCobranca = new TipoCobrancaEntityRepository().get(getTipoCobranca());
			to.setTipoCobranca(new ComboTO(getTipoCobranca().toString(), tipoCobranca.getDescricao()));
		}
		return to;
	}

	public void toPedidoParcela(PedidoParcela pp) {
		// Without a charge type, pp keeps whatever charge type it already had. The key is never
		// copied into the entity.
		if(this.tipoCobranca!=null) {
			TipoCobranca tipoCobranca = new TipoCobranca();
			tipoCobranca.setIdTipoCobranca(this.tipoCobranca.longValue());
			pp.setTipoCobranca(tipoCobranca);
		}
		pp.setDataVencimento(dataVencimento);
		pp.setValor(valor);
		pp.setValorJuros(valorJuros);
		pp.setOrdem(ordem);
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
}
