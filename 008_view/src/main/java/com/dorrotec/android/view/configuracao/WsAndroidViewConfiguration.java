package com.dorrotec.android.view.configuracao;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;

/**
 * Classe responsável por abstrair certas configurações das views do Android.
 *
 */
public class WsAndroidViewConfiguration {

	/**
	 * Read once when the class loads. Every static field below is computed from it, so the
	 * application context must be available before this class is first used.
	 */
	static Context contexto = ApplicationContextSingleton.getApplicationContext();

	/**
	 * These display values are captured once, at class load. They do not follow later rotations or
	 * configuration changes; getHeight, getWidth and getDensityDpi read the current metrics on
	 * every call instead.
	 */
	public static float DISPLAY_DENSITY_SCALE =contexto.getResources().getDisplayMetrics().density;
	public static float DISPLAY_SCALED_DENSITY =contexto.getResources().getDisplayMetrics().scaledDensity;
	public static int DISPLAY_DENSITYDPI = contexto.getResources().getDisplayMetrics().densityDpi;
	public static int DISPLAY_HEIGHT =contexto.getResources().getDisplayMetrics().heightPixels;
	public static int DISPLAY_WIDTH =contexto.getResources().getDisplayMetrics().widthPixels;


	/**
	 * These text sizes are plain numbers and are not converted to pixels here.
	 */
	public static int TAMANHO_FONTE_LABEL = 16;
	public static int TAMANHO_TEXTO_PEQUENO = 12;
	public static int TAMANHO_TEXTO_MEDIO = 16;
	public static int TAMANHO_TEXTO_GRANDE = 22;
	public static int TAMANHO_TEXTO_LISTA_PRINCIPAL = 18;
	public static int TAMANHO_TEXTO_LISTA_SUBITEM = 14;

	/**
	 * getDimensionPixelSize rounds the dimension to whole pixels, and any nonzero dimension gives
	 * at least 1 pixel.
	 */
	public static int TAMANHO_TABS_PEQUENO = contexto.getResources().getDimensionPixelSize(R2.dimen.dp_40);
	public static int TAMANHO_TABS_NORMAL = contexto.getResources().getDimensionPixelSize(R2.dimen.dp_66);
	public static int TAMANHO_TABS_GRANDE = contexto.getResources().getDimensionPixelSize(R2.dimen.dp_76);


	public static int TAMANHO_BOTOES_TELAS_MENUS = contexto.getResources().getDimensionPixelSize(R2.dimen.dp_36);
	public static int TAMANHO_VIEWS_TELAS_MENUS = contexto.getResources().getDimensionPixelSize(R2.dimen.dp_36);

	public static int COR_LABEL = Color.BLACK;
	public static int COR_FUNDO_TELA = Color.WHITE;
	public static int COR_TITULO_JANELA = Color.BLACK;
	public static int COR_TEXTO_STATUS = Color.BLACK;
	public static int COR_COMPONENTE_DADOS = Color.BLACK;
	public static int COR_LISTA_ITEM_MARCADO = Color.rgb(173, 216, 230);
	public static int COR_LISTA_ITEM_ERRO = Color.rgb(255, 193, 193);

	/**
	 * Converts dp to pixels using the density captured at class load, and truncates the result.
	 * Above density 2.0 the scale is lowered by 0.5: at 3.0, 10 dp gives 25 px rather than 30; at
	 * 2.0, 10 dp gives 20 px.
	 */
	public static int calculaPixels(int valorEmDpiQueSeraConvertido) {
		if (contexto != null) {
			if (DISPLAY_DENSITY_SCALE > 2.0){
				return (int) (valorEmDpiQueSeraConvertido * (DISPLAY_DENSITY_SCALE - 0.5f));
			}
			else{
				return (int) (valorEmDpiQueSeraConvertido * DISPLAY_DENSITY_SCALE);
			}
		} else
			return valorEmDpiQueSeraConvertido;
	}

