/*
 * Robolectric tests that drive the client registration screens and then read the database to see
 * what they wrote. The first test starts at the client list's menu and goes through
 * CadastroClienteActivity and CadastroLocalActivity to the 360 view. The commission and e-mail
 * tests open the client form directly, move on to the local form and work on the local facade from
 * CadastroParceiroContext. The last test queries IdentificacaoEntityRepository.
 * gravarRegistrosDoModulo seeds the reference rows that the forms read, and configurar builds
 * their field settings. Between steps the tests call esperar, which sleeps briefly and then drains
 * the main looper, so they poll for results instead of expecting them at once.
 */
package com.dorrotec.sim3g.modulo.parceiro;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.atendimento.ShadowSpinnerComoNoAparelho;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.identificacao.IdentificacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new client from the client list's menu: the client form refuses to go on without the required
 * name; with it, the local form follows, and saving there writes the client (pending approval) and
 * its local; the next-step menu opens the client's 360 view with them.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class CadastroClienteTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The profile gets the module's access rule plus the rules for the client's service, for
		// adding and editing clients, and for adding and editing locals.
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento", "mobile.regra.acesso.cliente.adicionareditar",
				"mobile.regra.acesso.cliente.local.adicionareditar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// A single hierarchy row in which the logged-in user is his own superior.
		UsuarioHierarquia hierarquia = new UsuarioHierarquia();
		hierarquia.setPK(1L);
		hierarquia.setUsuario(usuario);
		hierarquia.setUsuarioSuperior(usuario);
		gravarDat(UsuarioHierarquia.class, hierarquia);
		// the forms' field settings, as the server configures them: the client's name required
		List<Object> entidades = new ArrayList<Object>();
		List<Object> campos = new ArrayList<Object>();
		// The order of these calls fixes the keys: the parceiro fields get PKs 1000 to 1004, cnpj
		// gets 1005 and the local's fields get 1006 to 1011, while the three entities get 900, 901
		// and 902.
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
		// a new client waits for approval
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
		maringa.setDescricao("Maringá");
		maringa.setUnidadeFederativa(parana);
		gravarDat(Cidade.class, maringa);
		Tipologia varejo = new Tipologia();
		varejo.setPK(30L);
		varejo.setDescricao("Varejo");
		gravarDat(Tipologia.class, varejo);
		Regiao centro = new Regiao();
		centro.setPK(31L);
		centro.setDescricao("Centro");
		centro.setCodigo("PRACA");
		gravarDat(Regiao.class, centro);
		// the 360 view's visit types, screens and credit model
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		gravarDat(TipoAtendimento.class, visita);
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		telas.setOrdem("CLI");
		gravarDat(AtendimentoConfig.class, telas);
		Parametro modelo = parametro(90L, "sim3g.limitecredito.modelo", "PARC");
		gravarDat(Parametro.class, modelo);
	}

	/**
	 * Appends one entity that allows viewing, creating and editing, plus one field row for each
	 * name. Each PK is the matching list's current size plus 900 or 1000, so callers must pass the
	 * same two lists on every call for the keys to stay unique. Each field's ordem is its PK minus
	 * 1000. The delete permission is left unset, and the commission test sets it afterwards.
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
			// Only nomeparceiro is required. This is what makes the first click on the client form
			// fail validation while every other field may stay empty.
			campo.setIdnObrigatorio((byte) ("nomeparceiro".equals(nome) ? 1 : 0));
			// the local's typology and region are single-choice combos
			if ("tipologia".equals(nome) || "regiao".equals(nome)) {
				campo.setSglComponente("CB");
			}
			campos.add(campo);
		}
	}

	/**
	 * Covers the whole flow: refused without the name, then saved with the name and local, and
	 * finally shown in the 360 view for that client and local.
	 */
	@Test
	public void semNomeERecusadoComNomeGravaClienteELocalEAbreAVisao360() throws Exception {
		SelecionaClienteNovoActivity clientes = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		Shadows.shadowOf(clientes).clickMenuItem(SelecionaClienteNovoActivity.NOVO_CLIENTE);
		Intent pedido = null;
		// Polls for at most 200 rounds of esperar(1), roughly 4 seconds of sleeping, until the
		// list's menu action has started an activity.
		for (int i = 0; i < 200 && pedido == null; i++) {
			esperar(1);
			pedido = Shadows.shadowOf(clientes).getNextStartedActivity();
		}
		assertEquals(CadastroClienteActivity.class.getName(), pedido.getComponent().getClassName());
		CadastroClienteActivity tela = Robolectric.buildActivity(CadastroClienteActivity.class, pedido).setup().get();
		// btnAcao is the form's advance button, read by reflection from the frame.
		Button proximo = (Button) getField(tela.getFrame(), "btnAcao");

		// without the name: refused, the local form does not open
		proximo.performClick();
		esperar(25);
		// The expected text joins the field label, ": " and the not-null message from AppMessages.
		// The assertion message dumps every dialog text, so a mismatch shows what was actually
		// displayed.
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("standard.cliente.nome") + ": " + AppMessages.get("validation.object.notnull")));
		// No started activity after the refused click means the local form was not opened.
		assertNull(Shadows.shadowOf(tela).getNextStartedActivity());

		Object geral = getField(tela.getFrame(), "abaGeralCliente");
		((EditText) componente(geral, "txNomeParceiro")).setText("Mercado Novo");
		proximo.performClick();
		esperar(25);
		// With the name filled in, the same button now starts the local form.
		Intent pedidoLocal = Shadows.shadowOf(tela).getNextStartedActivity();
		assertEquals(CadastroLocalActivity.class.getName(), pedidoLocal.getComponent().getClassName());
		CadastroLocalActivity telaLocal = Robolectric.buildActivity(CadastroLocalActivity.class, pedidoLocal).setup().get();
		esperar(25);
		Object frameLocal = getField(telaLocal, "frame");
		Object geralLocal = getField(frameLocal, "abaGeralLocal");
		((EditText) componente(geralLocal, "txtDescricao")).setText("Loja do centro");
		// the state's cities load when the state is chosen
		ultimo((Spinner) componente(geralLocal, "spnUf"));
		// Without this wait the city spinner may still be empty, and ultimo would then select
		// index getCount() - 1 = -1.
		esperar(25);
		ultimo((Spinner) componente(geralLocal, "spnCidade"));
		Object complemento = getField(frameLocal, "abaComplementoLocal");
		ultimo((Spinner) componente(complemento, "spTipologia"));
		ultimo((Spinner) componente(complemento, "spRegiao"));
		((Button) getField(frameLocal, "btnAcao")).performClick();
		esperar(25);

		// Exactly one Parceiro confirms that the refused first click saved nothing and the second
		// click saved only once.
		List<?> salvos = new QueryBuilder(Parceiro.class).getLista();
		assertEquals(1, salvos.size());
		Parceiro salvo = (Parceiro) salvos.get(0);
		assertEquals("Mercado Novo", salvo.getNomeParceiro());
		ParceiroLocal localDoCliente = (ParceiroLocal) new QueryBuilder(ParceiroLocal.class).getLista().get(0);
		assertEquals(salvo.getPK(), localDoCliente.getParceiro().getPK());
		assertEquals("Loja do centro", ((Local) new QueryBuilder(Local.class).getLista().get(0)).getDescricao());
		// The approval row's situation is the seeded pending type (PK 40, sigla PD).
		assertEquals("PD", ((ParceiroAprovacao) new QueryBuilder(ParceiroAprovacao.class).getLista().get(0)).getTipoSituacaoAprovacao()
				.getSglTipoSituacaoAprovacao());

		// the next step: the 360 view of the new client at its local
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		esperar(25);
		// getLongExtra returns 0 when IDCLIENTE is absent, so a missing extra cannot match the
		// saved PK.
		Intent pedidoVisao = Shadows.shadowOf(telaLocal).getNextStartedActivity();
		assertEquals(salvo.getPK(), pedidoVisao.getLongExtra("IDCLIENTE", 0));
		AtendimentoActivity visao = Robolectric.buildActivity(AtendimentoActivity.class, pedidoVisao).setup().get();
		esperar(25);
		// Gathers the text shown anywhere in the 360 view's window, so the check does not depend
		// on which widget holds the name or the local.
		String textos = textos(visao.getWindow().getDecorView());
		assertTrue(textos, textos.contains("Mercado Novo") && textos.contains("Loja do centro"));
	}

	@Test
	public void aLixeiraDeUmaComissaoDoLocalRemoveAComissao() throws Exception {
		// the forms' field settings, now with the local's commissions and their remove permission
		// (the commission rows show their remove icon by it); the contacts allow nothing
		List<Object> entidades = new ArrayList<Object>();
		List<Object> campos = new ArrayList<Object>();
		configurar(entidades, campos, "parceiro", "idnativo", "sgltipopessoa", "tipocliente", "nomeparceiro", "nomeparceirofantasia");
		configurar(entidades, campos, "pessoajuridica", "cnpj");
		configurar(entidades, campos, "local", "descricao", "logradouro", "uf", "cidade", "tipologia", "regiao");
		// comissao is the fourth entity added (index 3). The next line gives only that entity
		// delete permission, which shows the remove icon on commission rows.
		configurar(entidades, campos, "comissao", "descricao", "percentualcomissao");
		((WsConfigEntidade) entidades.get(3)).setIdnPermiteExcluir((byte) 1);
		gravarDat(WsConfigEntidade.class, entidades.toArray());
		gravarDat(WsConfigEntidadeCampo.class, campos.toArray());
		// Opens the client form directly with the IDUSUARIO extra instead of going through the
		// list's menu.
		Intent novoCliente = new Intent(RuntimeEnvironment.getApplication(), CadastroClienteActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario());
		CadastroClienteActivity tela = Robolectric.buildActivity(CadastroClienteActivity.class, novoCliente).setup().get();
		((EditText) componente(getField(tela.getFrame(), "abaGeralCliente"), "txNomeParceiro")).setText("Mercado Novo");
		((Button) getField(tela.getFrame(), "btnAcao")).performClick();
		esperar(25);
		CadastroLocalActivity telaLocal = Robolectric.buildActivity(CadastroLocalActivity.class, Shadows.shadowOf(tela).getNextStartedActivity()).setup().get();
		esperar(25);
		// a commission added to the local, as the commission form adds it
		ILocalFacade local = CadastroParceiroContext.getFacadeLocal();
		// getDadosComissao(null) gives the data of an empty commission, and alteraDado fills it by
		// the entity and field names used in the settings.
		DadosCadastroTO comissao = local.getDadosComissao(null);
		comissao.alteraDado("comissao", "descricao", "Vendedor da loja");
		comissao.alteraDado("comissao", "percentualcomissao", new BigDecimal("5"));
		local.adicionaComissao(comissao, null);
		esperar(5);

		// the commission tab offers adding and editing by the commission's permissions
		Object aba = getField(getField(telaLocal, "frame"), "abaComissao");
		// A non-null parent means the add button is attached to the tab's layout.
		assertNotNull(((View) getField(aba, "btAdicionar")).getParent());
		ListView lista = (ListView) getField(aba, "lstComissao");
		assertNotNull(lista.getOnItemClickListener());
		// its row's remove icon, then yes
		ViewGroup linha = primeira(lista.getAdapter().getView(0, null, lista), LinearLayout.class);
		// The row's first LinearLayout holds the remove icon as its second child. Clicking it
		// opens a confirmation whose positive button is pressed next.
		linha.getChildAt(1).performClick();
		esperar(5);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar(5);

		// After the confirmation, the commission added above must be gone from the facade.
		assertEquals(0, local.getComissoes().size());
	}

	@Test
	public void corrigirOEmailPadraoDoLocalNaoODuplica() throws Exception {
		Intent novoCliente = new Intent(RuntimeEnvironment.getApplication(), CadastroClienteActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario());
		CadastroClienteActivity tela = Robolectric.buildActivity(CadastroClienteActivity.class, novoCliente).setup().get();
		((EditText) componente(getField(tela.getFrame(), "abaGeralCliente"), "txNomeParceiro")).setText("Mercado Novo");
		((Button) getField(tela.getFrame(), "btnAcao")).performClick();
		esperar(25);
		CadastroLocalActivity telaLocal = Robolectric.buildActivity(CadastroLocalActivity.class, Shadows.shadowOf(tela).getNextStartedActivity()).setup().get();
		esperar(25);
		ILocalFacade local = CadastroParceiroContext.getFacadeLocal();

		// the local's default e-mail typed, then corrected
		telaLocal.adicionarEmailPadrao(null, "loja@mercado.com.br");
		// Passing the id of the e-mail just added makes this call edit that entry instead of
		// adding a second one.
		telaLocal.adicionarEmailPadrao(local.getEmails().get(0).getId(), "vendas@mercado.com.br");

		assertEquals(1, local.getEmails().size());
		// Column 0 of the remaining e-mail holds the corrected address.
		assertEquals("vendas@mercado.com.br", local.getEmails().get(0).getColuna(0));
	}

	/**
	 * Selects the adapter's last entry; with one seeded state, city, typology and region, that
	 * entry is the seeded one. On an empty adapter the index is -1.
	 */
	private static void ultimo(Spinner spinner) {
		spinner.setSelection(spinner.getAdapter().getCount() - 1);
	}

	/**
	 * Each round sleeps 20 ms so work on other threads can progress, then runs every task queued
	 * on the main looper. For example, esperar(25) sleeps about 500 ms in total.
	 */
	private static void esperar(int vezes) throws InterruptedException {
		for (int i = 0; i < vezes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * The tabs' fields hold ComponenteDinamico wrappers, and this returns the Android view each
	 * one wraps.
	 */
	private static View componente(Object aba, String nome) throws Exception {
		return (View) ((ComponenteDinamico<?>) getField(aba, nome)).getComponente();
	}

	/**
	 * Seeds an active CPF identification type linked to the pessoafisica entity as its default.
	 * The default found for that entity must resolve back through get to the sigla, which is
	 * expected in lower case.
	 */
	@Test
	public void aIdentificacaoPadraoEAchadaPelaSuaIdentidade() throws Exception {
		TipoIdentificacao cpf = new TipoIdentificacao();
		cpf.setPK(5L);
		cpf.setSigla("CPF");
		cpf.setIdnAtivo((byte) 1);
		gravarDat(TipoIdentificacao.class, cpf);
		TipoIdentificacaoEntidade vinculo = new TipoIdentificacaoEntidade();
		vinculo.setPK(1L);
		vinculo.setTipoIdentificacao(cpf);
		vinculo.setNomeEntidade("pessoafisica");
		vinculo.setIdnPadrao((byte) 1);
		gravarDat(TipoIdentificacaoEntidade.class, vinculo);
		IdentificacaoEntityRepository repositorio = new IdentificacaoEntityRepository();

		IdentificacaoEntity padrao = repositorio.getIdentificaoPadraoEntidade("pessoafisica");

		assertEquals("cpf", repositorio.get(padrao.getId()).getSigla());
	}
}
