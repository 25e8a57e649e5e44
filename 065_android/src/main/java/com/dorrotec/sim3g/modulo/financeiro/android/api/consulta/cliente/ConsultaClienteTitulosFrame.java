package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.cliente;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroFacadeListener;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TotaisTitulosTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ConsultaClienteTitulosFrame implements IFinanceiroFacadeListener, ITutorialFrame {

	private ConsultaClienteTitulosActivity activity;
	private WsLinearLayout rootView;
	private WsLinearLayout layTourGuide;
	private ConsultaClienteTituloListView listView;
	private boolean isVisao360;
	private EGrupoFinanceiroTitulo grupoTitulos;
	private View toolbar;

	public ConsultaClienteTitulosFrame(ConsultaClienteTitulosActivity activity, boolean isVisao360, EGrupoFinanceiroTitulo grupoTitulos) {
		this.activity = activity;
		this.isVisao360 = isVisao360;
		this.grupoTitulos = grupoTitulos;
		// The three fields must be assigned before this call, because initGUI reads them to build
		// the toolbar title, the click handler and the list view.
		initGUI();
	}

	private void initGUI() {
		
		// RootView
		rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Título
		toolbar = WsAndroidViewUtil.getLayoutToolbar(activity, activity.getTitulo("0"), null);
		// The toolbar starts with a count of "0" in its title and is kept in a field so setTitulo
		// and setSubTitulo can later find its Toolbar by R2.id.menu_top.
		rootView.addView(toolbar);
		
		// Layout TourGuide
		layTourGuide = new WsLinearLayout(activity);
		// This container stays empty; it exists only as the anchor view for the screen-level
		// tutorial step added in getTutorialTO.
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		
		
		// TODOS
		addLabelTodos();
		
		// Lista
		listView = new ConsultaClienteTituloListView(activity, isVisao360, grupoTitulos);
		rootView.addView(listView);
	}

	private void addLabelTodos() {
		
		// Label TODOS
		WsLabel lblTodos = new WsLabel(activity);
		lblTodos.setText(AppMessages.get("todos"));
		Drawable drawable = WsAndroidViewUtil.getDrawable(activity, R2.drawable.ic_atendimento_lista_proximo);
		int size = WsAndroidViewUtil.dp2px(activity, 16);
		if (drawable != null) {
			// setCompoundDrawables uses the drawable's bounds as given, so they are fixed here to
			// a 16dp square; without a drawable the label shows no icon.
			drawable.setBounds(0, 0, size, size);
		}
		lblTodos.setCompoundDrawables(null, null, drawable, null);
		lblTodos.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lblTodos.setMinimumHeight(WsAndroidViewUtil.dp2px(activity, 36));
		lblTodos.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				activity.abrirTelaTituloFinanceiro(grupoTitulos, null);
			}
		});
		WsAndroidViewConfiguration.addRippleEffect(lblTodos);
		rootView.addViewMatchWrap(lblTodos);
		
		// Separador
		rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, Integer.valueOf(1), Integer.valueOf(Color.LTGRAY)));
	}

	public void setTitulo(final String titulo) {

		// runOnUiThread runs the action immediately when already on the UI thread, which is the
		// case when called from atualizaFinanceiroTituloList.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				((Toolbar) toolbar.findViewById(R2.id.menu_top)).setTitle(titulo);
			}
		});
	}

	public void setSubTitulo(final String subTitulo) {

		activity.runOnUiThread(new Runnable() {

			public void run() {
				((Toolbar) toolbar.findViewById(R2.id.menu_top)).setSubtitle(subTitulo);
			}
		});
	}

	public View getRootView() {

		return rootView;
	}

	public void atualizaFinanceiroTituloList(final List<FinanceiroTituloTO> titulos) {
				
		activity.runOnUiThread(new Runnable() {

			public void run() {

				// The list is refreshed first, even with a null list; the totals below then stay
				// at zero and the title shows a count of "0".
				listView.atualizarItems(titulos);

				BigDecimal valorTotal = DecimalUtils.zero();
				long quantidadeTotal = 0;
				
				if (titulos != null) {

					for (FinanceiroTituloTO to : titulos) {

						valorTotal = valorTotal.add(to.getValorFinal());
						// Example: two entries with valor final 10.00 and 5.50 and quantities 3
						// and 2 give getTitulo("5") as title and 15.50, formatted by DecimalUtils,
						// as subtitle.
						quantidadeTotal += to.getQuantidadeTitulos().longValue();
					}

				}

				//Actionbar
				setTitulo(activity.getTitulo(String.valueOf(quantidadeTotal)));
				setSubTitulo(AppMessages.get("financeiro.menuprincipal.label.valor.total", DecimalUtils.formatar(valorTotal, 1)));
			}
		});
	}

	public void filtrar(String filtro) {
		
		// The adapter's Filter performs the filtering, so matching follows that adapter's rules
		// and the result arrives asynchronously.
		listView.getAdapter().getFilter().filter(filtro);
	}

	// ############ NÃO UTILIZAR ##############

	public void atualizaTitulos(List<TituloTO> titulos, int qtdCreditos, int qtdDebitos) throws Exception {
		// NÃO UTILIZAR

		throw new RuntimeException("");
	}

	public void atualizaFinanceiroTitulo(FinanceiroTituloTO financeitoTituloTO) {

		Log.getLogger(this.getClass()).debug("ConsultaFinanceiroTituloFrame.atualizaFinanceiroTitulo()");
	}

	public void atualizaFinanceiroMovimentoTO(List<FinanceiroMovimentoTO> lista) {

		Log.getLogger(this.getClass()).debug("ConsultaFinanceiroTituloFrame.atualizaFinanceiroMovimentoTO()");
	}

	public void atualizarTotaisTitulos(TotaisTitulosTO totaisTitulos) {

		Log.getLogger(this.getClass()).debug("ConsultaFinanceiroTituloFrame.atualizarTotaisTitulos()");
	}

	@Override
	public TutorialTO getTutorialTO() {
		
		// Entries are appended to the activity's shared list, and nothing here clears it, so each
		// call adds them again.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(activity.getGrupoTitulos().getTela()).build());
			
		// The list-view step is added only when the list has items, using its first child view as
		// the target.
		if(listView.getCount() > 0){
			activity.configList.add(WSTutorialConfiguracao.builder.view(listView.getChildAt(0)).codigo(activity.getGrupoTitulos().getLstView()).build());
		}
		
		return WSTutorial.build(activity.getGrupoTitulos().getTela(), activity.configList);
	}
}
