/*
 * Shows image thumbnails in a RecyclerView grid with a checkbox per cell, and tracks selection and
 * removal. Three lists share the state: imagensVisiveis drives the cells, imagensTodas also keeps
 * images flagged as removed, and imagensSelecionadas holds the checked images. Binding decodes
 * each thumbnail, sets its checkbox from the selection and attaches listeners that open a gallery
 * or update the selection. A checkbox change also keeps the frame's select-all box in step.
 * Removal flags images in imagensTodas instead of deleting them.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoGalleryActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.CadastroImagemAtendimentoGenericFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.DataResult;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;

import java.util.ArrayList;

public class CadastroImagemAtendimentoGenericGridViewAdapter extends RecyclerView.Adapter<CadastroImagemAtendimentoGenericViewHolder> {

    /**
     * Shared decode options, so every thumbnail is decoded with the same subsampling.
     */
    private BitmapFactory.Options opt = new BitmapFactory.Options();
    /**
     * This is the caller's list object itself, so removals made here also change the list the
     * caller passed in.
     */
    private ArrayList<ImagemTO> imagensVisiveis;
    private ArrayList<ImagemTO> imagensTodas;
    private ArrayList<ImagemTO> imagensSelecionadas;
    private Activity activity;
    /**
     * The frame owns the select-all checkbox and the grid refresh that this adapter calls back
     * into.
     */
    CadastroImagemAtendimentoGenericFrame frame;

    /**
     * Cell sizes in pixels: the cell is 180 by 150 dp, and the image is a 150 dp square.
     */
    private int dpi_200;
    private int dpi_170;
    private int dpi_3;
    /**
     * Height of the empty space above each checkbox, from 23 dp.
     */
    private int paddingCB;

    public CadastroImagemAtendimentoGenericGridViewAdapter(Activity context, ArrayList<ImagemTO> list, CadastroImagemAtendimentoGenericFrame frame) {

        this.frame = frame;
        activity = context;
        // Asks the decoder to subsample each image, so thumbnails take much less memory than a
        // full decode.
        opt.inSampleSize = 5;
        this.imagensVisiveis = list == null ? new ArrayList<ImagemTO>() : list;
        // Shallow copy taken before removeImagensExcluidas runs, so imagensTodas keeps the flagged
        // images that are then dropped from the visible list.
        this.imagensTodas = (ArrayList<ImagemTO>) imagensVisiveis.clone();
        this.imagensSelecionadas = new ArrayList<>();

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        this.dpi_200 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, dm);
        this.dpi_170 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, dm);
        this.dpi_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        this.paddingCB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, dm);

        removeImagensExcluidas();
    }

    /**
     * Loops over imagensTodas while removing from imagensVisiveis; because these are two different
     * lists, the loop is not disturbed. remove drops the first equal element.
     */
    private void removeImagensExcluidas() {
        for (ImagemTO item : imagensTodas) {
            if (item.getFlag() == ImagemTO.FLAG_REMOVIDO) {
                imagensVisiveis.remove(item);
            }
        }
    }

    /**
     * Builds one cell: the image on the left and a column on the right holding a fixed top spacer,
     * the checkbox and a bottom spacer with weight 1 that absorbs the remaining height, so the
     * checkbox stays paddingCB below the top edge.
     */
    public View getView() {

        WsLinearLayout layGeral = new WsLinearLayout(activity);
        layGeral.setOrientation(LinearLayout.HORIZONTAL);
        layGeral.setId(CadastroImagemAtendimentoGenericViewHolder.ID_LAY_GERAL);
        layGeral.setGravity(Gravity.LEFT);
        layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
        // The whole cell is clickable and uses the selector background, so a tap anywhere except
        // the checkbox opens the gallery.
        layGeral.setClickable(true);
        layGeral.setLayoutParams(new AbsListView.LayoutParams(dpi_200, dpi_170));

        ImageView imageView = new ImageView(activity);
        imageView.setId(CadastroImagemAtendimentoGenericViewHolder.ID_IMG);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setPadding(dpi_3, dpi_3, dpi_3, dpi_3);
        imageView.setLayoutParams(new AbsListView.LayoutParams(dpi_170, dpi_170));

        WsLinearLayout layCheck = new WsLinearLayout(activity);
        layCheck.setOrientation(LinearLayout.VERTICAL);
        layCheck.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpi_170));

        final WsLinearLayout layEmBrancoSuperior = new WsLinearLayout(activity);
        layEmBrancoSuperior.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, paddingCB, 0f));
        layCheck.addView(layEmBrancoSuperior);

        WsCheckBox checkBox = new WsCheckBox(activity);
        checkBox.setId(CadastroImagemAtendimentoGenericViewHolder.ID_CHECK);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        layCheck.addView(checkBox);

        final WsLinearLayout layEmBrancoInferior = new WsLinearLayout(activity);
        layEmBrancoInferior.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layCheck.addView(layEmBrancoInferior);

        layGeral.addView(imageView);
        layGeral.addView(layCheck);

        return layGeral;
    }


    /**
     * When the image has no bytes of its own, the bytes are taken from the object returned by
     * getIdImagem.
     */
    private void setInformacoes(final ImagemTO img, final CadastroImagemAtendimentoGenericViewHolder holder, int position) {

        if (img.getImagem() != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(img.getImagem(), 0, img.getImagem().length, opt);
            holder.img.setImageBitmap(bmp);

        } else {
            Bitmap bmp = BitmapFactory.decodeByteArray(img.getIdImagem().getImagem(), 0, img.getIdImagem().getImagem().length, opt);
            holder.img.setImageBitmap(bmp);
        }

        // The checkbox state is set while its listener is detached by onBindViewHolder; otherwise
        // setChecked would fire the previous item's listener and change the selection.
        holder.checkbox.setTag(position);
        if (imagensSelecionadas.contains(img)) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }

    }

    /**
     * Attaches new listeners for the item now in this cell; both capture the item and position of
     * this bind.
     */
    private void configureActions(final ImagemTO to, final CadastroImagemAtendimentoGenericViewHolder holder, final int position) {

        holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity,
                        AtendimentoGalleryActivity.class);
                i.putExtra("TITULO", frame.getTitulo());
                i.putExtra("position", position);
                // The visible list reaches the gallery through the DataResult singleton and not
                // through the Intent, which carries only the title and the starting position.
                DataResult.getInstance().setData(imagensVisiveis);
                activity.startActivity(i);
            }
        });

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Integer tag = (Integer) buttonView.getTag();

                // Example: with three visible images, checking the third makes both sizes 3, so
                // the select-all box becomes checked; unchecking one leaves 2 against 3, so it is
                // cleared.
                if (isChecked) {
                    imagensSelecionadas.add(to);
                } else {
                    imagensSelecionadas.remove(to);
                }

                // Sync the parent "select all" checkbox without triggering its listener
                if (imagensSelecionadas.size() == imagensVisiveis.size() && !frame.checkBoxParent.isChecked()) {
                    // Removing the listener stops the select-all handler from re-applying the
                    // selection to every cell while this box is being set.
                    frame.checkBoxParent.setOnCheckedChangeListener(null);
                    frame.checkBoxParent.setChecked(true);
                    frame.checkBoxParent.setOnCheckedChangeListener(frame.getListenerCheckBox());
                } else if (imagensSelecionadas.size() != imagensVisiveis.size() && frame.checkBoxParent.isChecked()) {
                    frame.checkBoxParent.setOnCheckedChangeListener(null);
                    frame.checkBoxParent.setChecked(false);
                    frame.checkBoxParent.setOnCheckedChangeListener(frame.getListenerCheckBox());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Only visible images count; images flagged as removed get no cell.
        return imagensVisiveis.size();
    }

    @Override
    public void onBindViewHolder(final CadastroImagemAtendimentoGenericViewHolder holder, final int position) {

        final ImagemTO img = imagensVisiveis.get(position);

        // Listeners are cleared first so that setting the recycled checkbox in setInformacoes
        // cannot change the selection through the old listener.
        holder.layoutGeral.setOnClickListener(null);
        holder.checkbox.setOnCheckedChangeListener(null);

        setInformacoes(img, holder, position);
        configureActions(img, holder, position);
    }

    @Override
    public CadastroImagemAtendimentoGenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView();
        CadastroImagemAtendimentoGenericViewHolder viewHolder = new CadastroImagemAtendimentoGenericViewHolder(activity, view);
        return viewHolder;
    }

    /**
     * New images go into both lists so that getAllItems also returns them; the frame then
     * refreshes the grid.
     */
    public void addImagem(ImagemTO to) {
        this.imagensTodas.add(to);
        this.imagensVisiveis.add(to);
        frame.atualizaGridView();
    }

    /**
     * Returns the internal list, including images flagged as removed that no longer appear in the
     * grid.
     */
    public ArrayList<ImagemTO> getAllItems() {
        return imagensTodas;
    }

    /**
     * With a selection, asks for confirmation in a dialog whose message is singular or plural by
     * selection size; with none, shows a dialog asking the user to select.
     */
    public void removerImagensSelecionadas() {

        if (imagensSelecionadas != null && imagensSelecionadas.size() > 0) {

            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(activity);
            builder.message(imagensSelecionadas.size() == 1 ? "agricola.confirmacao.remover.imagem" : "agricola.confirmacao.remover.imagens");
            builder.textPositiveButton("button.remover");
            builder.textNegativeButton("button.cancelar");
            builder.cancelable(true);
            builder.handle(new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) throws Exception {

                    if (result == EButtonResult.OK) {
                        for (ImagemTO img : imagensSelecionadas) {
                            // Every visible image is also in imagensTodas, from the constructor's
                            // clone or from addImagem, so indexOf finds a match. The entry there
                            // is flagged instead of deleted so it is still reported by
                            // getAllItems.
                            ImagemTO itemPraRemover = imagensTodas.get(imagensTodas.indexOf(img));
                            itemPraRemover.setFlag(ImagemTO.FLAG_REMOVIDO);
                            imagensVisiveis.remove(img);
                        }
                        onRemove(imagensSelecionadas);
                        // A new list is assigned rather than clearing the old one, so the list
                        // object already passed to onRemove stays intact.
                        imagensSelecionadas = new ArrayList<>(0);

                        frame.atualizaGridView();
                    }
                }
            });
            builder.show();
        } else{
            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(activity)
                    .message("agricola.selecione")
                    .textPositiveButton("button.ok");
            builder.show();
        }
    }

    /**
     * Empty hook called after confirmed removal with the removed images; a subclass can override
     * it to react.
     */
    public void onRemove(ArrayList<ImagemTO> imgsRemovidas) {

    }

    /**
     * Selects the items of imagensVisiveis or clears items taken from imagensTodas, then rebinds
     * every cell so the checkboxes match the selection.
     */
    public void selecionarTudo(boolean checked) {

        // The selection is cleared before adding, so selecting everything twice creates no
        // duplicates.
        if (checked) {
            imagensSelecionadas.clear();
            imagensSelecionadas.addAll(imagensVisiveis);
        } else {
            // imagensTodas contains every image that can be selected, so this empties the
            // selection.
            imagensSelecionadas.removeAll(imagensTodas);
        }

        // Rebinding runs setInformacoes for every cell, which sets each checkbox with its listener
        // detached.
        this.notifyDataSetChanged();
    }
}
