package com.dorrotec.sim3g.cliente.cda.pedido;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaProdutoAdapter;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.EnumSet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The client's order screen (CDA) for Padaria Central, with the header fields that the product
 * search reads turned on, the price table "Tabela geral" and its row for Pão francês (PAO01) at 2.50
 * (price 2.00 to 3.00, quantity 2 to 100), and the subclass's records
 * ({@link #gravarDadosDoPedidoCda}).
 */
public abstract class ProgramaComPedidoCda extends ProgramaComPedido {

	protected Produto pao;
	protected TabelaPreco tabela;

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected boolean configGeralAtiva(EPedidoConfigGeral config) {
		return config == EPedidoConfigGeral.HABILITAR_BOTAO_GRAVAR || config == EPedidoConfigGeral.HABILITAR_BOTAO_FINALIZAR;
	}

	@Override
	protected boolean campoAtivo(EPedidoConfigPedidoEntidade entidade) {
		return super.campoAtivo(entidade) || EnumSet.of(EPedidoConfigPedidoEntidade.CLIENTE, EPedidoConfigPedidoEntidade.LOCAL, EPedidoConfigPedidoEntidade.TABELA_PRECO,
				EPedidoConfigPedidoEntidade.FILIAL_VENDA, EPedidoConfigPedidoEntidade.TIPO_PEDIDO, EPedidoConfigPedidoEntidade.TIPOLOGIA, EPedidoConfigPedidoEntidade.SEGMENTO,
				EPedidoConfigPedidoEntidade.GRUPO_PARCEIRO).contains(entidade);
	}

	@Override
	protected final void gravarDadosDoPedido() throws Exception {
		pao = new Produto();
		pao.setPK(1L);
		pao.setCodigo("PAO01");
		pao.setDescricao("Pão francês");
		pao.setIdnAtivo((byte) 1);
		gravarDat(Produto.class, pao);
		tabela = new TabelaPreco();
		tabela.setPK(20L);
		tabela.setDescricao("Tabela geral");
		tabela.setIdnAtivo((byte) 1);
		gravarDat(TabelaPreco.class, tabela);
		TabelaPrecoProduto preco = new TabelaPrecoProduto();
		preco.setPK(21L);
		preco.setTabelaPreco(tabela);
		preco.setProduto(pao);
		preco.setPreco(new BigDecimal("2.50"));
		preco.setPrecoMinimo(new BigDecimal("2.00"));
		preco.setPrecoMaximo(new BigDecimal("3.00"));
		preco.setQuantidadeMinima(new BigDecimal("2"));
		preco.setQuantidadeMaxima(new BigDecimal("100"));
		gravarDat(TabelaPrecoProduto.class, preco);
		gravarDadosDoPedidoCda();
	}

	/** The records of the subclass's job, written with {@link #gravarDat}. */
	protected void gravarDadosDoPedidoCda() throws Exception {
	}

	/** A new order for Padaria Central, as the block check hands it on, with the price table chosen in its header. */
	protected CdaActivity abrirNovoPedido() throws Exception {
		Intent novoPedido = new Intent(RuntimeEnvironment.getApplication(), CdaActivity.class);
		novoPedido.putExtra("IDUSUARIO", usuario.getIdUsuario());
		novoPedido.putExtra("IDCLIENTE", ID_CLIENTE);
		novoPedido.putExtra("IDLOCAL", ID_LOCAL);
		CdaActivity tela = Robolectric.buildActivity(CdaActivity.class, novoPedido).setup().get();
		esperarTarefas();
		escolher(tela.getWindow().getDecorView(), tabela.getDescricao());
		esperarTarefas();
		return tela;
	}

	/** Goes to the products' page (leaving the header searches the products). */
	protected static void irParaProdutos(CdaActivity tela) throws InterruptedException {
		primeira(tela.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
		esperarTarefas();
	}

	/** Types the quantity in the first product listed and touches its add button. */
	protected static void adicionar(CdaActivity tela, BigDecimal quantidade) throws InterruptedException {
		View lista = tela.getWindow().getDecorView();
		((WsQuantidadeView) lista.findViewById(CdaProdutoAdapter.ViewHolder.ID_QUANTIDADE)).setValue(quantidade);
		lista.findViewById(CdaProdutoAdapter.ViewHolder.ID_ADICIONAR_REMOVER).performClick();
		esperarTarefas();
	}

	/** Picks the option with the given text in the header's list that offers it, as a touch on it does. */
	protected static boolean escolher(View view, String opcao) {
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
				Object item = spinner.getAdapter().getItem(i);
				if (item instanceof ComboTO && opcao.equals(((ComboTO) item).getDescricao())) {
					long agora = SystemClock.uptimeMillis();
					spinner.dispatchTouchEvent(MotionEvent.obtain(agora, agora, MotionEvent.ACTION_DOWN, 0, 0, 0));
					spinner.setSelection(i);
					return true;
				}
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (escolher(((ViewGroup) view).getChildAt(i), opcao)) {
					return true;
				}
			}
		}
		return false;
	}
}
