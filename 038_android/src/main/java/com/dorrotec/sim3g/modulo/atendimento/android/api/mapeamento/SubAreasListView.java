/*
 * Shows a list of sub-area records, one row per LocalAreaSubAreaTO, each with its type,
 * description and formatted size. The adapter keeps its own list reference, and atualizaLista
 * swaps that reference and redraws. A tap opens SubAreaActivity with the user, place, area and
 * sub-area ids. A long press asks for confirmation, loads the entity by id, runs the delete
 * business object on the same context and then drops the row. Rows are built in code, and their
 * value labels are found again by the fixed ids 54, 55 and 56.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento;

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
import com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea.SubAreaActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubAreasListView extends ListView
{
    
    MapeamentoAreaActivity activity;
    
    SubAreasAdapter adapter;
    
    public SubAreasListView(final Context context)
    {
        super(context);
        // The cast throws ClassCastException unless the list is created with a
        // MapeamentoAreaActivity as its context.
        activity = (MapeamentoAreaActivity) context;
        // Starts empty, and resource id 0 is never inflated because getView is overridden and
        // builds every row itself.
        adapter = new SubAreasAdapter(activity, 0, new ArrayList<LocalAreaSubAreaTO>(0));
        setAdapter(adapter);
        
        AdapterOnItemClickListener listener = new AdapterOnItemClickListener()
        {
            
            @Override
            public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception
            {
                
                // These four keys are the extras handed to the sub-area screen; the sub-area id is
                // read from the adapter's current list at the tapped position.
                HashMap<String, Object> dados = new HashMap<String, Object>();
                dados.put("IDUSUARIO", activity.getIdUsuario());
                dados.put("IDLOCAL", activity.getIdLocal());
                dados.put("IDLOCALAREASUBAREA", adapter.getLista().get(position).getIdLocalAreaSubAreaTO());
                dados.put("IDLOCALAREA", activity.getIdLocalArea());
                activity.iniciarActivity(SubAreaActivity.class.getName(), dados);
            }
        };
        
        AdapterOnItemLongClickListener listenerLong = new AdapterOnItemLongClickListener()
        {
            
            @Override
            public boolean onItemLongClickHandler(AdapterView<?> parent, final View view, final int position, long id)
            throws Exception
            {
                // The message arguments fill the removal confirmation text with an article and the
                // default area name.
                WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("msg.remover.confirmacao", new Object[]
                { "a", AppMessages.get("projetoagricola.area.nomedefault") }), new DialogOnResultListener()
                {
                    
                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception
                    {
                        // Only OK continues; any other button leaves the list and the data
                        // untouched.
                        if (result == EButtonResult.OK)
                        {
                            com.dorrotec.bo.api.Context contexto = new com.dorrotec.bo.api.Context();
                            
                            LocalAreaSubAreaTO localAreaSubAreaTO = adapter.getLista().get(position);
                            
                            BuscaEntidadePorClasseEIdBO buscaLocalAreaSubArea = new BuscaEntidadePorClasseEIdBO(localAreaSubAreaTO.getIdLocalAreaSubAreaTO(), LocalAreaSubArea.class);
                            buscaLocalAreaSubArea.execute(contexto);
                            
                            // The lookup stores its result under this key; a missing record throws
                            // a DAOException with a selection alert, so the row stays in the list.
                            LocalAreaSubArea localAreaSubArea = (LocalAreaSubArea) contexto.getUnsafe("LOCALAREASUBAREA");
                            
                            if (localAreaSubArea == null)
                            {
                                throw new DAOException("alerta.selecione", new String[]
                                { "uma", "sub-\u00e1rea" });
                            }

                            // The same context object is passed on, so whatever the lookup stored
                            // in it is available to the deletion.
                            ExcluirLocalAreaSubAreaBO excluirLocalAreaSubAreaBO = new ExcluirLocalAreaSubAreaBO();
                            excluirLocalAreaSubAreaBO.execute(contexto);
                            // The row is removed only after execute returns; if the deletion
                            // throws, the list is left as it was.
                            adapter.getLista().remove(position);
                            atualizaLista(adapter.getLista());
                        }
                    }
                });
                
                // Returns true to mark the long press as handled.
                return true;
            }
        };
        
        setOnItemClickListener(listener);
        setOnItemLongClickListener(listenerLong);
    }
    
    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it also
     * show once the adapter is notified again.
     */
    public void atualizaLista(List<LocalAreaSubAreaTO> localAreaSubAreaTOs) 
    {
        adapter.setLista(localAreaSubAreaTOs);
        adapter.notifyDataSetChanged();
    }
    
    public class SubAreasAdapter extends ArrayAdapter<LocalAreaSubAreaTO>
    {
        List<LocalAreaSubAreaTO> lista;
        
        public SubAreasAdapter(Context context, int textViewResourceId, List<LocalAreaSubAreaTO> objects)
        {
            super(context, textViewResourceId, objects);
            lista = objects;
        }
        
        
        /**
         * Counts from lista instead of ArrayAdapter's own storage, because setLista replaces only
         * this field and the superclass list stays the initial empty one.
         */
        @Override
        public int getCount()
        {
            return lista.size();
        }
        
        public List<LocalAreaSubAreaTO> getLista()
        {
            return lista;
        }

        public void setLista(List<LocalAreaSubAreaTO> lista)
        {
            this.lista = lista;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;

            // A new row is built only when there is no recycled view; the ViewHolder kept in the
            // tag skips the id lookups on reuse.
            if (convertView == null) {
                convertView = getLayout(position);
                viewHolder = new ViewHolder();
                // Ids 54, 55 and 56 must match the ids given to the value labels in getLayout, or
                // the casts would find nothing and setText would fail.
                viewHolder.txtTipo = (WsLabel) convertView.findViewById(54);
                viewHolder.txtDesc = (WsLabel) convertView.findViewById(55);
                viewHolder.txtTam = (WsLabel) convertView.findViewById(56);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            
            // Set on every call so a recycled row always gets the screen background colour.
            convertView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
            
            // Values are rebound on every call because a recycled row still shows the item it was
            // built for.
            String tipo = lista.get(position).getTipoArea();
            String desc = lista.get(position).getDescricao();
            BigDecimal tam = lista.get(position).getTamanho();

            viewHolder.txtTipo.setText(tipo);
            viewHolder.txtDesc.setText(desc);
            // The size is turned into text by DecimalUtils before display.
            viewHolder.txtTam.setText(DecimalUtils.formatar(tam));
            
            return convertView;
        }
        
        /**
         * Caches the three value labels of one row so getView can refill them without searching
         * the view tree.
         */
        private class ViewHolder {
            WsLabel txtTipo;
            WsLabel txtDesc;
            WsLabel txtTam;
        }

        /**
         * Builds one row as a root LinearLayout holding a horizontal LinearLayout that holds a
         * three-row table, each row pairing a caption label with a value label. The values set
         * here come from the given position, but getView overwrites them on every bind.
         */
        public ViewGroup getLayout(int position) {
        	
        	ViewGroup root = new LinearLayout(activity);
            
            //layout in root
            LinearLayout linha = new LinearLayout(activity);
            linha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
            linha.setOrientation(LinearLayout.HORIZONTAL);
            
            //labels in layout linha
            WsLabel lblTipo = new WsLabel(activity, "areafixa.subarea.label.subarea");
            WsLabel lblDesc = new WsLabel(activity, "areafixa.subarea.label.descricao");
            WsLabel lblTam = new WsLabel(activity, "label.tamanho");    		
    		
            // The right padding of 4 keeps each caption apart from its value.
            lblTipo.setPadding(0, 0, 4, 0);
            lblDesc.setPadding(0, 0, 4, 0);
            lblTam.setPadding(0, 0, 4, 0);

            //infos in layout linha
            WsLabel txtTipo = new WsLabel(activity, lista.get(position).getTipoArea());
            // Value labels get a normal typeface, which sets them apart from their captions.
            txtTipo.setTypeface(null, Typeface.NORMAL);
            txtTipo.setId(54);
            WsLabel txtDesc = new WsLabel(activity, lista.get(position).getDescricao());
            txtDesc.setTypeface(null, Typeface.NORMAL);
            txtDesc.setId(55);
            WsLabel txtTam = new WsLabel(activity, DecimalUtils.formatar(lista.get(position).getTamanho()));
            txtTam.setTypeface(null, Typeface.NORMAL);
            txtTam.setId(56);

            WsTableLayout tab = new WsTableLayout(activity);
    		// Column 1, the value column, is not stretched.
    		tab.setColumnStretchable(1, false);
    		// Each call adds one table row of caption and value, in the order type, description,
    		// size.
    		tab.addView(null, lblTipo, txtTipo);
    		tab.addView(null, lblDesc, txtDesc);
    		tab.addView(null, lblTam, txtTam);    		
    		
    		linha.addView(tab);
    		
    		root.addView(linha);
    		
    		return root;
    	}
    }

}
