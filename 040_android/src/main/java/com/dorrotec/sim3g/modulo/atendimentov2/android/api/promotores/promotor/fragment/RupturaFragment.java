/*
 * Hosts the rupture page of the promoter screen: an ExpandableListView of products and their
 * rupture types below the client header, plus an action bar item that opens a product search
 * dialog. PromotorAtendimentoRupturaLogic holds the rupture state. Every change goes through it
 * first: adding a product, adding or removing a rupture type, removing a product, or updating
 * images. The RupturaListViewAdapter is then refilled from the list the logic returns, and the
 * adapter is set again. init has to run before the other methods, because it sets activity and
 * logicRuptura.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.WsSearchDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RupturaFragment extends Fragment implements IPromotorPagerAction {
	
	/**
	 * The action bar background applied by atualizarTitulo while this page is shown.
	 */
	public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(0xFF, 0x28, 0x24));
	
	PromotorActivity activity;
	private LinearLayout root;
	private RupturaListViewAdapter listv;
	public ExpandableListView expandableListView;
	PromotorAtendimentoRupturaLogic logicRuptura;
	/**
	 * The request code given to the search dialog for voice search; being static and not final, it
	 * is one shared value.
	 */
	public static int requestCodeVoz = 2234;
	/**
	 * Replaced on each abreDialogCadastro call, and read again by that dialog's dismiss listener.
	 */
	public WsSearchDialog produtoDialog;
	
	public void init(PromotorActivity promotorActivity){
		setHasOptionsMenu(true);
		// Keeps the fragment's fields, including root, across activity recreation.
		setRetainInstance(true);
		activity = promotorActivity;

		// When editing, the logic is bound to the existing attendance id; otherwise it starts
		// without one.
		if(activity.isAtendimentoEdicao()){
			logicRuptura = new PromotorAtendimentoRupturaLogic(activity.getIdAtendimento());
		}else{
			logicRuptura = new PromotorAtendimentoRupturaLogic();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// init runs on every view creation and rebuilds logicRuptura, while a root kept from
		// earlier is returned as it is.
		init((PromotorActivity)getActivity());
		return root == null ? initLayout() : root;
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Reapplies this page's title, color and icon each time the menu is prepared.
		atualizarTitulo(activity);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		// menu.add(title) gives the item id 0, which is the value case 0 below matches.
		MenuItem mii = menu.add("Search");
		mii.setIcon(R2.drawable.ic_action_new_branco);
		MenuItemCompat.setShowAsAction(mii, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				try{
					if(activity.executarTarefa()){
						// Passing null offers every catalog product that does not yet have a
						// rupture.
						abreDialogCadastro(null);
					}
				}catch(Exception e){
					AndroidExceptionHandler.handle(e);
				}
				break;
	
			default:
				break;
		}
	
		return super.onOptionsItemSelected(item);
	}

	private View initLayout(){
		root = new LinearLayout(activity);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		expandableListView = new ExpandableListView(activity);
		expandableListView.setCacheColorHint(Color.TRANSPARENT);
		expandableListView.setFastScrollEnabled(true);
		expandableListView.setGroupIndicator(null);
		expandableListView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		// Added before setAdapter, so the client header sits at position 0 above the groups.
		expandableListView.addHeaderView(activity.getClienteLayout());
		
        listv = new RupturaListViewAdapter(activity,expandableListView,activity.getIdAtendimento());
        listv.atualizarProdutosList(activity.getListaAtendProdRuptura());
        expandableListView.setAdapter(listv);
		root.addView(expandableListView);
		
		return root;
	}

	public void abreDialogCadastro(PedidoSugestaoTO pedidoSugestaoTO) {
		produtoDialog = new WsSearchDialog(activity, getResources().getDrawable(R2.drawable.ic_promotor_ruptura));
		
		produtoDialog.setBuscaPorVoz(true);
		produtoDialog.setRequestCode(requestCodeVoz);
		produtoDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		 
		// A given suggestion limits the dialog to its single product.
		if (pedidoSugestaoTO != null) {
			List<ComboTO> produtoInseridoList = new ArrayList<ComboTO>(1);
			produtoInseridoList.add(pedidoSugestaoTO.getProduto());
			produtoDialog.setDados(produtoInseridoList);
		}else{
			produtoDialog.setDados(getListaProdutosComboTOComIDIncluidos());
		}
		
		produtoDialog.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {

			}
		});
		
		produtoDialog.performClick();
		// On dismiss, any selection is forwarded to selecionarProduto.
		produtoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				produtoDialog.dismissFocus();
				if(produtoDialog.getSelected() != null){
					selecionarProduto(produtoDialog.getSelected());
				}
			}
		});
	}
	
	protected void selecionarProduto(ComboTO selected) {
		// A product already added for this attendance is ignored. Otherwise its rupture data is
		// built and saved, and the saved result is added to the list.
		if (!logicRuptura.isProdutoAdicionado(selected.getIdLong(), activity.getIdAtendimento())) {
			try {
				PromotorProdutoRupturaTO prodRuptura = logicRuptura.getTipoRupturaProdutoList(selected.getIdLong(), activity.getIdAtendimento());
				atualizarList(logicRuptura.gravarAtendimentoRuptura(prodRuptura));
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * Starts from the activity's id-to-product map, removes every id that already has a rupture,
	 * and returns what is left sorted by description. Example: products A (1), B (2) and C (3),
	 * with a rupture on id 2, return [A, C].
	 */
	private List<ComboTO> getListaProdutosComboTOComIDIncluidos() {
		// Busca a lista de produtos do cadastro;
		HashMap<Long, ComboTO> mapProdutos = activity.getMapIdProdutosPorComboTO();
		List<ComboTO> rupturasList = new ArrayList<ComboTO>();
		
		// Remove os produtos com ruptura;
		Set<Long> idsProdutosComRuptura = logicRuptura.getIdsProdutosAdicionados();

		for (Long idProdutoRuptura : idsProdutosComRuptura) {
			if(mapProdutos.containsKey(idProdutoRuptura)){
				mapProdutos.remove(idProdutoRuptura);
			}
		}
		
		// Pega a lista sem rupturas
		ArrayList<ComboTO> produtos = new ArrayList<ComboTO>(mapProdutos.values());
		// Ascending order by String.compareTo, so the sort is case-sensitive.
		Collections.sort(produtos, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
		
		Collections.sort(rupturasList, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO o1, ComboTO o2) {
				return o2.getDescricao().compareTo(o1.getDescricao());
			}
		});
		return produtos;			
	}

	private Set<Long> getIDsDosProdutosComRuptura(List<AtendimentoRupturaTO> listaAtendProdRuptura) {
		// The HashSet collapses duplicate product ids and keeps no order.
		Set<Long> idsDosProdutosRuptura = new HashSet<Long>();
		for (AtendimentoRupturaTO atendimentoRupturaTO : listaAtendProdRuptura) {
			idsDosProdutosRuptura.add(atendimentoRupturaTO.getProduto().getIdLong());
		}
		return idsDosProdutosRuptura;
	}
	
	private Set<Long> getIDsProdutoComSugestao(List<PedidoSugestaoTO> sugestaoLista) {
		// Collects the distinct product ids of the suggestions; duplicates collapse in the set.
		Set<Long> ids = new HashSet<Long>();
		for (PedidoSugestaoTO pedidoSugestaoTO : sugestaoLista) {
			ids.add(pedidoSugestaoTO.getProduto().getIdLong());
		}
		return ids;
	}
	
	@Override
	public void atualizarTitulo(PromotorActivity promotorActivity){
		// A null activity leaves the action bar unchanged.
		if(promotorActivity != null){
			promotorActivity.getSupportActionBar().setTitle(AppMessages.get("atendimento.promotor.visao360.rupturas"));
			promotorActivity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
			promotorActivity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_ruptura);
		}
	}
	
	/**
	 * Fills the adapter with the list returned by atualizaAdicionados and notifies it, then sets
	 * the adapter again so the ExpandableListView rebuilds its groups.
	 */
	public void atualizarList(PromotorProdutoRupturaTO produto) {
		listv.atualizarProdutosList(logicRuptura.atualizaAdicionados(produto));
        listv.notifyDataSetChanged();
        expandableListView.setAdapter(listv);
	}
	
	public void atualizarRupturaList(PromotorProdutoRupturaTO produto, ComboTO ruptura) {
		try {
			atualizarList(logicRuptura.gravarAtendimentoTipoRuptura(produto, ruptura));
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * posProduto and posRuptura are passed to the logic as they are. Afterwards the whole list is
	 * reloaded from the logic. Only DAOException is caught; runtime exceptions propagate.
	 */
	public void removerRuptura(int posProduto,int posRuptura){
		try {
			logicRuptura.removerAtendimentoTipoRuptura(posProduto, posRuptura);
			listv.atualizarProdutosList(logicRuptura.getProdutosRupturasList());
	        listv.notifyDataSetChanged();
	        expandableListView.setAdapter(listv);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Removes the product through the logic, then refreshes the list the same way as
	 * removerRuptura.
	 */
	public void removerProduto(PromotorProdutoRupturaTO to){
		try {
			logicRuptura.removerProduto(to);
			listv.atualizarProdutosList(logicRuptura.getProdutosRupturasList());
	        listv.notifyDataSetChanged();
	        expandableListView.setAdapter(listv);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Exposes the same logic instance that this fragment uses, so outside callers act on the same
	 * rupture state.
	 */
	public PromotorAtendimentoRupturaLogic getLogic(){
		return logicRuptura;
	}
	
	public void atualizarRupturaImagem(Long idRuptura, Long idProduto) {
		try {
			// Updates the images of the given rupture and product through the logic, then reloads
			// the list from the logic.
			logicRuptura.atualizarImagens(idRuptura,idProduto);
			listv.atualizarProdutosList(logicRuptura.getProdutosRupturasList());
	        listv.notifyDataSetChanged();
	        expandableListView.setAdapter(listv);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	
}
