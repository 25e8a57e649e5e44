/*
 * Static helpers that build or adjust views in code: shared LinearLayout parameters, a tab host
 * filled from a list, ComboTO selection in spinners, separator lines, a toolbar inside an app bar,
 * a bold label-and-value row, enable and disable helpers and dp conversion. The LayoutParams
 * constants are the only state, and each is one instance that every caller shares.
 */
package com.dorrotec.android.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.tabwidget.WsTabWidgetItem;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Utilitarios de montagem de tela em codigo: separadores, barra de titulo, habilitar e desabilitar
 * componentes, LayoutParams prontos, abas e combos.
 */
public class WsAndroidViewUtil {

	/**
	 * LayoutParams compartilhados. Os LINEAR_* levam o peso no nome (1F = 1, 0_5F = 0.5).
	 */
	public static class LayoutParamsUtil {
		/**
		 * Each constant is one mutable object, so changing its margins or size through one view
		 * changes it for every view that uses it.
		 */
		public static final LinearLayout.LayoutParams LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		public static final LinearLayout.LayoutParams LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		public static final LinearLayout.LayoutParams LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		/**
		 * The third argument is the weight, which only takes effect inside a LinearLayout along
		 * its orientation.
		 */
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		public static final LinearLayout.LayoutParams LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
	}

	/**
	 * Monta um TabHost com uma aba por item, na ordem da lista.
	 */
	public static class TabWidgetUtil {
		/**
		 * Tabs get the tags "tab0", "tab1" and so on, following their list position.
		 */
		public static TabHost criaTabs(Activity activity, List<WsTabWidgetItem> tabs) {
			TabHost tabHost = WsTabHostFactoty.wsTabHost(activity);
			for (int i = 0; i < tabs.size(); i++) {
				WsTabWidgetItem item = tabs.get(i);
				// An icon id of 0 means no icon, since 0 is never a valid resource id.
				Drawable icone = item.getIcone() != 0 ? getDrawable(activity, item.getIcone()) : null;
				tabHost.addTab(WsTabHostFactoty.wsTabSpec(tabHost, "tab" + i, item.getDescricao(), icone, activity, item.getLayoutDaTab(), false));
			}
			return tabHost;
		}
	}

	/**
	 * Selecao de itens ComboTO em um Spinner.
	 */
	public static class SpinnerUtil {

		/**
		 * Seleciona o item marcado como padrao; sem padrao e com um unico item, seleciona esse.
		 */
		public static void setaItemPadraoNaCombo(Spinner spinner) {
			SpinnerAdapter adapter = spinner.getAdapter();
			if (adapter == null) {
				return;
			}
			// The first ComboTO marked as default wins; items that are not ComboTO are skipped.
			for (int i = 0; i < adapter.getCount(); i++) {
				Object item = adapter.getItem(i);
				if (item instanceof ComboTO && ((ComboTO) item).isPadrao()) {
					spinner.setSelection(i);
					return;
				}
			}
			// The fallback applies only with exactly one item; otherwise the current selection
			// stays as it was.
			if (adapter.getCount() == 1) {
				spinner.setSelection(0);
			}
		}

		/**
		 * Seleciona o item com o mesmo id do ComboTO informado.
		 */
		public static void setaItemComboTOPadraoPorPK(ComboTO comboTO, Spinner spinner) {
			SpinnerAdapter adapter = spinner.getAdapter();
			if (adapter == null || comboTO == null) {
				return;
			}
			for (int i = 0; i < adapter.getCount(); i++) {
				Object item = adapter.getItem(i);
				if (item instanceof ComboTO) {
					String id = ((ComboTO) item).getId();
					// Compares ids so that two null ids match; with no match, the selection is
					// left unchanged.
					if (id == null ? comboTO.getId() == null : id.equals(comboTO.getId())) {
						spinner.setSelection(i);
						return;
					}
				}
			}
		}

		/**
		 * Returns a Boolean object that is never null, FALSE also when the spinner has no adapter.
		 */
		public static Boolean isContemItemPadrao(Spinner spinner) {
			SpinnerAdapter adapter = spinner.getAdapter();
			if (adapter != null) {
				for (int i = 0; i < adapter.getCount(); i++) {
					Object item = adapter.getItem(i);
					if (item instanceof ComboTO && ((ComboTO) item).isPadrao()) {
						return Boolean.TRUE;
					}
				}
			}
			return Boolean.FALSE;
		}
	}

