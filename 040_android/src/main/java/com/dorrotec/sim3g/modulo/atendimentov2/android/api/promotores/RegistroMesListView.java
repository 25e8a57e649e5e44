/*
 * Lists one summary row per day for the user of the hosting RegistroRelatorioActivity and loads
 * more days each time the user scrolls to the last row. The constructor sets up a
 * PromotorControleDiasExibidos with pages of 5 days and at most 6 pages, then loads the first
 * page. Each load shows a progress dialog and runs a BuscaNovosRegistrosAsyncTask on the serial
 * executor. The task gets the page's days from the controle, fetches their summaries through
 * IRotaFacade.resumoMes, and on the UI thread appends them to RegistroMesAdapter and closes the
 * dialog. The carregarMaisRegistros flag stays true while a load is running, which stops onScroll
 * from starting another. Tapping a row opens the day report activity for that row's date.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsTextViewBuilder;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.PromotorControleDiasExibidos;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.EPromotorStatusRegistroPonto;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class RegistroMesListView extends ListView implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener
{
    /**
     * Set by casting the constructor's Context, so this list can only be created with a
     * RegistroRelatorioActivity as context; any other context throws ClassCastException.
     */
    private RegistroRelatorioActivity   activity;

    private RegistroMesAdapter          adapter;

    /**
     * True from onPreExecute until atualizarResumoList. While it is true, onScroll starts no new
     * page.
     */
    private boolean                     carregarMaisRegistros;

    /**
     * Tracks which days have been shown and how many pages are allowed. It is shared with each
     * running task through the constructor argument.
     */
    private PromotorControleDiasExibidos controle;

    private RegistroMesFragment         fragment;

    /**
     * configurarElementosListView has to run before the first load, because it is what assigns
     * controle; calling the load earlier would pass null to the task.
     */
    public RegistroMesListView(Context context, RegistroMesFragment fragment)
    {
	super(context);

	this.activity = (RegistroRelatorioActivity) context;

	// Adicionando a referência do fragment na listview
	this.fragment = fragment;

	// Configurando os elementos e a COR de fundo de cache
	configurarElementosListView();
	setCacheColorHint(Color.TRANSPARENT);

	// Aplicando a configuração dos componentes da LISTVIEW
	setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	// Configurando os eventos do LISTVIEW
	setOnItemClickListener(this);

	// Carregar a PRIMEIRA página de registros no LISTVIEW
	carregarMaisRegistros(this.controle);
    }

    private void configurarElementosListView()
    {
	// Configuração o controle dos dias por PAGINA
	int numeroDeRegistrosPorPagina = 5;
	controle = new PromotorControleDiasExibidos();
	// The first page is counted from the current calendar instance. The page size is 5 and the
	// page limit is getNumeroDePaginas(5) = 6.
	controle.configurarControle(numeroDeRegistrosPorPagina, getNumeroDePaginas(numeroDeRegistrosPorPagina), GregorianCalendar.getInstance(), true);

	// Adicionando o ADAPTER para preencher a VIEW
	adapter = new RegistroMesAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<DadosIniciaisRotaResumoDoDiaTO>(0));
	// Starts with an empty list, so no rows exist until the first task finishes.
	setAdapter(adapter);

	// Adiciona o LISTENER de SCROLL pra atualizar a view
	setOnScrollListener(this);
    }

    private int getNumeroDePaginas(int numeroDeRegistrosPorPagina)
    {
	// Integer division. With 5 per page this gives 30/5 = 6 pages; with 7 per page it would give 4
	// pages covering 28 days.
	int numeroMaximoDeRegistros = 30;
	return numeroMaximoDeRegistros / numeroDeRegistrosPorPagina;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long dia)
    {
	// The row's TO comes from the holder that getView stores as the view tag, not from the adapter
	// position. The last parameter, named dia, is the row id and is not used.
	DadosIniciaisRotaResumoDoDiaTO selecionado = ((RegistrosViewHolder) view.getTag()).getTo();

	HashMap<String, Object> parametros = new HashMap<String, Object>();
	parametros.put("IDUSUARIO", activity.getIdUsuario());
	// The day is passed as epoch milliseconds, taken from the TO's Date.
	parametros.put("DIA", selecionado.getData().getTime());
	activity.iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.RegistroRelatorioDiaActivity",
		parametros);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
	// The sum equals totalItemCount when the last row is on screen. For example, first=3,
	// visible=2, total=5 gives 5 == 5, so the next page loads. The sum also equals the total on an
	// empty list (0+0 == 0).
	int lastInScreen = firstVisibleItem + visibleItemCount;
	if ((lastInScreen == totalItemCount) && !carregarMaisRegistros)
	{
	    // After the page count from configurarControle is reached, scrolling to the end loads
	    // nothing more.
	    if (!controle.isNumeroMaximoDePaginas())
	    {
		carregarMaisRegistros(controle);
	    }
	}
    }

    /**
     * onPreExecute runs synchronously inside executeOnExecutor on the calling thread, so the flag
     * is already true when the next scroll callback arrives. SERIAL_EXECUTOR runs page fetches one
     * at a time, in the order they were submitted.
     */
    public void carregarMaisRegistros(PromotorControleDiasExibidos controle)
    {
	// Atualizando o WIDGET de progresso para indicar que está processando a requisição
	WsDialog.showProgressDialog();

	// Dispara a busca assíncrona da próxima página de registros
	new BuscaNovosRegistrosAsyncTask(controle).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private class BuscaNovosRegistrosAsyncTask extends AsyncTask<Void, Void, List<DadosIniciaisRotaResumoDoDiaTO>>
    {
	/**
	 * Filled on the background thread with the days this task is fetching.
	 */
	private List<Date> dias;

	private PromotorControleDiasExibidos controle;
	
	public BuscaNovosRegistrosAsyncTask(PromotorControleDiasExibidos controle)
	{
	    this.controle = controle;
	}

	@Override
	protected void onPreExecute()
	{
	    setCarregarMaisRegistros(true);
	}

	@Override
	protected void onCancelled()
	{
	    // onPostExecute does not run after a cancellation, so the progress dialog opened by
	    // carregarMaisRegistros is closed here instead.
	    WsDialog.dismissProgressDialog();
	}

	@Override
	protected void onPostExecute(List<DadosIniciaisRotaResumoDoDiaTO> listaResumo)
	{
	    // Runs on the UI thread, which is where the adapter and the dialog may be touched.
	    atualizarResumoList(listaResumo);
	}

	@Override
	protected List<DadosIniciaisRotaResumoDoDiaTO> doInBackground(Void... params)
	{
	    List<DadosIniciaisRotaResumoDoDiaTO> listaResumo = null;

	    // The controle decides which days form this page. Reading it here runs on the background
	    // thread.
	    dias = controle.getProximosDiasParaBusca();
	    try
	    {
		IRotaFacadeFactory rotaFactory = ServiceManager.get(IRotaFacadeFactory.class);
		IRotaFacade rotaFacade = rotaFactory.create(activity.getIdUsuario());
		// The facade is created for the same user id it is then queried with. If the result is not
		// an ArrayList, the cast throws, and the catch below turns that into an empty page.
		listaResumo = (ArrayList<DadosIniciaisRotaResumoDoDiaTO>) rotaFacade.resumoMes(activity.getIdUsuario(), dias);

	    }
	    catch (Throwable e)
	    {
		// Any failure, including the facade lookup, is only logged. Returning an empty list means
		// onPostExecute still clears the flag and closes the dialog.
		Log.getLogger(getClass()).error(e.toString());
		listaResumo = new ArrayList<DadosIniciaisRotaResumoDoDiaTO>();
	    }

	    return listaResumo;
	}
    }

    /**
     * The flag is reset before the rows are added, so the scroll callbacks fired by the redraw can
     * already request the next page.
     */
    private synchronized void atualizarResumoList(List<DadosIniciaisRotaResumoDoDiaTO> listaResumo)
    {
	// Atribuindo false para indicar que a listaResumo terminou de carregar
	setCarregarMaisRegistros(false);

	// Adiciona ao ADAPTER todas as rotas referente aos DIAS filtrados
	((RegistroMesAdapter) getAdapter()).addAll(listaResumo);

	// Fechando a PROGRESS para que o USUÁRIO possa acessar o LISTVIEW
	WsDialog.dismissProgressDialog();
    }

    /**
     * Caches the child views of one row, found by the integer ids that getLayout assigns, so
     * recycled rows skip findViewById. It also keeps the row's TO for onItemClick.
     */
    public class RegistrosViewHolder
    {
	TextView			lbDiaMes;
	TextView			lbDiaSemana;
	TextView			lbDiaSemanaMes;
	TextView			lbClientesRota;
	TextView			lbClientesAtendidos;
	TextView			lbClientesAtendidosFora;
	TextView			lbTempoEmClientes;
	ImageView			imgFlag;
	LinearLayout		lCabecalho;
	private DadosIniciaisRotaResumoDoDiaTO	to;

	/**
	 * These ids are the ones getLayout sets with setId and getView looks up with findViewById. The
	 * row root separately uses id 1000.
	 */
	public static final int		ID_DIAMES		= 2;
	public static final int		ID_DIASEMANA	= 3;
	public static final int		ID_DIAEXTENSO	= 4;
	public static final int		ID_CLROTA		= 5;
	public static final int		ID_CLATEND		= 6;
	public static final int		ID_CLFORA		= 7;
	public static final int		ID_TEMPO			= 8;
	public static final int		ID_IMGFLAG		= 1;
	public static final int ID_LAYOUT_CABECALHO = 9;

	public DadosIniciaisRotaResumoDoDiaTO getTo()
	{
	    return to;
	}

	public void setTo(DadosIniciaisRotaResumoDoDiaTO to)
	{
	    this.to = to;
	}
    }

    public class RegistroMesAdapter extends ArrayAdapter<DadosIniciaisRotaResumoDoDiaTO>
    {
	public RegistroMesAdapter(int textViewResourceId, List<DadosIniciaisRotaResumoDoDiaTO> lista)
	{
	    super(activity, textViewResourceId, lista);
	}

	/**
	 * Sorts newest date first, because the comparator compares o2 to o1. For example, the 10th
	 * comes before the 9th. A TO with a null date would throw during the sort.
	 */
	private void ordenar(List<DadosIniciaisRotaResumoDoDiaTO> lista)
	{
	    Collections.sort(lista, new Comparator<DadosIniciaisRotaResumoDoDiaTO>()
	    {
		@Override
		public int compare(DadosIniciaisRotaResumoDoDiaTO o1, DadosIniciaisRotaResumoDoDiaTO o2)
		{
		    return o2.getData().compareTo(o1.getData());
		}
	    });
	}

	/**
	 * Only the incoming batch is sorted before it is appended. Rows from earlier pages keep their
	 * place, so the order across pages follows the order in which the pages arrived.
	 */
	@Override
	public void addAll(Collection<? extends DadosIniciaisRotaResumoDoDiaTO> collection)
	{
	    // Criando uma lista a partir da COLLECTION adicionada
	    List<DadosIniciaisRotaResumoDoDiaTO> lista = new LinkedList<DadosIniciaisRotaResumoDoDiaTO>(CollectionUtils.synchronizedCollection(collection));

	    // Invoca a ordenação da lista recebida
	    ordenar(lista);

	    // Invoca a limpeza da adapter
	    super.notifyDataSetInvalidated();

	    // Adiciona todos os elementos no ADAPTER
	    super.addAll(lista);

	    // Invoca o redesenho do ADAPTER
	    super.notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	    // Reads the item through the ListView's adapter, which is this adapter, so the result
	    // equals getItem(position).
	    DadosIniciaisRotaResumoDoDiaTO item = (DadosIniciaisRotaResumoDoDiaTO) RegistroMesListView.this.getAdapter().getItem(position);
	    Calendar c = new GregorianCalendar();
	    c.setTime(item.getData());
	    String dataPorExtenso = getDataPorExtenso(c);

	    RegistrosViewHolder holder;
	    // A new row tree and holder are built only when there is no recycled view. A recycled view
	    // brings back its holder from the tag.
	    if (convertView == null)
	    {
		convertView = getLayout(position);
		holder = new RegistrosViewHolder();
		
		// Aplicando o valores em constantes na View
		holder.lbClientesAtendidos = (TextView) convertView.findViewById(RegistrosViewHolder.ID_CLATEND);
		holder.lbClientesAtendidosFora = (TextView) convertView.findViewById(RegistrosViewHolder.ID_CLFORA);
		holder.lbClientesRota = (TextView) convertView.findViewById(RegistrosViewHolder.ID_CLROTA);
		holder.lbDiaMes = (TextView) convertView.findViewById(RegistrosViewHolder.ID_DIAMES);
		holder.lbDiaSemana = (TextView) convertView.findViewById(RegistrosViewHolder.ID_DIASEMANA);
		holder.lbDiaSemanaMes = (TextView) convertView.findViewById(RegistrosViewHolder.ID_DIAEXTENSO);
		holder.lbTempoEmClientes = (TextView) convertView.findViewById(RegistrosViewHolder.ID_TEMPO);
		holder.lCabecalho = (LinearLayout) convertView.findViewById(RegistrosViewHolder.ID_LAYOUT_CABECALHO);

		// Atualiza a tag da VIEW
		convertView.setTag(holder);
	    }
	    else
	    {
		holder = (RegistrosViewHolder) convertView.getTag();
	    }
	    
	    LinearLayout corpoRegistro = (LinearLayout) convertView.findViewById(1000);
	    
	    // Aplicando a correspondência entre o STATUS e a COR
	    if (item.getStatusResumoPromotor().equals(EPromotorStatusRegistroPonto.VERDE))
	    {
		holder.lCabecalho.setBackgroundResource(R2.drawable.bkg_promotor_verde);
	    }
	    else if (item.getStatusResumoPromotor().equals(EPromotorStatusRegistroPonto.AMARELO))
	    {
		holder.lCabecalho.setBackgroundResource(R2.drawable.bkg_promotor_amarelo);
	    }
	    else
	    {
		holder.lCabecalho.setBackgroundResource(R2.drawable.bkg_promotor_vermelho);
	    }

	    // Aplicando os dados para exibir as informações
	    holder.lbDiaMes.setText("" + c.get(Calendar.DAY_OF_MONTH));
	    // The day number label set just before this stays hidden, because getLayout marks it GONE.
	    // The weekday and long date are what show.
	    holder.lbDiaSemana.setText(DateUtil.getDiaDaSemana(c.getTime(), false, true));
	    holder.lbDiaSemanaMes.setText(dataPorExtenso);
	    holder.lbClientesRota.setText(AppMessages.get("rota.total.cliente.rota")  + " "+ item.getTotalClientes());
	    holder.lbClientesAtendidos.setText(AppMessages.get("rota.total.atendido") + " " + item.getTotalClientesAtendidos());
	    holder.lbClientesAtendidosFora.setText(AppMessages.get("rota.total.fora.rota") + " " + item.getTotalAtendForaRota());
	    // The total time in clients is turned into an hour string and then inserted into the
	    // localized message.
	    String hhmm = RegistroRelatorioActivity.longToHoraString(item.getTotalTempoEmClientes(), true);
	    holder.lbTempoEmClientes.setText(AppMessages.get("atendimento.promotor.resumomes.tempoemcliente", hhmm));

	    // Guarda o TO no holder da view
	    holder.setTo(item);

	    return convertView;
	}

	private String getDataPorExtenso(Calendar c)
	{
	    // The long date is a localized message built from the day of month, the month description
	    // and the year as a string.
	    String dataPorExtenso = AppMessages.get("dataporextenso", c.get(Calendar.DAY_OF_MONTH), DateUtil.getDescricaoMes(c.getTime()), (c.get(Calendar.YEAR) + ""));
	    return dataPorExtenso;
	}

	/**
	 * Builds one row in code. A root with id 1000 holds a date strip, a thin light-gray separator,
	 * a block of four counter labels, and a thicker gray separator. The date strip has three
	 * cells: a hidden day-number cell, a centre header with the weekday and long date, and a
	 * hidden flag cell. The position argument is not used.
	 */
	public View getLayout(int position)
	{

	    // Definindo o layout ROOT
	    LinearLayout root = new LinearLayout(activity);
	    root.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	    root.setOrientation(LinearLayout.VERTICAL);
	    root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
	    root.setId(1000);

	    // Definindo o layout datas
	    LinearLayout lytData = new LinearLayout(activity);
	    lytData.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	    lytData.setOrientation(LinearLayout.HORIZONTAL);
	    lytData.setGravity(Gravity.CENTER);

	    // Sub-View dos elementos dentro do layout data
	    LinearLayout lytData1 = new LinearLayout(activity);
	    lytData1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));
	    lytData1.setGravity(Gravity.CENTER);
	    lytData1.setVisibility(View.GONE); // Estado: REDUZIDO

	    LinearLayout lytData2 = new LinearLayout(activity);
	    lytData2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
	    lytData2.setGravity(Gravity.CENTER);
	    lytData2.setOrientation(LinearLayout.VERTICAL);
	    // getView paints this layout according to the status.
	    lytData2.setId(RegistrosViewHolder.ID_LAYOUT_CABECALHO);

	    LinearLayout lytData3 = new LinearLayout(activity);
	    lytData3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0.4f));
	    lytData3.setGravity(Gravity.RIGHT | Gravity.TOP);

	    // Definindo a imagem da flag
	    ImageView imgFlag = new ImageView(activity);
	    imgFlag.setId(RegistrosViewHolder.ID_IMGFLAG);

	    lytData3.addView(imgFlag);
	    lytData3.setVisibility(View.GONE); // Estado: REDUZIDO

	    // TextView 1 - Numero do dia
	    TextView lbDiaMes = new WsTextViewBuilder(getContext()).aplicarCor(Color.BLACK).alinharCentro().formatacaoNegrito().setFontSize(
		    WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
	    lbDiaMes.setId(RegistrosViewHolder.ID_DIAMES);
	    lbDiaMes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
	    lbDiaMes.setVisibility(View.GONE); // Estado: REDUZIDO

	    // TextView 2 - Dia da semana
	    TextView lbDiaSemana = new WsTextViewBuilder(getContext()).aplicarCor(Color.BLACK).alinharCentro().formatacaoNegrito().setFontSize(
		    WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
	    lbDiaSemana.setId(RegistrosViewHolder.ID_DIASEMANA);

	    // TextView 3 - Numero do dia por extenso
	    TextView lbDiaSemanaMes = new WsTextViewBuilder(getContext()).aplicarCor(Color.BLACK).alinharCentro().formatacaoNegrito();
	    lbDiaSemanaMes.setId(RegistrosViewHolder.ID_DIAEXTENSO);

	    // fragment.dpi goes through the fragment's activity, so rows can only be built while the
	    // fragment is attached.
	    lbDiaSemana.setPadding(0, fragment.dpi(10), 0, 0);
	    lbDiaSemanaMes.setPadding(0, 0, 0, fragment.dpi(10));

	    // Colocando os elementos na ROOT DATAS
	    lytData1.addView(lbDiaMes);
	    lytData2.addView(lbDiaSemana);
	    lytData2.addView(lbDiaSemanaMes);

	    lytData.addView(lytData1);
	    lytData.addView(lytData2);
	    lytData.addView(lytData3);

	    // Definindo o layout horario
	    LinearLayout lytHorarios = new LinearLayout(activity);
	    lytHorarios.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	    lytHorarios.setOrientation(LinearLayout.VERTICAL);
	    lytHorarios.setGravity(Gravity.LEFT);
	    lytHorarios.setPadding(fragment.dpi(20), fragment.dpi(5), 0, fragment.dpi(5));

	    // Clientes da rota
	    TextView lbClientesRota = new WsTextViewBuilder(getContext());
	    lbClientesRota.setId(RegistrosViewHolder.ID_CLROTA);
	    lbClientesRota.setPadding(0, fragment.dpi(2), 0, fragment.dpi(2));

	    // Clientes atendidos
	    TextView lbClientesAtendidos = new WsTextViewBuilder(getContext());
	    lbClientesAtendidos.setId(RegistrosViewHolder.ID_CLATEND);
	    lbClientesAtendidos.setPadding(0, fragment.dpi(1), 0, fragment.dpi(1));

	    // Clientes fora rota atendidos
	    TextView lbClientesAtendidosFora = new WsTextViewBuilder(getContext());
	    lbClientesAtendidosFora.setId(RegistrosViewHolder.ID_CLFORA);
	    lbClientesAtendidosFora.setPadding(0, fragment.dpi(2), 0, fragment.dpi(2));

	    // Tempo em cliente
	    TextView lbTempoEmClientes = new WsTextViewBuilder(getContext());
	    lbTempoEmClientes.setId(RegistrosViewHolder.ID_TEMPO);
	    lbTempoEmClientes.setPadding(0, fragment.dpi(6), 0, fragment.dpi(2));

	    // Colocando os elementos no LAYOUT HORARIOS
	    lytHorarios.addView(lbClientesRota);
	    lytHorarios.addView(lbClientesAtendidos);
	    lytHorarios.addView(lbClientesAtendidosFora);
	    lytHorarios.addView(lbTempoEmClientes);

	    // Definindo os layouts no ROOT
	    root.addView(lytData);
	    root.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));
	    root.addView(lytHorarios);
	    root.addView(WsAndroidViewUtil.getSeparatorV(activity, 2, Color.GRAY));
	    
	    // Raw pixels, not converted through dpi.
	    root.setPadding(1, 1, 1, 1);

	    return root;
	}
    }

    public PromotorControleDiasExibidos getControle()
    {
	return controle;
    }

    /**
     * Replaces the controle that onScroll and later loads use. A task that is already running
     * keeps the instance it was given.
     */
    public void setControle(PromotorControleDiasExibidos controle)
    {
	this.controle = controle;
    }

    public boolean isCarregarMaisRegistros()
    {
	return carregarMaisRegistros;
    }

    public void setCarregarMaisRegistros(boolean carregarMaisRegistros)
    {
	this.carregarMaisRegistros = carregarMaisRegistros;
    }
}
