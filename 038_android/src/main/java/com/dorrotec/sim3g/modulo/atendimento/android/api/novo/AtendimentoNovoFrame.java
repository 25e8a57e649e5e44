/*
 * Builds the screen for a new atendimento and keeps it in step with the activity and its
 * controller. initGUI lays out a scrollable form, then a menu list and two action buttons, and
 * installs the whole tree as the activity's content view. The form holds a client label, a local
 * spinner with a semaphore button, a type spinner with a GPS certification button, a contact
 * spinner with an optional edit button, and an elapsed-time row. The constructor builds the views
 * and registers validation. configureAction has to be called afterwards to attach the click and
 * selection listeners. The carrega* methods fill the spinners and then reapply positions held on
 * the activity. The controller callbacks update selections, the contact list and the semaphore
 * icon, and every choice is pushed back to the activity through its setters.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.novo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.tela.botoes.MenuListViewService;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.CronometroAtendimento;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.certificacao.AtendimentoCertificacaoDialog;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.TempoAtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IBotaoNovoAtendimentoEditarContatoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosIniciaisClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of the controller listener, so the controller can push state changes
 * into the spinners and buttons built here.
 */
public class AtendimentoNovoFrame implements IAtendimentoEdicaoFacade.IAtendimentoControllerListener{


	/**
	 * Copied once from the view configuration when the object is created, so later changes to the
	 * configuration value do not reach it.
	 */
	float TEXT_SIZE = WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL; 
	/**
	 * Both spinners are registered with the validation handler in configureHandler, under the keys
	 * "local" and "tipoAtendimento", so their errors can be cleared by those keys.
	 */
	WsSpinner combo_tipo_do_atendimento, combo_local;
	private WsLabel txtHora;
	/**
	 * Created in initGUI around txtHora, so it exists only after the constructor returns;
	 * atualizaCronometro feeds it durations.
	 */
	private CronometroAtendimento cronometroAtendimento;
	protected WsSpinner cmbContato;
	AtendimentoNovoActivity actvity;
	private WsImageButton btContato;
	private WsImageButton btSemaforo;
	/**
	 * Stored by carregaDadosIniciaisDoAtendimento; it stays null if only carregaDadosIniciais has
	 * been called.
	 */
	DadosIniciaisAtendimentoTO dados_iniciais_do_atendimento;
	WsLabel txt_cliente;
	private WsButton btnFinalizar,btnJustificar;
	private WsImageButton btnGPS;
	/**
	 * Set only when at least one edit-contact service is registered, and the first one in the list
	 * is taken; btContato is added to the layout only in that case.
	 */
	private IBotaoNovoAtendimentoEditarContatoService contatoService;
	/**
	 * The last semaphore received in atualizaBloqueios; it is null until that callback runs, and
	 * the semaphore button passes it on as it is.
	 */
	private SemaforoTO semaforoTO;
	
	/**
	 * initGUI has to run before configureHandler, because the handler registration refers to
	 * combo_local and combo_tipo_do_atendimento, which are created in initGUI.
	 */
	public AtendimentoNovoFrame(AtendimentoNovoActivity activity){
		actvity = activity;
		initGUI();
		configureHandler();
	}
	
