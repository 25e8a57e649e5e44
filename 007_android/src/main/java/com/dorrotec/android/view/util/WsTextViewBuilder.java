/*
 * Extends TextView with chainable setters that delegate to the static Formatacao helpers, so a
 * label or a body text can be configured in one expression; the helpers also accept any plain
 * TextView. Every typeface change loads Roboto-Light.ttf from the assets of a Context kept in a
 * static field. The builder's constructor sets that field, and each new builder replaces it for
 * all later calls.
 */
package com.dorrotec.android.view.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
import android.text.method.SingleLineTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;

public class WsTextViewBuilder extends TextView {

	/**
	 * Shared by every instance and by Formatacao. It is null until the first builder is
	 * constructed, so getTypeFace needs one to exist first.
	 */
	private static Context activity;

	public WsTextViewBuilder(Context activity) {
		super(activity);
		WsTextViewBuilder.activity = activity;
	}

	/**
	 * The text is set here and again by Formatacao.setLabel, which also stores it as the tag and
	 * makes the view single-line, black and label-sized.
	 */
	public WsTextViewBuilder setLabel(String descricao) {
		super.setText(descricao);
		Formatacao.setLabel(this, descricao);
		return this;
	}

	/**
	 * Works like setLabel, but with medium text size and multi-line wrapping.
	 */
	public WsTextViewBuilder setText(String texto) {
		super.setText(texto);
		Formatacao.setText(this, texto);
		return this;
	}

	/**
	 * Essa funçao é chamada quando o texto da label é um texto descritivo, onde
	 * as linhas tem que aparecer de acordo com o tamanho do widgets de exibição
	 * Não poderá ser pequeno demais como o label e nem grande demais como o
	 * hint/text.
	 */
	public WsTextViewBuilder habilitarMultiplasLinhas() {
		Formatacao.habilitarMultiplasLinhas(this);
		return this;
	}

	public WsTextViewBuilder habilitarSingleLine() {
		Formatacao.habilitarSingleLine(this);
		return this;
	}

	public WsTextViewBuilder alinharEsquerda() {
		Formatacao.alinharEsquerda(this);
		return this;
	}

	public WsTextViewBuilder alinharDireita() {
		Formatacao.alinharDireita(this);
		return this;
	}

	public WsTextViewBuilder alinharCentro() {
		Formatacao.alinharCentro(this);
		return this;
	}

	public WsTextViewBuilder setFontSize(float size) {
		Formatacao.setFontSize(this, size);
		return this;
	}

	public WsTextViewBuilder formatacaoNegrito() {
		Formatacao.aplicarFormatacaoNegrito(this);
		return this;
	}

	public WsTextViewBuilder formatacaoNormal() {
		Formatacao.aplicarFormatacaoNormal(this);
		return this;
	}

	public WsTextViewBuilder formatacaoItalico() {
		Formatacao.aplicarFormatacaoItalico(this);
		return this;
	}

	public WsTextViewBuilder aplicarCor(int valorRGB) {
		this.setTextColor(valorRGB);
		return this;
	}

	public static class Formatacao {

		public static void aplicarFormatacaoNegrito(TextView view) {
			view.setTypeface(getTypeFace(), Typeface.BOLD);
		}

		public static void aplicarFormatacaoNormal(TextView view) {
			view.setTypeface(getTypeFace(), Typeface.NORMAL);
		}

		public static void aplicarFormatacaoItalico(TextView view) {
			view.setTypeface(getTypeFace(), Typeface.ITALIC);
		}

		/**
		 * Resets the typeface with its default style, so any bold or italic style applied earlier
		 * is dropped.
		 */
		public static void aplicarFormatacaoCor(TextView view, int valorRGB) {
			view.setTextColor(valorRGB);
			view.setTypeface(getTypeFace());
		}

		/**
		 * A new Typeface is created from the asset on each call, and the font file must exist in
		 * the assets of the stored Context.
		 */
		public static Typeface getTypeFace() {
			AssetManager assetManager = activity.getAssets();
			String fontName = "Roboto-Light.ttf";
			Typeface tfRoboLight = Typeface.createFromAsset(assetManager,
					fontName);

			return tfRoboLight;
		}

		public static void alinharEsquerda(TextView view) {
			view.setGravity(Gravity.LEFT);
		}

		public static void alinharDireita(TextView view) {
			view.setGravity(Gravity.RIGHT);
		}

		public static void alinharCentro(TextView view) {
			view.setGravity(Gravity.CENTER);
		}

		public static void setFontSize(TextView view, float size) {
			// The size is read in scale-independent pixels, so it follows the user's font-size
			// setting.
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}

		/**
		 * Essa funçao é chamada quando o texto da label é um texto descritivo,
		 * onde as linhas tem que aparecer de acordo com o tamanho do widgets de
		 * exibição Não poderá ser pequeno demais como o label e nem grande
		 * demais como o hint/text.
		 */
		public static void habilitarMultiplasLinhas(TextView view) {
			// Unlimited lines, no horizontal scrolling and no single-line transformation let the
			// text wrap; the END ellipsis takes effect only when the text exceeds the line limit.
			view.setMaxLines(Integer.MAX_VALUE);
			view.setHorizontallyScrolling(false);
			view.setTransformationMethod(null);
			view.setEllipsize(TruncateAt.END);
		}

		public static void habilitarSingleLine(TextView view) {
			// Exactly one line: the single-line transformation turns newlines into spaces, and END
			// truncates overflow with an ellipsis.
			view.setLines(1);
			view.setHorizontallyScrolling(false);
			view.setTransformationMethod(SingleLineTransformationMethod
					.getInstance());
			view.setEllipsize(TruncateAt.END);
		}

		public static void setLabel(TextView view, String descricao) {
			// Order matters here, because aplicarFormatacaoCor replaces the typeface again near
			// the end; the one-argument setTextSize below is also in sp.
			view.setTypeface(getTypeFace(), Typeface.NORMAL);
			view.setTag(descricao);
			// EDITABLE keeps the text as an editable buffer rather than a plain string.
			view.setText(descricao, BufferType.EDITABLE);
			view.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			aplicarFormatacaoCor(view, Color.BLACK);
			Formatacao.habilitarSingleLine(view);
		}

		public static void setText(TextView view, String texto) {
			view.setTypeface(getTypeFace(), Typeface.NORMAL);
			view.setTag(texto);
			view.setText(texto, BufferType.EDITABLE);
			view.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			aplicarFormatacaoCor(view, Color.BLACK);
			Formatacao.habilitarMultiplasLinhas(view);
		}

	}

}
