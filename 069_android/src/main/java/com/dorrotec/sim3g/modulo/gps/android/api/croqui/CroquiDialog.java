/*
 * Builds and at once shows a full-screen dialog that draws the host activity's GPS points as one
 * filled figure and labels its area. The constructor stores its inputs and creates the area text
 * label, then calls initGUI. initGUI asks getFiguras for the figure list and hands it to a
 * CroquiGpsView. getFiguras converts the activity's parcelable points, computes the area and
 * writes it into txtArea as a side effect, so txtArea must exist before initGUI runs.
 */
package com.dorrotec.sim3g.modulo.gps.android.api.croqui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.gps.android.api.GPSActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.bo.croqui.Figura;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CroquiDialog {
	
	PontoGpsTO posicaoUsuario;
	Point topoTexto;
	
	GPSActivity activity;
	
	private WsLabel lblArea;
	private WsLabel txtArea;
	
	Dialog dialog;

	public CroquiDialog(GPSActivity activity, PontoGpsTO posicaoUsuario, Point topoTexto) {
		this.activity = activity;
		this.posicaoUsuario = posicaoUsuario;
		this.topoTexto = topoTexto;
		dialog = new Dialog(activity, android.R.style.Theme);
		// txtArea is created here, before initGUI, because getFiguras is reached from initGUI on
		// the lines below and writes the area text into txtArea; creating it later would leave
		// that write with no label to use.
		txtArea = new WsLabel(activity, "");
		txtArea.setTypeface(null, Typeface.NORMAL);
		dialog.setTitle(AppMessages.get("sistema.titulo")+" - "+AppMessages.get("gps.croqui.titulo"));
		dialog.setContentView(initGUI());
		// The dialog is shown from the constructor, so building a CroquiDialog is enough to
		// display it.
		dialog.show();
	}

	public LinearLayout initGUI() {
		LinearLayout root = new LinearLayout(activity);
		root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(LinearLayout.VERTICAL);
		
		CroquiGpsView croquiView = new CroquiGpsView(activity, this.getFiguras());
		croquiView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		
		lblArea = new WsLabel(activity, "gps.croqui.form.area");
		
		LinearLayout lytTamanhoArea = new LinearLayout(activity);
		lytTamanhoArea.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytTamanhoArea.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytTamanhoArea.setOrientation(LinearLayout.HORIZONTAL);
		lytTamanhoArea.addView(lblArea);
		lytTamanhoArea.addView(txtArea);

		root.addView(lytTamanhoArea);
		root.addView(croquiView);
		
		return root;
	}

	public PontoGpsTO getPosicaoUsuario()
	{
		return posicaoUsuario;
	}

	public Point getTopoTexto()
	{
		return topoTexto;
	}

	public List<Figura> getFiguras() {
		// preparar lista de figuras
		List<Figura> figurasLista = new ArrayList<Figura>();
		// Every parcelable point from the activity is converted to a PontoGpsTO, so the figure
		// uses all listed points in their list order.
		List<PontoGPSTOParcelable> lista = activity.getLista();
		List<PontoGpsTO> listaPontos = new ArrayList<PontoGpsTO>();
		for (PontoGPSTOParcelable parcel : lista) {
			listaPontos.add(parcel.toPontoGpsTO());
		}
		// With no points no figure is built, the view receives an empty list and the area label
		// keeps its empty text.
		if (listaPontos.size() != 0) {
			Point[] pontos = CroquiUtil.convertePontoGpsTOToPointArray(listaPontos);
			Figura figura = new Figura();
			figura.setIdArea("");
			// calcula área em Ha
			double area = CroquiUtil.calculaArea(pontos)/10000.0; 
			figura.setArea(new BigDecimal(area));
			txtArea.setText(" "+DecimalUtils.formatar(figura.getArea(), 0));
			// Type 0x05 is in CroquiGpsView's default set of drawn types. With no linked area
			// point, this figure never passes the selection check in the view's fill pass, which
			// needs that point to be non-null.
			figura.setTipo(0x05);
			figura.setPontos(pontos);
			figura.setCor(activity.getCorSelecionada());
			figura.setPontoGpsArea(null);
			figurasLista.add(figura);
		}
		
		return figurasLista;
	}

}
