/*
 * Tests the online client registration, which looks up a CNPJ and fills the forms from the answer.
 * gravarRegistrosDoModulo starts a ServidorConsultaCliente with one registered company and one
 * CNPJ marked as an existing client, seeds the reference rows, and points the URL parameters at
 * the server's base address. pararServidor stops the server after each test. abrirConsulta reaches
 * the lookup screen through the list's menu, and pesquisar types a CNPJ and presses the tab's
 * search button. Because the answer comes back asynchronously, both tests poll with esperar until
 * the fields or the dialog change.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.CadastroConsultaClienteActivity;
import com.dorrotec.stubs.consultacliente.ServidorConsultaCliente;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;

/**
 * A new client looked up by CNPJ: with the online registration on (sim3g.cliente.novo.validarCNPJ,
 * its token, and the lookup service's address pointing at the stand-in on this machine), the client
 * list's menu opens the lookup screen; a CNPJ the Receita Federal holds fills the client's and the
 * local's fields from its answer and saves them (with no custom-fields service), and a CNPJ that is already a client of the system is refused
 * without filling anything.
 */
public class ConsultaClienteReceitaTest extends ProgramaComBaseSincronizada {

	/**
	 * The server is built with this token and the online parameter carries it in ObservacaoES, so
	 * the requests the app sends match what the server accepts.
	 */
	private static final String TOKEN = "token-da-empresa";

	/**
	 * Created in gravarRegistrosDoModulo. It stays null if setup fails before that line, which is
	 * why pararServidor checks it.
	 */
	private ServidorConsultaCliente servidor;

	@Override
	protected String[] regrasDoPerfil() {
		// Unlike the offline registration test, the profile has no local add/edit rule.
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento", "mobile.regra.acesso.cliente.adicionareditar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		servidor = new ServidorConsultaCliente(TOKEN);
		// The fields the lookup answers with for this CNPJ. The checks in
		// cnpjDaReceitaPreencheClienteELocal expect these values in the form.
		servidor.registrarEmpresa("11222333000181", "MERCADO NOVO LTDA", "MERCADO NOVO", "4711302", "Ativa", "AV BRASIL", "1200", "CENTRO",
				"MARINGÁ", "PR", "87013000", "901.234.56-7");
		// A CNPJ the server reports as already a client. It has no company data, so nothing can be
		// filled from it.
		servidor.registrarClienteDoSistema("11444777000161");
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		// the forms' field settings, as the server configures them
		List<Object> entidades = new ArrayList<Object>();
		List<Object> campos = new ArrayList<Object>();
		configurar(entidades, campos, "parceiro", "idnativo", "sgltipopessoa", "tipocliente", "nomeparceiro", "nomeparceirofantasia");
		configurar(entidades, campos, "pessoajuridica", "cnpj");
		configurar(entidades, campos, "local", "descricao", "logradouro", "uf", "cidade", "tipologia", "regiao");
		gravarDat(WsConfigEntidade.class, entidades.toArray());
		gravarDat(WsConfigEntidadeCampo.class, campos.toArray());
		TipoParceiro tipoCliente = new TipoParceiro();
		tipoCliente.setPK(2L);
		tipoCliente.setSglTipoParceiro("CLI");
		tipoCliente.setDescricao("Cliente");
		gravarDat(TipoParceiro.class, tipoCliente);
		TipoSituacaoAprovacao pendente = new TipoSituacaoAprovacao();
		pendente.setPK(40L);
		pendente.setDescricao("Pendente");
		pendente.setSglTipoSituacaoAprovacao("PD");
		gravarDat(TipoSituacaoAprovacao.class, pendente);
		Pais brasil = new Pais();
		brasil.setPK(20L);
		brasil.setDescricao("Brasil");
		gravarDat(Pais.class, brasil);
		UnidadeFederativa parana = new UnidadeFederativa();
		parana.setPK(21L);
		parana.setDescricao("Paraná");
		parana.setSigla("PR");
		parana.setPais(brasil);
		gravarDat(UnidadeFederativa.class, parana);
		Cidade maringa = new Cidade();
		maringa.setPK(22L);
		maringa.setDescricao("Maringa");
		maringa.setUnidadeFederativa(parana);
		gravarDat(Cidade.class, maringa);
		// A value of "1" turns the CNPJ validation on, and the token travels in this same row.
		Parametro online = parametro(90L, "sim3g.cliente.novo.validarCNPJ", "1");
		online.setObservacaoES(TOKEN);
		// Both the lookup URL and the webservice base URL point at the same server address.
		gravarDat(Parametro.class, online, parametro(91L, "sim3g.cliente.novo.validarCNPJ.url", servidor.getUrlBase()),
				parametro(92L, "sim3gm.webservice.base.url", servidor.getUrlBase()));
	}

	/**
	 * Numbers keys the same way as configurar in the registration test, but marks no field as
	 * required and sets no combo components.
	 */
	private static void configurar(List<Object> entidades, List<Object> campos, String nomeEntidade, String... nomesCampos) {
		WsConfigEntidade entidade = new WsConfigEntidade();
		entidade.setPK(900L + entidades.size());
		entidade.setNomeEntidade(nomeEntidade);
		entidade.setIdnPermiteVisualizar((byte) 1);
		entidade.setIdnPermiteCadastrar((byte) 1);
		entidade.setIdnPermiteEditar((byte) 1);
		entidades.add(entidade);
		for (String nome : nomesCampos) {
			WsConfigEntidadeCampo campo = new WsConfigEntidadeCampo();
			campo.setPK(1000L + campos.size());
			campo.setWsConfigEntidade(entidade);
			campo.setNomeCampo(nome);
			campo.setOrdem(campos.size());
			campo.setIdnPermiteVisualizar((byte) 1);
			campo.setIdnPermiteCadastrar((byte) 1);
			campo.setIdnPermiteEditar((byte) 1);
			campos.add(campo);
		}
	}

