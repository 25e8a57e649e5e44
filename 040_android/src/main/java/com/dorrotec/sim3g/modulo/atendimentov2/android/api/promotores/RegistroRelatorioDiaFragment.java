/*
 * Builds a promoter's report screen for one day and supplies it to the host activity as a pager
 * page. Its data comes from RegistroRelatorioDiaActivity through the constructor, or, after the
 * system re-creates the fragment, from the saved Bundle plus the activity. onCreateView puts
 * everything except the justification rows into one header layout, `root`. In order, the header
 * holds a card for each visited client, the planned and realized hour totals, a ruler for each
 * pair of clock marks in each work period, and a title row with an add button. A ListView shows
 * `root` as its header and the justification rows below it, through
 * RegistroRelatorioDiaJustificativaListViewAdapter. Justification screens are opened through the
 * activity's iniciarActivityForResult with request code EDICAO_JUSTIFICATIVA, and
 * atualizarJustificativas pushes the refreshed list back into the adapter.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.ReguaView;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.AcoesFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ConcorrenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ObservacaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.PesquisaPromotorFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.SugestaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.JodaUtil;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.PromotorBitmapViewUtil;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.PromotorHorarioLaboralUtil;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoPromotorResumoDiaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The pager action interface is what lets the activity call atualizarTitulo on this page; the
 * constructor also calls it while the fragment is still detached.
 */
public class RegistroRelatorioDiaFragment extends Fragment implements RegistroRelatorioDiaActivity.IRegistroRelatorioPagerActionDia {
	/**
	 * Request code passed to iniciarActivityForResult by every justification screen opened from
	 * this fragment, so the activity can match their results.
	 */
	public static final int EDICAO_JUSTIFICATIVA = 2352;
	/**
	 * Created in onCreateView, so atualizarJustificativas must only run after that; because a
	 * header is added, getAdapter() returns a HeaderViewListAdapter rather than the list adapter
	 * itself.
	 */
	private ListView listView;

	/**
	 * Set by the constructor; when the fragment is re-created through the no-arg constructor, it
	 * stays null until onCreateView fills it from getActivity().
	 */
	RegistroRelatorioDiaActivity activity;

	/**
	 * Header layout built once by initLayout; later onCreateView calls reuse it instead of
	 * rebuilding every section.
	 */
	private LinearLayout root;

	private Date dataDia;

	/**
	 * restaurarTela treats a null value here as the sign that the fields were not copied from the
	 * activity and must come from the Bundle.
	 */
	private List<AtendimentoPromotorResumoDiaTO> resumoDia;
	/**
	 * Preformatted hour text, inserted as the message argument of the planned-hours label in
	 * cargaHoraria.
	 */
	private String horaPrevisto;
	/**
	 * Preformatted hour text for the realized-hours label; it is formatted with the same message
	 * key as the planned value.
	 */
	private String horaRealizado;
	private Long idUsuario;

	private static final String RESUMODIA = "RESUMODIA";
	private static final String IDUSUARIO = "IDUSUARIO";

	/**
	 * Not written to the Bundle; after re-creation onCreateView takes it again from the activity,
	 * or uses an empty list if the activity has none yet.
	 */
	private List<RegistroPonto> justificativas;

	/**
	 * Together with registrosPonto, passed to PromotorHorarioLaboralUtil to build the work periods
	 * and the clock marks inside each one.
	 */
	private List<String> horasLaborais;
	/**
	 * Saved under the key "registrosRealizado"; its entries also supply the choices in
	 * abreDialogEscolherJustificativa.
	 */
	private List<ComboTO> registrosPonto;

	/**
	 * Used when the system re-creates the fragment; every field then starts null and is filled in
	 * onCreateView from the Bundle and from getActivity().
	 */
	public RegistroRelatorioDiaFragment() {}

	/**
	 * Copies the state first, because atualizarTitulo formats dataDia and would fail on a null
	 * date.
	 */
	public RegistroRelatorioDiaFragment(RegistroRelatorioDiaActivity activity) {
		inicializarElementosLogicos(activity);
		atualizarTitulo(activity);
	}

	/**
	 * Each value is read once and kept, so later changes to the activity's fields do not reach
	 * this fragment unless atualizarJustificativas is called.
	 */
	private void inicializarElementosLogicos(RegistroRelatorioDiaActivity activity) {
		this.activity = activity;

		this.dataDia = activity.getData();
		// The cast needs the activity's list to be an ArrayList, or be null; onSaveInstanceState
		// relies on the same cast when serializing it.
		this.resumoDia = (ArrayList<AtendimentoPromotorResumoDiaTO>) activity.getResumoDia();
		this.horaPrevisto = activity.getHorarioPrevisto();
		this.horaRealizado = activity.getHorarioRealizado();
		this.idUsuario = activity.getIdUsuario();
		this.horasLaborais = activity.getHorasLaborais();
		this.registrosPonto = activity.getRegistrosPonto();
		this.justificativas = activity.getJustificativas();
		
		// A null summary becomes an empty list, so clientesAtendidos loops zero times and the
		// title shows a count of 0. This also makes restaurarTela skip the Bundle for this
		// instance.
		this.resumoDia = resumoDia == null ? new ArrayList<AtendimentoPromotorResumoDiaTO>() : resumoDia;
	}
	