	/**
	 * Works from the display rotation, not from Configuration.orientation, so it need not agree
	 * with isPaisagem. ROTATION_0 and ROTATION_180 give true. ROTATION_90, ROTATION_270 and any
	 * other value give false.
	 */
	public static boolean isOrientacaoPaisagem(){
		Display display = ((WindowManager) contexto.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		int rotation = display.getOrientation(); 

		switch(rotation) {
			case Surface.ROTATION_0:
				return true;
			case Surface.ROTATION_90:
				break;
			case Surface.ROTATION_180:
				return true;
			case Surface.ROTATION_270:
				break;
		}
		return false;
	}

	/**
	 * Retorna as métricas do display.
	 * 
	 * @return as métricas do display
	 */
	private static DisplayMetrics getDisplayMetrics() {
		return  contexto.getResources().getDisplayMetrics();
	}

	/**
	 * Retorna o valor da altura do display.
	 * 
	 * @return a altura do display
	 */
	public static int getHeight() {
		return getDisplayMetrics().heightPixels;
	}

	/**
	 * Retorna o valor da largura do display.
	 * 
	 * @return a largura do display
	 */
	public static int getWidth() {
		return getDisplayMetrics().widthPixels;
	}

	/**
	 * Retorna a densidade do display em dpi.
	 * 
	 * @return a densidade do display em dpi
	 */
	public static int getDensityDpi() {
		return getDisplayMetrics().densityDpi;
	}

	/**
	 * Retorna a configuração atual dos recursos, que inclui o modo
	 * portrait (retrato) ou landscape (paisagem) do dispositivo.
	 * 
	 * @return a configuração atual dos recursos.
	 */
	public static Configuration getConfiguration() {
		return contexto.getResources().getConfiguration();
	}

	/**
	 * @return true se o dispositivo tiver tela grande ou maior (tablet)
	 */
	public static boolean isTablet() {
		// Keeps only the size bits of screenLayout, so SCREENLAYOUT_SIZE_LARGE and
		// SCREENLAYOUT_SIZE_XLARGE both count as a tablet.
		return (getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Retorna o modo de orientação atual do display
	 * 
	 * @return orientation - em modo portrait (1) ou landscape (2)
	 */
	public static int getOrientation() {
		return getConfiguration().orientation;
	}

	/**
	 * @return true se a orientação atual do dispositivo for portrait (retrato)
	 */
	public static boolean isRetrato() {
		return getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * @return true se a orientação atual do dispositivo for landscape (paisagem)
	 */
	public static boolean isPaisagem() {
		return getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * @return true se houver conexão ativa em algum adaptador de rede
	 */
	public static boolean hasInternetConnection() {
		// First returns true if any network is CONNECTED. Otherwise it falls back to the active
		// network and also accepts the connecting state.
		ConnectivityManager connectivity = (ConnectivityManager) contexto.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity != null) {

			NetworkInfo[] info = connectivity.getAllNetworkInfo();

			if (info != null)

				for (int i = 0; i < info.length; i++)

					if (info[i].getState() == NetworkInfo.State.CONNECTED){

						return true;
					}
		} 
		NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}


		return false;
	}

	/*
	 * Converte pixels para DPI
	 * 
	 * @param context  contexto em que se deseja saber a densidade de pixels.
	 * 
	 * @param pixels valor em pixels.
	 * 
	 * @return valor convertido para DPI.
	 */
	public static float calculaPixelsToDpi(Context context, int pixels) {
		// Example: 30 px at density 1.5 gives 20.0. The result is not rounded.
		final float scale = context.getResources().getDisplayMetrics().density;
		return pixels / scale;
	}

	/**
	 * Unlike calculaPixels, this reads the current density on each call, applies it without
	 * adjustment, and rounds half up. At density 1.5, 10 gives 15 and 3 gives 5.
	 */
	public static int densityPixels(int pontos) {
		final float scale = contexto.getResources().getDisplayMetrics().density;
		return Math.round((pontos * scale));
	}

	/**
	 * Adiciona o efeito "ripple" a view
	 * @param view - view que recebera o efeito
	 * @return view - propria view, para encadeamento de metodos 
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static View addRippleEffect(View view) {
		// A null view, or a platform below HONEYCOMB, is returned unchanged. The view is made
		// clickable and focusable so that it enters the pressed and focused states the background
		// reacts to.
		if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			view.setClickable(true);
			view.setFocusable(true);
			TypedValue outValue = new TypedValue();
			// Resolved against the theme of the activity returned by ActivityAtualHolder, not the
			// application context. Passing true resolves references, so resourceId holds the final
			// resource.
			ActivityAtualHolder.getActivityAtual().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			view.setBackgroundResource(outValue.resourceId);
		}
		return view;
	}

	/**
	 * These values load when NovoPadrao is first used, separately from the outer fields.
	 * getDimension returns unrounded pixels. FONTE_PADRAO copies FONTE_MEDIA's value at load, so
	 * later changes to FONTE_MEDIA do not reach it.
	 */
	public static class NovoPadrao {
		public static float FONTE_PEQUENA = contexto.getResources().getDimension  (R2.dimen.fonte_pequena);	//P = Pequena
		public static float FONTE_MEDIA   = contexto.getResources().getDimension (R2.dimen.fonte_media);		//M = média
		public static float FONTE_GRANDE  = contexto.getResources().getDimension (R2.dimen.fonte_grande);
		public static float FONTE_PADRAO  =  FONTE_MEDIA;

		public static int FONTE_COR_PRIMARY = contexto.getResources().getColor (R2.color.cor_primary);
		public static int FONTE_COR_SECONDARY = contexto.getResources().getColor (R2.color.cor_secondary);
		public static int FONTE_COR_DISABLE = contexto.getResources().getColor (R2.color.cor_disable);

		public static int TOOLBAR_INFERIOR_ALTURA = contexto.getResources().getDimensionPixelSize(R2.dimen.toolbar_inferior_altura);

		public static int TOOLBAR_FRAG_TEXT = contexto.getResources().getColor (R2.color.toolbar_frag_text);
		public static int TOOLBAR_FRAG_TEXT_SELECTED = contexto.getResources().getColor (R2.color.toolbar_frag_text_selected);
		public static int TOOLBAR_FRAG_TEXT_ERROR = contexto.getResources().getColor (R2.color.toolbar_frag_text_error);

		public static int COR_BARRAS = contexto.getResources().getColor (R2.color.cor_barras);
	}
}
