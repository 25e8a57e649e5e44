package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.CdaConsultaPedidoActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido.adapter.CdaConsultaPedidoAdapter;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.WsConfigConsultaPedido;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigConsultaPedido;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Removing an order from the client's order lookup: the row's menu of an order made on the device
 * and not finished offers "remove"; once confirmed, the order and its items are deleted and the
 * row leaves the list.
 */
public class CdaRemoverPedidoTest extends ProgramaComPedido {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		List<Object> colunas = new ArrayList<Object>();
		for (EPedidoConfigConsultaPedido config : EPedidoConfigConsultaPedido.values()) {
			WsConfigConsultaPedido coluna = new WsConfigConsultaPedido();
			coluna.setPK(1100L + colunas.size());
			coluna.setChave(config.name());
			coluna.setLabel(config.getLabelDefault());
			coluna.setIdnVisivel((byte) 1);
			coluna.setIdnExibirColuna((byte) 1);
			colunas.add(coluna);
		}
		gravarDat(WsConfigConsultaPedido.class, colunas.toArray());
		TipoSituacaoPedido naoFinalizado = new TipoSituacaoPedido();
		naoFinalizado.setPK(80L);
		Pedido pedido = new Pedido();
		pedido.setPK(600L);
		pedido.setNumeroPedido("4321");
		pedido.setDataPedido(new Date());
		pedido.setHoraPedido("10:30");
		pedido.setSglOrigemPedido("SIM3GAND");
		pedido.setParceiro(cliente);
		pedido.setLocal(local);
		pedido.setUsuario(usuario);
		pedido.setUsuarioProfissional(usuario);
		pedido.setTipoSituacaoPedido(naoFinalizado);
		gravarDat(Pedido.class, pedido);
		Produto pao = new Produto();
		pao.setPK(1L);
		pao.setCodigo("PAO01");
		pao.setDescricao("Pão francês");
		pao.setIdnAtivo((byte) 1);
		gravarDat(Produto.class, pao);
		PedidoProduto item = new PedidoProduto();
		item.setPK(602L);
		item.setPedido(pedido);
		item.setProduto(pao);
		item.setQuantidade(new BigDecimal("4"));
		item.setPrecoVenda(new BigDecimal("2.50"));
		gravarDat(PedidoProduto.class, item);
	}

	@Test
	public void pedidoRemovidoPeloMenuDaLinha() throws Exception {
		Intent consulta = new Intent(RuntimeEnvironment.getApplication(), CdaConsultaPedidoActivity.class);
		consulta.putExtra("IDUSUARIO", usuario.getIdUsuario());
		CdaConsultaPedidoActivity tela = Robolectric.buildActivity(CdaConsultaPedidoActivity.class, consulta).setup().get();
		esperarTarefas();
		assertTrue(textos(tela.getWindow().getDecorView()), textos(tela.getWindow().getDecorView()).contains("4321"));

		tela.getWindow().getDecorView().findViewById(CdaConsultaPedidoAdapter.ViewHolder.ID_MENU_OPTIONS).performClick();
		esperarTarefas();
		escolherOpcao(AppMessages.get(EPedidoConfigConsultaPedido.ANDROID_BOTAO_REMOVER.getLabelDefault()));
		esperarTarefas();
		acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("button.sim")).performClick();
		esperarTarefas();

		assertEquals(0, new QueryBuilder(Pedido.class).getLista().size());
		assertEquals(0, new QueryBuilder(PedidoProduto.class).getLista().size());
		assertFalse(textos(tela.getWindow().getDecorView()).contains("4321"));
	}

	/** Touches the option with the given text in the menu that shows. */
	private static void escolherOpcao(String opcao) {
		ListView opcoes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < opcoes.getAdapter().getCount(); i++) {
			View linha = opcoes.getAdapter().getView(i, null, opcoes);
			if (opcao.equals(textos(linha))) {
				opcoes.performItemClick(linha, i, opcoes.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError(opcao + " / " + textosDoDialogo());
	}
}