	/**
	 * The casts assume ArrayList instances. putLong unboxes idUsuario, so it must be non-null when
	 * the state is saved.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable(RESUMODIA, (ArrayList<AtendimentoPromotorResumoDiaTO>) this.resumoDia);
		outState.putSerializable("dataDia", this.dataDia);
		outState.putLong(IDUSUARIO, this.idUsuario);
		outState.putString("horaPrevisto", this.horaPrevisto);
		outState.putString("horaRealizado", this.horaRealizado);
		outState.putSerializable("horasLaborais", (ArrayList<String>) this.horasLaborais);
		outState.putSerializable("registrosRealizado", (ArrayList<ComboTO>) this.registrosPonto);
		
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Restores fields, finds the activity and justification list, then wraps the header and the
	 * justification adapter in a new ListView on every call.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Must run before any layout is built, because the sections read resumoDia, horaPrevisto,
		// horasLaborais and the other restored fields.
		restaurarTela(savedInstanceState);
		if(this.activity == null) {
			this.activity = (RegistroRelatorioDiaActivity) getActivity();
		}
		if(this.justificativas == null) {
			// The activity loads its lists in the background, so after a re-creation they may not
			// be there yet.
			this.justificativas = this.activity.getJustificativas() != null
					? this.activity.getJustificativas() : new ArrayList<RegistroPonto>();
		}
		// A new ListView is made on each call, while root may survive from an earlier call.
		listView = new ListView(getActivity());
		listView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		
		// The first call builds the header. Later calls, such as the pager recreating the page
		// view, reuse root, and it must first leave its old ListView because a View can have only
		// one parent.
		if(root == null) {
			listView.addHeaderView(initLayout(false));
		} else {
			removerParentView(root);
			listView.addHeaderView(root);
		}
		
		// The adapter is given the same list object held in justificativas; after addHeaderView,
		// the ListView wraps it in a HeaderViewListAdapter.
		listView.setAdapter(new RegistroRelatorioDiaJustificativaListViewAdapter(activity, this.justificativas));
		
		return listView;
	}

	/**
	 * Requires root2 to be attached: a null parent would make the cast-and-remove fail.
	 */
	private void removerParentView(LinearLayout root2) {
		((ViewGroup) root2.getParent()).removeView(root2);
	}

	/**
	 * Reads only when resumoDia is still null, and only the keys that are present. A missing key
	 * leaves its field unchanged, for example null.
	 */
	private void restaurarTela(Bundle savedInstanceState) {
		if(this.resumoDia == null && savedInstanceState != null) {
			if(savedInstanceState.containsKey(RESUMODIA)) {
				this.resumoDia = (ArrayList<AtendimentoPromotorResumoDiaTO>) savedInstanceState.getSerializable(RESUMODIA);
			}
			if(savedInstanceState.containsKey("dataDia")) {
				this.dataDia = (Date) savedInstanceState.getSerializable("dataDia");
			}
			if(savedInstanceState.containsKey(IDUSUARIO)) {
				this.idUsuario = savedInstanceState.getLong(IDUSUARIO);
			}
			if(savedInstanceState.containsKey("horaPrevisto")) {
				this.horaPrevisto = savedInstanceState.getString("horaPrevisto");
			}
			if(savedInstanceState.containsKey("horaRealizado")) {
				this.horaRealizado = savedInstanceState.getString("horaRealizado");
			}
			if(savedInstanceState.containsKey("horasLaborais")) {
				this.horasLaborais = (ArrayList<String>) savedInstanceState.getSerializable("horasLaborais");
			}
			if(savedInstanceState.containsKey("registrosRealizado")) {
				this.registrosPonto = (ArrayList<ComboTO>) savedInstanceState.getSerializable("registrosRealizado");
			}
		}
		
	}

	/**
	 * Section order is fixed: client count title, client cards, totals title, hour totals, period
	 * rulers, justification title. With refresh true, the existing root must already exist and is
	 * emptied instead of replaced.
	 */
	private View initLayout(boolean refresh) {
		atualizarRootLayout(refresh);

		// The client count is resumoDia.size(), passed as the message argument; for three visits
		// the title reads with the value 3.
		root.addView(new WsViewTitle(getActivity(), null, AppMessages.get("atendimento.promotor.resumodia.clienteatendido", resumoDia.size()), dpi(3)));

		clientesAtendidos();

		root.addView(new WsViewTitle(getActivity(), null, "atendimento.promotor.resumo.total", dpi(3)));
		cargaHoraria();

		reguaHorarioLaboralPorPeriodo();
		
		justificativa();
		
		return root;
	}

