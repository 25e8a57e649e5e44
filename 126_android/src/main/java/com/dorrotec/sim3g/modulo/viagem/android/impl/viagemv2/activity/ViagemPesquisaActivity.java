/*
 * Lists trips inside the main menu drawer and lets the user filter, open and delete them. onCreate
 * builds the facade, registers the list frame as a facade listener, and runs a search with null.
 * onResume repeats that search; when the intent carries the saved-instance flag, it first reopens
 * the trip form for the stored trip id. The search icon opens a filter dialog that is built once
 * and reused. Its search button runs the dialog frame's search on a background thread behind a
 * progress dialog. Deleting a trip checks a separate access rule, then asks for confirmation
 * before calling the facade.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalViagemService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemPesquisaDialogFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemPesquisaFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * This rule covers viewing only; removerViagem checks its own rule before deleting.
 */
@Rule("mobile.regra.acesso.viagem.visualizar")
public class ViagemPesquisaActivity extends ActionBarActivity {
	/**
	 * Intent extra key read in onResume and cleared there after first use.
	 */
	public static final String ISSAVEDINSTANCE = "ISSAVEDINSTANCE";

	private IViagemFacade facade;
	private IViagemFacadeFactory factory;
	private ViagemPesquisaFrame frame;
	private ViagemPesquisaDialogFrame frameDialog;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	private ActionBar actionBar;
	private Dialog dialogPesquisa;

	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			factory = ServiceManager.get(IViagemFacadeFactory.class);
			facade = factory.create();

			frame = new ViagemPesquisaFrame(this);
			facade.adicionarListener(frame);

			facade.pesquisarViagens(null);

