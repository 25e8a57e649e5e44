/*
 * Builds the product-history view, a grouping combo above a list, and turns result maps into list
 * adapters. Picking a grouping writes its id into the activity's current filters and reruns the
 * activity's search. atualizarListaProdutos swaps the adapter on the UI thread and either restores
 * the activity's saved scroll position or shows an empty-result message, opening the filter dialog
 * automatically the first time that happens. Listeners from getClickListenerOrdenacao rebuild the
 * adapter with another sort column and direction; all of them share the ascendente flag with the
 * result update.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsCombo.OnComboSelectedListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.produto.EAgrupamentosProdutos;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.ConsultaProdutoHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.DadosIniciaisConsultaProdutoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public class ConsultaProdutoHistoricoFrame implements IConsultaProdutoHistoricoFacadeListener, ITutorialFrame {
	
	public static int LAYOUT_ROOT = 1;
	
	/**
	 * Sort direction, used both by result updates (column id 112) and by the column sort
	 * listeners, which flip it when the same column is tapped again.
	 */
	private boolean ascendente = false;

	private WsCombo comboAgrupamento;
	
	/**
	 * ListView com a consulta produto
	 */
	private ListView consultaProdutoListView;
	
	/**
	 * Layout Principal
	 */
	private WsLinearLayout rootView;
	
	/**
	 * Sub conteiner do corpo, usado para a mensagem de lista vazia
	 */
	private WsLinearLayout root;
	
	/**
	 * Stays true until the first non-empty result or the first automatic opening of the dialog, so
	 * the automatic opening happens at most once.
	 */
	protected boolean isPrimeiraVez = true;

	private WsLinearLayout layTourGuide;
	
	private ConsultaProdutoHistoricoActivity activity;

	/**
	 * Only the combo is built here; the list body is added when getRootView is called.
	 */
	public ConsultaProdutoHistoricoFrame(final ConsultaProdutoHistoricoActivity activity) {
		this.activity = activity;
		initGUI();
	}
	
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		
		comboAgrupamento = new WsCombo(activity, "standard.pedido.consulta.historico.produto.agrupamento");
		comboAgrupamento.setDados(EAgrupamentosProdutos.getAgrupamentos());
		comboAgrupamento.selectItem(EAgrupamentosProdutos.todos.getIdLong());
		comboAgrupamento.setGravity(Gravity.TOP);
		comboAgrupamento.getSpinner().setMinimumHeight(activity.getResources().getDimensionPixelSize(R2.dimen.dp_40));
		comboAgrupamento.setPadding(4, 0, 0, 0);
		
		comboAgrupamento.setOnItemSelectedListener(new OnComboSelectedListener() {
			public void onItemSelected(View cb, int position, String valor) {
				
				// The activity's filter object is changed in place, so the new grouping is also
				// preselected the next time the filter dialog opens.
				DadosIniciaisConsultaProdutoTO dados = activity.getDadosIniciasSelecionado();
				dados.setIdAgrupamento(comboAgrupamento.getSelectedIdLong());
				try {
					activity.pesquisar(dados);
				} catch (Exception e) {
					// Search errors go to handleError, which shows them on the UI thread.
					activity.handleError(e);
				}
			}
		});
		rootView.addView(comboAgrupamento, new LayoutParams(
				LayoutParams.MATCH_PARENT,
				activity.getResources().getDimensionPixelSize(R2.dimen.dp_62)));
		
		layTourGuide = new WsLinearLayout(activity);
	}
	
	/**
	 * Constroi o corpo do Layout
	 * 
	 * @return
	 */
	public ViewGroup getRootView() {
		// Each call appends another body; the activity calls it once.
		rootView.addView(getCorpo());
		return  rootView;
	}
	
	/**
	 * Retorna o corpo do Layout
	 * @return
	 */
	private View getCorpo() {
		// The list is added straight to rootView and root, returned to getRootView, is added after
		// it, so root sits below the list and holds only the empty-result message.
		root = new WsLinearLayout(activity);
		root.setOrientation(WsLinearLayout.VERTICAL);
		root.setGravity(Gravity.TOP);
		consultaProdutoListView = new ListView(activity);

		consultaProdutoListView.setOnScrollListener(new OnScrollListener() {
			
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Redraws the visible rows once scrolling stops.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					consultaProdutoListView.invalidateViews();
				}
			}
			
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});
		consultaProdutoListView.setFastScrollEnabled(true);
		consultaProdutoListView.setVerticalFadingEdgeEnabled(false);
		consultaProdutoListView.setCacheColorHint(Color.TRANSPARENT);
		
		rootView.addView(consultaProdutoListView);
		return root;
	}


	/** {@inheritDoc} */
	public TutorialTO getTutorialTO() {
		return null;
	}


	/**
	 * Atualiza a lista de produtos com o map recebido.
	 * @param mapRetorno
	 */
	public void atualizarListaProdutos(final Map<Long, List<ConsultaProdutoHistoricoTO>> mapRetorno) {
		// Can be called off the UI thread, so the adapter swap is posted to it.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ConsultaProdutoHistoricoListViewAdapter adp = new ConsultaProdutoHistoricoListViewAdapter(activity, ConsultaProdutoHistoricoFrame.this);
                // Every result update sorts by column id 112 in the current direction.
                adp.setDados(mapRetorno,112, ascendente);
				consultaProdutoListView.setAdapter(adp);
				adp.notifyDataSetChanged();
				// Cleared on each update, so an earlier empty-result message is removed.
				root.removeAllViews();
				if(mapRetorno != null && mapRetorno.size()>0){
					// Restores the scroll saved by the activity, which is 0 after a search started
					// from the dialog.
					consultaProdutoListView.setSelectionFromTop(activity.getScrollPosition(), 0);
					isPrimeiraVez = false;
				}else {
					consultaProdutoListView.setSelectionFromTop(0, 0);
					WsLabel lblMsg = new WsLabel(activity, "consulta.nenhum.registro.encontrado.filtro");
					lblMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
					lblMsg.setPadding(0, 0, 16, 0);
					WsLinearLayout wslMsg = new WsLinearLayout(activity);
					wslMsg.setGravity(Gravity.CENTER);
					wslMsg.addViewWrapWrap(lblMsg);
					root.addView(wslMsg, WsParamsUtils.WRAP_MATCH);
					
					// Posted so the dialog opens after this layout pass; it happens only for the
					// first empty result.
					root.post(new Runnable() {
						@Override
						public void run() {
							if(isPrimeiraVez){
								activity.abrirTelaPesquisa();
								isPrimeiraVez = false;
							}
						}
					});
					
				}
			}
		});
	}

	public void setAgrupamentos(List<ComboTO> items) {
		// Replaces the combo options without choosing a new selection.
		comboAgrupamento.setDados(items);
	}


	/**
	 * Retorna o agrupamento selecionado no combo
	 * @return agrupamento
	 */
	public ComboTO getAgrupamento() {
		return comboAgrupamento.getSelectedItem();
	}
	
	/**
	 * Retorna o listener de Ordenação de colunas
	 * @param idOrdenacao
	 * @param itens
	 * @param ordenacaoAtual
	 * @return OnTouchListener
	 */
	public OnTouchListener getClickListenerOrdenacao(final int idOrdenacao, final Map<Long, List<ConsultaProdutoHistoricoTO>> itens, final int ordenacaoAtual){
		 return new OnTouchListener() {
				public boolean onTouchHandler(View v, MotionEvent event) throws Exception {
					if(event.getAction() == MotionEvent.ACTION_UP) {
						// Tapping the current column toggles the direction; tapping another column
						// resets to false. Example: column A tapped twice goes false to true, then
						// tapping column B sets false again.
						if(idOrdenacao == ordenacaoAtual) {
                            ascendente = !ascendente ? true : false;
                        } else {
                            ascendente = false;
                        }

                        // The progress dialog is shown before the adapter swap is posted and is
                        // dismissed inside the posted work after the swap.
                        WsDialog.showProgressDialog(activity);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                consultaProdutoListView.invalidateViews();
                                final ConsultaProdutoHistoricoListViewAdapter adp = new ConsultaProdutoHistoricoListViewAdapter(activity, ConsultaProdutoHistoricoFrame.this);
                                adp.setDados(itens, idOrdenacao, ascendente);
                                consultaProdutoListView.setAdapter(adp);
                                adp.notifyDataSetChanged();
                                consultaProdutoListView.setSelectionFromTop(0, 0);
                                WsDialog.dismissProgressDialog();
                                consultaProdutoListView.requestLayout();
                            }
                        });

					}
					// Returns true for every touch, including those that are not ACTION_UP.
					return true;
				}
			};
	}

    /**
     * Re-selects the first visible row, asks for a relayout, then posts a one-pixel scroll that
     * runs on a later turn of the UI thread.
     */
    protected void setSelecion() {
        consultaProdutoListView.setSelectionFromTop(consultaProdutoListView.getFirstVisiblePosition(),0);
        consultaProdutoListView.requestLayout();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                consultaProdutoListView.scrollBy(0, 1);
            }
        });
    }
}
