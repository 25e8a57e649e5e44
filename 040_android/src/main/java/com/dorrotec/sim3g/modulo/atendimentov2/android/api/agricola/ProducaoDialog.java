/*
 * Shows a full-window dialog with two tabs for the current agricultural project from the
 * activity's production facade: one tab lists area and expected, obtained and delivered
 * production, the other lists delivery records. The constructor builds the tab tree through
 * criaTabs and then shows the dialog at once. criaTabs stores the project in the projeto field
 * before adding the tabs, and romaneios() reads that field to fetch the records, so it depends on
 * that field being set first. Each tab's content comes from a TabContentFactory that calls dados()
 * or romaneios().
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.agricola;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioEntregaTO;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class ProducaoDialog {

	private AtendimentoActivity activity;
	private Dialog dialog;

	private TabHost tabHostChild;
	private TabWidget tabWidgetDaTela;
	private TabHost.TabSpec tabChild1;
	private TabHost.TabSpec tabChild2;

	private ProjetoAgricolaTO projeto;

	/**
	 * Minimum height, in pixels, of the layout that holds the TabHost. It is static, so every
	 * instance shares it.
	 */
	static int heightDasViews = 50;

	public ProducaoDialog(final AtendimentoActivity atendimentoActivity) {
		this.activity = atendimentoActivity;
		dialog = new Dialog(activity, android.R.style.Theme);

		dialog.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("projetoagricola.producao.title"));
		dialog.setContentView(criaTabs());

		// The dialog is shown as soon as it is constructed, so callers need no further call.
		dialog.show();
	}

	public LinearLayout dados() {
		String unMedPrducao;
		String unMedPrdutividade;
		String producaoPrevista;
		String produtividadePrevista;
		String producaoObtida;
		String produtividadeObtida;
		String producaoEntregue;

		try {
			// Reads the project again from the facade and overwrites the field that criaTabs
			// already set.
			projeto = activity.getFacadeAgricolaProducao().getProjetoAgricola();

			LinearLayout lytTextos = new LinearLayout(activity);
			lytTextos.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT);
			lytTextos.setOrientation(LinearLayout.VERTICAL);

			// A null area unit becomes an empty string, so the text ends with a trailing space
			// instead of the word null.
			lytTextos.addView(WsAndroidViewUtil.linearLayoutInformacao(activity, "projetoagricola.producao.label.areatotal",
					DecimalUtils.formatar(projeto.getArea()) + " "
							+ (projeto.getSglUnidadeMedidaArea() == null ? "" : projeto.getSglUnidadeMedidaArea())));

			// Null units are replaced by empty strings so the concatenations below never print
			// null.
			if (projeto.getUnidadeMedidaProducao() != null) {
				unMedPrducao = projeto.getUnidadeMedidaProducao();
			} else {
				unMedPrducao = "";
			}

			if (projeto.getUnidadeMedidaProdutividade() != null) {
				unMedPrdutividade = projeto.getUnidadeMedidaProdutividade();
			} else {
				unMedPrdutividade = "";
			}

			producaoPrevista = DecimalUtils.formatar(projeto.getPrevista());
			producaoPrevista += " " + unMedPrducao;
			produtividadePrevista = DecimalUtils.formatar(projeto.getProdutividadePrevista());
			// The text is production and unit, then productivity and its unit in parentheses. With
			// production A in unit U and productivity B in unit P it reads A U (B P).
			lytTextos.addView(WsAndroidViewUtil.linearLayoutInformacao(activity, "projetoagricola.producao.label.producaoprevista",
					producaoPrevista + " (" + produtividadePrevista + " " + unMedPrdutividade + ")"));

			producaoObtida = DecimalUtils.formatar(projeto.getObtida());
			producaoObtida += " " + unMedPrducao;
			produtividadeObtida = DecimalUtils.formatar(projeto.getProdutividadeObtida());
			lytTextos.addView(WsAndroidViewUtil.linearLayoutInformacao(activity, "projetoagricola.producao.label.producaoobtida",
					producaoObtida + " (" + produtividadeObtida + " " + unMedPrdutividade + ")"));

			producaoEntregue = DecimalUtils.formatar(projeto.getEntregue());
			// Delivered production uses the abbreviated production unit getter, with its own null
			// check, instead of unMedPrducao.
			producaoEntregue += " " + (projeto.getSglUnidadeMedidaProducao() == null ? "" : projeto.getSglUnidadeMedidaProducao());
			lytTextos.addView(WsAndroidViewUtil.linearLayoutInformacao(activity, "projetoagricola.producao.label.producaoentregue", producaoEntregue));

			return lytTextos;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fetches delivery records using the projeto field, which criaTabs or dados() must already
	 * have set. Exceptions go to the caller, and the second tab's factory turns them into an empty
	 * view.
	 */
	public LinearLayout romaneios() throws Exception {
		List<RomaneioEntregaTO> romaneios = activity.getFacadeAgricolaProducao().buscarRomaneiosEntrega(projeto.getIdRomaneio());

		LinearLayout root = new LinearLayout(activity);
		root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		root.setOrientation(LinearLayout.VERTICAL);

		ListView lista = new ListView(activity);
		// The adapter gets 0 as its resource id because it draws its own rows.
		lista.setAdapter(new RomaneiosEntregaListView(activity, 0, romaneios));
		root.addView(lista);

		return root;
	}

	/**
	 * Builds the outer layout that holds a TabHost with two tabs. Any failure is reported and an
	 * empty LinearLayout is returned, so the dialog still gets content.
	 */
	private ViewGroup criaTabs() {
		try {
			LinearLayout layout = new LinearLayout(activity);
			layout.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
			layout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			layout.setOrientation(LinearLayout.VERTICAL);

			/** Adiciona o linear que ira conter a aba inteira */
			LinearLayout lTabs = new LinearLayout(activity);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lTabs.setLayoutParams(layoutParams);
			lTabs.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			lTabs.setMinimumHeight(heightDasViews);

			projeto = activity.getFacadeAgricolaProducao().getProjetoAgricola();

			tabHostChild = new TabHost(activity.getApplicationContext(), null);
			tabHostChild.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

			/** Aba que 'criara' uma aba */
			tabWidgetDaTela = new TabWidget(activity.getApplicationContext());
			// TabHost.setup() looks up children with the ids android.R.id.tabs and
			// android.R.id.tabcontent. Both ids must be set and both views added before setup
			// runs.
			tabWidgetDaTela.setId(android.R.id.tabs);
			tabHostChild.addView(tabWidgetDaTela, WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

			/** Constroi um framelayout */
			FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
			frameLayout.setId(android.R.id.tabcontent);
			// TabHost is a FrameLayout, so the content frame would overlap the tab strip. The top
			// padding pushes the content below the tabs.
			frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
			tabHostChild.addView(frameLayout, WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

			/** Configura tab */
			tabHostChild.setup();

			/** Adiciona uma aba 1 */
			tabChild1 = tabHostChild.newTabSpec("Child_1");
			// The indicator shows the crop followed by the agricultural year in parentheses, so
			// crop C and year Y give C (Y).
			String titulo = projeto.getCultura();
			titulo += " (" + projeto.getAnoAgricola() + ")";
			tabChild1.setIndicator(titulo, activity.getResources().getDrawable(R2.drawable.atendimentonovo_agricola));
			tabChild1.setContent(new TabHost.TabContentFactory() {

				// Content is created only when the TabHost asks for it, by calling dados().
				public View createTabContent(String tag) {
					return dados();
				}
			});
			tabHostChild.addTab(tabChild1);

			/** Adiciona uma aba 2 */
			tabChild2 = tabHostChild.newTabSpec("Child_1");
			// The message is formatted with the fixed argument "0".
			tabChild2.setIndicator(AppMessages.get("projetoagricola.producao.romaneio.group", "0"), activity.getResources().getDrawable(
					R2.drawable.atendimento_resumo_map));
			tabChild2.setContent(new TabHost.TabContentFactory() {

				public View createTabContent(String tag) {
					try {
						return romaneios();
					} catch (Exception e) {
						AndroidExceptionHandler.handle(e);
						return new View(activity);
					}
				}
			});
			tabHostChild.addTab(tabChild2);

			/** Adiciona as abas a aba da tela */
			lTabs.addView(tabHostChild);

			/** Finaliza em linear layout que engloba a aba da tela */
			layout.addView(lTabs);

			/** Configura cor do texto do titulo das tabs */
			TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
			t.setTextColor(Color.BLACK);
			t.setTypeface(null, Typeface.BOLD);
			TextView t1 = (TextView) tabWidgetDaTela.getChildAt(1).findViewById(android.R.id.title);
			t1.setTextColor(Color.BLACK);
			t1.setTypeface(null, Typeface.BOLD);

			return layout;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			return new LinearLayout(activity);
		}
	}
}
