/*
 * Builds the single-tab screen that lists the granted, used and available credit amounts. The
 * constructor sets the activity's content view from criaTabs, which calls limites, which calls
 * updateLimiteList, and then attaches the segment listener in configureActions. The segment
 * spinner exists only when the activity uses segmented limits. Choosing a segment reloads the
 * limit through the activity and swaps the list view, found by id 1, inside the shared raiz
 * container.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.resumo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.tabwidget.WsTabWidgetItem;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class CreditoDisponivelAtendimentoResumoFrame
{
	private CreditoDisponivelAtendimentoResumoActivity activity;

	/**
	 * Stays null unless the activity uses segmented limits, which is why configureActions checks
	 * it before attaching a listener.
	 */
	protected WsSpinner comboSegmento;

	/**
	 * Vertical container holding the optional segment spinner followed by the limit list; the
	 * listener removes and re-adds the list here.
	 */
	LinearLayout raiz;

	protected TabHost tabHostPedido;

	protected TabWidget tabWidgetDaTela;

	public ViewGroup.LayoutParams layoutParamsViewComWrapWrap;

	public ViewGroup.LayoutParams layoutParamsViewComFillWrap;

	public ViewGroup.LayoutParams layoutParamsViewGroupComFillFill;

	private ListView list;

	protected CreditoDisponivelAtendimentoResumoFrame(CreditoDisponivelAtendimentoResumoActivity activity)
	{
		super();
		this.activity = activity;
		// The layout params are created before criaTabs runs, because limites and updateLimiteList
		// use them while the view tree is being built.
		this.layoutParamsViewComFillWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.layoutParamsViewComWrapWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.layoutParamsViewGroupComFillFill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// Builds the whole view tree and installs it; the frame has no other way to show itself.
		this.activity.setContentView(criaTabs(activity));

		configureActions();

	}

	private void configureActions()
	{
		if (comboSegmento != null)
		{
			comboSegmento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					// Whenever a selection is made, the list is rebuilt from the activity's
					// current financeiroTO.
					ComboTO to = comboSegmento.getSelectedItem();

					// Substitui a lista de limites (id 1) pela lista atualizada
					if (to.getId() == null)
					{
						// The list is the only view given id 1, so removing it before adding the
						// new one keeps exactly one list under the spinner.
						if (raiz.findViewById(1) != null)
							raiz.removeView(raiz.findViewById(1));

						raiz.addView(updateLimiteList());
					}
					else
					{
						// The reload runs synchronously on the UI thread, and its return value is
						// not checked.
						activity.atualizarSegmento(to.getIdLong());

						if (raiz.findViewById(1) != null)
							raiz.removeView(raiz.findViewById(1));

						raiz.addView(updateLimiteList());
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent)
				{

				}
			});
		}
	}

	private ViewGroup criaTabs(Activity activity)
	{
		LinearLayout lRoot = new LinearLayout(activity);
		lRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lRoot.setBackgroundColor(Color.WHITE);
		lRoot.setOrientation(LinearLayout.VERTICAL);

		ArrayList<WsTabWidgetItem> tabs = new ArrayList<WsTabWidgetItem>(4);

		WsTabWidgetItem tabBusca = new WsTabWidgetItem();
		tabBusca.setDescricao(AppMessages.get("standard.limitecredito.financeiro.limite.credito"));
		tabBusca.setIcone(R2.drawable.ws_icone_financeiro_moedas_empilhadas);
		// Calling limites here creates raiz and comboSegmento, and configureActions depends on
		// both.
		tabBusca.setLayoutDaTab(limites());
		tabs.add(tabBusca);

		tabHostPedido = WsAndroidViewUtil.TabWidgetUtil.criaTabs(activity, tabs);
		// Looks up the title view of the first and only tab and makes it black and bold.
		TextView t = (TextView) tabHostPedido.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		t.setTextColor(Color.BLACK);
		t.setTypeface(null, Typeface.BOLD);
		tabWidgetDaTela = tabHostPedido.getTabWidget();

		LinearLayout lTabs = new LinearLayout(activity);
		lTabs.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lTabs.setBackgroundColor(Color.WHITE);
		lTabs.addView(tabHostPedido);

		lRoot.addView(lTabs);

		return lRoot;
	}

	private ViewGroup limites()
	{

		raiz = new LinearLayout(activity);
		raiz.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		raiz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		raiz.setOrientation(LinearLayout.VERTICAL);

		// Reads the activity field set in onCreate before this frame was constructed.
		if (activity.isLimiteSegmentado)
		{
			comboSegmento = new WsSpinner(activity, activity.getSegmentoList());
			comboSegmento.setLayoutParams(layoutParamsViewComFillWrap);

			raiz.addView(comboSegmento);
		}

		// The list is added after the spinner, so it sits below it.
		raiz.addView(updateLimiteList());
		return raiz;

	}

	private ListView updateLimiteList()
	{
		List<MenuInformativoListViewItem> limites = new ArrayList<MenuInformativoListViewItem>();

		// With no loaded limit the adapter gets an empty list, and nothing is shown.
		if (activity.getFinanceiroTO() != null)
		{
			StringBuffer textoLimite = new StringBuffer();
			textoLimite.append(AppMessages.get("simbolo.monetario"));
			textoLimite.append(" ");
			
			// Each amount is shown as the currency symbol, a space and the value from
			// DecimalUtils.formatar.
			textoLimite.append(DecimalUtils.formatar(activity.getFinanceiroTO().getValorLimite(), 1));
			limites.add(new MenuInformativoListViewItem(0, AppMessages.get("standard.limitecredito.limite.concedido")
					+ ":", textoLimite.toString()));

			StringBuffer textoUtilizado = new StringBuffer();
			textoUtilizado.append(AppMessages.get("simbolo.monetario"));
			textoUtilizado.append(" ");
			
			textoUtilizado.append(DecimalUtils.formatar(activity.getFinanceiroTO().getValorUtilizado(), 1));
			limites.add(new MenuInformativoListViewItem(0, AppMessages.get("standard.limitecredito.limite.utilizado")
					+ ":", textoUtilizado.toString()));

			StringBuffer textoDisponivel = new StringBuffer();
			textoDisponivel.append(AppMessages.get("simbolo.monetario"));
			textoDisponivel.append(" ");
			
			textoDisponivel.append(DecimalUtils.formatar(activity.getFinanceiroTO().getValorDisponivel(), 1));
			limites.add(new MenuInformativoListViewItem(0, AppMessages.get("standard.limitecredito.limite.disponivel")
					+ ":", textoDisponivel.toString()));
		}

		list = new ListView(activity);
		list.setLayoutParams(layoutParamsViewGroupComFillFill);
		list.setAdapter(new LimitesListViewAdapter(activity, 0, limites));
		list.setCacheColorHint(Color.TRANSPARENT);
		// Id 1 is the key the segment listener uses to find and remove this list before adding the
		// next one.
		list.setId(1);

		list.invalidate();

		return list;

	}
}
