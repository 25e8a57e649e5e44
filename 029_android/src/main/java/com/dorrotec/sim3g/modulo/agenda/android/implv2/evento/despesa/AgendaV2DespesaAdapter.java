/*
 * Lists the expenses of an agenda entry in a recycler for AgendaV2DespesaListagemActivity, with
 * items keyed by idAgendaDespesa. The checked state lives in the selecionados map, not in the
 * check views, so it survives row recycling. onBind fills the labels and sets the checkbox with
 * its listener detached. configureActions then attaches handlers that update the map and notify
 * the outer listener, open the expense on a row tap, or ask the activity to remove it.
 * getContentView builds the row in code and assigns the ViewHolder id constants that the holder's
 * lookups depend on.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AgendaV2DespesaAdapter extends WsRecyclerAdapter<Long,AgendaV2DespesaAdapter.ViewHolder,AgendaV2DespesaTO> {

	private AgendaV2DespesaListagemActivity mActivity;

	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

	/**
	 * Maps each checked expense id to its item. The removal overrides drop ids from here too, so
	 * getIdsSelecionados never reports rows that are gone.
	 */
	private Map<Long, AgendaV2DespesaTO> selecionados = new HashMap<Long, AgendaV2DespesaTO>();


	public AgendaV2DespesaAdapter(AgendaV2DespesaListagemActivity activity, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
		this.mActivity = activity;
		this.onCheckedChangeListener = onCheckedChangeListener;
	}

	/**
	 * True adds every current item. False discards the whole selection through limparSelecionados.
	 */
	public void selecionarTodos(boolean isChecked) {
		if (isChecked) {
			for (AgendaV2DespesaTO to : mItens) {
				selecionados.put(to.getIdAgendaDespesa(), to);
			}
			notifyDataSetChanged();
		} else {
			limparSelecionados();
		}
	}

	/**
	 * Runs on the UI thread and adds to the existing selection without clearing it. Only ids
	 * present in mItens are marked: with items 1, 2 and 3 and a set {2, 5}, only 2 is added.
	 */
	public void alterarSelecionados(final Set<Long> itensSelecionados) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (AgendaV2DespesaTO to : mItens) {
					long idContatoPessoa = to.getIdAgendaDespesa();
					if (itensSelecionados.contains(idContatoPessoa)) {
						selecionados.put(idContatoPessoa, to);
					}
				}
				notifyDataSetChanged();
			}
		});
	}

	public void limparSelecionados() {
		// The map is replaced rather than cleared, and every row is redrawn so its checkbox shows
		// unchecked.
		selecionados = new HashMap<Long, AgendaV2DespesaTO>();
		notifyDataSetChanged();
	}

	public Set<Long> getIdsSelecionados() {
		// A copy is returned, so callers can change it without touching the selection.
		HashSet<Long> hashSet = new HashSet<Long>(selecionados.keySet());
		return hashSet;
	}

	@Override
	public Long getIdItem(AgendaV2DespesaTO item) {
		return item.getIdAgendaDespesa();
	}

	@Override
	public void removerItemByID(Long idItem) {
		super.removerItemByID(idItem);
		selecionados.remove(idItem);
	}

	@Override
	public void removerItensByID(Set<Long> idItens) {
		super.removerItensByID(idItens);
		for (Long idItem : idItens) {
			selecionados.remove(idItem);
		}
	}

	@Override
	public void onBind(ViewHolder holder, int position, AgendaV2DespesaTO to) {
		holder.lblTipoDespesa.setText(to.getTipoDespesaDescricao());

		if (to.getValorUnitario() != null) {
			// A null unit value shows an empty label instead of a formatted number.
			holder.lblValor.setText(DecimalUtils.formatar(to.getValorUnitario(),1,true));
		} else {
			holder.lblValor.setText("");
		}
		holder.lblData.setText(DateUtil.dateToString(to.getData()));

		// The old listener is detached before setChecked, so a recycled row's handler for a
		// previous item does not fire and change the map. configureActions attaches a listener
		// again.
		holder.checkbox.setOnCheckedChangeListener(null);
		long idAgendaDespesa = to.getIdAgendaDespesa();

		if (selecionados.containsKey(idAgendaDespesa)) {
			holder.checkbox.setChecked(true);

		} else {
			holder.checkbox.setChecked(false);
		}
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	class ViewHolder extends WsViewHolder<AgendaV2DespesaTO> {

		private WsCheckBox checkbox;
		private WsLinearLayout mColumnInfo;
		private WsLabel lblValor;
		private WsLabel lblTipoDespesa;
		private WsLabel lblData;

		private ImageView imgRemover;

		/**
		 * These ids must match the ones given in getContentView; otherwise findViewById returns
		 * null for that view.
		 */
		public static final int ID_CHECK        = 40;
		public static final int ID_VALOR        = 20;
		public static final int ID_DATA         = 10;
		public static final int ID_TIPO_DESPESA = 30;
		public static final int ID_LAYOUT	    = 50;
		public static final int ID_REMOVER      = 100;


	public ViewHolder(View itemView) {
			super(itemView);

			checkbox = (WsCheckBox)itemView.findViewById(ID_CHECK);
			mColumnInfo = (WsLinearLayout) itemView.findViewById(ID_LAYOUT);
			lblValor = (WsLabel) itemView.findViewById(ID_VALOR);
			lblTipoDespesa = (WsLabel) itemView.findViewById(ID_TIPO_DESPESA);
			lblData = (WsLabel) itemView.findViewById(ID_DATA);
			imgRemover = (ImageView) itemView.findViewById(ID_REMOVER);

	}

		@Override
		public void configureActions(int position, final AgendaV2DespesaTO to) {
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						selecionados.put(to.getIdAgendaDespesa(), to);
					} else {
						// The id is boxed to a Long key, the same type the map stores.
						selecionados.remove(Long.valueOf(to.getIdAgendaDespesa()));
					}
					// The outer listener receives a null button and only the new checked state.
					onCheckedChangeListener.onCheckedChanged(null, isChecked);
				}
			});

			// One listener is shared by the info layout and all three labels, so tapping anywhere
			// in the data area opens the same expense.
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.abriTelaDespesa(to.getIdAgendaDespesa());
				}
			};

			mColumnInfo.setOnClickListener(clickListener);
			lblValor.setOnClickListener(clickListener);
			lblTipoDespesa.setOnClickListener(clickListener);
			lblData.setOnClickListener(clickListener);

			// Removal is delegated to the activity with this row's expense id. The adapter's own
			// list changes only through the removal methods.
			imgRemover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.removerDespesa(to.getIdAgendaDespesa());
				}
			});

		}
	}

	/**
	 * Builds one row: a check column, then a data column with "type - value" on the first line and
	 * the date below, then a column with the remove icon. The row is appended to mRootView, which
	 * is returned.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		// A color of 0 makes the background fully transparent.
		mContentView.setBackgroundColor(0);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setPadding(0,8,8,8);
		mContentView.setId(R2.id.id_10);

			WsLinearLayout mColunaUm = new WsLinearLayout(mActivity);

				WsLinearLayout mColunaCheck = new WsLinearLayout(mActivity);
				mColunaCheck.setGravity(Gravity.CENTER_VERTICAL);

					WsLinearLayout layCheck = new WsLinearLayout(mActivity);
					layCheck.setId(R2.id.id_11);
						WsCheckBox checkBox = new WsCheckBox(mActivity);
						checkBox.setId(ViewHolder.ID_CHECK);
					layCheck.addViewWrapWrap(checkBox,0);
			mColunaCheck.addViewWrapMatch(layCheck,0);
			// add coluna check
			mColunaUm.addViewWrapMatch(mColunaCheck);

				WsLinearLayout mColunaDados = new WsLinearLayout(mActivity);
				mColunaDados.setId(R2.id.id_13);

				mColunaDados.setOrientation(WsLinearLayout.VERTICAL);
				mColunaDados.setPadding(16,0,0,0);
				WsLinearLayout mColunaInfo = new WsLinearLayout(mActivity);
				mColunaInfo.setId(ViewHolder.ID_LAYOUT);



					WsLabel lblTipoDespesa = new WsLabel(mActivity);
					lblTipoDespesa.setSingleLine();
					lblTipoDespesa.setId(ViewHolder.ID_TIPO_DESPESA);
					lblTipoDespesa.setTypeface(null, Typeface.NORMAL);
					lblTipoDespesa.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
					lblTipoDespesa.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
				mColunaInfo.addViewWrapWrap(lblTipoDespesa);

					// Separador
					WsLabel lbl = new WsLabel(mActivity,"-");
					lbl.setPadding(4,0,4,0);
					lbl.setTypeface(null, Typeface.NORMAL);
					lbl.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
					lbl.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
				mColunaInfo.addViewWrapWrap(lbl, 0);


					WsLabel lblValor = new WsLabel(mActivity);
					lblValor.setId(ViewHolder.ID_VALOR);
					lblValor.setTypeface(null, Typeface.NORMAL);
					lblValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
					lblValor.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
				mColunaInfo.addViewWrapWrap(lblValor, 0);

				// Weight 1 lets the info line take the data column's width.
				mColunaDados.addViewMatchWrap(mColunaInfo, 1);

					WsLabel lblData = new WsLabel(mActivity);

					lblData.setId(ViewHolder.ID_DATA);
					lblData.setTypeface(null, Typeface.NORMAL);
					lblData.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);

				mColunaDados.addViewMatchWrap(lblData,1);

			// add coluna dados
			mColunaUm.addViewMatchWrap(mColunaDados, 1);

		// add coluna um
		mContentView.addViewMatchMatch(mColunaUm, 1);

			WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
			mColunaDois.setOrientation(WsLinearLayout.VERTICAL);

				WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
				mLinhaUm.setId(R2.id.id_12);
				mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
				ImageView imgRemover = new ImageView(mActivity);
				imgRemover.setPadding(10, 8, 0, 8);
				imgRemover.setImageResource(R2.drawable.ic_mono_remover_dp24);
				imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
				imgRemover.setId(ViewHolder.ID_REMOVER);

			mLinhaUm.addViewWrapWrap(imgRemover,1);
		// add linha um coluna dois
		mColunaDois.addViewWrapMatch(mLinhaUm,1);

		// add coluna dois
		mContentView.addViewWrapMatch(mColunaDois,0);

		mRootView.addView(mContentView);

		return mRootView;
	}
}
