/*
 * Feeds a grid of survey question images, decoding each PesquisaImagemTO's bytes into a
 * downsampled thumbnail inside a cell built in code. Tapping a cell opens PesquisaGalleryActivity
 * at that cell's position. Unless the adapter is view-only, each cell also shows a checkbox whose
 * changes add or remove its position in selectedItemsList. removeSelectedItems later turns those
 * positions into removed images, while countSelectedItems and getAllItems let the caller read the
 * selection and the remaining list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;

import java.util.ArrayList;
import java.util.List;

public class ImagePesquisaGridViewAdapter extends BaseAdapter {
    private PesquisaPerguntaActivity mContext;
    private List<PesquisaImagemTO> imagens;
    private BitmapFactory.Options opt = new BitmapFactory.Options();
    private Long idPergunta;
    private List<Integer> selectedItemsList;
    private boolean somenteVisualizacao;

    public ImagePesquisaGridViewAdapter(PesquisaPerguntaActivity c,
                                        List<PesquisaImagemTO> list, Long idPergunta, boolean somenteVisualizacao) {
        mContext = c;
        // Decoding with a sample size above 1 yields a smaller bitmap than the stored image, which
        // keeps the grid thumbnails cheap in memory.
        opt.inSampleSize = 5;
        this.idPergunta = idPergunta;

        // A null list becomes an empty one. A given list is kept by reference, so
        // removeSelectedItems and getAllItems act on the caller's list.
        imagens = list == null ? new ArrayList<PesquisaImagemTO>()
                : list;
        // Holds the positions, not the items, of the checked cells, in the order they were
        // checked.
        selectedItemsList = new ArrayList();
        this.somenteVisualizacao = somenteVisualizacao;
    }

    public int getCount() {
        return imagens.size();
    }

    public Object getItem(int position) {
        return imagens.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new layout for each item referenced by the Adapter
    public View getView(final int position, View convertView, ViewGroup parent) {
        PesquisaImagemTO img = imagens.get(position);

        // convertView is ignored: every call builds a new cell and decodes the bitmap again, and
        // the holder stored in the tag is never read back.
        View layout = getLayout(position);
        ViewHolder holder = new ViewHolder();
        holder.layGeral = (WsLinearLayout) layout
                .findViewById(ViewHolder.ID_LAY_GERAL);

        holder.imageView = (ImageView) layout.findViewById(ViewHolder.ID_IMG);
        holder.checkBox = (WsCheckBox) layout
                .findViewById(ViewHolder.ID_CHECKBOX);
        layout.setTag(holder);
        setInformacoes(img, holder);
        configureActions(img, holder, position);

        return layout;
    }

    private void configureActions(final PesquisaImagemTO img,
                                  final ViewHolder holder, final int position) {
        holder.layGeral.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Only the question id and the tapped position are passed; the gallery loads the
                // images again from idPergunta and opens at that position.
                Intent i = new Intent(mContext, PesquisaGalleryActivity.class);
                i.putExtra("idPergunta", idPergunta);
                i.putExtra("position", position);
                mContext.startActivity(i);
            }
        });

        holder.checkBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The position comes from the checkbox tag set in getLayout, not from the
                        // position argument.
                        Integer posicaoLista = (Integer) buttonView.getTag();

                        if (isChecked && !isItemSelected(posicaoLista)) {
                            selectedItemsList.add(posicaoLista);
                        } else if (!isChecked && isItemSelected(posicaoLista)) {
                            // posicaoLista is an Integer, so List.remove(Object) is chosen and the
                            // value itself is removed. For example, with [5, 3] and position 3 the
                            // list becomes [5], rather than raising an index error.
                            selectedItemsList.remove(posicaoLista);
                        }
                    }
                });

    }

    private void setInformacoes(PesquisaImagemTO img, ViewHolder holder) {
        // The whole byte array is decoded with the sampling options above; a null array from
        // getImagem would throw here.
        Bitmap bmp = BitmapFactory.decodeByteArray(img.getImagem(), 0, img
                .getImagem().length, opt);

        holder.imageView.setImageBitmap(bmp);
    }

    private View getLayout(int position) {

        WsLinearLayout layGeral = new WsLinearLayout(mContext);
        layGeral.setOrientation(WsLinearLayout.VERTICAL);
        layGeral.setId(ViewHolder.ID_LAY_GERAL);
        layGeral.setGravity(Gravity.CENTER_HORIZONTAL);
        layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        layGeral.setClickable(true);

        // Small screens get a 70x85 pixel cell, a 70x70 image and a 70 pixel wide checkbox row;
        // every other screen size gets 170x200, 170x170 and 170.
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            layGeral.setLayoutParams(new AbsListView.LayoutParams(70, 85));

        } else {
            layGeral.setLayoutParams(new AbsListView.LayoutParams(170, 200));
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setId(ViewHolder.ID_IMG);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(3, 3, 3, 3);

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            imageView.setLayoutParams(new AbsListView.LayoutParams(70, 70));
        } else {
            imageView.setLayoutParams(new AbsListView.LayoutParams(170, 170));
        }

        WsLinearLayout layCheck = new WsLinearLayout(mContext);
        layCheck.setOrientation(WsLinearLayout.HORIZONTAL);

        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            layCheck.setLayoutParams(new LinearLayout.LayoutParams(70, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            layCheck.setLayoutParams(new LinearLayout.LayoutParams(170, WsLinearLayout.LayoutParams.WRAP_CONTENT));

        }

        // The empty weighted layout takes the spare width, so the checkbox sits at the right edge
        // of the row.
        WsLinearLayout layEmBranco = new WsLinearLayout(mContext);
        layEmBranco.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layCheck.addView(layEmBranco);

        WsCheckBox checkBox = new WsCheckBox(mContext);
        checkBox.setId(ViewHolder.ID_CHECKBOX);

        checkBox.setTag(position);
        checkBox.setGravity(Gravity.RIGHT);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                WsLinearLayout.LayoutParams.WRAP_CONTENT,
                WsLinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));
        layCheck.addView(checkBox);

        // In view-only mode the checkbox is hidden, so no selection can be made. Otherwise the
        // checked state is restored from selectedItemsList, because cells are rebuilt on every
        // getView. This runs before configureActions attaches the listener, so restoring the state
        // does not fire it.
        if (somenteVisualizacao) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);

            if (isItemSelected(position)) {
                checkBox.setChecked(true);
            }
        }

        layGeral.addView(layCheck);
        layGeral.addView(imageView);

        return layGeral;
    }

    /**
     * Positions are resolved against a snapshot copy so they keep pointing at the original order
     * while imagens shrinks. For example, with [A, B, C, D] and positions [1, 3], B and D are
     * taken from the copy and removed, leaving [A, C]. Removal is by equals, the selection is then
     * cleared, and notifyDataSetChanged is not called here.
     */
    public List<PesquisaImagemTO> removeSelectedItems() {
        List<PesquisaImagemTO> imagensRemovidas = new ArrayList(0);
        List<PesquisaImagemTO> imagensAux = new ArrayList<PesquisaImagemTO>(
                imagens);

        for (Integer item : selectedItemsList) {
            PesquisaImagemTO atendimentoImagemTO = imagensAux.get(item);
            imagens.remove(atendimentoImagemTO);
            imagensRemovidas.add(atendimentoImagemTO);
        }

        selectedItemsList = new ArrayList();
        return imagensRemovidas;
    }

    private boolean isItemSelected(int position) {
        if (selectedItemsList != null) {
            for (Integer item : selectedItemsList) {
                // item is unboxed, so the comparison is by int value.
                if (item == position) {
                    return true;
                }
            }
        }

        return false;
    }

    public int countSelectedItems() {
        return selectedItemsList.size();
    }

    public List<PesquisaImagemTO> getAllItems() {
        return imagens;
    }

    private class ViewHolder {
        /**
         * The ids only need to be unique inside one cell, since findViewById is called on that
         * cell's layout.
         */
        private static final int ID_IMG = 2;
        private static final int ID_LAY_GERAL = 3;
        private static final int ID_CHECKBOX = 1;
        private ImageView imageView;
        private WsLinearLayout layGeral;
        private WsCheckBox checkBox;
    }
}
