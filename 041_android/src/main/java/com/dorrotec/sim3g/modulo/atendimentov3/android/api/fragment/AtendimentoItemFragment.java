/*
 * Lists the products already recorded for the current attendance and lets the user add or remove
 * them. onCreateView creates a PromotorAtendimentoItemLogic for the activity's attendance id,
 * builds the root with a tour-guide placeholder and the add button, and shows a progress dialog.
 * On the UI thread it then loads the items and adds the button row and the RecyclerView. The add
 * button opens a product search dialog, first going through the activity's mandatory-start dialog
 * when the attendance hasn't started, and a chosen product that is not yet added opens the
 * activity's item screen. Returning from any activity result reloads the list, and removal asks
 * for confirmation, deletes through the logic object and reloads the adapter.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AtendimentoItemListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoItemLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragmente com a lista de produtos atendidos.
 */
public class AtendimentoItemFragment extends Fragment implements IAtendimentoTutorialFrame{
	
	/**
	 * Request code handed to the product search dialog for voice search; it is public and static
	 * so other code can match it.
	 */
	public static int requestCodeVoz = 2234;
	private AtendimentoActivity activity;
	private PromotorAtendimentoItemLogic logicItem;
	private LinearLayout root;
	private Button btnAdicionar;
	public WsSearchDialog produtoDialog;
	private RecyclerView listView;
	private AtendimentoItemListViewAdapter adapter;
	private List<AtendimentoItemTO> itensAtendidos;	
	private WsLinearLayout layTourGuide;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assumes the host is an AtendimentoActivity, since the cast fails otherwise; logicItem is
		// bound to that activity's attendance id.
		activity = (AtendimentoActivity)getActivity();
		logicItem = new PromotorAtendimentoItemLogic(activity.getIdAtendimento());
		
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		layTourGuide = new WsLinearLayout(activity);
		root.addView(layTourGuide);
		
