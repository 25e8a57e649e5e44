/*
 * Builds and drives a screen that certifies a client visit by GPS: it shows the client's photo,
 * names and address, a status icon, a countdown, the maximum allowed distance and a three-row grid
 * comparing the user's and the client's coordinates. After construction, unless the screen is
 * view-only, startGPS registers this object as the location service's listener and starts a
 * one-second countdown on a Handler. Each fix reaching onLocationChanged is measured against the
 * local's base point, or recorded as that base point when the local has none, and success is
 * reported to the activity once the distance is below the maximum. When the countdown reaches zero
 * first, the last fix is checked against the sub-area GPS points, and the frame either reports
 * success or closes the activity with result 0. atendCertTO, pontoGPS, tentativasRestantes and the
 * label fields are shared between the frame, its Handler runnable, UI-thread runnables and the
 * inner grid adapters, which assign several of those labels.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoCertificacaoGPSActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AtendimentoCertificacaoViewAdapterAbstract;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AtendimentoCertificacaoGPSFrame implements ILocationServiceListener, ITutorialFrame {

	/**
	 * Seconds left in the countdown. iniciaTimeOut sets it to tempoTimeOut, atualizarContador
	 * decrements it on the UI thread, and the countdown runnable ends the search only when it is
	 * exactly 0.
	 */
	private int tentativasRestantes;
	private int tempoTimeOut;
	/**
	 * The countdown runnable reads this flag on every tick and stops rescheduling itself once it
	 * is true. iniciaTimeOut clears it each time a countdown starts.
	 */
	private boolean wasBackPressed;

	private LinearLayout rootView;
	private WsLinearLayout layTourGuide;
	private WsLinearLayout layScrollView;
	private ImageView imgGPS;
	private ImageView imgViewCliente;

	/**
	 * These labels are created in initGUI and filled later by setDados, setDadosLocal and the
	 * status update methods.
	 */
	private WsLabel lblNomeCliente, lblNomeFantasia, lblDescricaoLocal, lblLocal;
	private TextView lblStatus, lblTempoRestante, lblDistancia, lblDistMax;
	/**
	 * Certification data for the current local and service type. It stays null if the controller
	 * lookup in the constructor throws, so most readers check it for null. perguntaEGravaPontoSede
	 * replaces it after a base point is recorded.
	 */
	private AtendimentoCertificacaoTO atendCertTO = null;

	/**
	 * Pixel sizes of the named density-independent values, computed once in the constructor and
	 * truncated by the int cast. For example, on a display with density 2.0, dpi_16 is 32 and
	 * dpi_5 is 10.
	 */
	private int dpi_60;
	private int dpi_16;
	private int dpi_12;
	private int dpi_10;
	private int dpi_8;
	private int dpi_5;
	private int dpi_2;

	/**
	 * Tutorial targets collected by initGUI, six per call, and handed to WSTutorial.build in
	 * getTutorialTO.
	 */
	private List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	/**
	 * Created by iniciaTimeOut, so it is null until startGPS has run. getHandler exposes it as is.
	 */
	Handler handler;
	/**
	 * Obtained from ServiceManager in startGPS. It stays null when GPS was never started, and
	 * stopGPS and removerLocationListner check for that.
	 */
	ILocationService locationService;

	/**
	 * Latest fix received by onLocationChanged. The sub-area check and getPontoGps read it, and
	 * both treat null as "no position yet".
	 */
	private Location pontoGPS;

	/**
	 * User coordinate cells. They are assigned by the inner latitude and longitude adapters, not
	 * by the frame's own initGUI.
	 */
	private TextView txtLatUser;
	private TextView txtLonUser;

	private TextView txtLatCliente;
	private TextView txtLonCliente;

	/**
	 * Sub-area GPS points for the local, loaded lazily on the first sub-area check. If loading
	 * throws, the field stays null and the next check tries again.
	 */
	private List<PontoGps> pontoGpsList = null;

	private AtendimentoCertificacaoGPSActivity activity;

	/**
	 * Resolves the pixel sizes, loads the certification data, builds the view tree and fills the
	 * client data, in that order. initGUI reads atendCertTO for the maximum-distance label, and
	 * setDados writes into labels that initGUI creates. In view-only mode no GPS is started: the
	 * stored result and the stored user point are shown instead. Otherwise GPS starts with a 1500
	 * ms minimum update interval and a 0 m minimum distance, if the activity asks for it.
	 */
	public AtendimentoCertificacaoGPSFrame(final AtendimentoCertificacaoGPSActivity atendimentoActivity) {
		activity = atendimentoActivity;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_60 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		dpi_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
		// A failure here leaves atendCertTO null. The screen still builds and shows the "not
		// defined" maximum-distance text.
		try {
			atendCertTO = activity.getController().getAtendimentoCertificacaoTO(activity.getIdLocal(), activity.getIdTipoAtendimento());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		initGUI();
		setDados();

		if (activity.isSomenteVisualizacao()) {
			// Either certification flag is enough to show the success icon. atualizarSucessoGPS
			// then prefers the GPS message over the photo message.
			if (activity.isPontoGpsCertificado() || activity.isFotoCertificada()) {
				atualizarSucessoGPS();
			}
			if (activity.getPontoGpsCertificado() != null) {
				setPontoGPSUsuario(activity.getPontoGpsCertificado().getLatitude(), activity.getPontoGpsCertificado().getLongitude());
			}
		} else if (activity.isToStartGps()) {
			startGPS(1500, 0);
		}

	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Loads the client through the controller and shows its first image and its two names, then
	 * the local's address. Any exception is routed to AndroidExceptionHandler, leaving the default
	 * icon and whatever labels were already set.
	 */
	private void setDados() {
		try {
			Parceiro par = activity.getController().getDadosIniciaisAtendimento(activity.getIdCliente(), activity.getIdUsuario(), 0L).getCliente();
			final List<ParceiroImagem> imgs = par.getParceiroImagemList();
			// Only the first image is used. A null or empty image list keeps the default contact
			// drawable set in initGUI.
			final byte[] imagem = imgs != null && imgs.size() > 0 ? imgs.get(0).getImagem() : null;

			if (imagem != null) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(imagem, 0, imagem.length);
				imgViewCliente.setImageBitmap(bitmap);
			}
			lblNomeCliente.setText(par.getNomeParceiro());
			lblNomeFantasia.setText(par.getNomeParceiroFantasia());
			setDadosLocal();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Root layout is vertical and holds, in order: the toolbar, layTourGuide (which gets no
	 * children here and serves only as the screen-level tutorial target), and a scroll view. The
	 * scroll view holds the client block, a separator and the certificate block. Each block is
	 * also registered in configList, so calling this method again would append duplicate tutorial
	 * entries.
	 */
	public void initGUI() {
		this.rootView = new LinearLayout(activity);
		this.rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		this.rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, "atendimento.certificacao.gps", null));

		// LAYOUT PRINCIPAL
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide);

		// Para o tutorial
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Gps).build());

		WsScrollView scrollView = new WsScrollView(activity);

		layScrollView = new WsLinearLayout(activity);
		layScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layScrollView.setOrientation(LinearLayout.VERTICAL);
		layScrollView.setBackgroundColor(Color.WHITE);

		// Parte I
		// Informações do Cliente
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setGravity(Gravity.CENTER_VERTICAL);
		layGeral.setPadding(dpi_16, dpi_8, dpi_8, dpi_8);

		// Foto
		imgViewCliente = new ImageView(activity);
		imgViewCliente.setScaleType(ScaleType.FIT_CENTER);
		imgViewCliente.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_contato_60dp));
		imgViewCliente.setLayoutParams(new RelativeLayout.LayoutParams(dpi_60, dpi_60));
		layGeral.addView(imgViewCliente);

		WsLinearLayout layCliente = new WsLinearLayout(activity);
		layCliente.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);
		layCliente.setOrientation(LinearLayout.VERTICAL);
		layCliente.setPadding(dpi_16, dpi_5, dpi_5, dpi_5);
		layGeral.addView(layCliente);

		lblNomeCliente = new WsLabel(activity);
		lblNomeCliente.setTypeface(null, Typeface.NORMAL);
		lblNomeCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblNomeCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		layCliente.addView(lblNomeCliente);

		lblNomeFantasia = new WsLabel(activity);
		lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
		lblNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		layCliente.addView(lblNomeFantasia);

		lblDescricaoLocal = new WsLabel(activity);
		lblDescricaoLocal.setTypeface(null, Typeface.NORMAL);
		lblDescricaoLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblDescricaoLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		layCliente.addView(lblDescricaoLocal);

		lblLocal = new WsLabel(activity);
		lblLocal.setTypeface(null, Typeface.NORMAL);
		lblLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		layCliente.addView(lblLocal);

		layScrollView.addView(layGeral);
		layScrollView.addView(WsAndroidViewUtil.getSeparatorV(activity, dpi_2, null));

		configList.add(WSTutorialConfiguracao.builder.view(layGeral).codigo(EWSTutorialControle.CLI_VISAO360_Gps_layCliente).build());		

		// Parte II
		// Informações do Certificado
		WsLinearLayout layGeral1 = new WsLinearLayout(activity);
		layGeral1.setOrientation(LinearLayout.VERTICAL);
		layGeral1.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);

		// Status GPS
		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setGravity(Gravity.CENTER_HORIZONTAL);

		lblStatus = new WsLabel(activity);
		lblStatus.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		lblStatus.setTypeface(null, Typeface.NORMAL);
		lblStatus.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		// The status starts with the failure text and the cancel icon. These stay until a GPS
		// callback or the view-only path replaces them.
		lblStatus.setText(AppMessages.get("standard.atendimentov3.msg.certificacao.gps.certificado.falha"));
		lblStatus.setPadding(0, dpi_12, 0, dpi_12);

		lay.addView(lblStatus);

		imgGPS = new ImageView(activity);
		imgGPS.setImageResource(R2.drawable.ic_mono_cancelar);
		imgGPS.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));
		lay.addView(imgGPS);
		layGeral1.addView(lay);

		configList.add(WSTutorialConfiguracao.builder.view(lay).codigo(EWSTutorialControle.CLI_VISAO360_Gps_layStatusGps).build());
		
		// TimeOut
		lblTempoRestante = new WsLabel(activity);
		lblTempoRestante.setTypeface(null, Typeface.NORMAL);
		lblTempoRestante.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblTempoRestante.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblTempoRestante.setText(AppMessages.get("atendimento.tempo.restante"));
		lblTempoRestante.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		lblTempoRestante.setGravity(Gravity.CENTER_HORIZONTAL);
		lblTempoRestante.setPadding(0, dpi_10, 0, dpi_10);
		layGeral1.addView(lblTempoRestante);

		configList.add(WSTutorialConfiguracao.builder.view(lblTempoRestante).codigo(EWSTutorialControle.CLI_VISAO360_Gps_layTimeOut).build());		

		// A missing TO or a missing maximum both fall back to the "not defined" message. Otherwise
		// the value is formatted with zero decimals plus "m", so a maximum of 150 reads as the
		// label followed by " 150m".
		BigDecimal distanciaMax = null;
		if(atendCertTO != null)
			distanciaMax = atendCertTO.getDistanciaMaxima();
		
		String s = distanciaMax != null ? DecimalUtils.formatar(distanciaMax, 0) + "m" :  AppMessages.get("certificacao.distancia.maxima.naodefinida"); 
		lblDistMax = new WsLabel(activity);
		lblDistMax.setTypeface(null, Typeface.NORMAL);
		lblDistMax.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lblDistMax.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lblDistMax.setText(AppMessages.get("certificacao.distancia.maxima.label") + " " + s);
		lblDistMax.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		lblDistMax.setGravity(Gravity.CENTER_HORIZONTAL);
		lblDistMax.setPadding(0, dpi_10, 0, dpi_10);
		layGeral1.addView(lblDistMax);

		configList.add(WSTutorialConfiguracao.builder.view(lblDistMax).codigo(EWSTutorialControle.CLI_VISAO360_Gps_layDistanciaMax).build());		
		
		// INFORMAÇÕES
		WsLinearLayout layInfo = new WsLinearLayout(activity);
		layInfo.setOrientation(LinearLayout.VERTICAL);
		layInfo.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);

		// IMAGEM USUÀRIO / DISTÂNCIA / IMAGEM CLIENTE
		// Parte para o Profissional
		AtendimentoCertificacaoImagensDistanciaGridViewAdapter gvAdapter = new AtendimentoCertificacaoImagensDistanciaGridViewAdapter();
		GridView gv = getGridView();
		gv.setAdapter(gvAdapter);
		WsAndroidViewUtil.desabilitaView(gv);
		layInfo.addView(gv);

		AtendimentoCertificacaoLatitudeGridViewAdapter gvAdapterLa = new AtendimentoCertificacaoLatitudeGridViewAdapter();
		GridView gvLa = getGridView();
		gvLa.setAdapter(gvAdapterLa);
		WsAndroidViewUtil.desabilitaView(gvLa);
		layInfo.addView(gvLa);

		AtendimentoCertificacaoLongitudeGridViewAdapter gvAdapterLo = new AtendimentoCertificacaoLongitudeGridViewAdapter();
		GridView gvLo = getGridView();
		gvLo.setAdapter(gvAdapterLo);
		WsAndroidViewUtil.desabilitaView(gvLo);
		layInfo.addView(gvLo);

		layGeral1.addView(layInfo);		
		
		configList.add(WSTutorialConfiguracao.builder.view(layInfo).codigo(EWSTutorialControle.CLI_VISAO360_Gps_layInformacoes).build());		
		
		layScrollView.addView(layGeral1);

		scrollView.addView(layScrollView);
		rootView.addView(scrollView);
	}

	private void setPontoGPSUsuario(final double latitude, final double longitude) {
		// Posted with runOnUiThread because location callbacks may arrive off the UI thread. The
		// txtLatUser and txtLonUser cells must already exist, which the grid adapters ensure.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				PontoGps ponto = new PontoGps();
				ponto.setLongitude(new BigDecimal(longitude));
				ponto.setLatitude(new BigDecimal(latitude));
				if (ponto.getLatitude() != null) {
					txtLatUser.setText(PontoGpsUtils.latitudeToString(ponto));
				}
				if (ponto.getLongitude() != null) {
					txtLonUser.setText(PontoGpsUtils.longitudeToString(ponto));
				}
			}
		});
	}

	private void setPontoGPSCliente() throws Exception {
		// atendCertTO is read when the runnable executes, not when it is posted, so the cells show
		// the TO current at that moment. A null coordinate leaves its cell empty, because the
		// client cells get no initial text.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				PontoGps ponto = new PontoGps();
				ponto.setLongitude(atendCertTO.getLongitude());
				ponto.setLatitude(atendCertTO.getLatitude());
				if (ponto.getLatitude() != null) {
					txtLatCliente.setText(PontoGpsUtils.latitudeToString(ponto));
				}
				if (ponto.getLongitude() != null) {
					txtLonCliente.setText(PontoGpsUtils.longitudeToString(ponto));
				}
			}
		});

	}

	/**
	 * Registers this frame as listener before starting the service, so the first provider
	 * callbacks reach it. BOTH_PROVIDER is requested. If obtaining or starting the service throws,
	 * a warning dialog is shown whose button calls activity.onBackPressed.
	 */
	public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
		try {
			locationService = ServiceManager.get(ILocationService.class);
			addListenerGPS();
			locationService.startLocationService(activity, ILocationService.BOTH_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
		} catch (Exception e1) {
			String mensagem = AppMessages.getString("exception.funcionalidade.inacessivel.nao.possui.gps");
			WsDialog.showAvisoDialog(mensagem, new DialogOnClickListener() {

				@Override
				public void onClickHandler(DialogInterface dialog, int which) throws Exception {
					activity.onBackPressed();

				}
			});
		}
		// The countdown starts even when starting the service failed. If the user leaves, the
		// wasBackPressed check stops it on its next tick.
		iniciaTimeOut();
	}

	private void iniciaTimeOut() {
		// new Handler() binds to the calling thread's Looper, so startGPS must be called from a
		// thread that has one, such as the main thread. Each call replaces the previous handler
		// and resets the counter and the back-pressed flag.
		handler = new Handler();
		tempoTimeOut = activity.getTempoTimeOut();
		tentativasRestantes = tempoTimeOut;
		setWasBackPressed(false);

		// Contagem regressiva, executada a cada segundo
		Runnable runnableCode = new Runnable() {
			@Override
			public void run() {
				// Each tick either stops (already certified or back pressed), finishes (counter at
				// 0), or shows the counter and reschedules itself one second later. With
				// tempoTimeOut 3 and both runnables on the UI thread, the label shows 3, 2 and 1
				// on successive ticks, and the fourth tick sees 0 and runs validaSubAreas. With
				// tempoTimeOut 0, the first tick goes straight to validation.
				if (!activity.isCertificado() && !wasBackPressed()) {
					if (fimDasTentativas()) {
						try {
							// Detaching the listener and stopping GPS before validating means
							// validaSubAreas works on the last stored fix rather than on new ones.
							removerLocationListner();
						} catch (LocationServiceException e) {
							AndroidExceptionHandler.handle(e);
						}
						if (handler != null) {
							handler.removeCallbacks(this);
						}
						validaSubAreas();
					} else {
						atualizarContador();
						handler.postDelayed(this, 1000);
					}
				} else {
					handler.removeCallbacks(this);
				}
			}

			private boolean fimDasTentativas() {
				return tentativasRestantes == 0;
			}
		};

		handler.post(runnableCode);
	}

	private void atualizarContador() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The post-decrement shows the current value before lowering it. When the
				// decrement reaches 0, the countdown text is swapped for the "please wait" message
				// and the sub-area validation status, and the icon is hidden.
				lblTempoRestante.setText(AppMessages.get("atendimento.tempo.restante") + " " + String.valueOf(tentativasRestantes--));
				if (tentativasRestantes <= 0) {
					lblTempoRestante.setText(AppMessages.get("label.aguarde.pontuado"));
					lblStatus.setText(AppMessages.get("standard.atendimentov3.msg.validacao.pontogps.subareas"));
					imgGPS.setVisibility(View.GONE);
					imgGPS.setAnimation(null);
				}
			}
		});
	}

	/**
	 * Runs the final check on the UI thread. On success it follows the same three steps as a
	 * direct success in onLocationChanged. Otherwise it tells the activity whether the GPS
	 * provider is enabled and then finishes the activity with result 0, so the caller can tell a
	 * failed fix from a disabled GPS.
	 */
	private void validaSubAreas() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (isDistanciaValidaSubAreasAtendimentoCertificado()) {
					atualizarCertificacaoSucesso(atendCertTO);
					atualizarSucessoGPS();
					activity.atendimentoCertificadoSucessoAction();
				} else {
					// Informa à activity se o GPS está ativo antes de finalizar
					boolean isGpsAtivo = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
							.isProviderEnabled(LocationManager.GPS_PROVIDER);
					activity.setGpsAtivo(isGpsAtivo);
					activity.finalizarActivityForResult(0);
				}
			}
		});
	}

	public Handler getHandler() {
		return handler;
	}

	public boolean wasBackPressed() {
		return wasBackPressed;
	}

	/**
	 * The countdown runnable reads this flag each second. Setting it to true ends the countdown
	 * without running the sub-area validation.
	 */
	public void setWasBackPressed(boolean wasBackPressed) {
		this.wasBackPressed = wasBackPressed;
	}

	private void stopGPS() {
		// Stops the service's GPS provider. A LocationServiceException is passed to
		// AndroidExceptionHandler, not rethrown.
		if (locationService != null) {
			try {
				locationService.stopLocationService(ILocationService.GPS_PROVIDER);
			} catch (LocationServiceException e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * remover listner
	 * 
	 * @throws com.dorrotec
	 *             .sim3g.modulo.gps.android.api .LocationServiceException
	 */
	public void removerLocationListner() throws LocationServiceException {
		// Hands the service a null listener, then stops GPS. When no service was obtained, nothing
		// is called on it.
		if (locationService != null) {
			locationService.addListener(null);
		}
		stopGPS();
	}

	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {
	}

	@Override
	public void onStatusChanged(int provider, int status, Bundle extras) {
	}

	@Override
	public void onLocationChanged(final Location location) {
		// All processing happens on the UI thread, because it touches views. The fix is stored
		// before the null check, so the timeout's sub-area check and getPontoGps see the latest
		// position even without certification data.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				pontoGPS = location;
				if (atendCertTO == null) {
					return;
				}
				// A local with no base latitude records this fix as its base point.
				// perguntaEGravaPontoSede then reloads the TO and calls back into this method,
				// which now takes the distance branch.
				if (atendCertTO.getLatitude() == null) {
					//Registra o ponto em que o usuário se encontra, como ponto de atendimento.
					perguntaEGravaPontoSede(location);
				} else {
					BigDecimal distancia = distanciaDaSede(location);
					// The distance is stored on the TO so that
					// isDistanciaValidaPontoSedeAtendimentoCertificado can compare it with the
					// maximum right below.
					atendCertTO.setDistancia(distancia);
					String txtDistancia;
					if (distancia != null) {
						txtDistancia = DecimalUtils.formatar(distancia, 0) + "m";
						setPontoGPSUsuario(location.getLatitude(), location.getLongitude());
					} else {
						txtDistancia = "standard.atendimentov3.certificacao.distancia.desconhecida";
					}
					lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.distancia", txtDistancia));

					// The comparison is strict: with a maximum of 100, a distance of 100 keeps
					// searching and 99 certifies. Success does not stop the countdown here; the
					// runnable stops on its next tick only if activity.isCertificado() then
					// returns true.
					if (isDistanciaValidaPontoSedeAtendimentoCertificado()) {
						lblTempoRestante.setVisibility(View.GONE);
						atualizarCertificacaoSucesso(atendCertTO);
						atualizarSucessoGPS();
						activity.atendimentoCertificadoSucessoAction();
					} else {
						atualizarBuscandoGPS();
					}
				}

			}
		});
	}

	/**
	 * Rewrites the maximum-distance label from the given TO. That TO can be newer than the one
	 * used when the label was built, for example after a base point was recorded.
	 */
	private void atualizarCertificacaoSucesso(AtendimentoCertificacaoTO to) {
		lblDistMax.setText(AppMessages.get("certificacao.distancia.maxima.label") + " "
				+ (to.getDistanciaMaxima() != null ? (DecimalUtils.formatar(to.getDistanciaMaxima(), 0) + "m") : AppMessages.get("standard.atendimentov3.certificacao.distancia.maxima.naodefinida")));
	}

	/**
	 * Shows the failure icon and text, clears any rotation and notifies the activity of the
	 * failure.
	 */
	private void atualizarCertificacaoFalha() {
		imgGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps_falha);
		imgGPS.setAnimation(null);
		lblStatus.setText(AppMessages.get("standard.atendimentov3.msg.certificacao.gps.certificado.falha"));
		activity.atendimentoCertificadoFalhaAction();
	}

	/**
	 * True only when the TO, its maximum and the last measured distance are all present and the
	 * distance is strictly below the maximum. A TO with no maximum can never certify through this
	 * path.
	 */
	public boolean isDistanciaValidaPontoSedeAtendimentoCertificado() {
		return atendCertTO != null && atendCertTO.getDistanciaMaxima() != null && atendCertTO.getDistancia() != null && atendCertTO.getDistancia().compareTo(atendCertTO.getDistanciaMaxima()) < 0;
	}

	/**
	 * Needs the TO, a maximum and at least one stored fix, and returns true as soon as any
	 * sub-area point lies strictly within the maximum of the last fix. An empty or unloadable
	 * point list yields false.
	 */
	public boolean isDistanciaValidaSubAreasAtendimentoCertificado() {
		if (atendCertTO != null && atendCertTO.getDistanciaMaxima() != null && pontoGPS != null) {
			if (pontoGpsList == null) {
				atualizaPontoGpsList();
			}
			if (pontoGpsList == null) {
				return false;
			}
			for (PontoGps p : pontoGpsList) {
				BigDecimal distancia = distanciaDosPontosGpsDasSubAreas(p);
				if (distancia.compareTo(atendCertTO.getDistanciaMaxima()) < 0) {
					return true;
				}
			}
		}
		return false;
	}

	private void atualizaPontoGpsList() {
		// Failures are passed to AndroidExceptionHandler and leave pontoGpsList null, which the
		// caller treats as "no sub-areas".
		Long idLocal = activity.getIdLocal();
		try {
			pontoGpsList = activity.getController().getPontosGpsFromSubAreasbyLocal(idLocal);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Converts the base point and the fix through CroquiUtil into planar points and returns the
	 * JTS Euclidean distance between them. That result is compared directly with the TO's maximum.
	 * It reads the TO's latitude and longitude, and onLocationChanged calls it only after
	 * confirming the latitude is present.
	 */
	public BigDecimal distanciaDaSede(Location pontoGps) {
		PontoGpsTO pontoGpsTO = new PontoGpsTO(atendCertTO.getLatitude().doubleValue(), atendCertTO.getLongitude().doubleValue());
		Point sede = CroquiUtil.convertePontoGpsTOToPoint(pontoGpsTO);
		pontoGpsTO = new PontoGpsTO(pontoGps.getLatitude(), pontoGps.getLongitude());
		Point outro = CroquiUtil.convertePontoGpsTOToPoint(pontoGpsTO);
		GeometryFactory factory = new GeometryFactory();
		com.vividsolutions.jts.geom.Point p1 = factory.createPoint(new Coordinate(sede.x, sede.y));
		com.vividsolutions.jts.geom.Point p2 = factory.createPoint(new Coordinate(outro.x, outro.y));
		return new BigDecimal(p1.distance(p2));
	}

	public BigDecimal distanciaDosPontosGpsDasSubAreas(PontoGps pontoGpsSubArea) {
		// Same computation as distanciaDaSede, with the sub-area point in place of the base point.
		// It reads pontoGPS, which isDistanciaValidaSubAreasAtendimentoCertificado has already
		// checked for null.
		PontoGpsTO pontoGpsTO = new PontoGpsTO(pontoGpsSubArea.getLatitude().doubleValue(), pontoGpsSubArea.getLongitude().doubleValue());
		Point sede = CroquiUtil.convertePontoGpsTOToPoint(pontoGpsTO);
		pontoGpsTO = new PontoGpsTO(pontoGPS.getLatitude(), pontoGPS.getLongitude());
		Point outro = CroquiUtil.convertePontoGpsTOToPoint(pontoGpsTO);
		GeometryFactory factory = new GeometryFactory();
		com.vividsolutions.jts.geom.Point p1 = factory.createPoint(new Coordinate(sede.x, sede.y));
		com.vividsolutions.jts.geom.Point p2 = factory.createPoint(new Coordinate(outro.x, outro.y));
		return new BigDecimal(p1.distance(p2));
	}

	@Override
	public void onProviderEnabled(int provider) {
		// A provider coming back switches the status to searching and starts the rotating icon.
		atualizarBuscandoGPS();
	}

	@Override
	public void onProviderDisabled(int provider) {
		// Shows the "GPS disabled" text with the cancel icon and clears any rotation.
		atualizarIndisponivelGPS();
	}

	@Override
	public void onTrackServiceStatusChanged(int stopped, Bundle extras) {
	}

	public void atualizarSucessoGPS() {
		// The GPS message takes precedence over the photo message. If neither flag is set, the
		// status text is set to null. The countdown label is hidden in every case.
		imgGPS.setVisibility(View.VISIBLE);
		imgGPS.setImageResource(R2.drawable.ic_atendimento_certificado);
		imgGPS.setAnimation(null);
		String msg = null;
		if (activity.isPontoGpsCertificado()) {
			msg = AppMessages.get("certificacao.atendimento.certificado");
		} else if (activity.isFotoCertificada()) {
			msg = AppMessages.get("certificacao.atendimento.certificado.foto");
		}
		lblStatus.setText(msg);
		lblTempoRestante.setVisibility(View.GONE);
	}

	public void atualizarBuscandoGPS() {
		lblStatus.setText(AppMessages.get("procurando.ponto"));
		imgGPS.setImageResource(R2.drawable.ic_mono_buscando_pontos);
		// A new rotation starts only when none is attached, so repeated calls from provider and
		// location callbacks do not restart the spin. The animation turns the icon one full
		// counterclockwise turn (0 to -360 degrees) around its center every 700 ms, forever, until
		// a null animation is set.
		if (imgGPS.getAnimation() == null) {
			RotateAnimation anim = new RotateAnimation(0.0f, -360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			LinearInterpolator lin = new LinearInterpolator();
			anim.setInterpolator(lin);
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(700);
			imgGPS.startAnimation(anim);
		}
	}

	public void atualizarIndisponivelGPS() {
		lblStatus.setText(AppMessages.get("gps.desativado"));
		imgGPS.setImageResource(R2.drawable.ic_mono_cancelar);
		imgGPS.setAnimation(null);
	}

	@Override
	public void onProviderServiceStatusChanged(int provider, int started, boolean success) {
		// When the provider failed to start, the system location settings screen is opened through
		// the activity so the user can enable it.
		if (success) {
			this.atualizarBuscandoGPS();
		} else {
			Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activity.iniciarActivity(gpsOptionsIntent);
		}
	}

	public void addListenerGPS() {
		// Requires locationService to be non-null. startGPS assigns it just before calling this
		// method.
		locationService.addListener(this);
	}

	private void setDadosLocal() {
		Local local = null;
		try {
			// Loads the local by the activity's id and fills the description and a one-line
			// address built as "street , number - city / UF". For example, street "Rua A", a null
			// number, city "X" and no federative unit give "Rua A ,  - X /  UF ".
			local = DAOFactory.getDao(Local.class).findByPk(activity.getIdLocal());
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		}
		lblDescricaoLocal.setText(local.getDescricao());
		StringBuilder s = new StringBuilder();
		s.append(getLabel(local.getLogradouro()));
		s.append(" , ");
		s.append(getLabel(local.getNumeroLogradouro()));
		s.append(" - ");
		s.append(getLabel(local.getCidade().getDescricao()));
		s.append(" / ");
		s.append(local.getUnidadeFederativaFiscal() != null ? local.getUnidadeFederativaFiscal().getSigla() : " UF ");
		lblLocal.setText(s.toString());
	}

	private String getLabel(String texto) {
		// Treats both null and the literal text "null", in any letter case, as empty, so stored
		// "null" strings never reach the address line.
		return texto == null || texto.compareToIgnoreCase("null") == 0 ? "" : texto;
	}

	private GridView getGridView() {
		// Every comparison row uses three stretched columns, so the user cell, the middle cell and
		// the client cell line up across the three grids.
		GridView gv = new GridView(activity);
		gv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		gv.setNumColumns(3);
		gv.setColumnWidth(GridView.AUTO_FIT);
		gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gv.setGravity(Gravity.CENTER);
		return gv;
	}

	/**
	 * Builds the icon row. The order of views.add is the column order: user, distance, client.
	 */
	public class AtendimentoCertificacaoImagensDistanciaGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {
		public AtendimentoCertificacaoImagensDistanciaGridViewAdapter() {
			super();
		}

		@Override
		public void initGUI() {
			// inJustDecodeBounds reads only the drawable's dimensions without allocating a bitmap.
			// The height found this way sizes the middle distance cell to match the icons.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(activity.getResources(), R2.drawable.ic_atendimento_cliente, options);
			int imageHeight = options.outHeight;

			LinearLayout lytCoordUsuario = new LinearLayout(activity);
			lytCoordUsuario.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			lytCoordUsuario.setOrientation(LinearLayout.VERTICAL);
			lytCoordUsuario.setGravity(Gravity.CENTER);

			WsLabel lblUsuario = new WsLabel(activity, AppMessages.get("certificacao.gps.profissional"));
			ImageView imgUsuario = new ImageView(activity);
			imgUsuario.setImageResource(R2.drawable.ic_mono_profissional);
			lytCoordUsuario.addView(imgUsuario);
			lytCoordUsuario.addView(lblUsuario);

			LinearLayout lytLabelDistancia = new LinearLayout(activity);
			lytLabelDistancia.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, imageHeight));
			lytLabelDistancia.setOrientation(LinearLayout.HORIZONTAL);
			lytLabelDistancia.setGravity(Gravity.CENTER);

			// This assigns the outer frame's lblDistancia, which onLocationChanged later rewrites
			// with the measured distance.
			lblDistancia = new WsLabel(activity);
			lblDistancia.setTypeface(null, Typeface.NORMAL);
			lblDistancia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lblDistancia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);

			// A local that has a base point starts with an "unknown distance" text. A local
			// without one gets the "no base point" message until a fix is recorded as its base.
			if (atendCertTO != null && atendCertTO.getPossuiPontoSede()) {
				lblDistancia.setText(AppMessages.get("atendimento.certificacao.distancia", "atendimento.certificacao.distancia.desconhecida", ""));
			} else {
				lblDistancia.setText(AppMessages.get("standard.atendimentov3.certificacao.sempontosede"));
			}

			lytLabelDistancia.addView(lblDistancia);

			LinearLayout lytCoordCliente = new LinearLayout(activity);
			lytCoordCliente.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			lytCoordCliente.setOrientation(LinearLayout.VERTICAL);
			lytCoordCliente.setGravity(Gravity.CENTER);

			WsLabel lblCliente = new WsLabel(activity, AppMessages.get("cliente"));
			ImageView imgCliente = new ImageView(activity);
			imgCliente.setImageResource(R2.drawable.ic_mono_profissional);
			lytCoordCliente.addView(imgCliente);
			lytCoordCliente.addView(lblCliente);

			views.add(lytCoordUsuario);
			views.add(lytLabelDistancia);
			views.add(lytCoordCliente);

		}

	}

	/**
	 * Latitude row: the user's latitude starts as "indeterminate", the middle cell is a blank
	 * label, and the client's latitude stays empty until setPontoGPSCliente fills it. It assigns
	 * the outer txtLatUser and txtLatCliente fields.
	 */
	public class AtendimentoCertificacaoLatitudeGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {

		@Override
		public void initGUI() {

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.setGravity(Gravity.CENTER_HORIZONTAL);

			TextView lblLatitude = new WsLabel(activity);
			lblLatitude.setTypeface(null, Typeface.NORMAL);
			lblLatitude.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lblLatitude.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lblLatitude.setText(AppMessages.get("gps.latitude"));
			lblLatitude.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			txtLatUser = new WsLabel(activity);
			txtLatUser.setTypeface(null, Typeface.NORMAL);
			txtLatUser.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			txtLatUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			txtLatUser.setText(AppMessages.get("certificacao.gps.indeterminado"));
			txtLatUser.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			lay.addView(lblLatitude);
			lay.addView(txtLatUser);
			views.add(lay);

			WsLabel layBranco = new WsLabel(activity);
			layBranco.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			views.add(layBranco);

			WsLinearLayout lay1 = new WsLinearLayout(activity);
			lay1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			lay1.setOrientation(LinearLayout.VERTICAL);
			lay1.setGravity(Gravity.CENTER_HORIZONTAL);

			TextView lblLatitude1 = new WsLabel(activity);
			lblLatitude1.setTypeface(null, Typeface.NORMAL);
			lblLatitude1.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lblLatitude1.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lblLatitude1.setText(AppMessages.get("gps.latitude"));
			lblLatitude1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			txtLatCliente = new WsLabel(activity);
			txtLatCliente.setTypeface(null, Typeface.NORMAL);
			txtLatCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			txtLatCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			txtLatCliente.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			lay1.addView(lblLatitude1);
			lay1.addView(txtLatCliente);
			views.add(lay1);

		}

	}

	/**
	 * Longitude row, laid out like the latitude row. It assigns txtLonUser and txtLonCliente.
	 */
	public class AtendimentoCertificacaoLongitudeGridViewAdapter extends AtendimentoCertificacaoViewAdapterAbstract {

		@Override
		public void initGUI() {
			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.setGravity(Gravity.CENTER_HORIZONTAL);

			TextView lblLongitude = new WsLabel(activity);
			lblLongitude.setTypeface(null, Typeface.NORMAL);
			lblLongitude.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lblLongitude.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lblLongitude.setText(AppMessages.get("gps.longitude"));
			lblLongitude.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			txtLonUser = new WsLabel(activity);
			txtLonUser.setTypeface(null, Typeface.NORMAL);
			txtLonUser.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			txtLonUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			txtLonUser.setText(AppMessages.get("certificacao.gps.indeterminado"));
			txtLonUser.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			lay.addView(lblLongitude);
			lay.addView(txtLonUser);
			views.add(lay);

			WsLabel layBranco = new WsLabel(activity);
			layBranco.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			views.add(layBranco);

			WsLinearLayout lay1 = new WsLinearLayout(activity);
			lay1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			lay1.setOrientation(LinearLayout.VERTICAL);
			lay1.setGravity(Gravity.CENTER_HORIZONTAL);

			TextView lblLongitude1 = new WsLabel(activity);
			lblLongitude1.setTypeface(null, Typeface.NORMAL);
			lblLongitude1.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lblLongitude1.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lblLongitude1.setText(AppMessages.get("gps.longitude"));
			lblLongitude1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			txtLonCliente = new WsLabel(activity);
			txtLonCliente.setTypeface(null, Typeface.NORMAL);
			txtLonCliente.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			txtLonCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			txtLonCliente.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.MATCH_PARENT));

			lay1.addView(lblLongitude1);
			lay1.addView(txtLonCliente);
			views.add(lay1);

			try {
				// Fills both client cells, latitude and longitude. This relies on the latitude
				// adapter, constructed earlier in the frame's initGUI, having already assigned
				// txtLatCliente.
				setPontoGPSCliente();
			} catch (Exception e) {
				Log.getLogger(getClass()).error("Erro ao atualizar o ponto sede.");
			}

		}

	}

	/**
	 * Salva o ponto GPS como Ponto GPS Sede em um Local específico.
	 */
	public void perguntaEGravaPontoSede(Location location) {
		try {
			// Stores the fix's latitude, longitude and altitude as the local's base point without
			// asking the user. It then reloads the TO so its latitude is set, refreshes the client
			// cells and re-enters onLocationChanged. The distance from a point to itself is close
			// to zero, so with a positive maximum the visit is normally certified right away. Any
			// Throwable is passed to AndroidExceptionHandler.
			AtendimentoCertificacaoGPSActivity activityTemp = activity;
			activityTemp.getController().definirLocalizacaoComoPontoSede(location.getLatitude(), location.getLongitude(), location.getAltitude(), activityTemp.getIdLocal());
			atendCertTO = activityTemp.getController().getAtendimentoCertificacaoTO(activityTemp.getIdLocal(), activityTemp.getIdTipoAtendimento());
			setPontoGPSCliente();
			onLocationChanged(location);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Retorna o Ponto GPS do usuário.
	 */
	public PontoGpsTO getPontoGps() {
		// Returns null before the first fix, and otherwise a new TO built from the latest fix's
		// coordinates.
		return pontoGPS != null ? new PontoGpsTO(pontoGPS.getLatitude(), pontoGPS.getLongitude()) : null;
	}
	
	@Override
	public TutorialTO getTutorialTO() {
		// configList is filled by initGUI, which the constructor runs, so the tutorial has its
		// targets as soon as the frame exists.
		return WSTutorial.build(EWSTutorialFuncionalidade.CLI_VISAO360, configList);		
	}	

}
