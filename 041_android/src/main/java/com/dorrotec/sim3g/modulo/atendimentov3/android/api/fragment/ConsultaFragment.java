/*
 * Shows a page of query shortcuts. Each service registered under IMenuConsultaAndroid, except two
 * excluded kinds, becomes a clickable row with an icon and a label, and tapping a row runs that
 * service through the activity. getServicos collects, filters and sorts the services, and setDados
 * turns them into rows inside the rootView that initGUI creates, so initGUI must run first.
 * onPageSelected rebinds the shared floating button, and getTutorialTO lists this screen's
 * tutorial steps.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.tela.botoes.BotaoComparator;
import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaCotacaoService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaHistoricoAtendimentoService;
import com.dorrotec.sim3g.modulo.parceiro.android.api.service.IConsultaFiltroCliente;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ConsultaFragment extends Fragment implements IAtendimentoTutorialFrame {

	private AtendimentoActivity activity;
	private WsLinearLayout rootView;
	private int dpi_16;
	private int dpi_10;
	private int dpi_1;
	/**
	 * Empty layout at the top of rootView that serves as the anchor for the screen-level tutorial
	 * step.
	 */
	private WsLinearLayout layTourGuide;

	/**
	 * Measures first, creates the root, adds one row per service, then wraps it all in a scroll
	 * view with 75 dp of unclipped bottom space.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (AtendimentoActivity) getActivity();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// At density 2.0 this gives 32 px; the cast drops any fraction.
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

		initGUI();

		setDados();

		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(rootView);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(NestedScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
		scroll.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, activity.getResources().getDisplayMetrics()));
		scroll.scrollTo(0, 0);
		return scroll;
	}

	public void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setId(R2.id.atendimento_tab_consulta);

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide);
	}

	/**
	 * Rows are added directly to rootView below the tutorial anchor, in the order returned by
	 * getServicos.
	 */
	private void setDados(){
		for (final IBotaoService item : getServicos()) {
			final WsLinearLayout layLinha = new WsLinearLayout(activity);
			layLinha.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			layLinha.setOrientation(LinearLayout.HORIZONTAL);
			layLinha.setBackgroundResource(R2.drawable.bs_list_selector);
			layLinha.setClickable(true);
			ImageView imageView = new ImageView(activity);
			imageView.setImageResource(item.getImage());
			imageView.setPadding(dpi_10, dpi_10, dpi_10, dpi_10);
			layLinha.addView(imageView);

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			lay.setOrientation(LinearLayout.VERTICAL);

			WsLabel lbl = new WsLabel(activity);
			// Weight 1 lets the label take the full width of its vertical container.
			lbl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			lbl.setTypeface(null, Typeface.NORMAL);
			lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			lbl.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lbl.setText(item.getLabel());
			lbl.setGravity(Gravity.CENTER_VERTICAL);
			lbl.setPadding(dpi_10, 0, 0, 0);
			LinearLayout separator = new LinearLayout(activity);
			// The separator is 1 dp high and black at alpha 31 of 255, about 12% opacity.
			separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpi_1, 0));
			separator.setBackgroundColor(Color.argb(31, 0, 0, 0));

			lay.addView(lbl);
			lay.addView(separator);
			layLinha.addView(lay);

			layLinha.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The service's executar runs inside a Runnable handed to activity.execute
					// together with the tapped row.
					activity.execute(layLinha, new Runnable() {
						@Override
						public void run(){
							item.executar(activity);
						}
					});
				}
			});

			rootView.addView(layLinha);
		}
	}

	/**
	 * Returns the registered menu services, leaving out two specific kinds, giving client filters
	 * the current client, and sorting the rest.
	 */
	private ArrayList<IBotaoService> getServicos(){
		// A raw list of the services registered for IMenuConsultaAndroid.
		List botoes = ServiceManager.getList(IMenuConsultaAndroid.class);
		List newBotoes = new ArrayList<>();

		Iterator it = botoes.iterator();
		while(it.hasNext())
		{
			Object object = it.next();

			// An object that is an instance of either class is left out; every other object is
			// kept.
			if(object instanceof ConsultaHistoricoAtendimentoService || object instanceof ConsultaCotacaoService) {
				continue;
			} else {
				// Each client filter is told which client is open; an id of 123 is passed as
				// "123".
				if (object instanceof IConsultaFiltroCliente) {
					((IConsultaFiltroCliente)object).setIdCliente(String.valueOf(activity.getIdCliente()));
				}
				newBotoes.add(object);
			}
		}
		// Order is defined entirely by BotaoComparator.
		Collections.sort(newBotoes, new BotaoComparator());

		// The cast to ArrayList holds because newBotoes was created as one; each element is
		// expected to be an IBotaoService when setDados iterates.
		return (ArrayList<IBotaoService>) newBotoes;
	}

	/**
	 * Called when this page becomes the visible one, so the shared button opens the bottom sheets
	 * from here.
	 */
	public void onPageSelected() {
		this.configureFloatButton();
	}

	private void configureFloatButton() {
		// Only the shared fab3 is rebound on this page.
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openBottomSheets();
			}
		});
	}

	/**
	 * Builds two tutorial steps: the screen introduction on layTourGuide and a step on the whole
	 * rootView, centered vertically.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Consulta)
			.build());

		configList.add(WSTutorialConfiguracao.builder.view(rootView).codigo(EWSTutorialControle.CLI_VISAO360_Consulta_lstPedidos).gravity(Gravity.CENTER_VERTICAL)
			.build());

		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Consulta, configList);
	}

	/**
	 * Asks the activity to show this screen's tutorial, passing this fragment as the source of
	 * getTutorialTO.
	 */
	@Override
	public void exibirTutorial() {
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Consulta.toString(), false);
	}
}
