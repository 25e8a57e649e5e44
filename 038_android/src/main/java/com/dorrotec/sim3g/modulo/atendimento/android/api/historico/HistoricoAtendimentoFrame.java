/*
 * Builds and drives a history screen for service records owned by HistoricoAtendimentoActivity: a
 * toolbar, an empty layout used as a tutorial anchor, and a weighted container for the result
 * list. pesquisar asks the activity for records in a date range and passes them to atualizaLista.
 * On the UI thread, atualizaLista either shows a no-records panel or a fresh ListView, and it
 * updates the title count. Tapping a row routes by record id, finalized flag and owner: the record
 * is resumed, a warning is shown before its summary opens, or the summary opens directly.
 * getTutorialTO registers the anchor and the first list row for the tutorial.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.historico;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBoxImage;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.UltimoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;
import java.util.List;

public class HistoricoAtendimentoFrame implements ITutorialFrame {

	private WsLinearLayout 		rootView;
	private WsLinearLayout 		layTourGuide;
	private ListView 			listViewAtendimentos;
	/**
	 * Holds at most one child, the current ListView. It is emptied before every refresh.
	 */
	private LinearLayout 		layoutList;
	/**
	 * Read only by pesquisar. While it is null, pesquisar falls back to the whole current day.
	 */
	private WsDatePicker 		dtDataDE;
	private WsDatePicker 		dtDataATE;
	private WsCheckBoxImage 	ckbSituacaoNaoFinalizado;
	private WsCheckBoxImage 	ckbSituacaoFinalizado;
	/**
	 * Lazily created no-records panel. It is added to rootView once and afterwards only toggled
	 * between VISIBLE and GONE.
	 */
	private WsLinearLayout view;
	
	
	/* TELA DA ACTIVITY */
	private HistoricoAtendimentoActivity activity;

	/**
	 * Builds the view tree at once, so getRootView is non-null after construction. The list stays
	 * null until a non-empty result arrives.
	 */
	public HistoricoAtendimentoFrame(HistoricoAtendimentoActivity activity){
		this.activity = activity;
		initGUI();
	}
	
	/**
	 * Returns null before the first non-empty result. Each non-empty refresh replaces the
	 * instance, so a held reference goes stale.
	 */
	public ListView getListViewAtendimentos() {
		return listViewAtendimentos;
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	public final WsDatePicker getDtDataDE() {
		return dtDataDE;
	}

	public final WsDatePicker getDtDataATE() {
		return dtDataATE;
	}

	public final WsCheckBoxImage getCkbSituacaoNaoFinalizado() {
		return ckbSituacaoNaoFinalizado;
	}	
	
	public final WsCheckBoxImage getCkbSituacaoFinalizado() {
		return ckbSituacaoFinalizado;
	}
	
	/* MONTA A TELA */
	private void initGUI(){
		
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("atendimento.button.hitoricoatendimentos"),null));	

		// Empty layout kept only as the view the tutorial entries point at.
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		layoutList = new LinearLayout(activity);
		layoutList.setOrientation(WsLinearLayout.VERTICAL);
		// Weight 1 lets the list take the height left under the toolbar.
		rootView.addView(layoutList, WsParamsUtils.matchWrap(1f));	
	}

	protected void pesquisar() throws Exception {
		// Sem filtros na tela, pesquisa os atendimentos do dia atual em qualquer situacao
		if(dtDataDE == null){
			// The two true arguments sit where the other branch passes the finalized and
			// not-finalized checkbox states, so both situations are included.
			atualizaLista(activity.buscaAtendimentos(DateUtil.setaHorario(DateUtil.newDate(), 0, 0), DateUtil.setaHorario(DateUtil.newDate(), 23, 59), activity.getIdLocal(), true, true, activity.getIdCliente()));
		}else{
			// Argument order is finalized first, then not finalized, matching the defaults above.
			atualizaLista(activity.buscaAtendimentos(dtDataDE.getDate(), dtDataATE.getDate(), activity.getIdLocal(), 
											ckbSituacaoFinalizado.isChecked(), ckbSituacaoNaoFinalizado.isChecked(), activity.getIdCliente()));
		}
	}

	public void atualizaLista(final List<AtendimentoResumoTO> lista){
		// Touches views, so the whole update is posted to the UI thread, which lets callers run
		// the search off it.
		activity.runOnUiThread(new Runnable() {
			
			public void run() {

				// Empty result: the title count becomes 0 and any previous list is removed from
				// layoutList.
				if (lista.size() == 0) {
					recalculaQuantidadeAtendimentos(lista.size());
					layoutList.removeAllViews();
					if (view != null) {
						view.setVisibility(View.VISIBLE);
					} else {
						// First empty result only. The panel and its centered message are built
						// here, and later empty results just make it visible again.
						view = new WsLinearLayout(activity);
						view.setGravity(Gravity.CENTER);
						WsLabel lblMsg = new WsLabel(activity, "consulta.nenhum.registro.encontrado.filtro");
						lblMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
						lblMsg.setPadding(0, 0, 16, 0);
						WsLinearLayout wslMsg = new WsLinearLayout(activity);
						wslMsg.setGravity(Gravity.CENTER);
						wslMsg.addViewWrapWrap(lblMsg);
						view.addView(wslMsg, WsParamsUtils.WRAP_MATCH);
						view.setVisibility(View.VISIBLE);
						rootView.addView(view, WsParamsUtils.MATCH_MATCH);
					}

				} else {
					// A new ListView and adapter are made on every non-empty refresh instead of
					// reusing the previous ones.
					listViewAtendimentos = new ListView(activity);
					listViewAtendimentos.setCacheColorHint(Color.TRANSPARENT);

					listViewAtendimentos.setAdapter(new AtendimentoAdapter(activity, 0, lista));
					recalculaQuantidadeAtendimentos(lista.size());
					// Hides the no-records panel left over from an earlier empty result.
					if (view != null) {
						view.setVisibility(View.GONE);
					}
					
					
					((AtendimentoAdapter) listViewAtendimentos.getAdapter()).notifyDataSetChanged();
					layoutList.removeAllViews();
					layoutList.addView(listViewAtendimentos);

					listViewAtendimentos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							final AtendimentoResumoTO atendimentoTO = (AtendimentoResumoTO) listViewAtendimentos.getAdapter().getItem(position);
							// Rows with id 0 ignore taps.
							if (atendimentoTO.getId() != 0 ) {
								// Atendimento local nao finalizado: permite continuar se for do proprio usuario
								if (!(atendimentoTO.isFinalizado()) && atendimentoTO.getId() <= 0 && 
									(atendimentoTO.getIdProfissional() == 0 || atendimentoTO.getIdProfissional() == activity.getIdUsuario())) {
									// Example: id -5, not finalized, idProfissional 0 or the
									// current user, leads here. The same record owned by another
									// user has no id above 0 and falls to the last branch, so it
									// opens read-only.
									WsDialog.showConfirmation(activity, 
											AppMessages.get("standard.atendimentov3.aviso"), 
											AppMessages.get("standard.atendimentov3.msg.deseja.continuar.atendimento"), new DialogOnResultListener() {
										
										@Override
										public void onResultHandler(EButtonResult result) throws Exception {
											// The record is resumed only on OK. Any other button
											// does nothing.
											if (result == EButtonResult.OK) {
												HashMap<String, Long> parametros = new HashMap<String, Long>();
												parametros.put("IDATENDIMENTO", new Long(atendimentoTO.getId()));
												parametros.put("IDCLIENTE", atendimentoTO.getIdCliente());
												parametros.put("IDLOCAL", atendimentoTO.getIdLocal());
												parametros.put("IDUSUARIO", activity.getIdUsuario());
												parametros.put("IDUNIDADE", activity.getIdUnidade());
												// The activity's HISTORICO_ATENDIMENTO request code
												// is used so the result of the resumed record comes
												// back to it. This branch uses the
												// IDATENDIMENTO-style keys, while the summary
												// branches use CLIENTE, LOCAL, ATENDIMENTO and
												// USUARIO.
												activity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity", parametros, activity.HISTORICO_ATENDIMENTO);					
												
											}
										}
									});					
								
								} else if ((!(atendimentoTO.isFinalizado())  && atendimentoTO.getId() > 0)) {
									// Positive id and not finalized. The summary opens only after
									// the user dismisses the warning through its click handler.
									WsDialog.showAvisoDialog(activity, 
											AppMessages.get("standard.atendimentov3.aviso"), 
											AppMessages.get("standard.atendimentov3.msg.atendimento.pendente.finalizacao.web"), new DialogOnClickListener() {
										
										@Override
										public void onClickHandler(DialogInterface dialog, int which) throws Exception {
					    					HashMap<String, Long> parametros = new HashMap<String, Long>();
					    					parametros.put("CLIENTE",atendimentoTO.getIdCliente());
					    					parametros.put("LOCAL",atendimentoTO.getIdLocal());
					    					parametros.put("ATENDIMENTO",atendimentoTO.getId());
					    					parametros.put("USUARIO",atendimentoTO.getIdProfissional());
					    					activity.iniciarActivity(UltimoAtendimentoActivity.class.getName(), parametros);
										}
									});					
								
								} else {
									// Finalized records, and local unfinished records of other
									// users, go straight to the summary with the record's own
									// professional as USUARIO.
									HashMap<String, Long> parametros = new HashMap<String, Long>();
									parametros.put("CLIENTE",atendimentoTO.getIdCliente());
									parametros.put("LOCAL",atendimentoTO.getIdLocal());
									parametros.put("ATENDIMENTO",atendimentoTO.getId());
									parametros.put("USUARIO",atendimentoTO.getIdProfissional());
									activity.iniciarActivity(UltimoAtendimentoActivity.class.getName(), parametros);
								}
							}
						}
					});
					
				}
			}
		});
	}
	
	private void recalculaQuantidadeAtendimentos(int quantidadeAtendimentos){
		// The count is formatted into the title message, for example 0 after an empty search.
		activity.setTitle(AppMessages.get("atendimento.consulta.group", quantidadeAtendimentos));
	}	
	
	@Override
	public TutorialTO getTutorialTO() {
		// Appends to the activity's shared configList without clearing it, so every call adds
		// these entries again. Both the feature and screen entries anchor on layTourGuide.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_HISTORICOATENDIMENTO_Atendimento).build());
		
		// The row entry is added only when a list exists and has items. It points at the first
		// child view currently attached to the list.
		if (listViewAtendimentos != null && listViewAtendimentos.getCount() > 0) {
			activity.configList.add(WSTutorialConfiguracao.builder.view(listViewAtendimentos.getChildAt(0)).codigo(EWSTutorialControle.CON_HISTORICOATENDIMENTO_Atendimento_lstAtendimentos).build());
		}
		
		// Builds the tutorial for this feature from everything accumulated in configList.
		return WSTutorial.build(EWSTutorialFuncionalidade.CON_HISTORICOATENDIMENTO, activity.configList);	
	}
	
	
}
