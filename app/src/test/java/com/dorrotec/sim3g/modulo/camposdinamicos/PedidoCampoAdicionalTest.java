/*
 * Runs on the order base ProgramaComPedido prepares, adding a text field type and one active
 * header field config whose description is CAMPO. configGeralAtiva switches on only the save
 * button and the header's additional fields. The test opens a new order for the fixture's client
 * and local, finds the field by its label, types a value, saves, and reads the saved
 * PedidoCabecalhoCampo rows back. campoJuntoAo and primeiroCampo find the text box that belongs to
 * the label.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.modulo.pedido.ProgramaComPedido;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An additional field of the order's header (a dynamic text field, "Pedido do comprador"): the
 * order screen shows it, and what the seller types in it is saved with the order.
 */
public class PedidoCampoAdicionalTest extends ProgramaComPedido {

	/**
	 * Both the field's description and the label text the test looks for on screen.
	 */
	private static final String CAMPO = "Pedido do comprador";

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { "mobile.regra.acesso.cliente.pedido" };
	}

	@Override
	protected boolean configGeralAtiva(EPedidoConfigGeral config) {
		// Every other general order config stays off.
		return config == EPedidoConfigGeral.HABILITAR_BOTAO_GRAVAR || config == EPedidoConfigGeral.HABILITAR_CAMPOS_ADICIONAIS_CABECALHO;
	}

	@Override
	protected void gravarDadosDoPedido() throws Exception {
		CampoTipo texto = new CampoTipo();
		texto.setPK(30L);
		texto.setSglCampoTipo("TXT");
		texto.setDescricao("Texto");
		gravarDat(CampoTipo.class, texto);
		WsConfigCampo campo = new WsConfigCampo();
		campo.setPK(31L);
		// Header context, with view, register and edit all allowed.
		campo.setSglEntidade(EPedidoConfigCampoDinamicoContexto.CABECALHO.getSgl());
		campo.setCampoTipo(texto);
		campo.setDescricao(CAMPO);
		campo.setIdnAtivo((byte) 1);
		campo.setIdnPermiteVisualizar((byte) 1);
		campo.setIdnPermiteCadastrar((byte) 1);
		campo.setIdnPermiteEditar((byte) 1);
		gravarDat(WsConfigCampo.class, campo);
	}

	@Test
	public void campoDoCabecalhoGravadoComOPedido() throws Exception {
		Intent novoPedido = new Intent(RuntimeEnvironment.getApplication(), CdaActivity.class);
		novoPedido.putExtra("IDUSUARIO", usuario.getIdUsuario());
		novoPedido.putExtra("IDCLIENTE", ID_CLIENTE);
		novoPedido.putExtra("IDLOCAL", ID_LOCAL);
		CdaActivity tela = Robolectric.buildActivity(CdaActivity.class, novoPedido).setup().get();
		esperarTarefas();

		View rotulo = acharTexto(tela.getWindow().getDecorView(), CAMPO);
		// On failure the message lists the screen's texts.
		assertNotNull(textos(tela.getWindow().getDecorView()), rotulo);
		campoJuntoAo(rotulo).setText("OC-778");
		// The save button is found by its text and clicked.
		acharTexto(tela.getWindow().getDecorView(), AppMessages.get("standard.pedidoconfig.button.gravar")).performClick();
		esperarTarefas();

		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.pedido.msg.pedido.gravado.com.sucesso")));
		List<PedidoCabecalhoCampo> campos = new QueryBuilder(PedidoCabecalhoCampo.class).getLista();
		// Exactly one header field row, holding the typed value and linked to config 31.
		assertEquals(1, campos.size());
		assertEquals("OC-778", campos.get(0).getValor());
		assertEquals(31L, campos.get(0).getWsConfigCampo().getPK());
	}

	/** The text box of the row that the label heads. */
	private static EditText campoJuntoAo(View rotulo) {
		// Climbs from the label one ancestor at a time and returns the first text box,
		// depth-first, inside the nearest ancestor that holds one; null once the root is passed
		// with none found.
		for (View linha = rotulo; linha.getParent() instanceof ViewGroup; ) {
			linha = (View) linha.getParent();
			EditText campo = primeiroCampo(linha);
			if (campo != null) {
				return campo;
			}
		}
		return null;
	}

	private static EditText primeiroCampo(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText campo = primeiroCampo(((ViewGroup) view).getChildAt(i));
				if (campo != null) {
					return campo;
				}
			}
		}
		return null;
	}
}
