/*
 * Turns a list of financial title TOs into list rows for an Android ListView, building each row's
 * views in code rather than from an XML layout. getView builds a row once through getLayout, which
 * stores the views that show data in a ViewHolder kept as the row's tag. On every bind, getView
 * fills those views from the item at that position. The isVisao360 flag and the grupoTitulos value
 * are fixed at construction; they decide whether the customer block exists, what color the final
 * value has and which due-date getter feeds the due-date label. setItems only swaps the list
 * reference, so the caller has to notify the adapter for the list to redraw.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class FinanceiroTituloListAdapter extends ArrayAdapter<FinanceiroTituloTO> {

	/**
	 * getCount, getItem, getItemId and getView all read this list, so the ArrayAdapter's own
	 * storage is never filled or used.
	 */
	private List<FinanceiroTituloTO> items;
	private Activity activity;
	private boolean isVisao360;
	private EGrupoFinanceiroTitulo grupoTitulos;

	public FinanceiroTituloListAdapter(Activity activity, boolean isVisao360, EGrupoFinanceiroTitulo grupoTitulos) {
		// The layout resource given to super is never inflated, because getView always returns
		// rows built by getLayout.
		super(activity, android.R.layout.simple_dropdown_item_1line);
		this.activity = activity;
		// Starts empty so getCount returns 0 until setItems is called.
		this.items = new ArrayList<FinanceiroTituloTO>(0);
		this.isVisao360 = isVisao360;
		this.grupoTitulos = grupoTitulos;
	}

	@Override
	public int getCount() {
		// A null list set through setItems shows as an empty list instead of throwing.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public FinanceiroTituloTO getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id comes from the TO's hashCode, so it is only as stable and unique as that
		// hashCode.
		return this.items.get(position).hashCode();
	}

	public void setItems(List<FinanceiroTituloTO> items) {
		this.items = items;
	}

	/**
	 * Builds one complete row and assigns each view that shows item data to the holder; labels
	 * with fixed message text are local and not kept.
	 */
	private View getLayout(final ViewHolder holder) {
		int dip = 8;
		int colorDescription = Color.parseColor("#666666");

		// Tablets get 10 units of padding instead of 8, and dpi converts the value before it is
		// used.
		if (WsAndroidViewConfiguration.isTablet()) {
			dip = 10;
		}

		dip = dpi(dip);

		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		layGeral.setPadding(dip, dip, dip, dip);

		// On tablets the caption and value share a line by weights 0.8 and 0.3; on phones the
		// caption wraps and the value takes the rest.
		LinearLayout.LayoutParams lpLinhaDesc = WsParamsUtils.matchMatch(0.8f);
		LinearLayout.LayoutParams lpLinhaValor = WsParamsUtils.matchMatch(0.3f);

		if (!WsAndroidViewConfiguration.isTablet()) {
			lpLinhaDesc = WsParamsUtils.wrapMatch(0f);
			lpLinhaValor = WsParamsUtils.matchMatch(0f);
		}

		// The customer block exists only outside the 360 view; its holder fields stay null
		// otherwise, so getView checks the same flag before touching them.
		if (!this.isVisao360) {
			// Layout linha
			WsLinearLayout layLinha = new WsLinearLayout(activity);
			layLinha.setOrientation(LinearLayout.HORIZONTAL);

			//Layout da imagem
			holder.imgViewParceiro = new ImageView(activity);
			holder.imgViewParceiro.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The customer image is a fixed square, 60 units converted by calculaPixels on each
			// side.
			final int wh = WsAndroidViewConfiguration.calculaPixels(60);
			holder.imgViewParceiro.setLayoutParams(new LinearLayout.LayoutParams(wh, wh));
			layLinha.addView(holder.imgViewParceiro);

			//Layout do nome/nome fantasia/local
			WsLinearLayout layCliente = new WsLinearLayout(activity);
			layCliente.setLayoutParams(WsParamsUtils.matchWrap(1f));
			layCliente.setOrientation(LinearLayout.VERTICAL);
			layCliente.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
			layLinha.addView(layCliente);

			//Label rasao social
			holder.lblRasaoSocial = new WsLabel(activity);
			holder.lblRasaoSocial.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			holder.lblRasaoSocial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			layCliente.addView(holder.lblRasaoSocial);

			//Label nome fantasia
			holder.lblNomeFantasia = new WsLabel(activity);
			holder.lblNomeFantasia.setTextColor(colorDescription);
			holder.lblNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			layCliente.addView(holder.lblNomeFantasia);

			//Label local
			holder.lblLocal = new WsLabel(activity);
			holder.lblLocal.setTypeface(null, Typeface.NORMAL);
			holder.lblLocal.setTextColor(colorDescription);
			holder.lblLocal.setTextSize(12);
			layCliente.addView(holder.lblLocal);
			
			layGeral.addView(layLinha);
			layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));
		} 
		
		//Linha (documento e parcela)
		WsLinearLayout layLinha = new WsLinearLayout(activity);
		layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha.setOrientation(LinearLayout.HORIZONTAL);
		layLinha.setPadding(0, 0, 0, 5);

		// The document line is split between two containers by weights 0.3 and 0.7: document
		// number on the left, parcel number on the right.
		WsLinearLayout layLinhaMetade1 = new WsLinearLayout(activity);
		layLinhaMetade1.setLayoutParams(WsParamsUtils.matchWrap(0.3f));

		WsLinearLayout layLinhaMetade2 = new WsLinearLayout(activity);
		layLinhaMetade2.setLayoutParams(WsParamsUtils.matchWrap(0.7f));

		WsLabel lblDescricao = new WsLabel(activity, "standard.financeiro.numero.documento.abreviado", true);
		lblDescricao.setPadding(5, 0, 0, 0);
		layLinhaMetade1.addView(lblDescricao, lpLinhaDesc);

		holder.lblNrDocumento = new WsLabel(activity);
		holder.lblNrDocumento.setTypeface(null, Typeface.NORMAL);
		holder.lblNrDocumento.setPadding(5, 0, 5, 0);
		holder.lblNrDocumento.setTextColor(colorDescription);
		layLinhaMetade1.addView(holder.lblNrDocumento, lpLinhaValor);
		
		holder.lblParcela = new WsLabel(activity);
		holder.lblParcela.setTypeface(null, Typeface.NORMAL);
		holder.lblParcela.setPadding(5, 0, 10, 0);
		holder.lblParcela.setGravity(Gravity.RIGHT);
		layLinhaMetade2.addView(holder.lblParcela, WsParamsUtils.matchWrap(0f));
		

		layLinha.addView(layLinhaMetade1);
		layLinha.addView(layLinhaMetade2);
		layGeral.addView(layLinha);

		// Linha 1
		WsLinearLayout layLinha1 = new WsLinearLayout(activity);
		layLinha1.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha1.setOrientation(LinearLayout.HORIZONTAL);
		layLinha1.setPadding(0, 0, 0, 5);

		WsLabel lblDescricao1 = new WsLabel(activity, "financeiro.titulos.label.unidade", true);
		lblDescricao1.setPadding(5, 0, 0, 0);
		layLinha1.addView(lblDescricao1, lpLinhaDesc);

		holder.lblLocalFilial = new WsLabel(activity);
		holder.lblLocalFilial.setTypeface(null, Typeface.NORMAL);
		holder.lblLocalFilial.setPadding(5, 0, 5, 0);
		holder.lblLocalFilial.setTextColor(colorDescription);
		layLinha1.addView(holder.lblLocalFilial, lpLinhaValor);

		layGeral.addView(layLinha1);

		// Linha 2 data emissao
		WsLinearLayout layLinha2 = new WsLinearLayout(activity);
		layLinha2.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha2.setOrientation(LinearLayout.HORIZONTAL);
		layLinha2.setPadding(0, 0, 0, 5);

		WsLabel lblDescricao2 = new WsLabel(activity, "financeiro.titulos.label.emissao");
		lblDescricao2.setPadding(5, 0, 0, 0);
		layLinha2.addView(lblDescricao2, lpLinhaDesc);

		holder.lblEmissao = new WsLabel(activity);
		holder.lblEmissao.setTypeface(null, Typeface.NORMAL);
		holder.lblEmissao.setPadding(5, 0, 5, 0);
		holder.lblEmissao.setTextColor(colorDescription);
		layLinha2.addView(holder.lblEmissao, lpLinhaValor);

		layGeral.addView(layLinha2);

		// Linha 3 data vencimento
		WsLinearLayout layLinha3 = new WsLinearLayout(activity);
		layLinha3.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha3.setOrientation(LinearLayout.HORIZONTAL);
		layLinha3.setPadding(0, 0, 0, 5);

		WsLabel lblDescricao3 = new WsLabel(activity, "financeiro.titulos.label.vencimento");
		lblDescricao3.setPadding(5, 0, 0, 0);
		layLinha3.addView(lblDescricao3, lpLinhaDesc);

		holder.lblVencimento = new WsLabel(activity);
		holder.lblVencimento.setTypeface(null, Typeface.NORMAL);
		holder.lblVencimento.setPadding(5, 0, 5, 0);
		holder.lblVencimento.setTextColor(colorDescription);
		layLinha3.addView(holder.lblVencimento, lpLinhaValor);

		layGeral.addView(layLinha3);

		WsLinearLayout layLinha4 = new WsLinearLayout(activity);
		layLinha4.setOrientation(LinearLayout.HORIZONTAL);
		layLinha4.setLayoutParams(WsParamsUtils.MATCH_WRAP);

		WsLabel lblDescricao4 = new WsLabel(activity, "standard.financeiro.valor.final", true);
		lblDescricao4.setPadding(5, 0, 0, 0);
		lblDescricao4.setGravity(Gravity.RIGHT);
		// Weight 1 lets the caption take the free width, and right gravity places its text just
		// left of the wrapped value.
		layLinha4.addView(lblDescricao4, WsParamsUtils.matchWrap(1f));

		holder.lblValorFinal = new WsLabel(activity);
		holder.lblValorFinal.setPadding(5, 0, 5, 0);
		
		// The color is chosen once per row layout, since grupoTitulos never changes; a null group
		// or any other group keeps the label's default color.
		if (grupoTitulos != null) {
			if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == grupoTitulos) {//#ff6666
				holder.lblValorFinal.setTextColor(Color.parseColor("#ff6666"));
			} else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == grupoTitulos) {//#ffd700
				holder.lblValorFinal.setTextColor(Color.parseColor("#ffd700"));
			} else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == grupoTitulos || EGrupoFinanceiroTitulo.TITULOS_CREDITO == grupoTitulos) {//#66b366
				holder.lblValorFinal.setTextColor(Color.parseColor("#66b366"));
			}
		}

		layLinha4.addView(holder.lblValorFinal, WsParamsUtils.wrapWrap(0f));

		layGeral.addView(layLinha4);

		return layGeral;
	}

	/**
	 * Holds the views that getView refills, so a recycled row is rebound without being rebuilt.
	 */
	private class ViewHolder {
		TextView lblRasaoSocial;
		TextView lblNomeFantasia;
		TextView lblLocal;

		TextView lblNrDocumento;
		TextView lblParcela;
		TextView lblLocalFilial;
		TextView lblEmissao;
		TextView lblVencimento;
		TextView lblValorFinal;
		ImageView imgViewParceiro; 
	}

	/**
	 * Converts through calculaPixelsToDpi and truncates the result to an int.
	 */
	private int dpi(int v) {
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(this.activity, v);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinanceiroTituloTO financeiroTituloTO = this.items.get(position);
		ViewHolder holder = null;
		// A row is built only when the ListView has no recycled view; otherwise the holder stored
		// as the tag in that earlier build is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayout(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Must match the flag checked in getLayout, because the customer views exist only when it
		// is false.
		if (!this.isVisao360) {
			holder.lblRasaoSocial.setText(financeiroTituloTO.getCliente().getDescricao());
			holder.lblNomeFantasia.setText(financeiroTituloTO.getClienteNomeFantasia());
			byte[] img = financeiroTituloTO.getImgCliente();
			// The bitmap is decoded on every bind; a missing image falls back to the default
			// person drawable, so a recycled row does not keep the previous customer's picture.
			if (img != null) {
				holder.imgViewParceiro.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
			} else {
				holder.imgViewParceiro.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_pessoa));
			}
			ComboTO comboTO = financeiroTituloTO.getLocal();
			// A null local clears the label instead of leaving the text from the row's previous
			// item.
			holder.lblLocal.setText(comboTO != null ? comboTO.getDescricao() : null);
		}
		
		String str = null;
		
		String numeroParcela = financeiroTituloTO.getNumeroParcela();
		
		// A null, empty or whitespace-only parcel number leaves str null, and the label is then
		// hidden.
		if (numeroParcela != null && numeroParcela.trim().length() > 0) {
			str = AppMessages.get("standard.financeiro.nr.parcela", numeroParcela);
		}
		
		holder.lblParcela.setText(str);
		
		// Visibility is set in both branches because a recycled row may have been hidden for an
		// earlier item.
		if (str == null) {
			holder.lblParcela.setVisibility(View.GONE);
		} else {
			holder.lblParcela.setVisibility(View.VISIBLE);
		}
		// The branch label is hidden when there is no branch, and its text is set only when shown.
		ComboTO localFilial = financeiroTituloTO.getLocalFilial();
		if (localFilial == null) {
			holder.lblLocalFilial.setVisibility(View.GONE);
		} else {
			holder.lblLocalFilial.setVisibility(View.VISIBLE);
			holder.lblLocalFilial.setText(localFilial.getDescricao());
		}

		TituloTO tituloTO = financeiroTituloTO.getTitulo();
		holder.lblNrDocumento.setText(tituloTO.getNumeroDocumento());

		// With no issue date the label is hidden and its old text left as is, which is harmless
		// while it stays gone.
		if (tituloTO.getDataEmissao() == null) {
			holder.lblEmissao.setVisibility(View.GONE);
		} else {
			holder.lblEmissao.setVisibility(View.VISIBLE);
			holder.lblEmissao.setText(DateUtil.dateToString(tituloTO.getDataEmissao()));
		}

		// The due-date text depends on the group: credit titles format a date here, while the
		// other three groups take a ready-made string from TituloTO; a null group leaves the label
		// empty.
		String dataVencimento = null;

		if (EGrupoFinanceiroTitulo.TITULOS_VENCIDOS == this.grupoTitulos) {
			dataVencimento = tituloTO.getDataVencimentoTituloVencido();
		} else if (EGrupoFinanceiroTitulo.TITULOS_A_VENCER == this.grupoTitulos) {
			dataVencimento = tituloTO.getDataVencimentoTituloAVencer();
		} else if (EGrupoFinanceiroTitulo.TITULOS_PAGOS == this.grupoTitulos) {
			dataVencimento = tituloTO.getDataVencimentoTituloPagos();
		} else if (EGrupoFinanceiroTitulo.TITULOS_CREDITO == this.grupoTitulos) {
			dataVencimento = DateUtil.dateToString(tituloTO.getDataVencimento());
		}

		holder.lblVencimento.setText(dataVencimento);

		holder.lblValorFinal.setText(DecimalUtils.formatar(financeiroTituloTO.getValorFinal(), 1, true));

		// Requests a redraw of the refilled row before it is returned to the ListView.
		convertView.invalidate();

		return convertView;
	}

}
