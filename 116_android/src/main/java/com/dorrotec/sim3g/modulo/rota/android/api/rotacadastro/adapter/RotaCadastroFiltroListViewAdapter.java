/*
 * Shows filter entries as rows with a check icon, a description and a move-up button, and keeps
 * their selection and order in the adapter. getView builds a row through getLayout or reuses one
 * through a ViewHolder, then attaches click listeners bound to that row's item. Each listener
 * copies itens and changes the item, then passes the copy through setItemList, which sorts it and
 * makes it the current list. It then calls notifyDataSetChanged so the rows are bound again.
 * lasEdited carries a check click over to the next bind so that only that row's icon animates, and
 * itensChecked tracks checked items by id.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltroListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RotaCadastroFiltroListViewAdapter extends ArrayAdapter<RotaCadastroFiltroListTO> {

	/**
	 * Checked items keyed by id. The check listener adds an item on check and removes it on
	 * uncheck, so a repeated id replaces the earlier entry.
	 */
	public Map<Long, RotaCadastroFiltroListTO> itensChecked = new HashMap<Long, RotaCadastroFiltroListTO>();
	/**
	 * The current rows. getCount, getItem and getItemId read only this list, since the constructor
	 * passes no list to super.
	 */
	public List<RotaCadastroFiltroListTO> itens;
	private final RotaCadastroActivity activity;
	private int dpi_16;
	final int INVALID_ID = -1;
	/**
	 * Id of the item whose check state was toggled last. getView animates that row's icon, and a
	 * move-up click resets it to INVALID_ID so that no row animates.
	 */
	long lasEdited = -1;

	public RotaCadastroFiltroListViewAdapter(RotaCadastroActivity activity, List<RotaCadastroFiltroListTO> listDataHeader) {
		super(activity, android.R.layout.simple_dropdown_item_1line);
		this.activity = activity;
		this.itens = listDataHeader;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// 16 dp is converted to pixels once for the screen density, e.g. 32 px at density 2.0. It
		// is used as padding around both icons and above the label.
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
	}

	/**
	 * Builds one row in code: a white, vertically centred container holding a horizontal line with
	 * the check icon, the description label, which takes the spare width by weight 1, and the
	 * move-up icon. Each child gets a fixed id from ViewHolder so getView can find it.
	 */
	private View getLayout() {

		WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundColor(Color.WHITE);

		WsLinearLayout linha = new WsLinearLayout(activity);
		linha.setOrientation(LinearLayout.HORIZONTAL);
		ImageView imgChk = new ImageView(activity);
		imgChk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Starts with no image; getView sets the checked or unchecked drawable on every bind.
		imgChk.setImageResource(0);
		imgChk.setClickable(true);
		imgChk.setId(ViewHolder.ID_IMGCHK);
		imgChk.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		linha.addViewWrapWrap(imgChk, 0.0f);

		WsLabel lblDescricao = new WsLabel(activity);
		lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setPadding(0, dpi_16, 0, 0);
		lblDescricao.setId(ViewHolder.ID_LBLDESCRICAO);
		linha.addViewWrapWrap(lblDescricao, 1.0f);

		ImageView imgViewUp = new ImageView(activity);
		imgViewUp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		imgViewUp.setImageResource(R2.drawable.ic_mono_mover_para_cima_dp24);
		imgViewUp.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		imgViewUp.setClickable(true);
		imgViewUp.setId(ViewHolder.ID_IMGVIEWUP);
		linha.addViewWrapWrap(imgViewUp, 0.0f);

		layout.addViewMatchWrap(linha, 1.0f);

		return layout;
	}

	/**
	 * Sorts the given list in place by the items' own ordering and then adopts it, so the caller's
	 * list is reordered too. It does not notify, so callers follow it with notifyDataSetChanged.
	 */
	public void setItemList(List<RotaCadastroFiltroListTO> itens) {
		Collections.sort(itens);
		this.itens = itens;
	}

	@Override
	public RotaCadastroFiltroListTO getItem(int position) {
		// A position outside the list gives null instead of throwing, e.g. position 5 on a list of
		// 5 items.
		return (position <= itens.size() - 1) && (position >= 0) ? itens.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// INVALID_ID is returned for positions outside the list.
		long l = INVALID_ID;
		if (position >= 0 && position < itens.size()) {
			RotaCadastroFiltroListTO item = getItem(position);
			if (item != null) {
				l = item.getId();
			}
		}
		return l;
	}

	@Override
	public int getCount() {
		return itens.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RotaCadastroFiltroListTO to = getItem(position);
		final ViewHolder holder;

		// A new row is built once and its views are cached in the tag. A recycled row reuses them,
		// so every visible property below must be set on every bind.
		if (convertView == null) {
			convertView = getLayout();
			holder = new ViewHolder();
			holder.imgChk = (ImageView) convertView.findViewById(ViewHolder.ID_IMGCHK);
			holder.lblDescricao = (WsLabel) convertView.findViewById(ViewHolder.ID_LBLDESCRICAO);
			holder.imgViewUp = (ImageView) convertView.findViewById(ViewHolder.ID_IMGVIEWUP);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The move-up button is only shown for checked items with a non-zero type
		if (to.getTipo() == 0 || !to.isChecked()) {
			holder.imgViewUp.setVisibility(View.GONE);
		} else {
			holder.imgViewUp.setVisibility(View.VISIBLE);
		}

		if(to.isChecked()){

			// Only the row of the item toggled last animates; the other rows just get their image.
			if (to.getId() == lasEdited) {
				Animation fadeIn = new AlphaAnimation(0, 1);
				fadeIn.setInterpolator(new DecelerateInterpolator());
				fadeIn.setDuration(150);
				holder.imgChk.setAnimation(fadeIn);
			}

			holder.imgChk.setImageResource(R2.drawable.ic_verde_marcado_dp24);
		} else {

			if (to.getId() == lasEdited) {
				Animation fadeOut = new AlphaAnimation(1, 0);
				fadeOut.setInterpolator(new DecelerateInterpolator());
				// The fade-out lasts 1 ms against the 150 ms fade-in, so unchecking looks almost
				// instant.
				fadeOut.setDuration(1);
				holder.imgChk.setAnimation(fadeOut);
			}

			holder.imgChk.setImageResource(R2.drawable.ic_verde_desmarcado_dp24);
		}
		
		holder.lblDescricao.setText(to.getDescricao());
		
		// Listeners are attached again on each bind because a recycled row may now show another
		// item, and each listener must capture the current to.
		holder.imgChk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View v) throws Exception {
				// The item object itself is changed in place, so set only puts the same object
				// back at its index. The copy exists so that a new list is handed to setItemList
				// for sorting.
				ArrayList<RotaCadastroFiltroListTO> itensAtualizar = new ArrayList<RotaCadastroFiltroListTO>(itens);
				lasEdited = to.getId();
				if (to.isChecked()) {
					itensChecked.remove(to.getId());
					int index = itens.indexOf(to);
					to.setChecked(false);
					itensAtualizar.set(index, to);

				} else {
					itensChecked.put(to.getId(), to);
					int index = itens.indexOf(to);
					to.setChecked(true);
					itensAtualizar.set(index, to);
				}

				setItemList(itensAtualizar);
				notifyDataSetChanged();
			}
		});

		holder.imgViewUp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View v) throws Exception {
				lasEdited = INVALID_ID;
				// Items with ordem 0 are not moved.
				if (to.getOrdem() == 0) {
					return;
				}

				// Swap the item with the one above it
				ArrayList<RotaCadastroFiltroListTO> itensAtualizar = new ArrayList<RotaCadastroFiltroListTO>(itens);
				// The swap is made on ordem values. For to at index 3, the item at index 2 gets
				// ordem 3 and to gets ordem 2. Both stay at their old indexes in the copy, and the
				// sort in setItemList sets their new positions.
				int indexSubir = itens.indexOf(to);
				int indexDescer = indexSubir - 1;
				RotaCadastroFiltroListTO toEdicao = to;
				RotaCadastroFiltroListTO toDescer = itens.get(indexDescer);
				toDescer.setOrdem(indexSubir);
				toEdicao.setOrdem(indexDescer);
				itensAtualizar.set(indexSubir, toEdicao);
				itensAtualizar.set(indexDescer, toDescer);

				setItemList(itensAtualizar);
				notifyDataSetChanged();

			}
		});

		return convertView;
	}

	/**
	 * Replaces the whole list, sorting it, and redraws the rows.
	 */
	public void atualizarItensSelecionados(List<RotaCadastroFiltroListTO> classificacaoList) {
		setItemList(classificacaoList);
		notifyDataSetChanged();
	}

	/**
	 * Caches the three child views of a row. The ids only need to be unique within one row, which
	 * is where findViewById searches.
	 */
	public static class ViewHolder {

		static final int ID_IMGCHK = 1;
		static final int ID_LBLDESCRICAO = 2;
		static final int ID_IMGVIEWUP = 3;
		public ImageView imgChk;
		public WsLabel lblDescricao;
		public ImageView imgViewUp;

	}

}
