/*
 * Shows the clients of a route for the ordering screen as rows with name, trade name, address,
 * available credit and distance in km. getView builds a row with getLayout, which creates the
 * views and stores them straight into the ViewHolder. It then fills them from the item at that
 * position, or blanks them when getItem returns null. setItemList and getItens let callers swap or
 * read the current list, which is the only list that the count, item and id methods use. The
 * adapter attaches no click listeners.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroOrdenacaoActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

/**
 * The list goes both to super and to itensTodos. getCount, getItem and getItemId read
 * itensTodos, so the row count is the size of the current itensTodos.
 */
public class RotaCadastroOrdenacaoAdapter extends ArrayAdapter<RotaCadastroClientesTO> {

	/**
	 * The current rows: the constructor's list, or a later one from setItemList. getItens returns
	 * this same reference, so a caller's changes to it show in the adapter.
	 */
	public List<RotaCadastroClientesTO> itensTodos;
	private final RotaCadastroOrdenacaoActivity activity;
	private int dpi_16;
	private int dpi_20;
	/**
	 * Returned by getItemId for positions that have no item.
	 */
	final int INVALID_ID = -1;

	public RotaCadastroOrdenacaoAdapter(RotaCadastroOrdenacaoActivity activity, List<RotaCadastroClientesTO> itens) {
		super(activity, android.R.layout.simple_dropdown_item_1line, itens);
		this.activity = activity;
		this.itensTodos = itens;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		// 20 dp is about 40 px at density 2.0 and is used as the bottom padding of a row.
		dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final RotaCadastroClientesTO to = getItem(position);
		final ViewHolder holder;

		// The holder is created first because getLayout fills its fields while it builds the
		// views, so no findViewById lookup is needed.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayout(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// to is null for positions outside the list. In that case every label is cleared and the
		// image is removed, so a recycled row does not keep the previous client's data.
		if (to != null) {
			holder.lblNome.setText(to.getNome());
			holder.lblNomeFantasia.setText(to.getNomeFantasia());
			holder.lblEndereco.setText(getEnderecoCliente(to));
			// The formatted credit is the only argument passed to the message key.
			holder.lblLimiteCredito.setText(AppMessages.get("standard.rota.limite.credito.disponivel", new Object[]{DecimalUtils.formatar(to.getLimiteCredito(), 1, true)}));
			holder.lblQuilometragem.setText(DecimalUtils.formatar(to.getDistancia(), 2, false));
			holder.lblKM.setText("Km");

			// Smaller font for larger distances
			if (to.getDistancia().compareTo(RotaCadastroActivity.valorFonte18) < 0) {
				holder.lblQuilometragem.setTextSize(18);
			} else if (to.getDistancia().compareTo(RotaCadastroActivity.valorFonte16) < 0) {
				holder.lblQuilometragem.setTextSize(16);
			} else if (to.getDistancia().compareTo(RotaCadastroActivity.valorFonte14) < 0) {
				holder.lblQuilometragem.setTextSize(14);
			} else {
				holder.lblQuilometragem.setTextSize(12);
			}

			holder.imgOrdenar.setImageResource(R2.drawable.ic_mono_exportado);

		} else {
			holder.lblNome.setText("");
			holder.lblNomeFantasia.setText("");
			holder.lblEndereco.setText("");
			holder.lblLimiteCredito.setText("");
			holder.lblKM.setText("");
			holder.lblQuilometragem.setText("");
			holder.imgOrdenar.setImageResource(0);
		}

		return convertView;
	}
	
	/**
	 * Builds a horizontal white row with the sort icon on the left, a vertical column of four
	 * labels taking the spare width, and a km column on the right with the value above its unit.
	 * Each view is stored in the holder as it is created. The dp paddings are computed again here
	 * with the same values as in the constructor.
	 */
	private View getLayout(ViewHolder holder){
		
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);

		WsLinearLayout layout = new WsLinearLayout(activity);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setPadding(0, dpi_16, 0, dpi_20);

		WsLinearLayout linha = new WsLinearLayout(activity);
		linha.setOrientation(LinearLayout.VERTICAL);
		linha.setPadding(dpi_16, 0, 0, 0);

		holder.imgOrdenar = new ImageView(activity);
		holder.imgOrdenar.setImageResource(0);
		holder.imgOrdenar.setId(ViewHolder.ID_IMGORDENAR);
		holder.imgOrdenar.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
		layout.addViewWrapWrap(holder.imgOrdenar, 0.0f);

		holder.lblNome = new WsLabel(activity);
		holder.lblNome.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		holder.lblNome.setTypeface(null, Typeface.NORMAL);
		holder.lblNome.setPadding(0, 0, 0, 0);
		holder.lblNome.setId(ViewHolder.ID_LBLNOME);
		linha.addViewWrapWrap(holder.lblNome, 1.0f);

		holder.lblNomeFantasia = new WsLabel(activity, 1);
		holder.lblNomeFantasia.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		holder.lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
		holder.lblNomeFantasia.setPadding(0, 0, 0, 0);
		holder.lblNomeFantasia.setId(ViewHolder.ID_LBLNOMEFANTASIA);
		linha.addViewWrapWrap(holder.lblNomeFantasia, 1.0f);

