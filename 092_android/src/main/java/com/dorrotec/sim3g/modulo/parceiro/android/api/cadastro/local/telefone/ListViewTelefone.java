/*
 * Shows a list of phone entries as cards that open the edit screen when tapped and the delete
 * screen through a remove icon. An inner adapter works straight on the caller's list of table rows
 * instead of ArrayAdapter's own storage. For each row it selects that phone in the local or
 * contact facade, depending on the registration type, and reads the full phone record. A phone
 * mask watcher is kept in one field shared by all rows. Rows are recycled through a view holder
 * whose views are found by fixed numeric ids.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class ListViewTelefone extends ListView implements AdapterView.OnItemClickListener {

	private CadastroTelefoneActivity activity;
	private TelefoneAdapter adapter;
	private TextWatcher tw;

	public ListViewTelefone(Context context, List<TableTO> telefones) {
		super(context);
		// The context must be a CadastroTelefoneActivity; any other Context fails this cast with a
		// ClassCastException.
		this.activity = (CadastroTelefoneActivity) context;
		// The adapter keeps the caller's list itself, so later changes to that list show up after
		// notifyDataSetChanged.
		adapter = new TelefoneAdapter(android.R.layout.simple_dropdown_item_1line, telefones);
		this.setAdapter(adapter);
		this.setCacheColorHint(Color.TRANSPARENT);
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The position is looked up in the adapter's current list; a null entry is skipped and no
		// edit screen opens.
		TableTO t = adapter.getItem(position);

		if (t != null) {
			try {
				activity.irTelaEdicaoTelefone(t);
			} catch (Exception ex) {
				AndroidExceptionHandler.handle(ex);
			}
		}
	}

	/**
	 * Swaps the whole backing list and redraws; the list must not be null, because getCount calls
	 * size on it.
	 */
	public void atualizaComponentes(List<TableTO> telefones) {
		adapter.telefones = telefones;
		adapter.notifyDataSetChanged();
	}

	/**
	 * ArrayAdapter is built without data, so count, item lookup, add and remove are overridden to
	 * use the telefones field. add and remove do not notify the view, so callers must call
	 * notifyDataSetChanged themselves.
	 */
	private class TelefoneAdapter extends ArrayAdapter<TableTO> {
		protected List<TableTO> telefones;

		public TelefoneAdapter(int textViewResourceId, List<TableTO> telefones) {
			super(activity, textViewResourceId);
			this.telefones = telefones;
		}

		@Override
		public int getCount() {
			return telefones.size();
		}

		@Override
		public TableTO getItem(int position) {
			return telefones.get(position);
		}

		@Override
		public void add(TableTO object) {
			telefones.add(object);
		}

		@Override
		public void remove(TableTO object) {
			// Removes only the first entry equal to the object; a missing object leaves the list
			// unchanged.
			int pos = telefones.indexOf(object);
			if (pos >= 0) {
				telefones.remove(pos);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is built only when there is no recycled one; the holder keeps the found
			// child views so recycled rows skip the id lookups.
			if (convertView == null) {
				convertView = this.getLayout();
				holder = new ViewHolder();
				holder.lblTelefone = (WsLabel) convertView.findViewById(ViewHolder.ID_TELEFONE);
				holder.lblObservacao = (WsLabel) convertView.findViewById(ViewHolder.ID_OBSERVACAO);
				holder.lblPadrao = (WsLabel) convertView.findViewById(ViewHolder.ID_PADRAO);
				holder.lblTipoTelefone = (WsLabel) convertView.findViewById(ViewHolder.ID_TIPO_TELEFONE);
				holder.imgRemover = (ImageView) convertView.findViewById(ViewHolder.ID_REMOVER);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The table row only supplies an id; the data shown comes from the facade once that id
			// is made the selected phone.
			TableTO t = telefones.get(position);

			TelefoneTO telefone = new TelefoneTO();
			// Type 2 reads the phone through the local facade and any other type through the
			// contact facade. If either call throws, the error is handled and the row is still
			// drawn with whatever telefone then holds.
			try {
				// tipo de cadastro 2: telefones do local
				if (CadastroParceiroContext.getTipoCadastro() == 2) {
					CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(t.getId());
					telefone = CadastroParceiroContext.getFacadeLocal().getTelefoneLocalTO(t.getId());
					CadastroParceiroContext.getDadosLocal().getDado("local", "telefone").getValidacao();
				} else {
					CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado(t.getId());
					telefone = CadastroParceiroContext.getFacadeContato().getTelefoneTO();
					CadastroParceiroContext.getDadosContato().getDado("contatopessoa", "telefone").getValidacao();
				}
			} catch (Throwable t1) {
				AndroidExceptionHandler.handle(t1);
			}
			// ---Mask---//
			if (tw != null) {
				holder.lblTelefone.removeTextChangedListener(tw);
			}

			// The ten-digit pattern is the default. When the stored number unmasks to 11
			// characters, the pattern with five digits after the area code is used instead.
			tw = WsMask.insert("(##)####-####", holder.lblTelefone);
			if (telefone != null) {
				if (telefone.getTelefone() != null) {
					String tel = WsMask.unmask(telefone.getTelefone());
					if (tel.length() == 11) {
						tw = WsMask.insert("(##)#####-####", holder.lblTelefone);
					}
				}
			}

			StringBuilder sb = new StringBuilder();
			sb.append(telefone.getTelefone() == null ? "" : telefone.getTelefone());
			// The watcher is attached only while setText runs, so the mask formats the stored
			// number, and then it is removed again.
			holder.lblTelefone.addTextChangedListener(tw);
			holder.lblTelefone.setText(sb.toString());
			holder.lblTelefone.removeTextChangedListener(tw);
			sb = new StringBuilder();
			sb.append(telefone.getObservacao() == null ? "" : telefone.getObservacao());
			holder.lblObservacao.setText(sb.toString());
			holder.lblTipoTelefone.setText(telefone.getTipoTelefone() != null ? telefone.getTipoTelefone().getDescricao() : null);

			// Both branches set visibility and typeface because recycled rows keep the style of
			// the phone they showed before.
			if (telefone.isIdnPadrao()) {
				holder.lblPadrao.setVisibility(View.VISIBLE);
				holder.lblTelefone.setTypeface(null, Typeface.BOLD);
				holder.lblObservacao.setTypeface(null, Typeface.BOLD);
				holder.lblTipoTelefone.setTypeface(null, Typeface.BOLD);
			} else {
				holder.lblPadrao.setVisibility(View.GONE);
				holder.lblTelefone.setTypeface(null, Typeface.NORMAL);
				holder.lblObservacao.setTypeface(null, Typeface.NORMAL);
				holder.lblTipoTelefone.setTypeface(null, Typeface.NORMAL);
			}
			// The phone type line is shown only for registration type 2.
			if (CadastroParceiroContext.getTipoCadastro() == 2) {
				holder.lblTipoTelefone.setVisibility(View.VISIBLE);
			} else {
				holder.lblTipoTelefone.setVisibility(View.GONE);
			}
			// The remove listener is replaced on every bind so it captures this row's current
			// position and not the one from an earlier use of the view.
			configureActions(holder, position);
			return convertView;
		}

		private void configureActions(ViewHolder holder, final int position) {
			holder.imgRemover.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The position is read back through the adapter when the icon is clicked, so
					// the current list decides which entry goes to the delete screen.
					TableTO t = adapter.getItem(position);
					if (t != null) {
						activity.irTelaExcluirTelefone(t);
					}
				}
			});

		}

		/**
		 * The ids only need to be unique within one row: getLayout assigns them and getView finds
		 * the views by them.
		 */
		private class ViewHolder {
			public final static int ID_TELEFONE = 1;
			public final static int ID_OBSERVACAO = 2;
			public final static int ID_PADRAO = 3;
			public final static int ID_TIPO_TELEFONE = 4;
			public final static int ID_REMOVER = 5;

			WsLabel lblTelefone;
			WsLabel lblObservacao;
			WsLabel lblPadrao;
			WsLabel lblTipoTelefone;
			ImageView imgRemover;
		}

		/**
		 * Builds one row in code. A vertical column holds type, number, the "Padrão" tag and
		 * observation, with the remove icon beside it, all wrapped in a CardView.
		 */
		private View getLayout() {
			LinearLayout layoutRoot = new LinearLayout(activity);
			layoutRoot.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layoutRoot.setOrientation(LinearLayout.VERTICAL);

			DisplayMetrics dm = activity.getResources().getDisplayMetrics();
			// Converts 16 dp to pixels for the current screen density; at a density of 2.0 it
			// gives 32 pixels.
			int dp_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

			LinearLayout layoutDados = new LinearLayout(activity);
			layoutDados.setOrientation(LinearLayout.HORIZONTAL);
			{
				LinearLayout layoutInformacoes = new LinearLayout(activity);
				layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
				layoutInformacoes.setPadding(dp_16, dp_16, dp_16, dp_16);
				layoutInformacoes.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				

				WsLabel lblTipoTelefone = new WsLabel(activity);
				lblTipoTelefone.setGravity(Gravity.CENTER_VERTICAL);
				lblTipoTelefone.setTypeface(null, Typeface.NORMAL);
				lblTipoTelefone.setId(ViewHolder.ID_TIPO_TELEFONE);
				lblTipoTelefone.setTextColor(Color.argb(222, 0, 0, 0));
				lblTipoTelefone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				layoutInformacoes.addView(lblTipoTelefone);

				WsLabel lblTelefone = new WsLabel(activity);
				lblTelefone.setGravity(Gravity.CENTER_VERTICAL);
				lblTelefone.setTypeface(null, Typeface.NORMAL);
				lblTelefone.setId(ViewHolder.ID_TELEFONE);
				lblTelefone.setTextColor(Color.argb(222, 0, 0, 0));
				lblTelefone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				layoutInformacoes.addView(lblTelefone);

				WsLabel lblPadrao = new WsLabel(activity, "Padrão");
				lblPadrao.setGravity(Gravity.CENTER_VERTICAL);
				lblPadrao.setId(ViewHolder.ID_PADRAO);
				lblPadrao.setTypeface(null, Typeface.NORMAL);
				lblPadrao.setTextColor(Color.argb(222, 0, 0, 0));
				lblPadrao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				layoutInformacoes.addView(lblPadrao);

				WsLabel lblObservacao = new WsLabel(activity);
				lblObservacao.setGravity(Gravity.CENTER_VERTICAL);
				lblObservacao.setTypeface(null, Typeface.NORMAL);
				lblObservacao.setId(ViewHolder.ID_OBSERVACAO);
				lblObservacao.setTextColor(Color.argb(222, 0, 0, 0));
				lblObservacao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				layoutInformacoes.addView(lblObservacao);

				// Weight 1 lets the text column take all width not used by the remove column,
				// which has weight 0 and wraps its icon.
				layoutDados.addView(layoutInformacoes, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			}

			{
				LinearLayout layourRemover = new LinearLayout(activity);
				layourRemover.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
				layourRemover.setOrientation(LinearLayout.VERTICAL);
				layourRemover.setGravity(Gravity.CENTER_VERTICAL);
				layourRemover.setPadding(dp_16, 0, dp_16, 0);

				ImageView imgRemover = new ImageView(activity);
				imgRemover.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imgRemover.setId(ViewHolder.ID_REMOVER);
				imgRemover.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
				imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
				imgRemover.setPadding(dp_16, dp_16, dp_16, dp_16);
				layourRemover.addView(imgRemover);

				layoutDados.addView(layourRemover, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0));
			}

			layoutRoot.addView(layoutDados);

			// CardView takes elevation and radius in pixels, so these 5s do not scale with density
			// the way dp_16 does.
			CardView cardView = new CardView(activity);
			cardView.setUseCompatPadding(true);
			cardView.setCardElevation(5);
			cardView.setRadius(5);
			cardView.setContentPadding(5, 5, 5, 5);
			cardView.addView(layoutRoot);

			return cardView;
		}
	}
}
