/*
 * Shows a list of financial title groups, one row per LabelGrupoTitulosTO, with the description on
 * the left and the formatted value on the right. Rows are built in code by getLayout rather than
 * inflated from XML. getView finds the two labels through the fixed ids in ViewHolder and caches
 * them in the row's tag, so recycled rows skip the lookup. Items live in itemList rather than in
 * the ArrayAdapter's own storage, which is why getCount, getItem and getItemId are overridden.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.LabelGrupoTitulosTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class TitulosBaseListAdapter extends ArrayAdapter<LabelGrupoTitulosTO> {

	/**
	 * Holds the two labels of one row. ID_DESCRICAO and ID_VALOR_TOTAL are set on the labels in
	 * getLayout and looked up in getView, so both places must keep using these same constants.
	 */
	private class ViewHolder {
		TextView lblDescricao;
		TextView lblValorTotal;

		static final int ID_DESCRICAO = 11;
		static final int ID_VALOR_TOTAL = 12;
	}
	
	private int COR_TEXTO_CINZA = Color.parseColor("#666666");
	private int COR_TEXTO_VERMELHO = Color.parseColor("#ff6666");
	private int COR_TEXTO_AMARELO = Color.parseColor("#ffd700");
	private int COR_TEXTO_VERDE = Color.parseColor("#66b366");
	
	public Activity activity;
	public List<LabelGrupoTitulosTO> itemList;
	public LayoutInflater minflater;

	/**
	 * The layout resource passed to super is never inflated, because getView builds its own rows.
	 * Items come only from childItem, which may be null; getCount then reports zero.
	 */
	public TitulosBaseListAdapter(Activity activity, List<LabelGrupoTitulosTO> childItem) {
		super(activity, android.R.layout.simple_dropdown_item_1line);
		this.activity = activity;
		this.itemList = childItem;
	}

	/**
	 * The row is a white WsLinearLayout wrapping a horizontal row of height dp_60. The description
	 * block wraps its content, and the value block takes the remaining width with its label pushed
	 * to the right.
	 */
	private LinearLayout getLayout() {
		LinearLayout layGeral = new LinearLayout(this.activity);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)(this.activity.getResources().getDimension(R2.dimen.dp_60))));

		LinearLayout layDescricao = new LinearLayout(this.activity);
		layDescricao.setOrientation(LinearLayout.VERTICAL);
		layDescricao.setGravity(Gravity.LEFT | Gravity.CENTER);
		layDescricao.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

		WsLabel lblDescricao = new WsLabel(this.activity);
		lblDescricao.setId(ViewHolder.ID_DESCRICAO);
		lblDescricao.setPadding(5, 0, 0, 0);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setTextColor(COR_TEXTO_CINZA);
		layDescricao.addView(lblDescricao);

		layGeral.addView(layDescricao);

		LinearLayout layValor = new LinearLayout(this.activity);
		layValor.setGravity(Gravity.RIGHT | Gravity.CENTER);
		layValor.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		WsLabel lblValorTotal = new WsLabel(this.activity);
		lblValorTotal.setPadding(0, 0, 5, 0);
		lblValorTotal.setId(ViewHolder.ID_VALOR_TOTAL);
		lblValorTotal.setTypeface(null, Typeface.NORMAL);
		layValor.addView(lblValorTotal);

		layGeral.addView(layValor);

		WsLinearLayout rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.addView(layGeral);
		return rootView;
	}
	
	/**
	 * With a null group nothing is set at all, so a recycled row keeps its previous text and
	 * color. For LIMITE_CREDITO_DISPONIVEL the sign decides: -10 gives red, while 0, 25 or a null
	 * value give green. Groups not matched below still get their text but keep whatever color the
	 * label already had.
	 */
	private void formatarValorMonetario(BigDecimal valor, WsLabel label, EGrupoFinanceiroTitulo grupoTituloItens) {
		if (grupoTituloItens != null) {
			if (EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens) {
				if (valor != null && valor.compareTo(DecimalUtils.zero()) < 0) {
					label.setTextColor(COR_TEXTO_VERMELHO);
				} else {
					label.setTextColor(COR_TEXTO_VERDE);
				}
			} else if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTituloItens) {
				label.setTextColor(COR_TEXTO_VERMELHO);
			} else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTituloItens) {
				label.setTextColor(COR_TEXTO_AMARELO);
			} else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTituloItens || EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTituloItens) {
				label.setTextColor(COR_TEXTO_VERDE);
			}

			label.setText(DecimalUtils.formatar(valor, 1, true));
		}
	}

	public void setInflater(Activity activity) {
		minflater = activity.getLayoutInflater();

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_mono_adicionar,options);
	}

	@Override
	public int getCount() {
		// Zero for a null list; getItem, getItemId and getView still index itemList directly.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public LabelGrupoTitulosTO getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode, so equal items share an id.
		return itemList.get(position).hashCode();
	}
	
	/**
	 * Only replaces the reference; no change notification is sent from here.
	 */
	public void setItemList(List<LabelGrupoTitulosTO> itemList) {
		this.itemList = itemList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		LabelGrupoTitulosTO labelGrupo = itemList.get(position);
		
		// A new row is built and its labels are cached in the tag. A recycled row reuses the
		// cached holder, so convertView must be a row this adapter created.
		if (convertView == null) {
			convertView = getLayout();

			holder = new ViewHolder();
			holder.lblDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
			holder.lblValorTotal = (TextView) convertView.findViewById(ViewHolder.ID_VALOR_TOTAL);

			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.lblDescricao.setText(labelGrupo.getLabelDescricao());
		// The cast holds because getLayout creates the value label as a WsLabel.
		formatarValorMonetario(labelGrupo.getValor(), (WsLabel) holder.lblValorTotal, labelGrupo.getGrupo());

		return convertView;
	}

}
