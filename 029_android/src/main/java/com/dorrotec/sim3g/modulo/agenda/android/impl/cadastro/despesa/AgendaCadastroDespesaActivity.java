/*
 * Shows the expenses of one appointment as a list fragment plus a detail fragment, and lets the
 * user add or remove expenses. onCreate reads the logged user id from the login controller and the
 * appointment id from the intent extra "idAgendamento", builds the agenda facade for that pair and
 * loads the list. Details sit beside the list when the inflated layout has a visible
 * fragment_details container; otherwise they are stacked over the content with a back stack entry.
 * The selected key in itemSelecionado decides which menu items appear, so changes to it are
 * followed by invalidateOptionsMenu. Adding is handed to AgendaCadastroNovaDespesaActivity, and
 * its result code 11 triggers a reload.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela para cadastro de despesas do agendamento
 */
public class AgendaCadastroDespesaActivity extends ActionBarActivity implements ITutorialFrame {

	private AgendaDespesaFrame tela;

	private IAgendamentoFacade facade;

	/**
	 * Logged user id kept as text and parsed back to long wherever the facade or a fragment needs
	 * it.
	 */
	private String idUsuario;

	private long idAgendamento;

	/**
	 * Selected expense key as text: null before any selection, "" after removal or Back, "-1" for
	 * the empty detail pane; only other values show the remove button.
	 */
	private String itemSelecionado;

	private List<AgendaDespesaTO> agendaDespesaList;

	private AgendaDespesaTO agendaDespesaSelecionada;

	private WsLinearLayout layTourGuide;