	/**
	 * Adds the title row whose add button opens the absence justification screen, followed by a
	 * one-pixel gray separator.
	 */
	private void justificativa() {
		WsViewTitle lbausencia = new WsViewTitle(getActivity(),null,"atendimento.promotor.resumo.justificar.ausencia");
		lbausencia.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		
		ImageButton btn = new ImageButton(getActivity());
		// The button uses a list-item style background instead of a solid fill, so only the icon
		// shows inside the title row.
		btn.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btn.setImageResource(R2.drawable.ic_action_new);
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				abreDialogJustificativaAusencia();
				
			}
		});
		btn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT));
		
		lbausencia.addButton(btn);
		
		root.addView(lbausencia);
		root.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 1, Color.LTGRAY));

		
	}

	/**
	 * When creating the layout, AbsListView.LayoutParams is used because root becomes a ListView
	 * header, and a ListView expects that params type for its children.
	 */
	private void atualizarRootLayout(boolean reflesh) {
		if(reflesh) {
			root.removeAllViews();
		} else {
			root = new LinearLayout(getActivity());
			root.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		}
	}

	/**
	 * For each work period, consecutive clock marks are paired as entry and exit, and each pair
	 * gets a numbered label and a ruler. For example, a period 08:00–12:00 with marks 08:05, 10:00
	 * and 10:15 gives the ruler 08:05–10:00, then a red ruler 10:15–12:00 for the unpaired last
	 * mark.
	 */
	private void reguaHorarioLaboralPorPeriodo() {
		final DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");

		// Shared by all periods, so the labels count 1, 2, 3… across the whole day and do not
		// restart for each period.
		int indiceDoIntervaloParaExibicao = 0;

		PromotorHorarioLaboralUtil intervaloUtil = new PromotorHorarioLaboralUtil(horasLaborais, registrosPonto);
		Map<Interval, Set<DateTime>> periodos = intervaloUtil.getPeriodos();

		// Periods are drawn in the order the map's key set yields them.
		for (final Interval expediente : new LinkedHashSet<Interval>(periodos.keySet())) {
			final DateTime horaLaboralInicio = expediente.getStart();
			final DateTime horaLaboralFinal = expediente.getEnd();

			// The pairing takes the set's iteration order as the order of entries and exits.
			final DateTime[] registrosPontoArray = new DateTime[periodos.get(expediente).size()];
			periodos.get(expediente).toArray(registrosPontoArray);

			boolean isNumeroDeRegistrosPontoInvalido = false;
			// An odd count means the last mark has no matching exit; it is drawn separately after
			// the loop.
			if(registrosPontoArray.length % 2 != 0) {
				isNumeroDeRegistrosPontoInvalido = true;
			}

			// The loop index advances twice per pass, once inside the body and once in the header.
			// With 3 marks, pass one uses indexes 0 and 1, then i becomes 2 and 2 < 2 ends the
			// loop. With 0 marks the bound is -1 and nothing is drawn.
			for (int i=0; i<registrosPontoArray.length-1;i++) {
				final DateTime horaRegistroInicial = registrosPontoArray[i++];
				final DateTime horaRegistroFinal = registrosPontoArray[i];

				ReguaView regua = getReguaView(formatter, horaLaboralInicio, horaLaboralFinal, horaRegistroInicial, horaRegistroFinal);

				// The returned index must be kept, or the next label would repeat the same number.
				indiceDoIntervaloParaExibicao = addLabelPeriodo(indiceDoIntervaloParaExibicao);

				root.addView(regua);
			}

			// Uses the same running index, so the red ruler gets the next period number after the
			// paired rulers.
			if(isNumeroDeRegistrosPontoInvalido) {
				indiceDoIntervaloParaExibicao = addLabelPeriodo(indiceDoIntervaloParaExibicao);
				root.addView(criarReguaComValorInvalidoDoIntervalo(registrosPontoArray,horaLaboralInicio,horaLaboralFinal));
			}
		}
	}

	/**
	 * Adds the label "period N", where N is the index plus one, and returns N so the caller can
	 * continue the count.
	 */
	private int addLabelPeriodo(final int indiceDoIntervaloParaExibicao) {
		int i = indiceDoIntervaloParaExibicao + 1;
		WsLabel lbperiodo = new WsLabel(getActivity(), AppMessages.get("atendimento.promotor.resumo.periodo.numeral", i));
		lbperiodo.setPadding(dpi(5), dpi(16), 0 , 0);
		root.addView(lbperiodo);
		return i;
	}

	/**
	 * Builds a ruler from the last clock mark to the end of the work period and marks its bar red,
	 * showing an entry with no matching exit.
	 */
	private View criarReguaComValorInvalidoDoIntervalo(DateTime[] registrosPontoArray, DateTime horaLaboralInicio, DateTime horaLaboralFinal) {
		DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");

		DateTime horaRegistroInicial = registrosPontoArray[registrosPontoArray.length-1];
		DateTime horaRegistroFinal = horaLaboralFinal.toDateTime();

		ReguaView regua = getReguaView(formatter, horaLaboralInicio, horaLaboralFinal, horaRegistroInicial, horaRegistroFinal);

		regua.setBackgroundBarraVermelho();

		return regua; 
	}

	/**
	 * Places the marked span as percentages of the work period. The durations are in seconds
	 * despite the names, which does not change the ratio. For 08:00–12:00 (14400 s) and marks
	 * 09:00–11:00: start = 3600/14400 = 0.25, giving 25, and end = 10800/14400 = 0.75, giving 75.
	 */
	private ReguaView getReguaView(DateTimeFormatter formatter, DateTime horaLaboralInicio, DateTime horaLaboralFinal, DateTime horaRegistroInicial, DateTime horaRegistroFinal) {
		JodaUtil jodaUtil = new JodaUtil(); jodaUtil.getJodaUtil();
		ReguaView regua = new ReguaView(getActivity());
		regua.setRecuoTextoFinal(0);

		// The four texts are the period start, period end, mark start and mark end, each printed
		// as HH:mm.
		regua.setTextos(formatter.print(horaLaboralInicio), formatter.print(horaLaboralFinal), formatter.print(horaRegistroInicial), formatter.print(horaRegistroFinal));
		Duration duracaoLaboral = new Duration(horaLaboralInicio, horaLaboralFinal);
		BigDecimal deltaLaboralInicialFinalEmMinutos = new BigDecimal(duracaoLaboral.getStandardSeconds());

		// Both offsets are measured from the period start. A mark before that start gives a
		// negative offset, and one after the period end gives more than 100 percent, because no
		// clamping is done here.
		Duration duracaoRegistroInicial = new Duration(horaLaboralInicio, horaRegistroInicial);
		Duration duracaoRegistroFinal = new Duration(horaLaboralInicio, horaRegistroFinal);

		BigDecimal minutosLaboralInicioAoRegistroInicial = new BigDecimal(duracaoRegistroInicial.getStandardSeconds());
		BigDecimal minutosRegistroFinalAoLaboralFinal = new BigDecimal(duracaoRegistroFinal.getStandardSeconds());

		double inicio = DecimalUtils.div(minutosLaboralInicioAoRegistroInicial, deltaLaboralInicialFinalEmMinutos).doubleValue();
		double fim = DecimalUtils.div(minutosRegistroFinalAoLaboralFinal, deltaLaboralInicialFinalEmMinutos).doubleValue();

		inicio =  (inicio * 100);
		fim =  (fim * 100);

		// The int cast truncates toward zero, so 33.9 percent is drawn as 33.
		regua.setRegua((int)inicio, (int)fim);

		return regua;
	}

	/**
	 * Builds two equal-width columns, each weighted 0.5, divided by a vertical separator: planned
	 * hours on the left and realized hours on the right. Each column has a small gray caption over
	 * a large value.
	 */
	private void cargaHoraria() {   
		LinearLayout lytCargaHora = new LinearLayout(getActivity());
		lytCargaHora.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lytCargaHora.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytCargaHora.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout lytCargaEsq = new LinearLayout(getActivity());
		lytCargaEsq.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.5f));
		lytCargaEsq.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytCargaEsq.setOrientation(LinearLayout.VERTICAL);
		lytCargaEsq.setGravity(Gravity.CENTER);

		WsLabel lbPrevisto = new WsLabel(getActivity(),"atendimento.promotor.resumo.total.previsto");
		lbPrevisto.setPadding(dpi(8), 0, 0, 0);
		lbPrevisto.setTextColor(Color.DKGRAY);
		WsLabel lbPrevistoHS = new WsLabel(getActivity(),AppMessages.get("atendimento.promotor.resumo.total.previsto.hs",this.horaPrevisto));
		lbPrevistoHS.setPadding(dpi(12), 0, 0, 0);

		lytCargaEsq.addView(lbPrevisto);
		lytCargaEsq.addView(lbPrevistoHS);

		LinearLayout lytCargaDir = new LinearLayout(getActivity());
		lytCargaDir.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.5f));
		lytCargaDir.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lytCargaDir.setOrientation(LinearLayout.VERTICAL);
		lytCargaDir.setGravity(Gravity.CENTER);

		WsLabel lbRealizado = new WsLabel(getActivity(), "atendimento.promotor.resumo.total.realizado");
		lbRealizado.setPadding(dpi(8), 0, 0, 0);
		lbRealizado.setTextColor(Color.DKGRAY);
		WsLabel lbRealizadoHS = new WsLabel(getActivity(),AppMessages.get("atendimento.promotor.resumo.total.previsto.hs",this.horaRealizado));
		lbRealizadoHS.setPadding(dpi(12), 0, 0, 0);

		lytCargaDir.addView(lbRealizado);
		lytCargaDir.addView(lbRealizadoHS);

		lbPrevisto.setTypeface(null, Typeface.NORMAL);
		lbRealizado.setTypeface(null, Typeface.NORMAL);
		lbPrevistoHS.setTypeface(null, Typeface.NORMAL);
		lbRealizadoHS.setTypeface(null, Typeface.NORMAL);

		lbPrevistoHS.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		lbRealizadoHS.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);

		lytCargaHora.addView(lytCargaEsq);
		lytCargaHora.addView(WsAndroidViewUtil.getSeparatorH(getActivity(), 1, Color.LTGRAY));
		lytCargaHora.addView(lytCargaDir);

		root.addView(lytCargaHora);
	}

	/**
	 * Builds one card per resumoDia entry: client name and address, start and end time, total
	 * time, the row of action icons, and separators. Tapping the card opens the detail dialog for
	 * that entry.
	 */
	private void clientesAtendidos() {
		for (final AtendimentoPromotorResumoDiaTO dia : this.resumoDia) {
			LinearLayout lytLinha = new LinearLayout(getActivity());
			lytLinha.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			lytLinha.setOrientation(LinearLayout.VERTICAL);
			lytLinha.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			// Captures the loop's final variable, so each card opens the dialog for its own entry.
			OnClickListener listener = new OnClickListener() {
				
				@Override
				public void onClickHandler(View view) throws Exception {
					abreDialogResumo(dia);
				}
			};
		
			lytLinha.addView(getClienteLayout(getActivity(), dia));
			lytLinha.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 1, Color.LTGRAY));

			// A missing start or end time is shown as "--" instead of being passed as null into
			// the message.
			WsLabel lbAtendido = new WsLabel(getActivity(), AppMessages.get("atendimento.promotor.resumodia.clienteatendido.hs", new Object[]{(dia.getHoraInicio()!=null?dia.getHoraInicio():"--"), (dia.getHoraFinal()!=null?dia.getHoraFinal():"--")}));
			lbAtendido.setTypeface(null, Typeface.NORMAL);
			lbAtendido.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
			lytLinha.addView(lbAtendido);

			// The total comes from the entry's millisecond value, formatted by
			// RegistroRelatorioActivity.longToHoraString.
			String total = RegistroRelatorioActivity.longToHoraString(dia.getHoraTotalMillis(), true);
			WsLabel lbTotal = new WsLabel(getActivity(), AppMessages.get("atendimento.promotor.resumodia.clienteatendido.hs.total", new Object[]{total}));
			lbTotal.setTypeface(null, Typeface.NORMAL);
			lbTotal.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
			lytLinha.addView(lbTotal);

			lytLinha.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 1, Color.LTGRAY));

			WsLinearLayout lytImagens = new WsLinearLayout(getActivity());
			lytImagens.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			lytImagens.setGravity(Gravity.CENTER);
			lytImagens.setOrientation(LinearLayout.HORIZONTAL);
			lytImagens.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			carregaImagensDasAcoesDoDia(dia, lytImagens);

			lytLinha.addView(lytImagens);
			lytLinha.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 2, Color.LTGRAY));
		
			// The click is attached to the inner card only, so tapping the gray frame around it
			// does nothing.
			lytLinha.setOnClickListener(listener);

			// Two nested light-gray layouts, the inner one with 8dp padding, draw a gray frame
			// around the card.
			LinearLayout root0 = new LinearLayout(getActivity());
			root0.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			root0.setBackgroundColor(Color.LTGRAY );

			LinearLayout root1 = new LinearLayout(getActivity());
			root1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			root1.setBackgroundColor(Color.LTGRAY );
			root1.setPadding(dpi(8), dpi(8), dpi(8), dpi(8));

			root1.addView(lytLinha);
			root0.addView(root1);

			root.addView(root0);
			root.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 1, Color.LTGRAY));
		}
	}

	/**
	 * Adds seven icons in a fixed order: actions, competition, rupture, stock, suggestion, survey,
	 * observation. Each uses the gray resource when its count is below 1, or when the observation
	 * text is null or empty. Otherwise it uses a bitmap built from that section's COR_ACTIONBAR
	 * color.
	 */
	private void carregaImagensDasAcoesDoDia(AtendimentoPromotorResumoDiaTO dia, WsLinearLayout lytImagens) {
		/* logica para aplicar mesma cor que aparece na tela citada */
		PromotorBitmapViewUtil bitmapUtil = new PromotorBitmapViewUtil(getActivity());
		
		/* gray ou cor */
		ImageView imgAcao = new ImageView(getActivity());
		bitmapUtil.ajustarDimensoes(imgAcao);
		// The check is below 1 rather than equal to 0, so a negative count also shows the gray
		// icon.
		if(dia.getNroAcao() < 1) {
			imgAcao.setImageResource(R2.drawable.ic_promotor_acao_gray);
		} else {
			imgAcao.setImageBitmap(bitmapUtil.criarViewDoAtalho(AcoesFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_acao));
		}
		lytImagens.addView(imgAcao);

		ImageView imgConcorrencia = new ImageView(getActivity());
		bitmapUtil.ajustarDimensoes(imgConcorrencia);
		if(dia.getNroConcorrencia() < 1) {
			imgConcorrencia.setImageResource(R2.drawable.ic_promotor_concorrencia_gray);
		} else {
			imgConcorrencia.setImageBitmap(bitmapUtil.criarViewDoAtalho(ConcorrenciaFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_concorrencia));
		}
		lytImagens.addView(imgConcorrencia);

		ImageView imgRuptura = new ImageView(getActivity()); 
		bitmapUtil.ajustarDimensoes(imgRuptura);
		if(dia.getNroRuptura() < 1) {
			imgRuptura.setImageResource(R2.drawable.ic_promotor_ruptura_gray);
		} else {
			imgRuptura.setImageBitmap(bitmapUtil.criarViewDoAtalho(RupturaFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_ruptura));
		}
		lytImagens.addView(imgRuptura);

		ImageView imgEstoque = new ImageView(getActivity()); 
		bitmapUtil.ajustarDimensoes(imgEstoque);
		if(dia.getNroEstoque()< 1) {
			imgEstoque.setImageResource(R2.drawable.ic_promotor_estoque_gray);
		} else {
			imgEstoque.setImageBitmap(bitmapUtil.criarViewDoAtalho(ValidadeFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_estoque));
		}
		lytImagens.addView(imgEstoque);

		ImageView imgSugestao = new ImageView(getActivity()); 
		bitmapUtil.ajustarDimensoes(imgSugestao);
		if(dia.getNroSugestao()< 1) {
			imgSugestao.setImageResource(R2.drawable.ic_promotor_sugestao_gray);
		} else {
			imgSugestao.setImageBitmap(bitmapUtil.criarViewDoAtalho(SugestaoFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_sugestao));
		}
		lytImagens.addView(imgSugestao);

		ImageView imgPesquisa = new ImageView(getActivity());
		bitmapUtil.ajustarDimensoes(imgPesquisa);
		if(dia.getNroPesquisa() < 1) {
			imgPesquisa.setImageResource(R2.drawable.ic_promotor_pesquisa_gray);
		} else {
			imgPesquisa.setImageBitmap(bitmapUtil.criarViewDoAtalho(PesquisaPromotorFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_pesquisa));
		}
		lytImagens.addView(imgPesquisa);

		ImageView imgObs = new ImageView(getActivity());
		bitmapUtil.ajustarDimensoes(imgObs);
		if(dia.getObservacao() == null || dia.getObservacao().equals("")) {
			imgObs.setImageResource(R2.drawable.ic_promotor_observacao_gray);
		} else {
			imgObs.setImageBitmap(bitmapUtil.criarViewDoAtalho(ObservacaoFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_observacao));
		}
		lytImagens.addView(imgObs);
	}

	/**
	 * Lists each non-empty detail group of the visit under its own title: actions, competition,
	 * ruptures, stock, suggestions, restocking, and the observation text. countDetalhes records
	 * whether any group was added.
	 */
	protected void abreDialogResumo(AtendimentoPromotorResumoDiaTO dia) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.setTitle(AppMessages.get("atendimento.estatistica.detalhe.atendimento"));
		
		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		int countDetalhes = 0;
		
		if(dia.getAcoes() != null && dia.getAcoes().size() > 0){
			
			countDetalhes++;
			
			WsViewTitle acoes = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("atendimento.promotor.visao360.acoes"),3);
			acoes.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
					
			rootView.addView(acoes);
			
			for (ComboTO a : dia.getAcoes()) {
				
				WsLabel lbAcao = new WsLabel(getActivity());
				lbAcao.setPadding(15, 10, 0, 10);
				lbAcao.setText(a.getDescricao());
				lbAcao.setTypeface(null,Typeface.NORMAL);
				rootView.addView(lbAcao);
			}
		}
		
		if(dia.getAcoesConcorrencia() != null && dia.getAcoesConcorrencia().size() > 0){
			
			countDetalhes++;
			
			WsViewTitle acoesConcorrencia = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("atendimento.promotor.visao360.concorrencia"),3);
			acoesConcorrencia.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			
			rootView.addView(acoesConcorrencia);
			
			for (ComboTO a : dia.getAcoesConcorrencia()) {
				
				WsLabel lbAcao = new WsLabel(getActivity());
				lbAcao.setPadding(15, 10, 0, 10);
				lbAcao.setText(a.getDescricao());
				lbAcao.setTypeface(null,Typeface.NORMAL);
				rootView.addView(lbAcao);
			}
		}
		
		if(dia.getRupturas() != null && dia.getRupturas().size() > 0){
			
			countDetalhes++;
			
			WsViewTitle rupturas = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("atendimento.promotor.visao360.rupturas"),3);
			rupturas.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			
			rootView.addView(rupturas);
			
			for (ComboTO a : dia.getRupturas()) {
				
				WsLabel lbAcao = new WsLabel(getActivity());
				lbAcao.setPadding(15, 10, 0, 10);
				lbAcao.setText(a.getDescricao());
				lbAcao.setTypeface(null,Typeface.NORMAL);
				rootView.addView(lbAcao);
			}
		}
		
		if(dia.getEstoques() != null && dia.getEstoques().size() > 0){
			
			countDetalhes++;
			
			WsViewTitle estoq = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("atendimento.promotor.visao360.estoque"),3);
			estoq.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			
			rootView.addView(estoq);
			
			for (ComboTO a : dia.getEstoques()) {
				
				WsLabel lbAcao = new WsLabel(getActivity());
				lbAcao.setPadding(15, 10, 0, 10);
				lbAcao.setText(a.getDescricao());
				lbAcao.setTypeface(null,Typeface.NORMAL);
				rootView.addView(lbAcao);
			}
		}
		
		if(dia.getSugestoes() != null && dia.getSugestoes().size() > 0){
			
			countDetalhes++;
			
			WsViewTitle sugestao = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("atendimento.promotor.visao360.sugestao"),3);
			sugestao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			
			rootView.addView(sugestao);
			
			for (ComboTO a : dia.getSugestoes()) {
				
				WsLabel lbAcao = new WsLabel(getActivity());
				lbAcao.setPadding(15, 10, 0, 10);
				lbAcao.setText(a.getDescricao());
				lbAcao.setTypeface(null,Typeface.NORMAL);
				rootView.addView(lbAcao);
			}
		}
		
		if(dia.getAbastecimentos() != null && dia.getAbastecimentos().size() > 0){
			
			countDetalhes++;
			
			WsViewTitle sugestao = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("atendimento.promotor.visao360.abastecimento"),3);
			sugestao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			
			rootView.addView(sugestao);
			
			for (ComboTO a : dia.getAbastecimentos()) {
				
				WsLabel lbAcao = new WsLabel(getActivity());
				lbAcao.setPadding(15, 10, 0, 10);
				lbAcao.setText(a.getDescricao());
				lbAcao.setTypeface(null,Typeface.NORMAL);
				rootView.addView(lbAcao);
			}
		}
		
		if(dia.getObservacao() != null && !dia.getObservacao().equals("")){
			
			countDetalhes++;
			
			WsViewTitle obs = new WsViewTitle(getActivity(),"#aaaaaa",AppMessages.get("label.observacao"),3);
			obs.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			
			rootView.addView(obs);
			
			// Disabled so the observation text can be read but not edited in the dialog.
			WsTextArea txtObs = new WsTextArea(activity, dia.getObservacao(), 4000, false, false, null, 3);
			txtObs.setEnabled(false);
			rootView.addView(txtObs);
			
		}
		
		// When no group had content, the dialog is built but never shown, so the tap has no
		// visible effect.
		if(countDetalhes != 0){
			
			ScrollView scrol = new ScrollView(getActivity());
			scrol.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			scrol.addView(rootView);
			
			dialog.setContentView(scrol);
			dialog.show();
			
			// Called after show so that the dialog opens scrolled to its first group.
			scrol.smoothScrollTo(0, 0);
			
		}
	}
	
	/**
	 * Builds a dialog with an observation label, an edit field at least three lines tall with text
	 * anchored top-left, and a row of Cancel and Confirm buttons.
	 */
	protected void abreDialogObservacao() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.setTitle(AppMessages.get("atendimento.titulo"));

		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		rootView.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layCadastro = new LinearLayout(getActivity());
		layCadastro.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCadastro.setOrientation(LinearLayout.VERTICAL);
		layCadastro.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		LinearLayout layCadastroObs = new LinearLayout(getActivity());
		layCadastroObs.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layCadastroObs.setOrientation(LinearLayout.VERTICAL);

		WsLabel lbObservacao = new WsLabel(getActivity());
		lbObservacao.setText("label.observacao");

		WsEditText txtObservacao = new WsEditText(getActivity());
		txtObservacao.setMinLines(3);
		txtObservacao.setGravity(Gravity.TOP | Gravity.LEFT);
		txtObservacao.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		layCadastroObs.addView(lbObservacao);
		layCadastroObs.addView(txtObservacao);

		layCadastro.addView(layCadastroObs);

		rootView.addView(layCadastro);


		WsButton btnConfirmar = new WsButton(getActivity());
		btnConfirmar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.5f));
		btnConfirmar.setText(AppMessages.get("button.confirmar"));
		btnConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
		btnConfirmar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				dialog.dismiss();
			}
		});

		WsButton btnCancelar = new WsButton(getActivity());
		btnCancelar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0.5f));
		btnCancelar.setText(AppMessages.get("button.cancelar"));
		btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
		btnCancelar.setOnClickListener(new OnClickListener() {
			@Override public void onClickHandler(View v) throws Exception { dialog.dismiss(); }
		});

		LinearLayout layBotoes = new LinearLayout(getActivity());
		layBotoes.setDescendantFocusability(LinearLayout.FOCUS_BLOCK_DESCENDANTS);
		layBotoes.setOrientation(LinearLayout.HORIZONTAL);
		layBotoes.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		layBotoes.addView(btnCancelar);
		layBotoes.addView(btnConfirmar);

		rootView.addView(layBotoes);

		dialog.setContentView(rootView);
		dialog.show();
	}

	/**
	 * Static, so other screens can reuse it. It builds a horizontal row with an empty zero-weight
	 * layout first and then the name and address stacked in a layout that takes the remaining
	 * width (weight 1).
	 */
	public static WsLinearLayout getClienteLayout(Activity activity, AtendimentoPromotorResumoDiaTO dia) {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layGeral.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layGeral.setPadding(3,3,3,3);

		WsLinearLayout layTitulos = new WsLinearLayout(activity);
		layTitulos.setOrientation(LinearLayout.VERTICAL);
		layTitulos.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,1f));

		WsLabel lblTitulo = new WsLabel(activity, dia.getNomeCliente());
		lblTitulo.setTypeface(null, Typeface.NORMAL);
		lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		lblTitulo.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblEnd = new WsLabel(activity, dia.getEndereco());
		lblEnd.setTypeface(null, Typeface.NORMAL);
		lblEnd.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
		lblEnd.setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout layBotoes = new WsLinearLayout(activity);
		layBotoes.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,0.f));
		layBotoes.setOrientation(LinearLayout.HORIZONTAL);

		layGeral.addView(layBotoes);
		layTitulos.addView(lblTitulo);
		layTitulos.addView(lblEnd);

		layGeral.addView(layTitulos);

		return layGeral;
	}

	/**
	 * Scales value through WsAndroidViewConfiguration.calculaPixelsToDpi for the current activity
	 * and truncates it to int; the fragment must be attached, because getActivity() is passed in.
	 */
	public int dpi(int value) {
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getActivity(), value);
	}

	/**
	 * Sets the title to the message followed by " - " and dataDia as dd/MM/yy, so dataDia must be
	 * non-null.
	 */
	@Override
	public void atualizarTitulo(RegistroRelatorioDiaActivity activity) {
		String string = AppMessages.get("atendimento.promotor.resumo.dia");
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yy");
		String format = dateTimeFormat.format(dataDia);
		
		// When called from the constructor the fragment is not attached yet, so the title goes
		// through the given activity's support action bar instead of getActivity().
		if(getActivity() == null) {
			activity.getSupportActionBar().setTitle( string.concat(" - ").concat(format));
		} else {
			getActivity().setTitle(string.concat(" - ").concat(format));
		}
	}	

	/**
	 * Opens the justification screen for an absence on this day. It sends the user id, a
	 * justification type code and the day as epoch milliseconds. The cast needs the host to be
	 * RegistroRelatorioDiaActivity.
	 */
	private void abreDialogJustificativaAusencia() {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", idUsuario);
		parametros.put("JUST_TYPE", 442L);
		parametros.put("DATA_DIA", dataDia.getTime());
		
		((RegistroRelatorioDiaActivity)getActivity()).iniciarActivityForResult(RegistroJustificativaActivity.class.getCanonicalName(), parametros, EDICAO_JUSTIFICATIVA);
	}
	
	private void abreDialogNovoJustificativa() {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", idUsuario);
		parametros.put("JUST_TYPE", 441L);
		parametros.put("DATA_DIA", dataDia.getTime());
		
		((RegistroRelatorioDiaActivity)getActivity()).iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.RegistroJustificativaActivity", parametros, EDICAO_JUSTIFICATIVA);
	}

	/**
	 * Lists every entry of registrosPonto, which must be non-null, as a tappable row. Each row's
	 * tag holds the entry id, and tapping it opens the justification screen for that clock mark
	 * and then closes this dialog.
	 */
	protected void abreDialogEscolherJustificativa() {
		
		final Dialog dialog = new Dialog(getActivity());
		dialog.setTitle(AppMessages.get("atendimento.button.justificar"));

		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		for (ComboTO horario : this.registrosPonto) {
			
			WsLabel hora1 = new WsLabel(getActivity(), horario.getDescricao());
			hora1.setTag(horario.getIdLong());
			hora1.setPadding(15, 5, 15, 5);
			OnClickListener listener = new OnClickListener() {
				
				@Override
				public void onClickHandler(View v) throws Exception {
					
					// Unboxes the tag, so getIdLong must have returned a non-null value for every
					// entry.
					long horarioPK = (Long) v.getTag();
					
					abreTelaJustificativa(horarioPK);
					
					dialog.dismiss();
					
				}
			};
			hora1.setOnClickListener(listener);
			hora1.setGravity(Gravity.CENTER);
			hora1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			
			rootView.addView(hora1);
			rootView.addView(WsAndroidViewUtil.getSeparatorV(getActivity(), 1, Color.LTGRAY));
		}
		
		dialog.setContentView(rootView);
		dialog.show();
	}

	/**
	 * Opens the justification screen for one clock mark. It sends JUST_ID with that mark's id in
	 * place of the DATA_DIA sent for an absence, along with a different type code.
	 */
	protected void abreTelaJustificativa(long horarioPK) {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("IDUSUARIO", idUsuario);
		parametros.put("JUST_TYPE", 440L);
		parametros.put("JUST_ID", horarioPK);

		((RegistroRelatorioDiaActivity)getActivity()).iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.RegistroJustificativaActivity", parametros, EDICAO_JUSTIFICATIVA);
	}

	/**
	 * Replaces the stored list and refills the adapter inside the HeaderViewListAdapter: clear,
	 * addAll, then notifyDataSetChanged, so the header stays and only the rows change. listView
	 * must already exist, so this cannot run before onCreateView.
	 */
	public void atualizarJustificativas(List<RegistroPonto> justificativas) {
		this.justificativas = justificativas;
		
		((RegistroRelatorioDiaJustificativaListViewAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter()).clear();
		((RegistroRelatorioDiaJustificativaListViewAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter()).addAll(justificativas);
		((RegistroRelatorioDiaJustificativaListViewAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	}
}
