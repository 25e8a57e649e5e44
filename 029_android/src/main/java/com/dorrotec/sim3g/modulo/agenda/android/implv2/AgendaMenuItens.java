/*
 * Shows two chained dialogs for a calendar day. The first lists the day's events and has an add
 * button; the second lists the agenda types from which a new entry can be started. The type list
 * joins menu services registered in ServiceManager with the types the activity returns, matched by
 * type acronym, and adds a default service for any type with no match. After each dialog is shown,
 * a callback whose onSuccess dismisses it is stored in a field (callbackMenuItem or callbackMenu).
 * Row and button click handlers call that field after acting, so the most recently stored callback
 * closes the dialog.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCalendarView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice.AgendaV2MenuDefaultService;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice.IAgendaV2MenuService;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Not a view itself; builds the dialogs on demand for the owning AgendaV2Activity, which also
 * supplies the agenda types, the key, the colour-bar width and the open/remove actions.
 */
public class AgendaMenuItens {
	
	private AgendaV2Activity mActivity;
	/**
	 * Dismisses the type dialog last opened by showMenu; replaced on every showMenu call that
	 * finds something to show.
	 */
	WsCallback<Void> callbackMenu;
	/**
	 * Dismisses the event dialog last opened by showItensMenu; the event rows and the add button
	 * both call it.
	 */
	WsCallback<Void> callbackMenuItem;
	
	public AgendaMenuItens(AgendaV2Activity activity) {
		super();
		mActivity = activity;
	}

