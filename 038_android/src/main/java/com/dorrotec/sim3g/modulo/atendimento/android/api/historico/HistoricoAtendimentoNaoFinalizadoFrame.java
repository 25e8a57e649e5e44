/*
 * Builds the screen that lists a client's unfinished service records and decides what a tap on one
 * of them does. The constructor builds the view tree first and then loads the records through the
 * activity. atualizaLista rebuilds the list on the UI thread and installs a click handler that,
 * based on the record's id, finalization flag and owner, resumes the record, warns that its
 * finalization is pending on the web, or opens its summary. The telaPesquisa flag and the
 * visibility of layoutData track whether the search area or the results are in front, and
 * isPermiteVoltar reads that state for back navigation. getTutorialTO appends tutorial targets to
 * the activity's shared configList.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.historico;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.UltimoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoricoAtendimentoNaoFinalizadoFrame implements ITutorialFrame {
	
	/**
	 * Owning activity; it supplies the records, the user, unit and client ids, and the methods
	 * that start other activities.
	 */
	HistoricoAtendimentoActivity activity;
	static int heightDasViews = 50;

	/**
	 * True while the search state is in front; the constructor sets it before the first load,
	 * atualizaLista clears it, and exibeLayoutData sets it again.
	 */
	protected boolean telaPesquisa;

	/**
	 * Vertical container for the left, central and right data columns; isPermiteVoltar treats its
	 * GONE visibility as meaning the results are showing.
	 */
	private LinearLayout layoutData;
	private LinearLayout layoutDataDir;
	private LinearLayout layoutDataEsq;
	private LinearLayout layoutDataCentral;
	private WsLinearLayout rootView;
	LinearLayout layoutList;
	ListView listAtendimentosView;
	/**
	 * Empty strip under the toolbar that the tutorial uses as the anchor for the screen-level
	 * hints.
	 */
	private WsLinearLayout layTourGuide;
	
	public final WsLinearLayout getRootView() { 
		return rootView; 
	}

	/**
	 * initGUI must run before pesquisar, because atualizaLista adds the new ListView into
	 * layoutList; a failed load is passed to AndroidExceptionHandler so the frame is still built.
	 */
	public HistoricoAtendimentoNaoFinalizadoFrame(HistoricoAtendimentoActivity acitivity) {
		this.activity = acitivity;
		telaPesquisa = true;
		initGUI();
		try {
			pesquisar();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
		
	/**
	 * Stacks the toolbar, the tutorial strip, the data columns and the list container vertically
	 * inside rootView, in that order.
	 */
	private void initGUI(){
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		String title =  com.dorrotec.util.api.AppMessages.get("atendimento.button.hitoricoatendimentos");
		View layoutToolbar = com.dorrotec.android.view.util.WsAndroidViewUtil.getLayoutToolbar(activity, title, null);
		rootView.addView(layoutToolbar);
		
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		layoutData = new LinearLayout(activity);
		layoutData.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutData.setOrientation(LinearLayout.VERTICAL);
		
		layoutDataEsq = new LinearLayout(activity);
		layoutDataEsq.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutDataEsq.setOrientation(LinearLayout.VERTICAL);
		
		layoutDataCentral = new LinearLayout(activity);
		layoutDataCentral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutDataCentral.setOrientation(LinearLayout.VERTICAL);
		
		layoutDataDir = new LinearLayout(activity);
		layoutDataDir.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutDataDir.setOrientation(LinearLayout.VERTICAL);
		layoutDataDir.setGravity(Gravity.BOTTOM);
		
		LinearLayout layoutCkbSituacao = new LinearLayout(activity);
		layoutCkbSituacao.setOrientation(LinearLayout.VERTICAL);
		// Holder whose children are replaced on every reload, so only one ListView sits in it at a
		// time.
		layoutList = new LinearLayout(activity);
		layoutList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutList.setOrientation(LinearLayout.VERTICAL);
		
		layoutData.addView(layoutDataEsq);
		layoutData.addView(layoutDataCentral);
		layoutData.addView(layoutDataDir);
		

		rootView.addView(layoutData);
		rootView.addView(layoutList);
	}

	/**
	 * Asks the activity for the unfinished records of the current client and shows them.
	 */
	protected void pesquisar() throws Exception {
		atualizaLista(activity.buscaAtendimentosNaoFinalizados(activity.getIdCliente()));
	}

	/**
	 * The list view is created and filled inside runOnUiThread, so this method can be called from
	 * a worker thread.
	 */
	public void atualizaLista(final List<AtendimentoResumoTO> lista) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An empty result still goes on to install an empty list and set the title with a
				// count of 0, after a short notice.
				if (lista.size() == 0) {
					Toast.makeText(activity, "N\u00e3o foram encontrados atendimentos.", Toast.LENGTH_SHORT).show();
				}
				telaPesquisa = false;
				listAtendimentosView = new ListView(activity);
				listAtendimentosView.setCacheColorHint(Color.TRANSPARENT);
				listAtendimentosView.setAdapter(new AtendimentoAdapter(activity, 0, lista));
				// Puts the record count into the activity title through a message with a
				// parameter.
				recalculaQuantidadeAtendimentos(lista.size());
				((AtendimentoAdapter) listAtendimentosView.getAdapter()).notifyDataSetChanged();
				// Clears the previous ListView before adding the new one, so a reload does not
				// stack lists.
				layoutList.removeAllViews();
				layoutList.addView(listAtendimentosView);
				listAtendimentosView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Reads the tapped record from the adapter by position.
						final AtendimentoResumoTO to = (AtendimentoResumoTO) listAtendimentosView.getAdapter().getItem(position);
						// A record with id 0 is ignored. A negative id is handled locally and a
						// positive id is treated as already synced.
						if (to.getId() != 0L) {
							// Atendimento local (id negativo) ainda aberto e do próprio usuário: pergunta se deseja continuar
							if (!to.isFinalizado() && to.getId() <= 0L
									&& (to.getIdProfissional() == 0L || to.getIdProfissional() == activity.getIdUsuario())) {
								// For example, id -5, not finalized, with professional 7 and user
								// 7, reaches this confirmation. Id -5 that is already finalized
								// falls through to the last branch and opens the summary.
								WsDialog.showConfirmation(activity, AppMessages.get("standard.atendimentov3.aviso"),
										AppMessages.get("standard.atendimentov3.msg.deseja.continuar.atendimento"),
										new DialogOnResultListener() {
											public void onResultHandler(EButtonResult result) throws Exception {
												if (result == EButtonResult.OK) {
													// Only after the user confirms with OK is the
													// service screen reopened, with the record, client,
													// place, user and unit ids.
													HashMap<String, Long> parametros = new HashMap<>();
													parametros.put("IDATENDIMENTO", Long.valueOf(to.getId()));
													parametros.put("IDCLIENTE", to.getIdCliente());
													parametros.put("IDLOCAL", to.getIdLocal());
													parametros.put("IDUSUARIO", activity.getIdUsuario());
													parametros.put("IDUNIDADE", activity.getIdUnidade());
													// Starts it for a result, using the activity's
													// HISTORICO_ATENDIMENTO request code.
													activity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity",
															parametros, activity.HISTORICO_ATENDIMENTO);
												}
											}
										});
							} else if (to.getId() > 0L) {
								// Atendimento já sincronizado: avisa que a finalização está pendente na web
								WsDialog.showAvisoDialog(activity, AppMessages.get("standard.atendimentov3.aviso"),
										AppMessages.get("standard.atendimentov3.msg.atendimento.pendente.finalizacao.web"),
										new DialogOnClickListener() {
											public void onClickHandler(DialogInterface dialog, int which) throws Exception {
												abrirTelaResumoAtendimento(to);
											}
										});
							} else {
								// Negative ids that are finalized or belong to another
								// professional open the summary without any dialog.
								abrirTelaResumoAtendimento(to);
							}
						}
					}

					// Opens the last-service summary for the record's client, place and record
					// ids.
					final void abrirTelaResumoAtendimento(AtendimentoResumoTO to) {
						HashMap<String, Long> parametros = new HashMap<>();
						parametros.put("CLIENTE", to.getIdCliente());
						parametros.put("LOCAL", to.getIdLocal());
						parametros.put("ATENDIMENTO", to.getId());
						activity.iniciarActivity(UltimoAtendimentoActivity.class.getName(), parametros);
					}
				});
			}
		});
		// Runs on the calling thread right after the UI work is posted, not inside the Runnable.
		WsDialog.dismissProgressDialog();
	}

	/**
	 * Called once per reload with the size of the list that was shown.
	 */
	final void recalculaQuantidadeAtendimentos(int quantidadeAtendimentos) {
		activity.setTitle(AppMessages.get("viagem.atendimento.group.atendimentosrealizados", Integer.valueOf(quantidadeAtendimentos)));
	}

	/**
	 * Shows the data area again, restores the plain title and swaps in an empty adapter so old
	 * results are not left on screen.
	 */
	private void exibeLayoutData() {
		layoutData.setVisibility(View.VISIBLE);
		activity.setTitle(AppMessages.get("atendimento.button.hitoricoatendimentos"));
		if (listAtendimentosView != null) {
			listAtendimentosView.setAdapter(new AtendimentoAdapter(activity, 0, new ArrayList<AtendimentoResumoTO>()));
		}
		telaPesquisa = true;
	}

	/**
	 * Returns false and switches back to the data area when it is hidden, so the first back press
	 * stays on this screen. Otherwise it returns true.
	 */
	public boolean isPermiteVoltar() {
		if (layoutData.getVisibility() == View.GONE) {
			exibeLayoutData();
			return false;
		}
		return true;
	}

	/**
	 * Appends to the activity's configList on each call rather than replacing it.
	 */
	public TutorialTO getTutorialTO() {
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialTela.CON_HISTORICOATENDIMENTO_Atendimento).build());
		// The list target is added only when the list has items, and it points at the first
		// visible child row.
		if (listAtendimentosView != null && listAtendimentosView.getCount() > 0) {
			activity.configList.add(WSTutorialConfiguracao.builder.view(listAtendimentosView.getChildAt(0))
					.codigo(EWSTutorialControle.CON_HISTORICOATENDIMENTO_Atendimento_lstAtendimentos).build());
		}
		return WSTutorial.build(EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO, activity.configList);
	}
}