	/**
	 * Nests the views like this: root (vertical) holds a ScrollView with the form, then the menu
	 * list, then the button row; the form holds the client, local, type, contact and time sections
	 * in that order.
	 */
	public void initGUI(){
		
		LinearLayout layout_raiz = new LinearLayout(actvity);
		layout_raiz.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layout_raiz.setBackgroundColor(Color.WHITE);
		layout_raiz.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout layout_combos = new LinearLayout(actvity);
		layout_combos.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layout_combos.setBackgroundColor(Color.WHITE);
		layout_combos.setOrientation(LinearLayout.VERTICAL);
		layout_combos.setPadding(1, 1, 1, 1);
		
		txt_cliente = new WsLabel(actvity,"");
		txt_cliente.setTypeface(null,Typeface.BOLD_ITALIC);

		LinearLayout lytLocal = new LinearLayout(actvity);
		lytLocal.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lytLocal.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		// The client label sits in its own row, which carries the screen background colour, so it
		// stands apart from the white form.
		lytLocal.addView(txt_cliente);
		layout_combos.addView(lytLocal);
		
		LinearLayout layout_tipo1 = new LinearLayout(actvity);
		layout_tipo1.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layout_tipo1.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layout_tipo2 = new LinearLayout(actvity);
		layout_tipo2.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layout_tipo2.setOrientation(LinearLayout.HORIZONTAL);

		WsLabel lblLocal = new WsLabel(actvity);
		lblLocal.setTextForInput("standard.atendimentov3.local");
		layout_tipo1.addView(lblLocal);
		Drawable img = actvity.getResources().getDrawable(R2.drawable.ic_local);
		WsLinearLayout layLocalBloqueio = new WsLinearLayout(actvity);
		layLocalBloqueio.setOrientation(LinearLayout.HORIZONTAL);
		combo_local = new WsSpinner(actvity, img);
		// Both children are FILL_PARENT and weighted, so LinearLayout shares out negative space by
		// weight: with weights 0.20 and 1, the spinner ends up at about 5/6 of the row width and
		// the button at about 1/6.
		combo_local.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT,0.20f));
		layLocalBloqueio.addView(combo_local);

		btSemaforo = new WsImageButton(actvity);
		btSemaforo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT,1f));
		layLocalBloqueio.addView(btSemaforo);
		// layout_tipo1 holds the local label, the local row and the type label; the type spinner
		// itself goes in layout_tipo2 below it.
		layout_tipo1.addView(layLocalBloqueio);

		WsLabel lblTipoAtendimento = new WsLabel(actvity);
		lblTipoAtendimento.setTextForInput("standard.atendimentov3.tipo.atendimento");
		layout_tipo1.addView(lblTipoAtendimento);
		combo_tipo_do_atendimento = new WsSpinner(actvity, actvity.getResources().getDrawable(R2.drawable.ic_atendimento));
		combo_tipo_do_atendimento.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT,0.20f));
		layout_tipo2.addView(combo_tipo_do_atendimento);

		btnGPS = new WsImageButton(actvity);
		btnGPS.setImageResource(R2.drawable.ic_btn_atendimento_certificacao);
		// Uses the same 0.20/1 weighting as the local row, so the GPS button takes roughly one
		// sixth of the width beside the type spinner.
		btnGPS.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT,1f));
		
		layout_combos.addView(layout_tipo1);
		layout_tipo2.addView(btnGPS);
		layout_combos.addView(layout_tipo2);
		
		LinearLayout layout_contato = new LinearLayout(actvity);
		layout_contato.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layout_contato.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblContato = new WsLabel(actvity);
		lblContato.setTextForInput("standard.atendimentov3.contato");
		layout_contato.addView(lblContato);
		
		LinearLayout laySpnBtnContato = new LinearLayout(actvity);
		laySpnBtnContato.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		laySpnBtnContato.setOrientation(LinearLayout.HORIZONTAL);
		cmbContato = new WsSpinner(actvity,actvity.getResources().getDrawable(R2.drawable.ic_tab_local_contato));
		laySpnBtnContato.addView(cmbContato,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.WRAP_CONTENT,0.20f));
		btContato = new WsImageButton(actvity);
		btContato.setImageResource(R2.drawable.ic_btn_contato_adicionar);
		// Services are looked up once, at build time; a service registered later does not add the
		// button to this screen.
		List botaoConatoEditarServices = ServiceManager.getList(IBotaoNovoAtendimentoEditarContatoService.class);
		if (botaoConatoEditarServices!=null && botaoConatoEditarServices.size() > 0)
		{
			this.contatoService = (IBotaoNovoAtendimentoEditarContatoService) botaoConatoEditarServices.get(0);
			laySpnBtnContato.addView(btContato,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 
					LayoutParams.WRAP_CONTENT,1f));
			Log.i("Serviço Cliente", "Serviço de edicao de contato registrado.");
		}
		else
			Log.i("Serviço Cliente", "Serviço de edicao de contato não registrado.");
		layout_contato.addView(laySpnBtnContato);
		
		layout_combos.addView(layout_contato);
		
		LinearLayout lytHora = new LinearLayout(actvity);
		lytHora.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lytHora.setOrientation(LinearLayout.HORIZONTAL);
		// Label and time value each get weight 1 with WRAP_CONTENT, so the spare width is split
		// equally between them and the value is right-aligned within its half.
		lytHora.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		layout_combos.addView(lytHora);
		WsLabel lblTempo = new WsLabel(actvity);
		lblTempo.setTextForInput("standard.atendimentov3.tempo");
		lytHora.addView(lblTempo,new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 1f));
		
		txtHora = new WsLabel(actvity,"");
		txtHora.setTypeface(null,Typeface.NORMAL);
		txtHora.setGravity(Gravity.RIGHT);
		lytHora.addView(txtHora,new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 1f));
		// The chronometer writes into txtHora, which is why the label is created first.
		cronometroAtendimento = new CronometroAtendimento(txtHora);
		
		// Only the form scrolls; the menu list and the button row sit outside the ScrollView, so
		// they stay on screen when the form is taller than the display.
		ScrollView scr = new ScrollView(actvity);
		scr.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		scr.addView(layout_combos);
		
		layout_raiz.addView(scr);
		layout_raiz.addView(criaMenuDoNovoAtendimento(actvity));
		
		LinearLayout layoutBotoes = new LinearLayout(actvity);
		layoutBotoes.setOrientation(LinearLayout.HORIZONTAL);
		// Justify and finish each get weight 1, so they split the row width evenly.
		layout_raiz.addView(layoutBotoes,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		btnJustificar = new WsButton(actvity);
		btnJustificar.setText("atendimento.button.justificar");
		btnJustificar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_justificar, 0, 0, 0);
		layoutBotoes.addView(btnJustificar,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1));
		
		btnFinalizar = new WsButton(actvity);
		btnFinalizar.setText("atendimento.button.finalizar");
		btnFinalizar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
		layoutBotoes.addView(btnFinalizar,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1));
		
		// Replaces whatever content view the activity had with this tree.
		actvity.setContentView(layout_raiz);
	}
	
	/**
	 * Returns a listener that opens a TempoAtendimentoFrame on the controller's current duration
	 * and binds it to the activity's validation handler.
	 */
	private OnClickListener tempoAtendimento(){
		return new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				TempoAtendimentoFrame tempo = new TempoAtendimentoFrame(actvity,actvity.getController().getDuracaoAntendimentoTO());
				tempo.configureHandler(actvity.getHandler());
			}
		};
	}
	
	/**
	 * Used when only client data is at hand: locals come from the client, while the type and
	 * contact spinners get a single placeholder entry with id 0 until atendimento data arrives.
	 */
	public void carregaDadosIniciais(DadosIniciaisClienteTO dados) {
	

		if(dados.getCliente() != null) {
			txt_cliente.setText(dados.getCliente().getNomeCliente());
		} else {
			// Without a client the label is removed from the layout (GONE), not just blanked, so
			// the row collapses.
			txt_cliente.setVisibility(View.GONE);
		}	
		
		combo_local.setDados(dados.getLocalList());
		//--Selecione--
		List<ComboTO> listaContato = new ArrayList<ComboTO>();
		listaContato.add(new ComboTO(0L,"--Selecione--"));
		cmbContato.setDados(listaContato);
		
		List<ComboTO> listaTipoAtendimento = new ArrayList<ComboTO>();
		listaTipoAtendimento.add(new ComboTO(0L,"--Selecione--"));
		combo_tipo_do_atendimento.setDados(listaTipoAtendimento);
		
		// A negative saved position means nothing to restore; a non-negative one overrides the
		// selection and also pushes the chosen local id to the activity, so the two agree.
		if (actvity.cmbLocalPos >= 0) {
			combo_local.setSelection(actvity.cmbLocalPos);
			actvity.setLocal( combo_local.getSelectedItem().getId() );
		}
			
		if (actvity.cmbTipoPos >= 0)
			combo_tipo_do_atendimento.setSelection(actvity.cmbTipoPos);
		if (actvity.cmbContatoPos >= 0)
			cmbContato.setSelection(actvity.cmbContatoPos);
	}
	
	/**
	 * Fills every spinner from the atendimento data and picks defaults, then reapplies the saved
	 * positions at the end, so those positions win over the data's own selections.
	 */
	public void carregaDadosIniciaisDoAtendimento(DadosIniciaisAtendimentoTO dados) {
		dados_iniciais_do_atendimento = dados;
		if (dados_iniciais_do_atendimento.getCliente() != null) {
			txt_cliente.setText(dados_iniciais_do_atendimento.getCliente());
		} else {
			txt_cliente.setVisibility(View.GONE);
		}
		combo_local.setDados(dados_iniciais_do_atendimento.getLocalList());
		// The activity receives the data's local before the spinner selection is set, so it holds
		// a value even if the spinner later moves.
		actvity.setLocal(dados_iniciais_do_atendimento.getLocal());
		
		if (actvity.isRota()){
			// On a route the local is fixed: the activity's id is turned into a string key (42
			// becomes "42") to match the spinner entries, and the spinner is disabled so the user
			// cannot change it.
			combo_local.selectItemByChave(actvity.getIdLocal() + "");
			combo_local.setEnabled(false);
		} else {
			// A known local is selected by primary key; otherwise the spinner's default entry is
			// selected.
			if (dados_iniciais_do_atendimento.getLocal() != null)
				WsAndroidViewUtil.SpinnerUtil.setaItemComboTOPadraoPorPK(new ComboTO(dados_iniciais_do_atendimento.getLocal(), ""), combo_local);
			else
				WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(combo_local);
		}
		
		combo_tipo_do_atendimento.setDados(dados_iniciais_do_atendimento.getTipoAtendimentoList());
		combo_tipo_do_atendimento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position,
					long id) {
				// Reads the entry at the callback's position from the adapter; a null entry leaves
				// the activity and validation state unchanged.
				ComboTO to = (ComboTO)combo_tipo_do_atendimento.getAdapter().getItem(position);
				if (to != null)
				{
					actvity.setTipoAtendiento(to.getId());
					// Clears any validation error shown under the key registered for this spinner
					// in configureHandler.
					actvity.getHandler().resetErro("tipoAtendimento");
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		if (dados_iniciais_do_atendimento.getTipoAtendimento() != null)
			combo_tipo_do_atendimento.selectItemByChave(dados_iniciais_do_atendimento.getTipoAtendimento());
		else
			WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(combo_tipo_do_atendimento);
		
		cmbContato.setDados(dados.getContatoList());
		cmbContato.selectItemByChave(dados.getContato());
		// If the preselected contact has a null id and the list has exactly two entries, index 1
		// is chosen, so one entry besides the first ends up selected on its own.
		if (cmbContato.getSelectedItem().getId() == null && dados.getContatoList().size() == 2)
			cmbContato.selectItemByChave(dados.getContatoList().get(1).getId());
		
		// The contact listener is attached after the initial selection, so that preselection does
		// not go through it.
		cmbContato.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position,long id) {
				ComboTO to = cmbContato.getSelectedItem();
				if (to != null)
					actvity.setContato(to.getId());
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		// The same restore as in carregaDadosIniciais, done last so the positions kept on the
		// activity take precedence over the defaults chosen above.
		if (actvity.cmbLocalPos >= 0) {
			combo_local.setSelection(actvity.cmbLocalPos);
			actvity.setLocal( combo_local.getSelectedItem().getId() );
			
		}
			
		if (actvity.cmbTipoPos >= 0)
			combo_tipo_do_atendimento.setSelection(actvity.cmbTipoPos);
		if (actvity.cmbContatoPos >= 0)
			cmbContato.setSelection(actvity.cmbContatoPos);
	}
	
	/**
	 * Only an OK result finishes the atendimento; any other button closes the dialog and leaves it
	 * open.
	 */
	public void showFinalizarAtendimentoDialog() {
		WsDialog.showConfirmation(actvity,"Atendimento","Finalizar o atendimento?",
				new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK)
						{
							actvity.finalizaAtendimento();
						}
					}
				});
	}

	
	public void finalizaAtendimentoSemConfirmacao(){
		actvity.finalizaAtendimento();
	}
	
	/**
	 * The confirmation defaults to shown: a missing (null) parameter counts as true, and only an
	 * explicit false skips the dialog.
	 */
	public boolean getParametroFinalizar() throws Exception{
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		Boolean exibeConfirmacao = getParam.getBoolean("sim3g.atendimento.idnexibemensagemconfirmacaoparafinalizar");
		if (exibeConfirmacao == null){
			exibeConfirmacao = true;
		}
		return exibeConfirmacao;
	}
	
	/**
	 * The menu items come from services registered for IMenuAtendimentoService; weight 0.30 sizes
	 * the list within the root layout.
	 */
	private View criaMenuDoNovoAtendimento(Activity activity) {
		ListView lst = MenuListViewService.criaMenuListView(IMenuAtendimentoService.class, activity);
		lst.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,0.30f));
		return lst;
	}
	
	/**
	 * Builds a standalone finish button whose click always asks for confirmation, whatever
	 * getParametroFinalizar returns.
	 */
	private View criaBotaoFinalizarAtendimento(Activity activity) {
		Button btnFinalizarAtendimento = new Button(activity);
		btnFinalizarAtendimento.setText(AppMessages.get("atendimento.button.finalizar"));
		// The size in pixels is computed from 18 by the configuration helper before it is applied.
		btnFinalizarAtendimento.setTextSize(WsAndroidViewConfiguration.calculaPixels(18));
		btnFinalizarAtendimento.setGravity(Gravity.LEFT);
		btnFinalizarAtendimento.setBackgroundColor(Color.WHITE);
		btnFinalizarAtendimento.setCompoundDrawablesWithIntrinsicBounds(
				activity.getResources().getDrawable(R2.drawable.ic_btn_finalizar), null, null, null);
		btnFinalizarAtendimento.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				showFinalizarAtendimentoDialog();				
			}
		});
		return btnFinalizarAtendimento;
	}

	

	@Override
	public void atualizaJustificativa(JustificativaAtendimentoTO justificativa) {}

	@Override
	public void updateAtendimentoTO(AtendimentoTO to) {
		// Syncs the contact and type spinners to the ids in the saved transfer object; the local
		// spinner is not touched here.
		cmbContato.selectItemByChave(to.getIdContato());
		combo_tipo_do_atendimento.selectItemByChave(to.getIdTipoAtendimento());
	}     

	@Override
	public void updatePermissaoTarefas(boolean permiteTarefas) {}
 
	@Override
	public void atualizaLocalSelecionado(String idLocal) {
		combo_local.selectItemByChave(idLocal);
	}

	@Override
	public void atualizaContatos(List<ComboTO> contatoList) {
		// Replaces the contact entries and applies the same two-entry rule as the initial load,
		// selecting index 1 when there are exactly two entries.
		cmbContato.setDados(contatoList);
		if (contatoList.size() == 2)
			cmbContato.selectItemByChave(contatoList.get(1).getId());
	}

	/**
	 * An overload that takes the semaphore code and list directly; its body is empty, and the icon
	 * is set by the SemaforoTO overload below.
	 */
	public void atualizaBloqueios(String sglSemaforo, List<BloqueioTO> bloqueios) {}

	@Override
	public void habilitaSelecionarLocal(boolean habilitar) {
	}

	@Override
	public void atualizaDuracaoAtendimento(long inicio, String duracao,	DuracaoAtendimentoTO duracaoTO) {}
	
	@Override
	public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO to) {}
	
	@Override
	public void atualizaBloqueios(SemaforoTO semaforo) {
		// The argument must not be null, since getFiguraSemaforo is called on it right away; the
		// object is also kept for the semaphore button.
		this.semaforoTO = semaforo;
		String sglSemaforo = semaforoTO.getFiguraSemaforo();
		// A null code or "VE" gives the green icon, "VM" red and "AM" yellow; any other code keeps
		// the icon already shown.
		if(sglSemaforo == null || sglSemaforo.equals("VE")) {
			btSemaforo.setImageResource(R2.drawable.ic_semaforo_verde);
		} else if(sglSemaforo.equals("VM")) { 
			btSemaforo.setImageResource(R2.drawable.ic_semaforo_vermelho);
		} else if(sglSemaforo.equals("AM")) {
			btSemaforo.setImageResource(R2.drawable.ic_semaforo_amarelo);
		}
	}

	@Override
	public void atualizaJustificativas(List<JustificativaAtendimentoTO> justificativas) {
	}

	@Override
	public void atendimentoGravado(long idAtendimento) {
		// Storing the id on the activity lets later steps refer to the saved atendimento.
		actvity.idAtendimento = idAtendimento;
	}

	/**
	 * Each entry pairs an error key with a message key and the views to mark; the selection
	 * listeners clear these same keys through resetErro.
	 */
	public void configureHandler() {
		AndroidHandlerValidation v = actvity.getHandler();
		v.add("local", "standard.atendimentov3.local",
				new View[]{combo_local});
		v.add("tipoAtendimento", "standard.atendimentov3.tipo.atendimento",
				new View[]{combo_tipo_do_atendimento});
	}

	/**
	 * Atualiza a duração do cronometro do tempo de atendimento
	 * @param duracao Objeto encapsulador da duração 
	 */
	public void atualizaCronometro(DuracaoAtendimentoTO duracao) {
		// Passes the activity's isNovo flag along with the duration, so the chronometer can treat
		// new and existing atendimentos differently.
		cronometroAtendimento.atualizar(duracao, actvity.isNovo());
	}

	/**
	 * @return Obtem a instancia do cronometro do atendimento
	 */
	public CronometroAtendimento getCronometroAtendimento() {
		return cronometroAtendimento;
	}
	
	public void abrirDialogAtendimentoCertificacao() throws ValidationException {
		// validaTO throws ValidationException when data is missing, so the dialog is created and
		// the errors reset only after validation passes.
		AtendimentoNovoActivity.atendimentoEdicaoFacade.validaTO();
		actvity.certificacaoDialog = new AtendimentoCertificacaoDialog(actvity);
		actvity.getHandler().resetErros();
	}

	
	public void configureAction() {
		// O listener do combo de local e registrado somente apos as alteracoes pendentes no combo
		combo_local.post(new Runnable() {
			public void run() {
				// On every local change the activity gets the new id, reloads the contacts for
				// that local and clears the local validation error; getSelectedItem is assumed to
				// return an entry here.
				combo_local.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
						ComboTO comboTO = combo_local.getSelectedItem();
						String idLocal = comboTO.getId();
						actvity.setLocal(idLocal);
						actvity.alteraContatos(idLocal);
						actvity.getHandler().resetErro("local");
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
			}
		});
		
		// The listener is attached even when no service was found; the button is only in the
		// layout when contatoService is set.
		btContato.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				// Required data is checked by the service first and may throw; executar runs only
				// if the activity then reports the atendimento as allowed.
				contatoService.validaDadosObrigatorios(actvity);
				if (actvity.isAtendimentoPermitido()){
					contatoService.executar(actvity);
				}
			}
			
		});
		
		btnGPS.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				// Validation errors thrown here propagate out of the click handler, and the
				// certification dialog is not opened.
				abrirDialogAtendimentoCertificacao();
			}
			
		});
		
		btnJustificar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				actvity.abrirTelaAtendimentoJustificativa();
			}
		});

		btnFinalizar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				// The parameter is read at each click, so a change takes effect without rebuilding
				// the screen.
				if(getParametroFinalizar()){
					showFinalizarAtendimentoDialog();					
				} else{
					finalizaAtendimentoSemConfirmacao();
				}
			}
		});
		
		btSemaforo.setOnClickListener(new OnClickListener() {
			 
			@Override
			public void onClickHandler(View view) throws Exception {
				// Passes whatever semaphore was last received, which is null if
				// atualizaBloqueios(SemaforoTO) has not run yet.
				actvity.abrirTelaListagemBloqueios(semaforoTO);
			}
		});

	}

	/**
	 * The atualizaCombo* methods select by position in the current entries, not by id, so they
	 * rely on the same list order that was in place when the position was saved.
	 */
	public void atualizaComboTipoAtendimento(int posicao) {
		combo_tipo_do_atendimento.setSelection(posicao);
	}

	public void atualizaComboLocal(int posicao) {
		combo_local.setSelection(posicao);
	}

	public void atualizaComboContato(int posicao) {
		cmbContato.setSelection(posicao);
	}

	@Override
	public void removerCertificacaoGPS() {}

	@Override
	public void atualizaQtdAtendimentosNFinalizados(Long qtd) {
		
	}

}
