/*
 * Shows a cancellable alert with a product's information, which is fetched as HTML from the
 * hosting ICatalogoActivity's facade and rendered with Html.fromHtml as the dialog message.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.TextView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ICatalogoActivity;
import com.dorrotec.util.api.AppMessages;

public class InformacaoProdutoDialog
{
	public InformacaoProdutoDialog(Context context, String idProduto)
	{
		// Stays empty if the fetch fails, so after the handler reports the error the dialog still
		// opens with a blank message.
		String info = "";
		try {
			info = ((ICatalogoActivity)context).getFacade().getInformcoesDoProdutoAsHTML(idProduto);
		} catch (RepositoryException e) {
			AndroidExceptionHandler.handle(e);
		}
		
		
		// Converts 10 dp to pixels; a density of 2.0 gives 20 px.
		int dp10 = Math.round(10 * context.getResources().getDisplayMetrics().density);
		
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
		TextView text = new TextView(context, null, android.R.attr.textAppearanceMedium);
		text.setPadding(dp10, dp10, dp10, dp10);
		text.setTypeface(typeface);
		
		text.setText(Html.fromHtml(info));
		
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// A null listener makes OK simply close the dialog.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, AppMessages.get("button.ok"), (DialogInterface.OnClickListener)null);
		dialog.setTitle(AppMessages.get("standard.produto.catalogo.informacoes.produto"));
		dialog.setMessage(Html.fromHtml(info));
		dialog.show();
		
	}
	
}