		holder.lblEndereco = new WsLabel(activity, 1);
		holder.lblEndereco.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		holder.lblEndereco.setTypeface(null, Typeface.NORMAL);
		holder.lblEndereco.setPadding(0, 0, 0, 0);
		holder.lblEndereco.setId(ViewHolder.ID_LBLENDERECO);
		linha.addViewWrapWrap(holder.lblEndereco, 1.0f);

		holder.lblLimiteCredito = new WsLabel(activity, 1);
		holder.lblLimiteCredito.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		holder.lblLimiteCredito.setTypeface(null, Typeface.NORMAL);
		holder.lblLimiteCredito.setPadding(0, 0, 0, 0);
		holder.lblLimiteCredito.setId(ViewHolder.ID_LBLLIMITECREDITO);
		linha.addViewWrapWrap(holder.lblLimiteCredito, 1.0f);

		layout.addViewWrapWrap(linha, 1.0f);

		WsLinearLayout layKM = new WsLinearLayout(activity);
		layKM.setOrientation(LinearLayout.VERTICAL);
		layKM.setPadding(dpi_16, 0, dpi_16, 0);
		layKM.setGravity(Gravity.CENTER);

		holder.lblQuilometragem = new WsLabel(activity);
		holder.lblQuilometragem.setTypeface(null, Typeface.NORMAL);
		holder.lblQuilometragem.setPadding(0, 0, 0, 0);
		holder.lblQuilometragem.setId(ViewHolder.ID_LBLQUILOMETRAGEM);
		holder.lblQuilometragem.setGravity(Gravity.CENTER);
		holder.lblQuilometragem.setTextColor(Color.parseColor("#00796B"));
		// This second gravity call comes last, so the distance sits at the bottom of its cell. The
		// "Km" label below sits at the top of its own cell, which keeps the two close together.
		holder.lblQuilometragem.setGravity(Gravity.BOTTOM);
		holder.lblQuilometragem.setTextSize(18);
		layKM.addViewWrapMatch(holder.lblQuilometragem, 0.4f);

		holder.lblKM = new WsLabel(activity);
		holder.lblKM.setTypeface(null, Typeface.NORMAL);
		holder.lblKM.setPadding(0, 0, 0, 0);
		holder.lblKM.setId(ViewHolder.ID_LBLKM);
		holder.lblKM.setGravity(Gravity.CENTER);
		holder.lblKM.setTextSize(12);
		holder.lblKM.setTextColor(Color.parseColor("#00796B"));
		holder.lblKM.setGravity(Gravity.TOP);
		layKM.addViewWrapMatch(holder.lblKM, 0.6f);

		layout.addViewWrapMatch(layKM, 0.0f);

		return layout;
	}
	
	private String getEnderecoCliente(RotaCadastroClientesTO to) {
		// Joins the parts as "endereco, cidade/uf": endereco X, cidade Y and uf Z give "X, Y/Z".
		String enderecoTO = to.getEndereco().concat(", ").concat(to.getCidade()).concat("/").concat(to.getUf());
		return enderecoTO;
	}
	
	@Override
	public RotaCadastroClientesTO getItem(int position) {
		// Out-of-range positions give null, which getView turns into a blank row.
		return (position <= itensTodos.size() - 1) && (position >= 0) ? itensTodos.get(position) : null;
	}

	/**
	 * A list that ModelUtil.listNotEmpty accepts replaces the current reference. Otherwise the
	 * current list is cleared in place, which also empties that list for anyone still holding it
	 * from the constructor or getItens. There is no notify here.
	 */
	public void setItemList(List<RotaCadastroClientesTO> itens) {
		if (ModelUtil.listNotEmpty(itens)) {
			itensTodos = itens;
		} else {
			itensTodos.clear();
		}
	}

	public List<RotaCadastroClientesTO> getItens() {
		return itensTodos;
	}

	@Override
	public int getCount() {
		return itensTodos.size();
	}

	@Override
	public long getItemId(int position) {
		long l = INVALID_ID;
		if (position >= 0 && position < itensTodos.size()) {
			RotaCadastroClientesTO item = getItem(position);
			if (item != null) {
				// The row id is the client's idParceiroLocal, not its position.
				l = item.getIdParceiroLocal();
			}
		}
		return l;
	}

	/**
	 * Holds the seven views of a row. getLayout fills these fields directly, and the ids are only
	 * set on the views.
	 */
	public static class ViewHolder {

		static final int ID_IMGORDENAR = 1;
		static final int ID_LBLNOME = 2;
		static final int ID_LBLNOMEFANTASIA = 3;
		static final int ID_LBLENDERECO = 4;
		static final int ID_LBLLIMITECREDITO = 5;
		static final int ID_LBLQUILOMETRAGEM = 6;
		static final int ID_LBLKM = 7;
		public ImageView imgOrdenar;
		public WsLabel lblNome;
		public WsLabel lblNomeFantasia;
		public WsLabel lblEndereco;
		public WsLabel lblLimiteCredito;
		public WsLabel lblQuilometragem;
		public WsLabel lblKM;

	}

}
