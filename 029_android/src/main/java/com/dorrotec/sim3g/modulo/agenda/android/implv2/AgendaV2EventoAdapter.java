/*
 * Feeds an expandable list of agenda events. AgendaEventosDados turns a flat event list into
 * ordered parent items: a month header, then one group per calendar day. The adapter builds every
 * row view in code and binds those parents and their child events. Each holder finds its widgets
 * through the small integer ids its create method assigned. Header holders hold both a month block
 * and a day row and switch between them per item, while event rows pass clicks and removals to
 * AgendaV2Activity.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.adapter.expandable.adapter.ExpandableRecyclerAdapter;
import com.dorrotec.android.view.adapter.expandable.viewholder.ChildViewHolder;
import com.dorrotec.android.view.adapter.expandable.viewholder.ParentViewHolder;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.ParentListItem;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY;
import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA;
import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE;
import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO;
import static com.dorrotec.android.view.util.WsParamsUtils.MATCH_WRAP;
import static com.dorrotec.android.view.util.WsParamsUtils.wrapWrap;

/**
 * Parents must be AgendaEventosHeader and children IAgendaV2EventoTO, because the two bind methods
 * cast to these types.
 */
public class AgendaV2EventoAdapter extends ExpandableRecyclerAdapter<AgendaV2EventoAdapter.HeaderViewHolder, AgendaV2EventoAdapter.EventoViewHolder> {
	private final AgendaV2Activity mActivity;

	/**
	 * Angles in degrees for btnExpand: 0 when collapsed, 180 (half a turn) when expanded.
	 */
	private static final float INITIAL_POSITION = 0.0f;
	private static final float ROTATED_POSITION = 180f;

	/**
	 * headerList is the ordered parent list, such as the one AgendaEventosDados.getHeaderList
	 * returns. activity supplies the context, the color strip width and the click targets.
	 */
	public AgendaV2EventoAdapter(AgendaV2Activity activity, List<AgendaEventosHeader> headerList) {
		super(headerList);
		mActivity = activity;
	}


	/**
	 * Builds one view holding both header forms: a row with the day label and the expand button,
	 * and below it a right-aligned month label with a separator. HeaderViewHolder.bind hides one
	 * of the two forms. The day label has weight 1, so it takes the free width. Padding values are
	 * raw pixels.
	 */
	@Override
	public HeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
		WsLinearLayout mRootView = new WsLinearLayout(mActivity);
		mRootView.setId(R2.id.id_17);
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setLayoutParams(MATCH_WRAP);
        mRootView.setPadding(0,8,0,0);
		mRootView.setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setId(HeaderViewHolder.ID_V1);
		mContentView.setLayoutParams(MATCH_WRAP);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblDia = new WsLabel(mActivity);
		lblDia.setTextColor(Color.argb(255, 0, 121, 107));
		lblDia.setId(HeaderViewHolder.ID_HEADER_DIA);
		lblDia.setTextSize(TAMANHO_TEXTO_MEDIO);
		lblDia.setTypeface(null, Typeface.NORMAL);
		lblDia.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.addViewMatchWrap(lblDia, 1f);

		WsImageButton btnExpand = new WsImageButton(mActivity);
		btnExpand.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
		btnExpand.setId(HeaderViewHolder.ID_EXPANDABLE);
		btnExpand.setLayoutParams(wrapWrap(0f));
		btnExpand.setBackgroundResource(R2.drawable.bs_list_selector);

		mContentView.addViewWrapWrap(btnExpand, 0f);

		mRootView.addViewMatchWrap(mContentView);

