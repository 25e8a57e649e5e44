/*
 * Builds an alert dialog that shows the stages of an order's tracking as a vertical timeline. The
 * constructor fetches the stage list for idPedido from ITrackingPedidoListagemService and resolves
 * pixel sizes. It then draws one row per stage through initGUI and getTrackingStep, and sets the
 * title to the furthest completed stage. Each row has a column holding a line segment, a circle
 * and another segment, followed by the stage icon and its description, all in one color chosen
 * from the stage's state. Constructor order matters: getTitulo reverses trackingList in place, so
 * it runs after the rows are built.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.tracking;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.to.TrackingPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.impl.service.ITrackingPedidoListagemService;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TrackingDialog extends AlertDialog.Builder {

	private Context context;

	/**
	 * Null when the service is missing or its call fails; initGUI then draws no rows, and
	 * getTitulo returns an empty title.
	 */
	private List<TrackingPedidoTO> trackingList = null;
	
	/**
	 * Pixel sizes taken from dimension resources; they are filled in the constructor before any
	 * view is built.
	 */
	private int dp1 = 0;
	private int dp5 = 0;
	private int dp14 = 0;
	private int dp16 = 0;
	private int dp30 = 0;

	public TrackingDialog(Context context, Long idPedido) {
		super(context);
		this.context = context;

		this.trackingList = this.getTrackingList(idPedido);
		
		this.dp1 = context.getResources().getDimensionPixelSize(R2.dimen.dp_1);
		this.dp5 = context.getResources().getDimensionPixelSize(R2.dimen.dp_5);
		this.dp16 = context.getResources().getDimensionPixelSize(R2.dimen.dp_16);
		this.dp30 = context.getResources().getDimensionPixelSize(R2.dimen.dp_30);
		
		// Circle size is dp_16 less two dp_1. For example, if dp_16 is 32 px and dp_1 is 2 px, the
		// circle is 28 px.
		this.dp14 = dp16 - (dp1*2);

		// Must come before setTitle(getTitulo()), because getTitulo reverses the list that initGUI
		// iterates.
		this.setView(this.initGUI());
		this.setTitle(this.getTitulo());
		this.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	private String getTitulo(){
		String tituloRetorno = "";
		
		// After reversing, the loop scans from the last stage back and keeps the first completed
		// one it meets, which is the furthest completed stage. With no completed stage, or no
		// list, the title stays empty.
		if (ModelUtil.listNotEmpty(this.trackingList)){
			Collections.reverse(this.trackingList);
			for (TrackingPedidoTO tracking : this.trackingList) {
				if(tracking.getEtapaConcluida()){
					tituloRetorno = tracking.getDescricaoTracking();
					break;
				}
			}
		}
		return tituloRetorno;
	}

	private List<TrackingPedidoTO> getTrackingList(Long idPedido){
		List<TrackingPedidoTO> retorno = null;
		// With no registered service, or if the call throws (the stack trace is printed), the
		// result stays null.
		ITrackingPedidoListagemService trackingPedidoService = ServiceManager.get(ITrackingPedidoListagemService.class);
		if(trackingPedidoService != null){
			try {
				List<TrackingPedidoTO> etapasTrackingList = trackingPedidoService.getTrackingEtapasPedido(idPedido);
				retorno = etapasTrackingList;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return retorno;
	}

	/**
	 * Maps the stage's image name to its drawable, then tints it with SRC_IN so only the icon's
	 * opaque pixels take the stage color.
	 */
	private ImageView getImagemEtapa(TrackingPedidoTO tracking, String cor) {
		int imgID = 0;
		String descricaoImg = tracking.getImagemTracking();
		if(descricaoImg.equals("tracking_pedido_reprovado")){
			imgID = R2.drawable.tracking_pedido_reprovado;
		} else if (descricaoImg.equals("tracking_pedido_aprovado")){
			imgID = R2.drawable.tracking_pedido_aprovado;
		} else if (descricaoImg.equals("tracking_pedido_aguardando_aprovacao")){
			imgID = R2.drawable.tracking_pedido_aguardando_aprovacao;
		} else if (descricaoImg.equals("tracking_pedido_aguardando_embarque")){
			imgID = R2.drawable.tracking_pedido_aguardando_embarque;
		} else if (descricaoImg.equals("tracking_pedido_aguardando_transporte")){
			imgID = R2.drawable.tracking_pedido_aguardando_transporte;
		} else if (descricaoImg.equals("tracking_pedido_entregue")){
			imgID = R2.drawable.tracking_pedido_entregue;
		} else if (descricaoImg.equals("tracking_pedido_aguardando_entrega")){
			imgID = R2.drawable.tracking_pedido_aguardando_entrega;
		} else if (descricaoImg.equals("tracking_pedido_recebido")){
			imgID = R2.drawable.tracking_pedido_recebido;
		}
		
		ImageView image = new ImageView(this.context);
		Drawable myDrawable = ContextCompat.getDrawable(context, imgID);
	    image.setImageDrawable(myDrawable);
	    image.setColorFilter(Color.parseColor(cor), PorterDuff.Mode.SRC_IN);
	    image.setBackgroundResource(R2.drawable.bs_list_selector);
		return image;
	}
	private View getTrackingStep(TrackingPedidoTO tracking){
		// A stage starts in the incomplete color. A completed stage switches to the reproved color
		// when the order was reproved, and otherwise to the completed color. corIncompleta keeps
		// the starting color for the lower segment.
		String cor = "#e0e0e0";
		String corIncompleta = cor;

		if (tracking.getEtapaConcluida()){
			if (tracking.getPedidoReprovado()) {
				cor = "#f44336";
			} else {
				cor = "#009688";
			}
		}
		
		WsLinearLayout mContentLinhaStep = new WsLinearLayout(this.context);
		mContentLinhaStep.setOrientation(LinearLayout.HORIZONTAL);
		mContentLinhaStep.setGravity(Gravity.CENTER);
		mContentLinhaStep.setPadding(0, 0, 0, 0);
		
		//1º Coluna: Step
		WsLinearLayout mContentStep = new WsLinearLayout(this.context);
		mContentStep.setOrientation(LinearLayout.VERTICAL);
		mContentStep.setPadding(0, 0, 16, 0);
		mContentStep.setGravity(Gravity.CENTER_HORIZONTAL);

		//Separador superior
		String corInicio = (tracking.getNumeroEtapa() == 1) ? "white" : cor;
		mContentStep.addViewWrapMatch(this.getSeparadorStep(corInicio), 1f);

		//Step (bolinha)
		mContentStep.addView(this.getStep(cor), dp14, dp14);
		
		//Separador inferior
		boolean isProximaEtapaIncompleta = !this.isProximaEtapaCompleta(tracking.getNumeroEtapa());
		String corFim = (tracking.getNumeroEtapa() == 6) ? "white" : cor;
		//Próxima etapa incompleta: pinta com a cor incompleta, exceto na etapa 2 quando a etapa seguinte à 3 já está completa
		if (isProximaEtapaIncompleta && (tracking.getNumeroEtapa() != 2 || !this.isProximaEtapaCompleta(3))) {
			corFim = corIncompleta;
		}
		
		mContentStep.addViewWrapMatch(getSeparadorStep(corFim), 1f);
		
		mContentLinhaStep.addViewWrapMatch(mContentStep, 0f);
		
		
		//2ª Coluna: Ícone
		WsLinearLayout mContentImg = new WsLinearLayout(this.context);
		mContentImg.setOrientation(LinearLayout.HORIZONTAL);
		mContentImg.setGravity(Gravity.CENTER_VERTICAL);
		
		mContentImg.addView(this.getImagemEtapa(tracking, cor), dp30, dp30);

		mContentLinhaStep.addViewWrapMatch(mContentImg, 0f);
		
		//3ª Coluna: Label
		WsLinearLayout mContentLabel = new WsLinearLayout(this.context);
		mContentLabel.setOrientation(LinearLayout.VERTICAL);
		mContentLabel.setPadding(16, 0, 0, 0);
		mContentLabel.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel labelStatus = new WsLabel(this.context, tracking.getDescricaoTracking(), Typeface.BOLD);
		labelStatus.setGravity(Gravity.CENTER_VERTICAL);
		labelStatus.setTextColor(Color.parseColor(cor));
		labelStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		mContentLabel.addViewMatchMatch(labelStatus, 1f);
		
		mContentLinhaStep.addViewMatchMatch(mContentLabel, 1f);
		
		return mContentLinhaStep;

	}
	

	
	/**
	 * The outer container holds a separator and an inner column with one getTrackingStep row per
	 * stage, in list order.
	 */
	private View initGUI() {
		WsLinearLayout mContentView = new WsLinearLayout(this.context);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(16, 16, 16, 16);
		mContentView.addView(WsAndroidViewUtil.getSeparatorV(this.context, 1, Color.LTGRAY));
		
		WsLinearLayout mContentCentroView = new WsLinearLayout(this.context);
		mContentCentroView.setOrientation(LinearLayout.VERTICAL);
		mContentCentroView.setGravity(Gravity.CENTER_VERTICAL);
		mContentCentroView.setPadding(16, 16, 16, 16);

		if (this.trackingList != null) {
			for (TrackingPedidoTO tracking : this.trackingList) {
				mContentCentroView.addView(this.getTrackingStep(tracking));
			}
		}
		
		mContentView.addView(mContentCentroView);
		
		return mContentView;
	}
	
	private WsLabel getSeparadorStep(String cor){
		WsLabel labelSeparador = new WsLabel(this.context);
		// The segment is two dp_1 wide and filled with the given color.
		labelSeparador.setWidth(this.dp1 + this.dp1);
		labelSeparador.setBackgroundColor(Color.parseColor(cor));
		labelSeparador.setGravity(Gravity.CENTER_HORIZONTAL);
		return labelSeparador;
	}
	
	private WsLabel getStep(String cor){
		WsLabel labelStep = new WsLabel(this.context);
		labelStep.setBackground(this.getBackgroundLabel(cor));
		labelStep.setGravity(Gravity.CENTER_HORIZONTAL);
		return labelStep;
	}
	
	private GradientDrawable getBackgroundLabel(String cor) {
		GradientDrawable border = new GradientDrawable();
		// The ring is dp_5 minus two dp_1 wide, drawn in the stage color around a white fill; the
		// corner radius of 20 is in pixels.
		border.setStroke(this.dp5-(this.dp1*2), Color.parseColor(cor));
		border.setColor(Color.parseColor("white"));
		border.setCornerRadius(20);
		return border;
	}
	
	/**
	 * Returns the completed flag of stage numeroEtapaAtual + 1, or false if that stage is not in
	 * the list; stage 6 counts as having a completed successor. The loop needs trackingList to be
	 * non-null, which holds whenever initGUI has rows to build.
	 */
	private boolean isProximaEtapaCompleta(int numeroEtapaAtual){
		boolean isFull = false;
		
		if (numeroEtapaAtual != 6){
			for (TrackingPedidoTO tracking : this.trackingList) {
				if (tracking.getNumeroEtapa() == numeroEtapaAtual + 1){
					isFull = tracking.getEtapaConcluida();
					break;
				}
			}
		} else {
			isFull = true;
		}
		return isFull;
	}	
}
