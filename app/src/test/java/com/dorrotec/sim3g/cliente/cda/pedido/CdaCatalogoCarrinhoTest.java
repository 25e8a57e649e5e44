package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoParams;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.CatalogoProdutoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoselecao.CatalogoSelecaoActivity;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The catalogue's cart to the order: from the new order (its products searched), the menu
 * "catalogue" opens the catalogues for the order; in the catalogue Verão, 4 Pão francês go to the
 * cart and "add to the order" hands the cart back, through each screen, to the order, which gets
 * the item at the table's price.
 */
public class CdaCatalogoCarrinhoTest extends ProgramaComPedidoCda {

	private static final long DIA = 24L * 60 * 60 * 1000;

	@Override
	protected void gravarDadosDoPedidoCda() throws Exception {
		Catalogo verao = new Catalogo();
		verao.setPK(40L);
		verao.setCodigo("C40");
		verao.setTitulo("Verão");
		verao.setDescricao("Verão");
		verao.setDataInicio(new Date(System.currentTimeMillis() - DIA));
		verao.setDataFim(new Date(System.currentTimeMillis() + 30 * DIA));
		verao.setIdnAtivo((byte) 1);
		gravarDat(Catalogo.class, verao);
		CatalogoPermissao permissao = new CatalogoPermissao();
		permissao.setPK(41L);
		permissao.setCatalogo(verao);
		permissao.setUsuario(usuario);
		gravarDat(CatalogoPermissao.class, permissao);
		ProdutoCatalogo noCatalogo = new ProdutoCatalogo();
		noCatalogo.setPK(42L);
		noCatalogo.setCatalogo(verao);
		noCatalogo.setProduto(pao);
		gravarDat(ProdutoCatalogo.class, noCatalogo);
		ProdutoImagemFile arquivo = new ProdutoImagemFile();
		arquivo.setPK(43L);
		arquivo.setImagem(new byte[] { 1, 2, 3 });
		ProdutoImagem imagem = new ProdutoImagem();
		imagem.setPK(44L);
		imagem.setProduto(pao);
		imagem.setImagem(arquivo);
		arquivo.setProdutoImagem(imagem);
		gravarDat(ProdutoImagemFile.class, arquivo);
		UnidadeMedida unidade = new UnidadeMedida();
		unidade.setPK(45L);
		unidade.setSglUnidadeMedida("UN");
		unidade.setDescricao("Unidade");
		unidade.setIdnAtivo((byte) 1);
		gravarDat(UnidadeMedida.class, unidade);
		pao.setUnidadeMedidaVenda(unidade);
		pao.setImagemPadrao(arquivo);
		gravarDat(Produto.class, pao);
		gravarDat(ProdutoImagem.class, imagem);
	}

	@Test
	public void produtoDoCarrinhoDoCatalogoVaiParaOPedido() throws Exception {
		// behind the licence check: the licensed profile that holds the catalogue
		Profiles.actives.addProfile(false, "BUSINESS");
		CdaActivity pedido = abrirNovoPedido();
		irParaProdutos(pedido);

		// the order's menu "catalogue" opens the catalogues for the order's result
		MenuItem catalogo = primeira(pedido.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(CdaActivity.OpcaoMenu.CATALOGO);
		pedido.onOptionsItemSelected(catalogo);
		esperarTarefas();
		ShadowActivity.IntentForResult paraSelecao = Shadows.shadowOf(pedido).getNextStartedActivityForResult();
		assertEquals(CatalogoParams.CATALOGO_REQUEST, paraSelecao.requestCode);
		CatalogoSelecaoActivity selecao = Robolectric.buildActivity(CatalogoSelecaoActivity.class, paraSelecao.intent).setup().get();
		esperarTarefas();

		// the catalogue Verão, its page of Pão francês, 4 of it to the cart, then "add to the order"
		selecao.abrirTelaCatalogo(40L, 0L);
		ShadowActivity.IntentForResult paraCatalogo = Shadows.shadowOf(selecao).getNextStartedActivityForResult();
		CatalogoActivity paginas = Robolectric.buildActivity(CatalogoActivity.class, paraCatalogo.intent).setup().get();
		esperarTarefas();
		assertTrue(textos(paginas.getWindow().getDecorView()), textos(paginas.getWindow().getDecorView()).contains("PAO01 - Pão francês"));
		paginas.abrirTelaProduto(pao.getIdProduto(), 0, null, false, null, false);
		ShadowActivity.IntentForResult paraProduto = Shadows.shadowOf(paginas).getNextStartedActivityForResult();
		CatalogoProdutoActivity produto = Robolectric.buildActivity(CatalogoProdutoActivity.class, paraProduto.intent).setup().get();
		esperarTarefas();
		produto.alterarQuantidade(new BigDecimal("4"));
		produto.adicionarProduto();
		produto.gerarPedido();
		esperarTarefas();
		acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("button.sim")).performClick();
		esperarTarefas();

		// each screen hands its result back to the one that opened it, up to the order
		devolver(produto, paginas, paraProduto);
		devolver(paginas, selecao, paraCatalogo);
		devolver(selecao, pedido, paraSelecao);

		List<CdaProdutoTO> itens = pedido.getPedidoProdutoTOList();
		assertEquals(1, itens.size());
		assertEquals("PAO01", itens.get(0).getCodigoProduto());
		assertEquals(0, new BigDecimal("4").compareTo(itens.get(0).getQuantidade()));
		assertEquals(0, new BigDecimal("2.50").compareTo(itens.get(0).getPrecoVenda()));
	}

	private static void devolver(Activity de, Activity para, ShadowActivity.IntentForResult pedido) throws InterruptedException {
		Shadows.shadowOf(para).receiveResult(pedido.intent, Shadows.shadowOf(de).getResultCode(), Shadows.shadowOf(de).getResultIntent());
		esperarTarefas();
	}
}
