/*
 * A text label for the catalogue whose size, colour, typeface and visibility come from formatting
 * settings stored under the lowercased key "catalogo.<tela>.<nomeCampo>", with the default fields
 * as fallbacks. It is created through the Builder or the public constructor, and both paths end in
 * init. Each public setter changes one value and reruns init, so the whole style is reapplied. The
 * label also reports itself as always focused, which keeps a marquee scrolling.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;

/**
 * Label genérico utilizado apenas pelo catalogo
 */
public class WsCatalogoLabel extends WsLabel {

	/**
	 * This may be null, since the Builder leaves it unset by default. It is passed unchanged to
	 * every CatalogoFormatacao lookup.
	 */
	private Long idCatalogo;
	private String tela;
	private String nomeCampo;
	private int defaultSize;
	private int defaultColor;
	private int defaultTypeFace;
	private int defaultVisibility;

	public WsCatalogoLabel(ACatalogoActionBarActivity mActivity, Long idCatalogo, String tela, String nomeCampo, int defaultSize, int defaultColor,
			int defaultTypeFace, int defaultVisibility) {
		super(mActivity);
		this.idCatalogo = idCatalogo;
		this.tela = tela;
		this.nomeCampo = nomeCampo;
		this.defaultSize = defaultSize;
		this.defaultColor = defaultColor;
		this.defaultTypeFace = defaultTypeFace;
		this.defaultVisibility = defaultVisibility;
		init();
	}

	/**
	 * Only focus gains reach the superclass; focus losses are dropped. Together with isFocused
	 * this keeps marquee text running.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		if (focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		if (focused) {
			super.onWindowFocusChanged(focused);
		}

	}

	@Override
	public boolean isFocused() {
		return true;
	}

	/**
	 * No setter exists for tela or nomeCampo, so both come only from construction.
	 */
	public void idCatalogo(Long idCatalogo) {
		this.idCatalogo = idCatalogo;
		init();
	}

	private int getSize() {
		return this.defaultSize;
	}

	public void defaultColor(int defaultColor) {
		this.defaultColor = defaultColor;
		init();
	}

	/**
	 * When restaurarPadroes is off, the colour comes from the global
	 * CatalogoConfiguracaoTO.corTexto() rather than from the default.
	 */
	private int getColor() {
		if (CatalogoConfiguracaoTO.restaurarPadroes()) {
			return this.defaultColor;
		}
		return CatalogoConfiguracaoTO.corTexto();
	}

	public void defaultTypeFace(int defaultTypeFace) {
		this.defaultTypeFace = defaultTypeFace;
		init();
	}

	public void defaultVisibility(int defaultVisibility) {
		this.defaultVisibility = defaultVisibility;
		init();
	}

	/**
	 * Throws a RuntimeException if tela or nomeCampo is null, so a Builder must set both before
	 * build.
	 */
	public void init() {
		if (tela == null) {
			throw new RuntimeException("O campo 'tela' nao pode ser null!");
		}
		if (nomeCampo == null) {
			throw new RuntimeException("O campo 'nomeCampo' nao pode ser null!");
		}

		String key = "catalogo." + this.tela + "." + this.nomeCampo;

		// For example, tela "Grid" and nomeCampo "Descricao" give the key
		// "catalogo.grid.descricao".
		key = key.toLowerCase();

		setTextSize(getSize());
		setTextColor(getColor());
		// A null typeface with a style selects the default family in that style.
		setTypeface(null, defaultTypeFace);

		// Only when restaurarPadroes is on are size, colour and style read per key, with the
		// defaults passed as fallbacks. Color.BLACK, for instance, goes in as "ff000000".
		if (CatalogoConfiguracaoTO.restaurarPadroes()) {

			int tamanho = CatalogoFormatacao.getTamanho(key, this.idCatalogo, defaultSize);
			setTextSize(tamanho);

			int color = CatalogoUtils.getColor(CatalogoFormatacao.getCor(key, this.idCatalogo, Integer.toHexString(defaultColor)));
			setTextColor(color);

			int style = CatalogoFormatacao.getFormatacao(key, this.idCatalogo, defaultTypeFace);
			setTypeface(getTypeface(), style);
		}

		// Visibility is read per key in every case, with VISIBLE and GONE as the two outcomes
		// passed in.
		int visibility = CatalogoFormatacao.getVisivel(key, this.idCatalogo, defaultVisibility, View.VISIBLE, View.GONE);
		setVisibility(visibility);

		// These calls are needed because the setters can rerun init after the first layout, and
		// the new size or visibility must be redrawn and remeasured.
		invalidate();
		requestLayout();
	}

	public static class Builder {

		private ACatalogoActionBarActivity mActivity;
		private Long idCatalogo;
		private String tela;
		private String nomeCampo;
		private int defaultSize = WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO;
		private int defaultColor = Color.BLACK;
		private int defaultTypeFace = Typeface.NORMAL;
		private int defaultVisibility = View.VISIBLE;

		public Builder(ACatalogoActionBarActivity mActivity) {
			this.mActivity = mActivity;
		}

		public Builder idCatalogo(Long idCatalogo) {
			this.idCatalogo = idCatalogo;
			return this;
		}

		public Builder tela(String tela) {
			this.tela = tela;
			return this;
		}

		public Builder nomeCampo(String nomeCampo) {
			this.nomeCampo = nomeCampo;
			return this;
		}

		public Builder defaultSize(int defaultSize) {
			this.defaultSize = defaultSize;
			return this;
		}

		public Builder defaultColor(int defaultColor) {
			this.defaultColor = defaultColor;
			return this;
		}

		public Builder defaultTypeFace(int defaultTypeFace) {
			this.defaultTypeFace = defaultTypeFace;
			return this;
		}

		public Builder defaultVisibility(int defaultVisibility) {
			this.defaultVisibility = defaultVisibility;
			return this;
		}

		/**
		 * build clears every field, including the activity, right after constructing. A second
		 * build without setting tela and nomeCampo again therefore throws in init.
		 */
		public WsCatalogoLabel build() {
			WsCatalogoLabel wsCatalogoLabel = new WsCatalogoLabel(this);
			clear();
			return wsCatalogoLabel;
		}

		private void clear() {
			this.mActivity = null;
			this.idCatalogo = null;
			this.tela = null;
			this.nomeCampo = null;
			this.defaultSize = WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO;
			this.defaultColor = Color.BLACK;
			this.defaultTypeFace = Typeface.NORMAL;
			this.defaultVisibility = View.VISIBLE;
		}

	}

	private WsCatalogoLabel(Builder builder) {
		this(builder.mActivity, builder.idCatalogo, builder.tela, builder.nomeCampo, builder.defaultSize, builder.defaultColor, builder.defaultTypeFace,
				builder.defaultVisibility);
	}
}
