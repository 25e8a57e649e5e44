/*
 * Holds an order's installments in a map keyed by Integer, plus a summary of their total value and
 * count that is never changed in place. The component starts empty or is built from a Pedido,
 * whose stored installments go through the factory. alteraParcela and removeParcela change the map
 * and swap in a new summary together, so the two stay in step. toPedido writes the installments
 * back into a Pedido.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class PedidoParcelaComponent {

	private Map<Integer, PedidoParcelaVO> parcelas = new HashMap<Integer, PedidoParcelaVO>();

	private PedidoParcelaResumoValoresVO resumoValoresVO;

	public PedidoParcelaComponent(Map<Integer, PedidoParcelaVO> pedidoParcela,
			PedidoParcelaResumoValoresVO resumoValoresVO
	) {
		super();
		// The caller's map is kept as the same object, not copied.
		this.parcelas = pedidoParcela;
		this.resumoValoresVO = resumoValoresVO;
	}

	public List<PedidoParcelaVO> getParcelas() {
		return new ArrayList<PedidoParcelaVO>(this.parcelas.values());
	}

	public PedidoParcelaVO getParcela(Integer chave) {
		return chave != null ? this.parcelas.get(chave) : null;
	}

	public PedidoParcelaResumoValoresVO getPedidoParcelaResumoValores() {
		return this.resumoValoresVO;
	}

	public void alteraParcela(PedidoParcelaVO parcela)
			throws LogicException {
		Validate.notNull(parcela,
				"A parcela editada não pode ter os valores nulos.");
		
		// An existing key first has its old value taken out of the summary. Since incrementa then
		// adds one to the count, a replacement leaves the count unchanged. For example, 300 over 3
		// installments, with a 100 installment replaced by 150, gives 200 over 2 and then 350 over
		// 3.
		PedidoParcelaVO vo = getParcela(parcela.getChave());
		
		if(vo != null){
			this.resumoValoresVO = this.resumoValoresVO.decrementa(vo.getValor());
		}

		parcelas.put(parcela.getChave(), parcela);

		this.resumoValoresVO = this.resumoValoresVO.incrementa(parcela.getValor());
		
	}

	public void removeParcela(Integer chave) throws LogicException{

		PedidoParcelaVO vo = getParcela(chave);
		
		// On a HashMap, a null or unknown key makes remove return null. The exception is then
		// raised before vo is read.
		if (this.parcelas.remove(chave) == null) {
			throw new LogicException(
					"A parcela removida não existe no pedido.");
		}
		
		BigDecimal valor = vo.getValor();
		this.resumoValoresVO = this.resumoValoresVO.decrementa(valor);
		
	}

	public static PedidoParcelaComponent createNew() throws RepositoryException {
		return new PedidoParcelaComponent(new HashMap<Integer, PedidoParcelaVO>(),
				PedidoParcelaResumoValoresVO.createNew()
		);
	}

	public static PedidoParcelaComponent createFrom(Pedido pedido,
			IPedidoParcelaVOFactory ppFactory) throws RepositoryException, LogicException {
		Map<Integer, PedidoParcelaVO> map = new HashMap<Integer,PedidoParcelaVO>();

		List<PedidoParcela> parcelas = pedido.getPedidoParcelaList();

		if (parcelas != null) {
			// Keys run 0, 1, 2 and so on in list order, and each key is also the parcel number
			// given to the factory.
			Integer numero = new Integer(0);
			for (PedidoParcela pedidoParcela : parcelas) {
				map.put(numero, ppFactory.create(numero, pedidoParcela));
				numero++;
			}
		}

		return new PedidoParcelaComponent(
				map,
				PedidoParcelaResumoValoresVO.createFrom(pedido));
	}

	/**
	 * Each entry becomes a fresh PedidoParcela filled by toPedidoParcela. The summary itself is
	 * not written into the Pedido.
	 */
	public void toPedido(Pedido pedido) {
		List<PedidoParcela> pedidoParcelaList = new ArrayList<PedidoParcela>();
		Iterator<PedidoParcelaVO> it = this.parcelas.values().iterator();
		while (it.hasNext()) {
			PedidoParcelaVO parcelaVO = it.next();
			PedidoParcela pp= new PedidoParcela();
			parcelaVO.toPedidoParcela(pp);
			pedidoParcelaList.add(pp);
		}
		pedido.setPedidoParcelaList(pedidoParcelaList);
	}

}
