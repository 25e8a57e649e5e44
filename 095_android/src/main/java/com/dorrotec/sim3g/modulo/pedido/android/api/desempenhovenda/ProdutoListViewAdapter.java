/*
 * Builds one list row for each sales-performance product entry: a grey header with the product
 * name and code, then a line with price and quantity, then a performance line with an optional
 * colored circle. The adapter reads rows straight from the list given to its constructor and asks
 * the activity for the performance service and the logged-in user each time a row is built. Every
 * getView call builds a fresh view tree and ignores convertView. The performance line is added
 * only when the permission lookup and the calculations finish without throwing.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.desempenhovenda;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.DesempenhoVendaPermissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.DesempenhoVendaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The Class ProdutoListViewAdapter.
 */
public class ProdutoListViewAdapter extends BaseAdapter {

	/** The activity. */
	private DesempenhoVendaActivity activity;

	/** The produtos. */
	private ArrayList<DesempenhoVendaProdutoTO> produtos;

	/**
	 * Instantiates a new produto list view adapter.
	 *
	 * @param activity
	 *            the activity
	 * @param produtos
	 *            the produtos
	 */
	public ProdutoListViewAdapter(DesempenhoVendaActivity activity, ArrayList<DesempenhoVendaProdutoTO> produtos) {
		// Only the reference is stored, so getCount and getItem always reflect the caller's
		// current list contents.
		this.activity = activity;
		this.produtos = produtos;
	}

	@Override
	public int getCount() {
		return produtos.size();
	}

	@Override
	public Object getItem(int position) {
		return produtos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports the same id 0, so item ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The position must be within the list bounds, or ArrayList.get throws.
		DesempenhoVendaProdutoTO to = produtos.get(position);

		LinearLayout root = new LinearLayout(activity);
		// Every row root gets this same resource id.
		root.setId(R2.id.id_1);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout cabecalho = new LinearLayout(activity);
		cabecalho.setOrientation(LinearLayout.VERTICAL);
		// An alpha of 100 out of 255 makes the light grey header partly transparent over the white
		// root.
		cabecalho.setBackgroundColor(Color.argb(100, 221, 221, 221));
		cabecalho.setPadding(5, 5, 5, 5);
		root.addView(cabecalho);

		WsLabel lblDescricao = new WsLabel(activity, to.getNome());
		lblDescricao.setTypeface(null, Typeface.BOLD);
		cabecalho.addView(lblDescricao);

		WsLabel lblCodigo = new WsLabel(activity, AppMessages.get("agenda.rel.coluna.codigo") + ": " + to.getCodigo());
		lblCodigo.setTypeface(null, Typeface.NORMAL);
		cabecalho.addView(lblCodigo);

		LinearLayout layLinha = new LinearLayout(activity);
		layLinha.setOrientation(LinearLayout.HORIZONTAL);
		layLinha.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layLinha.setPadding(5, 5, 5, 5);

		// The price comes from getValor, while the performance calculation below uses
		// getPrecoVenda and getPrecoCustoProduto.
		WsLabel lblPreco = new WsLabel(activity, AppMessages.get("autorizacao.tipo.preco") + ": " + DecimalUtils.formatar(to.getValor(), 1, true));
		lblPreco.setTypeface(null, Typeface.NORMAL);
		lblPreco.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		layLinha.addView(lblPreco);

		// Quantity is shown with String.valueOf, without decimal formatting, and is right-aligned
		// so it sits opposite the price in the same horizontal line.
		WsLabel lblQuantidade = new WsLabel(activity, AppMessages.get("bempatrimonial.label.quantidade") + " " + String.valueOf(to.getQuantidade()));
		lblQuantidade.setTypeface(null, Typeface.NORMAL);
		lblQuantidade.setGravity(Gravity.RIGHT);
		lblQuantidade.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		layLinha.addView(lblQuantidade);

		root.addView(layLinha);

		// Any exception in this block is passed to AndroidExceptionHandler. The row is still
		// returned, but without the performance line, because layDesVend is attached to root only
		// as the block's last step.
		try {
			// Permissions are fetched again for every row on each getView call.
			DesempenhoVendaPermissaoTO toPermissoes = activity.getServiceDesVenda().getPermissoes(activity.getUsuarioLogado());

			WsLinearLayout layDesVend = new WsLinearLayout(activity);
			layDesVend.setOrientation(LinearLayout.HORIZONTAL);
			layDesVend.setGravity(Gravity.CENTER_HORIZONTAL);
			layDesVend.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			WsLabel lblDesempenhoVenda = new WsLabel(activity);

			lblDesempenhoVenda.setPadding(0, 0, 5, 0);
			lblDesempenhoVenda.setTypeface(null, Typeface.NORMAL);
			lblDesempenhoVenda.setText(AppMessages.get("label.desempenho"));

			layDesVend.addView(lblDesempenhoVenda);

			// Cost and sale price are each combined with the quantity, so the performance is
			// calculated for the line total rather than for one unit.
			BigDecimal precoCustoTotal = DecimalUtils.multiplicar(to.getPrecoCustoProduto(), to.getQuantidade());
			BigDecimal precoVendaTotal = DecimalUtils.multiplicar(to.getPrecoVenda(), to.getQuantidade());
			DesempenhoVendaTO dvto = activity.getServiceDesVenda().calculaDesempenhoVenda(precoCustoTotal, precoVendaTotal);

			WsLabel lblDesempenhoVendaInfo = new WsLabel(activity);

			lblDesempenhoVendaInfo.setPadding(0, 0, 5, 0);
			lblDesempenhoVendaInfo.setTypeface(null, Typeface.NORMAL);
			// The service builds the text from both the permissions and the calculated result, so
			// what the user sees is decided there.
			lblDesempenhoVendaInfo.setText(activity.getServiceDesVenda().formatLabelDesVenda(toPermissoes, dvto));

			layDesVend.addView(lblDesempenhoVendaInfo);

			// The colored circle is added only when the permissions allow the indicator to be
			// seen.
			if (toPermissoes.isPermiteVisualizaIndicador()) {
				// The same pixel size is used for width and height, so the indicator is square
				// before its corners are rounded.
				int tamanho = WsAndroidViewConfiguration.calculaPixels(25);

				WsLinearLayout lblDesempenhoVendaCor = new WsLinearLayout(activity);
				lblDesempenhoVendaCor.setLayoutParams(new LinearLayout.LayoutParams(tamanho, tamanho));

				GradientDrawable shape = new GradientDrawable();
				shape.setCornerRadius(100.0f);

				// This inner try keeps a failed color lookup from dropping the whole performance
				// line. The circle is still added, with whatever color the shape had before.
				try {
					String cor = activity.getServiceDesVenda().buscaCorFaixaDesempenhoVenda(dvto.getPercentual());

					// An empty color string gives a transparent circle. Any other value goes to
					// Color.parseColor, which throws on an unknown format, and the catch below
					// handles it. A null value throws at equals and ends up in the same catch.
					if (cor.equals("")) {
						shape.setColor(Color.TRANSPARENT);
					} else {
						shape.setColor(Color.parseColor(cor));
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}

				lblDesempenhoVendaCor.setBackgroundDrawable(shape);
				layDesVend.addView(lblDesempenhoVendaCor);
			}

			root.addView(layDesVend);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		return root;
	}
}
