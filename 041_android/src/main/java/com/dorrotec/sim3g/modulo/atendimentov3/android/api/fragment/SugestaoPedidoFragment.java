/*
 * Shows and edits the order suggestions of the current customer service as one tab of
 * AtendimentoActivity. onCreateView builds an empty root, then loads the suggestions map and lets
 * initLayout add the add button and a RecyclerView backed by SugestaoListViewAdapter. The add
 * button opens a product search dialog through abreDialogCadastro, and the chosen product becomes
 * new suggestion rows through selecionarProduto. Quantity changes come back through
 * atualizarQuantidadeSugestao, which saves or removes the suggestion through the activity's
 * controller and then refreshes the adapter. It also supplies the tutorial configuration for this
 * screen.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.SugestaoListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorPedidoSugestaoLogic;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class SugestaoPedidoFragment extends Fragment implements IAtendimentoTutorialFrame {

	private AtendimentoActivity activity;

	private RecyclerView listView;
	private Button btnAdicionar;
	private SugestaoListViewAdapter adapter;
	/**
	 * Loaded once in onCreateView and handed to the adapter, which reads the suggestions from it.
	 */
	private Map<Long, List<PedidoSugestaoTO>> pedidoSugestaoDoAtendimentoMap;
	private WsSearchDialog produtoDialog;

	private LinearLayout root;
	private WsSpinner spUnidMed;
	/**
	 * Set together with codProdutoSelected whenever an item is picked in the product dialog.
	 */
	private UnidadeMedidaTO unidadeMedSelected;
	private String codProdutoSelected;
	/**
	 * Request code given to the search dialog for voice search, so the activity result of that
	 * search can be told apart.
	 */
	public static int requestCodeVoz = 2233;
	/**
	 * Empty layout added first to root, used only as the anchor view for the screen-level tutorial
	 * step.
	 */
	private WsLinearLayout layTourGuide;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		activity = (AtendimentoActivity) getActivity();
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		// The button must exist before the data load, because initLayout adds btnAdicionar to the
		// layout.
		root.setId(R2.id.atendimento_tab_sugpedido);

		layTourGuide = new WsLinearLayout(activity);
		root.addView(layTourGuide);
		
		createBtnAdicionar();
		
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		// The worker thread only posts the load to the UI thread, so the logic query, initLayout
		// and dismissing the progress dialog all run in order on the UI thread.
		new Thread() {
			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						pedidoSugestaoDoAtendimentoMap = new PromotorPedidoSugestaoLogic().getPedidoSugestaoDoAtendimentoMap(activity.getIdAtendimento());
						initLayout();
						WsDialog.dismissProgressDialog();
					}
				});
			}
		}.start();
		
		return root;
	}
	
	public void onPageSelected() {
		// The floating button belongs to the activity, so selecting this page replaces whatever
		// click listener it had with one that opens the bottom sheets.
		configureFloatButton();
	}
	
	private void configureFloatButton() {
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openBottomSheets();
			}
		});
	}

	/**
	 * Runs after the suggestions map is loaded, and adds views below layTourGuide in order: first
	 * the button container, then the list.
	 */
	private View initLayout() {

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 16dp to pixels for the current density, so on a 2.0 density screen dpi_16 is
		// 32.
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setOrientation(LinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);
		layBotao.addView(btnAdicionar);
		root.addView(layBotao);		

		listView = new RecyclerView(activity);
		listView.setId(R2.id.id_1);
		listView.setItemAnimator(new DefaultItemAnimator());
		listView.setLayoutManager(new LinearLayoutManager(activity));
		listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		// With clipToPadding off, rows draw into the 150dp bottom padding, so the last row can be
		// scrolled up past the bottom edge.
		listView.setClipToPadding(false);
		listView.setScrollBarStyle(RecyclerView.SCROLLBARS_OUTSIDE_OVERLAY);
		int dpi_150 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics());
		listView.setPadding(0, 0, 0, dpi_150);
		adapter = new SugestaoListViewAdapter(activity, pedidoSugestaoDoAtendimentoMap, this);
		listView.setAdapter(adapter);
		root.addView(listView);

		return root;
	}

	private void createBtnAdicionar() {
		btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAdicionar.setId(R2.id.id_0);
		btnAdicionar.setGravity(Gravity.CENTER);
		btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setText(AppMessages.get("atendimento.sug.pedido.adicionar").toUpperCase());
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// If the service has not started, the activity asks for it first, and the
					// callback opens the same dialog once it has started.
					if (activity.isAtendimentoIniciado()) {
						abreDialogCadastro(null);
					
					} else {
						activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
							@Override
							public void callback() throws Exception {
								abreDialogCadastro(null);	
							}
						});
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	/**
	 * Uses BigDecimal equals, which also compares scale, so a zero with a different scale than
	 * DecimalUtils.zero() is not flagged here.
	 */
	protected boolean validarQuantidade(BigDecimal value) {
		boolean valid = true;
		if (DecimalUtils.zero().equals(value)) {
			WsDialog.showInfoDialog("msg.campo.valor.zero");
			valid = false;
		}
		return valid;
	}

	/**
	 * With a non-null suggestion the dialog offers only that suggestion's product; with null it
	 * offers every product that has no suggestion yet, with rupture products first.
	 */
	public void abreDialogCadastro(final PedidoSugestaoTO pedidoSugestaoTO) throws Exception {
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		new Thread() {
			@Override
			public void run() {
				// The dialog and its data are prepared off the UI thread, and only the view setup
				// and showing happen inside runOnUiThread.
				produtoDialog = new WsSearchDialog(activity, getResources().getDrawable(R2.drawable.ic_mark_ruptura));
				List<ComboTO> produtoInseridoList = new ArrayList<ComboTO>(1);
				if (pedidoSugestaoTO != null) {
					produtoInseridoList.add(pedidoSugestaoTO.getProduto());
				} else {
					try {
						produtoInseridoList = getListaProdutosComboTOComIDSemIncluidos();
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}
				produtoDialog.setDados(produtoInseridoList);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						produtoDialog.setBuscaPorVoz(true);
						produtoDialog.setRequestCode(requestCodeVoz);
						produtoDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						produtoDialog.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

							@Override
							public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
							}

							@Override
							public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
								// Looks the picked product up in the controller's product list by
								// id, to fill the unit spinner (when it exists) and to remember
								// the unit and the code.
								long produtoID = produtoDialog.getDados().get(position).getIdLong();

								List<ProdutoResumoTO> auxProdList = activity.getController().buscaProdutos();
								for (ProdutoResumoTO produtoTO : auxProdList) {
									if (produtoTO.getId() == produtoID) {
										if (spUnidMed != null) {
											spUnidMed.setDados(getUnMedidaComboList(produtoTO));
										}

										unidadeMedSelected = produtoTO.getUnidadeMedida();
										codProdutoSelected = produtoTO.getCodigo();
										break;
									}
								}
							}

						});

						produtoDialog.performClick();
						produtoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dlg) {
								produtoDialog.hideSoftKeys();

								// Closing the dialog passes its selection on, so dismissing it
								// without a choice passes null, and selecionarProduto then does
								// nothing.
								selecionarProduto(produtoDialog.getSelected());
							}
						});
						WsDialog.dismissProgressDialog();
					}
				});
			}
		}.start();
	}

	/**
	 * Asks the logic for the suggestion rows of the chosen product in this service; if that fails,
	 * the error is handled and the adapter gets an empty list instead.
	 */
	protected void selecionarProduto(ComboTO selected) {
		if (selected != null) {
			List<PedidoSugestaoTO> criarPedidoSugestaoListParaProduto;
			try {
				criarPedidoSugestaoListParaProduto = new PromotorPedidoSugestaoLogic().criarPedidoSugestaoListParaProduto(selected.getIdLong(), activity.getIdAtendimento());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
				criarPedidoSugestaoListParaProduto = ListUtils.EMPTY_LIST;
			}
			adapter.atualizaLista(criarPedidoSugestaoListParaProduto);
		}
	}

	protected void atualizarQuantidade(PedidoSugestaoTO pedidoSugestaoTO, PedidoSugestaoTO to) {
		try {
			atualizarQuantidadeSugestao(pedidoSugestaoTO, to);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Builds a unit holding only the id of the spinner's current item, so spUnidMed must be set
	 * and have a selection.
	 */
	private UnidadeMedidaTO getUnidadeMedidaAtual(){
		UnidadeMedidaTO to = new UnidadeMedidaTO();
		to.setId(spUnidMed.getSelectedItem().getIdLong());
		return to;
	}

	private void configurarViewBotao(WsButton btnCancelar) {
		btnCancelar.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnCancelar.setPadding(10, 10, 10, 10);
	}

	/**
	 * Maps each unit of the product to a ComboTO of pk and description, keeping the product's
	 * order.
	 */
	public List<ComboTO> getUnMedidaComboList(ProdutoResumoTO produtoTO) {
		List<ComboTO> toList = new ArrayList<ComboTO>();
		List<UnidadeMedidaTO> unidadeMedidaList = produtoTO.getUnidadeMedidaList();
		for (UnidadeMedidaTO unidadeMedidaTO : unidadeMedidaList) {
			toList.add(new ComboTO(unidadeMedidaTO.getPk(), unidadeMedidaTO.getDescricao()));
		}
		return toList;
	}

	public void atualizarQuantidadeSugestao(PedidoSugestaoTO pedidoSugestaoTO, PedidoSugestaoTO to) throws Exception {
		// Uses compareTo, so 0, 0.0 and 0.00 all count as zero; a zero quantity removes only an
		// existing suggestion, while a new one is always saved.
		if (pedidoSugestaoTO != null && to.getQuantidade().compareTo(DecimalUtils.zero()) == 0) {
			removerSugestao(pedidoSugestaoTO, to);
		} else {
			adicionarSugestao(pedidoSugestaoTO, to);
		}
	}

	private void removerSugestao(PedidoSugestaoTO pedidoSugestaoTO, PedidoSugestaoTO to) throws DAOException,
			ValidationException {
		activity.getController().removePedidoSugestao(to);
		atualizaSugestaoLista(pedidoSugestaoTO, true, true);
	}

	private void adicionarSugestao(PedidoSugestaoTO pedidoSugestaoTO, PedidoSugestaoTO to) throws Exception {
		PedidoSugestaoTO sugestaoGravada  = activity.getController().addPedidoSugestao(to);
		// The edit flag is true when an existing suggestion was passed in.
		atualizaSugestaoLista(sugestaoGravada, pedidoSugestaoTO != null, false);
	}

	/**
	 * Retona uma lista de ComboTOs de produtos que não estão incluídos em nenhuma sugestão. List<ComboTO> sendo o
	 * IdLong correspondente ao id do produto e Descrição a descrição do mesmo.
	 */
	private List<ComboTO> getListaProdutosComboTOComIDSemIncluidos() throws Exception {
		PromotorPedidoSugestaoLogic logic = new PromotorPedidoSugestaoLogic();
		List<PedidoSugestaoTO> pedidoSugestaoDoAtendimento = logic.getPedidoSugestaoDoAtendimento(activity
				.getIdAtendimento());

		HashMap<Long, ComboTO> map = new HashMap<Long, ComboTO>(0);
		// The controller receives the ids of products that already have suggestions, and the
		// result is indexed by product id in map.
		List<ComboTO> produtos = new ArrayList<ComboTO>(activity.getController().buscaComboTOListProdutos( getIDsProdutoComSugestao(pedidoSugestaoDoAtendimento)));

		if (produtos != null && produtos.size() > 0) {
			for (ComboTO prodTO : produtos) {
				map.put(prodTO.getIdLong(), prodTO);
			}
		}

		ArrayList<ComboTO> rupturasList = new ArrayList<ComboTO>();
		Set<Long> idsProdutosComRuptura = new HashSet<Long>(0);
		try {
			// If reading the rupture ids fails, the error is handled and the empty set is kept, so
			// no product is marked.
			idsProdutosComRuptura = new PromotorAtendimentoRupturaLogic().getIdsProdutosComRuptura(activity.getIdAtendimento());

		} catch (DAOException e1) {
			AndroidExceptionHandler.handle(e1);
		}
		Set<Long> iDsProdutoComSugestao = getIDsProdutoComSugestao(pedidoSugestaoDoAtendimento);
		// Rupture products that already have a suggestion are dropped, so only unsuggested rupture
		// products get the icon.
		idsProdutosComRuptura.removeAll(iDsProdutoComSugestao);

		for (Long idProdutoRuptura : idsProdutosComRuptura) {
			if (map.containsKey(idProdutoRuptura)) {
				ComboTO comboTO = map.get(idProdutoRuptura);
				ComboTO to = new ComboTO(comboTO.getIdLong(), comboTO.getDescricao());
				to.setHasIcon(true);
				rupturasList.add(to);
				// Removing the product from map keeps it out of the plain list, so each product
				// appears once.
				map.remove(idProdutoRuptura);
			}
		}

		ArrayList<ComboTO> arrayList = new ArrayList<ComboTO>(map.values());
		Collections.sort(arrayList, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});

		// Rupture items are sorted descending and then each is inserted at index 0, which leaves
		// them ascending at the top, so B, A becomes A, B ahead of the other products.
		Collections.sort(rupturasList, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o2.getDescricao().compareTo(o1.getDescricao());
			}
		});

		for (ComboTO comboTO : rupturasList) {
			arrayList.add(0, comboTO);
		}

		return arrayList;
	}

	/**
	 * Collects the product ids of the given suggestions; duplicates collapse in the set.
	 */
	private Set<Long> getIDsProdutoComSugestao(List<PedidoSugestaoTO> sugestaoLista) {
		Set<Long> ids = new HashSet<Long>();
		for (PedidoSugestaoTO pedidoSugestaoTO : sugestaoLista) {
			ids.add(pedidoSugestaoTO.getProduto().getIdLong());
		}

		return ids;
	}

	/**
	 * Ignores its arguments and only asks the adapter to redraw from the data it already holds.
	 */
	protected void atualizaSugestaoLista(PedidoSugestaoTO sugestaoGravada, boolean edicao, boolean deletado) {
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public TutorialTO getTutorialTO() {
		// Two steps: the screen step anchored on layTourGuide and the add-product control anchored
		// on btnAdicionar, both built only after onCreateView has created these views.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		
		configList.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_VISAO360_SugestaoPedido)
					.build());
		
		configList.add(WSTutorialConfiguracao.builder
				.view(btnAdicionar)
				.codigo(EWSTutorialControle.CLI_VISAO360_SugestaoPedido_btnAddProduto)
					.build());
			
		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_SugestaoPedido, configList);
	}
	
	@Override
	public void exibirTutorial() {
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_SugestaoPedido.toString(), false);
	}

}
