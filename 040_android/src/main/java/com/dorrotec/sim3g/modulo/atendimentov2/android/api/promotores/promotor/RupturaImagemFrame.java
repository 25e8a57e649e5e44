/*
 * Builds and manages the view of RupturaImagemActivity: it styles the support action bar, places a
 * two-column GridView backed by GenericImageGridViewAdapter in a RelativeLayout, and sizes the
 * grid to its item count. The constructor calls into the activity's action bar and toolbar, so
 * those must exist before the frame is created. New images are appended to the adapter's own list,
 * and atualizaGridView then redraws and resizes the grid.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.GenericImageGridViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RupturaImagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class RupturaImagemFrame {
	
	private RelativeLayout layout;
	private GridView gridView;
	
	private RupturaImagemActivity activity;
	
	/**
	 * Shared red background for the action bar.
	 */
	public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(255, 40, 36));
	private GenericImageGridViewAdapter adapter;
	private List<IImagem> imagensList;
	
	public RupturaImagemFrame(RupturaImagemActivity activity) {
		
		this.activity = activity;

		ActionBar actionBar = this.activity.getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
		initGui();
		configureToolbar();

	}
	
	/**
	 * The title text is turned white by finding its TextView in the toolbar through the activity
	 * helpers.
	 */
	private void configureToolbar(){

		activity.setTitle(AppMessages.get("atendimento.promotor.visao360.rupturas.imagem"));
		activity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
		activity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_branco_img_add);
		activity.getActionBarTitle(activity.getActionBarView()).setTextColor(Color.WHITE);

	}
	public void setSubtitle(String ruptura){
		activity.getSupportActionBar().setSubtitle(ruptura);
		activity.getActionBarSubTitle(activity.getActionBarView()).setTextColor(Color.WHITE);
	}

	private void initGui(){

		layout = new RelativeLayout(activity);

		
		WsLinearLayout layImagens = new WsLinearLayout(activity);


		gridView = new GridView(activity,null, 0);
		gridView.setGravity(Gravity.CENTER);
		gridView.setPadding(2, 2, 2, 2);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(3);
		gridView.setVerticalSpacing(3);
		gridView.setHorizontalSpacing(3);
		gridView.setColumnWidth(45);
		
		adapter = new GenericImageGridViewAdapter(activity, imagensList, true);
		gridView.setAdapter(adapter);
		
		ajustaGridView();

		layImagens.addView(gridView);


		layImagens.setPadding(0, 0, 0, 50);



		layout.addView(layImagens);
		
	}
	
	public View getRootView(){
		return layout;
	}
	public void ajustaGridView() {
		gridView.setNumColumns(2);
		// Rows = ceil(count / 2) at 230 px each: 5 images give 2.5, so 3 rows and a height of 690.
		int qtdLinhas = (int) Math.ceil(DecimalUtils.dividir(new BigDecimal(gridView.getAdapter().getCount()), new BigDecimal(2)).doubleValue());
		int altura = qtdLinhas * 230;
		gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, altura));
	}
	/**
	 * Redraws the grid, then recomputes its height for the new count.
	 */
	public void atualizaGridView(){

		gridView.invalidate();
		gridView.invalidateViews();
		ajustaGridView();
	}
	
	public GenericImageGridViewAdapter getAdpter(){
		return adapter;
	}
	public void addRupturaImagem(RupturaImagemTO img){
		// Appending to the adapter's own list is what makes the image appear after the refresh.
		imagensList = adapter.getAllItems();
		imagensList.add(img);
		
		atualizaGridView();
		
	}
	public void addAllRupturaImagem(List<RupturaImagemTO> list){
		imagensList = adapter.getAllItems();
		imagensList.addAll(list);
		
		atualizaGridView();
		
	}
}
