/*
 * Screen for creating or editing a trip. onCreate loads the trip named by the "idViagem" extra
 * through the trip facade, builds a ViagemFrame from its initial data and keeps a snapshot of the
 * frame's values. Saving, finalizing and leaving for the attachments or details screens each clear
 * validation errors on the shared handler, read the frame's current values back as a DadosViagemTO
 * and pass them to the facade. idViagem holds the id from the latest save, 0 meaning not yet
 * stored, and is handed to the child screens. After finalizing, the user may be offered a survey
 * listing before the screen closes.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.UsuarioLogadoTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@Rule(value = { "mobile.regra.acesso.viagem.adicionareditar" })
public class ViagemActivity extends ActionBarActivity {

	// Validation handler exposed through getHandler; every save path casts it back to
	// AndroidHandlerValidation to reset errors first.
	private AndroidHandlerValidation handler;
	private IViagemFacadeFactory factory;
	private IViagemFacade facade;
	private ViagemFrame frame;
	// 0 means the trip has not been stored yet (see isNewViagem); it is replaced by the id
	// returned from each facade save made here.
	private long idViagem = 0;
	// Working copy of the trip data, overwritten with the frame's current values before every
	// save.
	private DadosViagemTO dadosIniciais;
	// Snapshot of the frame's values taken once at the end of onCreate, which showTelaDetalhes
	// compares against to detect unsaved edits.
	private DadosViagemTO dadosSelecionados;
	private UsuarioLogadoTO usuarioLogado;
	// Tutorial entries appended from onCreateOptionsMenu once the menu item views exist.
	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();

		usuarioLogado = usuarioSessao.getUsuarioLogadoTO();

		if (handler == null) {
			handler = new AndroidHandlerValidation(1);
		}

		// Without extras idViagem stays 0, so the facade is asked to load trip 0 and the screen
		// behaves as a new trip.
		final Bundle extras = getIntent().getExtras();

		if (extras != null) {
			idViagem = extras.getLong("idViagem");
		}

		try {
			this.factory = ServiceManager.get(IViagemFacadeFactory.class);
			this.facade = this.factory.create();
			this.facade.carregarViagem(this.idViagem);

			// The last sync date, or null if it was never stored, is passed along when building
			// the initial data.
			final String dataSync = Preferences.getString("dateLastSync", null);

			this.dadosIniciais = this.facade.getViagemDadosIniciaisTO(usuarioLogado, dataSync);

			// Trips with no origin code are tagged as coming from Android so later saves carry a
			// value.
			if (this.dadosIniciais.getSglOrigem() == null) {
				this.dadosIniciais.setSglOrigem(EOrigem.ANDROID.toString());
			}

			this.frame = new ViagemFrame(this, this.dadosIniciais);

			// The frame must be built and shown before the tutorial and the snapshot below, since
			// both read from it.
			setContentView(this.frame.getRootView());

			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_Viagem.toString(), true);

			// Snapshots the frame's values rather than dadosIniciais, so the comparison in
			// showTelaDetalhes uses the same source it will be compared with.
			this.cloneDadosIniciais(this.frame.getDadosSelecionadosTO());
		}
		catch (Exception e) {
			// Any failure while loading is only reported; the activity stays open, possibly
			// without a frame or facade.
			AndroidExceptionHandler.handle(e);
		}
	}

	// Builds dadosSelecionados by copying each field from the given TO. The copy only happens for
	// a trip with a non-null, non-zero id; for a new trip the snapshot stays an empty
	// DadosViagemTO.
	private void cloneDadosIniciais(DadosViagemTO dadosIniciais) {
		this.dadosSelecionados = new DadosViagemTO();

		if ((dadosIniciais.getIdViagem() != null) && (dadosIniciais.getIdViagem() != 0)) {
			this.dadosSelecionados.setIdViagem(dadosIniciais.getIdViagem());
			this.dadosSelecionados.setNumeroViagem(dadosIniciais.getNumeroViagem());
			this.dadosSelecionados.setCadastroFinalizado(dadosIniciais.isCadastroFinalizado());
			this.dadosSelecionados.setEditavel(dadosIniciais.isEditavel());
			this.dadosSelecionados.setUsuarioProfissional(dadosIniciais.getUsuarioProfissional());
			this.dadosSelecionados.setIdUsuarioProfissional(dadosIniciais.getIdUsuarioProfissional());
			this.dadosSelecionados.setLocalFilial(dadosIniciais.getLocalFilial());
			this.dadosSelecionados.setIdLocalFilial(dadosIniciais.getIdLocalFilial());
			this.dadosSelecionados.setIdsParceiros(dadosIniciais.getIdsParceiros());
			this.dadosSelecionados.setDataSaida(dadosIniciais.getDataSaida());
			this.dadosSelecionados.setDataChegada(dadosIniciais.getDataChegada());
			this.dadosSelecionados.setHoraSaida(dadosIniciais.getHoraSaida());
			this.dadosSelecionados.setHoraChegada(dadosIniciais.getHoraChegada());
			this.dadosSelecionados.setOrigem(dadosIniciais.getOrigem());
			this.dadosSelecionados.setDestino(dadosIniciais.getDestino());
			this.dadosSelecionados.setPorContaCliente(dadosIniciais.isPorContaCliente());
			this.dadosSelecionados.setPorContaProfissional(dadosIniciais.isPorContaProfissional());
			this.dadosSelecionados.setPorContaUnidade(dadosIniciais.isPorContaUnidade());
			this.dadosSelecionados.setObservacao(dadosIniciais.getObservacao());
			this.dadosSelecionados.setViagemAnexoList(dadosIniciais.getViagemAnexoList());
			this.dadosSelecionados.setAdiantamentos(dadosIniciais.getAdiantamentos());
			this.dadosSelecionados.setReembolsoKm(dadosIniciais.getReembolsoKm());
			this.dadosSelecionados.setDespesasReembolsaveis(dadosIniciais.getDespesasReembolsaveis());
			this.dadosSelecionados.setSaldo(dadosIniciais.getSaldo());
			this.dadosSelecionados.setAtendimentos(dadosIniciais.getAtendimentos());
			this.dadosSelecionados.setValorTotalDespesas(dadosIniciais.getValorTotalDespesas());
			this.dadosSelecionados.setLocalFilialList(dadosIniciais.getLocalFilialList());
			this.dadosSelecionados.setMotivoList(dadosIniciais.getMotivoList());
			// The "other professionals" list is filled from the professional list, not from a
			// separate getter.
			this.dadosSelecionados.setOutrosProfissionaisList(dadosIniciais.getProfissionalList());
			this.dadosSelecionados.setViagemAnexoList(dadosIniciais.getViagemAnexoList());
			this.dadosSelecionados.setMotivosSelecionados(dadosIniciais.getMotivosSelecionados());
			this.dadosSelecionados.setOutrosProfissionaisSelecionados(dadosIniciais.getOutrosProfissionaisSelecionados());
			this.dadosSelecionados.setIdsMotivos(dadosIniciais.getIdsMotivos());
			this.dadosSelecionados.setIdsOutrosProfissionais(dadosIniciais.getIdsOutrosProfissionais());
			this.dadosSelecionados.setIdsParceiros(dadosIniciais.getIdsParceiros());
			dadosSelecionados.setProfissionalList(dadosIniciais.getProfissionalList());
			this.dadosSelecionados.setSglOrigem(dadosIniciais.getSglOrigem());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Verifica a viagem e certifica que a mesma é editável
		if (this.dadosIniciais.isEditavel()) {
			// The save item is only added when the loaded trip is editable; it gets item id 0,
			// which the tutorial lookup below relies on.
			final MenuItem buttonEditar = menu.add(0, 0, 0, "Gravar");

			buttonEditar.setIcon(R2.drawable.ic_mono_gravar_dp24).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {
					try {
						// true shows the success dialog and saves the trip as not finalized.
						gravarViagem(true);
					}
					catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}

					// Returning false leaves the click to be processed further by the menu
					// framework.
					return false;
				}
			});

			MenuItemCompat.setShowAsAction(buttonEditar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		}

		// Registra o botão Gravar no tutorial
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				View menuItemView = findViewById(0);

				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_btnGravar)
						.gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		// Adiciona o botão Ajuda
		final MenuItem btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));

		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		boolean retorno = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			// The toolbar's up button goes through the same unsaved-changes check as the hardware
			// back key; a null KeyEvent is fine because onKeyDown only reads it in the default
			// branch.
			retorno = onKeyDown(KeyEvent.KEYCODE_BACK, null);
			break;

		case 1:
			// Exibe o tutorial
			exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_Viagem.toString(), false);
		}

		return retorno;
	}

	// Back either finishes at once (returns true) or, when the frame reports changes, asks for
	// confirmation and finishes only if the user answers yes, returning false while the dialog is
	// shown.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (this.frame.isModificado()) {
				new WsDialogNovo.Builder(this).message("standard.viagem.sair.sem.salvar").textPositiveButton("sim").textNegativeButton("nao").cancelable(true)
						.handle(new DialogOnResultListener() {

							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
								if (result == EButtonResult.OK) {
									finish();
								}
							}
						}).show();
			}
			else {
				finish();
				return true;
			}
			break;

		default:
			super.onKeyDown(keyCode, event);
		}
		return false;
	}

	// Saves the frame's values. popup is true for the menu save, which leaves the trip marked as
	// not finalized and shows a success dialog. The frame's modified flag is cleared only after a
	// successful save, so a failed save still triggers the exit confirmation.
	private void gravarViagem(boolean popup) {
		((AndroidHandlerValidation) getHandler()).resetErros();

		try {
			this.dadosIniciais = this.frame.getDadosSelecionadosTO();
			this.dadosIniciais.setCadastroFinalizado(!popup);
			this.idViagem = this.facade.gravarViagem(this.dadosIniciais);
			// The returned id is written back so a first save of a new trip turns later saves into
			// updates.
			this.dadosIniciais.setIdViagem(this.idViagem);

			if (popup) {
				WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("standard.viagem.gravar.viagem.sucesso").textPositiveButton("OK");
				builder.show();
			}
			this.frame.limparEstatusModificado();

		}
		// Exibir a mensagem de erro
		catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	// Saves the trip marked as finalized after the facade validates the route, then asks the
	// facade to finalize it. Closing the success dialog with any button continues to
	// abreDialogPesquisa, which eventually finishes the activity.
	public void finalizarViagem() {
		try {
			((AndroidHandlerValidation) getHandler()).resetErros();
			this.dadosIniciais = this.frame.getDadosSelecionadosTO();
			this.dadosIniciais.setCadastroFinalizado(true);
			this.facade.validarViagemPercurso();
			this.facade.gravarViagem(this.dadosIniciais);
			this.facade.finalizarViagem();

			WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("standard.viagem.finalizar.viagem.sucesso").textPositiveButton("OK").handle(new DialogOnResultListener() {

				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					abreDialogPesquisa();
				}
			});

			builder.show();
		}
		// Exibir a mensagem de erro
		catch (Exception e) {
			// Puts the finalized flag back so the in-memory data does not claim a finalization
			// that failed.
			this.dadosIniciais.setCadastroFinalizado(false);
			AndroidExceptionHandler.handle(e);
		}
	}

	// Saves the trip before opening the attachments screen, so the attachments always have a
	// stored trip id.
	public void showTelaAnexos() {
		try {
			((AndroidHandlerValidation) getHandler()).resetErros();
			// Must be read before the save below replaces idViagem, otherwise a new trip would
			// look existing and skip its confirmation dialog.
			boolean isNewViagem = this.isNewViagem();
			this.dadosIniciais = this.frame.getDadosSelecionadosTO();
			this.dadosIniciais.setIdViagem(this.idViagem);
			this.idViagem = this.facade.gravarViagem(this.frame.getDadosSelecionadosTO());
			this.dadosIniciais.setIdViagem(this.idViagem);

			if (isNewViagem) {
				WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("standard.viagem.gravar.viagem.sucesso").textPositiveButton(AppMessages.get("ok"))
						.handle(new DialogOnResultListener() {

							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
								openAnexos();
							}
						});

				builder.show();
			}
			else {
				openAnexos();
			}
		}
		// Exibir a mensagem de erro
		catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	// Passes the id and the editable flag to the attachments screen, which is opened in attachment
	// mode.
	private void openAnexos() {
		Intent i = new Intent(this, ViagemAnexoActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		i.putExtra("ISEDITAVEL", this.dadosIniciais.isEditavel());
		i.putExtra("ISVIAGEMANEXO", true);
		startActivityForResult(i, 12);
	}

	// Opens the trip details screen, saving first when the frame differs from the snapshot taken
	// in onCreate. An existing trip gets a dialog: "save" stores it and shows a toast, "continue"
	// skips the save, and both then open the details. A new trip is saved without asking, because
	// the details screen needs a real id.
	public void showTelaDetalhes() {
		try {
			((AndroidHandlerValidation) getHandler()).resetErros();
			if (!dadosSelecionados.compareDadosViagemTO(this.frame.getDadosSelecionadosTO())) {
				this.dadosIniciais = this.frame.getDadosSelecionadosTO();
				this.dadosIniciais.setIdViagem(this.idViagem);
				if (!isNewViagem()) {
					WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("viagem.gravar.dados").textPositiveButton(AppMessages.get("gravar"))
							.textNegativeButton(AppMessages.get("viagem.continuar.detalhes")).cancelable(true).handle(new DialogOnResultListener() {

								@Override
								public void onResultHandler(EButtonResult result) throws Exception {
									if (result == EButtonResult.OK) {
										idViagem = facade.gravarViagem(dadosIniciais);
										Toast.makeText(ViagemActivity.this, AppMessages.get("standard.viagem.gravar.viagem.sucesso"), Toast.LENGTH_SHORT).show();
									}
									openDetalhes();
								}
							});

					builder.show();
				}
				else {
					idViagem = this.facade.gravarViagem(this.frame.getDadosSelecionadosTO());
					this.dadosIniciais.setIdViagem(idViagem);
					Toast.makeText(ViagemActivity.this, AppMessages.get("standard.viagem.gravar.viagem.sucesso"), Toast.LENGTH_SHORT).show();
					openDetalhes();
				}

			}
			else {
				openDetalhes();
			}
		}
		// Exibir a mensagem de erro
		catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	// True while no save has returned an id, e.g. when the screen was opened without an "idViagem"
	// extra.
	private boolean isNewViagem() {
		return (this.idViagem == 0);
	}

	// Uses the same request code 12 as the attachments screen.
	private void openDetalhes() {
		Intent i = new Intent(this, ViagemDetalhesActivity.class);
		i.putExtra("IDVIAGEM", idViagem);
		startActivityForResult(i, 12);
	}

	@Override
	public Object getHandler() {
		return this.handler;
	}

	public IViagemFacade getFacade() {
		return this.facade;
	}

	// Looks up the survey setup for the logged-in user. If any automatic trigger entry contains
	// "ATE", it offers to open the survey listing with the user id as the client parameter. The
	// activity finishes in every branch, including after a confirmation answered with no and after
	// an error.
	private void abreDialogPesquisa() {
		try {
			IPesquisaListagemFacadeFactory factory = ServiceManager.get(IPesquisaListagemFacadeFactory.class);

			IPesquisaListagemFacade facade = factory.createNew(usuarioLogado.getIdUsuario());

			DadosIniciaisPesquisaListagemTO dado = facade.getDadosIniciaisPesquisaListagemTO();

			List<String> listaDisparosAuto;
			// A null trigger list is treated as empty, which means no prompt.
			if (dado.getDispararAuto() != null) {
				listaDisparosAuto = dado.getDispararAuto();
			}
			else {
				listaDisparosAuto = new ArrayList<String>(0);
			}

			boolean dispararPesquisa = false;
			for (String s : listaDisparosAuto) {
				if (s != null && s.contains("ATE")) {
					dispararPesquisa = true;
					break;
				}
			}

			if (dispararPesquisa) {
				WsDialog.showConfirmation("pesquisa.configuracao.disponivel", new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {

							HashMap<String, Long> parametros = new HashMap<String, Long>();
							parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), usuarioLogado.getIdUsuario());
							iniciarActivity("com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity", parametros);
						}
						finish();
					}

				});
			}
			else {
				finish();
			}

		}
		catch (Exception e) {
			// Errors here are only logged with the stack trace and not shown to the user.
			Log.getLogger(getClass()).error("Erro ao recuperar pesquisas:" + Arrays.toString(e.getStackTrace()));
			finish();
		}
	}
}
