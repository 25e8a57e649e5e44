/*
 * Shows a partner's references as cards and sends edit and delete requests to the hosting
 * activity. Rows arrive through the constructor, atualizaComponentes or atualizarItem, all of
 * which work on the caller's list. To draw a row, the adapter loads the activity's
 * "localreferencia" configuration and that reference's full data by id. It then shows only the
 * fields that exist and are marked visible. A tap edits; the remove icon, shown only when the
 * configuration allows deletion, deletes. Both first mark the shared escuta as modified.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.TextWatcher;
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
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.List;

public class ListViewReferencia extends ListView implements AdapterView.OnItemClickListener {
	
	private Context								context;
	private ContatoAdapter						adapter;
	/**
	 * Overwritten for each phone label built, so afterwards the field refers only to the last one.
	 */
	private TextWatcher							tw;
	/**
	 * Read on each getView call from the activity's "localreferencia" configuration;
	 * isPermiteExcluir controls the remove icon.
	 */
	private ConfigEntidadeTO					entidade;
	private CadastroLocalActivity				activity;
	private EscutaModificacoes					escuta;
	
	public ListViewReferencia(Context context, List<TableTO> referencias, EscutaModificacoes escuta) {
		super(context);
		this.context = context;
		this.escuta  = escuta;
		// The context must be a CadastroLocalActivity, or this cast throws.
		this.activity = (CadastroLocalActivity) context;
		adapter = new ContatoAdapter(android.R.layout.simple_dropdown_item_1line, referencias);
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnItemClickListener(this);
		setDivider(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's TableTO goes to the activity's edit screen.
		final TableTO r = adapter.getItem(position);
		escuta.setModificado(true);
		if (r != null) {
			this.activity.abreTelaReferenciaEditar(r);
		}
	}

	public void atualizaComponentes(final List<TableTO> contatos) {
		// The caller's list object is kept, not copied, and later changes go into it.
		adapter.referencias = contatos;
		adapter.notifyDataSetChanged();
	}

	public void atualizarItem(final TableTO to) {
		// An entry not found in the list is appended; a found one is replaced in place. A null
		// entry only triggers a redraw.
		if ( to != null) {
			// indexOf relies on TableTO's equals, so an updated entry replaces a stored one only
			// if equals matches them.
			int pos = adapter.referencias.indexOf(to);
			if(pos < 0) {
				// adapter.add writes straight into referencias, the caller's list.
				adapter.add(to);
			}
			else if(pos >= 0) {
				adapter.referencias.set(pos, to);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private class ContatoAdapter extends ArrayAdapter<TableTO> {

		List<TableTO> referencias;

		public ContatoAdapter(int textViewResourceId, List<TableTO> referencias) {
			// The superclass gets no items; count, items and add all go to referencias.
			super(ListViewReferencia.this.context, textViewResourceId);
			this.referencias = referencias;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout celula = new LinearLayout(ListViewReferencia.this.context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);
			
			LinearLayout layCorpo = new LinearLayout(ListViewReferencia.this.context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			
			DadosCadastroTO ref = null;
			try {
				// The configuration is read before the row data, so entidade is current even if
				// getDadosReferencia throws. If this lookup itself throws, entidade keeps its
				// previous value and ref stays null, leaving only the remove icon.
				entidade = activity.getEntidadeTO("localreferencia");
				final TableTO r = referencias.get(position);
				ref = CadastroParceiroContext.getFacadeLocal().getDadosReferencia(r.getId());
			} catch (final Throwable ex) {
				AndroidExceptionHandler.handle(ex);
			}
			//Nome responsavel
			if (ref != null) {
				// Inside this block the local string shadows the field entidade; the field is
				// still what isPermiteExcluir reads below.
				final String entidade = "localreferencia";
				// Each field is looked up by entity and field name. It is shown only when the
				// CamposTO exists and isVisivel is true; the name also needs a non-null value.
				CamposTO responsavel = ref.getDado(entidade, "responsavel");
				if (responsavel != null && responsavel.isVisivel() && responsavel.getValue() != null) {
					WsLabel txDescricao = new WsLabel(context);
					txDescricao.setTextColor(Color.BLUE);
					txDescricao.setText(responsavel == null ? "" : (String) responsavel.getValue());
					txDescricao.setTextSize(WsAndroidViewConfiguration.calculaPixels(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL));
					layCorpo.addView(txDescricao);
				}
				
				CamposTO tipoReferencia = ref.getDado("localreferencia", "tiporeferencia");
				// A visible type field prints the value of descricaotiporeferencia; without that
				// value no label is added.
				if (tipoReferencia != null && tipoReferencia.isVisivel()) {
					StringBuffer strTipoReferencia = new StringBuffer("Tipo da Referência: ");
					CamposTO desc = ref.getDado("localreferencia", "descricaotiporeferencia");
					if(desc != null && desc.getValue() != null) {
						strTipoReferencia.append((Object) desc.getValue());
						WsLabel txTelefoneEmail = new WsLabel(context);
						txTelefoneEmail.setText(strTipoReferencia.toString());
						layCorpo.addView(txTelefoneEmail);
					}
				}
				
				CamposTO descricao = ref.getDado(entidade, "descricao");
				// A visible description with a null value is appended to "Descrição: " as the
				// string "null" by concatenation.
				if ( descricao != null && descricao.isVisivel()) {
					WsLabel txDescricao = new WsLabel(context);
					txDescricao.setText("Descrição: " + (descricao == null ? "" : (String) descricao.getValue()));
					layCorpo.addView(txDescricao);
				}
				
				StringBuffer stringTelefone = new StringBuffer();
				CamposTO telefone = ref.getDado(entidade, "telefone");
				// A label is built only when the phone value is non-null, so a visible but empty
				// phone adds nothing.
				if (telefone != null && telefone.isVisivel()) {
					stringTelefone.append(telefone == null ? "" : telefone.getValue() == null ? "" : (String)telefone.getValue());
					if(telefone != null && telefone.getValue() !=  null) {
						if ( EnumComponentValidation.TELEFONE_9.isEquals(telefone.getValidacao())) {
							EnumComponentValidation.TELEFONE_9.aplicaMascara(telefone.getValue().toString());
						} else if ( EnumComponentValidation.TELEFONE.isEquals(telefone.getValidacao())) {
							EnumComponentValidation.TELEFONE.aplicaMascara(telefone.getValue().toString());
						}
					
						WsLabel txTelefone = new WsLabel(context);
						final String sTelefone = stringTelefone.toString();
						// The length test uses the stored string as is. Ten characters, such as
						// 1133334444, select "(##)####-####"; any other length selects
						// "(##)#####-####".
						if ( sTelefone.length() == 10) {
							tw = WsMask.insert("Telefone: (##)####-####", txTelefone);
						} else {
							tw = WsMask.insert("Telefone: (##)#####-####", txTelefone);
						}
					
						// The watcher is attached before setText so it formats the text being set.
						txTelefone.addTextChangedListener(tw);
						txTelefone.setText(sTelefone);
						layCorpo.addView(txTelefone);
					}
				}
				
				StringBuffer stringEmail = new StringBuffer();
				CamposTO email = ref.getDado(entidade, "email");
				// A visible email with a null value prints as "Email: " alone.
				if (email != null && email.isVisivel()) {
					stringEmail.append("Email: ");
					stringEmail.append(email == null ? "" : email.getValue() == null ? "" : (String)email.getValue());
					WsLabel txTelefoneEmail = new WsLabel(context);
					txTelefoneEmail.setText(stringEmail.toString());
					txTelefoneEmail.setTypeface(null, Typeface.NORMAL);
					layCorpo.addView(txTelefoneEmail);
				}
			}

			LinearLayout layImgRemover = new LinearLayout(ListViewReferencia.this.context);
			layImgRemover.setGravity(Gravity.CENTER_VERTICAL);
			ImageView imgRemover = new ImageView(ListViewReferencia.this.context);
			imgRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);
			layImgRemover.addView(imgRemover, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// position is captured, so a tap reads whatever item is at that index at tap time and
			// asks the activity to delete it.
			layImgRemover.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final TableTO t = adapter.getItem(position);
					escuta.setModificado(true);
					if (t != null) {
						activity.excluirReferencia(t);
					}
				}
			});

			// Weight 1 lets the text take the spare width, while weight 0 keeps the icon at its
			// own size.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			celula.addView(layImgRemover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));

			if (!entidade.isPermiteExcluir()) {
				layImgRemover.setVisibility(View.GONE);
			}
			// Each row is wrapped in a CardView with 5-unit elevation, radius and padding.
			CardView cardView = new CardView(context);
			cardView.setUseCompatPadding(true);
			cardView.setCardElevation(5f);
			cardView.setRadius(5f);
			cardView.setContentPadding(5, 5, 5, 5);
			
			cardView.addView(celula);
			
			return cardView;
		}

		@Override
		public int getCount() {
			return referencias.size();
		}

		@Override
		public TableTO getItem(int position) {
			return referencias.get(position);
		}

		@Override
		public void add(TableTO Referencia) {
			referencias.add(Referencia);
		}

		@Override
		public void remove(TableTO Referencia) {
			final int pos = getPosition(Referencia);
			referencias.remove(pos);
		}
	}
}
