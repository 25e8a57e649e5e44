/*
 * Drives client visits through Robolectric on a synced program base, with a client, its local, the
 * user's link to that local and one visit type written as the module's records. Some tests walk
 * the screens, following the intent the client screen starts into the new-visit screen. Others
 * call the visit edit facade, build a history row or ask for the statistics report directly, then
 * read Atendimento records back through DAOFactory. Screen flows wait by sleeping and draining the
 * main looper in turn, polling for results rather than blocking on them.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.AtendimentoMapAdapter;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.IniciarAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.CadastroImagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.ContextoRelatorioEstatistico;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.ValidationError;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A visit to a client: from the client's 360 view, the summary entry "start visit" (as the client
 * bundle registers it) opens the visit screen, which creates the visit; it is finished once its
 * local and type are chosen, and saved with its end.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class AtendimentoTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The test profile holds only the visit module's rule.
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// Client 50 is a legal person of type CLI, linked to local 60 through row 61; the user is
		// linked to the same local through row 62, and visit type 70 carries the VENDA profile.
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		PessoaJuridica juridica = new PessoaJuridica();
		juridica.setPK(50L);
		juridica.setParceiro(cliente);
		cliente.setPessoaJuridica(juridica);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(local);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setLocal(local);
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		visita.setProfile("VENDA");
		// Parameter 80 sets the client selection's branch filter to FIL.
		Parametro unidades = parametro(80L, "sim3g.selecionacliente.filtro.unidade", "FIL");
		gravarDat(Parceiro.class, cliente);
		gravarDat(PessoaJuridica.class, juridica);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(TipoAtendimento.class, visita);
		gravarDat(Parametro.class, unidades);
	}

	@Test
	public void doClienteIniciaOAtendimentoQueNaoFinalizaSemTipo() throws Exception {
		// The helper returns the new-visit screen opened for client 50 after its start-up work has
		// had time to run.
		AtendimentoNovoActivity visita = iniciarAtendimento();
		assertEquals(50L, visita.getIdCliente());
		// the client's only local comes chosen; without a type the visit is not finished
		visita.getFrame().finalizaAtendimentoSemConfirmacao();
		// Draining the looper lets the finish attempt run its posted work before the checks.
		idle();
		assertFalse(visita.isFinishing());
		// The rejected finish has left no Atendimento row behind.
		assertEquals(0, DAOFactory.getDao(Atendimento.class).execute(new QueryObject(Atendimento.class)).size());
	}

	@Test
	public void checkInEFinalizacaoGravamOAtendimento() throws Exception {
		IAtendimentoFacadeFactory atendimentos = ServiceManager.get(IAtendimentoFacadeFactory.class);
		// The facade is created for the current user, client 50 and local 60 as strings, null in
		// the fourth place, and type 70 as a number.
		IAtendimentoEdicaoFacade visita = atendimentos.novoAtendimento(String.valueOf(usuario.getIdUsuario()), "50", "60", null, 70L);
		// Before check-in, validation must throw with this message key; reaching fail means an
		// unstarted visit passed as started.
		try {
			visita.validarAtendimentoInicializado();
			fail("a visit without check-in counts as started");
		} catch (Exception semInicio) {
			assertEquals("standard.atendimentov3.necessario.iniciar.atendimento", semInicio.getMessage());
		}
		// Check-in persists the visit at once, giving one row with a start time and no end time.
		visita.inicializarAtendimento();
		List<Atendimento> salvos = DAOFactory.getDao(Atendimento.class).execute(new QueryObject(Atendimento.class));
		assertEquals(1, salvos.size());
		assertNotNull(salvos.get(0).getHoraInicio());
		assertNull(salvos.get(0).getHoraFim());

		visita.finalizar();
		// Caches are cleared so the lookup by primary key returns the stored record, showing that
		// the finish saved client, local, type and end time.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		Atendimento salvo = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(visita.getIdAtendimento());
		assertEquals(50L, salvo.getParceiroAtendido().getPK());
		assertEquals(60L, salvo.getLocalAtendido().getPK());
		assertEquals(70L, salvo.getTipoAtendimento().getPK());
		assertNotNull(salvo.getHoraFim());
	}

	@Test
	public void relatorioEstatisticoSaiSemProfissionalEscolhido() throws Exception {
		// The report context spans a single day, today to today, and names no professional; the
		// call must still return a report.
		Date hoje = new Date();
		assertNotNull(ServiceManager.get(IAtendimentoFacadeFactory.class).acessar()
				.getAtendimentosEstatisticoReport(new ContextoRelatorioEstatistico().setDataInicio(hoje).setDataFim(hoje)));
	}

	@Test
	public void linhaDoHistoricoMostraDataTipoESituacao() {
		Date data = new Date();
		// A summary for visit 1 of client 50 at local 60, type Visita, starting at 08:00, nested
		// client to local to list, the shape the map adapter takes.
		AtendimentoResumoTO resumo = new AtendimentoResumoTO(1L, 50L, "Mercado Central", 60L, "Loja 1", data, "Visita", "08:00", null, null, true, usuario.getIdUsuario());
		HashMap<Long, List<AtendimentoResumoTO>> porLocal = new HashMap<Long, List<AtendimentoResumoTO>>();
		porLocal.put(60L, Collections.singletonList(resumo));
		HashMap<Long, HashMap<Long, List<AtendimentoResumoTO>>> porCliente = new HashMap<Long, HashMap<Long, List<AtendimentoResumoTO>>>();
		porCliente.put(50L, porLocal);
		// Position 0 is the only row; its child with id 11 must show the date and start time
		// joined by a space, id 13 the type, and id 12 an image.
		View linha = new AtendimentoMapAdapter(RuntimeEnvironment.getApplication(), porCliente).getView(0, null, null);
		assertEquals(DateUtil.dateToString(data) + " 08:00", ((TextView) linha.findViewById(11)).getText().toString());
		assertEquals("Visita", ((TextView) linha.findViewById(13)).getText().toString());
		assertNotNull(((ImageView) linha.findViewById(12)).getDrawable());
	}

	@Test
	public void semObservacaoOCampoDaObservacaoFicaMarcado() throws Exception {
		// The visit is created through the facade so the image screen gets a real visit id.
		IAtendimentoEdicaoFacade visita = ServiceManager.get(IAtendimentoFacadeFactory.class).novoAtendimento(String.valueOf(usuario.getIdUsuario()), "50", "60", null, 70L);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CadastroImagemAtendimentoActivity.class)
				.putExtra(CadastroImagemAtendimentoActivity.PARAMETRO_ID_ATENDIMENTO, visita.getIdAtendimento());
		CadastroImagemAtendimentoActivity tela = Robolectric.buildActivity(CadastroImagemAtendimentoActivity.class, intent).setup().get();
		// The observation field is reached by position: the second child of the first child of the
		// content's first child.
		ViewGroup rolagem = (ViewGroup) ((ViewGroup) tela.findViewById(android.R.id.content)).getChildAt(0);
		WsTextArea observacao = (WsTextArea) ((ViewGroup) rolagem.getChildAt(0)).getChildAt(1);
		// A not-null error on the observacao field, handed straight to the screen's handler, must
		// mark the field by giving it a background.
		tela.getHandler().handleMessage(new ValidationError[] { new ValidationError(null, "observacao", "validation.notnull", null) });
		assertNotNull(observacao.getBackground());
	}

	/**
	 * Opens the client screen for the user, client 50 and unit 0, runs the start-visit service on
	 * it, and builds the screen it starts.
	 */
	private AtendimentoNovoActivity iniciarAtendimento() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class)
				.putExtra("IDUSUARIO", usuario.getIdUsuario()).putExtra("IDCLIENTE", 50L).putExtra("IDUNIDADE", 0L);
		AtendimentoActivity cliente = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
		new IniciarAtendimentoService().executar(cliente);
		Intent proxima = null;
		// Polls up to 200 times at 20 ms (about 4 seconds), draining the looper each time, until
		// the client screen has started another screen.
		for (int i = 0; i < 200 && proxima == null; i++) {
			Thread.sleep(20);
			idle();
			proxima = Shadows.shadowOf(cliente).getNextStartedActivity();
		}
		assertNotNull(proxima);
		assertEquals(AtendimentoNovoActivity.class.getName(), proxima.getComponent().getClassName());
		AtendimentoNovoActivity visita = Robolectric.buildActivity(AtendimentoNovoActivity.class, proxima).setup().get();
		// Another 20 rounds of 20 ms (about 400 ms) let the new screen's start-up work run before
		// the tests use it.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			idle();
		}
		return visita;
	}

	private static void idle() {
		// Runs the tasks queued on the main looper that are due at the current time.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}
}