	@After
	public void pararServidor() {
		if (servidor != null) {
			servidor.parar();
		}
	}

	@Test
	public void cnpjDaReceitaPreencheClienteELocal() throws Exception {
		CadastroConsultaClienteActivity tela = abrirConsulta();
		Object geral = getField(getField(tela, "frame"), "abaCadastroClienteGeral");
		pesquisar(geral, "11.222.333/0001-81");
		EditText nome = (EditText) getField(geral, "txtNome");
		// Waits for at most 1000 rounds, about 20 seconds of sleeping, until the answer fills the
		// name.
		for (int i = 0; i < 1000 && nome.getText().length() == 0; i++) {
			esperar(1);
		}
		assertEquals("MERCADO NOVO LTDA", nome.getText().toString());
		assertEquals("MERCADO NOVO", ((EditText) getField(geral, "txtNomeFantasia")).getText().toString());
		assertEquals("4711302", ((EditText) getField(geral, "txtCnae")).getText().toString());
		// The state registration arrives as "901.234.56-7" and is expected here as digits only.
		assertEquals("901234567", ((EditText) getField(geral, "txtInscEst")).getText().toString());
		Object local = getField(getField(tela, "frame"), "abaCadastroClienteLocal");
		assertEquals("AV BRASIL", ((EditText) getField(local, "txtLogradouro")).getText().toString());
		assertEquals("CENTRO", ((EditText) getField(local, "txtBairro")).getText().toString());
		// the city the answer names, found in the base without its accent
		assertEquals(Long.valueOf(22L), ((WsSpinner) getField(local, "cmbCidade")).getSelectedIdLong());
		// saved with no custom-fields service registered: the client and its local are written
		((EditText) getField(local, "txtDescricao")).setText("Matriz");
		// Saving goes through the screen's menu item, like a tap on it.
		Shadows.shadowOf(tela).clickMenuItem(CadastroConsultaClienteActivity.SALVAR_ID);
		assertTrue(textosDoDialogo(), esperarAte(() -> textosDoDialogo().contains(AppMessages.get("standard.cliente.cadastro.susseso"))));
		ParceiroLocal gravado = todos(ParceiroLocal.class).get(0);
		assertEquals("MERCADO NOVO LTDA", gravado.getParceiro().getNomeParceiro());
		assertEquals("Matriz", gravado.getLocal().getDescricao());
	}

	@Test
	public void cnpjQueJaEClienteERecusado() throws Exception {
		CadastroConsultaClienteActivity tela = abrirConsulta();
		Object geral = getField(getField(tela, "frame"), "abaCadastroClienteGeral");
		pesquisar(geral, "11.444.777/0001-61");
		String aviso = "";
		// aviso starts empty, so the loop always runs at least once. It stops when the duplicate
		// warning appears or after 1000 rounds.
		for (int i = 0; i < 1000 && !aviso.contains("já cadastrado"); i++) {
			esperar(1);
			aviso = textosDoDialogo();
		}
		// The warning shows the CNPJ as bare digits, although it was typed with punctuation.
		assertTrue(aviso, aviso.contains("CNPJ: 11444777000161 já cadastrado no sistema"));
		// The refusal leaves the name empty: nothing is filled from this CNPJ.
		assertEquals("", ((EditText) getField(geral, "txtNome")).getText().toString());
	}

	/**
	 * Calling onCreateOptionsMenu on a RoboMenu checks that the online item exists in the list's
	 * menu before the item is clicked.
	 */
	private CadastroConsultaClienteActivity abrirConsulta() throws Exception {
		SelecionaClienteNovoActivity clientes = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		// the online registration replaces the offline one in the list's menu
		RoboMenu menu = new RoboMenu(clientes);
		clientes.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(SelecionaClienteNovoActivity.NOVO_CLIENTE_ONLINE));
		Shadows.shadowOf(clientes).clickMenuItem(SelecionaClienteNovoActivity.NOVO_CLIENTE_ONLINE);
		Intent pedido = null;
		for (int i = 0; i < 1000 && pedido == null; i++) {
			esperar(1);
			pedido = Shadows.shadowOf(clientes).getNextStartedActivity();
		}
		assertEquals(CadastroConsultaClienteActivity.class.getName(), pedido.getComponent().getClassName());
		return Robolectric.buildActivity(CadastroConsultaClienteActivity.class, pedido).setup().get();
	}

	/**
	 * The search button is found as the first ImageButton in the tab, so pressing it depends on no
	 * other ImageButton coming before it.
	 */
	private static void pesquisar(Object geral, String cnpj) throws Exception {
		((EditText) getField(geral, "txtCNPJ")).setText(cnpj);
		botao((View) geral).performClick();
	}

	/**
	 * Depth-first search that returns the view itself if it is an ImageButton, otherwise the first
	 * one among its descendants in child order, or null when there is none.
	 */
	private static ImageButton botao(View view) {
		if (view instanceof ImageButton) {
			return (ImageButton) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ImageButton botao = botao(((ViewGroup) view).getChildAt(i));
				if (botao != null) {
					return botao;
				}
			}
		}
		return null;
	}

	/**
	 * Same polling step as in the other tests: a 20 ms sleep, then the main looper drained,
	 * repeated vezes times.
	 */
	private static void esperar(int vezes) throws InterruptedException {
		for (int i = 0; i < vezes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
