/*
 * Tests printing an order. The override enables the print setting on top of the parent's settings.
 * Setup adds a state, a city, the client's person record, and a selling branch linked to a
 * company. The test adds 4 of the product, opens the print menu item and waits for the preview
 * dialog. It then presses the dialog's print button, starts the printer activity from the
 * resulting intent, waits for a document to reach the shadowed print manager and checks the page's
 * texts.
 */
package com.dorrotec.sim3g.cliente.cda.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorrotec.sim3g.android.api.printer.Impressora;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * An order printed: with the order setting HABILITAR_IMPRESSAO_AND on, the order's "Imprimir" menu
 * item opens the preview of the order's text (CdaFrame.imprimir, from the Velocity templates), and
 * its "Imprimir" button starts the printer screen, which hands the page with that text to the
 * device's printing.
 */
@Config(shadows = ShadowPrintManagerDoAparelho.class)
public class CdaImpressaoTest extends ProgramaComPedidoCda {

	@Override
	protected boolean configGeralAtiva(EPedidoConfigGeral config) {
		// Keeps every setting the parent enables and adds printing, so the menu item is shown.
		return super.configGeralAtiva(config) || config == EPedidoConfigGeral.HABILITAR_IMPRESSAO_AND;
	}

	/** The client's city and person, and the selling branch Matriz of the company Dorrotec Alimentos. */
	@Override
	protected void gravarDadosDoPedidoCda() throws Exception {
		UnidadeFederativa sp = new UnidadeFederativa();
		sp.setPK(63L);
		sp.setSigla("SP");
		gravarDat(UnidadeFederativa.class, sp);
		Cidade cidade = new Cidade();
		cidade.setPK(62L);
		cidade.setDescricao("Campinas");
		cidade.setUnidadeFederativa(sp);
		gravarDat(Cidade.class, cidade);
		PessoaFisica pessoa = new PessoaFisica();
		// The person shares the client's id and is linked to it in both directions.
		pessoa.setPK(ID_CLIENTE);
		pessoa.setParceiro(cliente);
		gravarDat(PessoaFisica.class, pessoa);
		cliente.setPessoaFisica(pessoa);
		// The parent's branch gets the city and postal code before it is stored again.
		local.setCidade(cidade);
		local.setCep("13010000");
		Local matriz = new Local();
		matriz.setPK(61L);
		matriz.setDescricao("Matriz");
		matriz.setIdnAtivo((byte) 1);
		matriz.setCidade(cidade);
		// The parent's branch and Matriz are stored in a single call.
		gravarDat(Local.class, local, matriz);
		Parceiro empresa = new Parceiro();
		empresa.setPK(51L);
		empresa.setNomeParceiro("Dorrotec Alimentos");
		empresa.setIdnAtivo((byte) 1);
		// The client is stored again so its link to the person is saved.
		gravarDat(Parceiro.class, cliente, empresa);
		// Links the company to Matriz, the branch chosen in the test.
		ParceiroLocal daMatriz = new ParceiroLocal();
		daMatriz.setPK(71L);
		daMatriz.setParceiro(empresa);
		daMatriz.setLocal(matriz);
		gravarDat(ParceiroLocal.class, daMatriz);
	}

	@Test
	public void pedidoImpressoComOSeuTexto() throws Exception {
		CdaActivity tela = abrirNovoPedido();
		escolher(tela.getWindow().getDecorView(), "Matriz");
		esperarTarefas();
		irParaProdutos(tela);
		adicionar(tela, new BigDecimal("4"));

		MenuItem imprimir = primeira(tela.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(CdaActivity.OpcaoMenu.IMPRIMIR);
		assertTrue(imprimir.isVisible());
		tela.onOptionsItemSelected(imprimir);
		// Waits until the preview shows the product, since the text is built in the background.
		esperarAte(() -> textosDoDialogo().contains("Pão francês"));
		assertTrue(textosDoDialogo(), textosDoDialogo().contains("Padaria Central"));

		// Presses the print button inside the preview dialog that was opened last.
		acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("cda.pedido.relatorio.btn.imprimir")).performClick();
		Intent paraImpressora = proximaTela(tela);
		// The button must start the printer screen and no other activity.
		assertEquals(Impressora.class.getName(), paraImpressora.getComponent().getClassName());
		Impressora impressora = Robolectric.buildActivity(Impressora.class, paraImpressora).setup().get();
		// The shadowed print manager's document is set when the page is handed to printing.
		assertTrue(esperarAte(() -> ShadowPrintManagerDoAparelho.documento != null));
		String pagina = textos(impressora.getWindow().getDecorView());
		assertTrue(pagina, pagina.contains("Padaria Central") && pagina.contains("Pão francês"));
	}
}
