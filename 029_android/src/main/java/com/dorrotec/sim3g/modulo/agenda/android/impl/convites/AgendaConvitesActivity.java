/*
 * Shows the signed-in user's pending agenda invitations in a list fragment, with a details
 * fragment either beside the list or laid over it. onCreate resolves the user id and both facades,
 * chooses one or two panes from the inflated layout, then loads the list. carregaConvites and
 * carregaConviteSelecionado swap the fragments. aceitaRecusaConvite sends an answer through the
 * scheduling facade and then reloads everything. dialogRecusaConvite collects a refusal reason in
 * the text area built by getLayoutDialogRecusar before sending the refusal, while getTutorialTO
 * and a help menu item feed the tutorial framework.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.convites;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class AgendaConvitesActivity extends ActionBarActivity implements ITutorialFrame {

	/**
	 * True when the details container exists and is visible, so list and details sit side by side;
	 * set in onCreate and read by every fragment swap.
	 */
	private boolean dualPane = true;
	/**
	 * Created in onCreate for the logged-in user; loads pending invitation data through
	 * preencheDadosIniciais and hands it out through getConvitesPendentesList. Stays null if its
	 * creation throws.
	 */
	private IAgendaFacade facade;
	/**
	 * Used only to send accept or refuse answers; created with 0 as its first argument and the
	 * user id as its second.
	 */
	private IAgendamentoFacade facadeAgendamento;

	/**
	 * Kept as a string and parsed back with Long.parseLong wherever a facade or fragment needs the
	 * id.
	 */
	private String idUsuario;
	
	/**
	 * Assigned each time getLayoutDialogRecusar builds the refusal dialog; the confirm handler
	 * reads the reason from it.
	 */
	private WsTextArea taMotivoRecusa;
	
	/**
	 * Empty layout under the toolbar that getTutorialTO hands to the tutorial as the view to point
	 * at.
	 */
	private WsLinearLayout layTourGuide;
	
	//tutorial
	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The screen is built in code: toolbar first, then the tutorial anchor, then the inflated
		// layout holding the list container and, on some configurations, the details container.
		WsLinearLayout rootView = new WsLinearLayout(this);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(this, AppMessages.get("standard.agenda.convites"), null));
		
		layTourGuide = new WsLinearLayout(this);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);		
		
		View chield = getLayoutInflater().inflate(R2.layout.fragment_01, null);
		rootView.addView(chield, WsParamsUtils.MATCH_WRAP);
		setContentView(rootView);

		// Obtendo Usuario
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());

		// Carregando Facade
		IAgendaFacadeFactory factory = ServiceManager.get(IAgendaFacadeFactory.class);
		IAgendamentoFacadeFactory factoryAgendamento = ServiceManager.get(IAgendamentoFacadeFactory.class);		
		// A failure is only reported, which leaves facade or facadeAgendamento null for later
		// calls.
		try {
			facade = factory.createFrom(Long.parseLong(idUsuario));
			facade.preencheDadosIniciais();
			facadeAgendamento = factoryAgendamento.createFrom(0L, Long.parseLong(idUsuario));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
		// Must come after setContentView, because findViewById searches the views set there. If
		// fragment_details is missing or hidden, the screen runs in single-pane mode.
		View detailsFrame = findViewById(R2.id.fragment_details);
		dualPane = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;
		carregaConvites(0);	
				
		this.exibirTutorial(this, EWSTutorialTela.AGE_AGENDA_Convites.toString(), true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Id 100 is the value onOptionsItemSelected matches to reopen the tutorial.
		MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_NEVER);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 100:
			// Uses the same screen code as onCreate but passes false as the last argument.
			this.exibirTutorial( this,  EWSTutorialTela.AGE_AGENDA_Convites.toString(), false);
			break;
		case android.R.id.home:
			super.finish();
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Replaces whatever is in fragment_list with a fresh list fragment for the user; idAgenda is
	 * not read. In dual pane it also resets the details pane with key -1, which the details
	 * fragment treats as no selection.
	 */
	public void carregaConvites(long idAgenda){
		FragmentManager fragmentManager = getSupportFragmentManager();		
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		fragmentTransaction.replace(R2.id.fragment_list, AgendaConviteListFragment.newInstance(Long.parseLong(idUsuario)));
		fragmentTransaction.commitAllowingStateLoss();

		if (dualPane) {
			carregaConviteSelecionado("-1");
		}
	}
	
	/**
	 * chave must be a numeric string, because it is parsed as a long, and a negative value shows
	 * the details placeholder. In dual pane the details container is replaced in place. Otherwise
	 * a details fragment is laid over android.R.id.content and pushed on the back stack, so Back
	 * removes it and onBackPressed reloads the list.
	 */
	public void carregaConviteSelecionado(String chave){		
		if(dualPane){
			FragmentManager fragmentManager = getSupportFragmentManager();			
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			fragmentTransaction.replace(R2.id.fragment_details, AgendaConvitesDetalhesFragment.newInstance(0L, Long.parseLong(idUsuario), Long.parseLong(chave)));
			fragmentTransaction.commitAllowingStateLoss();	
		}else{
			AgendaConvitesDetalhesFragment fragmentDetails = new AgendaConvitesDetalhesFragment();
			// Uses the same argument keys as AgendaConvitesDetalhesFragment.newInstance, because
			// the fragment reads them through its getters.
			Bundle args = new Bundle();
			args.putLong("idUsuario", Long.parseLong(idUsuario));
			args.putLong("chave", Long.parseLong(chave));
			args.putLong("idAgendamento", 0L);
			fragmentDetails.setArguments(args);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();			
			ft.add(android.R.id.content, fragmentDetails);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			ft.addToBackStack(null);
			ft.commitAllowingStateLoss();	
		}
	}
	
	public boolean isDualPane(){
		return dualPane;
	}

	public List<AgendaConvitePendenteTO> getConvitesPendentesList() {
		return facade.getConvitesPendentesList();
	}
	
	/**
	 * Sends the answer with a fixed 0 as the third argument, then reloads the facade's pending
	 * data and rebuilds the list so the screen reflects the change. Any exception, a null facade
	 * included, goes to AndroidExceptionHandler instead of propagating.
	 */
	public void aceitaRecusaConvite(boolean aceite, final AgendaConvitePendenteTO to, String descricao) {

						try {
							if(aceite)
							 facadeAgendamento.aceiteRecusaConvites(aceite, to.getPk(), 0, to.getIdAgendamento(), descricao);
							else
							 facadeAgendamento.aceiteRecusaConvites(aceite, to.getPk(), 0, to.getIdAgendamento(), descricao);
							
							facade.preencheDadosIniciais();
							carregaConvites(0);
							
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
	}
	
	/**
	 * getLayoutDialogRecusar builds the dialog view and also sets taMotivoRecusa for the confirm
	 * handler below. Cancel and tapping outside only close the dialog and send nothing.
	 */
	public void dialogRecusaConvite(final AgendaConvitePendenteTO itemSelecionadoTO){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(AppMessages.get("standard.agenda.recusar.convite"));
		builder.setView(getLayoutDialogRecusar());
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, AppMessages.get("button.confirmar"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, AppMessages.get("agenda.resumo.cancelar"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		dialog.show();
		
		// Dialog buttons are available from getButton only after show, so their icons and the
		// confirm handler are attached here.
		final Button buttonCancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		final Button buttonConfirm = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		Drawable confirm = getResources().getDrawable(R2.drawable.ic_btn_confirmar);
		buttonConfirm.setCompoundDrawablesWithIntrinsicBounds(confirm, null, null, null);
		Drawable cancel = getResources().getDrawable(R2.drawable.ic_btn_cancelar);
		buttonCancel.setCompoundDrawablesWithIntrinsicBounds(cancel, null, null, null);
		// Setting the button's own click listener makes this run in place of the dismiss-only
		// listener set above, so the refusal is sent with the typed reason before the dialog
		// closes. popBackStack then removes a single-pane details fragment if one is on the back
		// stack.
		buttonConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				aceitaRecusaConvite(false, itemSelecionadoTO, taMotivoRecusa.getText().toString());
				getSupportFragmentManager().popBackStack();
				dialog.dismiss();
			}
		});
	}
	
	public View getLayoutDialogRecusar(){
		WsLinearLayout layDialog = new WsLinearLayout(this);
		layDialog.setOrientation(LinearLayout.VERTICAL);
		layDialog.setBackgroundColor(Color.WHITE);
		
		WsLabel lbl = new WsLabel(this, "agenda.resumo.observacao", true);
	    lbl.setTypeface(null, Typeface.NORMAL);
	    lbl.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
	    layDialog.addView(lbl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
	    taMotivoRecusa = new WsTextArea(this, "", 4000, true, true);
		taMotivoRecusa.setPadding(0, WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5));
		layDialog.addView(taMotivoRecusa, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
		
		return layDialog;
	}
	
	/**
	 * After the default Back handling, such as popping a single-pane details fragment, the list is
	 * rebuilt and in dual pane the details pane is cleared.
	 */
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
		carregaConvites(0);	
	}

	/**
	 * Each call adds one entry pointing at layTourGuide to configList, then builds the
	 * invitations-screen tutorial from the list.
	 */
	@Override
	public TutorialTO getTutorialTO()
	{
		configList.add(WSTutorialConfiguracao.builder
			.view(layTourGuide)
			.codigo(EWSTutorialTela.AGE_AGENDA_Convites)
			.build());
	
		return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_Convites, configList);
	}	
	
}
