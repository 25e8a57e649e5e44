/*
 * Turns a list of visit summaries into a grouped list for an Android list view, with a header row
 * for each client and, under it, a header row for each place. The constructor sorts the incoming
 * list, counts visits per client id into a static map, and inserts marker objects before the real
 * items. `getView` then tells the three row kinds apart by which name is null: client markers have
 * no place, place markers have no client. Each real visit gets a freshly built layout with labels,
 * dates, an optional duration row and four status icons.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.historico;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AtendimentoAdapter extends ArrayAdapter<AtendimentoResumoTO> {

	/**
	 * Holds the widgets of one visit row. Its constants are the view ids that `getLayout` assigns
	 * and `getView` looks up again with `findViewById`, so each must stay distinct within one row.
	 */
	private class ViewHolder{
		ImageView imgSemaforo;
		ImageView imgAndroid;
		ImageView imgTransmitido;
		ImageView imgCertificado;
		WsLabel lblTipoAtendimento;
		WsLabel lblDtAtendimento;
		WsLabel lblDtFinalAtendimento;
		WsLabel lblTempoAtendimento;
		WsLabel lblProfissional;
		public static final int ID_PROFISSIONAL = 10;
		public static final int ID_TIPO_ATENDIMENTO = 2;
		public static final int ID_TEMPO_ATENDIMENTO = 3;
		public static final int ID_DT_INICIAL_ATENDIMENTO = 11;
		public static final int ID_DT_FINAL_ATENDIMENTO = 12;
		public static final int ID_SEMAFORO = 13;
		public static final int ID_TRANSMITIDO = 14;
		public static final int ID_ANDROID = 16;
		public static final int ID_CERTIFICADO = 15;
	}

	/**
	 * Id given to the root of each visit row built in `getView`.
	 */
	private static final int ID_HOLDER = 100;
	public static String TAG = "AtendimentoAdapter.class";

	private String tipoAtendimento;
	private String inicioData;
	private String fimData;
	private String tempoTotal;
	private String profissional;
	
	//Quantidade de atendimentos por id de cliente.
	static HashMap<Long, Long> clienteToAtendimentosMap;

	/**
	 * The list is prepared in a static helper inside the `super` call, since no instance exists
	 * yet at that point. The label texts are fetched afterwards, so each gets a trailing colon;
	 * `getLayout` reads them when rows are built.
	 */
	public AtendimentoAdapter(Context context, int textViewResourceId, List<AtendimentoResumoTO> atendimentos) {

		super(context, textViewResourceId, prepararInformacoesParaTela(atendimentos));

		this.tipoAtendimento = AppMessages.get("standard.atendimentov3.tipo.atendimento") + ":";
		this.inicioData = AppMessages.get("standard.atendimentov3.inicio.data") + ":";
		this.fimData = AppMessages.get("standard.atendimentov3.fim.data") + ":";
		this.tempoTotal = AppMessages.get("standard.atendimentov3.label.tempo.total") + ":";
		this.profissional = AppMessages.get("standard.atendimentov3.certificacao.gps.profissional") + ":";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Items here are the prepared list: markers interleaved with real visits. A real visit
		// must carry both a client name and a place name, or it is drawn as a header.
		AtendimentoResumoTO atendimento = getItem(position);

		// Client markers are built with a null place name, so they land here.
		if(atendimento.getLocal() == null){
			return this.getLayoutCliente(atendimento);
		}
		
		// Place markers are built with a null client name, so they land here.
		if(atendimento.getCliente() == null){
			return this.getLayoutLocal(atendimento.getLocal());
		}

		ViewHolder holder;

		// A new layout is built on every call instead of reusing `convertView`, so the holder set
		// as its tag is only filled here, never read back.
		convertView = getLayout();
		convertView.setId(ID_HOLDER);

		holder = new ViewHolder();
		holder.lblProfissional = (WsLabel) convertView.findViewById(ViewHolder.ID_PROFISSIONAL);
		holder.lblDtAtendimento = (WsLabel) convertView.findViewById(ViewHolder.ID_DT_INICIAL_ATENDIMENTO);
		holder.lblDtFinalAtendimento = (WsLabel) convertView.findViewById(ViewHolder.ID_DT_FINAL_ATENDIMENTO);
		holder.lblTipoAtendimento = (WsLabel) convertView.findViewById(ViewHolder.ID_TIPO_ATENDIMENTO);
		holder.lblTempoAtendimento = (WsLabel) convertView.findViewById(ViewHolder.ID_TEMPO_ATENDIMENTO);
		holder.imgSemaforo = (ImageView)convertView.findViewById(ViewHolder.ID_SEMAFORO);
		holder.imgTransmitido = (ImageView)convertView.findViewById(ViewHolder.ID_TRANSMITIDO);
		holder.imgAndroid = (ImageView)convertView.findViewById(ViewHolder.ID_ANDROID);
		holder.imgCertificado = (ImageView)convertView.findViewById(ViewHolder.ID_CERTIFICADO);

		convertView.setTag(holder);

		holder.lblProfissional.setText(atendimento.getProfissional());
		
		StringBuffer auxTempoInicial = new StringBuffer();
		// The start text is written only when a start date exists. Example: a date and hour
		// "14:30" give "05/03/2024 " + the localized "as" word + " 14:30".
		if(atendimento.getData() != null){
			auxTempoInicial.append(this.formatDataAtendimento(atendimento.getData()));
			auxTempoInicial.append(" ").append(AppMessages.get("as")).append(" ").append(atendimento.getHora());
		}

		StringBuffer auxTempoFinal = new StringBuffer();
		// The end text is gated on the end hour, not the end date. A missing end date therefore
		// yields an empty date part followed by the connector and hour.
		if(atendimento.getHoraFim() != null){
			auxTempoFinal.append(this.formatDataAtendimento(atendimento.getDataFim()));
			auxTempoFinal.append(" ").append(AppMessages.get("as")).append(" ").append(atendimento.getHoraFim());
		}
		
		holder.lblDtAtendimento.setText(auxTempoInicial.toString());
		holder.lblDtAtendimento.invalidate();

		holder.lblDtFinalAtendimento.setText(auxTempoFinal.toString());
		holder.lblDtFinalAtendimento.invalidate();

		//Configura a imagem do status do atendimento.
		//Status do atendimento -> Finalizado ou não Finalizado.
		if (atendimento.isFinalizado()) {
			holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_finalizado);
		} else {
			holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_nao_finalizado);
		}

		//Configura a imagem da origem do atendimento.
		if(atendimento.getId() >= 0 && !atendimento.getSglOrigem().equals("SIM3GAND")){
			//origem do atendimento -> web
			if(atendimento.getSglOrigem().equals("SIM3GWEB")){
				holder.imgAndroid.setImageResource(R2.drawable.ic_atendimento_web);
			//Origem do atendimento -> ERP
			}else if(atendimento.getSglOrigem().equals("ERP")){
				holder.imgAndroid.setImageResource(R2.drawable.ic_atendimento_erp);
			}else{
				holder.imgAndroid.setImageResource(R2.drawable.transparente);
			}
		//Origem do atendimento -> Android
		}else{
			holder.imgAndroid.setImageResource(R2.drawable.ic_atendimento_android);
		}

		//Configura a imagem do status da transmissão do atendimento.
		//Atendimento transmitido ou não transmitido.
		if (atendimento.isTransmitido()) {
			holder.imgTransmitido.setImageResource(R2.drawable.ic_atendimento_transmitido);
		} else {
			holder.imgTransmitido.setImageResource(R2.drawable.ic_atendimento_nao_transmitido);
		}

		//Configura a imagem do status de certificado do atendimento.
		//Atendimento certificado ou não certificado.
		if (atendimento.isCertificado()) {
			holder.imgCertificado.setImageResource(R2.drawable.ic_verde_certificado_dp24);
		} else {
			holder.imgCertificado.setImageResource(R2.drawable.ic_verde_nao_certificado_dp24);
		}

		holder.lblTipoAtendimento.setText(atendimento.getTipo());
		holder.lblTipoAtendimento.invalidate();

		// The duration label exists only when `ocultaCronometro` returned true while `getLayout`
		// built this row. Otherwise `findViewById` gave null.
		if(holder.lblTempoAtendimento != null){
			holder.lblTempoAtendimento.setText(formatDuracaoAtendimento(atendimento.getDuracao()));
		}

		return convertView;
	}

	/**
	 * Splits a millisecond count into whole hours, minutes and seconds, dropping any leftover
	 * milliseconds. Example: 3,725,000 ms gives h = 1, remainder 125,000, m = 2, s = 5, so the
	 * result is "1h 2m 5s". Negative input gives negative parts.
	 */
	private String formatDuracaoAtendimento(long duracao){

		int MILISEGUNDOS_POR_HORA = 1000 * 60 * 60;
		int MILISEGUNDOS_POR_MINUTO = 1000 * 60;
		int MILISEGUNDOS_POR_SEGUNDO = 1000;

		long h = duracao / MILISEGUNDOS_POR_HORA;
		long l = duracao % MILISEGUNDOS_POR_HORA;
		long m = l / MILISEGUNDOS_POR_MINUTO;
		long s = (l % MILISEGUNDOS_POR_MINUTO) / MILISEGUNDOS_POR_SEGUNDO;
		return h+"h "+m+"m "+s+"s";
	}

	/**
	 * Null gives an empty string so callers can append without checks. A new `SimpleDateFormat` is
	 * made per call, so no formatter state is shared.
	 */
	private String formatDataAtendimento(Date date){
		if(date==null){
			return "";
		}else{
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			return format.format(date);
		}
	}

	/**
	 * Builds one visit row as a vertical stack: professional, type, start, end, an optional
	 * duration line, then an icon line. In each line the caption label has weight 1 and takes the
	 * free width, while the value label has weight 0 and wraps its text. Value labels get the
	 * `ViewHolder` ids that `getView` searches for.
	 */
	private ViewGroup getLayout() {
		LinearLayout layCorpo = new LinearLayout(getContext());
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		WsLinearLayout linhaProfissional = new WsLinearLayout(getContext());
		linhaProfissional.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		WsLabel rotuloProfissional = new WsLabel(getContext(), profissional);
		rotuloProfissional.setSingleLine();
		linhaProfissional.addView(rotuloProfissional, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		WsLabel lblProfissional = new WsLabel(getContext());
		lblProfissional.setId(ViewHolder.ID_PROFISSIONAL);
		lblProfissional.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		lblProfissional.setTypeface(null, Typeface.NORMAL);
		linhaProfissional.addView(lblProfissional);
		layCorpo.addView(linhaProfissional);

		WsLinearLayout linhaTipoAtendimento = new WsLinearLayout(getContext());
		linhaTipoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		WsLabel rotuloTipo = new WsLabel(getContext(), tipoAtendimento);
		rotuloTipo.setSingleLine();
		linhaTipoAtendimento.addView(rotuloTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		WsLabel lblTipoAtendimento = new WsLabel(getContext());
		lblTipoAtendimento.setId(ViewHolder.ID_TIPO_ATENDIMENTO);
		lblTipoAtendimento.setTypeface(null, Typeface.NORMAL);
		lblTipoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		linhaTipoAtendimento.addView(lblTipoAtendimento);
		layCorpo.addView(linhaTipoAtendimento);

		WsLinearLayout linhaDataInicio = new WsLinearLayout(getContext());
		linhaDataInicio.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		WsLabel rotuloDataInicio = new WsLabel(getContext(), inicioData);
		rotuloDataInicio.setSingleLine();
		linhaDataInicio.addView(rotuloDataInicio, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		WsLabel lblDtAtendimento = new WsLabel(getContext());
		lblDtAtendimento.setId(ViewHolder.ID_DT_INICIAL_ATENDIMENTO);
		lblDtAtendimento.setTypeface(null, Typeface.NORMAL);
		lblDtAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		linhaDataInicio.addView(lblDtAtendimento);
		layCorpo.addView(linhaDataInicio);

		WsLinearLayout linhaDataFim = new WsLinearLayout(getContext());
		linhaDataFim.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		WsLabel rotuloDataFim = new WsLabel(getContext(), fimData);
		rotuloDataFim.setSingleLine();
		linhaDataFim.addView(rotuloDataFim, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		WsLabel lblDataFim = new WsLabel(getContext());
		lblDataFim.setId(ViewHolder.ID_DT_FINAL_ATENDIMENTO);
		lblDataFim.setTypeface(null, Typeface.NORMAL);
		lblDataFim.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
		linhaDataFim.addView(lblDataFim);
		layCorpo.addView(linhaDataFim);

		// The duration line is added only when `ocultaCronometro` returns true, meaning the
		// parameter is not "1".
		if(ocultaCronometro()) {
			WsLinearLayout linhaTempoAtendimento = new WsLinearLayout(getContext());
			linhaTempoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
			WsLabel rotuloTempo = new WsLabel(getContext(), tempoTotal);
			rotuloTempo.setSingleLine();
			linhaTempoAtendimento.addView(rotuloTempo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
			WsLabel lblTempoAtendimento = new WsLabel(getContext());
			lblTempoAtendimento.setId(ViewHolder.ID_TEMPO_ATENDIMENTO);
			lblTempoAtendimento.setTypeface(null, Typeface.NORMAL);
			lblTempoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
			linhaTempoAtendimento.addView(lblTempoAtendimento);
			layCorpo.addView(linhaTempoAtendimento);
		}

		//Última linha que vai exibir os ícones.
		WsLinearLayout linhaIcones = new WsLinearLayout(getContext());
		linhaIcones.setLayoutParams(new LinearLayout.LayoutParams(WsLinearLayout.LayoutParams.MATCH_PARENT, WsLinearLayout.LayoutParams.WRAP_CONTENT));
		linhaIcones.setGravity(Gravity.CENTER);

		// Right-aligned strip holding the icons in order: certificate, origin, transmission,
		// finished status. Its padding is 5 converted by
		// `WsAndroidViewConfiguration.calculaPixels`.
		LinearLayout layImgSemaforo = new LinearLayout(getContext());
		layImgSemaforo.setGravity(Gravity.RIGHT);
		layImgSemaforo.setPadding(WsAndroidViewConfiguration.calculaPixels(5), WsAndroidViewConfiguration.calculaPixels(5), WsAndroidViewConfiguration.calculaPixels(5), WsAndroidViewConfiguration.calculaPixels(5));

		//Ícone de status de certificado.
		ImageView imgCertificado = new ImageView(getContext());
		imgCertificado.setId(ViewHolder.ID_CERTIFICADO);
		imgCertificado.setPadding(0, 0, 0, 0);
		layImgSemaforo.addView(imgCertificado, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		//Ícone de origem do atendimento.
		ImageView imgAndroid = new ImageView(getContext());
		imgAndroid.setId(ViewHolder.ID_ANDROID);
		imgAndroid.setPadding(0, 0, 0, 0);
		layImgSemaforo.addView(imgAndroid, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		//Ícone de status de transmissão do atendimento.
		ImageView imgTransmitido = new ImageView(getContext());
		imgTransmitido.setId(ViewHolder.ID_TRANSMITIDO);
		imgTransmitido.setPadding(0, 0, 0, 0);
		layImgSemaforo.addView(imgTransmitido, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		//Ícone de status (finalizado ou não finalizado) do atendimento.
		ImageView imgSemaforo = new ImageView(getContext());
		imgSemaforo.setId(ViewHolder.ID_SEMAFORO);
		imgSemaforo.setPadding(0, 0, 0, 0);
		layImgSemaforo.addView(imgSemaforo,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		linhaIcones.addView(layImgSemaforo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		layCorpo.addView(linhaIcones);

		return layCorpo;
	}
	
	/**
	 * Place header: the partner-place icon followed by the place name in 18-size black text.
	 */
	private LinearLayout getLayoutLocal(String nomeLocal){
		LinearLayout lRoot = new LinearLayout(getContext());
		lRoot.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

		LinearLayout lCliente = new LinearLayout(getContext());
		lCliente.setOrientation(LinearLayout.VERTICAL);
		lCliente.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

		ImageView imagem = new ImageView(getContext());
		imagem.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.ic_local_parceiro));

		TextView rotulo = new TextView(getContext());
		rotulo.setTextColor(Color.BLACK);
		rotulo.setTextSize(18);
		rotulo.setText(nomeLocal);

		lCliente.addView(rotulo);
		lRoot.addView(imagem);
		lRoot.addView(lCliente);

		return lRoot;
	}
	
	/**
	 * Client header on a grey background, showing the client name and a count line. The count
	 * comes from the static map keyed by the marker's client id, so it counts only real visits for
	 * that client. The marker itself was added to the list after counting.
	 */
	private LinearLayout getLayoutCliente(AtendimentoResumoTO atendimento){
		Long quantidadeAtendimentos = clienteToAtendimentosMap.get(atendimento.getIdCliente());
		
		LinearLayout lRoot = new LinearLayout(getContext());
		lRoot.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		lRoot.setBackgroundColor(Color.parseColor("#DDDDDD"));
		
		LinearLayout lCliente = new LinearLayout(getContext());
		lCliente.setOrientation(LinearLayout.VERTICAL);
		lCliente.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		
		ImageView imagem = new ImageView(getContext());
		imagem.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.ic_mono_blue_pessoa));
		
		TextView rotuloCliente = new TextView(getContext());
		rotuloCliente.setTextColor(Color.BLACK);
		rotuloCliente.setTextSize(18);
		rotuloCliente.setText(atendimento.getCliente());
		
		TextView rotuloQuantidade = new TextView(getContext());
		rotuloQuantidade.setTextColor(Color.BLACK);
		rotuloQuantidade.setTextSize(16);
		// The count is passed as an argument to the `atendimento.consulta.group` message, so the
		// message text decides how the count appears.
		rotuloQuantidade.setText(AppMessages.get("atendimento.consulta.group", quantidadeAtendimentos));
		
		lCliente.addView(rotuloCliente);
		lCliente.addView(rotuloQuantidade);
		
		lRoot.addView(imagem);
		lRoot.addView(lCliente);
		return lRoot;
	}
	
	/**
	 * The order of steps matters. Sorting first lets the grouping step detect client and place
	 * changes between neighbours. Counting runs before markers are added, so headers are not
	 * counted. The caller's list is sorted in place.
	 */
	private static List<AtendimentoResumoTO> prepararInformacoesParaTela(List<AtendimentoResumoTO> atendimentos){
		
		oredenarAtendimentosPorClienteELocalEDataAtendimento(atendimentos);
		clienteToAtendimentosMap = criarMapNumeroAtendimento(atendimentos);
		return criarEstruturaExibicao(atendimentos);
	}
	
	/**
	 * Sorts the caller's list in place with a comparator built from client name, place name and
	 * formatted dates and hours. `getData()` must be non-null for every item, because it is
	 * dereferenced here.
	 */
	private static void oredenarAtendimentosPorClienteELocalEDataAtendimento(List<AtendimentoResumoTO> atendimentos){
		Collections.sort(atendimentos, new Comparator<AtendimentoResumoTO>() {

            @Override
            public int compare(final AtendimentoResumoTO o1, final AtendimentoResumoTO o2) {
			   	String t1 = DateUtils.formatElapsedTime(o1.getData().getTime());
				String t2 = DateUtils.formatElapsedTime(o2.getData().getTime());

				String s1 = o1.getCliente()+o1.getLocal()+t2+o2.getHora();
				String s2 = o2.getCliente()+o2.getLocal()+t1+o1.getHora();
				return s1.compareToIgnoreCase(s2);
            }
			   
		});
	}
	
	/**
	 * Counts real visits per client id: the first sighting stores 1, and each repeat adds 1.
	 * Example: ids 5, 5, 7 give {5 = 2, 7 = 1}. A null client id is allowed as a `HashMap` key.
	 */
	private static HashMap<Long, Long> criarMapNumeroAtendimento(List<AtendimentoResumoTO> atendimentos){
		
		HashMap<Long, Long> map = new HashMap<Long, Long>();
		Long numeroDeAtendimentosParaCliente;
		
		for(AtendimentoResumoTO atendimentoResumoTO: atendimentos){
			if(map.containsKey(atendimentoResumoTO.getIdCliente())){
				numeroDeAtendimentosParaCliente = map.get(atendimentoResumoTO.getIdCliente());
				map.put(atendimentoResumoTO.getIdCliente(), numeroDeAtendimentosParaCliente + 1);
			}else{
				map.put(atendimentoResumoTO.getIdCliente(), 1L);
			}
		}
		
		return map;
	}
	
	/**
	 * Walks the sorted list, adding markers whenever the client or place id changes from the
	 * previous item. Example: (client 5, place 1), (5, 1), (5, 2), (7, 2) become C5, L1, a, b, L2,
	 * c, C7, L2, d. The place header repeats for client 7 because a new client forces one.
	 */
	private static List<AtendimentoResumoTO> criarEstruturaExibicao(List<AtendimentoResumoTO> atendimentos){
		
		// Starting at -1 means the first item gets both headers unless its own id is -1. An id of
		// -1 would be treated as a continuation.
		long idCliente = -1;
		long idLocal = -1;
		List<AtendimentoResumoTO> atendimentosProcessado = new ArrayList<AtendimentoResumoTO>();
		
		for(AtendimentoResumoTO atendimentoResumoTO: atendimentos){
			
			boolean novoCliente = idCliente != atendimentoResumoTO.getIdCliente();
			if(novoCliente){
				getMarcadorCliente(atendimentosProcessado, atendimentoResumoTO);
				idCliente = atendimentoResumoTO.getIdCliente();
			}
			
			// A local header is added when idLocal differs from the previous item or when a new
			// client starts.
			if(novoCliente || idLocal != atendimentoResumoTO.getIdLocal()){
				getMarcadorLocal(atendimentosProcessado, atendimentoResumoTO);
				idLocal = atendimentoResumoTO.getIdLocal();
			}
			
			atendimentosProcessado.add(atendimentoResumoTO);
		}
		
		return atendimentosProcessado;
	}

	/**
	 * Copies only the client id and client name from the item. The other fields are zero, null,
	 * false or empty, leaving the place name null, which `getView` uses to pick the client header.
	 */
	private static void getMarcadorCliente(List<AtendimentoResumoTO> atendimentosProcessado,
			AtendimentoResumoTO atendimentoResumoTO) {
		atendimentosProcessado.add(new AtendimentoResumoTO(0, atendimentoResumoTO.getIdCliente(), atendimentoResumoTO.getCliente(), 
				   0, null, 0, (String)null, (Date)null, (String)null, (String)null, (String)null, null, false, null, 0, false, false, false, "", 0l));
	}
	
	/**
	 * Copies only the place id and place name from the item. The client name is left null, which
	 * `getView` uses to pick the place header.
	 */
	private static void getMarcadorLocal(List<AtendimentoResumoTO> atendimentosProcessado,
			AtendimentoResumoTO atendimentoResumoTO) {
		atendimentosProcessado.add(new AtendimentoResumoTO(0, 0, null, atendimentoResumoTO.getIdLocal(), atendimentoResumoTO.getLocal(),
				   0, (String)null, (Date)null, (String)null, (String)null, (String)null, null, false, null, 0, false, false, false, "", 0l));
	}

	/**
	 * Looks up a parameter through `ServiceManager` on every call. It returns false only when the
	 * value is exactly "1". A null value, or a `WSException` (which is swallowed), leaves the
	 * result true, so the duration line is shown.
	 */
	private boolean ocultaCronometro() {
		boolean exibir = true;
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			String ocultarCrono = getParam.getString("sim3gm.atendimento.idnocultartempo");
			if (ocultarCrono != null && ocultarCrono.equals("1")) {
				exibir = false;
			}
		} catch (WSException e) {
		}
		return exibir;
	}

}
