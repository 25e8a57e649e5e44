package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.multichoice.tipoproduto;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoProdutoTO;
import com.dorrotec.util.api.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter do Componente de seleção de Tipo de Produtos.
 * </p>
 * Utiliza itens do tipo {@link CdaTipoProdutoTO}
 */
public class CdaTipoProdutoMultiChoiceAdapter extends ArrayAdapter<CdaTipoProdutoTO> {
	
	//PRIVATE
	private ArrayList<CdaTipoProdutoTO> tipoProdutoList;
	/**
	 * This is the level being navigated. When a quick search is active,
	 * tipoProdutoPesquisaRapidaList is shown instead.
	 */
	private ArrayList<CdaTipoProdutoTO> tipoProdutoExibidoList;
	
	private ArrayList<CdaTipoProdutoTO> tipoProdutoPesquisaRapidaList;
	/** guarda as seleções atuais e as confirmadas, para poder reverter ao cancelar */
	private HashMap<Long, Boolean> selecaoMap = new HashMap<>();
	/**
	 * This holds the last confirmed selection. selecaoMap is restored from it on each open.
	 */
	private HashMap<Long, Boolean> selecaoAnteriorMap = new HashMap<>();
	
	private WsCheckBox ckbSelectDeselectAll;
	private WsEditText txtPesquisaRapida;
	
	/**
	 * This is a stack of the parent ids entered; it is empty at the top level. The last entry is
	 * the parent of the level shown.
	 */
	private List<Long> niveisTipoProduto = new ArrayList<>();
	
	public CdaTipoProdutoMultiChoiceAdapter(Context context, int resource,
			ArrayList<CdaTipoProdutoTO> mItems, WsCheckBox ckbSelectDeselectAll, WsEditText txtPesquisaRapida) {
		// The resource argument is not passed on. Rows come from getTipoProdutoExibidoList through
		// getCount and getView, not from the storage filled by addAll.
		super(context, android.R.layout.simple_dropdown_item_1line);
		
		this.tipoProdutoList = mItems;
		// Only items without a parent are shown at the start.
		this.tipoProdutoExibidoList = filtrarGrupos(mItems);
		
		this.ckbSelectDeselectAll = ckbSelectDeselectAll;
		this.txtPesquisaRapida = txtPesquisaRapida;
		
		addAll(tipoProdutoExibidoList);
		exibirGrupos();
	}
	