	/**
	 * Tutorial highlight targets, filled by Runnables posted from menu creation and completed with
	 * the screen step in getTutorialTO.
	 */
	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	/**
	 * Recomputed in onCreate from the layout before the first fragment load, so the initial true
	 * is never used for loading.
	 */
	private boolean dualPane = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WsLinearLayout rootView = new WsLinearLayout(this);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(this, AppMessages.get("standard.agenda.despesas"), null));

		// Empty strip under the toolbar that anchors the screen-level tutorial step.
		layTourGuide = new WsLinearLayout(this);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// The inflated layout must hold the fragment_list container; fragment_details is optional
		// and decides dualPane below.
		View chield = getLayoutInflater().inflate(R2.layout.fragment_01, null);
		rootView.addView(chield, WsParamsUtils.MATCH_WRAP);

		// setContentView has to come before the findViewById lookup of fragment_details, or that
		// lookup always returns null.
		setContentView(rootView);

		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());

		// Callers must pass a long extra "idAgendamento"; a missing key reads as 0.
		idAgendamento = getIntent().getExtras().getLong("idAgendamento");

		IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class);
		try {
			facade = factory.createFrom(idAgendamento, Long.parseLong(idUsuario));
		} catch (WSException e1) {
			AndroidExceptionHandler.handle(e1);
		}

		tela = new AgendaDespesaFrame(this);
		// The frame is registered before getDepesas so that it receives the events produced by
		// that request.
		facade.getEventDelegator().addListener(tela);
		facade.getDepesas();

		View detailsFrame = findViewById(R2.id.fragment_details);
		// Example: a layout without fragment_details, or with it hidden, gives false, and each
		// selected expense is then pushed over the whole content.
		dualPane = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;

		carregaDespesasAgendamento(0);

		// The help menu item shows the same tutorial again, passing false instead of true.
		exibirTutorial(this, EWSTutorialTela.AGE_AGENDA_CadastroDespesa.toString(), true);

	}

	/**
	 * Replaces the list fragment with a fresh instance for the user; commitAllowingStateLoss lets
	 * this run from dialog callbacks and onActivityResult even after state was saved. In dual pane
	 * the detail side is reset to key "-1".
	 */
	public void carregaDespesasAgendamento(long idAgenda){

		FragmentTransaction listTransaction = getSupportFragmentManager().beginTransaction();
		listTransaction.replace(R2.id.fragment_list, AgendaDespesaListaFragment.newInstance(Long.parseLong(idUsuario)));
		listTransaction.commitAllowingStateLoss();

		if(dualPane){
			carregaDespesaSelecionada("-1");
		}
	}

	public boolean isDualPane() {
		return dualPane;
	}

	/**
	 * chave must be numeric text such as "-1" or an expense key, since it is parsed with
	 * Long.parseLong for the detail fragment.
	 */
	public void carregaDespesaSelecionada(String chave) {

		itemSelecionado = chave;
		
		invalidateOptionsMenu();

		if (dualPane) {
			FragmentTransaction detailsTransaction = getSupportFragmentManager().beginTransaction();
			detailsTransaction.replace(R2.id.fragment_details, AgendaDespesaDetalhesFragment.newInstance(idAgendamento, Long.parseLong(idUsuario), Long.parseLong(chave)));
			detailsTransaction.commitAllowingStateLoss();
		} else {

			// Single pane builds the arguments directly: user id, expense key and appointment id,
			// under "idUsuario", "chave" and "idAgendamento".
			AgendaDespesaDetalhesFragment fragmentDetails = new AgendaDespesaDetalhesFragment();
			Bundle args = new Bundle();
			args.putLong("idUsuario", Long.parseLong(idUsuario));
			args.putLong("chave", Long.parseLong(chave));
			args.putLong("idAgendamento", idAgendamento);
			fragmentDetails.setArguments(args);

			FragmentTransaction detailsTransaction = getSupportFragmentManager().beginTransaction();
			// Added over android.R.id.content and put on the back stack, so Back or popBackStack
			// removes the overlay and shows the list again.
			detailsTransaction.add(android.R.id.content, fragmentDetails);
			detailsTransaction.addToBackStack(null);
			detailsTransaction.commitAllowingStateLoss();
		}

	}

	public List<AgendaDespesaTO> getAgendaDespesaList() {
		return agendaDespesaList;
	}

	public void setAgendaDespesaList(List<AgendaDespesaTO> agendaDespesaList) {
		this.agendaDespesaList = agendaDespesaList;
	}

	public AgendaDespesaTO getAgendaDespesaSelecionada() {
		return agendaDespesaSelecionada;
	}

	public void setAgendaDespesaSelecionada(AgendaDespesaTO agendaDespesaSelecionada) {
		this.agendaDespesaSelecionada = agendaDespesaSelecionada;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Item ids 0, 1 and 100 are the ones onOptionsItemSelected switches on.
		final MenuItem buttonNovo = menu.add(0, 0, 0, AppMessages.get("adicionar"));
		buttonNovo.setIcon(R2.drawable.ic_mono_adicionar);
		MenuItemCompat.setShowAsAction(buttonNovo, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// The lookup is posted so that it runs after this method returns and the menu has had a
		// chance to create its item views; findViewById uses the item id to find the button the
		// tutorial circles.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View menuItemView = findViewById(0);
				configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroDespesa_btnAdicionar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		// Example: itemSelecionado "42" adds the remove item, while null, "" or "-1" leave it out.
		if(itemSelecionado != null){
			
			if(!itemSelecionado.equals("") && !itemSelecionado.equals("-1")){

				final MenuItem buttonRemover = menu.add(0, 1, 1, AppMessages.get("remover"));
				buttonRemover.setIcon(R2.drawable.ic_mono_remover);
				MenuItemCompat.setShowAsAction(buttonRemover, MenuItem.SHOW_AS_ACTION_IF_ROOM);
				
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						View menuItemView = findViewById(1);
						configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroDespesa_btnRemover).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
					}
				});

			}
			
		}
		
		// Help always goes to the overflow menu, not the action bar.
		final MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_NEVER);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			// Request code 10 is not checked on return; only result code 11 matters in
			// onActivityResult.
			Intent i = new Intent(AgendaCadastroDespesaActivity.this, AgendaCadastroNovaDespesaActivity.class);
			i.putExtra("idAgendamento", idAgendamento);
			startActivityForResult(i, 10);
			break;
		case 1:
			excluiDespesa();
			break;
		case 100:
			exibirTutorial(AgendaCadastroDespesaActivity.this, EWSTutorialTela.AGE_AGENDA_CadastroDespesa.toString(), false);
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * After OK, loads the selected expense to get its key, removes it, clears the selection,
	 * reloads the list, pops the back stack so a single-pane detail overlay closes, then refreshes
	 * the menu. If any step throws, the error is reported and the later steps are skipped.
	 */
	private void excluiDespesa(){

		WsDialog.showConfirmation(this, AppMessages.get("confirmar"), AppMessages.get("standard.agenda.confirmacao.remover.despesa"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {

				if(result == EButtonResult.OK){

					try {

						AgendaDespesaTO despesaTo = facade.buscaDetalhesDespesa(Long.parseLong(itemSelecionado));
						facade.removeDespesa(despesaTo.getChave());
						itemSelecionado = "";
						carregaDespesasAgendamento(0);
						getSupportFragmentManager().popBackStack();
						invalidateOptionsMenu();

					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}

			}
		});
	}

	/**
	 * Code 11 is set by AgendaCadastroNovaDespesaActivity after it saves and confirms; leaving
	 * that screen through its cancel dialog sets no result, so nothing reloads.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			carregaDespesasAgendamento(0);
		}
	}

	/**
	 * The superclass first pops a detail overlay or finishes; the selection is then cleared so the
	 * remove button disappears.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		itemSelecionado = "";
		invalidateOptionsMenu();
	}
	
	/**
	 * Adds the screen step anchored on layTourGuide to the button steps gathered from menu
	 * creation, then builds the tutorial; each call appends one more screen step to the shared
	 * list.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_CadastroDespesa).build());
		return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_CadastroDespesa, configList);
	}

}
