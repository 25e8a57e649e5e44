/*
 * Feeds a grid with thumbnails decoded from IImagem byte arrays, each cell holding a checkbox row
 * above the image. getView builds a new cell on every call, decodes the bytes with a shared
 * subsampling option and wires two actions. Tapping the cell opens FullScreenViewActivity with the
 * position and the whole list. Toggling the checkbox adds or drops the cell position in
 * selectedItemsList. The remove methods turn those positions back into images, delete them from
 * the backing list and reset the selection; the adapter does not notify its observers itself.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.FullScreenViewActivity;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for grid view
 */
public class GenericImageGridViewAdapter extends BaseAdapter {
    /**
     * Shared by every decode. The inSampleSize set in the constructor asks the decoder for a
     * smaller bitmap than the source, keeping grid memory low.
     */
    private BitmapFactory.Options opt = new BitmapFactory.Options();
    private Context mContext;
    /**
     * Backing list, kept by reference, so the remove methods change the caller's list too. A null
     * argument becomes an empty list.
     */
    private List<IImagem> imagens;
    /**
     * Positions of the checked cells, not the images, kept in the order they were checked. They
     * are valid only against the list as it was when they were recorded.
     */
    private List<Integer> selectedItemsList;
    
    /**
     * Set only through the three-argument constructor. When true, cells are 100x120 pixels with a
     * 100x100 image instead of 170x200 with 170x170.
     */
    boolean telaPequena = false;

    public GenericImageGridViewAdapter(Context c, List<IImagem> imagensList ) {
        mContext = c;
        opt.inSampleSize = 5;
        imagens = imagensList == null ? new ArrayList<IImagem>() : imagensList;
        selectedItemsList = new ArrayList<Integer>();
    }
    
    /**
     * 
     *  Construtor com flag para definir o tamanho da tela 
     *
     * @param pequenaTela - True se for passado uma tela com tamanho pequeno, se for grande enviar como FALSE
     */
    public GenericImageGridViewAdapter(Activity c, List<IImagem> imagensList, boolean pequenaTela) {
        this(c, imagensList);
        
        this.telaPequena = pequenaTela;
    }

    @Override
    public int getCount() {
        return imagens.size();
    }

    @Override
    public Object getItem(int position) {
        return imagens.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final IImagem img = imagens.get(position);
        
        // convertView is not reused. Each call builds and decodes a fresh cell, and the holder is
        // kept only as the view tag.
        View layout = getLayout(position);
        
        ViewHolder holder = new ViewHolder();
        holder.layGeral = (WsLinearLayout) layout.findViewById(ViewHolder.ID_LAY_GERAL);
        holder.imageView = (ImageView) layout.findViewById(ViewHolder.ID_IMG);
        holder.checkBox = (WsCheckBox) layout.findViewById(ViewHolder.ID_CHECKBOX);
        
        layout.setTag(holder);        
        setInformacoes(img, holder);
        configureActions(img, holder, position);
        
        return layout;
    }
    