	/**
	 * title becomes the dialog header, day supplies the events listed, and date is passed on to
	 * showMenu so a new entry starts on that day.
	 */
	public void showItensMenu(String title, final WsCalendarView.Day day, final Calendar date){
		
		List<IAgendaV2EventoTO> botoes = day.getEvents();
		
		final AgendaV2MenuItemAdapter adapter = new AgendaV2MenuItemAdapter(botoes);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		
		WsLinearLayout layoutTitle = new WsLinearLayout(mActivity);
		layoutTitle.setPadding(4, 8, 4, 8);
		layoutTitle.setGravity(Gravity.CENTER_VERTICAL);
		
		WsLabel lblTitle = new WsLabel(mActivity, title);
		lblTitle.setTypeface(null, Typeface.NORMAL);
		lblTitle.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
		layoutTitle.addViewMatchWrap(lblTitle, 1);
		
		ImageView imgAdicionar = new ImageView(mActivity);
		imgAdicionar.setImageResource(R2.drawable.ic_action_new);
		imgAdicionar.setId(70);
		imgAdicionar.setBackgroundResource(R2.drawable.bs_list_selector);
		imgAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the type menu first, then closes this event dialog through the callback
				// stored at the end of this method; the field is read when the click happens, not
				// when the listener is created.
				showMenu(date);
				callbackMenuItem.onSuccess(null);
			}
		});
		layoutTitle.addViewWrapWrap(imgAdicionar, 0);
		
		builder.setCustomTitle(layoutTitle);

		// No dialog-level item listener; taps are handled by the click listeners each row sets in
		// getView.
		builder.setAdapter(adapter, null);
		
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show();
		
		// Stored only after show(), so anything that must close this dialog has to go through the
		// field rather than a local.
		callbackMenuItem = new WsCallback<Void>(){
			
			public void onSuccess(Void response) {
				super.onSuccess(response);
				dialog.dismiss();
			}
		};
	}

	public void showMenu(Calendar date){
		List<IAgendaV2MenuService> menuServiceList = ServiceManager.getList(IAgendaV2MenuService.class);
		Map<String, IAgendaV2MenuService> mapTipoAgenda = new HashMap<String, IAgendaV2MenuService>();
		
		// Registered services are keyed by their own acronym; two services with the same acronym
		// leave only the later one in the map.
		for (IAgendaV2MenuService iAgendaV2MenuService : menuServiceList) {
			String sglTipoAgenda = iAgendaV2MenuService.getSglTipoAgenda();
			mapTipoAgenda.put(sglTipoAgenda, iAgendaV2MenuService);
		}
		
		List<TipoAgendaTO> tipoAgendaList = mActivity.buscarTipoAgendaTOList();
		for (TipoAgendaTO tipoAgenda : tipoAgendaList) {
			long idTipoAgenda = tipoAgenda.getIdTipoAgenda();
			String descricao = tipoAgenda.getDescricao();
			String sglTipoAgenda = tipoAgenda.getSglTipoAgenda();
			String cor = tipoAgenda.getCor();
			
			// Reached only when the type has a non-null acronym that a registered service claims.
			// That shared service instance is then updated in place with this type's id, label and
			// colour.
			if(sglTipoAgenda != null && (sglTipoAgenda == null || mapTipoAgenda.containsKey(sglTipoAgenda))){
				IAgendaV2MenuService menuService = mapTipoAgenda.get(sglTipoAgenda);
				menuService.setIdTipoAgenda(idTipoAgenda);
				menuService.setLabel(descricao);
				menuService.setCor(cor);
			}else{
				// Types without a matching service get a default service keyed by their id as
				// text, e.g. a type with id 7 and no acronym is stored under "7". Registered
				// services that match no type stay in the map unchanged.
				AgendaV2MenuDefaultService amds = new AgendaV2MenuDefaultService(Long.valueOf(idTipoAgenda), descricao, sglTipoAgenda, cor);
				mapTipoAgenda.put(String.valueOf(idTipoAgenda), amds);
			}
		}
		
		// Menu order follows HashMap iteration, not the order of the activity's type list.
		menuServiceList = new ArrayList<IAgendaV2MenuService>(mapTipoAgenda.values());
		
		if(menuServiceList != null && menuServiceList.size() > 0){
			MenuAdapter adapter = new MenuAdapter(menuServiceList, date);
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setAdapter(adapter, null);
			
			final AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.show();
			
			callbackMenu = new WsCallback<Void>(){
				
				public void onSuccess(Void response) {
					super.onSuccess(response);
					dialog.dismiss();
				}
			};
		}else{
			// Reached when no services are registered and the activity returns no types, so no
			// dialog is shown.
			System.out.println("Não existem botões para mostrar no menu!");
		}
	}
	
	 /**
	  * One row per menu service: a colour bar and the label. A tap runs the service for the chosen
	  * date.
	  */
	 public class MenuAdapter extends BaseAdapter {
		 
		 List<IAgendaV2MenuService> mItens;
		 private Calendar date;
		 
		 public MenuAdapter(List<IAgendaV2MenuService> botoes, Calendar date) {
			 mItens = botoes;
			 this.date = date;
		}

		@Override
		public int getCount() {
			return mItens.size();
		}

		@Override
		public IAgendaV2MenuService getItem(int position) {
			return mItens.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; rows are identified only by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final IAgendaV2MenuService to = getItem(position);
			int espacamento = 10;
			
			// Layout Principal
			WsLinearLayout mRootView = new WsLinearLayout(mActivity);
			mRootView.setPadding(espacamento, espacamento, espacamento, espacamento);
			mRootView.setGravity(Gravity.CENTER_VERTICAL);

			// Barra colorida
			WsLinearLayout mLinhaCor = new WsLinearLayout(mActivity);
			
			// A null colour leaves the bar without a background. An unparsable string falls back
			// to white instead of failing the row.
			String cor = to.getCor();
			if(cor != null){
				int color = 0;
				try {
					color = Color.parseColor(cor.trim());  
				} catch (Exception e) {
					e.printStackTrace();
					color = Color.WHITE; // cor inválida: branco por padrão
				}  
				mLinhaCor.setBackgroundColor(color);
			}
			
			// The bar's width comes from the activity's width field, and it fills the row's
			// height.
			mRootView.addView(mLinhaCor, new LinearLayout.LayoutParams(mActivity.width, LinearLayout.LayoutParams.MATCH_PARENT, 0));
			
			// Descrição
			WsLabel lblDescricao = new WsLabel(mActivity, to.getLabel());
			// Left padding is espacamento + 6 = 16, keeping the label clear of the colour bar.
			lblDescricao.setPadding(espacamento+6, 4, 0, 4);
			lblDescricao.setTypeface(null, Typeface.NORMAL);
			mRootView.addViewMatchWrap(lblDescricao);
			
			mRootView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Parameters for the service: the activity key, the type id only when the
					// service has one, and the day as epoch milliseconds taken from the Calendar
					// given to showMenu.
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("key", mActivity.key);
					Long idTipoAgenda = to.getIdTipoAgenda();
					if(idTipoAgenda != null){
						parametros.put("idTipoAgenda", idTipoAgenda);
					}
					parametros.put("timeInMillis", date.getTimeInMillis());
					to.executar(mActivity, parametros);
					// Closes the type dialog after the service has run.
					callbackMenu.onSuccess(null);
				}
			});
			
			return mRootView;
		}
		
	 }

	/**
	 * Lists a day's events with times, duration, type, title, subtitle and an optional remove
	 * button; rows are built once and refilled through ViewHolder.
	 */
	public class AgendaV2MenuItemAdapter extends BaseAdapter {
		
		List<IAgendaV2EventoTO> mItens;
		
		public AgendaV2MenuItemAdapter(List<IAgendaV2EventoTO> botoes) {
			mItens = botoes;
		}
		
		@Override
		public int getCount() {
			return mItens.size();
		}
		
		@Override
		public IAgendaV2EventoTO getItem(int position) {
			return mItens.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// The adapter id is the event's own id.
			return getItem(position).getId();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final IAgendaV2EventoTO event = getItem(position);
			
			ViewHolder holder = null;
			
			// A recycled row keeps its ViewHolder in the view tag. Every field and visibility
			// below is set again so that no value from the previous event is left behind.
			if (convertView == null) {
				holder = new ViewHolder();
				
				// LAYOUT
				convertView = getLayout(holder);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Barra Colorida
			int color = Color.parseColor(event.getColor());
			holder.mLinhaCor.setBackgroundColor(color);
			
			// 24-hour format, e.g. an event from 14:30 to 15:15 shows "14:30" above "15:15".
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			
			//Hora Inicio
			Calendar startTime = event.getStartTime();
			Date start = startTime.getTime();
			holder.lblHoraInicio.setText(sdf.format(start));
			
			// Hora Fim
			Calendar endTime = event.getEndTime();
			Date end = endTime.getTime();
			holder.lblHoraFim.setText(sdf.format(end));
			
			// Duração
			String duracao = event.getDuration();
			holder.lblDuracao.setText(duracao);
			
			// Tipo de Agenda
			String tipoAgenda = event.getTipoAgenda();
			holder.lblTipoAgenda.setText(tipoAgenda);
			
			// Descrição
			String descricao = event.getTitulo();
			// Blank or whitespace-only titles hide the label, so the subtitle and type move up;
			// visibility is restored for a reused row that shows a title.
			if(StringUtils.isBlank(descricao)){
				holder.lblTitle.setVisibility(View.GONE);
			}else{
				holder.lblTitle.setText(descricao);
				holder.lblTitle.setVisibility(View.VISIBLE);
			}
			
			// Subtítulo
			String subtitulo = event.getSubtitulo();
			if(StringUtils.isBlank(subtitulo)){
				holder.lblSubTitle.setVisibility(View.GONE);
			}else{
				holder.lblSubTitle.setText(subtitulo);
				holder.lblSubTitle.setVisibility(View.VISIBLE);
			}
			
			// Layout Principal
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the event's screen and then closes the event dialog.
					mActivity.abrirTela(event);
					callbackMenuItem.onSuccess(null);
				}
			});
			
			
			// Only editable events that are not holidays get a remove action. INVISIBLE rather
			// than GONE keeps the button's space, so the other columns line up across rows.
			if(event.isEditable() && !event.isFeriado()){
				holder.imgRemover.setVisibility(View.VISIBLE);
				holder.imgRemover.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Asks the activity to remove the event, then closes the dialog so the
						// list is not left showing it.
						mActivity.removerAgenda(event);
						callbackMenuItem.onSuccess(null);
					}
				});	
			}else{
				holder.imgRemover.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
		
		/**
		 * Builds an empty row once and fills every holder field. The children, left to right, are
		 * the time column, the colour bar, the information column and the remove column. getView
		 * only sets their contents.
		 */
		public WsLinearLayout getLayout(ViewHolder holder) {
			
			int espacamento = 10;
			int espacamentoDois = 16;
			
			holder.itemView = new WsLinearLayout(mActivity);
			holder.itemView.setBackgroundColor(Color.TRANSPARENT);
			holder.itemView.setGravity(Gravity.CENTER_VERTICAL);
			holder.itemView.setPadding(espacamento, 8, 8, 8);
			
			// Linha com os horários
			WsLinearLayout mLinhaPerido = new WsLinearLayout(mActivity);
			mLinhaPerido.setPadding(4, 4, espacamentoDois, 4);
			mLinhaPerido.setOrientation(LinearLayout.VERTICAL);
	
			// Hora Inicio
			holder.lblHoraInicio = new WsLabel(mActivity);
			holder.lblHoraInicio.setGravity(Gravity.RIGHT);
			holder.lblHoraInicio.setTypeface(null, Typeface.NORMAL);
			holder.lblHoraInicio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			holder.lblHoraInicio.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			mLinhaPerido.addViewMatchWrap(holder.lblHoraInicio, 0);
			
			// Hora Fim
			holder.lblHoraFim = new WsLabel(mActivity);
			holder.lblHoraFim.setGravity(Gravity.RIGHT);
			holder.lblHoraFim.setTypeface(null, Typeface.NORMAL);
			holder.lblHoraFim.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			holder.lblHoraFim.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			mLinhaPerido.addViewMatchWrap(holder.lblHoraFim, 0);
			
			// Duração
			holder.lblDuracao = new WsLabel(mActivity);
			holder.lblDuracao.setGravity(Gravity.RIGHT);
			holder.lblDuracao.setTypeface(null, Typeface.NORMAL);
			holder.lblDuracao.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
			holder.lblDuracao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			holder.lblDuracao.setId(31);
			mLinhaPerido.addViewMatchWrap(holder.lblDuracao, 0);

			// Start time, end time and duration stack vertically in this column, aligned right
			// toward the colour bar.
			holder.itemView.addViewMatchWrap(mLinhaPerido, 3);
			
			// Barra colorida
			holder.mLinhaCor = new WsLinearLayout(mActivity);
			// Same bar sizing as the type menu: the activity's width, full row height.
			holder.itemView.addView(holder.mLinhaCor, new LinearLayout.LayoutParams(mActivity.width, LinearLayout.LayoutParams.MATCH_PARENT, 0));
	
			// Coluna de informações
			WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
			mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
			mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
			mColunaInformacao.setPadding(16, 0, 0, 0);

			// Descrição
			holder.lblTitle = new WsLabel(mActivity);
			holder.lblTitle.setTypeface(null, Typeface.NORMAL);
			holder.lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			mColunaInformacao.addViewMatchWrap(holder.lblTitle);
			
			// Subtítulo
			holder.lblSubTitle = new WsLabel(mActivity);
			holder.lblSubTitle.setTypeface(null, Typeface.NORMAL);
			holder.lblSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
			holder.lblSubTitle.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
			mColunaInformacao.addViewMatchWrap(holder.lblSubTitle);
			
			// Tipo de Agenda
			holder.lblTipoAgenda = new WsLabel(mActivity);
			holder.lblTipoAgenda.setTypeface(null, Typeface.NORMAL);
			holder.lblTipoAgenda.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
			holder.lblTipoAgenda.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			holder.lblTipoAgenda.setId(40);
			mColunaInformacao.addViewMatchWrap(holder.lblTipoAgenda);
			
			// The title, subtitle and type column sits between the colour bar and the remove
			// button.
			holder.itemView.addViewMatchWrap(mColunaInformacao, 1);
			
			// Coluna Dois
			WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
			mColunaDois.setOrientation(LinearLayout.VERTICAL);
			
			// Linha Um
			WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
			mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
			
			holder.imgRemover = new ImageView(mActivity);
			holder.imgRemover.setPadding(espacamento, 0, espacamento, 0);
			holder.imgRemover.setImageResource(R2.drawable.ic_mono_remover_dp24);
			holder.imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
			
			mLinhaUm.addViewWrapWrap(holder.imgRemover, 0);

			// The remove button sits in its own column, vertically centred in the row.
			mColunaDois.addViewWrapMatch(mLinhaUm, 0);
			
			holder.itemView.addViewWrapMatch(mColunaDois, 0);
			
			return holder.itemView;
		}
		
	 }
	 
	/**
	 * Caches a row's views so that getView can refill a recycled row without building the layout
	 * again; getLayout sets every field.
	 */
	public static class ViewHolder {
		WsLabel lblHoraInicio;
		WsLabel lblTitle;
		WsLabel lblHoraFim;
		WsLabel lblSubTitle;
		WsLabel lblDuracao;
		ImageView imgRemover;
		WsLabel lblTipoAgenda;
		WsLinearLayout mLinhaCor;
		WsLinearLayout itemView;
	}
	 
}
