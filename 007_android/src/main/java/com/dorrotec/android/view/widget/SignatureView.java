package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Area de assinatura: cada toque desenha um traco com a cor e a espessura atuais. Os tracos podem
 * ser desfeitos e refeitos, e a assinatura sai como Bitmap com fundo branco.
 */
public class SignatureView extends View {

	private static class Traco {
		final Path path = new Path();
		final Paint paint;
		int pontos;

		Traco(int cor, float espessura) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setColor(cor);
			paint.setStrokeWidth(espessura);
		}
	}

	private final List<Traco> tracos = new ArrayList<Traco>();
	private final List<Traco> desfeitos = new ArrayList<Traco>();
	private Traco tracoAtual;
	private int corFonte = Color.BLACK;
	private float tamanhoFonte = 5f;

	public SignatureView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
	}

	public void setSignatureFontColor(int cor) {
		this.corFonte = cor;
	}

	public void setSignatureFontSize(int tamanho) {
		this.tamanhoFonte = tamanho;
	}

	/**
	 * Quantidade de pontos desenhados em todos os tracos; ate 1 a assinatura esta em branco.
	 */
	public int getSize() {
		int total = 0;
		for (Traco traco : tracos) {
			total += traco.pontos;
		}
		return total;
	}

	public Bitmap getSignature() {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (Traco traco : tracos) {
			canvas.drawPath(traco.path, traco.paint);
		}
		return bitmap;
	}

	public void clearSignature() {
		tracos.clear();
		desfeitos.clear();
		tracoAtual = null;
		invalidate();
	}

	/**
	 * Remove o ultimo traco, guardando-o para refazer.
	 */
	public void desfazer() {
		if (!tracos.isEmpty()) {
			desfeitos.add(tracos.remove(tracos.size() - 1));
			invalidate();
		}
	}

	/**
	 * Devolve o ultimo traco desfeito.
	 */
	public void refazer() {
		if (!desfeitos.isEmpty()) {
			tracos.add(desfeitos.remove(desfeitos.size() - 1));
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tracoAtual = new Traco(corFonte, tamanhoFonte);
			tracoAtual.path.moveTo(x, y);
			tracoAtual.pontos = 1;
			tracos.add(tracoAtual);
			// Um traco novo descarta o que havia para refazer.
			desfeitos.clear();
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if (tracoAtual != null) {
				tracoAtual.path.lineTo(x, y);
				tracoAtual.pontos++;
			}
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				tracoAtual = null;
			}
			break;
		default:
			return false;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Traco traco : tracos) {
			canvas.drawPath(traco.path, traco.paint);
		}
	}
}
