package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas.CdaPageBuscaView;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * An order with a product: with the price table chosen in the header, leaving the header lists
 * Pão francês at the table's 2.50; adding 1, below the price row's minimum of 2, is refused and
 * leaves the cart empty; adding 4 puts it in the cart, the order's total becomes 10.00, and saving
 * stores the item with its quantity and price and the order with its total. The products' search
 * finds it by its code typed in lower case.
 */
public class CdaPedidoComProdutoTest extends ProgramaComPedidoCda {

	@Test
	public void produtoAdicionadoTotalizadoEGravado() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		irParaProdutos(tela);
		View conteudo = tela.getWindow().getDecorView();

		adicionar(tela, BigDecimal.ONE);
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("cda.pedido.msg.item.quantidade.minima", DecimalUtils.formatar(new BigDecimal("2")))));
		assertTrue(tela.getPedidoProdutoTOList().isEmpty());
		ShadowDialog.getLatestDialog().dismiss();

		adicionar(tela, new BigDecimal("4"));
		assertEquals(1, tela.getPedidoProdutoTOList().size());
		assertTrue(textos(conteudo), textos(conteudo).contains(AppMessages.get("standard.pedidoconfig.resumo.lbl.valortotalliquido") + ": $10.00"));

		acharTexto(conteudo, AppMessages.get("standard.pedidoconfig.button.gravar")).performClick();
		esperarTarefas();
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.pedido.msg.pedido.gravado.com.sucesso")));
		List<PedidoProduto> itens = new QueryBuilder(PedidoProduto.class).getLista();
		assertEquals(1, itens.size());
		assertEquals(0, new BigDecimal("4").compareTo(itens.get(0).getQuantidade()));
		assertEquals(0, new BigDecimal("2.50").compareTo(itens.get(0).getPrecoVenda()));
		assertEquals(0, BigDecimal.TEN.compareTo(((Pedido) new QueryBuilder(Pedido.class).getLista().get(0)).getValorTotal()));
	}

	@Test
	public void produtoAchadoPeloCodigoEmMinusculas() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		irParaProdutos(tela);
		CdaPageBuscaView busca = primeira(tela.getWindow().getDecorView(), CdaPageBuscaView.class);

		// PAO01 typed as pao01 in the products page's search box
		primeira(busca, EditText.class).setText("pao01");
		esperarTarefas();
		assertEquals(1, busca.getQuantidadeProdutos());
	}
}
