/*
 * Builds and immediately shows a dialog where the user edits the quantity and packaging unit of a
 * catalog product in the cart. The constructor reads the screen width, initGUI assembles the view
 * tree from the initial cart data, and criarDialog wraps that tree in a Dialog two thirds as wide
 * as the screen. The OK listener hands the chosen quantity and unit to the hosting activity
 * through ICatalogoActivity.alterarProduto, and both buttons close the shared dialog field. The
 * context must be an Activity that also implements ICatalogoActivity.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ICatalogoActivity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoDadosIniciaisCarrinhoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class AdicionarProdutoDialog
{
	/**
	 * Assigned in criarDialog during construction; the button listeners read it only on click,
	 * after the constructor has finished, so it is set by then.
	 */
	private Dialog dialog;
	/**
	 * Default display width in pixels, captured once and used only to size the dialog window.
	 */
	private int width_da_tela;

	public AdicionarProdutoDialog(Context context, ProdutoCatalogoDadosIniciaisCarrinhoTO dadosIniciaisCarrinhoTO)
	{
		// The cast requires the context to be an Activity; any other Context type throws
		// ClassCastException here.
		width_da_tela = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		// initGUI runs first so the complete layout exists before it is handed to setContentView.
		criarDialog(context, initGUI(context, dadosIniciaisCarrinhoTO));
	}

	private void criarDialog(Context context, LinearLayout lRaiz)
	{
		dialog = new Dialog(context);
		// Android requires requestWindowFeature before setContentView; it enables the left icon
		// that is set further down.
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setContentView(lRaiz);
		android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
		// Copying the current window attributes keeps every other setting while only width and
		// height are overridden.
		lp.copyFrom(dialog.getWindow().getAttributes());
		// Example: a 1200 px wide screen gives a dialog 800 px wide; the int cast truncates any
		// fraction.
		lp.width = (int) (width_da_tela / 1.5);
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
		dialog.setTitle(AppMessages.get("cadastro.modulo.venda.carrinho"));
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R2.drawable.ic_produto_catalogo_carrinho_adicionar);
		dialog.show();
	}

	/**
	 * Returns an unattached vertical root holding a values block, with a quantity row above a unit
	 * row, followed by a button row with OK left of Cancel.
	 */
	private LinearLayout initGUI(Context context, final ProdutoCatalogoDadosIniciaisCarrinhoTO dadosIniciaisCarrinhoTO)
	{
		LinearLayout lRaiz = new LinearLayout(context);
		lRaiz.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		lRaiz.setOrientation(LinearLayout.VERTICAL);
		lRaiz.setBackgroundResource(R2.drawable.bkgdescricao);
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");

		LinearLayout lValores = new LinearLayout(context);
		lValores.setOrientation(LinearLayout.VERTICAL);
		lValores.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout lQuantidade = new LinearLayout(context);
		lQuantidade.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		WsLabel lQtd = new WsLabel(context);
		lQtd.setTypeface(tf, Typeface.NORMAL);
		lQtd.setText(AppMessages.get("pedido.grade.mr.label.qtd")+" ");
		final WsEditTextNumericoTeclado tecladoNumerico = new WsEditTextNumericoTeclado(context, 2);
		tecladoNumerico.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The field starts at the current cart quantity; the settings below allow only whole
		// numbers, typed directly, with the calculator and plus/minus controls turned off.
		tecladoNumerico.setValue(dadosIniciaisCarrinhoTO.getQuantidadeAtual());
		tecladoNumerico.setHabilitaCalculadora(false);
		tecladoNumerico.setHabilitaMaisMenos(false);
		tecladoNumerico.setNumeroCasasDecimais(0);
		lQuantidade.addView(lQtd);
		lQuantidade.addView(tecladoNumerico);
		
		LinearLayout lCombo = new LinearLayout(context);
		lCombo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		WsLabel lUnidade = new WsLabel(context);
		lUnidade.setTypeface(tf, Typeface.NORMAL);
		lUnidade.setText(AppMessages.get("unidade.doispontos")+ " ");
		final WsSpinner spinner = new WsSpinner(context);
		spinner.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		spinner.setDados(dadosIniciaisCarrinhoTO.getProdutoEmbalagemLista());
		// Preselects the packaging currently in the cart by its id, so getEmbalagemAtual must not
		// be null.
		spinner.selectItemByChave(dadosIniciaisCarrinhoTO.getEmbalagemAtual().getId());
		lCombo.addView(lUnidade);
		lCombo.addView(spinner);
		

		lValores.addView(lQuantidade);
		lValores.addView(lCombo);


		LinearLayout lBotoes = new LinearLayout(context);
		lBotoes.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Button ok = new Button(context);
		getBtnOK(context, dadosIniciaisCarrinhoTO, tecladoNumerico,spinner, ok);
		Button cancel = new Button(context);
		getBtnCancel(cancel);

		lBotoes.addView(ok);
		lBotoes.addView(cancel);

		lRaiz.addView(lValores);
		lRaiz.addView(lBotoes);
		
		return lRaiz;
	}

	private void getBtnCancel(Button cancel)
	{
		cancel.setText(AppMessages.get("button.cancelar"));
		// Both buttons use weight 1.0, so they split the row's width evenly.
		cancel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}

	private void getBtnOK(final Context context, final ProdutoCatalogoDadosIniciaisCarrinhoTO dadosIniciaisCarrinhoTO, final WsEditTextNumericoTeclado quantidade, final WsSpinner spinner, Button ok)
	{
		ok.setText(AppMessages.get("button.ok"));
		ok.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		ok.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					// With no quantity entered nothing is sent, but the finally block still closes
					// the dialog.
					if (quantidade.getValue() != null)
					{
						// If nothing is selected, or the selection has no id, a placeholder unit
						// with id "0" and an empty label is sent instead.
						ComboTO to = spinner.getSelectedItem()!=null&&spinner.getSelectedItem().getId()!=null ? spinner.getSelectedItem() : new ComboTO(BigDecimal.ZERO.toString(), "");
						((ICatalogoActivity) context).alterarProduto(new ItemPedidoCatalogoTO(dadosIniciaisCarrinhoTO.getIdProduto(), quantidade.getValue(), to));
					}
				}
				catch (Exception e)
				{
					// Any failure, including a context that does not implement ICatalogoActivity,
					// is passed to the shared handler instead of propagating.
					AndroidExceptionHandler.handle(e);
				}
				finally
				{
					// Closes the dialog whether the update succeeded, failed or was skipped.
					dialog.dismiss();
				}
			}
		});
	}
}