    private void configureActions(final IImagem img, ViewHolder holder, final int position ) {
        holder.layGeral.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, FullScreenViewActivity.class);
                i.putExtra("position", position);
                // The cast holds only when the constructor received an ArrayList or null. Any
                // other List type fails here when the cell is tapped.
                i.putExtra("imageList", (ArrayList<IImagem>) imagens);
                mContext.startActivity(i);
           }
        });
        
        // The state is restored before the listener is attached, so setting it does not fire the
        // listener and add the position twice.
        holder.checkBox.setChecked(selectedItemsList.contains(position));
        
        // on checkbox clicked
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {                
                // The position comes from the checkbox tag set in getLayout. Because it is an
                // Integer, the remove below uses List.remove(Object) and drops that value, not the
                // element at that index.
                Integer posicaoLista =  (Integer) buttonView.getTag();
                
                if(isChecked) {
                   selectedItemsList.add(posicaoLista); 
                } else {
                    selectedItemsList.remove(posicaoLista);
                }
            }         
        });
    }
    
    private void setInformacoes(IImagem img, ViewHolder holder) {
        // Decodes the whole byte array each time the cell is built, because no bitmap is cached.
        Bitmap bmp = BitmapFactory.decodeByteArray(img.getImagem(), 0, img.getImagem().length, opt);
        holder.imageView.setImageBitmap(bmp);               
    }

    private View getLayout(int position) {               
        WsLinearLayout layGeral = new WsLinearLayout(mContext);
        layGeral.setOrientation(WsLinearLayout.VERTICAL);
        layGeral.setId(ViewHolder.ID_LAY_GERAL);
        layGeral.setGravity(Gravity.CENTER_HORIZONTAL);
        layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeral.setClickable(true);
        
        if(telaPequena) {
            layGeral.setLayoutParams(new AbsListView.LayoutParams(100,120));
        } else {
            layGeral.setLayoutParams(new AbsListView.LayoutParams(170, 200));
        }

               
        ImageView imageView = new ImageView(mContext);
        imageView.setId(ViewHolder.ID_IMG);        
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(3, 3, 3, 3);
        
        if(telaPequena) {
            imageView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
        } else {
            imageView.setLayoutParams(new AbsListView.LayoutParams(170, 170));
        }
        
        WsLinearLayout layCheck = new WsLinearLayout(mContext);
        layCheck.setOrientation(WsLinearLayout.HORIZONTAL);
        
        if(telaPequena) {
            layCheck.setLayoutParams(new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            layCheck.setLayoutParams(new LinearLayout.LayoutParams(170, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        
        // espaco em branco
        WsLinearLayout layEmBranco = new WsLinearLayout(mContext);
        // This weight-1 spacer takes the free width, pushing the zero-weight checkbox to the right
        // edge of the row.
        layEmBranco.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layCheck.addView(layEmBranco);
        
        
        // checkBox            
        WsCheckBox checkBox = new WsCheckBox(mContext);
        checkBox.setId(ViewHolder.ID_CHECKBOX);    
        // The checked listener reads this tag back to know which position to record.
        checkBox.setTag(position);
        
        checkBox.setGravity(Gravity.RIGHT);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        layCheck.addView(checkBox);
        
        // The checkbox row is added first, so it sits above the image in the vertical cell.
        layGeral.addView(layCheck);
        layGeral.addView(imageView);
        
        return layGeral;
    }
    
    /**
     * The snapshot keeps the recorded positions valid while imagens shrinks. For example, imagens
     * [A,B,C] with selection [0,2]: A and C are read from the snapshot and removed, leaving [B].
     * Reading imagens directly would fail at index 2 once A is gone. Returns the same list object
     * it changed.
     */
    public List<IImagem> removeSelectedItems() {
        List<IImagem> imagensAux = new ArrayList<IImagem>(imagens);
        
        for(Integer item: selectedItemsList) {
            imagens.remove(imagensAux.get(item));
        }
        
        // limpando a lista dos itens que estao selecionados
        selectedItemsList = new ArrayList<Integer>();
        
        return imagens;
    }
    
    /**
     * Deleta apenas da lista e retorna os objetos que foram selecionados
     */
    public List<IImagem> removeSelectedItemsReturn() {
        // Same snapshot removal as removeSelectedItems, but it returns the removed images in the
        // order they were checked. remove(Object) drops the first element equal to each one.
        List<IImagem> imagensAux = new ArrayList<IImagem>(imagens);
        List<IImagem> lista = new ArrayList<IImagem>(selectedItemsList.size());
        IImagem temp;
        
        for(Integer item: selectedItemsList) {
            temp = imagensAux.get(item);
            lista.add(temp);
            imagens.remove(temp);
        }
        
        // limpando a lista dos itens que estao selecionados
        selectedItemsList = new ArrayList<Integer>();
        
        return lista;
    }

    /**
     * Retorna a quantidade de objetos selecionados
     *
     */
    public int countSelectedItems() {
        return selectedItemsList.size();
    }
    
    /**
     * Retorna todas os itens dessa view
     */
    public List<IImagem> getAllItems() {
        return imagens;
    }

    private class ViewHolder {

        private final static int ID_CHECKBOX = 1;
        private final static int ID_IMG = 2;
        private final static int ID_LAY_GERAL = 3;

        private ImageView imageView;
        private WsCheckBox checkBox;

        private WsLinearLayout layGeral;
    }
}
