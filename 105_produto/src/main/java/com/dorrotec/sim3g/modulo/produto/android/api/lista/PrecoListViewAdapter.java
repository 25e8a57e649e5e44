/*
 * Renders each TabelaPrecoProdutoTO as a horizontal price row: an info column weighted to fill the
 * width, with a fixed price icon to its right. The info column stacks four rows, for the price
 * table, the price, the validity period and the payment condition, each a caption read from a
 * message key followed by a value. The table and payment condition values are added only when
 * their objects are non-null; otherwise the row shows just the caption. getView builds new views
 * on every call and ignores convertView.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.lista;

import static com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT;
import static com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT;
import static com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F;
import static com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class PrecoListViewAdapter extends ArrayAdapter<TabelaPrecoProdutoTO> {

	public PrecoListViewAdapter(Context context, int textViewResourceId, List<TabelaPrecoProdutoTO> produtos) {
    	super(context, textViewResourceId, produtos);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TabelaPrecoProdutoTO to = getItem(position);
		
		LinearLayout lraiz = new LinearLayout(getContext());
		lraiz.setOrientation(LinearLayout.HORIZONTAL);
		// Centres the children of the row, so the icon lines up vertically with the taller info
		// column.
		lraiz.setGravity(Gravity.CENTER);
		
		LinearLayout limg = new LinearLayout(getContext());
		limg.setOrientation(LinearLayout.VERTICAL);
		// Weight 0 with wrapped size keeps the icon column at its own width.
		limg.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
		ImageView img = new ImageView(getContext());
		img.setLayoutParams(LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
		img.setImageResource(R2.drawable.ic_produto_preco);
		
		LinearLayout lInfo = new LinearLayout(getContext());
		lInfo.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 gives the info column all the width the icon does not use.
		lInfo.setLayoutParams(LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		
		WsLinearLayout layoutTabela = new WsLinearLayout(getContext());
		layoutTabela.setOrientation(LinearLayout.HORIZONTAL);
		layoutTabela.setLayoutParams(LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lInfo.addView(layoutTabela);
		WsLabel labelTabela = new WsLabel(getContext());
		labelTabela.setText(AppMessages.get("pedido.form.tabelapreco"));
		layoutTabela.addView(labelTabela, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Without a price table only the caption is shown; calling getDescricao on a null table
		// would otherwise throw.
		if(to.getTabelaPreco() != null){
			TextView tabela = new TextView(getContext());
			tabela.setText(to.getTabelaPreco().getDescricao());
			tabela.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			layoutTabela.addView(tabela, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}
		
		WsLinearLayout layoutPreco = new WsLinearLayout(getContext());
		layoutPreco.setOrientation(LinearLayout.HORIZONTAL);
		layoutPreco.setLayoutParams(LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lInfo.addView(layoutPreco);
		WsLabel labelPreco = new WsLabel(getContext());
		labelPreco.setText(AppMessages.get("pedido.pedidoproduto.form.preco"));
		layoutPreco.addView(labelPreco, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		TextView preco = new TextView(getContext());
		// With an indexador the price text is the indexador, a space, then the price formatted
		// with the flag false; without one the flag is true and there is no prefix.
		if (to.getIndexador() != null) {
			preco.setText(to.getIndexador() + " " + String.valueOf(DecimalUtils.formatar(to.getPreco(), 1, false)));
		}else{
			preco.setText(String.valueOf(DecimalUtils.formatar(to.getPreco(), 1, true)));
		}
		preco.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		layoutPreco.addView(preco, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		WsLinearLayout layoutVigencia = new WsLinearLayout(getContext());
		layoutVigencia.setOrientation(LinearLayout.HORIZONTAL);
		layoutVigencia.setLayoutParams(LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lInfo.addView(layoutVigencia);
		WsLabel labelVigencia = new WsLabel(getContext());
		labelVigencia.setText(AppMessages.get("sistema.licenca.servidor.label.vigencia"));
		layoutVigencia.addView(labelVigencia, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		TextView vigencia = new TextView(getContext());
		vigencia.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// Both validity dates are formatted by DateUtil and joined start first with " - ".
		vigencia.setText(DateUtil.dateToString(to.getDataInicioVigencia()) + " - " + DateUtil.dateToString(to.getDataFimVigencia()));
		layoutVigencia.addView(vigencia, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		WsLinearLayout layoutCondicaoPagamento = new WsLinearLayout(getContext());
		layoutCondicaoPagamento.setOrientation(LinearLayout.HORIZONTAL);
		layoutCondicaoPagamento.setLayoutParams(LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lInfo.addView(layoutCondicaoPagamento);
		WsLabel labelCondicaoPragamento = new WsLabel(getContext());
		labelCondicaoPragamento.setText(AppMessages.get("label.condicao.pagamento"));
		layoutCondicaoPagamento.addView(labelCondicaoPragamento, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// Same null guard as for the price table: a missing payment condition leaves only the
		// caption in this row.
		if(to.getCondicaoPagamento() != null){
			TextView condicao = new TextView(getContext());
			condicao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
			condicao.setText(to.getCondicaoPagamento().getDescricao());
			layoutCondicaoPagamento.addView(condicao, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		}
		
		// lInfo is added before limg, so the icon ends up on the right even though img is created
		// first; img joins its column only here.
		lraiz.addView(lInfo);
		limg.addView(img);
		lraiz.addView(limg);
		return lraiz;
	}

}
