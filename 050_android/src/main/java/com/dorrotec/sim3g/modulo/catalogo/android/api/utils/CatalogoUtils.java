/*
 * Static helpers for the catalog screens: building item titles from code and description according
 * to the catalog display flags, turning color strings into Android colors, sizing against the
 * configured screen dimensions, showing a card-style toast, adding a search (and optional voice)
 * menu whose views are registered for the tutorial overlay, loading product or set images, sorting
 * items, logging memory use and deleting temporary image files. The class holds no fields, so it
 * keeps no state of its own. Screen size and display flags are read from
 * WsAndroidViewConfiguration and CatalogoConfiguracaoTO on every call.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.utils;

import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.util.VoiceUtil;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sync.api.util.NumberFormat;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CatalogoUtils {

	/**
	 * The result depends on which display flags are on. Both on gives "codigo - descricao", one on
	 * gives only that part, and neither gives an empty string. Null parts are skipped, so with
	 * both flags on and descricao null the result is "123 - ".
	 */
	public static String getTitulo(String codigo, String descricao) {
		StringBuilder title = new StringBuilder();
		if (CatalogoConfiguracaoTO.exibirDescricao() && CatalogoConfiguracaoTO.exibirCodigo()) {
			if (codigo != null) {
				title.append(codigo).append(" - ");
			}
			if (descricao != null) {
				title.append(descricao);
			}
		} else if (CatalogoConfiguracaoTO.exibirCodigo()) {
			if (codigo != null) {
				title.append(codigo);
			}
		} else if (CatalogoConfiguracaoTO.exibirDescricao()) {
			if (descricao != null) {
				title.append(descricao);
			}
		}
		return title.toString();
	}

	/**
	 * Normalizes the string with getRGB and then parses it. On any failure it prints the input and
	 * returns 0, so an input such as "zz" yields fully transparent black.
	 */
	public static int getColor(String rgbCor) {
		int parseColor = 0;
		try {
			rgbCor = getRGB(rgbCor);
			parseColor = Color.parseColor(rgbCor);
		} catch (Throwable e) {
			System.out.println("Nao foi possivel converter o rgb [" + rgbCor + "] para uma cor valida");
		}
		return parseColor;
	}

	/**
	 * A null input becomes "#000000" and a missing leading hash is added, so "FF0000" becomes
	 * "#FF0000" while "#FF0000" is returned unchanged. The digits themselves are not checked here.
	 */
	public static String getRGB(String rgbCor) {
		if (rgbCor == null) {
			rgbCor = "#000000";
		} else if (!rgbCor.startsWith("#")) {
			rgbCor = "#" + rgbCor;
		}
		return rgbCor;
	}

	/**
	 * The cast truncates toward zero. With a configured width of 1080, 0.25f gives 270 and 0.333f
	 * gives 359, from 359.64.
	 */
	public static int widthOfPercent(float percentual) {
		int width = (int) (WsAndroidViewConfiguration.getWidth() * percentual);
		return width;
	}

	/**
	 * The same truncating calculation, applied to the configured height.
	 */
	public static int heightOfPercent(float percentual) {
		int height = (int) (WsAndroidViewConfiguration.getHeight() * percentual);
		return height;
	}

	public static void showMsg(final ActionBarActivity mActivity, final String msg) {
		showMsg(mActivity, msg, 0, 0);
	}

	/**
	 * Builds a card holding the optional icon, the optional product image and then the label,
	 * which takes the remaining weight, and shows it as a custom Toast. A zero idIcon or idImagem
	 * leaves that element out, and the two-argument overload passes zeros for a text-only message.
	 * Running on the UI thread lets callers invoke it from any thread.
	 */
	public static void showMsg(final ActionBarActivity mActivity, final String msg, final int idIcon, final long idImagem) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				WsLabel lblInfo;

				CardView card = new CardView(mActivity);
				card.setLayoutParams(WsParamsUtils.WRAP_WRAP);
				card.setPadding(16, 16, 16, 16);
				card.setRadius(4.0f);
				card.setCardElevation(10.0f);
				card.setUseCompatPadding(true);

				WsLinearLayout mToast = new WsLinearLayout(mActivity);
				mToast.setGravity(Gravity.CENTER_VERTICAL);

				lblInfo = new WsLabel(mActivity, msg);
				lblInfo.setPadding(16, 16, 16, 16);
				lblInfo.setGravity(Gravity.CENTER_VERTICAL);

				if (idIcon != 0) {

					int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
					ImageView img = new ImageView(mActivity);
					img.setPadding(10, 15, 10, 15);
					img.setImageResource(idIcon);
					img.setMinimumWidth(dp48);
					img.setMinimumHeight(dp48);
					img.setScaleType(ImageView.ScaleType.CENTER);
					mToast.addView(img, WsParamsUtils.wrapWrap(0));
				}

				if (idImagem != 0) {

					// The image box is a square whose side is 10% of the configured screen height,
					// for example 192 px for a height of 1920.
					int height = (int) (WsAndroidViewConfiguration.getHeight() * .10);
					WsLinearLayout layoutImg = new WsLinearLayout(mActivity);
					WsTouchImageView imagem = new WsTouchImageView(mActivity);
					imagem.setClickable(true);
					imagem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, idImagem, "IMAGEMPRODUTO", imagem, false);

					layoutImg.addView(imagem, height, height);
					mToast.addView(layoutImg, WsParamsUtils.wrapWrap(0));
				}

				mToast.addView(lblInfo, WsParamsUtils.matchMatch(1));

				card.addView(mToast);

				Toast toast = new Toast(mActivity);
				toast.setDuration(2500);
				toast.setView(card);
				toast.show();
			}
		});

	}

	/**
	 * Returns the SearchView so the caller can control it after the menu is built. The microphone
	 * item is added only when habilitaBuscaPorVoz is true and VoiceUtil.isPresent reports voice
	 * input available.
	 */
	public static SearchView addSearchMenu(final ACatalogoActionBarActivity mActivity, final EWSTutorialControle controleBusca,
			final EWSTutorialControle controleBuscaPorVoz, Menu menu, SearchView.OnQueryTextListener onQueryTextListener, boolean habilitaBuscaPorVoz) {
		// Popula o menu de pesquisa
		SearchView menuSearchView = new SearchView(mActivity);
		// The posted tutorial runnable looks up the SearchView by this id 10, so changing one
		// requires changing the other.
		menuSearchView.setId(10);
		menuSearchView.setClickable(true);
		MenuItem buscar = menu.add(10, 10, 10, "").setIcon(R2.drawable.ic_search_grey_36dp).setActionView(menuSearchView);
		buscar.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		// ADD TUTORIAL
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				View menuItem = mActivity.findViewById(10);
				mActivity.configMap.put(controleBusca.toString(), WSTutorialConfiguracao.builder.view(menuItem).codigo(controleBusca).style(Overlay.Style.Circle)
						.build());
			}
		});

		SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
		// The SearchView is bound to this activity's searchable configuration obtained from the
		// system SearchManager.
		menuSearchView.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));
		menuSearchView.setOnQueryTextListener(onQueryTextListener);

		if (habilitaBuscaPorVoz && VoiceUtil.isPresent(mActivity)) {
			MenuItem btnVoz = menu.add(11, 11, 11, "");
			btnVoz.setIcon(R2.drawable.ic_mic);
			btnVoz.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			// ADD TUTORIAL
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					// Id 11 matches the microphone item added just above. This entry is keyed by
					// controleBuscaPorVoz but is built without a codigo call.
					View menuItem = mActivity.findViewById(11);
					mActivity.configMap.put(controleBuscaPorVoz.toString(),
							WSTutorialConfiguracao.builder.view(menuItem).style(Overlay.Style.Circle).build());
				}
			});
		}
		return menuSearchView;
	}

	/**
	 * Metodo que ira carregar uma imagem qualquer
	 * 
	 * @param isConjunto
	 *            setar true caso seja pra carregar uma imagem de um conjunto
	 */
	public static synchronized void loadImage(ACatalogoActionBarActivity mActivity, boolean isConjunto, long idImagem, ImageView imageView,
			boolean miniatura) {
		// isConjunto selects the image entity class and key, either set or product. Afterwards
		// adjustViewBounds is enabled so the view follows the image's aspect ratio. The method is
		// synchronized on the class, so concurrent callers run it one at a time.
		if (isConjunto) {
			ImageLoader.loadImage(mActivity, ConjuntoImagemFile.class, idImagem, "IMAGEMCONJUNTO", imageView, miniatura);
		} else {
			ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, idImagem, "IMAGEMPRODUTO", imageView, miniatura);
		}
		
		imageView.setAdjustViewBounds(true);
	}

	/**
	 * Returns 1 in portrait and 0 otherwise, as reported by WsAndroidViewConfiguration.isRetrato.
	 */
	public static int getCurrentOrientation() {
		int orientacao = WsAndroidViewConfiguration.isRetrato() ? 1 : 0;
		return orientacao;
	}

	/**
	 * The uri argument is passed to getPackageInfo as a package name. A NameNotFoundException
	 * means no such package exists and leaves installed false.
	 */
	public static boolean isAppInstalled(String uri, ACatalogoActionBarActivity mActivity) {
		PackageManager pm = mActivity.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			// Application is not installed
		}
		return installed;
	}

	public static void ordenarPorDescricao(List<CatalogoProdutoTO> itens) {
		// Ordena a lista pelo nome do Produto ou Conjunto
		Collections.sort(ModelUtil.isEmpty(itens), new Comparator<CatalogoProdutoTO>() {

			@Override
			public int compare(CatalogoProdutoTO o1, CatalogoProdutoTO o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}

		});
	}

	public static void memoria() {

		long memLivre = Runtime.getRuntime().freeMemory();
		long memAlocado = Runtime.getRuntime().totalMemory();
		long memMaximo = Runtime.getRuntime().maxMemory();
		// Used memory is allocated heap minus its free part. Permitted is the maxMemory ceiling up
		// to which the heap may grow.
		long memUsado = (memAlocado - memLivre);

		System.out.println("---- Uso da Memoria ----");
		System.out.println(" Permitido: " + NumberFormat.format(memMaximo));
		System.out.println(" Alocado  : " + NumberFormat.format(memAlocado));
		System.out.println(" Usado    : " + NumberFormat.format(memUsado));
		System.out.println(" Livre    : " + NumberFormat.format(memLivre));
	}

	/**
	 * Walks path recursively. Subdirectories whose names contain "sim3gImgTemp" are descended into
	 * and other subdirectories are left alone. Files whose names contain "_produto.jpg" are
	 * deleted.
	 */
	public static boolean apagarImagems(File path) {

		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory() && files[i].getName().contains("sim3gImgTemp")) {
					apagarImagems(files[i]);
				} else {
					if (!files[i].isDirectory() && files[i].getName().contains("_produto.jpg")) {
						files[i].delete();
					}
				}
			}
		}
		// File.delete removes only empty directories, so this returns false whenever a skipped
		// file or directory remains inside path.
		return (path.delete());
	}
}
