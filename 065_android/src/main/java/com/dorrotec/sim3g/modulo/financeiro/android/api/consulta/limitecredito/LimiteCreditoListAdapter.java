/*
 * Builds each row of a credit-limit list in code rather than from XML, and fills it from one
 * LimiteCreditoTO per position. getView creates a row through getLayout only when no recycled view
 * is given, looks up its labels by the fixed ViewHolder ids and caches them in the row's tag, so
 * later calls reuse that holder. The isVisao360 flag, fixed at construction, decides both whether
 * getLayout adds the client header (image, names, place) and whether getView fills it, so the two
 * branches must stay in step. The item list is shared with the caller and swapped by setItems.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito;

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
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class LimiteCreditoListAdapter extends ArrayAdapter<LimiteCreditoTO> {
	
	/**
	 * Caches a row's child views so recycled rows skip findViewById. The ID_ constants are the ids
	 * getLayout assigns and getView searches for; they only need to be distinct within one row,
	 * since each lookup runs on that row's own tree.
	 */
	private class ViewHolder {

		static final int ID_PARCEIRO = 12;
		static final int ID_NOME_FANTASIA = 13;
		static final int ID_PARCEIRO_IMG = 14;
		static final int ID_LOCAL = 22;
		static final int ID_UNIDADE = 32;
		static final int ID_SALDO_INICIAL = 42;
		static final int ID_SALDO_DISPONIVEL = 52;
		static final int ID_TIPO_LIMITE_CREDITO = 62;
		
		/**
		 * In 360 mode the header views are never created, so lblRazaoSocial, lblNomeFantasia,
		 * lblLocal and imgViewParceiroImg stay null in the holder.
		 */
		TextView lblRazaoSocial;
		TextView lblNomeFantasia;
		ImageView imgViewParceiroImg;
		TextView lblLocal;
		TextView lblUnidade;
		TextView lblSaldoInicial;
		TextView lblSaldoDisponivel ;
		TextView lblTipoLimiteCredito;

	}
	
	private Activity activity;
	/**
	 * The same list object the caller passed in, not a copy, so changes made to it outside show up
	 * on the next redraw.
	 */
	private List<LimiteCreditoTO> items;
	/**
	 * Set once in the constructor, so every row of one adapter has the same shape and any recycled
	 * view fits any position.
	 */
	private boolean isVisao360;
	
	/**
	 * Colours chosen by formatarValor: red for a negative available balance, green for zero or
	 * positive.
	 */
	private int COR_TEXTO_VERMELHO = android.graphics.Color.parseColor("#ff6666");
	private int COR_TEXTO_VERDE = android.graphics.Color.parseColor("#66b366");
	
	public LimiteCreditoListAdapter(Activity activity, boolean visao360, List<LimiteCreditoTO> items) {
		// The layout resource handed to the superclass is not used by getView, which builds its
		// rows itself; the data lives in items, not in the superclass storage.
		super(activity, android.R.layout.simple_dropdown_item_1line);
		this.activity = activity;
		this.items = items;
		this.isVisao360 = visao360;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public LimiteCreditoTO getItem(int position) {
		// No bounds check: a position is valid only while it is below getCount().
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode, so two items with the same hashCode share an id;
		// ids are not positions.
		return items.get(position).hashCode();
	}
	
	public void setItems(List<LimiteCreditoTO> items) {
		// Replaces the reference only; the caller must then call notifyDataSetChanged, as
		// LimiteCreditoListView.atualizarItems does.
		this.items = items;
	}
	
	/**
	 * Builds one row's view tree: an optional header (60dp image beside a column of name, trade
	 * name and place, then a 1px light grey separator), then four label/value rows for unit,
	 * initial balance, available balance and credit-limit type. Only the value labels and header
	 * views get ViewHolder ids; the description labels take their text from the keys passed to
	 * WsLabel and are never looked up.
	 */
	private View getLayout() {

		// Outer padding is calculaPixels of 10 on tablets and of 8 otherwise.
		int dp;
		if (WsAndroidViewConfiguration.isTablet()) {
			dp = WsAndroidViewConfiguration.calculaPixels(10);
		} else {
			dp = WsAndroidViewConfiguration.calculaPixels(8);
		}
		
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		layGeral.setPadding(dp, dp, dp, dp);

		if(!isVisao360) {
			WsLinearLayout layLinha = new WsLinearLayout(activity);
			layLinha.setOrientation(LinearLayout.HORIZONTAL);

			ImageView imgViewCliente = new ImageView(activity);

			imgViewCliente.setScaleType(ScaleType.FIT_CENTER);
			// RelativeLayout params on a child of a LinearLayout still set its width and height;
			// with no weight the image keeps its fixed size.
			imgViewCliente.setLayoutParams(new RelativeLayout.LayoutParams(
					(int) activity.getResources().getDimension(R2.dimen.dp_60),
					(int) activity.getResources().getDimension(R2.dimen.dp_60)));
			imgViewCliente.setId(ViewHolder.ID_PARCEIRO_IMG);
			
			layLinha.addView(imgViewCliente);
			
			WsLinearLayout layCliente = new WsLinearLayout(activity);
			// MATCH_PARENT width, WRAP_CONTENT height and weight 1, so the text
			// column fills the width left beside the 60dp image.
			layCliente.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			layCliente.setOrientation(LinearLayout.VERTICAL);
			layCliente.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
 
			WsLabel lblRazaoSocialNome = new WsLabel(getContext());
			lblRazaoSocialNome.setId(ViewHolder.ID_PARCEIRO);

			WsLabel lblNomeFantasia = new WsLabel(getContext());
			lblNomeFantasia.setTextColor(Color.parseColor("#666666"));
			lblNomeFantasia.setId(ViewHolder.ID_NOME_FANTASIA);

			WsLabel lblLocal = new WsLabel(activity);
			lblLocal.setId(ViewHolder.ID_LOCAL);
			lblLocal.setTypeface(null, Typeface.NORMAL);
			lblLocal.setTextColor(Color.parseColor("#666666"));

			lblRazaoSocialNome.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			lblRazaoSocialNome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

			lblNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			lblLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

			layCliente.addView(lblRazaoSocialNome);
			layCliente.addView(lblNomeFantasia);
			layCliente.addView(lblLocal);
			
			layLinha.addView(layCliente);

			layGeral.addView(layLinha);
			layGeral.addView(WsAndroidViewUtil.getSeparatorV(getContext(), 1, Color.LTGRAY));
		}
		
		// Each data row pairs a description column and a value column given the same
		// matchWrap(0.5f) params. These paddings are raw pixels, not scaled by density.
		WsLinearLayout layLinha = new WsLinearLayout(activity);
		layLinha.setOrientation(LinearLayout.HORIZONTAL);
		layLinha.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		// Only this first data row has top padding; the following rows use 0, so the gap sits
		// above the group rather than between rows.
		layLinha.setPadding(8, 8, 8, 0);
		
		WsLinearLayout layDescricao = new WsLinearLayout(activity);
		layDescricao.setOrientation(LinearLayout.VERTICAL);
		layDescricao.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layDescricao.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblDescricao = new WsLabel(activity, "label.unidade");
		lblDescricao.setPadding(5, 0, 0, 0);
		
		layDescricao.addView(lblDescricao);
		layLinha.addView(layDescricao);
		
		WsLinearLayout layValor = new WsLinearLayout(activity);
		layValor.setOrientation(LinearLayout.VERTICAL);
		layValor.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layValor.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblValor = new WsLabel(activity);
		lblValor.setId(ViewHolder.ID_UNIDADE);
		lblValor.setTypeface(null, Typeface.NORMAL);
		lblValor.setPadding(0, 0, 5, 0);
		
		layValor.addView(lblValor);
		layLinha.addView(layValor);
		
		layGeral.addView(layLinha);
		
		WsLinearLayout layLinha1 = new WsLinearLayout(activity);
		layLinha1.setOrientation(LinearLayout.HORIZONTAL);
		layLinha1.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha1.setPadding(8, 0, 8, 0);
		
		WsLinearLayout layDescricao1 = new WsLinearLayout(activity);
		layDescricao1.setOrientation(LinearLayout.VERTICAL);
		layDescricao1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layDescricao1.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblDescricao1 = new WsLabel(activity, "standard.local.saldo.inicial");
		lblDescricao1.setPadding(5, 0, 0, 0);
		
		layDescricao1.addView(lblDescricao1);
		layLinha1.addView(layDescricao1);
		
		WsLinearLayout layValor1 = new WsLinearLayout(activity);
		layValor1.setOrientation(LinearLayout.VERTICAL);
		layValor1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layValor1.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblValor1 = new WsLabel(activity);
		lblValor1.setId(ViewHolder.ID_SALDO_INICIAL);
		lblValor1.setTypeface(null, Typeface.NORMAL);
		lblValor1.setPadding(0, 0, 5, 0);
		
		layValor1.addView(lblValor1);
		layLinha1.addView(layValor1);
		
		layGeral.addView(layLinha1);

		WsLinearLayout layLinha2 = new WsLinearLayout(activity);
		layLinha2.setOrientation(LinearLayout.HORIZONTAL);
		layLinha2.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha2.setPadding(8, 0, 8, 0);

		WsLinearLayout layDescricao2 = new WsLinearLayout(activity);
		layDescricao2.setOrientation(LinearLayout.VERTICAL);
		layDescricao2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layDescricao2.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblDescricao2 = new WsLabel(activity, "standard.local.saldo.disponivel");
		lblDescricao2.setPadding(5, 0, 0, 0);

		layDescricao2.addView(lblDescricao2);
		layLinha2.addView(layDescricao2);

		WsLinearLayout layValor2 = new WsLinearLayout(activity);
		layValor2.setOrientation(LinearLayout.VERTICAL);
		layValor2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layValor2.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblValor2 = new WsLabel(activity);
		lblValor2.setId(ViewHolder.ID_SALDO_DISPONIVEL);
		lblValor2.setTypeface(null, Typeface.NORMAL);
		lblValor2.setPadding(0, 0, 5, 0);

		layValor2.addView(lblValor2);
		layLinha2.addView(layValor2);

		layGeral.addView(layLinha2);
		
		WsLinearLayout layLinha3 = new WsLinearLayout(activity);
		layLinha3.setOrientation(LinearLayout.HORIZONTAL);
		layLinha3.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layLinha3.setPadding(8, 0, 8, 0);
		
		WsLinearLayout layDescricao3 = new WsLinearLayout(activity);
		layDescricao3.setOrientation(LinearLayout.VERTICAL);
		layDescricao3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layDescricao3.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblDescricao3 = new WsLabel(activity, "cadastro.modulo.venda.tipolimitecredito");
		lblDescricao3.setPadding(5, 0, 0, 0);
		
		layDescricao3.addView(lblDescricao3);
		layLinha3.addView(layDescricao3);
		
		WsLinearLayout layValor3 = new WsLinearLayout(activity);
		layValor3.setOrientation(LinearLayout.VERTICAL);
		layValor3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layValor3.setLayoutParams(WsParamsUtils.matchWrap(0.5f));

		WsLabel lblValor3 = new WsLabel(activity);
		lblValor3.setId(ViewHolder.ID_TIPO_LIMITE_CREDITO);
		lblValor3.setTypeface(null, Typeface.NORMAL);
		lblValor3.setPadding(0, 0, 5, 0);
		
		layValor3.addView(lblValor3);
		layLinha3.addView(layValor3);
		
		layGeral.addView(layLinha3);
 
		return layGeral;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Read before any view work; an out-of-range position fails here.
		LimiteCreditoTO limiteCreditoTO = items.get(position);
		
		ViewHolder holder;
		// A new row is built only when there is none to recycle; findViewById returns null for ids
		// absent from the tree, which is how the header fields stay null in 360 mode.
		if(convertView == null) {
			convertView = getLayout();
 
			holder = new ViewHolder();
			holder.lblRazaoSocial = (TextView) convertView.findViewById(ViewHolder.ID_PARCEIRO);
			holder.lblNomeFantasia = (TextView) convertView.findViewById(ViewHolder.ID_NOME_FANTASIA);
			holder.lblLocal = (TextView) convertView.findViewById(ViewHolder.ID_LOCAL);
			holder.lblUnidade = (TextView) convertView.findViewById(ViewHolder.ID_UNIDADE);
			
			holder.lblSaldoInicial = (TextView) convertView.findViewById(ViewHolder.ID_SALDO_INICIAL);
			holder.lblTipoLimiteCredito = (TextView) convertView.findViewById(ViewHolder.ID_TIPO_LIMITE_CREDITO);
			holder.lblSaldoDisponivel = (TextView) convertView.findViewById(ViewHolder.ID_SALDO_DISPONIVEL);
			
			holder.imgViewParceiroImg = (ImageView) convertView.findViewById(ViewHolder.ID_PARCEIRO_IMG);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Header fields are filled only when the header exists; touching them in 360 mode would
		// dereference null holder entries.
		if(!isVisao360) {

			// getCliente() must be non-null here, unlike local and filial, which are checked.
			holder.lblRazaoSocial.setText(limiteCreditoTO.getCliente().getDescricao());
			holder.lblNomeFantasia.setText(limiteCreditoTO.getClienteNomeFantasia());
			
			String local = null;
	
			if (limiteCreditoTO.getLocal() != null) {
				local = limiteCreditoTO.getLocal().getDescricao();
			}
			// A missing place shows as empty text so a recycled row doesn't keep the previous
			// item's place.
			holder.lblLocal.setText((local == null) ? "" : local);
			
			// The image is decoded on every bind; a null image falls back to the default person
			// drawable so a recycled row doesn't show a former client's picture.
			byte[] img = limiteCreditoTO.getImgCliente();
			if(img != null) {
				holder.imgViewParceiroImg.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
			} else {
				holder.imgViewParceiroImg.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_pessoa));
			}
			
		}
		
		if (holder.lblUnidade != null) {
			// Empty text when there is no branch, clearing any value left on a recycled row.
			String s = "";
			if(limiteCreditoTO.getFilial() != null) {
				s = limiteCreditoTO.getFilial().getDescricao();
			}
			holder.lblUnidade.setText(s);
		}
		// The initial balance keeps the label's default colour; only the available balance is
		// coloured.
		holder.lblSaldoInicial.setText(DecimalUtils.formatar(limiteCreditoTO.getSaldoLimite(), 1, true));
		// A null type sets null text, which a TextView shows as empty.
		holder.lblTipoLimiteCredito.setText(limiteCreditoTO.getTipoLimiteCredito() != null ? limiteCreditoTO.getTipoLimiteCredito().getDescricao() : null);

		// The cast holds because getLayout creates the label with this id as a WsLabel.
		formatarValor(((WsLabel)holder.lblSaldoDisponivel), limiteCreditoTO.getSaldoDisponivel());
		
		return convertView;
	}
	
	/**
	 * Sets the colour on every call, so recycled rows never keep a stale one: -10 turns red, while
	 * 0 and 25.5 turn green. valor must not be null, since compareTo is called on it.
	 */
	private void formatarValor(WsLabel label, BigDecimal valor) {
		
		if (valor.compareTo(DecimalUtils.zero()) < 0) {
			label.setTextColor(COR_TEXTO_VERMELHO);
		} else {
			label.setTextColor(COR_TEXTO_VERDE);
		}
		
		label.setText(DecimalUtils.formatar(valor, 1, true));
	}
	/**
	 * Retorna a conversão de um número de pixels para dpi, respeitando a densidade do dispositivo,
	 * útil para converter View LayoutParams.
	 */
	public int dpi(int value) {
		// The result is truncated to int; it is used for the header column padding.
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
	}
}