	/**
	 * The search covers only the level currently shown, not the whole tree. Filter runs
	 * performFiltering off the main thread and publishResults on it.
	 */
	Filter myFilter = new Filter() {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults filterResults = new FilterResults();
			ArrayList<CdaTipoProdutoTO> tempList= new ArrayList<>();
			//constraint is the result from text you want to filter against.
			//objects is your data set you will filter from
			String strBusca = constraint.toString();
			for (CdaTipoProdutoTO tipoProdutoTO : CdaTipoProdutoMultiChoiceAdapter.this.tipoProdutoExibidoList) {
				// This is a case-insensitive substring match, so an empty search keeps every item.
				if (StringUtils.containsIgnoreCase(tipoProdutoTO.getDescricao(), strBusca)) {
					tempList.add(tipoProdutoTO);
				}
			}
			
			//publishResults only receives FilterResults objects
			filterResults.values = tempList;
			filterResults.count = tempList.size();
			
			return filterResults;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence contraint, FilterResults results) {
			// An empty constraint drops the search list, so the current level shows again.
			if (StringUtils.isEmpty(contraint)) {
				tipoProdutoPesquisaRapidaList = null;
				notifyDataSetChanged();
			} else {
				tipoProdutoPesquisaRapidaList = (ArrayList<CdaTipoProdutoTO>) results.values;
				if (results.count > 0) {
					notifyDataSetChanged();
				} else {
					// With no match, the empty list stays active, so zero rows are shown rather
					// than the full level.
					notifyDataSetInvalidated();
				}
			}
		}
	};
	
	@Override
	public Filter getFilter() {
		return myFilter;
	}

	@Override
	public int getCount() {
		return getTipoProdutoExibidoList().size();
	}
	
	public ArrayList<CdaTipoProdutoTO> getTipoProdutoExibidoList() {
		return (tipoProdutoPesquisaRapidaList != null) ? tipoProdutoPesquisaRapidaList : tipoProdutoExibidoList;
	}
	
	/**
	 * Atualiza a lista na tela
	 */
	public void exibirGrupos() {
		notifyDataSetChanged();
	}
	
	/**
	 * Filtra os tipos de produtos superiores
	 * @param list List<CdaTipoProdutoTO>
	 * @return List<CdaTipoProdutoTO>
	 */
	private static ArrayList<CdaTipoProdutoTO> filtrarGrupos(ArrayList<CdaTipoProdutoTO> list) {
		ArrayList<CdaTipoProdutoTO> retorno = new ArrayList<>();
		
		for (CdaTipoProdutoTO tipoProdutoTO : list) {
			if (tipoProdutoTO.getIdTipoProdutoSuperior() == null) {
				retorno.add(tipoProdutoTO);
			}
		}
		
		return retorno;
	}

	/**
	 * Filtra os tipos de produtos @see {@link CdaTipoProdutoTO#getIdTipoProdutoSuperior()}
	 * @param idTipoProdutoSuperior Identificador para o Tipo de Produto Superior
	 * @return List<CdaTipoProdutoTO>
	 */
	private ArrayList<CdaTipoProdutoTO> filtrarGrupos(Long idTipoProdutoSuperior) {
		ArrayList<CdaTipoProdutoTO> retorno = new ArrayList<>();
		
		for (CdaTipoProdutoTO tipoProdutoTO : tipoProdutoList) {
			if (tipoProdutoTO.getIdTipoProdutoSuperior() != null) {
				// The argument must not be null, because compareTo would fail. Callers pass only
				// ids taken from row tags or from the navigation stack.
				if (tipoProdutoTO.getIdTipoProdutoSuperior().compareTo(idTipoProdutoSuperior) == 0) {
					retorno.add(tipoProdutoTO);
				}
			}
		}
		
		return retorno;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final CdaTipoProdutoTO item = getTipoProdutoExibidoList().get(position);
		
		ViewHolder holder;

		// Recycled row views belong to any earlier item. Everything item-specific is therefore set
		// below on every call, not in getLayout.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayout(holder, item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		boolean isChecked = isSelecionado(item.getIdTipoProduto());
		holder.chkItem.setChecked(isChecked);
		holder.chkItem.setText(item.getDescricao());
		// The id is stored in the tag so that listeners created once per view act on the item
		// currently bound to it.
		holder.chkItem.setTag(item.getIdTipoProduto());
		
		if (!item.isExisteFilho())
			holder.btnExibirFilhos.setVisibility(View.GONE);
		else 
			holder.btnExibirFilhos.setVisibility(View.VISIBLE);
		
		holder.btnExibirFilhos.setTag(item.getIdTipoProduto());

		return convertView;
	}

	/**
	 * Cria o layout de um item da lista
	 * @param holder ViewHolder
	 * @param item CdaTipoProdutoTO
	 * @return View
	 */
	private View getLayout(ViewHolder holder, CdaTipoProdutoTO item) {
		WsLinearLayout lay = new WsLinearLayout(getContext());
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
		lay.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lay.setPadding(32, 12, 32, 12);

		holder.chkItem = new WsCheckBox(getContext());
		holder.chkItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA); 
		holder.chkItem.setPadding(8, 0, 0, 0);
		holder.chkItem.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				Long idTipoProduto = (Long) view.getTag();
				// The clicked state is stored first, then the select-all checkbox is synced. After
				// that the same value is pushed down to every descendant; ancestors are left
				// unchanged.
				selecaoMap.put(idTipoProduto, ((WsCheckBox) view).isChecked());
				ckbSelectDeselectAll.setChecked(isTodosSelecionados());
				selectDeselect(isSelecionado(idTipoProduto), idTipoProduto);
			}
		});
		
		lay.addViewWrapWrap(WsAndroidViewConfiguration.addRippleEffect(holder.chkItem), 1);

		holder.btnExibirFilhos = new ImageView(getContext());
		holder.btnExibirFilhos.setImageResource(R2.drawable.ic_play_arrow_grey600_48dp);
		holder.btnExibirFilhos.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		// estamos usando dimen de weth e height
        int dp32 = getContext().getResources().getDimensionPixelSize(R2.dimen.dp_32);
		
		holder.btnExibirFilhos.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				Long idTipoProduto	 = (Long) view.getTag();
				// Entering a child level pushes its id, which makes the dialog observer show the
				// back button. The select-all checkbox is then recomputed for the new level.
				tipoProdutoExibidoList = filtrarGrupos(idTipoProduto);
				niveisTipoProduto.add(idTipoProduto);
				ckbSelectDeselectAll.setChecked(isTodosSelecionados());
				if (StringUtil.isEmpty(txtPesquisaRapida.toString())) {
					exibirGrupos();
				} else {
					//inicia reset campos, pesquisa automaticamente.
					txtPesquisaRapida.setText("");
					getFilter().filter("");
				}
			}
		});
		
		lay.addView(WsAndroidViewConfiguration.addRippleEffect(holder.btnExibirFilhos),
                dp32, dp32);

		return lay;
	}

	private class ViewHolder {
		private WsCheckBox chkItem;
		private ImageView btnExibirFilhos;
	}
	
	/**
	 * 
	 * @return int quantidade de níveis da navegação.
	 */
	public int getQtdeNiveis() {
		return niveisTipoProduto.size();
	}
	
	/**
	 * volta um nível
	 */
	public void voltarNivel() {
		// This requires at least one level on the stack, because an empty stack would make
		// remove(-1) throw. The back button is visible only when the depth is above zero. For
		// example, with stack [5, 12], 12 is popped and the children of 5 are shown.
		int qtdeNiveis = getQtdeNiveis();
		qtdeNiveis--;
		niveisTipoProduto.remove(qtdeNiveis);
		if (qtdeNiveis > 0) {
			tipoProdutoExibidoList = filtrarGrupos(niveisTipoProduto.get(qtdeNiveis - 1));
		} else {
			tipoProdutoExibidoList = filtrarGrupos(tipoProdutoList);
		}
		ckbSelectDeselectAll.setChecked(isTodosSelecionados());
		// This clears the search results but not the text in the search field.
		pesquisarGrupos(null);
	}
	
	/**
	 * marca ou desmarca todos os grupos visíveis.
	 * @param isChecked boolean
	 */
	public void selectDeselect(boolean isChecked) {
		// Each visible item, its parent and all its descendants receive the same value. Unchecking
		// all inside a child level therefore unchecks the parent as well.
		for (CdaTipoProdutoTO tipoProdutoTO : getTipoProdutoExibidoList()) {
			selecaoMap.put(tipoProdutoTO.getIdTipoProduto(), isChecked);
			if (tipoProdutoTO.getIdTipoProdutoSuperior() != null) {
				selecaoMap.put(tipoProdutoTO.getIdTipoProdutoSuperior(), isChecked);
			}
			
			if (tipoProdutoTO.isExisteFilho()) {
				selectDeselect(isChecked, tipoProdutoTO.getIdTipoProduto());
			}
		}

		exibirGrupos();
	}
	
	/**
	 * Marca ou desmarca subitens de forma recursiva. 
	 * @param isChecked boolean
	 * @param idTipoProduto @see {@link CdaTipoProdutoTO#getIdTipoProduto()}
	 */
	private void selectDeselect(boolean isChecked, Long idTipoProduto) {
		// This recurses through isExisteFilho. A cycle in the parent ids would recurse without
		// end.
		ArrayList<CdaTipoProdutoTO> grupoList = filtrarGrupos(idTipoProduto);
		for (CdaTipoProdutoTO grupo : grupoList) {
			selecaoMap.put(grupo.getIdTipoProduto(), isChecked);

			if (grupo.isExisteFilho()) {
				selectDeselect(isChecked, grupo.getIdTipoProduto());
			}
		}
	}

	/**
	 * An empty level counts as all selected.
	 */
	private boolean isTodosSelecionados() {
		boolean todosSelecionados = true;
		for (CdaTipoProdutoTO tipoProdutoTO : tipoProdutoExibidoList) {
			boolean isChecked = isSelecionado(tipoProdutoTO.getIdTipoProduto());
			if (!isChecked) {
				todosSelecionados = false;
				break;
			}
		}

		return todosSelecionados;
	}

	private boolean isSelecionado(Long idTipoProduto) {
		// Ids never clicked are absent from the map and count as not selected.
		return selecaoMap.containsKey(idTipoProduto) ? selecaoMap.get(idTipoProduto) : false;
	}

	/**
	 * Retorna todos os Tipos de Produtos que foram selecionados.
	 * @return lista dos Tipos de Produtos selecionados
	 */
	public List<CdaTipoProdutoTO> getTipoProdutoSelecionadosList() {
		// percorre todos os grupos de produtos e separa os que estão selecionados.
		List<CdaTipoProdutoTO> retorno = new ArrayList<>();
		// This walks the full input list, so the result keeps the input order and includes items
		// from every level.
		for (CdaTipoProdutoTO tipoProdutoTO : tipoProdutoList) {
			if (isSelecionado(tipoProdutoTO.getIdTipoProduto())) {
				retorno.add(tipoProdutoTO);
			}
		}
		
		return retorno;
	}

	/**
	 * retorna a seleção para o último valor confirmado, descartando alterações não confirmadas
	 */
	public void reverterSelecao() {
		// The map is cleared before putAll, so ids set since the last confirm are removed rather
		// than kept.
		selecaoMap.clear();
		selecaoMap.putAll(selecaoAnteriorMap);
	}
	
	/**
	 * Grava a seleção para poder revertê-la posteriormente
	 */
	public void gravarSelecao() {
		selecaoAnteriorMap.clear();
		selecaoAnteriorMap.putAll(selecaoMap);
	}

	/**
	 * Limpa a quantidade de níveis
	 */
	public void limparNiveis() {
		niveisTipoProduto.clear();
		// This returns to the top level without notifying. The list is redrawn when the dialog is
		// shown.
		tipoProdutoExibidoList = filtrarGrupos(tipoProdutoList);
		ckbSelectDeselectAll.setChecked(isTodosSelecionados());
	}
	
	/**
	 * @param strBusca String para pesquisa rápida
	 */
	public void pesquisarGrupos(String strBusca) {
		// Null or empty search text bypasses the Filter and shows the current level directly.
		if (StringUtil.isEmpty(strBusca)) {
			this.tipoProdutoPesquisaRapidaList = null;
			exibirGrupos();
		} else {
			getFilter().filter(strBusca);
		}
	}
}
