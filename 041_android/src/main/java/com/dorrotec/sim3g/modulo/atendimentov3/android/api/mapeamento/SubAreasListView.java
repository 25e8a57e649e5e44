/*
 * Shows a MapeamentoAreaActivity's sub-areas as rows of label/value pairs for type, description
 * and size, and lets the user open or delete each one. The list view owns a SubAreasAdapter whose
 * lista field backs every row, and atualizaLista swaps that list and redraws. A tap passes the
 * user, local, sub-area and area ids to activity.iniciarActivity for SubAreaActivity. A long press
 * asks for confirmation, deletes the record through the business objects and then drops its row.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.mapeamento;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemLongClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.ExcluirLocalAreaSubAreaBO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea.SubAreaActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lista de sub-áreas da tela "Mapa da Área"
 * @see ListView
 */
public class SubAreasListView extends ListView {
	
	/**
	 * Count and rows come from its lista field, not from the list given to the ArrayAdapter
	 * superclass, so rows follow whatever atualizaLista last set.
	 */
	SubAreasAdapter adapter;
	MapeamentoAreaActivity activity;
	
	public SubAreasListView(Context context) {
		super(context);
		// The context must be a MapeamentoAreaActivity or this cast throws ClassCastException; its
		// ids feed both listeners.
		activity = (MapeamentoAreaActivity) context;
		
		// Starts with an empty list, so no rows appear until atualizaLista supplies one.
		adapter = new SubAreasAdapter(activity, 0, new ArrayList<LocalAreaSubAreaTO>(0));
		this.setAdapter(adapter);
		
		AdapterOnItemClickListener listener = new AdapterOnItemClickListener() {
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				
				//Criar parametros do Bundle
				HashMap<String, Object> dados = new HashMap<String, Object>();
				dados.put("IDUSUARIO", activity.getIdUsuario());
				dados.put("IDLOCAL",activity.getIdLocal());
				// position indexes the adapter's current list, the same list getView draws, so the
				// id matches the tapped row.
				dados.put("IDLOCALAREASUBAREA", adapter.getLista().get(position).getIdLocalAreaSubAreaTO());
				dados.put("IDLOCALAREA",activity.getIdLocalArea());
				//Abre a view da sub-area selecionada
				activity.iniciarActivity(SubAreaActivity.class.getName(), dados);
				
			}
		};
		
