/*
 * Declares the installment side of an order aggregate: reading, changing and removing installments
 * by string id, and listing them. It also exposes the payment type, payment condition text,
 * installment plan, the first delivery's loading and delivery dates, and a value summary. Several
 * of these methods may throw LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.ParcelamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaResumoValoresVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model.PedidoParcelaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.Date;
import java.util.List;

public interface IPedidoParcelaAggregate extends IPedidoAggregate {
	
	/**
	 * The constant names are already upper case, so toString returns the same text as name().
	 */
	public enum EPedidoParcela {
		DATAATUAL, DATACARREGA, DATAENTREGA;
		
		@Override
		public String toString() {
			return this.name().toUpperCase();
		}
		
		/**
		 * This overloads rather than overrides Object.equals, so it is only chosen for a String
		 * argument. The comparison ignores case, e.g. DATAENTREGA.equals("dataEntrega") is true.
		 */
		public boolean equals(String param){
			return this.name().equalsIgnoreCase(param);
		}
	}
	
	Identity<TipoCobrancaEntity> getTipoCobranca();
	
	PedidoParcelaVO getParcela(String id) throws LogicException;
	
	@AlteraInformacoes
	void alteraParcela(PedidoParcelaVO parcelaVO) throws LogicException;
	
	public List<PedidoParcelaVO> getParcelaList() throws LogicException;
	
	@AlteraInformacoes
	void removeParcela(String id) throws LogicException;
	
	@Override
	boolean isFinalizado();
	
	Date getDataCarregamentoPrimeiraEntrega() throws LogicException;
	
	Date getDataEntregaPrimeiraEntrega() throws LogicException;
	
	ParcelamentoVO getParcelamentoVO() throws LogicException;
	
	String getDescricaoCondicaoPagamento() throws LogicException;
	
	PedidoParcelaResumoValoresVO getPedidoParcelaResumoValores();
}
