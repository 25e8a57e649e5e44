/*
 * Shows the trip's attendance records as a scrolling list, each row with a checkbox, a date line,
 * a client line, a location line and an optional attendance-type line, all built in code. The host
 * context must be the trip attendance activity, whose trip id the constructor reads once and keeps
 * as text. A caller pushes records with atualizarViagemAtendimentoVinculosList, which swaps the
 * adapter's backing list and redraws it. Checkbox clicks then set or clear the trip id on each
 * record in that same list, so getViagemAtendimentoList hands back the records with the user's
 * choices applied.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAtendimentoActivity;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ViagemAtendimentoVinculosListView extends ListView {

	private ViagemAtendimentoActivity activity;
	private ViagemAtendimentoAdapter adapter;

	private int dpi_1;
	private int dpi_16;

	private String idViagem;

	public ViagemAtendimentoVinculosListView(Context context) {
		super(context);
		// The cast throws ClassCastException if the list is created with any other kind of
		// context.
		activity = (ViagemAtendimentoActivity) context;
		// The trip id is captured once, so rows ticked later use this value even if the activity's
		// id changes.
		idViagem = String.valueOf(activity.getIdViagem());
		// The adapter starts with an empty list; getView builds every row itself, so the layout
		// resource passed here is not what the rows show.
		adapter = new ViagemAtendimentoAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<ViagemAtendimentoTO>());
		setAdapter(adapter);
		// A transparent cache colour hint keeps the list from painting a solid fill behind rows
		// while scrolling.
		setCacheColorHint(Color.TRANSPARENT);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		setFastScrollEnabled(true);
	}

	/**
	 * Stores the caller's list by reference, so checkbox edits land in the caller's own objects;
	 * notifyDataSetChanged makes the list call getCount and getView again.
	 */
	public void atualizarViagemAtendimentoVinculosList(List<ViagemAtendimentoTO> viagemAtendimentoList) {
		adapter.viagemAtendimentoList = viagemAtendimentoList;
		adapter.notifyDataSetChanged();
	}

	/**
	 * This is the same list the adapter shows, including trip ids set or cleared by checkbox
	 * clicks.
	 */
	public List<ViagemAtendimentoTO> getViagemAtendimentoList() {
		return adapter.viagemAtendimentoList;
	}

	/**
	 * Keeps its own list instead of the ArrayAdapter's internal one (super gets none), which is
	 * why getCount and getItem are overridden to read it.
	 */
	private class ViagemAtendimentoAdapter extends ArrayAdapter<ViagemAtendimentoTO> {
		private List<ViagemAtendimentoTO> viagemAtendimentoList;

		public ViagemAtendimentoAdapter(int textViewResourceId, List<ViagemAtendimentoTO> viagemAtendimentoList) {
			super(ViagemAtendimentoVinculosListView.this.activity, textViewResourceId);
			this.viagemAtendimentoList = viagemAtendimentoList;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			final ViagemAtendimentoTO to = viagemAtendimentoList.get(position);

			// On a recycled row this fresh holder is replaced by the one stored in the view's tag.
			ViewHolder viewHolder = new ViewHolder();

			if (convertView == null) {
				convertView = getLayout();
				viewHolder.checkBox = (WsCheckBox) convertView.findViewById(ViewHolder.CHECK_BOX);
				viewHolder.tvData = (TextView) convertView.findViewById(ViewHolder.DATA);
				viewHolder.tvCliente = (TextView) convertView.findViewById(ViewHolder.CLIENTE);
				viewHolder.tvLocal = (TextView) convertView.findViewById(ViewHolder.LOCAL);
				viewHolder.tvTipoAtendimento = (TextView) convertView.findViewById(ViewHolder.TIPO_ATENDIMENTO);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = ((ViewHolder) convertView.getTag());
			}

			// The pattern gives a two-digit day, a two-digit month and a four-digit year,
			// separated by slashes.
			Format formatter = new SimpleDateFormat("dd/MM/yyyy");

			// The check state comes only from whether the record has a trip id, and it is set on
			// every bind because a recycled row keeps the previous row's state.
			if (to.getIdViagem() != null) {
				viewHolder.checkBox.setChecked(true);
			} else {
				viewHolder.checkBox.setChecked(false);
			}
			// A new listener on each bind captures this row's record and position, replacing the
			// one left over from whatever the view showed before.
			viewHolder.checkBox.setOnClickListener(onClickListenerCheckBox(to, position));

			viewHolder.tvData.setText(formatter.format(to.getData()));
			viewHolder.tvCliente.setText(to.getCliente());
			viewHolder.tvLocal.setText(to.getLocal());

			// The type line is hidden when the value is null or empty, and made visible again
			// otherwise, because a recycled row may have been hidden.
			if ((to.getTipoAtendimento() != null) && !to.getTipoAtendimento().isEmpty()) {
				viewHolder.tvTipoAtendimento.setText(to.getTipoAtendimento());
				viewHolder.tvTipoAtendimento.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvTipoAtendimento.setVisibility(View.GONE);
			}

			return convertView;
		}

		private OnClickListener onClickListenerCheckBox(final ViagemAtendimentoTO to, final int position) {
			return new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// By the time onClick runs the checkbox has already toggled, so isChecked is
					// the new state chosen by the user.
					if (((WsCheckBox) v).isChecked()) {
						to.setIdViagem(idViagem);
						viagemAtendimentoList.set(position, to);
					} else {
						to.setIdViagem(null);
						viagemAtendimentoList.set(position, to);
					}
				}
			};
		}

		/**
		 * Ids 0 to 4 are given to the row's child views in getLayout and looked up again with
		 * findViewById in getView.
		 */
		public class ViewHolder {
			public static final int CHECK_BOX = 0;
			public static final int DATA = 1;
			public static final int CLIENTE = 2;
			public static final int LOCAL = 3;
			public static final int TIPO_ATENDIMENTO = 4;

			public WsCheckBox checkBox;
			public TextView tvData;
			public TextView tvCliente;
			public TextView tvTipoAtendimento;
			public TextView tvLocal;
		}

		/**
		 * Builds one row: a vertical root holding a horizontal part (checkbox column with 16dp
		 * side padding, then the text column) and a 1dp light grey separator. The pixel sizes are
		 * recomputed on every call, e.g. at density 2.0 dpi_1 becomes 2 and dpi_16 becomes 32.
		 */
		public View getLayout() {

			android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
			dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

			LinearLayout layoutRoot = new LinearLayout(activity);
			layoutRoot.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layoutRoot.setOrientation(LinearLayout.VERTICAL);

			LinearLayout layoutDados = new LinearLayout(activity);
			layoutDados.setId(R2.id.id_0);
			layoutDados.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layoutDados.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout layoutCheckBox = new LinearLayout(activity);
			layoutCheckBox.setId(R2.id.id_1);
			layoutCheckBox.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			layoutCheckBox.setOrientation(LinearLayout.VERTICAL);
			layoutCheckBox.setGravity(Gravity.CENTER_VERTICAL);
			layoutCheckBox.setPadding(dpi_16, 0, dpi_16, 0);

			WsCheckBox cb = new WsCheckBox(activity);
			cb.setId(ViewHolder.CHECK_BOX);
			layoutCheckBox.addView(cb);

			layoutDados.addView(layoutCheckBox);

			LinearLayout layoutInformacoes = new LinearLayout(activity);
			layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
			layoutInformacoes.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layoutInformacoes.setPadding(0, dpi_16, 0, dpi_16);
			layoutInformacoes.setId(ViewHolder.CHECK_BOX);

			WsLabel lblData = new WsLabel(activity);
			lblData.setGravity(Gravity.CENTER_VERTICAL);
			lblData.setId(ViewHolder.DATA);
			lblData.setTypeface(null, Typeface.BOLD);
			layoutInformacoes.addView(lblData);

			WsLabel lblCliente = new WsLabel(activity);
			lblCliente.setGravity(Gravity.CENTER_VERTICAL);
			lblCliente.setId(ViewHolder.CLIENTE);
			lblCliente.setTypeface(null, Typeface.BOLD);
			layoutInformacoes.addView(lblCliente);

			WsLabel lblLocal = new WsLabel(activity);
			lblLocal.setGravity(Gravity.CENTER_VERTICAL);
			lblLocal.setId(ViewHolder.LOCAL);
			lblLocal.setTypeface(null, Typeface.NORMAL);
			layoutInformacoes.addView(lblLocal);

			WsLabel lblTipoAtendimento = new WsLabel(activity);
			lblTipoAtendimento.setGravity(Gravity.CENTER_VERTICAL);
			lblTipoAtendimento.setId(ViewHolder.TIPO_ATENDIMENTO);
			lblTipoAtendimento.setTypeface(null, Typeface.NORMAL);
			layoutInformacoes.addView(lblTipoAtendimento);

			layoutDados.addView(layoutInformacoes);

			layoutRoot.addView(layoutDados);

			View separator = new View(activity);
			separator.setBackgroundColor(Color.LTGRAY);
			// The separator's height is the 1dp value converted to pixels.
			separator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpi_1));
			layoutRoot.addView(separator);

			return layoutRoot;
		}

		@Override
		public int getCount() {
			return viagemAtendimentoList.size();
		}

		@Override
		public ViagemAtendimentoTO getItem(int position) {
			return viagemAtendimentoList.get(position);
		}

	}

}
