/*
 * Shows one page per catalog image entry: a zoomable main image above a horizontal strip. Page
 * layouts are built in code and reused through a ViewHolder stored as the view's tag. Each bind
 * records the holder under its position, so onPageSelected can initialize the strip of the page
 * that became current. That only works for positions getView has already bound.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclingPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoImagem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogoImagemPagerAdapter extends WsRecyclingPagerAdapter {
	
	/**
	 * Source of both the page count and the entry shown at each position.
	 */
	private List<? extends ICatalogoImagem> itemList;
	private final ACatalogoActionBarActivity mActivity;

	/**
	 * Held per adapter, so it is freed along with the adapter and its activity. It keeps the holder last bound at each position,
	 * and a later bind at the same position replaces it.
	 */
	private Map<Integer, ViewHolder> map = new HashMap<Integer, ViewHolder>();
	

	public CatalogoImagemPagerAdapter(ACatalogoActionBarActivity mActivity, List<? extends ICatalogoImagem> imagens) {
		this.mActivity = mActivity;
		this.itemList = imagens;

	}

	@Override
	public int getCount() {

		return itemList.size();
	}

	/**
	 * Builds a new layout when no recycled view is given, otherwise takes the holder back from the
	 * view's tag. It then loads the main image from the entry's default image id and hands that
	 * same image view, id and the entry's image list to the strip.
	 */
	public View getView(int position, View convertView, ViewGroup container) {

		ICatalogoImagem catalogoImagem = itemList.get(position);

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = getLayout(viewHolder);

			viewHolder = new ViewHolder(convertView);
			// The tag is what lets the else branch below find the holder again when this view
			// comes back as convertView.
			convertView.setTag(viewHolder);

		} else {
			viewHolder = ((ViewHolder) convertView.getTag());
		}

		long idImagemPadrao = catalogoImagem.getIdImagemPadrao();
		CatalogoUtils.loadImage(mActivity, mActivity.isConjunto, idImagemPadrao, viewHolder.imagemPrincipal, false);

		viewHolder.horizontalScrollView.setImagemPrincipal(viewHolder.imagemPrincipal, idImagemPadrao);
		viewHolder.horizontalScrollView.setImagemList(catalogoImagem.getImagemList());
		
		// An existing entry for this position is overwritten, so the map holds at most one holder
		// per position.
		map.put(position, viewHolder);

		return convertView;
	}

	private static class ViewHolder {

		/**
		 * These ids must match the setId calls in getLayout, because the constructor finds the
		 * children with findViewById on the page layout.
		 */
		static int ID_IMAGEM = 1;
		static int ID_HORIZONTAL_SCROLL_VIEW = 2;
		
		private WsTouchImageView imagemPrincipal;
		private CatalogoImagemHorizontalView horizontalScrollView;

		public ViewHolder(View view) {
			imagemPrincipal = (WsTouchImageView) view.findViewById(ID_IMAGEM);
			horizontalScrollView = (CatalogoImagemHorizontalView) view.findViewById(ID_HORIZONTAL_SCROLL_VIEW);
		}
	}
	
	/**
	 * The main image gets weight 1 and match-parent size, so it fills whatever height the strip,
	 * with weight 0 and wrap-content size, leaves over.
	 */
	private View getLayout(ViewHolder holder) {

		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setOrientation(WsLinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);

		WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
		imagemPrincipal.setId(ViewHolder.ID_IMAGEM);
		layout.addViewMatchMatch(imagemPrincipal, 1F);

		CatalogoImagemHorizontalView horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, null, mActivity.isConjunto);
		horizontalScrollView.setId(ViewHolder.ID_HORIZONTAL_SCROLL_VIEW);

		// setPadding takes raw pixels, so the strip's right inset is 80 on tablets and 160 on
		// other devices.
		if (WsAndroidViewConfiguration.isTablet())
			horizontalScrollView.setPadding(0, 0, 80, 0);
		else 
			horizontalScrollView.setPadding(0, 0, 160, 0);
		

		layout.addViewWrapWrap(horizontalScrollView, 0F);
		
		holder = new ViewHolder(layout);
		return layout;

	}

	/**
	 * A position that was never bound has no holder, and then nothing happens.
	 */
	public void onPageSelected(int position) {
		
		ViewHolder viewHolder = map.get(position);
		
		if(viewHolder != null)
			viewHolder.horizontalScrollView.init();
		
	}
	
}
