/*
 * Backs the image grid of CadastroImagemAtendimentoActivity with thumbnails decoded from
 * AtendimentoImagemTO byte arrays, each cell a checkbox row above the image. getView builds a
 * fresh cell per call. Tapping a cell opens AtendimentoGalleryActivity with the atendimento id
 * from the activity's controller and the tapped position. Toggling a checkbox records or drops
 * that position in selectedItemsList. When the activity reports isExibicao, checkboxes are hidden,
 * and removeSelectedItems maps the recorded positions to TOs, removes them from the backing list
 * and returns them.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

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
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.AtendimentoGalleryActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.CadastroImagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for grid view
 */
public class ImageAtendimentoGridViewAdapter extends BaseAdapter {
    /**
     * Shared decode options. The subsample factor set in the constructor shrinks every thumbnail
     * bitmap.
     */
    private BitmapFactory.Options opt = new BitmapFactory.Options();
    /**
     * Typed as the concrete activity because click handling needs getController() and getLayout
     * needs isExibicao().
     */
    private CadastroImagemAtendimentoActivity mContext;
    /**
     * Kept by reference, so removals also change the caller's list. A null argument becomes an
     * empty list.
     */
    private List<AtendimentoImagemTO> imagens;
    private List<Integer> selectedItemsList;

    public ImageAtendimentoGridViewAdapter(CadastroImagemAtendimentoActivity c, List<AtendimentoImagemTO> imagensList ) {
        mContext = c;
        opt.inSampleSize = 5;
        imagens = imagensList == null ? new ArrayList<AtendimentoImagemTO>() : imagensList;
        selectedItemsList = new ArrayList<Integer>();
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
        final AtendimentoImagemTO img = imagens.get(position);

        // convertView is ignored, so every call builds a new cell and decodes the bitmap again.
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

    private void configureActions(final AtendimentoImagemTO img, ViewHolder holder, final int position ) {
        holder.layGeral.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, AtendimentoGalleryActivity.class);
                // Only the id and the position travel. The gallery screen gets no image list from
                // this adapter.
                i.putExtra("idAtendimento", mContext.getController().getIdAtendimento()); //ID do atendimento
                i.putExtra("position", position);
                mContext.startActivity(i);
           }
        });

        // Restored before the listener is attached, so setting it does not record the position
        // again.
        holder.checkBox.setChecked(selectedItemsList.contains(position));

        // on checkbox clicked
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position comes from the tag set in getLayout. As an Integer it makes remove
                // drop the value rather than the element at that index; for example, removing
                // Integer 2 from [5,2] leaves [5].
                Integer posicaoLista =  (Integer) buttonView.getTag();

                if(isChecked) {
                   selectedItemsList.add(posicaoLista);
                } else {
                    selectedItemsList.remove(posicaoLista);
                }
            }
        });
    }

    private void setInformacoes(AtendimentoImagemTO img, ViewHolder holder) {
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
        // Fixed pixel sizes: a 170x200 cell holding a 170x170 image.
        layGeral.setLayoutParams(new AbsListView.LayoutParams(170, 200));


        ImageView imageView = new ImageView(mContext);
        imageView.setId(ViewHolder.ID_IMG);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(3, 3, 3, 3);
        imageView.setLayoutParams(new AbsListView.LayoutParams(170, 170));

        WsLinearLayout layCheck = new WsLinearLayout(mContext);
        layCheck.setOrientation(WsLinearLayout.HORIZONTAL);
        layCheck.setLayoutParams(new LinearLayout.LayoutParams(170, LinearLayout.LayoutParams.WRAP_CONTENT));

        // espaco em branco
        WsLinearLayout layEmBranco = new WsLinearLayout(mContext);
        // This weight-1 spacer takes the spare width, so the zero-weight checkbox sits at the
        // right edge.
        layEmBranco.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layCheck.addView(layEmBranco);


        // checkBox
        WsCheckBox checkBox = new WsCheckBox(mContext);
        checkBox.setId(ViewHolder.ID_CHECKBOX);
        checkBox.setTag(position);

        checkBox.setGravity(Gravity.RIGHT);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        layCheck.addView(checkBox);

        // In display mode the checkbox is gone, so no position can enter selectedItemsList from
        // this cell.
        if (mContext.isExibicao())
        {
            checkBox.setVisibility(View.GONE);
        }
        else
        {
            checkBox.setVisibility(View.VISIBLE);
        }


        layGeral.addView(layCheck);
        layGeral.addView(imageView);

        return layGeral;
    }

    /**
     * Reads positions from a snapshot so they stay valid while imagens shrinks. For example, with
     * [A,B,C] and selection [2,0], C then A are removed, [B] remains and [C,A] is returned. The
     * selection is reset afterwards.
     */
    public List<AtendimentoImagemTO> removeSelectedItems() {
        List<AtendimentoImagemTO> imagensRemovidas = new ArrayList<AtendimentoImagemTO>(0);
        List<AtendimentoImagemTO> imagensAux = new ArrayList<AtendimentoImagemTO>(imagens);

        for(Integer item: selectedItemsList) {

            AtendimentoImagemTO atendimentoImagemTO = imagensAux.get(item);
            imagens.remove(atendimentoImagemTO);
            imagensRemovidas.add(atendimentoImagemTO);

        }

        // limpando a lista dos itens que estao selecionados
        selectedItemsList = new ArrayList<Integer>();

        return imagensRemovidas;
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
    public List<AtendimentoImagemTO> getAllItems() {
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
