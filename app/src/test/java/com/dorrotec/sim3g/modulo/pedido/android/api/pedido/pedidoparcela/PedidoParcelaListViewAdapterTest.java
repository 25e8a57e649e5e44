package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoparcela;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The order's installments list: an installment changed in the facade (sent as a new object with
 * the row's key) shows its new value in that row.
 */
public class PedidoParcelaListViewAdapterTest extends ProgramaComUsuarioLogado {

	@Test
	public void parcelaAlteradaMostraONovoValor() {
		List<PedidoParcelaTO> parcelas = new ArrayList<PedidoParcelaTO>();
		parcelas.add(parcela("0", "100.00"));
		parcelas.add(parcela("1", "50.00"));
		PedidoParcelaListViewAdapter adapter = new PedidoParcelaListViewAdapter(RuntimeEnvironment.getApplication(), parcelas);

		adapter.atualizarParcela(parcela("0", "80.00"));

		assertEquals(2, adapter.getCount());
		assertEquals(new BigDecimal("80.00"), adapter.getItem(0).getValorParcela());
		assertEquals("1", adapter.getItem(1).getChave());
	}

	private static PedidoParcelaTO parcela(String chave, String valor) {
		PedidoParcelaTO parcela = new PedidoParcelaTO();
		parcela.setChave(chave);
		parcela.setValorParcela(new BigDecimal(valor));
		return parcela;
	}
}
