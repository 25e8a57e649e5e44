/*
 * Shows a list of product TOs one per page, each page a CatalogoProdutoView that is reused through
 * a ViewHolder kept in the view's tag. Each time getView binds a page, it records the product id's
 * position in mapPositions. atualizarItem uses that map to replace a single entry, and
 * atualizarItens replaces the whole list and empties the map. getItemPosition reports every page
 * as POSITION_NONE, so no existing page keeps its position after notifyDataSetChanged.
 * adicionarProdutoGrade walks a copy of the list and, for each product, selects it on the activity
 * and hands over its grades.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.conjunto;

import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsRecyclingPagerAdapter;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogoConjuntoProdutoPagerAdapter extends WsRecyclingPagerAdapter {

	private final ACatalogoActionBarActivity mActivity;
	public List<CatalogoProdutoTO> itens;
	/**
	 * Only getView fills this map, so a product has an entry only once its page has been bound.
	 * The map is cleared when the list is replaced because the old positions no longer match.
	 */
	public Map<Long, Integer> mapPositions = new HashMap<Long, Integer>();

	public CatalogoConjuntoProdutoPagerAdapter(ACatalogoActionBarActivity activity, List<CatalogoProdutoTO> itens) {
		mActivity = activity;
		this.itens = itens;
	}
	
	public void atualizarItens(List<CatalogoProdutoTO> itens) {
		this.itens = itens;
		mapPositions.clear();
		notifyDataSetChanged();
	}
	
	public void atualizarItem(CatalogoProdutoTO to) {
		Integer position = mapPositions.get(to.getIdProduto());
		// The position is null when the product's page was never bound, and then nothing changes.
		// For example, if id 7 was bound at position 2, that call runs itens.set(2, to).
		if(position != null && position > -1){
			itens.set(position, to);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	@Override
	public int getCount() {
		return itens.size();
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder viewHolder;
		CatalogoProdutoTO to = itens.get(position);
		// Recorded on every bind, so the entry always holds the last position at which this id was
		// shown.
		mapPositions.put(to.getIdProduto(), position);
		if (view == null) {
			viewHolder = new ViewHolder();
			view = getLayout(viewHolder);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.catalogoProdutoView.atualizarItem(to);
		return view;
	}

	private View getLayout(ViewHolder viewHolder) {
		viewHolder.catalogoProdutoView = new CatalogoProdutoView(mActivity);
		return viewHolder.catalogoProdutoView;
	}
	
	public void adicionarProdutoGrade(){
		// The loop runs over a copy, so a change to itens made during the activity calls cannot
		// disturb it.
		List<CatalogoProdutoTO> listProdutos = new ArrayList<CatalogoProdutoTO>(itens);
		
		for (CatalogoProdutoTO to : listProdutos) {
			Long idProduto = to.getIdProduto();
			// Each product has its own try, so a failure is handed to AndroidExceptionHandler and
			// the loop moves on to the next product.
			try {
				mActivity.selecionarProduto(idProduto.longValue());
				CatalogoGradeTO[][] grades = to.getGrades();
				for (int i = 0; i < grades.length; i++) {
					CatalogoGradeTO[] catalogoGradeTOs = grades[i];
					for (int j = 0; j < catalogoGradeTOs.length; j++) {
						CatalogoGradeTO cgTO = catalogoGradeTOs[j];
						// Skips colour and size title cells, cells with grade id 0, and cells
						// whose quantity is null, zero or negative.
						if (cgTO.isTituloCor() || cgTO.isTituloTamanho() || cgTO.getIdProdutoGrade() == 0 ||
								cgTO.getQuantidade() == null || cgTO.getQuantidade().compareTo(BigDecimal.ZERO) <= 0) {
			                continue;
						}
						mActivity.adicionarProdutoGrade(grades);	
					}					
				}
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		
	}

	/**
	 * currentItem must be a valid index into itens, or List.get throws.
	 */
	public CatalogoProdutoTO getProdutoSelecionado(int currentItem) {
		return itens.get(currentItem);
	}
	
	/**
	 * Stored as the page view's tag so a recycled view gives back its CatalogoProdutoView without
	 * a new lookup.
	 */
	static class ViewHolder {
		CatalogoProdutoView catalogoProdutoView;
	}
}
