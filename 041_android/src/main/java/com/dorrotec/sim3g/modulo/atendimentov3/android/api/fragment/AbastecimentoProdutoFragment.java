/*
 * Shows and edits the product supply records of the activity's current attendance. onCreateView
 * returns a root holding only a tutorial anchor. The map of records is loaded later on the UI
 * thread, and initLayout then adds the add button and a RecyclerView whose adapter shares that
 * map. The add button opens a searchable product dialog, with rupture products first. Closing the
 * dialog sends the chosen product to PromotorAbastecimentoProdutoLogic, and the records it builds
 * go to the adapter. Quantity changes are saved or removed through the activity's controller, and
 * each change ends with a full adapter refresh.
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
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AbastecimentoProdutoListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAbastecimentoProdutoLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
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

public class AbastecimentoProdutoFragment extends Fragment implements IAtendimentoTutorialFrame{
	
	private WsSearchDialog produtoDialog;
	private LinearLayout root;
	private AtendimentoActivity activity;
	private Button btnAdicionar;
	private RecyclerView listView;
	private AbastecimentoProdutoListViewAdapter adapter;
	private WsSpinner spUnidMed;
	/**
	 * Passed to the search dialog as its request code when voice search is turned on. It is public
	 * and static, so code outside this class can match results against it.
	 */
	public static int requestCodeVoz = 2233;
	private WsLinearLayout layTourGuide;

	/**
	 * Null until the runnable in onCreateView has run, and initLayout must run after it is set
	 * because the adapter receives this exact map.
	 */
	private Map<Long, List<AbastecimentoProdutoTO>> abastecimentoProdutoDoAtendimentoMap;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (AtendimentoActivity) getActivity();
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setId(R2.id.atendimento_tab_abastprod);

		//Carrega a View para o tutorial
		layTourGuide = new WsLinearLayout(activity);
		// Added first and left empty so the tutorial has a whole-screen view to highlight;
		// getTutorialTO uses it as the screen step.
		root.addView(layTourGuide);

		// The button must exist before initLayout wraps it and before getTutorialTO references it,
		// so it is built here rather than after loading.
		createBtnAdicionar();

		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		// The worker thread only posts a runnable, so the query, the layout build and the progress
		// dismissal all run on the UI thread once onCreateView has returned root.
		new Thread() {
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						abastecimentoProdutoDoAtendimentoMap = new PromotorAbastecimentoProdutoLogic().getAbastecimentoProdutoDoAtendimentoMap(activity.getIdAtendimento());						
						initLayout();
						WsDialog.dismissProgressDialog();
					}
				});
			}
		}.start();

        // At this point root holds just the tutorial anchor; the button row and list are appended
        // when the posted runnable runs.
        return root;
	}

    public void onPageSelected() {
        // The floating button lives in the activity and AgricolaFragment also binds its own
        // listener to it, so each time this page is selected the listener is set again.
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

    private View initLayout() {

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts 16 dp to pixels for the side padding; at a density of 2.0 this gives 32 px.
		int dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setOrientation(WsLinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);
		layBotao.addView(btnAdicionar);
		root.addView(layBotao);

		listView = new RecyclerView(activity);
		listView.setId(R2.id.id_1);
		listView.setItemAnimator(new DefaultItemAnimator());
		listView.setLayoutManager(new LinearLayoutManager(activity));
		listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		listView.setClipToPadding(false);
		listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// The 150 dp bottom padding, together with clipToPadding(false), lets the last rows scroll
		// up out of the bottom area while rows still draw inside the padding.
		listView.setPadding(0,0,0,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, activity.getResources().getDisplayMetrics()));

		// The adapter gets the same map loaded in onCreateView plus this fragment, so both work on
		// one set of records.
		adapter = new AbastecimentoProdutoListViewAdapter(activity, abastecimentoProdutoDoAtendimentoMap, this);
		listView.setAdapter(adapter);

		root.addView(listView);

		return root;
	}

	private void createBtnAdicionar() {
		// Inflated with no parent, so its layout params come from layBotao when initLayout adds
		// it.
		btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnAdicionar.setId(R2.id.id_0);
		btnAdicionar.setGravity(Gravity.CENTER);
		btnAdicionar.setTypeface(null, Typeface.NORMAL);
		btnAdicionar.setText(AppMessages.get("atendimento.abt.produto.adicionar").toUpperCase());
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// If the attendance has not started, the activity's mandatory-start dialog is
					// shown, and its callback opens the same new-item dialog.
					if (activity.isAtendimentoIniciado()) {
						// Null selects the new-item path: the dialog lists every selectable
						// product rather than only an edited item's product.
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
	 * Shows a message and returns false only when value equals DecimalUtils.zero() by
	 * BigDecimal.equals, which also compares scale.
	 */
	protected boolean validarQuantidade(BigDecimal value) {
		boolean ok = true;
		if (DecimalUtils.zero().equals(value)) {
			WsDialog.showInfoDialog("msg.campo.valor.zero");
			ok = false;
		}
		return ok;
	}

	/**
	 * The product list is built on a worker thread, then the dialog is set up and opened on the UI
	 * thread. Closing it leads to selecionarProduto.
	 */
	public void abreDialogCadastro(final AbastecimentoProdutoTO itemTOEditar) throws Exception {
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		new Thread() {
			@Override
			public void run() {
				produtoDialog = new WsSearchDialog(activity, getResources().getDrawable(R2.drawable.ic_mark_ruptura));
				List<ComboTO> produtoInseridoList = new ArrayList<ComboTO>(1);
				if (itemTOEditar != null) {
					produtoInseridoList.add(itemTOEditar.getProduto());
				} else {
					try {
						// On failure the exception is handled and the list stays the empty one
						// that was just created, so the dialog opens with no products.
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
							public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

							}

							@Override
							public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
								// position indexes the dialog's own data list; its id is then
								// matched against the controller's product list to fill the unit
								// spinner. The spinner is only filled when spUnidMed is set.
								long produtoID = produtoDialog.getDados().get(position).getIdLong();
								List<ProdutoResumoTO> auxProdList = activity.getController().buscaProdutos();
								for (ProdutoResumoTO produtoTO : auxProdList) {
									if (produtoTO.getId() == produtoID) {
										if (spUnidMed != null) {
											spUnidMed.setDados(getUnMedidaComboList(produtoTO));
										}
										break;
									}
								}
							}

						});
						// performClick opens the dialog. The dismiss listener is set right after
						// in the same UI-thread runnable, so it is in place before the user can
						// close the dialog.
						produtoDialog.performClick();
						produtoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								produtoDialog.hideSoftKeys();
								// getSelected can be null when the dialog closes without a choice;
								// selecionarProduto then does nothing.
								selecionarProduto(produtoDialog.getSelected());
							}
						});
						WsDialog.dismissProgressDialog();
					}
				});
			}
		}.start();
	}

	protected void selecionarProduto(ComboTO selected) {
		if(selected!=null){
			List<AbastecimentoProdutoTO> criarAbastecimentoProdutoListParaProduto;
			try {
				// On an error the adapter still gets an update, but with an empty list.
				criarAbastecimentoProdutoListParaProduto = new PromotorAbastecimentoProdutoLogic().criarAbastecimentoListListParaProduto(selected.getIdLong(), activity.getIdAtendimento());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
				criarAbastecimentoProdutoListParaProduto = ListUtils.EMPTY_LIST;
			}
			adapter.atualizaLista(criarAbastecimentoProdutoListParaProduto);
		}
	}

	protected void atualizarQuantidade(AbastecimentoProdutoTO abastecimentoProdutoTO, AbastecimentoProdutoTO to) {
		try {
			atualizarQuantidadeAbastecimento(abastecimentoProdutoTO, to);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public List<ComboTO> getUnMedidaComboList(ProdutoResumoTO produtoTO) {
		List<ComboTO> toList = new ArrayList<ComboTO>();
		List<UnidadeMedidaTO> unidadeMedidaList = produtoTO.getUnidadeMedidaList();
		for (UnidadeMedidaTO unidadeMedidaTO : unidadeMedidaList) {
			toList.add(new ComboTO(unidadeMedidaTO.getPk(), unidadeMedidaTO.getDescricao()));
		}
		return toList;
	}

	/**
	 * A zero quantity removes an existing record; any other case saves. Example: an existing
	 * record with a new quantity of 0.00 (compareTo ignores scale) is removed, while a null
	 * existing record with quantity 0 goes to adicionarAbastecimento.
	 */
	public void atualizarQuantidadeAbastecimento(AbastecimentoProdutoTO abastecimentoProdutoTO, AbastecimentoProdutoTO to) throws Exception {
		if (abastecimentoProdutoTO != null && to.getQuantidade().compareTo(DecimalUtils.zero()) == 0) {
			removerAbastecimento(abastecimentoProdutoTO, to);
		} else {
			adicionarAbastecimento(abastecimentoProdutoTO, to);
		}
	}

	private void removerAbastecimento(AbastecimentoProdutoTO abastecimentoProdutoTO, AbastecimentoProdutoTO to) throws DAOException, ValidationException {
		activity.getController().removeAbastecimentoProduto(to);
		atualizaAbastecimentoLista(abastecimentoProdutoTO, true, true);
	}

	private void adicionarAbastecimento(AbastecimentoProdutoTO abastecimentoProdutoTO, AbastecimentoProdutoTO to) throws Exception {
		AbastecimentoProdutoTO abastecimentoGravada = activity.getController().addAbastecimentoProduto(to);
		// The edit flag is true when an existing record was passed in.
		atualizaAbastecimentoLista(abastecimentoGravada, abastecimentoProdutoTO != null, false);
	}

	/**
	 * Builds the dialog list. Rupture products not yet supplied come first, flagged with an icon
	 * and sorted by description; all other products follow, also sorted by description. Example:
	 * if ruptures are B and A and the rest are D and C, the result is A, B, C, D.
	 */
	private List<ComboTO> getListaProdutosComboTOComIDSemIncluidos() throws Exception {
		PromotorAbastecimentoProdutoLogic logic = new PromotorAbastecimentoProdutoLogic();
		List<AbastecimentoProdutoTO> abastecimentoProdutoDoAtendimento = logic.getAbastecimentoProdutoDoAtendimento(activity.getIdAtendimento());
		HashMap<Long, ComboTO> map = new HashMap<Long, ComboTO>(0);
	
		// The controller receives the ids of products that already have a supply record in this
		// attendance. The result is indexed by id so that rupture products can be pulled out.
		List<ComboTO> produtos = new ArrayList<ComboTO>(activity.getController().buscaComboTOListProdutos(getIDsProdutoComAbastecimento(abastecimentoProdutoDoAtendimento)));
		if (produtos != null && produtos.size() > 0) {
			for (ComboTO prodTO : produtos) {
				map.put(prodTO.getIdLong(), prodTO);
			}
		}
		
		ArrayList<ComboTO> rupturasList = new ArrayList<ComboTO>();
		Set<Long> idsProdutosComRuptura = new HashSet<Long>(0);
		try {
			// If the rupture lookup fails, the error is handled and the empty set is kept, so no
			// product gets the icon.
			idsProdutosComRuptura = new PromotorAtendimentoRupturaLogic().getIdsProdutosComRuptura(activity.getIdAtendimento());
		} catch (DAOException e1) {
			AndroidExceptionHandler.handle(e1);
		}
		Set<Long> iDsAbastecimentoProduto = getIDsProdutoComAbastecimento(abastecimentoProdutoDoAtendimento);
		idsProdutosComRuptura.removeAll(iDsAbastecimentoProduto);
		for (Long idProdutoRuptura : idsProdutosComRuptura) {
			if (map.containsKey(idProdutoRuptura)) {
				ComboTO comboTO = map.get(idProdutoRuptura);
				// A new ComboTO carries the icon flag, so the object returned by the controller is
				// not changed.
				ComboTO to = new ComboTO(comboTO.getIdLong(), comboTO.getDescricao());
				to.setHasIcon(true);
				rupturasList.add(to);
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

		// Sorting descending and then inserting each element at index 0 leaves the ruptures
		// ascending at the head: [B, A] becomes A, B.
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
	
	private Set<Long> getIDsProdutoComAbastecimento(List<AbastecimentoProdutoTO> abastecimentoLista){
		Set<Long> ids = new HashSet<Long>();
		for (AbastecimentoProdutoTO abastecimentoProdutoTO : abastecimentoLista) {
			ids.add(abastecimentoProdutoTO.getProduto().getIdLong());
		}
		return ids;
	}
	
	/**
	 * Refreshes every row from the adapter's data.
	 */
	protected void atualizaAbastecimentoLista(AbastecimentoProdutoTO abastecimentoGravado, boolean edicao, boolean deletado) {
		adapter.notifyDataSetChanged();
	}
	
	//Metodos do Tutorial
	@Override
	public TutorialTO getTutorialTO() {
		// Two steps in order: the whole-screen anchor, then the add button.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		//Configura o tour guide.
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_VISAO360_AbastecimentoProduto)
				.build()
		);

		//Configura o tour guide do componente.
		configList.add(WSTutorialConfiguracao.builder.view(btnAdicionar)
				.codigo(EWSTutorialControle.CLI_VISAO360_AbastecimentoProduto_btnAddProduto)
				.build()
		);

		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_AbastecimentoProduto, configList);
	}

	@Override
	public void exibirTutorial() {
		// The screen code is passed as a string, together with false, for the activity to show
		// this fragment's tutorial.
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_AbastecimentoProduto.toString(), false);
	}
	//Finalizar os metodos do Tutorial Guide.
}