		AdapterOnItemLongClickListener listenerLong = new AdapterOnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClickHandler(AdapterView<?> parent, View view, final int position, long id) throws Exception {
				// The message asks to remove "a" plus the default area name text; nothing is
				// deleted unless the user presses OK.
				WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("msg.remover.confirmacao", "a", AppMessages.get("projetoagricola.area.nomedefault")), new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if(result == EButtonResult.OK)  {
							com.dorrotec.bo.api.Context contexto = new com.dorrotec.bo.api.Context();
							// Loads the entity for the row's id into contexto, where it is then
							// read back under the "LOCALAREASUBAREA" key.
							new BuscaEntidadePorClasseEIdBO(adapter.getLista().get(position).getIdLocalAreaSubAreaTO(),LocalAreaSubArea.class).execute(contexto);
							LocalAreaSubArea localsubArea = (LocalAreaSubArea) contexto.getUnsafe("LOCALAREASUBAREA");
							
							if (localsubArea==null)  {
								// A missing record aborts here with an exception before
								// ExcluirLocalAreaSubAreaBO runs, so the row stays in the list.
								throw new DAOException("alerta.selecione", "uma", "sub-área");
							}
							
							// Runs on the same contexto, which by now holds the loaded entity.
							ExcluirLocalAreaSubAreaBO bo = new ExcluirLocalAreaSubAreaBO();
							bo.execute(contexto);	
							
							// The row leaves the list only after the business object finished
							// without throwing; passing the same list to atualizaLista just
							// triggers notifyDataSetChanged.
							adapter.getLista().remove(position);
							atualizaLista(adapter.getLista());
							
						} 
					}
				});
				// Returned as soon as the dialog is shown, before the user answers; the deletion
				// happens later in the result handler.
				return true;
			}
		};
		this.setOnItemClickListener(listener);
		this.setOnItemLongClickListener(listenerLong);
	}
	
	
	/**
	 * Atualizar lista de sub-áreas
	 * @param list lista de LocalAreaSubAreaTO
	 */
	public void atualizaLista(List<LocalAreaSubAreaTO> list){
		// Stores the given list reference as the adapter's list, so later changes to that list
		// show on the next refresh.
		adapter.setLista(list);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Classe Adapter
	 * @see ArrayAdapter
	 */
	public class SubAreasAdapter extends ArrayAdapter<LocalAreaSubAreaTO> {
		
		List<LocalAreaSubAreaTO> lista;
		
		public SubAreasAdapter(Context context, int textViewResourceId, List<LocalAreaSubAreaTO> list) {
			super(context, textViewResourceId, list);
			this.lista = list;
		}
		
		@Override
		public int getCount() {
			// Uses lista so the row count stays in step with setLista.
			return lista.size();
		}

		/**
		 * @return a lista.
		 */
		public List<LocalAreaSubAreaTO> getLista() {
			return this.lista;
		}

		/**
		 * @param lista a lista para ser setada.
		 */
		public void setLista(List<LocalAreaSubAreaTO> lista) {
			this.lista = lista;
		}
		
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// A null view means there is no row to recycle: one is built by getLayout and its
			// three value labels are cached in a ViewHolder kept as the view's tag.
			if(view == null) {
				view = getLayout(position);
				holder = new ViewHolder();
				
				// These ids are the ones getLayout sets on the value labels; changing one side
				// alone breaks the lookup.
				holder.txtTipo = (WsLabel) view.findViewById(54);
				holder.txtDesc = (WsLabel) view.findViewById(55);
				holder.txtTam = (WsLabel) view.findViewById(56);
				view.setTag(holder);
			}
			else {
				holder = (ViewHolder) view.getTag();
			}
			
			view.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			
			// Values are set on every call because a recycled row still shows the item it was
			// first built for.
			String tipo = lista.get(position).getTipoArea();
			String desc = lista.get(position).getDescricao();
			BigDecimal tam = lista.get(position).getTamanho();

			holder.txtTipo.setText(tipo);
			holder.txtDesc.setText(desc);
			holder.txtTam.setText(DecimalUtils.formatar(tam));
			
			return view;
		}
		
		/**
		 * Builds one row: an outer LinearLayout holding a horizontal LinearLayout with a
		 * WsTableLayout of three label/value lines. The values filled from position here are
		 * overwritten by getView anyway.
		 */
		public ViewGroup getLayout(int position) {
			ViewGroup grupoPrincipal = new LinearLayout(activity);
			
			LinearLayout ll_linha = new LinearLayout(activity);
			ll_linha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
			ll_linha.setOrientation(LinearLayout.HORIZONTAL);

			WsLabel lblTipo = new WsLabel(activity, "areafixa.subarea.label.subarea");
			WsLabel lblDesc = new WsLabel(activity, "areafixa.subarea.label.descricao");
			WsLabel lblTam = new WsLabel(activity, "label.tamanho");
			
			lblTipo.setPadding(0, 0, 4, 0);
			lblDesc.setPadding(0, 0, 4, 0);
			lblTam.setPadding(0, 0, 4, 0);

			WsLabel txtTipo = new WsLabel(activity, lista.get(position).getTipoArea());
			txtTipo.setTypeface(null, Typeface.NORMAL);
			txtTipo.setId(54);
			
			WsLabel txtDesc = new WsLabel(activity, lista.get(position).getDescricao());
			txtDesc.setTypeface(null, Typeface.NORMAL);
			txtDesc.setId(55);
			
			WsLabel txtTam = new WsLabel(activity, DecimalUtils.formatar(lista.get(position).getTamanho()));
			txtTam.setTypeface(null, Typeface.NORMAL);
			txtTam.setId(56);
			
			WsTableLayout tab = new WsTableLayout(activity);
			tab.setColumnStretchable(1, false);
			tab.addView(null, lblTipo, txtTipo);
			tab.addView(null, lblDesc, txtDesc);
			tab.addView(null, lblTam, txtTam);

			ll_linha.addView(tab);
			grupoPrincipal.addView(ll_linha);
			return grupoPrincipal;
		}
		
		/**
		 *  Guarda as referências dos campos de uma linha da lista
		 */
		@SuppressWarnings("unused")
		private class ViewHolder {
			WsLabel txtTipo;
			WsLabel txtDesc;
			WsLabel txtTam;
		}
		
	}
	
}