			exibirTutorial(frame, EWSTutorialFuncionalidade.VGM_VIAGEM.toString(), true);

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		// Drawer setup runs after the try, whether or not the facade and frame were created.
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);

		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
		mDrawerLayout.setAtivo(IMenuPrincipalViagemService.class, false);
		mDrawerLayout.adicionarTela(frame.getRootView());
		setContentView(mDrawerLayout);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The search item has id Menu.NONE (0) and its listener returns false, so
		// onOptionsItemSelected also receives it. Id 0 matches neither Menu.FIRST (1) nor home, so
		// that call only returns true.
		MenuItem buttonPesquisar = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, AppMessages.get("button.pesquisar"));
		buttonPesquisar.setIcon(R2.drawable.ic_mono_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				try {
					showTelaPesquisa();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return false;
			}
		});
		MenuItemCompat.setShowAsAction(buttonPesquisar, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// Posted to run after the action bar has created the item views; the view is found by the
		// search item's id Menu.NONE.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View view = findViewById(Menu.NONE);
				configList.add(WSTutorialConfiguracao.builder.view(view).style(Overlay.Style.Circle).codigo(EWSTutorialControle.VGM_VIAGEM_Viagem_btnGravar)
						.gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		// Unlike the posted entry, this one is added at once and uses the item's action view
		// rather than a looked-up view.
		configList.add(WSTutorialConfiguracao.builder.view(buttonPesquisar.getActionView()).style(Overlay.Style.Circle)
				.codigo(EWSTutorialControle.VGM_VIAGEM_Listagem_btnPesquisar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());

		MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST, Menu.FIRST, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(ISSAVEDINSTANCE)) {
				// The flag is cleared before the form opens, so a later resume with the same
				// intent does not open it again.
				getIntent().putExtra(ISSAVEDINSTANCE, false);
				long idViagem = getIntent().getExtras().getLong("IDVIAGEM");
				showTelaCadastroViagem(idViagem);
			}
			// Runs on every resume, including the first one right after onCreate's own search.
			facade.pesquisarViagens(null);

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first and leaves the screen only when the drawer is already
		// closed.
		if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
			mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
		} else {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case Menu.FIRST:
			exibirTutorial(frame, EWSTutorialFuncionalidade.VGM_VIAGEM.toString(), false);
			break;
		case android.R.id.home:
			mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			break;
		}

		return true;
	}

	private void showTelaPesquisa() {
		// Keeps the dialog's creation and display on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					carregarFiltroDialog();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	private void carregarFiltroDialog() throws Exception {

		// The dialog and its frame are reused, so filter values entered earlier are still there
		// when it reopens.
		if (dialogPesquisa != null) {
			dialogPesquisa.show();
		} else {
			frameDialog = new ViagemPesquisaDialogFrame(this, getFacade().getViagemPesquisaDadosIniciaisTO());

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(AppMessages.get("consulta.filtros"));
			builder.setView(frameDialog.getRootView());
			// Empty listener: the button only dismisses the dialog, which AlertDialog does on any
			// button click.
			builder.setNegativeButton(AppMessages.get("agenda.resumo.cancelar").toUpperCase(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			builder.setPositiveButton(AppMessages.get("pedido.consulta.button.pesquisar").toUpperCase(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					WsDialog.showProgressDialog(AppMessages.get("label.aguarde.pontuado"));
					// The search runs off the UI thread. The progress dialog is dismissed after
					// the try, so it closes even when the search throws.
					new Thread() {
						@Override
						public void run() {
							try {
								frameDialog.pesquisarViagens();

							} catch (Exception e) {
								AndroidExceptionHandler.handle(e);
							}
							WsDialog.dismissProgressDialog();
						}
					}.start();
				}
			});

			dialogPesquisa = builder.create();
			dialogPesquisa.setCanceledOnTouchOutside(true);
			dialogPesquisa.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			dialogPesquisa.show();
		}
	}

	public void removerViagem(final long idViagem) throws Exception {
		// -- valida permissão de acesso
		IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
		// The service is requested as optional; if none is registered, the permission check is
		// skipped and deletion is allowed.
		if (service != null && !service.possuiPermissao("mobile.regra.acesso.viagem.remover")) {
			throw new WSException("exception.accessdenied");
		}

		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this).message("standard.viagem.excluir.viagem.confirmacao")//
				.textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true).handle(new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Only OK removes the trip; any other result closes the dialog without
						// changes.
						if (result == EButtonResult.OK) {
							facade.removerViagem(idViagem);

							// getActivity supplies the activity, because inside this listener
							// `this` is the listener itself.
							WsDialogNovo.Builder builderSucess = new WsDialogNovo.Builder(getActivity()) //
									.message("standard.viagem.excluir.viagem.sucesso").textPositiveButton("OK");
							builderSucess.show();
						}
					}
				});
		builder.show();
	}

	private ViagemPesquisaActivity getActivity() {
		return this;
	}

	public IViagemFacade getFacade() {
		return facade;
	}

	/**
	 * Runs on the UI thread, makes the list visible and searches with the filter dialog frame's
	 * current data. frameDialog is set only after the filter dialog has been opened at least once.
	 */
	public void pesquisarViagens(final String idProfissional, final String idUnidade, final Date dataSaida, final Date dataChegada, final String idMotivo,
			final String idAmbiente, final String numeroViagem, final boolean pendentes, final boolean aprovadas, final boolean reprovadas,
			final boolean finalizadas) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					frame.getRootView().setVisibility(View.VISIBLE);
					facade.pesquisarViagens(frameDialog.getDados());
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	public void showTelaCadastroViagem(long idViagem) {
		try {
			// Id 0 opens the form for a new trip, and only then are the current user's unfinished
			// trips checked. If that check throws, the form is not opened.
			if (idViagem == 0) {
				facade.validarViagensNaoFinalizadas(Sim3gThreadLocal.getUsuario());
			}

			HashMap<String, Long> parametros = new HashMap<String, Long>();
			parametros.put("idViagem", idViagem);
			// Opens the trip form with request code 1111, passing the id under the key idViagem.
			iniciarActivityForResult(ViagemActivity.class.getName(), parametros, 1111);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
