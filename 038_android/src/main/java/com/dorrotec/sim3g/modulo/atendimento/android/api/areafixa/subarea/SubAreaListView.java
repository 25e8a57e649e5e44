/*
 * Shows the LocalAreaSubAreaCultura entries of a SubAreaActivity as a list, with each row built in
 * code as a table of crop, technology level and observation. A tap passes the entry to the
 * activity for editing, and a long press asks the activity to remove it. The inner adapter keeps
 * its own list field and overrides counting, lookup, add, remove and position search to use it.
 * The public update methods change that list and then call notifyDataSetChanged so the rows
 * redraw.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class SubAreaListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    
    private Context context;
    
    private SubAreaAdapter adapter;
    
    private SubAreaActivity activity;
    
    public SubAreaListView(Context context, List<LocalAreaSubAreaCultura> culturas) {
        
        super(context);
        this.context = context;
        // The cast requires the context to be a SubAreaActivity; any other context throws
        // ClassCastException here.
        activity = (SubAreaActivity) context;
        
        // The caller's list is stored by reference, so later adds, sets and removes through this
        // view change that same list.
        adapter = new SubAreaAdapter(android.R.layout.simple_dropdown_item_1line, culturas);
        
        setAdapter(adapter);
        setCacheColorHint(Color.TRANSPARENT);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        LocalAreaSubAreaCultura e = adapter.getItem(position);
        
        activity.editarSubAreaCultura(e);
    }
    
    public int size() {
        
        // Counts the adapter's own list, which is also what getCount returns.
        return adapter.culturas.size();
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        
        LocalAreaSubAreaCultura cultura = adapter.getItem(position);
        
        // Any exception from the removal is passed to the shared handler so the list stays usable.
        try {
            activity.removerCultura(cultura);
        }
        catch (Exception e) {
            
            AndroidExceptionHandler.handle(e);
        }
        
        // Returning true consumes the long press, so the item click does not fire as well.
        return true;
    }
    
    public void atualizarItens(List<LocalAreaSubAreaCultura> culturas) {
        
        // Swaps the adapter's backing list reference rather than copying items into it.
        adapter.culturas = culturas;
        adapter.notifyDataSetChanged();
    }
    
    public void adicionar(LocalAreaSubAreaCultura to) {
        
        adapter.add(to);
        adapter.notifyDataSetChanged();
    }
    
    public void atualizarItem(LocalAreaSubAreaCultura to) {
        
        // Matching uses getPK through the adapter's getPosition, so an edited instance with the
        // same key finds the old row.
        int pos = adapter.getPosition(to);
        
        // Works as an upsert: an unknown key is appended, and a known key has its entry replaced
        // in place at the same index.
        if (pos < 0) {
            
            adapter.add(to);
        }
        else {
            
            adapter.culturas.set(pos, to);
        }
        
        adapter.notifyDataSetChanged();
    }
    
    public void removerItem(LocalAreaSubAreaCultura to) {
        
        int pos = adapter.getPosition(to);
        
        // Does nothing to the list when the key is not found, but still notifies the adapter.
        if (pos >= 0) {
            adapter.culturas.remove(pos);
        }
        
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Turns tap and long-press actions off by clearing both listeners, and back on by registering
     * this view again.
     */
    public void setActionEnable(boolean b) {
        
        if (b) {
            
            setOnItemClickListener(this);
            setOnItemLongClickListener(this);
        }
        else {
            
            setOnItemClickListener(null);
            setOnItemLongClickListener(null);
        }
    }
    
    /**
     * Adapter backed by the culturas field instead of ArrayAdapter's internal storage.
     */
    private class SubAreaAdapter extends ArrayAdapter<LocalAreaSubAreaCultura> {
        
        List<LocalAreaSubAreaCultura> culturas;
        
        public SubAreaAdapter(int textViewResourceId, List<LocalAreaSubAreaCultura> culturas) {
            
            // The superclass gets no items, so every read goes through the overridden methods
            // below.
            super(SubAreaListView.this.context, textViewResourceId);
            this.culturas = culturas;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            ViewHolder holder;
            LocalAreaSubAreaCultura cultura = culturas.get(position);
            
            // A new row layout and holder are built only when no recycled view is offered;
            // recycled rows reuse the holder from their tag.
            if (convertView == null) {
                convertView = getLayout();
                holder = new ViewHolder();
                holder.lbCultura = (TextView) convertView.findViewById(ViewHolder.ID_CULTURA);
                holder.lbNivelTecnologico = (TextView) convertView.findViewById(ViewHolder.ID_NIVELTECNOLOGICO);
                holder.lbObservacao = (TextView) convertView.findViewById(ViewHolder.ID_OBSERVACAO);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            // A missing crop or technology level shows as empty text instead of failing.
            holder.lbCultura.setText((cultura.getCultura() != null) ? cultura.getCultura().getDescricao() : "");
            holder.lbNivelTecnologico.setText((cultura.getNivelTecnologico() != null) ? cultura.getNivelTecnologico().getDescricao() : "");
            holder.lbObservacao.setText(cultura.getObservacao());
            
            View layoutInformacoes = convertView.findViewById(Math.abs("layoutInformacoes".hashCode()));
            if (layoutInformacoes != null) {
                View observacao = layoutInformacoes.findViewById(Math.abs("layoutObservacao".hashCode()));
                if (observacao != null) {
                    // The observation label and value are shown only when the text is non-empty;
                    // otherwise both are GONE, so the row takes no space. A null observation
                    // counts as empty.
                    if (cultura.getObservacao() != null && cultura.getObservacao().length() > 0) {
                        observacao.setVisibility(View.VISIBLE);
                        holder.lbObservacao.setVisibility(View.VISIBLE);
                    }
                    else {
                        observacao.setVisibility(View.GONE);
                        holder.lbObservacao.setVisibility(View.GONE);
                    }
                }
            }
            
            return convertView;
        }
        
        /**
         * Builds the row tree: a root LinearLayout holding a horizontal row that holds a table of
         * three label/value pairs. The value TextViews get the ViewHolder ids that getView looks
         * up.
         */
        public View getLayout() {
            
            ViewGroup root = new LinearLayout(activity);
            
            LinearLayout linha = new LinearLayout(activity);
            linha.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
            linha.setOrientation(LinearLayout.HORIZONTAL);
            
            WsTableLayout tab = new WsTableLayout(activity);
            // Keeps the second column (index 1) from stretching.
            tab.setColumnStretchable(1, false);
            
            WsLabel lbCultura = new WsLabel(activity, AppMessages.get("agricola.areas.secao.cultura"), true);
            TextView txCultura = new TextView(getContext());
            txCultura.setPadding(5, 0, 5, 0);
            txCultura.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
            txCultura.setTextColor(Color.BLACK);
            txCultura.setId(ViewHolder.ID_CULTURA);
            tab.addView(null, lbCultura, txCultura);
            
            WsLabel lbNivelTecnologico = new WsLabel(activity, AppMessages.get("agricola.areas.secao.niveltecnologico"), true);
            TextView txNivelTecnologico = new TextView(getContext());
            txNivelTecnologico.setPadding(5, 0, 5, 0);
            txNivelTecnologico.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
            txNivelTecnologico.setTextColor(Color.BLACK);
            txNivelTecnologico.setId(ViewHolder.ID_NIVELTECNOLOGICO);
            tab.addView(null, lbNivelTecnologico, txNivelTecnologico);
            
            WsLabel lbObs = new WsLabel(activity, AppMessages.get("observacao"), true);
            // The label's id comes from the same string hash that getView uses, so getView can
            // find the label and toggle its visibility.
            lbObs.setId(Math.abs("layoutObservacao".hashCode()));
            TextView txObs = new TextView(getContext());
            txObs.setPadding(5, 0, 5, 0);
            txObs.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
            txObs.setTextColor(Color.BLACK);
            txObs.setId(ViewHolder.ID_OBSERVACAO);
            tab.addView(null, lbObs, txObs);
            
            linha.addView(tab);
            
            root.addView(linha);
            
            return root;
        }
        
        @Override
        public int getCount() {
            
            return culturas.size();
        }
        
        @Override
        public LocalAreaSubAreaCultura getItem(int position) {
            
            return culturas.get(position);
        }
        
        @Override
        public void add(LocalAreaSubAreaCultura cultura) {
            
            culturas.add(cultura);
        }
        
        @Override
        public void remove(LocalAreaSubAreaCultura cultura) {
            
            // Finds the entry by key with getPosition and removes the entry at that index.
            int pos = getPosition(cultura);
            culturas.remove(pos);
        }
        
        @Override
        public int getPosition(LocalAreaSubAreaCultura cultura) {
            
            // Scans the list in order and returns the index of the first entry whose getPK matches
            // with ==; it returns -1 when none match.
            int i = 0;
            
            for (LocalAreaSubAreaCultura e : culturas) {
                
                if (e.getPK() == cultura.getPK()) return i;
                
                i++;
            }
            
            return -1;
        }
        
        /**
         * Caches each row's three value TextViews so recycled rows skip the findViewById calls.
         * The ids 1 to 3 are shared with getLayout.
         */
        private class ViewHolder {
            
            public static final int ID_CULTURA          = 1;
            public static final int ID_NIVELTECNOLOGICO = 2;
            public static final int ID_OBSERVACAO       = 3;
            
            TextView                lbCultura;
            TextView                lbNivelTecnologico;
            TextView                lbObservacao;
        }
    }
}