		// The button is created here, before initLayout, so it exists both for getTutorialTO and
		// for the button row that initLayout adds.
		createBtnAdicionar();
		
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		
		// The thread only posts a Runnable to the UI thread. So the item query, initLayout and
		// dismissing the progress dialog all run on the main thread, after root has been returned.
		new Thread() {
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						itensAtendidos = logicItem.getAtendimentoItemTOList(activity.getIdAtendimento());
						initLayout();
						WsDialog.dismissProgressDialog();
					}
				});
			}
		}.start();
		
		return root;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every request code and result code leads to a reload, including the return from the item
		// screen opened by selecionarProduto.
		super.onActivityResult(requestCode, resultCode, data);

		atualizarList();
	}
	
	private View initLayout() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 16dp to pixels for the button row's side padding; at density 2.0 this gives
		// 32px.
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setOrientation(LinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);
		layBotao.addView(btnAdicionar);
		root.addView(layBotao);

		listView = new RecyclerView(activity);
		listView.setId(R2.id.id_1);
		listView.setItemAnimator(new DefaultItemAnimator());
		listView.setLayoutManager(new LinearLayoutManager(activity));
		// Weight 1 with fill width and height makes the list take the space left under the button
		// row.
		listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		listView.setClipToPadding(false);
		listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// apply bottom padding
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics());
		// With clipToPadding false, 150dp of empty space is added under the last row while rows
		// still draw into the padding; at density 2.0 that is 300px.
		listView.setPadding(0, 0, 0, paddingBottom);

		// The adapter receives this fragment so rows can call back into it, for example into
		// removerItem.
		adapter = new AtendimentoItemListViewAdapter(activity, itensAtendidos, this);
		listView.setAdapter(adapter);
		root.addView(listView);

		return root;
	}
	
	private void createBtnAdicionar() {
		
		// Inflated with a null parent, so the layout params come from layBotao when the button is
		// added there.
		btnAdicionar = (Button)activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAdicionar.setId(R2.id.id_0);
		btnAdicionar.setGravity(Gravity.CENTER);
        btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setText(AppMessages.get("atendimento.item.adicionar").toUpperCase());
		
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				try {
					// If the attendance hasn't started, the activity's mandatory-start dialog
					// receives a callback that opens the product dialog afterwards. Any exception
					// thrown here goes to AndroidExceptionHandler.
					if (activity.isAtendimentoIniciado()) {
						abreDialogProdutos();
					} else {
						IIniciarAtendimentoCallback callback = new IIniciarAtendimentoCallback() {
							
							@Override
							public void callback() throws Exception {
								abreDialogProdutos();								
							}
						};
						
						activity.openDialogAtendimentoObrigatorio(callback);
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				
			}
		});
	}
	
	public void abreDialogProdutos() {

		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		new Thread() {
			public void run() {
				// The dialog is built and filled off the UI thread. The remaining setup, showing
				// it and dismissing the progress dialog are posted to the UI thread.
				produtoDialog = new WsSearchDialog(activity, getResources().getDrawable(R2.drawable.ic_promotor_ruptura));
				List<ComboTO> produtoInseridoList = new ArrayList<ComboTO>(1);
				try {
					// On failure the exception is handled and the dialog is filled with the
					// initial empty list.
					produtoInseridoList = getListaProdutosComboTOComIDIncluidos();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				// The combo list comes from the controller, given the ids of products already
				// added through logicItem.
				produtoDialog.setDados(produtoInseridoList);
				
				activity.runOnUiThread(new Runnable() {
					public void run() {
						produtoDialog.setBuscaPorVoz(true);
						produtoDialog.setRequestCode(requestCodeVoz);
						produtoDialog.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						produtoDialog.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

							@Override
							public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
							}

							@Override
							public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
							}
						});
						// Opens the search dialog. The selection listeners above are empty, so the
						// choice is read only when the dialog is dismissed.
						produtoDialog.performClick();
						
						produtoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								produtoDialog.dismissFocus();

								// Dismissing without a choice leaves getSelected null, and nothing
								// happens.
								if (produtoDialog.getSelected() != null) {
									selecionarProduto(produtoDialog.getSelected());
								}
							}
						});


						WsDialog.dismissProgressDialog();
					}
				});
			};
		}.start();
	}
	
	private List<ComboTO> getListaProdutosComboTOComIDIncluidos() throws Exception{
		return activity.getController().buscaComboTOListProdutosItens(logicItem.getIdsProdutosAdicionados());
	}
	
	/**
	 * Seleciona um produto no combobox de seleção e abre o popup de informações para ele.
	 * 
	 * @param selected
	 */
	protected void selecionarProduto(ComboTO selected) {
		
		// Se um produto não estiver duplicado então abre o diálogo de informações.
		if (!logicItem.isProdutoAdicionado(selected.getIdLong(),activity.getIdAtendimento())) {
			// isProdutoAdicionado is checked with the product id and the attendance id, so an
			// already added product opens nothing.
			activity.abrirTelaItemGarantia(selected.getIdLong());
		}	
	}
	
	/**
	 * Atualiza a lista de prouduto atendidos.
	 */
	public void atualizarList() {
		// Reloads from the logic object instead of editing the list in place. The adapter must
		// already exist, so initLayout must have run.
		itensAtendidos = logicItem.getAtendimentoItemTOList(activity.getIdAtendimento());
		adapter.atualizarProdutosList(itensAtendidos);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Metodo responsavel por mostrar na tela a caixa de mensagem para confirmar a exclusao do item selecionado.
	 * 
	 * @param to - Item selecionado pelo usuario a ser removido.
	 * @throws DAOException 
	 */
	public void removerItem(final AtendimentoItemTO to) throws DAOException {
		
		// Only the OK result removes the item; the negative button or any other result leaves the
		// list unchanged.
		new WsDialogNovo.Builder(getActivity()).message("msg.confirma.remover.item")
		.textPositiveButton(AppMessages.get("sim")).textNegativeButton(AppMessages.get("nao")).
		handle(new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK) {
					confirmaRemoverItem(to);
				}
			}
		}).show();
	}
	
	/**
	 * Metodo responsavel por confirmar a exclusao do item selecionado pelo usuario.
	 * 
	 * @param to
	 */
	public void confirmaRemoverItem(AtendimentoItemTO to) throws DAOException {
		// The removal is done first, then the list is reloaded so the adapter shows the stored
		// state.
		logicItem.removerItem(to);
		
		itensAtendidos = logicItem.getAtendimentoItemTOList(activity.getIdAtendimento());
		adapter.atualizarProdutosList(itensAtendidos);
		adapter.notifyDataSetChanged();
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<>();
		// Two entries, in this order: the tour-guide placeholder at the top of root, then the add
		// button.
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_VISAO360_ItensAtendidos)
				.build());
		configList.add(WSTutorialConfiguracao.builder.view(btnAdicionar)
				.codigo(EWSTutorialControle.CLI_VISAO360_ItensAtendidos_btnAddProduto)
				.build());

		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_ItensAtendidos, configList);
	}

	@Override
	public void exibirTutorial() {
		// Delegates to the activity with this fragment and the screen enum's name as a string.
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_ItensAtendidos.toString(), false);
	}
}
