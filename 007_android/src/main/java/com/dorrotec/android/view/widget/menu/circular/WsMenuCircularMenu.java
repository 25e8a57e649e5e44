package com.dorrotec.android.view.widget.menu.circular;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu em arco no canto inferior direito: um botao redondo abre e fecha os itens, dispostos num
 * quarto de circulo em volta dele. Tocar um item fecha o menu e executa a acao dele. O raio
 * acompanha o tamanho da view (updateRadius apos girar a tela).
 */
public class WsMenuCircularMenu extends FrameLayout {

	private final ImageView botao;
	private final List<View> itens = new ArrayList<View>();
	private final int tamanhoBotao;
	private final int tamanhoItem;
	private final int margem;
	private float raio;
	private boolean aberto;

	public WsMenuCircularMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		float densidade = context.getResources().getDisplayMetrics().density;
		tamanhoBotao = (int) (56 * densidade);
		tamanhoItem = (int) (44 * densidade);
		margem = (int) (16 * densidade);

		botao = new ImageView(context);
		botao.setImageResource(android.R.drawable.ic_input_add);
		botao.setScaleType(ImageView.ScaleType.CENTER);
		GradientDrawable fundo = new GradientDrawable();
		fundo.setShape(GradientDrawable.OVAL);
		fundo.setColor(Color.parseColor("#009688"));
		botao.setBackground(fundo);
		LayoutParams lp = new LayoutParams(tamanhoBotao, tamanhoBotao, Gravity.BOTTOM | Gravity.RIGHT);
		lp.setMargins(0, 0, margem, margem);
		addView(botao, lp);
		botao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alternar();
			}
		});
	}

	/**
	 * Acrescenta um item ao arco; ao ser tocado, o menu fecha e o listener e chamado.
	 */
	public void addItem(View item, final View.OnClickListener listener) {
		item.setVisibility(View.GONE);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fechar();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
		addView(item, new LayoutParams(tamanhoItem, tamanhoItem, Gravity.BOTTOM | Gravity.RIGHT));
		itens.add(item);
		posicionarItens();
	}

	/**
	 * Recalcula o raio do arco pelo tamanho atual da view.
	 */
	public void updateRadius() {
		post(new Runnable() {
			@Override
			public void run() {
				posicionarItens();
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		posicionarItens();
	}

	private void alternar() {
		if (aberto) {
			fechar();
		} else {
			aberto = true;
			for (View item : itens) {
				item.setVisibility(View.VISIBLE);
			}
			botao.animate().rotation(45f).setDuration(150).start();
		}
	}

	private void fechar() {
		aberto = false;
		for (View item : itens) {
			item.setVisibility(View.GONE);
		}
		botao.animate().rotation(0f).setDuration(150).start();
	}

	private void posicionarItens() {
		int menorLado = Math.min(getWidth(), getHeight());
		// O arco fica dentro da view, deixando espaco para o botao e para o proprio item.
		raio = Math.max(tamanhoBotao + tamanhoItem, menorLado / 2f - tamanhoItem);
		int quantidade = itens.size();
		float centroDireita = margem + tamanhoBotao / 2f;
		for (int i = 0; i < quantidade; i++) {
			double angulo = quantidade == 1 ? Math.PI / 4 : (Math.PI / 2) * i / (quantidade - 1);
			float dx = (float) (raio * Math.cos(angulo));
			float dy = (float) (raio * Math.sin(angulo));
			LayoutParams lp = (LayoutParams) itens.get(i).getLayoutParams();
			lp.rightMargin = (int) (centroDireita + dx - tamanhoItem / 2f);
			lp.bottomMargin = (int) (centroDireita + dy - tamanhoItem / 2f);
			itens.get(i).setLayoutParams(lp);
		}
	}
}
