/*
 * Pages a product catalogue by group in a ViewPager. Each page is a header with the group
 * description and item count, above an auto-fitting GridView backed by
 * ProdutoCatalogoGradeAdapter. Pages are built when the pager asks for them and removed from the
 * pager on destroy. Each grid adapter is also kept by page position, so update() can ask the ones
 * still held to redraw.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter;

import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ProdutoCatalogoActivity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public class ProdutoCatalogoGradePagerAdapter extends PagerAdapter {

	private ProdutoCatalogoActivity activity;
	private List<ProdutoCatalogoPaginaTO> paginas;
	private boolean readOnly;
	/**
	 * Keyed by page position; building a page again at the same position replaces the entry, and
	 * destroyItem never removes one.
	 */
	private WeakHashMap<Integer, ProdutoCatalogoGradeAdapter> adapters;
	
	public ProdutoCatalogoGradePagerAdapter(ProdutoCatalogoActivity activity, boolean readOnly, List<ProdutoCatalogoPaginaTO> paginas) {
		super();
		this.activity = activity;
		this.paginas = paginas;
		this.readOnly = readOnly;
		adapters = new WeakHashMap<Integer, ProdutoCatalogoGradeAdapter>();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		GridView gridView;
		WsLabel iconData;
		Typeface typefaceThin;
		LinearLayout layout;
		float density;

		density = activity.getResources().getDisplayMetrics().density;
		int padding = Math.round(10f * density);
		int paddingLateral = Math.round(20f * density);
		typefaceThin = Typeface.createFromAsset(activity.getAssets(), "Roboto-Thin.ttf");
		List<ProdutoCatalogoTO> itens = paginas.get(position).getProdutos();
		// Sorts the page's own list in place by ProdutoCatalogoTO's natural order, so the header
		// count and the grid both use the sorted list.
		Collections.sort(itens);
		layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		iconData = new WsLabel(activity);
		iconData.setGravity(Gravity.CENTER);
		iconData.setPadding(0, paddingLateral, 0, paddingLateral);
		iconData.setTextSize(32);
		iconData.setTypeface(typefaceThin, Typeface.NORMAL);
		// For a group described as "X" with 12 products, the header reads "X (12)".
		iconData.setText(paginas.get(position).getGrupoProduto().getDescricao() + " (" + itens.size() + ")");

		layout.addView(iconData, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		ProdutoCatalogoGradeAdapter gridAdapter = new ProdutoCatalogoGradeAdapter(activity, itens, readOnly);
		adapters.put(position, gridAdapter);

		gridView = new GridView(activity);
		gridView.setFastScrollEnabled(true);
		gridView.setGravity(Gravity.CENTER);
		// With a 220 dp column, stretch mode and spacing, a 1000 px wide grid at density 2 gets
		// (1000 + 20) / (440 + 20) = 2 columns, widened to fill the row.
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setColumnWidth(Math.round(220f * density));
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(padding);
		gridView.setHorizontalSpacing(padding);
		gridView.setAdapter(gridAdapter);
		// The scroll listener uses the same "IMAGEMPRODUTO" key as the card image loads, tying
		// image loading to this grid's scrolling.
		gridView.setOnScrollListener(new ImageLoader.OnScrollListener(ImageLoader.with(activity), "IMAGEMPRODUTO"));

		layout.addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		((ViewPager) collection).addView(layout);

		// The page view itself is the key object, which is why isViewFromObject compares by
		// identity.
		return layout;
	}

	@Override
	public int getCount() {
		return paginas.size();
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void update() {
		// Covers only the adapters still held in the map, which can include pages the pager has
		// already destroyed.
		Collection<ProdutoCatalogoGradeAdapter> adapterList = adapters.values();
		for (ProdutoCatalogoGradeAdapter adapter : adapterList) {
			adapter.notifyDataSetChanged();
		}
	}
}
