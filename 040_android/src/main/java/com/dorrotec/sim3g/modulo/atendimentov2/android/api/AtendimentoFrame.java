/*
 * Builds and drives the screen for one customer visit: a full-screen ViewPager whose pages come
 * from a FragmentFactory, covered by a bottom button bar with a duration timer and a start/finish
 * toggle, plus a circular menu whose items jump to pages. getRootView must run first, because it
 * creates the pager, menu, bar and CronometroAtendimento that moverParaPagina, getIindiceAtual and
 * atualizaCronometro later use. The atendimentoIniciado flag decides what the toggle does: while
 * false a click validates and starts the visit through the activity's edit facade; once true a
 * click hands the timer to the activity to finish.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.menu.circular.WsMenuCircularMenu;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.CronometroAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.CadastroFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.IniciarAtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.PesquisaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.ResumoClienteFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.VendaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.IniciarAtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.widget.ButtonBar;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces.IPaginaAtendimentoAction;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.EIdentificacaoFragmento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.FragmentFactory;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.FragmentSupport;
import com.dorrotec.sim3g.modulo.atendimentov3.api.exception.AtendimentoPresencialObrigatorioException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.CabecalhoClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class AtendimentoFrame {
	/**
	 * Log tag, used when removing the GPS certification fails after a start.
	 */
	private String TAG = this.getClass().getSimpleName();
	private AtendimentoActivity activity;
	private CronometroAtendimento cronometroAtendimento;
	private WsLinearLayout lyPaddingActionBar;
	public FragmentFactory factory;
	private WsMenuCircularMenu menuCircular;
	private AtendimentoPagerAdapter atendimentoPagerAdapter;
	private ViewPager pager;
	private ImageView imgViewCliente;
	private WsLabel txtHora;
	/**
	 * True once the visit counts as started, so the next toggle click finishes it; set before a
	 * start attempt and cleared again when the start is refused or the facade fails to initialise.
	 * Edit mode sets it when building the toggle.
	 */
	private boolean atendimentoIniciado;
	private ImageView viewPageIndicator;

	/**
	 * Delegates every page to the factory; the state adapter may drop fragments and ask for the
	 * same position again, so getItem must be repeatable.
	 */
	private class AtendimentoPagerAdapter extends FragmentStatePagerAdapter {
		public AtendimentoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			// The factory returns a wrapper per position, and the object inside it is cast to a
			// support Fragment, so every factory element must wrap one.
			return (Fragment) getFactory().getFragment(pos).getFragment();
		}

		@Override
		public int getCount() {
			return getFactory().getCount();
		}
	}

	/**
	 * The activity must already have a support action bar, since its result is used directly to
	 * enable the up button with the app icon.
	 */
	public AtendimentoFrame(AtendimentoActivity ctx) {
		activity = ctx;
		factory = new FragmentFactory(ctx);
		ActionBar actionBar = getActivity().getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeAsUpIndicator(R2.drawable.icon);
	}

	/**
	 * Each call builds a new pager, menu, button bar and timer and replaces those held in the
	 * fields.
	 */
	public View getRootView() {
		WsLinearLayout lRaiz = new WsLinearLayout(getActivity());
		lRaiz.setOrientation(LinearLayout.VERTICAL);
		lRaiz.addView(getViewPager());
		return lRaiz;
	}

	/**
	 * The pager must be created and the circular menu inflated before the addView calls that read
	 * those fields, and the page listener is attached after, to the pager just made; the pager is
	 * added first so the bar and menu are drawn over it.
	 */
	public View getViewPager() {
		RelativeLayout l = new RelativeLayout(getActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		l.setLayoutParams(layoutParams);
		inicializarViewPager();
		inicializarMenuCircular();
		l.addView(pager);
		l.addView(configurarMenu(menuCircular));
		configureActions();
		return l;
	}

	private void configureActions() {
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The page is fetched from the factory by position, and the cast requires every
				// page to implement IPaginaAtendimentoAction.
				IPaginaAtendimentoAction item = (IPaginaAtendimentoAction) atendimentoPagerAdapter.getItem(position);
				if (item != null) {
					// On every page change the existing title and subtitle are rebuilt in black,
					// then the selected page refreshes itself through atualizar.
					int cor = Color.rgb(0, 0, 0);
					if (getActivity().getSupportActionBar().getSubtitle() != null) {
						getActivity().getSupportActionBar().setSubtitle(IniciarAtendimentoFrame.createColorText(getActivity().getSupportActionBar().getSubtitle(), cor));
					}
					if (getActivity().getSupportActionBar().getTitle() != null) {
						getActivity().setTitle(IniciarAtendimentoFrame.createColorText(getActivity().getSupportActionBar().getTitle(), cor));
					}

					item.atualizar();
				}
			}
		});
	}

	private static void configureActionsCabecalho(final AtendimentoActivity activity, View layGeralCabecalhoCliente) {
		layGeralCabecalhoCliente.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
				new Thread() {
					@Override
					public void run() {
						try {
							activity.irTelaCadastroCliente();
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						} finally {
							WsDialog.dismissProgressDialog();
						}
					}
				}.start();
			}
		});
	}

	/**
	 * The bar is added before the menu, so inside this RelativeLayout the menu is drawn on top of
	 * the bar.
	 */
	private View configurarMenu(View menuCircular) {
		RelativeLayout rl = new RelativeLayout(getActivity());
		rl.addView(getBarraDeBotoes(activity));
		rl.addView(menuCircular);
		return rl;
	}

	/**
	 * The bar is as tall as getAlturaItensList and pinned to the bottom; edit mode or a new visit
	 * decides how the timer is seeded and which icon the toggle starts with.
	 */
	private View getBarraDeBotoes(AtendimentoActivity activity) {
		ButtonBar barraDeBotoes = new ButtonBar(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				activity.getAlturaItensList());
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		if (getActivity().isAtendimentoEdicao()) {
			telaEdicaoAtendimento(barraDeBotoes);
		} else {
			telaNovoAtendimento(barraDeBotoes);
		}

		ViewGroup view = barraDeBotoes.getRootView();
		view.setLayoutParams(params);
		return view;
	}

	/**
	 * Edit mode seeds the timer with the saved visit duration; when the parameter hides it, a
	 * timer without a label is still created, so later start, update and finish calls always have
	 * one. The label goes at index 1 on the right and the toggle at index 2.
	 */
	private void telaEdicaoAtendimento(ButtonBar barraDeBotoes) {
		if (!ocultaCronometro()) {
			barraDeBotoes.addViewDireita(carregarCronometroEdicao(getLabelDoCronometroView()), 1);
		} else {
			carregarCronometroEdicao();
		}
		barraDeBotoes.addViewDireita(getBotaoCronometroEdicao(), 2);
		barraDeBotoes.addViewEsquerda(carregaViewPageIndicator());
	}

	/**
	 * Only the exact string "1" in parameter sim3gm.atendimento.idnocultartempo hides the timer;
	 * null, any other value, or a WSException from the lookup keeps it shown.
	 */
	private boolean ocultaCronometro() {
		boolean z = false;
		try {
			String ocultarCrono = ServiceManager.get(IGetParam.class).getString("sim3gm.atendimento.idnocultartempo");
			if (ocultarCrono != null && ocultarCrono.equals("1")) {
				z = true;
			}
		} catch (WSException e) {
		}
		return z;
	}

	/**
	 * Same layout as edit mode, but the timer starts with no stored duration and the toggle shows
	 * the start icon.
	 */
	private void telaNovoAtendimento(ButtonBar barraDeBotoes) {
		if (!ocultaCronometro()) {
			barraDeBotoes.addViewDireita(carregarCronometroNovo(getLabelDoCronometroView()), 1);
		} else {
			carregarCronometroNovo();
		}
		barraDeBotoes.addViewDireita(getBotaoCronometroNovo(), 2);
		barraDeBotoes.addViewEsquerda(carregaViewPageIndicator());
	}

	/**
	 * A fresh empty ImageView is placed on the left of the bar and kept in viewPageIndicator.
	 */
	private View carregaViewPageIndicator() {
		viewPageIndicator = new ImageView(activity);
		return viewPageIndicator;
	}

	public void updateViewPageIndicator(int img) {
	}

	private View carregarCronometroNovo(WsLabel labelDoCronometroView) {
		cronometroAtendimento = new CronometroAtendimento();
		cronometroAtendimento.inicializar(labelDoCronometroView);
		return labelDoCronometroView;
	}

	private void carregarCronometroNovo() {
		cronometroAtendimento = new CronometroAtendimento();
		cronometroAtendimento.inicializar();
	}

	/**
	 * atualizar is given the duration the edit facade holds for this visit, so the label shows the
	 * time already spent.
	 */
	private View carregarCronometroEdicao(WsLabel labelDoCronometroView) {
		cronometroAtendimento = new CronometroAtendimento();
		cronometroAtendimento.inicializar(labelDoCronometroView);
		cronometroAtendimento.atualizar(getActivity().getAtendimentoEdicaoFacade().getDuracaoAntendimentoTO(), false);
		return labelDoCronometroView;
	}

	private void carregarCronometroEdicao() {
		cronometroAtendimento = new CronometroAtendimento();
		cronometroAtendimento.inicializar();
		cronometroAtendimento.atualizar(getActivity().getAtendimentoEdicaoFacade().getDuracaoAntendimentoTO(), false, false);
	}

	/**
	 * All toggle texts are blank so only the icon shows; the toggle's own checked state is never
	 * read, atendimentoIniciado decides each click.
	 */
	private View getBotaoCronometroNovo() {
		final ToggleButton btn = new ToggleButton(getActivity());
		btn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
				activity.getSizeHeigthButtonBar()));
		btn.setBackgroundColor(Color.TRANSPARENT);
		btn.setText("");
		btn.setTextOff("");
		btn.setTextOn("");
		btn.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_atendimento_iniciar, 0, 0, 0);
		configureActionBotaoDoCronometro(btn);
		return btn;
	}

	private View getBotaoCronometroEdicao() {
		final ToggleButton btn = new ToggleButton(getActivity());
		// An edited visit is already under way, so the first click on this toggle goes to the
		// finish path.
		atendimentoIniciado = true;
		btn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
				activity.getSizeHeigthButtonBar()));
		btn.setBackgroundColor(Color.TRANSPARENT);
		btn.setText("");
		btn.setTextOff("");
		btn.setTextOn("");
		btn.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_atendimento_finalizar, 0, 0, 0);
		configureActionBotaoDoCronometro(btn);
		return btn;
	}

	/**
	 * Start order: validaTO first, then the activity's isAtendimentoPermitido check, then the flag
	 * is set before iniciarAtenedimento, which may clear it again. An
	 * AtendimentoPresencialObrigatorioException opens the GPS certification dialog and clears the
	 * flag; any other exception goes to AndroidExceptionHandler.
	 */
	private void configureActionBotaoDoCronometro(final ToggleButton btn) {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (atendimentoIniciado) {
					finalizarAtendimento(btn);
				} else {
					try {
						validarEstadoParaInicioDoAtendimento();
						if(!activity.isAtendimentoPermitido()){
							WsDialog.showAvisoDialog(AppMessages.get("standard.atendimentov3.clientelocalinativo"));
						}
						else{
							atendimentoIniciado = true;
							iniciarAtenedimento(btn);
						}
					} catch (Exception e) {
						if (e instanceof AtendimentoPresencialObrigatorioException) {
							getActivity().abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS();
							atendimentoIniciado = false;
						} else {
							AndroidExceptionHandler.handle(e);
						}
					}
				}
			}
		});
	}

	/**
	 * Checks run in this order: a JUSTIFICADO route stop is refused even when the parameter allows
	 * inactive records; otherwise the parameter set to "1" starts at once; otherwise the start is
	 * refused only when both location and client are inactive. Example: client inactive, location
	 * active, parameter off, so the last branch starts the visit.
	 */
	private void iniciarAtenedimento(final ToggleButton btn) throws Exception {
		boolean validouParametro = false;
		if(this.isPermiteClienteOuLocalInativo()){
			validouParametro = true;
		}
		if (activity.getRotaEstado() == RotaLocalTO.JUSTIFICADO) {
			WsDialog.showInfoDialog(AppMessages.get("standard.rota.cliente.atendido.validacao"));
			atendimentoIniciado = false;
		} else if(validouParametro){
			startAtendimento(btn);
		} else if (!activity.isLocalAtivo() && !activity.isClienteAtivo()) {
			atendimentoIniciado = false;
			WsDialog.showAvisoDialog(AppMessages.get("standard.atendimentov3.clienteinativo"));
		} else {
			startAtendimento(btn);
		}
	}

	/**
	 * If the facade fails, the flag is cleared and the exception rethrown before the icon or timer
	 * change, leaving the screen not started. Removing only the GPS certification is best effort:
	 * a failure is logged at debug level and the pages are still told the visit started.
	 */
	private void startAtendimento(final ToggleButton btn) throws Exception {
		try {
			getActivity().getHandler().resetErros();
			getActivity().getAtendimentoEdicaoFacade().inicializarAtendimento();
		} catch (Exception e) {
			atendimentoIniciado = false;
			throw e;
		}
		btn.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_atendimento_finalizar, 0, 0, 0);
		cronometroAtendimento.iniciar();
		try {
			getActivity().getController().removerSomenteCertificacaoGPS();
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}

		atualizarTelaAposInicioDoAtendimento();
	}
	
	/**
	 * Only "1" in parameter sim3g.atendimento.idnPermiteClienteOuLocalInativo allows starting for
	 * an inactive client or location; a lookup error is reported through AndroidExceptionHandler
	 * and counts as not allowed.
	 */
	public boolean isPermiteClienteOuLocalInativo() {
		boolean z = false;
		try {
			String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			if (isPermitido != null && isPermitido.equals("1")) {
				z = true;
			}
		} catch (Exception e) {
			 AndroidExceptionHandler.handle(e);
		}
		return z;
	}

	private void reiniciarAtenedimento(final ToggleButton btn) throws Exception {
		getActivity().getHandler().resetErros();
		getActivity().getAtendimentoEdicaoFacade().inicializarAtendimento();
		btn.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_atendimento_finalizar, 0, 0, 0);
		cronometroAtendimento.iniciar();
		atualizarTelaAposInicioDoAtendimento();
	}

	/**
	 * The activity's getParametroFinalizar decides whether a confirmation dialog comes first; both
	 * paths pass the button and timer so the activity can finish the visit.
	 */
	private void finalizarAtendimento(final ToggleButton btn) {
		if (getActivity().getParametroFinalizar()) {
			getActivity().showFinalizarAtendimentoDialog(btn, cronometroAtendimento);
		} else {
			getActivity().finalizaAtendimento(btn, cronometroAtendimento);
		}
	}

	/**
	 * Calls atendimentoIniciado on each element the factory returns from getElementosAtendimento.
	 */
	protected void atualizarTelaAposInicioDoAtendimento() {
		List<IPaginaAtendimentoAction> elementosAtendimento = factory.getElementosAtendimento();
		for (IPaginaAtendimentoAction iPaginaAtendimentoAction : elementosAtendimento) {
			iPaginaAtendimentoAction.atendimentoIniciado();
		}
	}

	/**
	 * validaTO throws when the visit cannot start, which ends the click handler before the flag is
	 * set.
	 */
	protected void validarEstadoParaInicioDoAtendimento() throws Exception {
		getActivity().getAtendimentoEdicaoFacade().validaTO();
	}

	public void validarCertificacaoGPS() throws Exception {
		if (getActivity().getAtendimentoEdicaoFacade().isObrigaAtendimentoPresencial() && !getActivity().getAtendimentoEdicaoFacade().isDistanciaValidaAtendimentoCertificado()) {
		}
	}

	/**
	 * Casts without a null check, so the factory must hold an IniciarAtendimentoFragment under
	 * FRAGMENTO_ATENDIMENTO.
	 */
	public void resetarComboTipoAtendimento() {
		IniciarAtendimentoFragment telaIniAt = (IniciarAtendimentoFragment) factory.getFragment(EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO);
		telaIniAt.resetTipoAtendimento();
	}

	private void inicializarMenuCircular() {
		menuCircular = configurarMenuCircular();
		menuCircular.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void inicializarViewPager() {
		atendimentoPagerAdapter = new AtendimentoPagerAdapter(activity.getSupportFragmentManager());
		pager = new ViewPager(getActivity());
		// A FragmentStatePagerAdapter needs its ViewPager to have an id to host fragments, so a
		// fixed id of 4096 is set.
		pager.setId(1 << 12);
		// Agricultural clients keep 7 pages on each side of the current one alive, others 6, so
		// pages are not destroyed while moving between them.
		pager.setOffscreenPageLimit(activity.isClienteAgricola() ? 7 : 6);
		pager.setAdapter(atendimentoPagerAdapter);
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pager.setLayoutParams(layout);
	}

	private WsMenuCircularMenu configurarMenuCircular() {
		// Inflated with no parent, so the caller sets its layout params afterwards.
		WsMenuCircularMenu arcMenu = (WsMenuCircularMenu) getActivity().getLayoutInflater().inflate(R2.layout.ws_menu_circular_view, null);
		initArcMenu(arcMenu);
		return arcMenu;
	}

	/**
	 * The label is also kept in txtHora; its size is then set to 16 sp, overriding the pixel size
	 * from getDescricaoLabel.
	 */
	private WsLabel getLabelDoCronometroView() {
		txtHora = getDescricaoLabel("");
		txtHora.setTextSize(16);
		return txtHora;
	}

	/**
	 * One menu item per factory element, in list order, with that element's image; element i sends
	 * the pager to position i with a smooth scroll.
	 */
	private void initArcMenu(WsMenuCircularMenu menu) {
		List<FragmentSupport> list = factory.getElementos();
		for (int i = 0; i < list.size(); i++) {
			ImageView item = new ImageView(getActivity());
			item.setImageResource(list.get(i).getImagem());
			// Final copy of the index for the click listener to capture.
			final int position = i;
			menu.addItem(item, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position, true);
				}
			});
		}
	}

	/**
	 * Text size is set in raw pixels to the button bar height, uses Roboto-Light from the assets,
	 * and wraps to at most two lines with an ellipsis at the end.
	 */
	private WsLabel getDescricaoLabel(String descricao) {
		WsLabel txt = new WsLabel(getActivity());
		txt.setTag("TXT_DESCRICAO");
		Typeface tf = getTypeFace();
		txt.setText(descricao);
		txt.setTypeface(tf, Typeface.NORMAL);
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getSizeHeigthButtonBar());
		txt.setPadding(0, 0, 0, 0);
		txt.setGravity(Gravity.CENTER);
		txt.setEllipsize(TextUtils.TruncateAt.END);
		txt.setMaxLines(2);
		return txt;
	}

	private Typeface getTypeFace() {
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
		return tf;
	}

	/**
	 * Grey spacer (189, 189, 189) as tall as the action bar at the time of the call.
	 */
	public static View getPadLayout(AtendimentoActivity activity) {
		WsLinearLayout pad = new WsLinearLayout(activity);
		LinearLayout.LayoutParams dpiPadding = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				activity.getSupportActionBar().getHeight());
		pad.setLayoutParams(dpiPadding);
		pad.setBackgroundColor(Color.rgb(189, 189, 189));
		return pad;
	}

	/**
	 * Returns null after a warning log when the facade throws, so callers must handle a missing
	 * image.
	 */
	public static byte[] getParceiroImagem(AtendimentoActivity atendimentoActivity) {
		byte[] img = null;
		try {
			img = atendimentoActivity.getAtendimentoEdicaoFacade().getParceiroImagem();
		} catch (Exception e) {
			Log.w("PARCEIROIMAGEM", "ERRO AO CARREGAR IMAGEM DO PARCEIRO!");
		}
		return img;
	}

	private static CabecalhoClienteAtendimentoVO getCabecalhoVO(AtendimentoActivity activity) {
		CabecalhoClienteAtendimentoVO cabecalhoClienteAtendimentoVO = null;
		try {
			cabecalhoClienteAtendimentoVO = activity.getAtendimentoEdicaoFacade().getCabecalhoClienteAtendimentoVO();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			cabecalhoClienteAtendimentoVO = new CabecalhoClienteAtendimentoVO("", "", "");
		}
		return cabecalhoClienteAtendimentoVO;
	}

	public AtendimentoActivity getActivity() {
		return activity;
	}

	/**
	 * The timer is created by getRootView, so this must not be called before it.
	 */
	public void atualizaCronometro(DuracaoAtendimentoTO duracao) {
		getCronometroAtendimento().atualizar(duracao, false);
	}

	public CronometroAtendimento getCronometroAtendimento() {
		return cronometroAtendimento;
	}

	public void setCronometroAtendimento(CronometroAtendimento cronometroAtendimento) {
		this.cronometroAtendimento = cronometroAtendimento;
	}

	public FragmentFactory getFactory() {
		return factory;
	}

	public void setFactory(FragmentFactory factory) {
		this.factory = factory;
	}

	/**
	 * Converts through calculaPixelsToDpi and truncates the result to an int.
	 */
	public static int dpi(Context c, int value) {
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(c, value);
	}

	
	/**
	 * Needs the pager built by getRootView; the move is animated.
	 */
	public void moverParaPagina(int indice) {
		pager.setCurrentItem(indice, true);
	}

	public int getIindiceAtual() {
		return pager.getCurrentItem();
	}

	/**
	 * Each refresh method below looks up one page by its EIdentificacaoFragmento id and does
	 * nothing when the factory returns null for it.
	 */
	public void atualizarPesquisaFrame() {
		PesquisaFragment fragment = (PesquisaFragment) getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_PESQUISA);
		if (fragment != null) {
			fragment.atualizarTela();
		}
	}

	public void atualizarLocalAction() {
		VendaFragment vendaFragment = (VendaFragment) getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_VENDA);
		if (vendaFragment != null) {
			vendaFragment.atualizarLocal();
		}
	}

	public void atualizarVendaFrameAction() {
		VendaFragment vendaFragment = (VendaFragment) getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_VENDA);
		if (vendaFragment != null) {
			vendaFragment.atualizarValores();
		}
	}

	public void atualizarResumoFrameAction() {
		ResumoClienteFragment resumoFragment = (ResumoClienteFragment) getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_RESUMO_CLIENTE);
		if (resumoFragment != null) {
			resumoFragment.atualizarValores();
		}
	}

	/**
	 * The controller's contacts refresh runs whether or not the cadastro page exists, and its
	 * failure is reported instead of thrown.
	 */
	public void atualizarCadastroAcion() {
		CadastroFragment cadastroFragment = (CadastroFragment) getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_CADASTRO);
		if (cadastroFragment != null) {
			cadastroFragment.atualizarValores();
			cadastroFragment.atualizarLocal();
		}
		try {
			getActivity().getController().atualizaContatos();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Like the cadastro refresh, contacts are refreshed even without the agricultural page, and a
	 * failure is reported, not thrown.
	 */
	public void atualizarAgricolaAction() {
		AgricolaFragment agricolaFragment = (AgricolaFragment) getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_AGRICOLA);
		if (agricolaFragment != null) {
			agricolaFragment.updateDadosTela();
		}

		try {
			getActivity().getController().atualizaContatos();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	public View getMenuCircular() {
		return menuCircular;
	}

	public void setMenuCircular(WsMenuCircularMenu menuCircular) {
		this.menuCircular = menuCircular;
	}

}
