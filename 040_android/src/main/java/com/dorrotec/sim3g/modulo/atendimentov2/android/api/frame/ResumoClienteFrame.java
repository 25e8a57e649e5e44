/*
 * Builds and fills a scrollable client summary screen with four parts: the client's locations,
 * service counters for the current and previous month, sales counters for the same two months, and
 * a list of overdue titles. The constructor builds every view first and then loads the data
 * through the activity's controller, with the first location selected. Each setDados method
 * fetches data on the calling thread and hands the results to an atualizaViews method, which
 * writes labels and charts inside runOnUiThread. That split lets a location click reload
 * everything on a background thread behind a progress dialog. The selected location id is shared
 * state: every query and every detail intent reads it through getSelectedLocalItemId.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import static com.dorrotec.android.view.util.WsAndroidViewUtil.getSeparatorH;
import static com.dorrotec.android.view.util.WsAndroidViewUtil.getSeparatorV;
import static com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.android.view.widget.barchart.GraphView.GraphViewData;
import com.dorrotec.android.view.widget.barchart.GraphViewSeries;
import com.dorrotec.android.view.widget.barchart.interfaces.IGraphViewData;
import com.dorrotec.android.view.widget.barchart.view.extend.CleanBarGraphView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.UltimoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview.TitulosListView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContadoresVendaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.LocalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class ResumoClienteFrame {

	/**
	 * The next four fields are overwritten by each getLayItemLocal call. They hold only the most
	 * recently built location row, which configureActionsLocais wires right away.
	 */
	private ImageView ivLocal;
	private ImageView ivEmailLocal;
	private ImageView ivTelefoneLocal;
	/**
	 * Clickable row for the last service visit, wired in configureActionsRelacionamento. It is
	 * hidden with GONE when no visit exists.
	 */
	private LinearLayout layUltimoAtend;
	/**
	 * Clickable row for the last order, wired in configureActionsVenda. It is hidden with GONE
	 * when no order exists or the order has no date or time.
	 */
	private LinearLayout layUltimoPedido;
	private LinearLayout layGeralLocal;
	
	/**
	 * Grey used for secondary text such as addresses and sub-counters.
	 */
	private int COR_TEXTO_CINZA = Color.parseColor("#666666");

	/**
	 * Vertical container for the locations title and one row per location. atualizaViewLocais
	 * replaces this reference with a fresh container.
	 */
	private LinearLayout layLocais;

	/**
	 * Row that currently carries the selection highlight, so setSelectedView can clear it when
	 * another row is picked.
	 */
	private View selectedLocalView;
	
	/**
	 * Section title whose text shows the number of locations once setDadosLocais runs.
	 */
	private WsViewTitle tituloLocais;
	
	private WsLabel lblQtdJustificativasMesAtual;
	private WsLabel lblQtdPedidosMesAtual;
	private WsLabel lblQtdJustificativasMesAnt;
	private WsLabel lblQtdPedidosMesAnt;
	private WsLabel lblPedidosMesAtual;
	private WsLabel lblTotalVendidoMesAtual;
	private WsLabel lblTotalProdutosMesAtual;
	private WsLabel lblValorMedioMesAtual;
	private WsLabel lblAtendMesAnt;
	private WsLabel lblAtendMesAtual;
	private WsLabel lblUltimoAtendimento;
	private WsLabel lblUltimoPed;
	private WsLabel lblPedidoMesAnt;
	private WsLabel lblTotalVendidoMesAnt;
	private WsLabel lblValorMedioMesAnt;
	private WsLabel lblTotalProdutosMesAnterior;

	/**
	 * Two-bar chart of service counts, previous month then current month, rebuilt on every
	 * refresh.
	 */
	private CleanBarGraphView cleanBarGraphViewRelacionamento;

	/**
	 * Two-bar chart of order counts, previous month then current month, rebuilt on every refresh.
	 */
	private CleanBarGraphView cleanBarGraphViewVenda;

	/**
	 * Vertical content column. Its bottom padding is adjusted in atualizar.
	 */
	private WsLinearLayout rootView;

	private WsViewTitle tituloTitulosVencidos;
	
	/**
	 * Id of the selected location. It stays 0 until a row is selected, and the last-visit and
	 * last-order lookups skip the 0 case.
	 */
	private long idItemLocalSelecionado;
	/**
	 * Scroll container returned by getRootView as the frame's outermost view.
	 */
	private WsScrollView layScroll;

	private TitulosListView titulosVencidosListView;

	/**
	 * These defaults are overwritten by configuraLayoutPorTamanhoTela before any label is created.
	 */
	private int TAMANHO_TEXTO_PEQUENO = 12;
	private int TAMANHO_TEXTO_MEDIO = 15;
	private int TAMANHO_TEXTO_GRANDE = 18;
	
	private AtendimentoActivity activity;
	
	/**
	 * The frame's views exist and hold their first data set as soon as the constructor returns.
	 */
	public ResumoClienteFrame(AtendimentoActivity activity){
		this.activity = activity;
		this.initGUI();
	}
	

	/**
	 * Text sizes are fixed first because every label reads them as it is created. Sections are
	 * added top to bottom, and data is loaded only after all label and chart fields exist.
	 * setDadosLocais already selects the first location and loads both counter sections; the two
	 * calls after it load them again for that same selection.
	 */
	private void initGUI(){

		configuraLayoutPorTamanhoTela();
		
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		rootView.addView(this.getLayLocais());
		rootView.addView(this.getLayRelacionamento());
		rootView.addView(this.getLayVenda());
		rootView.addView(getSeparatorV(activity, null, null));
		rootView.addView(this.getLabelValorTitulosVencidos());
		titulosVencidosListView = this.getTitulosList();
		rootView.addView(titulosVencidosListView);
		
		this.setDadosLocais();
		this.setDadosRelacionamento();
		this.setDadosVenda();
		
		layScroll = new WsScrollView(activity);
		// The top padding equals the action bar height read at construction time, so content
		// starts below the bar.
		layScroll.setPadding(0, activity.getSupportActionBar().getHeight(), 0, 0);
		layScroll.addView(rootView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	public ViewGroup getRootView(){
		return layScroll;
	}
	
	/**
	 * Assigns a new container to the layLocais field on every call. atualizaViewLocais relies on
	 * this to swap in a fresh, empty list.
	 */
	private View getLayLocais(){
		
		layLocais = new LinearLayout(activity);
		layLocais.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layLocais.setOrientation(LinearLayout.VERTICAL);
		// Starts the title at a count of zero; setDadosLocais replaces it with the real count.
		tituloLocais = new WsViewTitle(activity, null, AppMessages.get("local.table.group", BigDecimal.ZERO));
		layLocais.addView(tituloLocais);

		return layLocais;
	}

	/**
	 * Builds one row: a location icon, a description and address column that takes the spare width
	 * through weight 1, and optional email and phone icons. The email icon and its separator
	 * appear only when getEmails is non-empty, and the same rule applies to phones. Both lists are
	 * dereferenced here, so they must not be null. The icons are always created so the shared
	 * fields and their listeners exist either way. The row's tag holds the location id.
	 */
	private View getLayItemLocal(final LocalTO localTO){
		
		layGeralLocal = new LinearLayout(activity);
		layGeralLocal.setGravity(Gravity.CENTER);
		layGeralLocal.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralLocal.setOrientation(LinearLayout.HORIZONTAL);
		layGeralLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralLocal.setClickable(true);
		layGeralLocal.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		layGeralLocal.setTag(localTO.getIdLocal());

		ivLocal = new ImageView(activity);
		ivLocal.setScaleType(ScaleType.FIT_CENTER);
		ivLocal.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_local_parceiro));
		// This fixed description is the text showBallonInfo shows when the icon is tapped.
		ivLocal.setContentDescription("UNIDADE/EMPRESA Filial 1");
		ivLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		ivLocal.setClickable(true);
		layGeralLocal.addView(ivLocal);
		
		LinearLayout layDescricaoLocal = new LinearLayout(activity);
		layDescricaoLocal.setOrientation(LinearLayout.VERTICAL);
		
		WsLabel lblDescLocal = new WsLabel(activity);
		lblDescLocal.setText(localTO.getDescricao());
		lblDescLocal.setTypeface(null, Typeface.NORMAL);
		lblDescLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		
		WsLabel lblLogradouroLocal = new WsLabel(activity);
		lblLogradouroLocal.setTextColor(COR_TEXTO_CINZA);
		lblLogradouroLocal.setText(localTO.getEndereco());
		lblLogradouroLocal.setTypeface(null, Typeface.NORMAL);
		lblLogradouroLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_PEQUENO);
		
		layDescricaoLocal.addView(lblDescLocal);
		layDescricaoLocal.addView(lblLogradouroLocal);
		
		// Weight 1 lets the text column take all width the icons leave free.
		layGeralLocal.addView(layDescricaoLocal, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f));

		
		if(localTO.getEmails().size()>0)
			layGeralLocal.addView(getSeparatorH(activity, null, null));
		
		ivEmailLocal = new ImageView(activity);
		ivEmailLocal.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivEmailLocal.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_envelope));
		ivEmailLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		ivEmailLocal.setClickable(true);
		
		if(localTO.getEmails().size()>0)
			layGeralLocal.addView(ivEmailLocal);
		
		
		if(localTO.getTelefones().size()>0)
			layGeralLocal.addView(getSeparatorH(activity, null, null));
		
		ivTelefoneLocal = new ImageView(activity);
		ivTelefoneLocal.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivTelefoneLocal.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_chamada));
		ivTelefoneLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		ivTelefoneLocal.setClickable(true);
		
		if(localTO.getTelefones().size()>0)
			layGeralLocal.addView(ivTelefoneLocal);
		
		// Must run before the next row is built, because it reads the icon and row fields that the
		// next call will overwrite.
		this.configureActionsLocais(localTO);
		
		return layGeralLocal;
	}
	
	/**
	 * Lays the service counter chart beside a column with the current-month block, the
	 * previous-month block and the last-visit row. Labels start at zero, and
	 * atualizaViewsRelacionamento fills them in.
	 */
	private View getLayRelacionamento(){
		
		LinearLayout layRelacionamento = new LinearLayout(activity);
		layRelacionamento.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layRelacionamento.setOrientation(LinearLayout.VERTICAL);
		
		WsViewTitle titulo = new WsViewTitle(activity, null, "label.relacionamento");
		layRelacionamento.addView(titulo);
		
		LinearLayout layGeralInformacoes = new LinearLayout(activity);
		layGeralInformacoes.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralInformacoes.setOrientation(LinearLayout.HORIZONTAL);
		
		cleanBarGraphViewRelacionamento = new CleanBarGraphView(activity, "");
		cleanBarGraphViewRelacionamento.setDrawValuesOnTop(true);
		cleanBarGraphViewRelacionamento.setShowLegend(false);
		// The bar labels are ordered previous then current, which matches the order of the data
		// points in atualizaViewsRelacionamento.
		cleanBarGraphViewRelacionamento.setHorizontalLabels(new String[] {AppMessages.get("label.anterior"), AppMessages.get("label.atual")});
		// The chart size is given in raw pixels, not converted through dpi like the padding.
		RelativeLayout.LayoutParams layoutGraf = new RelativeLayout.LayoutParams(150, 200);
		cleanBarGraphViewRelacionamento.setLayoutParams(layoutGraf);
		cleanBarGraphViewRelacionamento.setBackgroundColor(Color.WHITE);
		cleanBarGraphViewRelacionamento.getGraphViewStyle().setGridColor(Color.WHITE);
		cleanBarGraphViewRelacionamento.getGraphViewStyle().setTextSize(18);
		
		layGeralInformacoes.addView(cleanBarGraphViewRelacionamento);
	    
	    LinearLayout layInformacoes = new LinearLayout(activity);
	    layInformacoes.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	    layInformacoes.setOrientation(LinearLayout.VERTICAL);
	    layInformacoes.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
	    
	    LinearLayout layAtendMesAtual = new LinearLayout(activity);
	    layAtendMesAtual.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	    layAtendMesAtual.setOrientation(LinearLayout.VERTICAL);
	    layAtendMesAtual.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		lblAtendMesAtual = new WsLabel(activity);
		lblAtendMesAtual.setTypeface(null, Typeface.NORMAL);
		lblAtendMesAtual.setText(AppMessages.get("label.qtd.atendimentos.mes.atual", 0));
		lblAtendMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
		
		layAtendMesAtual.addView(lblAtendMesAtual);
		
		LinearLayout layQtdJustPed = new LinearLayout(activity);
		layQtdJustPed.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layQtdJustPed.setOrientation(LinearLayout.HORIZONTAL);
		
		lblQtdJustificativasMesAtual = new WsLabel(activity);
		lblQtdJustificativasMesAtual.setTypeface(null, Typeface.NORMAL);
		lblQtdJustificativasMesAtual.setText(AppMessages.get("atendimento.justificativa.group", 0));
		lblQtdJustificativasMesAtual.setTextColor(COR_TEXTO_CINZA);
		lblQtdJustificativasMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblQtdJustificativasMesAtual.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		lblQtdPedidosMesAtual = new WsLabel(activity);
		lblQtdPedidosMesAtual.setTypeface(null, Typeface.NORMAL);
		lblQtdPedidosMesAtual.setText(AppMessages.get("pedido.consulta.group.pedido", 0));
		lblQtdPedidosMesAtual.setTextColor(COR_TEXTO_CINZA);
		lblQtdPedidosMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblQtdPedidosMesAtual.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		layQtdJustPed.addView(lblQtdJustificativasMesAtual);
		layQtdJustPed.addView(lblQtdPedidosMesAtual);
		
		layAtendMesAtual.addView(layQtdJustPed);
		
		layInformacoes.addView(layAtendMesAtual);
		
		LinearLayout layAtendMesAnt = new LinearLayout(activity);
		layAtendMesAnt.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layAtendMesAnt.setOrientation(LinearLayout.VERTICAL);
		layAtendMesAnt.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		lblAtendMesAnt = new WsLabel(activity);
		lblAtendMesAnt.setTypeface(null, Typeface.NORMAL);
		lblAtendMesAnt.setText(AppMessages.get("label.qtd.atendimentos.mes.anterior", 0));
		lblAtendMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
		
		layAtendMesAnt.addView(lblAtendMesAnt);
		
		LinearLayout layQtdJustPed1 = new LinearLayout(activity);
		layQtdJustPed1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layQtdJustPed1.setOrientation(LinearLayout.HORIZONTAL);
		
		lblQtdJustificativasMesAnt = new WsLabel(activity);
		lblQtdJustificativasMesAnt.setTypeface(null, Typeface.NORMAL);
		lblQtdJustificativasMesAnt.setText(AppMessages.get("atendimento.justificativa.group", 0));
		lblQtdJustificativasMesAnt.setTextColor(COR_TEXTO_CINZA);
		lblQtdJustificativasMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblQtdJustificativasMesAnt.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		lblQtdPedidosMesAnt = new WsLabel(activity);
		lblQtdPedidosMesAnt.setTypeface(null, Typeface.NORMAL);
		lblQtdPedidosMesAnt.setText(AppMessages.get("pedido.consulta.group.pedido", 0));
		lblQtdPedidosMesAnt.setTextColor(COR_TEXTO_CINZA);
		lblQtdPedidosMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblQtdPedidosMesAnt.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		layQtdJustPed1.addView(lblQtdJustificativasMesAnt);
		layQtdJustPed1.addView(lblQtdPedidosMesAnt);
		
		layAtendMesAnt.addView(layQtdJustPed1);
		
		layInformacoes.addView(layAtendMesAnt);
		
		layUltimoAtend = new LinearLayout(activity);
		layUltimoAtend.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layUltimoAtend.setOrientation(LinearLayout.HORIZONTAL);
		layUltimoAtend.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layUltimoAtend.setClickable(true);
		layUltimoAtend.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		lblUltimoAtendimento = new WsLabel(activity);
		lblUltimoAtendimento.setTypeface(null, Typeface.NORMAL);
		lblUltimoAtendimento.setTextColor(COR_TEXTO_CINZA);
		lblUltimoAtendimento.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		// The label takes all spare width so the arrow icon sits at the right edge.
		lblUltimoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
		
		ImageView icTriangulo = new ImageView(activity);
		icTriangulo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 0f));
		icTriangulo.setImageResource(R2.drawable.icon_next_16_inativo);
		
		layUltimoAtend.addView(lblUltimoAtendimento);
		layUltimoAtend.addView(icTriangulo);
		
		layInformacoes.addView(layUltimoAtend);
		
		layGeralInformacoes.addView(layInformacoes);
		
		layRelacionamento.addView(layGeralInformacoes);
		layRelacionamento.addView(getSeparatorV(activity, null, null));

		return layRelacionamento;
	}

	
	/**
	 * Mirrors getLayRelacionamento for sales: order counts, total sold, average value and product
	 * totals per month, plus a last-order row. Labels start at zero until atualizaViewsVenda fills
	 * them.
	 */
	private View getLayVenda(){
		
		LinearLayout layVenda = new LinearLayout(activity);
		layVenda.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layVenda.setOrientation(LinearLayout.VERTICAL);
		
		WsViewTitle titulo = new WsViewTitle(activity, null, "cadastro.modulo.venda");
		layVenda.addView(titulo);
		
		LinearLayout layGeralInformacoes = new LinearLayout(activity);
		layGeralInformacoes.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralInformacoes.setOrientation(LinearLayout.HORIZONTAL);
		
		cleanBarGraphViewVenda = new CleanBarGraphView(activity, "");
		cleanBarGraphViewVenda.setDrawValuesOnTop(true);
		cleanBarGraphViewVenda.setShowLegend(false);
		// The bar labels are ordered previous then current, matching the data points in
		// atualizaViewsVenda.
		cleanBarGraphViewVenda.setHorizontalLabels(new String[] {AppMessages.get("label.anterior"), AppMessages.get("label.atual")});
		RelativeLayout.LayoutParams layoutGraf = new RelativeLayout.LayoutParams(150, 200);
		cleanBarGraphViewVenda.setLayoutParams(layoutGraf);
		cleanBarGraphViewVenda.setBackgroundColor(Color.WHITE);
		cleanBarGraphViewVenda.getGraphViewStyle().setGridColor(Color.WHITE);
		cleanBarGraphViewVenda.getGraphViewStyle().setTextSize(18);
		
		layGeralInformacoes.addView(cleanBarGraphViewVenda);
	    
	    LinearLayout layInformacoes = new LinearLayout(activity);
	    layInformacoes.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	    layInformacoes.setOrientation(LinearLayout.VERTICAL);
	    layInformacoes.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
	    
	    LinearLayout layAtendMesAtual = new LinearLayout(activity);
	    layAtendMesAtual.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	    layAtendMesAtual.setOrientation(LinearLayout.VERTICAL);
	    layAtendMesAtual.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		lblPedidosMesAtual = new WsLabel(activity);
		lblPedidosMesAtual.setTypeface(null, Typeface.NORMAL);
		lblPedidosMesAtual.setText(AppMessages.get("label.qtd.pedidos.mes.atual", 0));
		lblPedidosMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
		
		layAtendMesAtual.addView(lblPedidosMesAtual);
		
		// Despite its name, this row holds the total sold and the average value, each taking half
		// the width.
		LinearLayout layQtdJustPed = new LinearLayout(activity);
		layQtdJustPed.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layQtdJustPed.setOrientation(LinearLayout.HORIZONTAL);
		
		lblTotalVendidoMesAtual = new WsLabel(activity);
		lblTotalVendidoMesAtual.setTypeface(null, Typeface.NORMAL);
		lblTotalVendidoMesAtual.setText(AppMessages.get("label.valor.total.vendido", BigDecimal.ZERO));
		lblTotalVendidoMesAtual.setTextColor(COR_TEXTO_CINZA);
		lblTotalVendidoMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblTotalVendidoMesAtual.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		lblValorMedioMesAtual = new WsLabel(activity);
		lblValorMedioMesAtual.setTypeface(null, Typeface.NORMAL);
		lblValorMedioMesAtual.setText(AppMessages.get("label.valor.medio", BigDecimal.ZERO));
		lblValorMedioMesAtual.setTextColor(COR_TEXTO_CINZA);
		lblValorMedioMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblValorMedioMesAtual.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		layQtdJustPed.addView(lblTotalVendidoMesAtual);
		layQtdJustPed.addView(lblValorMedioMesAtual);
		
		layAtendMesAtual.addView(layQtdJustPed);
		
		lblTotalProdutosMesAtual = new WsLabel(activity);
		lblTotalProdutosMesAtual.setTypeface(null, Typeface.NORMAL);
		lblTotalProdutosMesAtual.setText(AppMessages.get("label.total.produtos", BigDecimal.ZERO));
		lblTotalProdutosMesAtual.setTextColor(COR_TEXTO_CINZA);
		lblTotalProdutosMesAtual.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		
		layAtendMesAtual.addView(lblTotalProdutosMesAtual);
		
		layInformacoes.addView(layAtendMesAtual);
		
		LinearLayout layAtendMesAnt = new LinearLayout(activity);
		layAtendMesAnt.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layAtendMesAnt.setOrientation(LinearLayout.VERTICAL);
		layAtendMesAnt.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		lblPedidoMesAnt = new WsLabel(activity);
		lblPedidoMesAnt.setTypeface(null, Typeface.NORMAL);
		lblPedidoMesAnt.setText(AppMessages.get("label.qtd.pedidos.mes.anterior", 0));
		lblPedidoMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_GRANDE);
		
		layAtendMesAnt.addView(lblPedidoMesAnt);
		
		LinearLayout layQtdJustPed1 = new LinearLayout(activity);
		layQtdJustPed1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layQtdJustPed1.setOrientation(LinearLayout.HORIZONTAL);
		
		lblTotalVendidoMesAnt = new WsLabel(activity);
		lblTotalVendidoMesAnt.setTypeface(null, Typeface.NORMAL);
		lblTotalVendidoMesAnt.setText(AppMessages.get("label.valor.total.vendido", BigDecimal.ZERO));
		lblTotalVendidoMesAnt.setTextColor(COR_TEXTO_CINZA);
		lblTotalVendidoMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblTotalVendidoMesAnt.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		lblValorMedioMesAnt = new WsLabel(activity);
		lblValorMedioMesAnt.setTypeface(null, Typeface.NORMAL);
		lblValorMedioMesAnt.setText(AppMessages.get("label.valor.medio", BigDecimal.ZERO));
		lblValorMedioMesAnt.setTextColor(COR_TEXTO_CINZA);
		lblValorMedioMesAnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		lblValorMedioMesAnt.setLayoutParams(LINEAR_LAYOUTPARAMS_WRAP_CONTENT_WRAPHEIGHT_0_5F);
		
		layQtdJustPed1.addView(lblTotalVendidoMesAnt);
		layQtdJustPed1.addView(lblValorMedioMesAnt);
		
		layAtendMesAnt.addView(layQtdJustPed1);
		
		lblTotalProdutosMesAnterior = new WsLabel(activity);
		lblTotalProdutosMesAnterior.setTypeface(null, Typeface.NORMAL);
		lblTotalProdutosMesAnterior.setText(AppMessages.get("label.total.produtos", BigDecimal.ZERO));
		lblTotalProdutosMesAnterior.setTextColor(COR_TEXTO_CINZA);
		lblTotalProdutosMesAnterior.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		
		layAtendMesAnt.addView(lblTotalProdutosMesAnterior);
		
		layInformacoes.addView(layAtendMesAnt);
		
		layUltimoPedido = new LinearLayout(activity);
		layUltimoPedido.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layUltimoPedido.setOrientation(LinearLayout.HORIZONTAL);
		layUltimoPedido.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layUltimoPedido.setClickable(true);
		layUltimoPedido.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		
		lblUltimoPed = new WsLabel(activity);
		lblUltimoPed.setTypeface(null, Typeface.NORMAL);
		lblUltimoPed.setTextColor(COR_TEXTO_CINZA);
		lblUltimoPed.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
		lblUltimoPed.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		
		ImageView icTriangulo = new ImageView(activity);
		icTriangulo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 0f));
		icTriangulo.setImageResource(R2.drawable.icon_next_16_inativo);
		
		layUltimoPedido.addView(lblUltimoPed);
		layUltimoPedido.addView(icTriangulo);
		
		layInformacoes.addView(layUltimoPedido);
		
		layGeralInformacoes.addView(layInformacoes);
		
		layVenda.addView(layGeralInformacoes);
		

		return layVenda;
	}	
	
	/**
	 * Reserves bottom space equal to the activity's button margin so the last rows are not
	 * covered. It does nothing if called before rootView exists.
	 */
	public void atualizar(){
		if(rootView != null)
			rootView.setPadding(0,0,0,activity.getMargeButtonPage());
	}
	
	/**
	 * Wires the three icons and the row that getLayItemLocal just built. The handlers capture this
	 * localTO, so each row keeps its own data even after the fields move on to later rows.
	 */
	private void configureActionsLocais(final LocalTO localTO){
		
		ivLocal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showBallonInfo(v);
			}
		});
		
		// With two or more emails, a menu lists each address and the chosen one is passed to
		// intentEmail. Otherwise the first address is used directly. The icon is only attached
		// when the list is non-empty, so a visible icon has at least one entry.
		ivEmailLocal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				List<ComboTO> emailList = localTO.getEmails();
				if(emailList != null && emailList.size()>1){
					WsContextMenu wsContextMenu = new WsContextMenu(activity);
					for (final ComboTO email : emailList) {
						wsContextMenu.addItem(R2.drawable.ic_mono_envelope, email.getDescricao(), new WsContextMenu.OnItemClickListener() {
							@Override
							public void onItemClick() throws Exception {
								activity.intentEmail(email.getDescricao());
							}									
						});		
					}
					wsContextMenu.setDialogTitle(AppMessages.get("standard.atendimentov3.email.para")+":");
					wsContextMenu.show();
				}else{
					activity.intentEmail(emailList.get(0).getDescricao());
				}
			}
		});
		
		// Same pattern as email: two or more numbers open a chooser, and exactly one is dialled
		// directly through intentTelefonema.
		ivTelefoneLocal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				List<ComboTO> telList = localTO.getTelefones();
				
				if(telList != null && telList.size()>1){
					WsContextMenu wsContextMenu = new WsContextMenu(activity);
					for (final ComboTO tel : telList) {
						wsContextMenu.addItem(R2.drawable.ic_mono_chamada, tel.getDescricao(), new WsContextMenu.OnItemClickListener() {
							@Override
							public void onItemClick() throws Exception {
								activity.intentTelefonema(tel.getDescricao());
							}									
						});		
					}
					wsContextMenu.setDialogTitle(AppMessages.get("standard.atendimentov3.ligar.para")+":");
					wsContextMenu.show();
				}else{
					activity.intentTelefonema(telList.get(0).getDescricao());
				}
				
			}
		});
		
		// Selects the tapped row and reloads the counters and overdue titles for it off the main
		// thread. The setDados methods post their UI writes back through runOnUiThread. The titles
		// refresh is also only posted, so the dialog can close before the list finishes updating.
		layGeralLocal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setSelectedView(v, localTO.getIdLocal());
				WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
				new Thread(){
					public void run() {
						setDadosRelacionamento();
						setDadosVenda();
						setDadosTitulosVencidos(getSelectedLocalItemId());
						WsDialog.dismissProgressDialog();
					};
				}.start();
			}
		});
		
		
	}

	/**
	 * Replaces the row's single click listener on every refresh. With a null visit the click does
	 * nothing. Otherwise it opens the last-visit screen for the result, passing the client, the
	 * selected location and the visit id.
	 */
	private void configureActionsRelacionamento(final AtendimentoResumoTO atend) {
		layUltimoAtend.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(atend != null){
					Intent i = new Intent(activity, UltimoAtendimentoActivity.class);
					i.putExtra("CLIENTE", activity.getIdCliente());
					i.putExtra("LOCAL", getSelectedLocalItemId());
					i.putExtra("ATENDIMENTO", atend.getId());
					activity.startActivityForResult(i, 1040);
				}
			}
		});
	}
	
	/**
	 * Replaces the last-order listener on every refresh. A non-null order opens the order screen
	 * through intentTelaPedido from a background thread, behind a progress dialog that closes when
	 * that call returns.
	 */
	private void configureActionsVenda(final PedidoResumoTO pedidoTO) {
		layUltimoPedido.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(pedidoTO != null){
					WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
					new Thread() {
						@Override
						public void run() {
							activity.intentTelaPedido(pedidoTO.getIdPedido());
							WsDialog.dismissProgressDialog();
						}
					}.start();
				}
			}
		});
	}
	
	/**
	 * Fetches the locations, updates the title count, and appends each one as a wrapped row
	 * followed by a separator. Inactive locations get a grey background. The first location
	 * becomes the selection, and its counters and titles load right away. A null list leaves the
	 * section with only its title, showing a count of zero. Any exception goes to
	 * AndroidExceptionHandler, so rows added before a failure stay on screen.
	 */
	private void setDadosLocais(){
		try {
			List<LocalTO> locais = activity.getController().buscaLocais();
			
			tituloLocais.setText(AppMessages.get("local.table.group", (locais != null ? locais.size() : BigDecimal.ZERO)));
			
			if(locais != null){
				for (int i = 0; i < locais.size(); i++) {
					
					View viewItem = getLayItemLocal(locais.get(i));
					
					LinearLayout layoutRoot = new LinearLayout(activity);
					// AbsListView params are used here even though the parent is a LinearLayout.
					layoutRoot.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
					layoutRoot.addView(viewItem);
					
					if(locais.get(i).getIsAtivo())
						layoutRoot.setBackgroundColor(Color.WHITE);
					else
						layoutRoot.setBackgroundColor(Color.parseColor("#dddddd"));
					
					layLocais.addView(layoutRoot);
					layLocais.addView(getSeparatorV(activity, null, null));
					
					
					// Only index 0 triggers a selection and data load, so an empty list selects
					// nothing and the id stays 0.
					if(i == 0){
						setSelectedView(viewItem, locais.get(i).getIdLocal());
						setDadosRelacionamento();
						setDadosVenda();
						atualizarTitulosList(locais.get(i).getIdLocal(), activity.getIdUsuario());
					}
				}
				
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Queries current-month and previous-month service counters for the selected location, user
	 * and client. The month bounds come from DateUtil. The last visit is fetched only when a
	 * location is selected (id not 0); otherwise it stays null and the row is hidden. Runs on
	 * whatever thread calls it, and only the view update goes to the UI thread.
	 */
	private void setDadosRelacionamento(){
		
		try {
			
			ContadoresAtendimentoTO contadoresMesAtual = activity.getController().getContadoresAtendimento(
					DateUtil.getPrimeiroDiaMesAtual(), DateUtil.getUltimoDiaMesAtual(), getSelectedLocalItemId(), activity.getIdUsuario(), activity.getIdCliente());  
			ContadoresAtendimentoTO contadoresMesAnterior = activity.getController().getContadoresAtendimento(
					DateUtil.getPrimeiroDiaMesAnterior(), DateUtil.getUltimoDiaMesAnterior(), getSelectedLocalItemId(), activity.getIdUsuario(), activity.getIdCliente());
			
			AtendimentoResumoTO ultimoAtendimento = null;
			// getSelectedLocalItemId boxes a primitive long, so it is never null, and the 0 test
			// is the check that matters.
			if(getSelectedLocalItemId() != null && getSelectedLocalItemId() != 0)
				ultimoAtendimento = activity.getController().getUltimoAtendimento(activity.getIdCliente(), getSelectedLocalItemId());
				
			atualizaViewsRelacionamento(contadoresMesAtual, contadoresMesAnterior, ultimoAtendimento);
			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	/**
	 * Same flow as setDadosRelacionamento for sales counters. The last order is looked up through
	 * IPedidoService only when a location is selected and ServiceManager lists at least one such
	 * service. When no service is registered, pedidoTO stays null and the last-order row is
	 * hidden.
	 */
	private void setDadosVenda(){
		
		try {
			
			ContadoresVendaTO contadoresMesAtual = activity.getController().getContadoresVenda(
					DateUtil.getPrimeiroDiaMesAtual(), DateUtil.getUltimoDiaMesAtual(), getSelectedLocalItemId(), activity.getIdUsuario(), activity.getIdCliente());  
			ContadoresVendaTO contadoresMesAnt = activity.getController().getContadoresVenda(
					DateUtil.getPrimeiroDiaMesAnterior(), DateUtil.getUltimoDiaMesAnterior(), getSelectedLocalItemId(), activity.getIdUsuario(), activity.getIdCliente());
			
			PedidoResumoTO pedidoTO = null;
			
			if(getSelectedLocalItemId() != null && getSelectedLocalItemId() != 0){
				List<IPedidoService> list = ServiceManager.getList(IPedidoService.class);
				if(list != null && list.size() > 0){
					IPedidoService pedidoService =  ServiceManager.get(IPedidoService.class);
					pedidoTO = pedidoService.getUltimoPedido(activity.getIdCliente(), getSelectedLocalItemId());
				}
			}
			atualizaViewsVenda(contadoresMesAtual, contadoresMesAnt, pedidoTO);
			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
	}
	
	/**
	 * Refreshes the overdue titles for the given location and the current user; the refresh itself
	 * is posted to the UI thread.
	 */
	private void setDadosTitulosVencidos(Long localSelecionado) {
		atualizarTitulosList(localSelecionado, activity.getIdUsuario());
	}
	
	/**
	 * Writes the sales counters on the UI thread; a null month shows zeros. Money values go
	 * through getLabelMonetaria. The chart's old series is removed before the new one is added, so
	 * bars do not pile up across refreshes. The last-order row is shown only when the order has
	 * both a date and a time, and its click listener is rewired either way.
	 */
	private void atualizaViewsVenda(final ContadoresVendaTO contadoresMesAtual, 
				final ContadoresVendaTO contadoresMesAnt, final PedidoResumoTO pedidoTO){
			
			activity.runOnUiThread(new Runnable() {
			
				@Override
				public void run() {
					if(contadoresMesAtual != null){
						lblPedidosMesAtual.setText(AppMessages.get("label.qtd.pedidos.mes.atual", contadoresMesAtual.getQtdPedidos()));
						lblTotalVendidoMesAtual.setText(AppMessages.get("label.valor.total.vendido", getLabelMonetaria(contadoresMesAtual.getVlrTotalVendido())));
						lblValorMedioMesAtual.setText(AppMessages.get("label.valor.medio", getLabelMonetaria(contadoresMesAtual.getVlrMedioVendido())));
						lblTotalProdutosMesAtual.setText(AppMessages.get("label.total.produtos", contadoresMesAtual.getQtdTotalProdutosVendidos()));
					}else{
						lblPedidosMesAtual.setText(AppMessages.get("label.qtd.pedidos.mes.atual", BigDecimal.ZERO));
						lblTotalVendidoMesAtual.setText(AppMessages.get("label.valor.total.vendido", BigDecimal.ZERO));
						lblValorMedioMesAtual.setText(AppMessages.get("label.valor.medio", BigDecimal.ZERO));
						lblTotalProdutosMesAtual.setText(AppMessages.get("label.total.produtos", BigDecimal.ZERO));
					}
					
					if(contadoresMesAnt != null){
						lblPedidoMesAnt.setText(AppMessages.get("label.qtd.pedidos.mes.anterior", contadoresMesAnt.getQtdPedidos()));
						lblTotalVendidoMesAnt.setText(AppMessages.get("label.valor.total.vendido", getLabelMonetaria(contadoresMesAnt.getVlrTotalVendido())));
						lblValorMedioMesAnt.setText(AppMessages.get("label.valor.medio", getLabelMonetaria(contadoresMesAnt.getVlrMedioVendido())));
						lblTotalProdutosMesAnterior.setText(AppMessages.get("label.total.produtos", contadoresMesAnt.getQtdTotalProdutosVendidos()));
					}else{
						lblPedidoMesAnt.setText(AppMessages.get("label.qtd.pedidos.mes.anterior", BigDecimal.ZERO));
						lblTotalVendidoMesAnt.setText(AppMessages.get("label.valor.total.vendido", BigDecimal.ZERO));
						lblValorMedioMesAnt.setText(AppMessages.get("label.valor.medio", BigDecimal.ZERO));
						lblTotalProdutosMesAnterior.setText(AppMessages.get("label.total.produtos", BigDecimal.ZERO));
					}
					
					cleanBarGraphViewVenda.removeAllSeries();
					
					// Both points are given x index 1, and their order (previous, then current)
					// follows the horizontal labels set in getLayVenda. A null month counts as 0
					// here.
					GraphViewSeries configs = new GraphViewSeries((IGraphViewData[]) new GraphViewData[] { 
							getItem(1, contadoresMesAnt != null ? contadoresMesAnt.getQtdPedidos() : 0, Color.parseColor("#FF9966")), 
							getItem(1, contadoresMesAtual != null ? contadoresMesAtual.getQtdPedidos() : 0, Color.parseColor("#FFFF66"))
					});
					cleanBarGraphViewVenda.addSeries(configs);
					
					// The label's parent is layUltimoPedido, so changing its visibility shows or
					// hides the whole clickable row, arrow included.
					LinearLayout parent = (LinearLayout) lblUltimoPed.getParent();
					if(pedidoTO != null && pedidoTO.getData() != null && pedidoTO.getHora()!= null){
						lblUltimoPed.setText(AppMessages.get("label.ultimo.pedido", DateUtil.dateToString(pedidoTO.getData()), pedidoTO.getHora()));
						
						configureActionsVenda(pedidoTO);
						
						if(parent != null)
							parent.setVisibility(View.VISIBLE);
					}else{
						lblUltimoPed.setText("");
						
						configureActionsVenda(null);
						
						if(parent != null)
							parent.setVisibility(View.GONE);
					}
				}
			});
			
		}
	
	/**
	 * Same pattern as atualizaViewsVenda for the service counters. Here the last-visit row depends
	 * only on the visit being non-null; its date and hora are not checked.
	 */
	private void atualizaViewsRelacionamento(final ContadoresAtendimentoTO contadoresMesAtual, 
			final ContadoresAtendimentoTO contadoresMesAnterior, final AtendimentoResumoTO ultimoAtendimento){
		
		activity.runOnUiThread(new Runnable() {
		
			@Override
			public void run() {
				if(contadoresMesAtual != null){
					lblAtendMesAtual.setText(AppMessages.get("label.qtd.atendimentos.mes.atual", contadoresMesAtual.getQtdAtendimento()));
					lblQtdJustificativasMesAtual.setText(AppMessages.get("atendimento.justificativa.group", contadoresMesAtual.getQtdJustificativas()));
					lblQtdPedidosMesAtual.setText(AppMessages.get("pedido.consulta.group.pedido", contadoresMesAtual.getQtdPedidos()));
				}else{
					lblAtendMesAtual.setText(AppMessages.get("label.qtd.atendimentos.mes.atual", 0));
					lblQtdJustificativasMesAtual.setText(AppMessages.get("atendimento.justificativa.group", 0));
					lblQtdPedidosMesAtual.setText(AppMessages.get("pedido.consulta.group.pedido", 0));
				}
				
				if(contadoresMesAnterior != null){
					lblAtendMesAnt.setText(AppMessages.get("label.qtd.atendimentos.mes.anterior", contadoresMesAnterior.getQtdAtendimento()));
					lblQtdJustificativasMesAnt.setText(AppMessages.get("atendimento.justificativa.group", contadoresMesAnterior.getQtdJustificativas()));
					lblQtdPedidosMesAnt.setText(AppMessages.get("pedido.consulta.group.pedido", contadoresMesAnterior.getQtdPedidos()));
				}else{
					lblAtendMesAnt.setText(AppMessages.get("label.qtd.atendimentos.mes.anterior", 0));
					lblQtdJustificativasMesAnt.setText(AppMessages.get("atendimento.justificativa.group", 0));
					lblQtdPedidosMesAnt.setText(AppMessages.get("pedido.consulta.group.pedido", 0));
				}
				
				cleanBarGraphViewRelacionamento.removeAllSeries();
				
				GraphViewSeries configs = new GraphViewSeries((IGraphViewData[]) new GraphViewData[] { 
						getItem(1, contadoresMesAnterior != null ? contadoresMesAnterior.getQtdAtendimento() : 0, Color.parseColor("#66CCCC")), 
						getItem(1, contadoresMesAtual != null ? contadoresMesAtual.getQtdAtendimento() : 0, Color.parseColor("#66FF99"))
				});
				cleanBarGraphViewRelacionamento.addSeries(configs);
				
				// The parent is layUltimoAtend, so GONE removes the whole clickable row.
				LinearLayout parent = (LinearLayout) lblUltimoAtendimento.getParent();
				if(ultimoAtendimento != null){
					lblUltimoAtendimento.setText(AppMessages.get("label.ultimo.atendimento", DateUtil.dateToString(ultimoAtendimento.getData()), ultimoAtendimento.getHora()));
					configureActionsRelacionamento(ultimoAtendimento);
					
					if(parent != null)
						parent.setVisibility(View.VISIBLE);
				}else{
					lblUltimoAtendimento.setText("");
					configureActionsRelacionamento(null);
					
					if(parent != null)
						parent.setVisibility(View.GONE);
				}
			}
		});
		
	}

	/**
	 * Rebuilds the locations section. The old container is emptied, and a fresh one from
	 * getLayLocais is nested inside it; setDadosLocais then fills that fresh one and selects its
	 * first row again. The final titles refresh repeats the one setDadosLocais already posted for
	 * that row.
	 */
	public void atualizaViewLocais(){
		layLocais.removeAllViews();
		
		layLocais.addView(getLayLocais());
		setDadosLocais();
		atualizarTitulosList(getSelectedLocalItemId(), activity.getIdUsuario());
	}

	

	/**
	 * Moves the highlight from the previous row to the given one and stores the id that later
	 * queries use. The padding is set again because setting a background drawable can replace a
	 * view's padding.
	 */
	public void setSelectedView(View selectedView, long id) {
		
		idItemLocalSelecionado = id;
		
		if(selectedLocalView != null){
			selectedLocalView.setBackgroundColor(Color.TRANSPARENT);
		}
		
		selectedLocalView = selectedView;
		selectedLocalView.setBackgroundResource(R2.drawable.abc_list_pressed_holo_dark);
		selectedLocalView.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
	}
	
	public Long getSelectedLocalItemId() {
		return idItemLocalSelecionado;
	}

	/**
	 * The argument is unboxed into a primitive long, so passing null throws a
	 * NullPointerException.
	 */
	public void setSelectedLocalItemId(Long selectedLocalItemId) {
		this.idItemLocalSelecionado = selectedLocalItemId;
	}

	/**
	 * Shows the view's content description in a toast positioned near the view. The x offset
	 * shifts left by half the text length times 22 px, with integer division first. For example,
	 * the 24-character location description gives 24 / 2 * 22 = 264, so x = pos[0] - 264 and y =
	 * pos[1] - 60.
	 */
	private void showBallonInfo(View v) {
		String contentDesc = v.getContentDescription().toString();
		if (!TextUtils.isEmpty(contentDesc)) {
			final int[] pos = new int[2];
			v.getLocationInWindow(pos);

			// Positions the toast near the clicked view, roughly centred on the text
			final Toast t = Toast.makeText(activity, contentDesc, 1200);
			t.setGravity(Gravity.TOP | Gravity.LEFT, pos[0] - contentDesc.length() / 2 * 22, pos[1] - 60);
			t.show();
		}
	}

	/**
	 * Converts the value through WsAndroidViewConfiguration and truncates it to int for use as
	 * padding.
	 */
	public int dpi(int value) {
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
	}
	
	/**
	 * Wraps one chart point of x position, height and bar colour.
	 */
	private GraphViewData getItem(double index, double valor, int corDoGrafico){
		return new GraphViewData(index, valor, corDoGrafico);
	}
	
	/**
	 * Screens larger than the normal size class (large and xlarge) use 12/15/18 sp text, and all
	 * others use 10/12/15 sp. It runs before any label exists, since the sizes are read only when
	 * each label is created.
	 */
	private void configuraLayoutPorTamanhoTela(){
		if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)	> Configuration.SCREENLAYOUT_SIZE_NORMAL){
			TAMANHO_TEXTO_PEQUENO = 12;
			TAMANHO_TEXTO_MEDIO = 15;
			TAMANHO_TEXTO_GRANDE = 18;
		}else{
			TAMANHO_TEXTO_PEQUENO = 10;
			TAMANHO_TEXTO_MEDIO = 12;
			TAMANHO_TEXTO_GRANDE = 15;
		}
	}
	
	/**
	 * Posts the titles refresh to the UI thread, so it can be called from the background thread
	 * started by a location click. The inner helper only forwards both ids to the list view.
	 */
	public void atualizarTitulosList(final Long localSelecionado, final long idUsuario){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				atualizarTitulosList(localSelecionado);
			}

			private void atualizarTitulosList(Long localSelecionado) {
				titulosVencidosListView.atualizarTitulos(localSelecionado, idUsuario);
			}
		});
	}
	
	
	private View getLabelValorTitulosVencidos(){
		
		tituloTitulosVencidos = new WsViewTitle(activity, null,"standard.atendimentov3.titulos.financeiro");
		
		return tituloTitulosVencidos;
	}
	
	/**
	 * Creates a new list view bound to the activity's controller on each call; initGUI keeps the
	 * one instance it gets.
	 */
	public TitulosListView getTitulosList(){
		TitulosListView titulosVencidosListView = new TitulosListView(activity, activity.getController());
		titulosVencidosListView.setBackgroundColor(Color.WHITE);
		
		return titulosVencidosListView;
	}

	/**
	 * Reloads both counter sections for the current selection without rebuilding the location
	 * rows; the fetching runs on the caller's thread.
	 */
	public void atualizaViewVendas() {
		setDadosRelacionamento();
		setDadosVenda();
	}
	

	/**
	 * Formats the amount through DecimalUtils and wraps it in a one-element array, which is passed
	 * as the argument list for the message's placeholder.
	 */
	private Object[] getLabelMonetaria(BigDecimal valor){
		String formatar = DecimalUtils.formatar(valor, 1);
		Object[] arrayObj = new Object[1];
		arrayObj[0] = formatar;
		return arrayObj;
	}
	
}
