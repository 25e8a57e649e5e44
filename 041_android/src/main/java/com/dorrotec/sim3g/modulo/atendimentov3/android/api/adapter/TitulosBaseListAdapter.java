/*
 * Lists financial title groups, with one row per group showing a grey description and a formatted
 * amount. The amount's color depends on the group. Rows are built in code and reused through a
 * tag-held `ViewHolder`. The count and items come from `itemList` and not from `ArrayAdapter`'s
 * own storage.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.financeiro.api.to.LabelGrupoTitulosTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class TitulosBaseListAdapter extends ArrayAdapter<LabelGrupoTitulosTO> {
	public AtendimentoActivity activity;
	public List<LabelGrupoTitulosTO> itemList;
	public LayoutInflater minflater;
	
	private int dpi_16;
	private int dpi_5;
	
	/**
	 * Parsed once per adapter instance. `formatarValorMonetario` picks among these colors by group
	 * and sign.
	 */
	private int COR_TEXTO_CINZA = Color.parseColor("#666666");
	private int COR_TEXTO_VERMELHO = Color.parseColor("#ff6666");
	private int COR_TEXTO_AMARELO = Color.parseColor("#ffd700");
	private int COR_TEXTO_VERDE = Color.parseColor("#66b366");
	
	
	/**
	 * The base class gets a stock layout resource, but `getView` is overridden and builds its own
	 * rows.
	 */
	public TitulosBaseListAdapter(AtendimentoActivity activity, List<LabelGrupoTitulosTO> childItem) {
		super(activity, android.R.layout.simple_dropdown_item_1line);
		this.activity = activity;
		this.itemList = childItem;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
	}
	
	/**
	 * Each row has a fixed height taken from a dimension resource. The description sits on the
	 * left and the amount is pushed right by a container that fills the rest of the width. The ids
	 * 11 and 12 let `getView` find both labels.
	 */
	private LinearLayout getLayout(){

		LinearLayout layGeral = new LinearLayout(activity);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		layGeral.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)activity.getResources().getDimension(R2.dimen.dp_60)));
		layGeral.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);
		
		LinearLayout layDescricao = new LinearLayout(activity);
		layDescricao.setOrientation(LinearLayout.VERTICAL);
		layDescricao.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layDescricao.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

		WsLabel lblDescricao = new WsLabel(activity);
		lblDescricao.setId(ViewHolder.ID_DESCRICAO);
		lblDescricao.setPadding(5, 0, 0, 0);
		lblDescricao.setTypeface(null, Typeface.NORMAL);
		lblDescricao.setTextColor(COR_TEXTO_CINZA);
		layDescricao.addView(lblDescricao);
		layGeral.addView(layDescricao);

		LinearLayout layValor = new LinearLayout(activity);
		layValor.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		layValor.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		WsLabel lblValorTotal = new WsLabel(activity);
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
	 * With a null group, the label gets neither text nor color. For available credit, a negative
	 * amount is red and anything else is green, including null; for example, -150 is red and 0 is
	 * green. Overdue titles are red, titles not yet due are yellow, and paid or credit titles are
	 * green. A group not listed keeps the label's previous color, but its text is still set.
	 */
	private void formatarValorMonetario(BigDecimal valor, WsLabel label, EGrupoFinanceiroTitulo grupoTituloItens){
		if(grupoTituloItens != null){
			if(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL == grupoTituloItens){
				if(valor != null && valor.compareTo(DecimalUtils.zero()) < 0){
					label.setTextColor(COR_TEXTO_VERMELHO);
				}else{
					label.setTextColor(COR_TEXTO_VERDE);
				}
			}else if(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTituloItens){
				label.setTextColor(COR_TEXTO_VERMELHO);
			}else if(EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTituloItens){
				label.setTextColor(COR_TEXTO_AMARELO);
			}else if(EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTituloItens
					|| EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTituloItens){
				label.setTextColor(COR_TEXTO_VERDE);
			}
			
			label.setText(DecimalUtils.formatar(valor, 1, true));
		}
	}
	
	public void setInflater(Activity activity) {
		minflater = activity.getLayoutInflater();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_mono_adicionar, options);
	}

	/**
	 * A null list counts as empty, so the list view shows no rows instead of failing.
	 */
	public int getCount() {
		return itemList == null ? 0 : itemList.size();
	}

	public LabelGrupoTitulosTO getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return itemList.get(position).hashCode();
	}

	/**
	 * This only swaps the reference. Nothing here calls `notifyDataSetChanged`, so the rows on
	 * screen change only once the view is laid out or notified again.
	 */
	public void setItemList(List<LabelGrupoTitulosTO> itemList) {
		this.itemList = itemList;
	}

	/**
	 * A new row is built only when there is nothing to recycle. A recycled row gets its label
	 * references back from the tag, which skips the id lookups. The cast to `WsLabel` holds
	 * because `getLayout` creates that type.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelGrupoTitulosTO labelGrupo = itemList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = getLayout();
			holder = new ViewHolder();
			holder.lblDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
			holder.lblValorTotal = (TextView) convertView.findViewById(ViewHolder.ID_VALOR_TOTAL);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.lblDescricao.setText(labelGrupo.getLabelDescricao());
		
		formatarValorMonetario(labelGrupo.getValor(), (WsLabel) holder.lblValorTotal, labelGrupo.getGrupo());
		
		return convertView;
	}

	/**
	 * These ids are assigned by hand in `getLayout` and need to stay distinct within a row.
	 */
	private class ViewHolder {
		final static int ID_VALOR_TOTAL = 12;
		final static int ID_DESCRICAO = 11;

		TextView lblDescricao;
		TextView lblValorTotal;
	}

	public void buildTutorial(View v, LabelGrupoTitulosTO labelGrupo) {
	}
}
