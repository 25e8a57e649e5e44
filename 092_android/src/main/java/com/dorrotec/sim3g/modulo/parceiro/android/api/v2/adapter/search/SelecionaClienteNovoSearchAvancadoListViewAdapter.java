/*
 * Lists search-criteria items in rows that each show a check image, a description and an up arrow.
 * The user can tick items and move checked items up. The adapter keeps its own itens list instead
 * of ArrayAdapter's storage, so getCount, getItem and getItemId all read that list. Each click
 * changes a copy of itens, setItemList sorts it by the items' natural ordering, and
 * notifyDataSetChanged redraws. lasEdited carries a check-box click into the next redraw so that
 * only the toggled row animates.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.adapter.search;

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
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelecionaClienteNovoSearchAvancadoListViewAdapter extends ArrayAdapter<SelecionaClienteNovoSearchAvancadoListTO> {
	private final ClienteListV2Activity activity;
	/**
	 * Replaced wholesale by setItemList, which sorts it; the list given to the constructor is kept
	 * unsorted.
	 */
	public List<SelecionaClienteNovoSearchAvancadoListTO> itens;
	/**
	 * Keyed by item id. Only check-box clicks add or remove entries, so items that arrive already
	 * checked are not in it.
	 */
	public Map<Long, SelecionaClienteNovoSearchAvancadoListTO> itensChecked = new HashMap<Long, SelecionaClienteNovoSearchAvancadoListTO>();
	final int INVALID_ID = -1;
	private int dpi_16;
	/**
	 * Id of the last item toggled by its check box, or INVALID_ID after an up-arrow click; getView
	 * animates only the row whose id matches.
	 */
	long lasEdited = INVALID_ID;

	/**
	 * Constructor
	 * 
	 * @param activity
	 * @param listDataHeader
	 *            - Lista de itens exibidos
	 */
	public SelecionaClienteNovoSearchAvancadoListViewAdapter(ClienteListV2Activity activity, List<SelecionaClienteNovoSearchAvancadoListTO> listDataHeader) {
		// This layout is never inflated, because getView builds every row itself and no list is
		// handed to super.
		super(activity, android.R.layout.simple_dropdown_item_1line);
		this.activity = activity;
		this.itens = listDataHeader;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// 16 dp converted to pixels and truncated; at a density of 1.5, for example, it gives 24
		// px, used as padding around both images and above the label.
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
	}

	/**
	 * Builds one row in code; the ids set here let getView find the three views again with
	 * findViewById.
	 */
	private View getLayout() {
		// Widget Layout
		WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		// Layout
		WsLinearLayout linha = new WsLinearLayout(activity);
		linha.setOrientation(LinearLayout.HORIZONTAL);
		// ImageView Check
		ImageView imgChk = new ImageView(activity);
		imgChk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The actual check image is chosen in getView from the item's state.
		imgChk.setImageResource(0);
		imgChk.setClickable(true);
		imgChk.setId(ViewHolder.ID_IMGCHK);
		imgChk.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		linha.addViewWrapWrap(imgChk, 0);
		// Label Descrição
		WsLabel lblDescricao = new WsLabel(activity);
		lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setPadding(0, dpi_16, 0, 0);
		lblDescricao.setId(ViewHolder.ID_LBLDESCRICAO);
		linha.addViewWrapWrap(lblDescricao, 1);
		// ImageView para upar no resultado da classificacao
		ImageView imgViewUp = new ImageView(activity);
		imgViewUp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		imgViewUp.setImageResource(R2.drawable.ic_mono_mover_para_cima_dp24);
		imgViewUp.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		imgViewUp.setClickable(true);
		imgViewUp.setId(ViewHolder.ID_IMGVIEWUP);
		linha.addViewWrapWrap(imgViewUp, 0);
		// Add layout na linha
		layout.addViewMatchWrap(linha, 1);
		return layout;
	}

	public void setItemList(List<SelecionaClienteNovoSearchAvancadoListTO> itens) {
			// Sorts the caller's list in place and keeps that same reference, so later changes
			// made through either side affect both.
			Collections.sort(itens);
			this.itens = itens;
	}

	@Override
	public SelecionaClienteNovoSearchAvancadoListTO getItem(int position) {
		// Returns null for any position outside 0 to size minus 1, such as -1 or size.
		return position <= itens.size() - 1 && position >= 0 ? itens.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Falls back to INVALID_ID (-1) when the position is out of range or the stored item is
		// null.
		long id = INVALID_ID;
		if (position >= 0 && position < itens.size()) {
			SelecionaClienteNovoSearchAvancadoListTO item = getItem(position);
			if (item != null)
				id = item.getId();
		}
		return id;
	}

	@Override
	public int getCount() {
		return itens.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SelecionaClienteNovoSearchAvancadoListTO to = getItem(position);
		final ViewHolder holder;
		// A recycled row already carries its ViewHolder as tag, so only new rows pay for building
		// the layout and the lookups.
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
		// The up arrow shows only for checked items whose tipo is not 0.
		if (to.getTipo() == 0 || !to.isChecked())
			holder.imgViewUp.setVisibility(View.GONE);
		else
			holder.imgViewUp.setVisibility(View.VISIBLE);

		if (to.isChecked()) {
			// Fades in over 150 ms only for the row just toggled; other rows redraw without
			// animation.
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
				// The uncheck fade lasts 1 ms, so the unchecked image appears almost at once.
				fadeOut.setDuration(1);
				holder.imgChk.setAnimation(fadeOut);
			}
			holder.imgChk.setImageResource(R2.drawable.ic_verde_desmarcado_dp24);
		}
		holder.lblDescricao.setText(to.getDescricao());
		// Tratamento click do checkBox
		holder.imgChk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				// to is the same object held in itens, so toggling it changes the shown item
				// directly; the copy is what gets sorted and swapped in.
				ArrayList<SelecionaClienteNovoSearchAvancadoListTO> itensAtualizar = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(itens);
				int index;
				long originalId = to.getId();
				lasEdited = originalId;
				if (to.isChecked()) {
					itensChecked.remove(to.getId());

					index = itens.indexOf(to);

					to.setChecked(false);
					itensAtualizar.set(index, to);

				} else {
					itensChecked.put(to.getId(), to);
					index = itens.indexOf(to);

					to.setChecked(true);
					itensAtualizar.set(index, to);
				}

				// Re-sorting may move the toggled row; the redraw then animates it through
				// lasEdited.
				setItemList(itensAtualizar);
				notifyDataSetChanged();
			}
		});
		holder.imgViewUp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				// Cleared so that the redraw after a move shows no fade.
				lasEdited = INVALID_ID;
				long ordem = to.getOrdem();
				// Items with ordem 0 are not moved.
				if (ordem != 0) {
					ArrayList<SelecionaClienteNovoSearchAvancadoListTO> itensAtualizar = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(itens);
					// Sobe o item, descendo o anterior
					SelecionaClienteNovoSearchAvancadoListTO toEdicao = to;
					int indexSubir = itens.indexOf(to);
					// Swaps with the row above. For an item at index 3, the item at 2 gets ordem 3
					// and this one gets ordem 2, and the two positions are exchanged in the copy
					// before sorting.
					int indexDescer = indexSubir - 1;

					SelecionaClienteNovoSearchAvancadoListTO toDescer = itens.get(indexDescer);
					toDescer.setOrdem(indexSubir);

					toEdicao.setOrdem(indexDescer);
					itensAtualizar.set(indexSubir, toEdicao);
					itensAtualizar.set(indexDescer, toDescer);

					setItemList(itensAtualizar);
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	/**
	 * Replaces the rows with the given list, sorting it in place, and redraws.
	 */
	public void atualizarItensSelecionados(List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
		setItemList(classificacaoList);
		notifyDataSetChanged();
	}

	public static class ViewHolder {
		/**
		 * Small fixed ids that only need to be distinct within one row for findViewById.
		 */
		static final int ID_IMGCHK = 1, ID_LBLDESCRICAO = 2, ID_IMGVIEWUP = 3;
		public ImageView imgChk;
		public WsLabel lblDescricao;
		public ImageView imgViewUp;
	}
}
