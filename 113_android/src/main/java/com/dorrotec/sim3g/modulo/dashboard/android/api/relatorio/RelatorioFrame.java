package com.dorrotec.sim3g.modulo.dashboard.android.api.relatorio;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacadeFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Painel de produtividade de um módulo (atendimento, rota, relatório dinâmico): o dashboard
 * cadastrado para o módulo, visão a visão, com os indicadores de tabela e de texto calculados para
 * o usuário logado e, quando informados, o parceiro e o local.
 */
public class RelatorioFrame {

	private Activity activity;
	private Long idParceiro;
	private Long idLocal;
	private IVisualizacaoDashboardFacade facade;
	private Long idDashboard;
	private boolean dashboardActive;
	private LinearLayout rootView;

	public RelatorioFrame(Activity activity, String sglModulo, Long idParceiro, Long idLocal) {
		this.activity = activity;
		this.idParceiro = idParceiro;
		this.idLocal = idLocal;
		try {
			IVisualizacaoDashboardFacadeFactory factory = ServiceManager.get(IVisualizacaoDashboardFacadeFactory.class);
			facade = factory.createNew();
			idDashboard = facade.buscarIdDasbhoardPorModulo(sglModulo);
			// Active only when the module has a dashboard with at least one view.
			dashboardActive = idDashboard != null && idDashboard.longValue() != 0L && facade.getQtdDashboardView(sglModulo) > 0;
		} catch (Exception e) {
			dashboardActive = false;
			AndroidExceptionHandler.handle(e);
		}
	}

	public boolean isDashboardActive() {
		return dashboardActive;
	}

	/**
	 * Built on the first call; later calls return the same view.
	 */
	public ViewGroup getRootView() {
		if (rootView == null) {
			rootView = new LinearLayout(activity);
			rootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			rootView.setOrientation(LinearLayout.VERTICAL);
			rootView.setBackgroundColor(Color.WHITE);
			atualizar();
		}
		return rootView;
	}

	/**
	 * A new local reloads the indicators, which are filtered by it.
	 */
	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
		if (rootView != null) {
			atualizar();
		}
	}

	/**
	 * The panel keeps no navigation of its own, so the back press always goes on to the screen.
	 */
	public boolean onBackPressed() {
		return true;
	}

	private void atualizar() {
		rootView.removeAllViews();
		if (!dashboardActive) {
			return;
		}
		try {
			long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			long parceiro = idParceiro != null ? idParceiro.longValue() : 0L;
			long local = idLocal != null ? idLocal.longValue() : 0L;
			// the views of the dashboard that the user may see, in their order
			for (Long idView : facade.getIdDashboardViewList(idDashboard, idUsuario)) {
				for (DashboardViewIndicadorTO viewIndicador : facade.getDashboardVeiwIndicadorList(idView)) {
					IndicadorTO indicador = facade.getIndicador(viewIndicador.getIdIndicador());
					if (indicador.getSglTipoGrafico() == null) {
						continue;
					}
					List<Object> itens = facade.buscaIndicadorItem(indicador, idUsuario, parceiro, local);
					if (indicador.getSglTipoGrafico().isTabela()) {
						rootView.addView(criarTitulo(indicador));
						rootView.addView(criarTabela(itens));
					} else if (indicador.getSglTipoGrafico().isTexto()) {
						rootView.addView(criarTitulo(indicador));
						for (Object item : itens) {
							TextView txt = new TextView(activity);
							txt.setText(((IndicadorTextoTO) item).getTexto());
							txt.setPadding(16, 4, 16, 4);
							rootView.addView(txt, WsParamsUtils.MATCH_WRAP);
						}
					}
				}
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private TextView criarTitulo(IndicadorTO indicador) {
		TextView titulo = new TextView(activity);
		titulo.setText(indicador.getTitulo() != null ? indicador.getTitulo() : indicador.getDescricao());
		titulo.setTypeface(null, Typeface.BOLD);
		titulo.setPadding(16, 16, 16, 8);
		titulo.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		return titulo;
	}

	/**
	 * Cells placed by line and column position; a value cell shows its formatted value, a text
	 * cell its caption.
	 */
	private TableLayout criarTabela(List<Object> itens) {
		Map<Long, Map<Long, IndicadorGraficoTabelaTO>> linhas = new TreeMap<Long, Map<Long, IndicadorGraficoTabelaTO>>();
		for (Object item : itens) {
			IndicadorGraficoTabelaTO celula = (IndicadorGraficoTabelaTO) item;
			if (!linhas.containsKey(celula.getPosicaoLinha())) {
				linhas.put(celula.getPosicaoLinha(), new TreeMap<Long, IndicadorGraficoTabelaTO>());
			}
			linhas.get(celula.getPosicaoLinha()).put(celula.getPosicaoColuna(), celula);
		}
		TableLayout tabela = new TableLayout(activity);
		tabela.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		tabela.setStretchAllColumns(true);
		for (Map<Long, IndicadorGraficoTabelaTO> colunas : linhas.values()) {
			TableRow linha = new TableRow(activity);
			for (IndicadorGraficoTabelaTO celula : colunas.values()) {
				TextView txt = new TextView(activity);
				txt.setText(celula.getValor() != null ? DecimalUtils.formatar(celula.getValor()) : celula.getNomeExibicao());
				txt.setPadding(16, 4, 16, 4);
				txt.setGravity(celula.getValor() != null ? Gravity.RIGHT : Gravity.LEFT);
				if (celula.getIdnNegrito() == 1) {
					txt.setTypeface(null, Typeface.BOLD);
				}
				aplicarCor(txt, celula);
				linha.addView(txt);
			}
			tabela.addView(linha);
		}
		return tabela;
	}

	private void aplicarCor(TextView txt, IndicadorGraficoTabelaTO celula) {
		try {
			if (celula.getCorFonte() != null && !celula.getCorFonte().isEmpty()) {
				txt.setTextColor(Color.parseColor(celula.getCorFonte()));
			}
			if (celula.getCorFundo() != null && !celula.getCorFundo().isEmpty()) {
				txt.setBackgroundColor(Color.parseColor(celula.getCorFundo()));
			}
		} catch (IllegalArgumentException e) {
			// A colour the platform cannot read keeps the default colours.
		}
	}
}