	/**
	 * Linha separadora para layouts verticais: largura total e altura de espessura pixels
	 * (padrao 1), na cor informada (padrao cinza claro).
	 */
	public static View getSeparatorV(Context context, Integer espessura, Integer cor) {
		View separador = new View(context);
		// Thickness is in raw pixels, and null gives 1 pixel.
		separador.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, espessura != null ? espessura : 1));
		separador.setBackgroundColor(cor != null ? cor : Color.LTGRAY);
		return separador;
	}

	/**
	 * Linha separadora para layouts horizontais: altura total e largura de espessura pixels
	 * (padrao 1), na cor informada (padrao cinza claro).
	 */
	public static View getSeparatorH(Context context, Integer espessura, Integer cor) {
		View separador = new View(context);
		separador.setLayoutParams(new LinearLayout.LayoutParams(espessura != null ? espessura : 1, ViewGroup.LayoutParams.MATCH_PARENT));
		separador.setBackgroundColor(cor != null ? cor : Color.LTGRAY);
		return separador;
	}

	/**
	 * Barra de titulo: um AppBarLayout cujo primeiro filho e a Toolbar com o titulo (chave do
	 * AppMessages ou texto pronto). Com onNavigationClick, a Toolbar ganha o botao de voltar.
	 */
	public static View getLayoutToolbar(Context context, String titulo, View.OnClickListener onNavigationClick) {
		AppBarLayout appBarLayout = new AppBarLayout(context);
		appBarLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Toolbar toolbar = new Toolbar(context);
		// Fixed id so other code can find the toolbar; two such bars on one screen would share it.
		toolbar.setId(com.dorrotec.R2.id.menu_top);
		// A null or empty title skips AppMessages and shows nothing.
		toolbar.setTitle(titulo == null || titulo.length() == 0 ? "" : AppMessages.get(titulo));
		toolbar.setTitleTextColor(Color.WHITE);
		if (onNavigationClick != null) {
			// The back icon appears only when a navigation listener is given.
			toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
			toolbar.setNavigationOnClickListener(onNavigationClick);
		}
		appBarLayout.addView(toolbar, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return appBarLayout;
	}

	/**
	 * Linha "rotulo: valor"; o rotulo passa pelo AppMessages.
	 */
	public static LinearLayout linearLayoutInformacao(Activity activity, String rotulo, String valor) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView lblRotulo = new TextView(activity);
		// The label is shown as the AppMessages text followed by ": ".
		lblRotulo.setText(AppMessages.get(rotulo) + ": ");
		lblRotulo.setTypeface(null, Typeface.BOLD);
		lblRotulo.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		layout.addView(lblRotulo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView lblValor = new TextView(activity);
		lblValor.setText(valor == null ? "" : valor);
		lblValor.setTextColor(WsAndroidViewConfiguration.COR_COMPONENTE_DADOS);
		// Zero width with weight 1 gives the value whatever width the label leaves.
		layout.addView(lblValor, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		return layout;
	}

	public static void habilitaView(View view) {
		view.setEnabled(true);
	}

	public static void desabilitaView(View view) {
		view.setEnabled(false);
	}

	public static void toggleView(View view, boolean habilitado) {
		view.setEnabled(habilitado);
	}

	/**
	 * Unlike enableDisableView, this sets only the given views and not their children; an empty
	 * argument list does nothing.
	 */
	public static void enabled(boolean habilitado, View... views) {
		for (View view : views) {
			view.setEnabled(habilitado);
		}
	}

	/**
	 * Habilita ou desabilita as views e, quando sao layouts, todos os filhos.
	 */
	public static void enableDisableView(boolean habilitado, View... views) {
		// Recurses depth first, so a layout holding a nested layout with a button changes all
		// three.
		for (View view : views) {
			view.setEnabled(habilitado);
			if (view instanceof ViewGroup) {
				ViewGroup grupo = (ViewGroup) view;
				for (int i = 0; i < grupo.getChildCount(); i++) {
					enableDisableView(habilitado, grupo.getChildAt(i));
				}
			}
		}
	}

	public static Drawable getDrawable(Context context, int idDrawable) {
		// ContextCompat loads the drawable the same way on older Android versions.
		return ContextCompat.getDrawable(context, idDrawable);
	}

	public static int dp2px(Context context, int dp) {
		// Converts with the screen density and truncates: 10 dp at density 1.5 gives 15 px, and 1
		// dp at 0.75 gives 0.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
