package com.dorrotec.android.view.widget.pagecurl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pagina que se vira com o dedo. Arrastando a partir da metade direita, a parte da pagina alem do
 * dedo dobra por cima dela (mostrando o verso) e revela a proxima; soltando alem do meio da tela,
 * a virada se completa e onProximaPagina e chamado; antes disso, a pagina volta. Da metade
 * esquerda para a direita, completa-se a virada para tras (onPaginaAnterior). Sem pagina, a
 * tentativa de virar chama onPaginaInvalida.
 */
public class PageCurlView extends View {

	private enum Direcao {
		NENHUMA, PROXIMA, ANTERIOR
	}

	private final Bitmap pagina;
	private final Bitmap verso;
	private final Bitmap proxima;
	private final IPageCurlAction acao;
	private final GestureDetector gestureDetector;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint paintSombra = new Paint();

	private Direcao direcao = Direcao.NENHUMA;
	/** Posicao x da dobra; igual a largura quando a pagina esta plana. */
	private float dobraX = -1;

	public PageCurlView(Context context, Bitmap pagina, Bitmap verso, Bitmap proxima, IPageCurlAction acao) {
		super(context);
		this.pagina = pagina;
		this.verso = verso;
		this.proxima = proxima;
		this.acao = acao;
		paintSombra.setColor(Color.argb(60, 0, 0, 0));
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				acao.onDoubleTap();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		float x = Math.max(0, Math.min(getWidth(), event.getX()));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			direcao = x > getWidth() / 2f ? Direcao.PROXIMA : Direcao.ANTERIOR;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (direcao == Direcao.PROXIMA) {
				dobraX = x;
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			soltar(x);
			return true;
		case MotionEvent.ACTION_CANCEL:
			animarDobra(getWidth(), null);
			direcao = Direcao.NENHUMA;
			return true;
		default:
			return false;
		}
	}

	private void soltar(float x) {
		Direcao feita = direcao;
		direcao = Direcao.NENHUMA;
		if (feita == Direcao.PROXIMA) {
			if (x < getWidth() / 2f) {
				if (pagina == null) {
					acao.onPaginaInvalida();
					animarDobra(getWidth(), null);
				} else {
					animarDobra(0, new Runnable() {
						@Override
						public void run() {
							acao.onProximaPagina();
						}
					});
				}
			} else {
				animarDobra(getWidth(), null);
			}
		} else if (feita == Direcao.ANTERIOR && x > getWidth() / 2f) {
			if (pagina == null) {
				acao.onPaginaInvalida();
			} else {
				acao.onPaginaAnterior();
			}
		}
	}

	private void animarDobra(float destino, final Runnable aoTerminar) {
		ValueAnimator animator = ValueAnimator.ofFloat(dobraX < 0 ? getWidth() : dobraX, destino);
		animator.setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				dobraX = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				if (aoTerminar != null) {
					aoTerminar.run();
				}
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int largura = getWidth();
		int altura = getHeight();
		if (largura == 0 || altura == 0) {
			return;
		}
		float dobra = dobraX < 0 ? largura : dobraX;
		RectF tela = new RectF(0, 0, largura, altura);

		// Fundo revelado: a proxima pagina, ou branco.
		if (proxima != null) {
			canvas.drawBitmap(proxima, null, tela, paint);
		} else {
			canvas.drawColor(Color.WHITE);
		}

		// A pagina, ate a dobra.
		if (pagina != null) {
			canvas.save();
			canvas.clipRect(0, 0, dobra, altura);
			canvas.drawBitmap(pagina, null, tela, paint);
			canvas.restore();
		}

		// A parte dobrada: tem a largura do que passou da dobra e fica por cima, a esquerda dela.
		float dobrada = Math.min(largura - dobra, dobra);
		if (dobrada > 0) {
			RectF areaVerso = new RectF(dobra - dobrada, 0, dobra, altura);
			if (verso != null) {
				canvas.drawBitmap(verso, new Rect(0, 0, verso.getWidth(), verso.getHeight()), areaVerso, paint);
			}
			canvas.drawRect(dobra, 0, Math.min(largura, dobra + dobrada / 8f), altura, paintSombra);
		}
	}
}
