/*
 * Shows one clickable row per survey through an ArrayAdapter subclass that keeps its own list
 * field instead of ArrayAdapter's internal storage. It overrides getCount, getItem and getPosition
 * to read that field. The owner either replaces the whole list or patches or removes single
 * entries by pk, and it notifies the adapter after each change. Rows are built in code with small
 * fixed view IDs and reused through a ViewHolder kept in the row's tag. Tapping a row opens the
 * survey on the activity. The answer button runs the single-answer check, which is wired to start
 * the question screen at question 1.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaVerificaParamsRespostaUnica;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PesquisaListagemListView extends ListView {

	private PesquisaListagemActivity activity;
	private PesquisaListagemAdapter adapter;

	public PesquisaListagemListView(Context context) {
		super(context);
		// The context must be a PesquisaListagemActivity, or this cast throws ClassCastException.
		// The adapter and the row actions call activity methods directly.
		this.activity = (PesquisaListagemActivity) context;
		// The layout resource is never used for rows, because getView builds every row itself and
		// never calls super.
		adapter = new PesquisaListagemAdapter(android.R.layout.simple_dropdown_item_1line, new ArrayList<PesquisaTO>());
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setFastScrollEnabled(true);
	}

	public void atualizarPesquisaLista(List<PesquisaTO> pesquisaLista) {
		// Keeps the caller's list object without copying it, so the later set and remove calls
		// change that same list.
		adapter.pesquisaLista = pesquisaLista;
		adapter.notifyDataSetChanged();
	}

	public void atualizarPesquisa(PesquisaTO pesquisa) {
		if (pesquisa != null) {
			// Looks the entry up by pk. A null survey or an unknown pk changes nothing but still
			// triggers a redraw.
			int pos = adapter.getPosition(pesquisa.getPk());
			if (pos >= 0) {
				adapter.pesquisaLista.set(pos, pesquisa);
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void removerPesquisa(String idPesquisa) {
		// Uses the same pk lookup; an id that is not listed leaves the list as it is.
		int pos = adapter.getPosition(idPesquisa);
		if (pos >= 0) {
			adapter.pesquisaLista.remove(pos);
		}
		adapter.notifyDataSetChanged();
	}

	private class PesquisaListagemAdapter extends ArrayAdapter<PesquisaTO> {
		/**
		 * The real data behind the adapter. The base ArrayAdapter is built with no items, so only
		 * the overridden getCount, getItem and getPosition see these entries.
		 */
		List<PesquisaTO> pesquisaLista;

		public PesquisaListagemAdapter(int textViewResourceId, List<PesquisaTO> pesquisaLista) {
			super(activity, textViewResourceId);
			this.pesquisaLista = pesquisaLista;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final PesquisaTO to = pesquisaLista.get(position);
			ViewHolder holder;
			// Builds a row and caches its child lookups in the tag only when there is no recycled
			// view to reuse.
			if (convertView == null) {
				convertView = getLayoutItem();

				holder = new ViewHolder();
				holder.layoutGeral = (LinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT_GERAL);
				holder.lblTituloPesquisa = (WsLabel) convertView.findViewById(ViewHolder.ID_TITULO_PESQUISA);
				holder.lblDescricaoPesquisa = (WsLabel) convertView.findViewById(ViewHolder.ID_DESCRICAO_PESQUISA);
				holder.lblExpiraEm = (WsLabel) convertView.findViewById(ViewHolder.ID_EXPIRACAO_PESQUISA);
				holder.btnResponder = (WsImageButton) convertView.findViewById(ViewHolder.ID_BTN);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Both the text and the listeners are set again on every bind, because a recycled row
			// still shows the previous survey and its click targets.
			setInformacoes(to, holder);
			configureActions(to, holder);
			return convertView;
		}

		/**
		 * Nesting: a white vertical wrapper holds a clickable horizontal row, which holds a
		 * weighted text column and the answer button. The view found by ID_LAYOUT_GERAL is that
		 * horizontal row, not the inner column.
		 */
		private View getLayoutItem() {
			LinearLayout root = new LinearLayout(getContext());
			root.setOrientation(LinearLayout.HORIZONTAL);
			root.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			root.setClickable(true);
			root.setPadding(dpi(8), dpi(5), 0, dpi(5));
			root.setId(ViewHolder.ID_LAYOUT_GERAL);

			LinearLayout layoutGeral = new LinearLayout(getContext());
			layoutGeral.setId(R2.id.id_1);
			layoutGeral.setOrientation(LinearLayout.VERTICAL);
			layoutGeral.setPadding(dpi(5), 0, 0, 0);

			WsLabel lblTituloPesquisa = new WsLabel(getContext());
			lblTituloPesquisa.setId(ViewHolder.ID_TITULO_PESQUISA);
			layoutGeral.addView(lblTituloPesquisa);

			WsLabel lblExpiraEm = new WsLabel(getContext());
			lblExpiraEm.setId(ViewHolder.ID_EXPIRACAO_PESQUISA);
			lblExpiraEm.setTextColor(Color.parseColor("#666666"));
			lblExpiraEm.setTypeface(null, Typeface.NORMAL);
			layoutGeral.addView(lblExpiraEm);

			WsLabel lblDescricaoPesquisa = new WsLabel(getContext());
			lblDescricaoPesquisa.setId(ViewHolder.ID_DESCRICAO_PESQUISA);
			lblDescricaoPesquisa.setTextColor(Color.parseColor("#666666"));
			layoutGeral.addView(lblDescricaoPesquisa);

			// With weight 1 against the button's weight of 0, the text column takes all the width
			// the button does not need.
			root.addView(layoutGeral, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

			WsImageButton icIndicadorPesquisa = new WsImageButton(getContext());
			icIndicadorPesquisa
					.setImageDrawable(getContext().getResources().getDrawable(R2.drawable.ic_mono_responder_pesquisa));
			icIndicadorPesquisa.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			icIndicadorPesquisa.setId(ViewHolder.ID_BTN);
			root.addView(icIndicadorPesquisa, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0f));

			LinearLayout layRoot = new LinearLayout(getContext());
			layRoot.setOrientation(LinearLayout.VERTICAL);
			layRoot.setBackgroundColor(Color.WHITE);
			layRoot.setId(R2.id.id_0);

			layRoot.addView(root);

			return layRoot;
		}

		private void setInformacoes(PesquisaTO to, ViewHolder holder) {
			// A survey with 5 results named "Survey A" is shown as "(5) Survey A".
			holder.lblTituloPesquisa.setText("(" + to.getQtdResultados() + ") " + to.getNomePesquisa());

			holder.lblDescricaoPesquisa.setText(to.getObservacaoPesquisa());

			// Shows the formatted end date, then in parentheses the day difference DateUtil
			// computes between that end date and the current date.
			holder.lblExpiraEm.setText(AppMessages.get("label.expira.em") + ": "
					+ DateUtil.dateToString(to.getDataFimVigencia()) + " ("
					+ DateUtil.calculaDiferencaEntreDatas(to.getDataFimVigencia(), DateUtil.newDate()) + " "
					+ AppMessages.get("positivacao.pesquisa.dias") + ")");

		}

		private void configureActions(final PesquisaTO to, final ViewHolder holder) {
			// Tapping anywhere on the row except the button opens this row's survey by pk.
			holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.abrirTelaPesquisaFrame(to.getPk());
				}
			});

			holder.btnResponder.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Each hook delegates to the activity and passes the model's code, or null
					// when the model is null. The launch hook opens the question screen for this
					// row's survey.
					new PesquisaVerificaParamsRespostaUnica(activity, to, activity.getIdCliente(), activity.getIdLocal()){

						@Override
						protected boolean validarRespostaUnica(long idPesquisa,
								ESglModeloPesquisa eSglModelo, Long idCliente,
								Long idLocal) throws WSException {
							return activity.validarRespostaUnica(idPesquisa, eSglModelo != null ? eSglModelo.getSglModelo() : null, idCliente, idLocal);
						}
						
						@Override
						protected void validarParamsRespostaUnica(
								ESglModeloPesquisa eSglModelo, Long idCliente,
								Long idLocal) throws ValidationException {
							activity.validarParamsRespostaUnica(eSglModelo != null ? eSglModelo.getSglModelo() : null, idCliente, idLocal);
						}
						
						@Override
						protected boolean hasParamsRespostaUnica(
								ESglModeloPesquisa eSglModelo, Long idCliente,
								Long idLocal) {
							return activity.hasParamsRespostaUnica(eSglModelo != null ? eSglModelo.getSglModelo() : null, idCliente, idLocal);
						}
						
						@Override
						protected List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException {
							return activity.getLocalComboTOList(idCliente);
						}
						
						@Override
						protected List<ComboTO> getClienteComboTOList() throws WSException {
							return activity.getClienteComboTOList();
						}
						
						@Override
						protected void abrirPesquisaPerguntaActivity(Long idCliente, Long idLocal) {
							// The qualifier is needed because the anonymous class has a method
							// with the same signature, so an unqualified call would call itself.
							PesquisaListagemAdapter.this.abrirPesquisaPerguntaActivity(to.getPk(), idCliente, idLocal);
						}
					}.verificarRespostaUnica();
				}

			});

		}
		
		private void abrirPesquisaPerguntaActivity(String idPesquisa, Long idCliente, Long idLocal) {
			// Parameters go as strings. The question number is 1, so answering starts at the first
			// question, and a missing client or location is stored as a null value.
			HashMap<String, String> parametros = new HashMap<String, String>();
			parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
			parametros.put(EPesquisaSgl.PERGUNTA_NUMERO.toString(), String.valueOf(1));
			parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), idCliente != null ? idCliente.toString() : null);
			parametros.put(EPesquisaSgl.ID_LOCAL.toString(), idLocal != null ? idLocal.toString() : null);
			
			// Stores the activity in InstanceManager under its class's canonical name before the
			// next screen is launched.
			InstanceManager.putInstancia(activity.getClass().getCanonicalName(), activity);
			
			// 2222 is passed as the request code for this launch.
			activity.iniciarActivityForResult(PesquisaPerguntaActivity.class.getName(), parametros, 2222);
		}

		/**
		 * Converts a dp value to pixels through the view configuration and truncates the result to
		 * an int.
		 */
		public int dpi(int value) {
			return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(getContext(), value);
		}

		public PesquisaTO getItem(int position) {
			return pesquisaLista.get(position);
		};

		public int getCount() {
			return pesquisaLista.size();
		}

		/**
		 * Linear scan comparing pks; it returns the first match, or -1 when none is found.
		 */
		public int getPosition(String idPesquisa) {
			for (int i = 0; i < pesquisaLista.size(); i++) {
				if (pesquisaLista.get(i).getPk().equals(idPesquisa)) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * Matches by pk rather than by object identity, so a fresh object with the same pk still
		 * finds its row.
		 */
		public int getPosition(PesquisaTO item) {
			int i = 0;
			for (PesquisaTO e : pesquisaLista) {
				if (e.getPk().equals(item.getPk())) {
					return i;
				}
				i++;
			}
			return -1;
		}

		private class ViewHolder {
			LinearLayout layoutGeral;
			WsLabel lblTituloPesquisa;
			WsLabel lblDescricaoPesquisa;
			WsLabel lblExpiraEm;
			WsImageButton btnResponder;

			/**
			 * These small fixed IDs are set on the views in getLayoutItem, and findViewById on a
			 * row resolves them only within that row.
			 */
			public static final int ID_LAYOUT_GERAL = 1;
			public static final int ID_TITULO_PESQUISA = 2;
			public static final int ID_DESCRICAO_PESQUISA = 3;
			public static final int ID_EXPIRACAO_PESQUISA = 4;
			public static final int ID_BTN = 5;
		}
	}
}
