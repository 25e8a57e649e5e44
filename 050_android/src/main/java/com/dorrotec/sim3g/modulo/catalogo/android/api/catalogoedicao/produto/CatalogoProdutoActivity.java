/*
 * Shows one catalogue product in a CatalogoProdutoFrame. onCreate registers the frame as a
 * listener on the facade's product event delegator, and fecharTela removes it. The options menu
 * has a video item (id 1) that is shown only once a non-blank link exists. It also has a share
 * item (id 2), added only when a formatting setting allows it, plus configuration and help items.
 * Leaving the screen discards the facade's temporary item. When setChanged(true) was called and
 * the catalogue was not opened from the main menu, the user must confirm first. abrirTelaGrade
 * opens the grid screen with this screen's key, catalogue and product ids.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoProdutoCompartilharDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.dialog.CatalogoProdutoConfiguracaoDialog;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoMenuItem;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

public class CatalogoProdutoActivity extends ACatalogoActionBarActivity {

	private CatalogoProdutoCompartilharDialog dialogCompartilhar;
	private String linkVideo;
	private MenuItem menuVideo;
	public CatalogoProdutoConfiguracaoDialog dialogConfiguracao;
	/**
	 * Set through setChanged and read only by onBackPressed, where it decides whether leaving asks
	 * for confirmation.
	 */
	private boolean isChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

			tela = new CatalogoProdutoFrame(this);
			// The listener is removed only in fecharTela, so exits that skip it leave the frame
			// registered.
			facade.getEventDelegatorProduto().addListener((CatalogoProdutoFrame) tela);
			// Clears any temporary item left from an earlier visit before the product is selected.
			facade.removerItemTemporario();
			selecionarProduto(idProduto);
			setContentView(tela.getContentView());
			exibirTutorial(tela, EWSTutorialFuncionalidade.CDP_CATALOGO.toString(), true);

			// Prints how many milliseconds the setup above took.
			c.pararEImprimirMillisegundos();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Closing the dialog on rotation also fires its dismiss listener, which re-applies the
		// frame's orientation.
		if (dialogConfiguracao != null && dialogConfiguracao.isShowing()) {
			dialogConfiguracao.dismiss();
		}
	}

	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;		
	}

	@Override
	public void onBackPressed() {
		// From the main menu, leaving never asks for confirmation, even when isChanged is true.
		if (ECatalogoFrom.menuPrincipal()) {
			facade.removerItemTemporario();
			fecharTela();
		} else {
			if (isChanged) {
				WsDialog.showConfirmation(AppMessages.get("standard.catalogo.msg.cancelar.alteracoes"), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						// Only OK discards and closes; any other button keeps the screen open and
						// the temporary item in place.
						if (result == EButtonResult.OK) {
							CatalogoUtils.showMsg(CatalogoProdutoActivity.this, "standard.catalogo.msg.alteracoes.canceladas");
							facade.removerItemTemporario();
							fecharTela();
						}
					}
				});
			} else {
				facade.removerItemTemporario();
				fecharTela();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Id 1 is matched in onOptionsItemSelected. The item starts hidden without a link, and
		// setLinkVideo can reveal it later if the link arrives after the menu is built.
		menuVideo = menu.add(1,1,1,"").setIcon(R2.drawable.ic_youtube_grey_36dp);
		menuVideo.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		if (linkVideo != null && linkVideo.trim().length() > 0) {
			menuVideo.setVisible(true);
		} else {
			menuVideo.setVisible(false);
		}

		// The share item is added only when this lookup yields View.VISIBLE.
		int desabilitarCompartilhamento = CatalogoFormatacao.getVisivel("catalogo.desabilitar.compartilhamento", null, View.GONE, View.GONE, View.VISIBLE);
		if (desabilitarCompartilhamento == View.VISIBLE) {
			menu.add(2,2,2,"").setIcon(R2.drawable.ic_share_grey_36dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			Handler handler = new Handler();
			// The posted runnable runs after the menu is built, so findViewById(2) looks up the
			// share item's view then. Its result may be null if no view carries that id.
			handler.post(new Runnable() {
				@Override
				public void run() {
					View menuItem = findViewById(2);
					configMap.put(
							EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_btnCompartilhar.toString(),
							WSTutorialConfiguracao.builder
							.view(menuItem)
							.codigo(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_btnCompartilhar)
							.style(Overlay.Style.Circle)
							.build()
							);
				}
			});
		}

		CatalogoMenuItem.Builder builder = new CatalogoMenuItem.Builder(this);
		builder.menu(menu);

		// The configuration button is offered only when the catalogue was not opened from the main
		// menu.
		if (!ECatalogoFrom.menuPrincipal()) {
			builder.configuracao(EWSTutorialControle.CDP_CATALOGO_CatalogoNegociacao_btnConfiguracao, true, new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem v) {
					// Created on the first click and reused after that, so the dismiss listener is
					// attached only once.
					if (dialogConfiguracao == null) {
						dialogConfiguracao = new CatalogoProdutoConfiguracaoDialog(CatalogoProdutoActivity.this);
						dialogConfiguracao.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								tela.ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
							}
						});
					}

					dialogConfiguracao.show();

					return true;
				}
			});
		}

		builder.ajuda(true, new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {

				exibirTutorial(tela, EWSTutorialFuncionalidade.CDP_CATALOGO.toString(), false);
				// Returning false leaves the click unconsumed, so normal menu handling still runs
				// after the tutorial starts.
				return false;
			}
		}).build();

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			fecharTela();
			consumed = true;
		} else if (itemId == 1) {
			// Only null is checked here; a blank link still reaches reproduzirVideo if the item is
			// selected.
			if (linkVideo != null) {
				reproduzirVideo(linkVideo);
			}
			consumed = true;
		} else if (item.getItemId() == 2) {
			CatalogoProdutoTO itemSelecionado = ((CatalogoProdutoFrame)tela).itemSelecionado;

			// Built on the first click with the item selected at that moment, then reused on later
			// clicks.
			if (dialogCompartilhar == null) {
				dialogCompartilhar = new CatalogoProdutoCompartilharDialog(this, itemSelecionado);
			}

			dialogCompartilhar.show();
			consumed = true;
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	@Override
	public void removerProduto(final long idProduto, boolean desfazerRemocao) {
		// The product is removed and the screen closed only after OK.
		WsDialog.showConfirmation("sistema.titulo", "standard.catalogo.msg.produto.remover", new DialogOnResultListener() {
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK) {
					facade.removerProduto(idProduto);

					fecharTela();
				}
			}
		});
	}

	@Override
	public void fecharTela() {
		// The frame is unregistered before finishing, and the caller always receives RESULT_OK
		// with the original intent.
		facade.getEventDelegatorProduto().removeListener((CatalogoProdutoFrame) tela);
		Intent intent = getIntent();
		setResult(Activity.RESULT_OK, intent);
		super.fecharTela();
	}

	public void setLinkVideo(String linkVideo) {
		this.linkVideo = linkVideo;
		// This only ever shows the item; a null or blank link leaves its current visibility
		// unchanged.
		if (linkVideo != null && linkVideo.trim().length() > 0 && menuVideo != null) {
			menuVideo.setVisible(true);
		}
	}

	public void abrirTelaGrade() {
		try {
			Class<? extends ActionBarActivity> destino = CatalogoProdutoGradeActivity.class;

			Intent intent = new Intent(this, destino);

			// These extras carry this screen's key, catalogue and product ids to the grid screen.
			intent.putExtra("KEY", key);
			intent.putExtra("IDCATALOGO", idCatalogo);
			intent.putExtra("IDPRODUTO", idProduto);
			intent.putExtra("PERMITEGERARPEDIDO", isPermiteGerarPedido());
			intent.putExtra("ISADICIONADOCARRINHO", isPermiteGerarPedido());

			// Request code 1312 identifies this launch in the result callback.
			startActivityForResult(intent, 1312);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}
}
