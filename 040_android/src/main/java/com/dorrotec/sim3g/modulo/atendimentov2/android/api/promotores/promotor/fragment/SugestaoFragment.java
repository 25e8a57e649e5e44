/*
 * Shows the promoter's suggested-order list for the current attendance and lets the promoter add
 * products to it. The add menu item opens a product search dialog built by abreDialogCadastro. Its
 * list leaves out products that already have a suggestion and puts products with a ruptura first.
 * Closing the dialog hands the chosen product to selecionarProduto, which asks
 * PromotorPedidoSugestaoLogic for its suggestion rows and loads them into the SugestaoListView.
 * atualizarQuantidade stores or removes a suggestion through the activity's promoter facade and
 * refreshes the list, while the host PromotorActivity supplies the attendance, client and location
 * ids, the product data and the action bar.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorPedidoSugestaoLogic;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

/**
 * Tela de Sugestão de produtos para o promotor.
 *
 * Aonde o promotor insere os pedidos ele irá atualizando na tela.
 */
public class SugestaoFragment extends Fragment implements IPromotorPagerAction {

	/**
	 * Shared by every instance and set as the action bar background by atualizarTitulo.
	 */
	public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(0, 159, 66));

	/**
	 * Code and unit of the product last picked in the search dialog; the dialog's item listener
	 * sets them and getProdutoSugestaoAtual reads them.
	 */
	private String codProdutoSelected;
	private UnidadeMedidaTO unidadeMedSelected;

	private WsEditTextNumericoTeclado txtQtde;
	PromotorActivity activity;
	private LinearLayout root;
	private SugestaoListView listView;
	private WsSpinner spUnidMed;
	/**
	 * Created again on each call to abreDialogCadastro; the dismiss listener and
	 * getProdutoSugestaoAtual read the selection from it.
	 */
	public WsSearchDialog produtoDialog;
	/**
	 * Request code handed to the search dialog when voice search is enabled.
	 */
	public static int requestCodeVoz = 2233;

	public SugestaoFragment() {
	}

	/**
	 * Called from onCreateView each time the view is built, so the activity reference follows the
	 * activity that currently hosts the retained fragment.
	 */
	public void init(PromotorActivity pActivity) {
		this.activity = pActivity;
		setHasOptionsMenu(true);
		// Keeps this fragment alive across configuration changes; onCreateView builds its views
		// again for the current activity.
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    init((PromotorActivity) getActivity());

    // Although the instance is retained, the layout is rebuilt on every call so its views use the
    // current activity context.
    return initLayout();
  }
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Runs whenever the menu is prepared, so the title, colour and icon are applied again each
		// time.
		atualizarTitulo(this.activity);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Item id 0 is the id that onOptionsItemSelected switches on to open the add dialog.
		MenuItemCompat.setShowAsAction(menu.add(0, 0, 0, AppMessages.get("button.adicionar")).setIcon(R2.drawable.ic_action_new_branco),
				MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {

			case 0:
				try {
					// The dialog opens only when the activity's executarTarefa returns true; any
					// exception goes to AndroidExceptionHandler instead of propagating.
					if(activity.executarTarefa()) {
						abreDialogCadastro(null);
					}

				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}

				break;

		}
		// Returns false for every item, including the one handled above.
		return false;
	}

	private View initLayout() {
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		// root and listView are replaced on each build, so later list updates reach the views of
		// the current layout.
		listView = new SugestaoListView(activity, this);
		root.addView(listView);
		return root;
	}


	protected boolean validarQuantidade(BigDecimal value) {
		boolean valido = true;
		// Only a value equal to DecimalUtils.zero() under BigDecimal.equals, which also compares
		// scale, is rejected with an info dialog.
		if (DecimalUtils.zero().equals(value)) {
			WsDialog.showInfoDialog("msg.campo.valor.zero");
			valido = false;
		}
		return valido;
	}

	public void abreDialogCadastro(final PedidoSugestaoTO pedidoSugestaoTO) {

		// Cria o Dialog Search
		produtoDialog = new WsSearchDialog(activity, getResources().getDrawable(R2.drawable.ic_mark_ruptura));
		produtoDialog.setBuscaPorVoz(true);
		produtoDialog.setRequestCode(requestCodeVoz);

		produtoDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Define os dados iniciais
		if (pedidoSugestaoTO != null) {
			// Se já tiver produto no Atendimento para adicionar somente
			// ele na lista
			List<ComboTO> produtoInseridoList = new ArrayList<ComboTO>(1);
			// An existing suggestion limits the dialog to that suggestion's own product.
			produtoInseridoList.add(pedidoSugestaoTO.getProduto());
			produtoDialog.setDados(produtoInseridoList);
		} else {
			// A new entry lists the products not yet suggested in this attendance, with ruptura
			// products on top.
			List<ComboTO> listaProdutos = getListaProdutosComboTOComIDSemIncluidos();
			produtoDialog.setDados(listaProdutos);
		}
		// Define o 'Listener' para os itens ao serem selecionados na lista
		produtoDialog.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			/**
			 * Recupera o produto selecionado e carrega suas unidades de medida
			 */
			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// position indexes the dialog's data list. Its id is matched against the
				// activity's product list by a linear scan that stops at the first match; with no
				// match, the earlier selection state stays.
				long produtoID = produtoDialog.getDados().get(position).getIdLong();
				List<ProdutoResumoTO> auxProdList = activity.getListaProdutos();
				for (ProdutoResumoTO produtoTO : auxProdList) {
					if (produtoTO.getId() == produtoID) {
						// Recupera as unidades de medidas do produto
						// selecionado
						if (spUnidMed != null) {
							// The unit spinner is refilled only when it exists.
							spUnidMed.setDados(getUnMedidaComboList(produtoTO));
						}
						unidadeMedSelected = produtoTO.getUnidadeMedida();
						codProdutoSelected = produtoTO.getCodigo();
						break;
					}
				}
			}

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
			}

		});
		// Exibe
		produtoDialog.performClick();
		// On dismiss the soft keyboard is hidden and the dialog's selection goes to
		// selecionarProduto, which ignores null.
		produtoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				produtoDialog.hideSoftKeys();
				selecionarProduto(produtoDialog.getSelected());
			}
		});
	}

	protected void selecionarProduto(ComboTO selected) {
		if(selected != null) {

			List<PedidoSugestaoTO> toList = null;
			try {
				// Asks the logic for the chosen product's suggestion rows in this attendance. On
				// any failure the error is reported and the list view receives an empty list
				// instead.
				toList = new PromotorPedidoSugestaoLogic().criarPedidoSugestaoListParaProduto(selected.getIdLong(), activity.getIdAtendimento());
			} catch (Exception e1) {
				AndroidExceptionHandler.handle(e1);
				toList = ListUtils.EMPTY_LIST;
			}

			listView.atualizaLista(toList);
		}
	}

	protected void atualizarQuantidade(final PedidoSugestaoTO pedidoSugestaoTO, final PedidoSugestaoTO to) {
		try {
			// Exceptions from storing or removing are reported through AndroidExceptionHandler and
			// not rethrown.
			atualizarQuantidadeSugestao(pedidoSugestaoTO, to);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private UnidadeMedidaTO getUnidadeMedidaAtual() {
		UnidadeMedidaTO to = new UnidadeMedidaTO();
		// The returned unit carries only the id of the spinner's selected item.
		to.setId(spUnidMed.getSelectedItem().getIdLong());
		return to;
	}

	private void configurarViewBotao(WsButton btnCancelar) {
		btnCancelar.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnCancelar.setPadding(10, 10, 10, 10);
	}

	public List<ComboTO> getUnMedidaComboList(ProdutoResumoTO produtoTO) {
		List<ComboTO> toList = new ArrayList<ComboTO>();
		List<UnidadeMedidaTO> unidadeMedidaList = produtoTO.getUnidadeMedidaList();
		// Each unit becomes a ComboTO of its pk and description, in the product's order; a product
		// with no units gives an empty list.
		for (UnidadeMedidaTO unidadeMedidaTO : unidadeMedidaList) {
			 toList.add(new ComboTO(unidadeMedidaTO.getPk(), unidadeMedidaTO.getDescricao()));

		}
		return toList;
	}

	protected PedidoSugestaoTO getProdutoSugestaoAtual() {

		// Built from the dialog's selected item, the quantity field and the unit kept by the item
		// listener. The record's id is then set to the selected unit spinner id, the unit combo is
		// left blank, idPedidoSugestao is 0 and the date is the current time.
		PedidoSugestaoTO to = new PedidoSugestaoTO(produtoDialog.getSelectedItem(), txtQtde.getValue(), unidadeMedSelected);
		to.setId(spUnidMed.getSelectedItem().getIdLong());
		to.setProduto(produtoDialog.getSelectedItem());
		to.setCodigoProduto(codProdutoSelected);
		to.setIdAtendimento(activity.getIdAtendimento());
		to.setIdParceiro(activity.getIdCliente());
		to.setIdLocal(activity.getIdLocal());
		to.setUnidadeMedida(new ComboTO());
		to.setIdPedidoSugestao(0l);
		to.setData(new Date());
		return to;
	}

	public void atualizarQuantidadeSugestao(PedidoSugestaoTO pedidoSugestaoTO, PedidoSugestaoTO to) throws DAOException, ValidationException {
		// compareTo ignores scale, so 0 and 0.00 both count as zero. A zero quantity removes only
		// when an existing suggestion is given; with pedidoSugestaoTO null, even a zero quantity
		// goes to adicionarSugestao. Example: an existing row with quantity 0.00 is removed, while
		// a new row with quantity 3 is added.
		if (pedidoSugestaoTO != null && to.getQuantidade().compareTo(DecimalUtils.zero()) == 0) {
			removerSugestao(pedidoSugestaoTO, to);
		} else {
			adicionarSugestao(pedidoSugestaoTO, to);
		}
	}

	private void removerSugestao(final PedidoSugestaoTO pedidoSugestaoTO, final PedidoSugestaoTO to) throws DAOException, ValidationException {
		// The facade removes the edited record, but the list is refreshed with the existing
		// suggestion passed in.
		activity.getPromotorFacade().removePedidoSugestao(to);
		atualizaSugestaoLista(pedidoSugestaoTO, true, true);
	}

	private void adicionarSugestao(final PedidoSugestaoTO pedidoSugestaoTO, final PedidoSugestaoTO to) throws DAOException, ValidationException {
		// The list is refreshed with the record returned by the facade, not the one sent, and is
		// told it is an edit only when an existing suggestion was given.
		final PedidoSugestaoTO sugestaoGravada = activity.getPromotorFacade().addPedidoSugestao(to);
		atualizaSugestaoLista(sugestaoGravada, pedidoSugestaoTO != null, false);
	}

	private List<ComboTO> getListaProdutosComboTOComIDSemIncluidos() {
		PromotorPedidoSugestaoLogic logic = new PromotorPedidoSugestaoLogic();
		List<PedidoSugestaoTO> pedidoSugestaoDoAtendimento = logic.getPedidoSugestaoDoAtendimento(activity.getIdAtendimento());

		// Entries for products that already have a suggestion are removed from this map first, and
		// ruptura products are removed once they move to their own list.
		HashMap<Long, ComboTO> mapProdutos = activity.getMapIdProdutosPorComboTO();

		//Lista onde é colocada as rupturas no topo
		ArrayList<ComboTO> rupturasList = new ArrayList<ComboTO>();

		for (PedidoSugestaoTO sugestao : pedidoSugestaoDoAtendimento) {
			if(mapProdutos.containsKey(sugestao.getProduto().getIdLong())) {
				mapProdutos.remove(sugestao.getProduto().getIdLong());
			}
		}

		//Ruptura Parte
		Set<Long> idsProdutosComRuptura = new HashSet<Long>(0);
		try {
			// A DAOException is reported and the empty set kept, so the list then has no ruptura
			// section.
			idsProdutosComRuptura = new PromotorAtendimentoRupturaLogic().getIdsProdutosComRuptura(activity.getIdAtendimento());
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}

		Set<Long> iDsProdutoComSugestao = getIDsProdutoComSugestao(pedidoSugestaoDoAtendimento);
		// Ruptura products that already have a suggestion are dropped, and ids missing from the
		// map are skipped in the loop below.
		idsProdutosComRuptura.removeAll(iDsProdutoComSugestao);

		for (Long idProdutoRuptura : idsProdutosComRuptura) {
			if(mapProdutos.containsKey(idProdutoRuptura)) {
				ComboTO comboTO = mapProdutos.get(idProdutoRuptura);
				// Only ruptura entries get setHasIcon(true).
				comboTO.setHasIcon(true);
				rupturasList.add(comboTO);
				mapProdutos.remove(idProdutoRuptura);
			}
		}

		ArrayList<ComboTO> arrayList = new ArrayList<ComboTO>(mapProdutos.values());

		// The remaining products sort ascending by description.
		Collections.sort(arrayList, new Comparator<ComboTO>() {
			@Override
			public int compare(final ComboTO o1, final ComboTO o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});

		// Ruptura entries are sorted descending and then each inserted at index 0, which reverses
		// them into ascending order at the top. Example: B, A, C sorts to C, B, A, and inserting
		// each at the front gives A, B, C, followed by the other products.
		Collections.sort(rupturasList, new Comparator<ComboTO>() {
			@Override
			public int compare(final ComboTO o1, final ComboTO o2) {
				return o2.getDescricao().compareTo(o1.getDescricao());
			}
		});

		for (ComboTO comboTO : rupturasList) {
			arrayList.add(0, comboTO);
		}

		return arrayList;
	}

	private Set<Long> getIDsProdutoComSugestao(List<PedidoSugestaoTO> sugestaoLista) {
		Set<Long> ids = new HashSet<Long>();
		// Collected in a set, so several suggestions for one product give a single id.
		for (PedidoSugestaoTO pedidoSugestaoTO : sugestaoLista) {
			ids.add(pedidoSugestaoTO.getProduto().getIdLong());
		}
		return ids;
	}

	/**
	 * The list view updates the row for sugestaoGravada, then invalidate asks for a redraw.
	 */
	protected void atualizaSugestaoLista(PedidoSugestaoTO sugestaoGravada, boolean edicao, boolean deletado) {
		// Atualiza a Lista
		listView.atualizarSugestao(sugestaoGravada);

		listView.invalidate();
	}

  @Override
  public void atualizarTitulo(PromotorActivity activity) {
    // Does nothing when no activity is given; otherwise it sets this screen's title, background
    // colour and up-indicator icon.
    if (activity != null) {
      activity.getSupportActionBar().setTitle(AppMessages.get("atendimento.promotor.visao360.sugestao"));
      activity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
      activity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_sugestao);
    }

  }
}
