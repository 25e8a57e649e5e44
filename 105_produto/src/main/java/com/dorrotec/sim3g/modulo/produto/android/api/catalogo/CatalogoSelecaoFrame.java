package com.dorrotec.sim3g.modulo.produto.android.api.catalogo;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter.CatalogoSelectMenuGridAdapter;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;

import java.util.List;

/**
 *Classe responsável por montar o GridView com catalogos GUI
 */
public class CatalogoSelecaoFrame {

	private CatalogoSelecaoActivity activity;

	private WsLinearLayout layGeral;

	private GridView gridView;

	public CatalogoSelecaoFrame(CatalogoSelecaoActivity activity) {
		this.activity = activity; 
		// Builds the grid during construction, which runs the catalog query on the calling thread.
		this.initGUI();
	}

	private void initGUI() {

		/**
		 * Pegando a densidade atual (fator de alteração de tela).
		 */
		float density = activity.getResources().getDisplayMetrics().density;
		/**
		 * Espaçamento usado em todo o grid
		 */
		int padding = Math.round(density * 10);
		
		//Conteiner
		layGeral = new WsLinearLayout(activity);
		layGeral.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		// Light grey background behind the whole grid.
		layGeral.setBackgroundColor(Color.parseColor("#ededed"));

		
		{
			 //busca todos os catalogos no banco
			 List<CatalogoTO> list = null; 
			 try{
				 list = activity.buscaCatalogos();
			 } catch (Exception e) {
				 // On failure the error is handled here, and list stays null when it reaches the
				 // adapter.
				 AndroidExceptionHandler.handle(e);
			 }
			 
			 /**
			  * HomeGrid responsável pelo menu.
			  */
			 gridView = new GridView(activity);
			 //Habilita a rolagem rápida.
			 gridView.setFastScrollEnabled(true);
			//Setar Centro Vai da a ideia de que esta centralizado a tela.
			gridView.setGravity(Gravity.CENTER);
			//Número de colunas automático
			gridView.setNumColumns(-1);
			//Largura da Coluna
			int larguraColuna = Math.round(density * 220F);
			// With -1 (auto-fit) the column count comes from this width. At density 1.5 that gives
			// 330 px columns with 15 px padding.
			gridView.setColumnWidth(larguraColuna);
			// Leftover row width is spread across the columns.
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			//Espaçamento entre as colunas.
			gridView.setVerticalSpacing(padding);
			// Spacing and padding share the same density-scaled value.
			gridView.setHorizontalSpacing(padding);
			//Propriedade do Android.
			gridView.setPadding(padding, padding, padding, padding);

			//Adapter com os catalogos.
			gridView.setAdapter(new CatalogoSelectMenuGridAdapter(activity, 0, list));

			//adiciona o grid no layout
			layGeral.addView(gridView);
		}
	}

	public WsLinearLayout getRootView() {
		return layGeral;
	}
}
