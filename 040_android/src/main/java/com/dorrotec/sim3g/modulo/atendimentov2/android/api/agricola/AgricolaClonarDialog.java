/*
 * Lets the user clone selected agricultural projects into a chosen crop year and culture, using
 * check boxes to pick which parts are kept. The constructor builds the form, wires the year
 * spinner, loads the years and shows the dialog. Picking a year reloads the cultures and then
 * applies any preset ProjetoAgricolaCloneTO once. The clone button counts the areas on a
 * background thread and asks for confirmation when more than one area is involved. It optionally
 * checks occurrences against the chosen culture, then clones inside a transaction, reporting
 * results on the UI thread.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.agricola;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.bo.api.transaction.RollBackTransactionBO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.AgricolaFragment;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.List;

public class AgricolaClonarDialog {

	private AtendimentoActivity activity;
	private Dialog dialog;
	private ArrayList<String> idsProjetosAgricola;
	private AgricolaFragment agricolaFragment;
	
	private WsLabel lblAnoAgricola;
	private WsSpinner spnAnoAgricola;
	private WsLabel lblCultura;
	private WsSpinner spnCultura;
	private WsCheckBox chkNumeroART;	
	private WsCheckBox chkGPS;
	private WsCheckBox chkEstimativa;
	private WsCheckBox chkOcorrencia;
	private WsCheckBox chkRecomendacoes;
	private WsCheckBox chkAplicacoes;
	private WsCheckBox chkServicos;
	private WsButton btnClonar;
	/**
	 * Preset values for the form. setClone sets this to null after its first use, so later year
	 * changes leave the user's choices alone.
	 */
	private ProjetoAgricolaCloneTO clone;
	/**
	 * Written by the background thread and read inside the confirmation message built on the UI
	 * thread.
	 */
	int quantidadeAreas = 0;
	
	/**
	 * configureActions runs before setDados, so the year listener is already in place when the
	 * years are loaded and preselected; show comes last, after the form is filled.
	 */
	public AgricolaClonarDialog(final AtendimentoActivity activity,final ArrayList<String> idsProjetosAgricola, ProjetoAgricolaCloneTO clone, AgricolaFragment agricolaFragment) {
		this.activity = activity;
		this.idsProjetosAgricola = idsProjetosAgricola;
		this.clone = clone;
		this.agricolaFragment = agricolaFragment;
		this.dialog = new Dialog(activity, android.R.style.Theme);
		this.dialog.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("projetoagricola.clonagem.titulo"));
		this.dialog.setContentView(initGUI());
		configureActions();
		setDados();
		this.dialog.show();
	}
	
	/**
	 * Applies the preset to every widget and then clears it. The culture selection can only match
	 * once the culture spinner has data, which is why this is called from the year listener right
	 * after the cultures are loaded.
	 */
	public void setClone(){
		if(clone!= null){
			spnAnoAgricola.selectItemByChave(clone.getIdSafra());
			spnCultura.selectItemByChave(clone.getIdCultura());
			chkNumeroART.setChecked(clone.isManterNumeroART());
			chkGPS.setChecked(clone.isManterGps());
			chkEstimativa.setChecked(clone.isManterEstimativa());
			chkOcorrencia.setChecked(clone.isManterOcorrencias());
			chkRecomendacoes.setChecked(clone.isManterRecomendacoes());
			chkAplicacoes.setChecked(clone.isManterAplicacoes());
			chkServicos.setChecked(clone.isManterServicos());
			clone = null;
		}
	}
	
	public LinearLayout initGUI() {
		LinearLayout root = new LinearLayout(this.activity);
		root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		this.lblAnoAgricola = new WsLabel(this.activity, AppMessages.get("label.anoagricola"));
		this.spnAnoAgricola = new WsSpinner(this.activity);
		this.lblCultura = new WsLabel(this.activity, AppMessages.get("label.cultura"));
		this.spnCultura = new WsSpinner(this.activity);
		this.chkNumeroART = new WsCheckBox(this.activity);
		this.chkNumeroART.setText(AppMessages.get("projetoagricola.area.cereal.form.numero.art"));
		this.chkNumeroART.setTextColor(Color.BLACK);
		this.chkGPS = new WsCheckBox(this.activity);
		this.chkGPS.setText(AppMessages.get("projetoagricola.clonagem.chek.gps"));
		this.chkGPS.setTextColor(Color.BLACK);
		this.chkEstimativa = new WsCheckBox(this.activity);
		this.chkEstimativa.setText(AppMessages.get("projetoagricola.clonagem.chek.estimativa"));
		this.chkEstimativa.setTextColor(Color.BLACK);
		this.chkOcorrencia = new WsCheckBox(this.activity);
		this.chkOcorrencia.setText(AppMessages.get("projetoagricola.clonagem.chek.ocorrencia"));
		this.chkOcorrencia.setTextColor(Color.BLACK);
		this.chkRecomendacoes = new WsCheckBox(this.activity);
		this.chkRecomendacoes.setText(AppMessages.get("projetoagricola.clonagem.chek.recomendacao"));
		this.chkRecomendacoes.setTextColor(Color.BLACK);
		this.chkAplicacoes = new WsCheckBox(this.activity);
		this.chkAplicacoes.setText(AppMessages.get("projetoagricola.clonagem.chek.aplicacao"));
		this.chkAplicacoes.setTextColor(Color.BLACK);
		this.chkServicos = new WsCheckBox(this.activity);
		this.chkServicos.setText(AppMessages.get("projetoagricola.clonagem.chek.servico"));
		this.chkServicos.setTextColor(Color.BLACK);
		
		this.btnClonar = new WsButton(this.activity);
		this.btnClonar.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		this.btnClonar.setText(AppMessages.get("projetoagricola.clonagem.menu.clone"));

		this.btnClonar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_area_clonar, 0, 0, 0);
		this.btnClonar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// This progress dialog is closed on the no-area path, on a cancelled confirmation,
				// or at the end of clonarProjetoAgricola.
				WsDialog.showProgressDialog("sim3g.commons.processando");
				// The area count and, for a single area, the whole clone run on this thread; UI
				// updates are posted back with runOnUiThread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							clonarAreas();
						} catch (final Exception e) {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AndroidExceptionHandler.handle(e);
								}
							});
						}
					}
					
					// Sums the areas of every selected project. For example, projects with 1 and 2
					// areas give 3, so the message says 2 more areas will be cloned; exactly 1
					// area clones without asking, and 0 only closes the progress dialog.
					private void clonarAreas() throws Exception
					{
						IProjetoAgricolaFacadeFactory factory = ServiceManager
								.get(IProjetoAgricolaFacadeFactory.class);
						
						// counted again on every click
						quantidadeAreas = 0;
						for (String idProjAgr : idsProjetosAgricola)
						{
							IProjetoAgricolaFacade facadePA = factory.create(idProjAgr, true, true);
							quantidadeAreas += facadePA.getAreasTO().size();
						}
						
						if(quantidadeAreas == 1)
						{
							clonar();
						}
						
						if(quantidadeAreas == 0)
						{
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									WsDialog.dismissProgressDialog();
								}
							});
						}
						
						if(quantidadeAreas > 1)
						{
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									WsDialog.showConfirmation(
											"A(s) área(s) selecionada(s) pertence(m) a projeto(s) agrícola(s) que possui(em) mais "+ (quantidadeAreas-1) + " área(s), todas as áreas serão clonadas. Deseja continuar?",
											new DialogOnResultListener() {
										
										// On OK, clonar runs from this listener instead of from
										// the background thread.
										public void onResultHandler(EButtonResult result) throws Exception {
											if(result == EButtonResult.OK)
											{
												clonar();
											}
											else
											{
												WsDialog.dismissProgressDialog();
											}
										};
									});
								}
							});
						}
					}
				}).start();
				
			}
		});

		//-- root scroll
		LinearLayout rootScroll = new LinearLayout(this.activity);
		rootScroll.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootScroll.setOrientation(LinearLayout.VERTICAL);
		rootScroll.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		rootScroll.addView(this.lblAnoAgricola);
		rootScroll.addView(this.spnAnoAgricola);
		rootScroll.addView(this.lblCultura);
		rootScroll.addView(this.spnCultura);
		rootScroll.addView(this.chkNumeroART);
		rootScroll.addView(this.chkGPS);
		rootScroll.addView(this.chkEstimativa);
		rootScroll.addView(this.chkOcorrencia);
		rootScroll.addView(this.chkRecomendacoes);
		rootScroll.addView(this.chkAplicacoes);
		rootScroll.addView(this.chkServicos);
		rootScroll.addView(this.btnClonar);

		ScrollView scroll = new ScrollView(this.activity);
		scroll.addView(rootScroll);

		root.addView(scroll);

		return root;
	}

	/**
	 * When occurrences are kept, each occurrence of each selected project must have its
	 * degenerative occurrence among those the controller lists for that occurrence type and the
	 * selected culture. The first occurrence without a match stops both loops, and the user is
	 * asked whether to clone anyway. Otherwise the clone proceeds at once. When the occurrence box
	 * is unchecked, no check is done.
	 */
	private void clonar() throws Exception
	{
		boolean naoExiste = false;
		
		if (this.chkOcorrencia.isChecked())
		{
			IProjetoAgricolaFacadeFactory factory = ServiceManager
					.get(IProjetoAgricolaFacadeFactory.class);
			
			for (String idProjAgr : idsProjetosAgricola)
			{
				IProjetoAgricolaFacade facadePA = factory.create(idProjAgr, true, true);
				List<OcorrenciaIdentificadaTO> ocorrencias = facadePA.getOcorrenciaIdentificadaTO(null);
				
				boolean projetoAgricolaNaoExiste = false;
				
				for (OcorrenciaIdentificadaTO ocorrencia : ocorrencias)
				{
					String tipoOcorrencia = ocorrencia.getIdTipo();
					String cultura = this.spnCultura.getSelectedItem().getId();
					
					// Culture and crop year are validated under the same keys that
					// configureHandler registers, before they feed the lookup below.
					EntityValidatorTemplate val = new EmptyEntityValidator();
					val.get("cultura").add(new NotNullValidator()).value(cultura);
					val.get("anoAgricola").add(new NotNullValidator()).value(this.spnAnoAgricola.getSelectedItem().getId());
					val.isValid(null);
					
					List<ComboTO> combos = this.activity.getControllerAgricola().buscarOcorrenciaDegenerativa(tipoOcorrencia, cultura);
					
					// Starts as missing and is cleared only when a listed id equals the
					// occurrence's degenerative id; an empty list from the controller counts as
					// missing.
					boolean ocorrenciaNaoExiste = true;
					for (ComboTO comboTO : combos)
					{
						String idODCultura = comboTO.getId();
						String idODOcorrencia = ocorrencia.getIdOcorrenciaDegenerativa();
						if (idODCultura.equals(idODOcorrencia))
						{
							ocorrenciaNaoExiste = false;
							break;
						}
					}
					if (ocorrenciaNaoExiste)
					{
						projetoAgricolaNaoExiste = true;
						break;
					}
				}
				if(projetoAgricolaNaoExiste)
				{
					naoExiste = true;
					break;
				}
			}
		}
		if (naoExiste )
		{
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WsDialog.showConfirmation("standard.agricola.mensagem.confirmacao.clonar.ocorrencia.semocorrenciadegenerativa", new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if (result == EButtonResult.OK)
							{
								clonarProjetoAgricola();
							}
							else
							{
								WsDialog.dismissProgressDialog();
							}
						}
					});
				}
			});
		}
		else {
			clonarProjetoAgricola();
		}
	}
	
	/**
	 * Begin, clone and commit form one transaction; any exception among them triggers a rollback,
	 * closes the progress dialog and shows the error. On success the progress dialog and this
	 * dialog are closed, and the fragment is refreshed through atualizarLocal on the UI thread.
	 */
	private void clonarProjetoAgricola() throws Exception{
		try {
			new BeginTransactionBO().execute(null);
			this.activity.getControllerAgricola().clonarProjetoAgricola(getClone());
			new CommitTransactionBO().execute(null);
			
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try
					{
						WsDialog.dismissProgressDialog();
						dialog.dismiss();
						agricolaFragment.atualizarLocal();
					}
					catch (Exception e)
					{
						AndroidExceptionHandler.handle(e);
					}
				}
			});
		} catch (final Exception e) {
			new RollBackTransactionBO().execute(null);
			
			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WsDialog.dismissProgressDialog();
					AndroidExceptionHandler.handle(e);
				}
			});
		}
	}
	
	public void configureActions() {
		// Each year selection reloads the cultures for that year, client and location, passing the
		// user id only when the controller reports that cultures are filtered by user. It then
		// applies the preset if it is still pending.
		this.spnAnoAgricola.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					ComboTO idSafra = AgricolaClonarDialog.this.spnAnoAgricola.getSelectedItem();
					String idUsuario = null;
					if (AgricolaClonarDialog.this.activity.getControllerAgricola().buscarIsFiltrarCulturaPorUsuario()) {
						idUsuario = String.valueOf(activity.getIdUsuario());
					}
					List<ComboTO> culturas = AgricolaClonarDialog.this.activity.getControllerAgricola().buscarCulturas(true, idSafra.getId(), String.valueOf(AgricolaClonarDialog.this.activity.getIdCliente()), String.valueOf(AgricolaClonarDialog.this.activity.getIdLocal()), idUsuario);
					AgricolaClonarDialog.this.spnCultura.setDados(culturas);
					setClone();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Ties the keys validated in clonar to the label text and spinner of each field.
	 */
	public void configureHandler(AndroidHandlerValidation handler) {
		handler.add("anoAgricola", this.lblAnoAgricola.getText(), new View[] { this.spnAnoAgricola });
		handler.add("cultura", this.lblCultura.getText(), new View[] { this.spnCultura });
	}

	/**
	 * Loads the crop years and preselects the preset's year when a preset exists; errors are
	 * reported rather than thrown.
	 */
	protected void setDados() {
		try {			
			List<ComboTO> safras = this.activity.getControllerAgricola().buscarSafras(false, true);
			this.spnAnoAgricola.setDados(safras);
			if(clone!=null)this.spnAnoAgricola.selectItemByChave(clone.getIdSafra());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Builds a new TO from the widgets as they are now. The local variable shadows the preset
	 * field, which is left untouched, and manterLocacoes is always false.
	 */
	public ProjetoAgricolaCloneTO getClone() {
		ProjetoAgricolaCloneTO clone = new ProjetoAgricolaCloneTO();
		
		clone.setIdAtendimento(String.valueOf(activity.getIdAtendimento()));
		clone.setIdCultura(this.spnCultura.getSelectedItem().getId());
		clone.setIdSafra(this.spnAnoAgricola.getSelectedItem().getId());
		clone.setIdUsuario(String.valueOf(activity.getIdUsuario()));
		clone.setManterAplicacoes(this.chkAplicacoes.isChecked());
		clone.setManterEstimativa(this.chkEstimativa.isChecked());
		clone.setManterGps(this.chkGPS.isChecked());
		clone.setManterNumeroART(this.chkNumeroART.isChecked());
		clone.setManterLocacoes(false);
		clone.setManterOcorrencias(this.chkOcorrencia.isChecked());
		clone.setManterRecomendacoes(this.chkRecomendacoes.isChecked());
		clone.setManterServicos(this.chkServicos.isChecked());
		clone.setIdsProjetosAgricola(this.idsProjetosAgricola);
		
		return clone;
	}

	public Dialog getDialog() {
		return this.dialog;
	}
}
