/*
 * Shows a registered partner's commissions as a list of cards and sends edit and delete requests
 * back to the hosting activity. When the view is built, it loads the commission rows through the
 * local facade. The inner adapter draws each row by loading that commission's full data by id and
 * reading the activity's "comissao" configuration. That configuration decides whether the remove
 * icon appears. A row tap leads to editing and an icon tap leads to deletion; each first marks the
 * shared escuta as modified. atualizaComponentes swaps in a new list and triggers a redraw.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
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
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.ComissaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.List;

public class ListViewComissao extends ListView implements AdapterView.OnItemClickListener {
	
	private Context								context;
	private ComissaoAdapter						adapter;
	/**
	 * Overwritten on each getView call with the activity's configuration for "comissao"; its
	 * isPermiteExcluir flag decides whether the remove icon is shown.
	 */
	private ConfigEntidadeTO					entidade;
	private CadastroLocalActivity				activity;
	/**
	 * Set to modified on every row tap and remove tap, before the activity is called and even when
	 * the item is null.
	 */
	private final EscutaModificacoes			escuta;
	
	public ListViewComissao(final Context context, final EscutaModificacoes escuta) {
		super(context);
		this.context = context;
		this.escuta  = escuta;
		// The context must be a CadastroLocalActivity, or this cast throws; the reference is kept
		// so taps can call its edit and delete methods.
		this.activity = (CadastroLocalActivity) context;

		// Starts empty, so if the facade throws, the handler reports it and the list shows no rows
		// rather than failing construction.
		List<TableTO> comissoes = new ArrayList<>();
		try {
			comissoes = CadastroParceiroContext.getFacadeLocal().getComissoes();
		} catch (Throwable ex) {
			AndroidExceptionHandler.handle(ex);
		}
		// The layout id only reaches the ArrayAdapter superclass; this adapter's getView builds
		// its own rows and never inflates it.
		adapter = new ComissaoAdapter(android.R.layout.simple_dropdown_item_1line, comissoes);
		
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		setDivider(null);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final TableTO comissao = adapter.getItem(position);
		escuta.setModificado(true);
		if (comissao != null) {
			activity.excluirComissao(comissao);
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Editing is delegated to the activity with the row's TableTO.
		final TableTO comissao = adapter.getItem(position);
		escuta.setModificado(true);
		if (comissao != null) {
			activity.editarComissao(comissao);
		}
	}

	/**
	 * The adapter keeps the caller's list object itself, not a copy, so later add calls write into
	 * it; notifyDataSetChanged makes the ListView query getCount and getView again.
	 */
	public void atualizaComponentes(final List<TableTO> contatos) {
		adapter.comissoes = contatos;
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * The superclass is given no items; getCount, getItem and add all use the comissoes list
	 * instead.
	 */
	private class ComissaoAdapter extends ArrayAdapter<TableTO> {

		protected List<TableTO> comissoes;

		public ComissaoAdapter(int textViewResourceId, List<TableTO> comissoes) {
			super(ListViewComissao.this.context, textViewResourceId);
			this.comissoes = comissoes;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call builds a new card from new views: a horizontal row holding the text column
			// and the remove icon.
			LinearLayout celula = new LinearLayout(ListViewComissao.this.context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);
			
			LinearLayout layCorpo = new LinearLayout(ListViewComissao.this.context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			layCorpo.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

			// Only the id comes from the list row; the description, user name and percentage are
			// loaded through the local facade for each row. If loading throws, c stays null and
			// only the remove icon is drawn.
			ComissaoTO c = null;
			try {
				c = CadastroParceiroContext.getFacadeLocal().getComissao(comissoes.get(position).getId());
				entidade = activity.getEntidadeTO("comissao");
			} catch (final Throwable ex) {
				AndroidExceptionHandler.handle(ex);
			}
			
			if (c != null) {
				WsLabel txDescricao = new WsLabel(context);
				txDescricao.setTextColor(Color.BLUE);
				txDescricao.setText(c.getDescricaoComissao());
				txDescricao.setTextSize(WsAndroidViewConfiguration.calculaPixels(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL));
				layCorpo.addView(txDescricao);

				StringBuffer sb = new StringBuffer();
				sb.append("Profissional: ");
				// A null user name prints as "Profissional: " with nothing after it.
				sb.append(c.getNomeUsuario() == null ? "" : c.getNomeUsuario());
				WsLabel txProfissional = new WsLabel(context);
				txProfissional.setText(sb.toString());
				layCorpo.addView(txProfissional);
				
				StringBuffer sb1 = new StringBuffer();
				// The label comes from AppMessages; the percentage is formatted by DecimalUtils
				// with 0 as its second argument and then followed by a percent sign.
				sb1.append(AppMessages.get("parceiro.percentual.comissao") + " ");
				sb1.append(DecimalUtils.formatar(c.getPercentual(), 0));
				sb1.append("%");
				WsLabel txPercComissao= new WsLabel(context);
				txPercComissao.setTypeface(null, Typeface.NORMAL);
				txPercComissao.setText(sb1.toString());
				layCorpo.addView(txPercComissao);
			}

			LinearLayout layImgRemover = new LinearLayout(context);
			layImgRemover.setGravity(Gravity.CENTER_VERTICAL);
			ImageView imgRemover = new ImageView(context);
			imgRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);
			layImgRemover.addView(imgRemover, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// position is captured, so a tap reads whatever item sits at that index in the
			// adapter's list at tap time and asks the activity to delete it.
			layImgRemover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final TableTO t = adapter.getItem(position);
					escuta.setModificado(true);
					if (t != null) {
						activity.excluirComissao(t);
					}
				}
			});

			// Weight 1 lets the text column take the spare width, while weight 0 keeps the icon at
			// its own size on the right.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			celula.addView(layImgRemover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));

			// entidade holds the value set earlier in this call, or a previous call's value if
			// getComissao threw before the configuration was read.
			if (!entidade.isPermiteExcluir()) {
				layImgRemover.setVisibility(View.GONE);
			}
			// Each row is wrapped in a CardView with 5-unit elevation, corner radius and content
			// padding; compat padding reserves room for the shadow.
			CardView cardView = new CardView(context);
			cardView.setUseCompatPadding(true);
			cardView.setCardElevation(5f);
			cardView.setRadius(5f);
			cardView.setContentPadding(5, 5, 5, 5);
			
			cardView.addView(celula);
			
			return cardView;

		}


		/**
		 * Count and items come from comissoes, matching what getView reads by position.
		 */
		@Override
		public int getCount() {
			return comissoes.size();
		}

		@Override
		public TableTO getItem(int position) {
			return comissoes.get(position);
		}

		@Override
		public void add(TableTO contato) {
			comissoes.add(contato);
		}

		@Override
		public void remove(TableTO Comissao) {
			final int pos = getPosition(Comissao);
			comissoes.remove(pos);
		}
	}
}