		WsLinearLayout header = new WsLinearLayout(mActivity);
		header.setGravity(Gravity.RIGHT);
        header.setId(HeaderViewHolder.ID_V2);
		header.setOrientation(LinearLayout.VERTICAL);
        WsLabel lblMes = new WsLabel(mActivity);
        lblMes.setPadding(0, 0, 8, 8);
        lblMes.setTextColor(Color.argb(255, 0, 121, 107));
        lblMes.setTextSize(TAMANHO_TEXTO_GRANDE);
		lblMes.setId(HeaderViewHolder.ID_HEADER_MES);
        header.addView(lblMes);
        header.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.argb(255, 0, 121, 107)));
		mRootView.addViewMatchWrap(header);

		HeaderViewHolder mHeaderViewHolder = new HeaderViewHolder(mRootView);
		return mHeaderViewHolder;
	}

	/**
	 * Lays out an event row in the order its parts are added: a column of start, end and duration
	 * labels, a color strip, a title, subtitle and type column, and the remove icon. The info
	 * column has weight 1, so it absorbs the remaining width. The ids set here are the ones the
	 * EventoViewHolder constructor looks up.
	 */
	@Override
	public EventoViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
		WsLinearLayout mRootView = new WsLinearLayout(mActivity);
		mRootView.setOrientation(LinearLayout.VERTICAL);
		mRootView.setLayoutParams(MATCH_WRAP);
		mRootView.setPadding(16, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setId(R2.id.id_18);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
		mContentView.setLayoutParams(MATCH_WRAP);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(8, 4, 8, 4);

		WsLinearLayout mLinhaPerido = new WsLinearLayout(mActivity);
		mLinhaPerido.setPadding(4, 4, 16, 4);
		mLinhaPerido.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblHoraInicio = new WsLabel(mActivity);
		lblHoraInicio.setGravity(Gravity.RIGHT);
		lblHoraInicio.setTypeface(null, Typeface.NORMAL);
        lblHoraInicio.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_MEDIA);
        lblHoraInicio.setTextColor(FONTE_COR_SECONDARY);
        lblHoraInicio.setId(EventoViewHolder.ID_HORA_INICIO);
		mLinhaPerido.addViewMatchWrap(lblHoraInicio, 0f);

		WsLabel lblHoraFim = new WsLabel(mActivity);
		lblHoraFim.setGravity(Gravity.RIGHT);
		lblHoraFim.setTypeface(null, Typeface.NORMAL);
        lblHoraFim.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_MEDIA);
        lblHoraFim.setTextColor(FONTE_COR_SECONDARY);
        lblHoraFim.setId(EventoViewHolder.ID_HORA_FIM);
		mLinhaPerido.addViewMatchWrap(lblHoraFim, 0f);

		WsLabel lblDuracao = new WsLabel(mActivity);
		lblDuracao.setGravity(Gravity.RIGHT);
		lblDuracao.setTypeface(null, Typeface.NORMAL);
		lblDuracao.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblDuracao.setTextColor(FONTE_COR_SECONDARY);
		lblDuracao.setId(EventoViewHolder.ID_DURACAO);
		mLinhaPerido.addViewMatchWrap(lblDuracao, 0f);

		mContentView.addViewWrapWrap(mLinhaPerido, 0f);

		WsLinearLayout mLinhaCor = new WsLinearLayout(mActivity);
        mLinhaCor.setId(EventoViewHolder.ID_COLOR);
		// The strip is mActivity.width wide, and MATCH_PARENT height makes it span the row's full
		// height whatever the text column needs.
		mContentView.addView(mLinhaCor, new LinearLayout.LayoutParams(mActivity.width, LinearLayout.LayoutParams.MATCH_PARENT, 0f));

		WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
		mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
		mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
		mColunaInformacao.setPadding(16, 0, 0, 0);

		// Titulo
		WsLabel lblTitle = new WsLabel(mActivity);
        lblTitle.setId(EventoViewHolder.ID_TITLE);
		lblTitle.setTypeface(null, Typeface.NORMAL);
		lblTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_MEDIA);
		mColunaInformacao.addViewMatchWrap(lblTitle);

		// SubTitulo
		WsLabel lblSubTitle = new WsLabel(mActivity);
        lblSubTitle.setId(EventoViewHolder.ID_SUBTITLE);
		lblSubTitle.setTypeface(null, Typeface.NORMAL);
		lblSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_MEDIA);
        lblSubTitle.setTextColor(FONTE_COR_SECONDARY);
		mColunaInformacao.addViewMatchWrap(lblSubTitle);

		// Tipo da agenda
		WsLabel lblTipoAgenda = new WsLabel(mActivity);
		lblTipoAgenda.setTypeface(null, Typeface.NORMAL);
		lblTipoAgenda.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
		lblTipoAgenda.setTextColor(FONTE_COR_SECONDARY);
		lblTipoAgenda.setId(EventoViewHolder.ID_TIPO_AGENDA);
		mColunaInformacao.addViewMatchWrap(lblTipoAgenda);

		mContentView.addViewMatchWrap(mColunaInformacao, 1f);


		WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
        mColunaDois.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setId(R2.id.id_20);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imgRemover = new ImageView(mActivity);
        imgRemover.setPadding(10, 0, 10, 0);
        imgRemover.setImageResource(R2.drawable.ic_mono_remover_dp24);
        imgRemover.setId(EventoViewHolder.ID_REMOVER);
        imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
        mLinhaUm.addViewMatchMatch(imgRemover, 0f);

		mColunaDois.addViewMatchMatch(mLinhaUm, 0f);
		mContentView.addViewWrapMatch(mColunaDois, 0f);

		mRootView.addViewMatchMatch(mContentView, 0f);


		EventoViewHolder mChildViewHolder = new EventoViewHolder(mRootView);
		return mChildViewHolder;
	}


	/**
	 * Throws ClassCastException if a parent item is not an AgendaEventosHeader.
	 */
	@Override
	public void onBindParentViewHolder(HeaderViewHolder parentViewHolder,
									   int position, ParentListItem parentListItem) {
		AgendaEventosHeader aeh = (AgendaEventosHeader) parentListItem;
		parentViewHolder.bind(aeh, position);
	}

	@Override
	public void onBindChildViewHolder(EventoViewHolder childViewHolder,
									  int position, Object childListItem) {


		// Throws ClassCastException if a child item is not an IAgendaV2EventoTO.
		IAgendaV2EventoTO to = (IAgendaV2EventoTO) childListItem;
		childViewHolder.bind(to);
	}


    /**
     * Returns the static count: the number of events passed to the latest atualizarItens call on
     * any AgendaEventosDados, or 0 after a null list.
     */
    public int getItensCount() {
        return count;
    }

	public class EventoViewHolder extends ChildViewHolder {

		private final WsLinearLayout layoutColor;
		private final WsLabel lblHoraInicio;
		private final WsLabel lblHoraFim;
		private final WsLabel lblDuracao;
		private final WsLabel lblTipoAgenda;
		private final WsLabel lblTitle;
		private final WsLabel lblSubTitle;
		private final ImageView imgRemover;

		private View itemView;

        /**
         * These ids only need to be unique within one event row, since findViewById searches this
         * holder's itemView. HeaderViewHolder reuses the same numbers in its own view tree.
         */
        static final int ID_COLOR = 10;
        static final int ID_HORA_INICIO = 20;
        static final int ID_HORA_FIM = 30;
        static final int ID_DURACAO = 31;
        static final int ID_TIPO_AGENDA = 40;
        static final int ID_TITLE = 50;
        static final int ID_SUBTITLE = 60;
        static final int ID_REMOVER = 70;

		/**
		 * itemView must come from onCreateChildViewHolder. Otherwise the lookups return null and
		 * bind fails on the first widget call.
		 */
		public EventoViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;

			layoutColor = (WsLinearLayout) itemView.findViewById(ID_COLOR);
			lblTipoAgenda = (WsLabel) itemView.findViewById(ID_TIPO_AGENDA);
			lblHoraInicio = (WsLabel) itemView.findViewById(ID_HORA_INICIO);
			lblHoraFim = (WsLabel) itemView.findViewById(ID_HORA_FIM);
			lblDuracao = (WsLabel) itemView.findViewById(ID_DURACAO);

			lblTitle = (WsLabel) itemView.findViewById(ID_TITLE);
			lblSubTitle = (WsLabel) itemView.findViewById(ID_SUBTITLE);
			imgRemover = (ImageView) itemView.findViewById(ID_REMOVER);
		}

		public void bind(final IAgendaV2EventoTO event) {
			// Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
			// getColor must return a value such as "#RRGGBB", "#AARRGGBB" or a named color.
			int color = Color.parseColor(event.getColor());
            layoutColor.setBackgroundColor(color);


			// Uses 24-hour time in the device's default locale: a start at 14:05 shows "14:05".
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

			Calendar c = event.getStartTime();
			Date start = c.getTime();
			lblHoraInicio.setText(sdf.format(start));

			c = event.getEndTime();
			Date end = c.getTime();
			lblHoraFim.setText(sdf.format(end));

			lblDuracao.setText(event.getDuration());

			final String tipoAgenda = event.getTipoAgenda();

			lblTipoAgenda.setText(tipoAgenda);

			String descricao = event.getTitulo();
			// A blank (null, empty or whitespace) title hides the label with GONE, so the column
			// closes up instead of leaving an empty line. Text is set only when the label is
			// shown.
			if (!StringUtils.isBlank(descricao)) {
				lblTitle.setText(descricao);
				lblTitle.setVisibility(View.VISIBLE);
			} else {
				lblTitle.setVisibility(View.GONE);
			}

			String subtitulo = event.getSubtitulo();
			if (!StringUtils.isBlank(subtitulo)) {
				lblSubTitle.setText(subtitulo);
				lblSubTitle.setVisibility(View.VISIBLE);
			} else {
				lblSubTitle.setVisibility(View.GONE);
			}

			// A new listener is set on every bind and captures this event, so a recycled row opens
			// the item it currently shows.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.abrirTela(event);
				}
			});

			// Remove is offered only for editable events that are not isFeriado. INVISIBLE, unlike
			// GONE, keeps the icon's space, so the text column width is the same on every row.
			if (event.isEditable() && !event.isFeriado()) {
				imgRemover.setVisibility(View.VISIBLE);
				imgRemover.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mActivity.removerAgenda(event);
					}
				});
			} else {
				imgRemover.setVisibility(View.INVISIBLE);
			}
		}
	}

	public class HeaderViewHolder extends ParentViewHolder {
		private View itemView;

        public static final int ID_HEADER_DIA = 10;

		public static final int ID_EXPANDABLE = 20;
        public static final int ID_HEADER_MES = 30;
		public static final int ID_V1 = 40;
		public static final int ID_V2 = 50;

		WsLinearLayout mLayout;
		WsLinearLayout mHeader;


		// MES
        WsLabel lblMes;
		WsImageButton btnExpand;
		WsLabel header;


		/**
		 * setMainItemClickToExpand runs here before the lookups, and again in bind for day rows
		 * that have children.
		 */
		public HeaderViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			setMainItemClickToExpand();

			mHeader = (WsLinearLayout) itemView.findViewById(ID_V2);
			mLayout = (WsLinearLayout) itemView.findViewById(ID_V1);
			header = (WsLabel) itemView.findViewById(ID_HEADER_DIA);
			btnExpand = (WsImageButton) itemView.findViewById(ID_EXPANDABLE);
            lblMes = (WsLabel) itemView.findViewById(ID_HEADER_MES);
		}


		/**
		 * Month headers show the ID_V2 block and hide the day row, and day groups do the opposite.
		 * The same holder may be reused for either kind, so both branches set both visibilities.
		 */
		public void bind(final AgendaEventosHeader title, int position) {
			if (title.isHeader()) {
				mHeader.setVisibility(View.VISIBLE);
				mLayout.setVisibility(View.GONE);

				lblMes.setText(title.getName());
				lblMes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicking a month label walks every parent item. Each item with the same
						// month is collapsed when this holder is expanded and expanded otherwise,
						// so this holder's state decides for all of them. Items with a null month
						// never match.
						List<AgendaEventosHeader> parentItemList = getParentItemList();
						for (AgendaEventosHeader agendaEventosHeader : parentItemList) {
							if (title.getMes() != null && title.getMes() == agendaEventosHeader.getMes()) {
								if (isExpanded()) {
									collapseParent(agendaEventosHeader);
								} else {
									expandParent(agendaEventosHeader);
								}
							}
						}
					}
				});

			} else {
				mHeader.setVisibility(View.GONE);
				mLayout.setVisibility(View.VISIBLE);
				AgendaV2EventoAdapter.HeaderViewHolder holder = onCreateParentViewHolder(null);
				itemView = holder.itemView;

				header.setText(title.getName());
				// Plays the arrow rotation for a group set to start open.
				if (title.isInitiallyExpanded()) {
					onExpansionToggled(true);
				}
				// A group with no events gets no button listener, so its button does nothing.
				if (title.getCount() > 0) {
					btnExpand.setOnClickListener(this);
					setMainItemClickToExpand();
				} else {
					btnExpand.setOnClickListener(null);
				}
			}
		}


		/**
		 * Always false; here expansion comes from the listeners that bind sets on btnExpand and
		 * the month label.
		 */
		public boolean shouldItemViewClickToggleExpansion() {
			return false;
		}

		/**
		 * Sets the arrow angle without animation: 180 degrees when expanded, 0 when collapsed.
		 * setRotation needs API 11 (HONEYCOMB), so older devices leave the arrow unturned.
		 */
		@Override
		public void setExpanded(boolean expanded) {
			super.setExpanded(expanded);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (expanded) {
					btnExpand.setRotation(ROTATED_POSITION);
				} else {
					btnExpand.setRotation(INITIAL_POSITION);
				}
			}
		}

		/**
		 * Animates the arrow around its center for 250 ms: from 180 to 0 degrees when expanded is
		 * true, and from -180 to 0 otherwise. fillAfter keeps the last frame once the animation
		 * ends.
		 */
		@Override
		public void onExpansionToggled(boolean expanded) {
			super.onExpansionToggled(expanded);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				RotateAnimation rotateAnimation;
				if (expanded) {
					rotateAnimation = new RotateAnimation(ROTATED_POSITION,
							INITIAL_POSITION,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				} else {
					rotateAnimation = new RotateAnimation(-ROTATED_POSITION,
							INITIAL_POSITION,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				}

				rotateAnimation.setDuration(250);
				rotateAnimation.setFillAfter(true);
				btnExpand.startAnimation(rotateAnimation);
			}
		}
	}


	/**
	 * Holds the grouping built from one event list: call atualizarItens, then pass getHeaderList
	 * to the adapter.
	 */
	public static class AgendaEventosDados {
		Date currentDate;
		List<AgendaEventosHeader> headerList;
		List<IAgendaV2EventoTO> list;
        /**
         * The map keeps insertion order, so days appear in the order of their first event in the
         * sorted list.
         */
        Map<Date, List<IAgendaV2EventoTO>> map;

        public AgendaEventosDados() {
            currentDate = DateUtil.newDate();
            headerList = new ArrayList<AgendaEventosHeader>();
            list = new ArrayList<IAgendaV2EventoTO>();
            map = new LinkedHashMap<Date, List<IAgendaV2EventoTO>>();
        }

        /**
         * Rebuilds every field from scratch. A null list leaves empty collections and sets the
         * shared count to 0.
         */
        public void atualizarItens(List<IAgendaV2EventoTO> list) {
            map = new LinkedHashMap<Date, List<IAgendaV2EventoTO>>();
            headerList = new ArrayList<AgendaV2EventoAdapter.AgendaEventosHeader>();
            this.list = new ArrayList<IAgendaV2EventoTO>();
            count = 0;

            if (list != null) {
                // Sorts the caller's list in place by the events' natural order and keeps that
                // same list as this.list.
                Collections.sort(list);
                this.list = list;
                count = list.size();
                for (IAgendaV2EventoTO agendaV2EventoTO : list) {

                    Calendar startTime = agendaV2EventoTO.getStartTime();
                    // The map key is the Date that DateUtil.newDate builds from only the start's
                    // day, month and year. Events on one calendar day therefore share a group
                    // whatever their time.
                    Date date = DateUtil.newDate(startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.MONTH), startTime.get(Calendar.YEAR));

                    List<IAgendaV2EventoTO> eventosPorData = map.get(date);
                    if (eventosPorData == null) {
                        eventosPorData = new ArrayList<IAgendaV2EventoTO>();
                    }
                    eventosPorData.add(agendaV2EventoTO);
                    map.put(date, eventosPorData);
                }

                // Month titles use abbreviated month, comma, year, and day titles use abbreviated
                // weekday, comma, two-digit day, both in Portuguese (Brazil).
                // StringUtils.capitalize then upper-cases the first letter.
                SimpleDateFormat sdfMesAno = new SimpleDateFormat("MMM', ' yyyy", new Locale("pt", "br"));
                SimpleDateFormat sdf = new SimpleDateFormat("EE', 'dd", new Locale("pt", "br"));
                int ordem = 0;
                Set<Map.Entry<Date, List<IAgendaV2EventoTO>>> entrySet = map.entrySet();

                Calendar cal = Calendar.getInstance();
                // Starting at -1 forces a month header before the first day.
                int mesAnterior = -1;
                for (Map.Entry<Date, List<IAgendaV2EventoTO>> entry : entrySet) {
                    Date date = entry.getKey();
                    String mTitle = StringUtils.capitalize(sdf.format(date));
                    cal.setTime(date);
                    int mes = cal.get(Calendar.MONTH);

                    // Read once per day entry; this preference (default true) sets
                    // isInitiallyExpanded on both month and day items.
                    boolean isInitiallyExpanded = Preferences.getBoolean("agendav2.expandir.eventos.check", true);
                    // A month header is added whenever the month differs from the previous day's.
                    // For example, two days in one month and one day in the next give ordem 0
                    // month, 1 day, 2 day, 3 month, 4 day.
                    if (mesAnterior == -1 || mesAnterior != mes) {
                        mesAnterior = mes;
                        String title = StringUtils.capitalize(sdfMesAno.format(cal.getTime()));
                        // Month headers carry an empty child list, so their getCount is 0.
                        AgendaEventosHeader header = new AgendaEventosHeader(ordem, title, new ArrayList<IAgendaV2EventoTO>(), isInitiallyExpanded, true, mes);
                        headerList.add(header);
                        ordem++;
                    }

                    List<IAgendaV2EventoTO> value = entry.getValue();
                    Collections.sort(value);
                    headerList.add(new AgendaEventosHeader(ordem, mTitle, value, isInitiallyExpanded, false, mes));
                    ordem++;
                }
                // ordem grows by one with each add, so sorting by ordem keeps the insertion order.
                Collections.sort(headerList);
            }
        }

        public List<AgendaEventosHeader> getHeaderList() {
            return headerList;
        }
    }

	/**
	 * Group of agenda events of one day, or a month header when {@link #isHeader()} is true.
	 */
	public static class AgendaEventosHeader implements ParentListItem, Comparable<AgendaEventosHeader> {

		/**
		 * Child events of a day group; the list is empty for month headers.
		 */
		private List<IAgendaV2EventoTO> headerList;
		private boolean isInitiallyExpanded;
		private String mName;
		private int ordem;
		private boolean mHeader;
		/**
		 * A Calendar.MONTH value (0-based), or null when built with the five-argument constructor.
		 * A null month keeps the item out of the month-label toggle in HeaderViewHolder.bind.
		 */
		private Integer mes;

		public AgendaEventosHeader(int ordem, String mName, List<IAgendaV2EventoTO> headerList, boolean isInitiallyExpanded, boolean header) {
			this(ordem, mName, headerList, isInitiallyExpanded, header, null);
		}

		public AgendaEventosHeader(int ordem, String mName, List<IAgendaV2EventoTO> headerList, boolean isInitiallyExpanded, boolean header, Integer mes) {
			this.ordem = ordem;
			this.mName = mName;
			this.headerList = headerList;
			this.isInitiallyExpanded = isInitiallyExpanded;
			this.mHeader = header;
			this.mes = mes;
		}

		public String getName() {
			return mName;
		}

		/**
		 * HeaderViewHolder.bind sets the expand button's listener only when this count is above 0.
		 */
		public int getCount() {
			return headerList.size();
		}

		@Override
		public List<IAgendaV2EventoTO> getChildItemList() {
			return headerList;
		}

		public boolean isInitiallyExpanded() {
			return isInitiallyExpanded;
		}

		public int getOrdem() {
			return ordem;
		}

		public boolean isHeader() {
			return mHeader;
		}

		public Integer getMes() {
			return mes;
		}

		/**
		 * Orders by ordem alone; Integer.compare avoids the overflow that subtracting the two
		 * values could hit.
		 */
		@Override
		public int compareTo(AgendaEventosHeader another) {
			return Integer.compare(ordem, another.getOrdem());
		}
	}

	/**
	 * Shared by every adapter and AgendaEventosDados instance. atualizarItens writes it and
	 * getItensCount reads it.
	 */
	static int count = 0;
}
