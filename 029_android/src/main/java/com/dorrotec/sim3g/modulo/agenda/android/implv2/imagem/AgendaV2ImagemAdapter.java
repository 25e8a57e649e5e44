/*
 * Recycler adapter for an agenda entry's images, keyed by idAgendaImagem and ordered by that id
 * through the comparator given to the superclass. Row views are built in code by getContentView
 * with fixed numeric ids that the ViewHolder looks up. onBind decodes each image's bytes at
 * reduced size and restores the checkbox from a selection map keyed by image id, so selection
 * survives view recycling. The removal overrides drop ids from that map too, and a tap on an image
 * opens the viewer through the activity with the row position.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2ImagemTO;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AgendaV2ImagemAdapter extends WsRecyclerAdapter<Long, AgendaV2ImagemAdapter.ViewHolder, AgendaV2ImagemTO> {

	/**
	 * The source of truth for checkbox state: onBind reads it, the checkbox listener and
	 * selecionarTodas write it.
	 */
	private Map<Long, AgendaV2ImagemTO> selecionados = new HashMap<>();
    private BitmapFactory.Options opt = new BitmapFactory.Options();
    private int dpi_140;

    private int dpi_4;

	private AgendaV2ImagemActivity mActivity;

    public AgendaV2ImagemAdapter(AgendaV2ImagemActivity mActivity) {
        // Long.compare sorts ascending by id without the overflow that subtracting two longs could
        // cause.
        super(new Comparator<AgendaV2ImagemTO>() {
            @Override
            public int compare(AgendaV2ImagemTO o1, AgendaV2ImagemTO o2) {
                return Long.compare(o1.getIdAgendaImagem(), o2.getIdAgendaImagem());
            }
        });
        this.mActivity = mActivity;
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();

        // Dip to pixels: at density 2.0 this gives 280 and 8; the int cast truncates fractions.
        dpi_140 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, dm);
        dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        // BitmapFactory rounds inSampleSize down to a power of two, so 5 acts as 4: a 4000x3000
        // image decodes to 1000x750.
        opt.inSampleSize = 5;
    }

	@Override
	public Long getIdItem(AgendaV2ImagemTO item) {
		return item.getIdAgendaImagem();
	}

    @Override
    public void removerItemByID(Long idItem) {
        // Dropping the id keeps getCountImagemSelecionadas and getIdsSelecionados from counting
        // images that are no longer listed.
        super.removerItemByID(idItem);
        selecionados.remove(idItem);
    }


    @Override
    public void removerItensByID(Set<Long> idItens) {
        super.removerItensByID(idItens);
        for (Long idItem : idItens) {
            selecionados.remove(idItem);
        }
    }

	/**
     * Retorna a lista com os ids das imagems selecionadas
     */
    public Set<Long> getIdsSelecionados() {
        // The copy means later selection changes do not alter the returned set, and changes to the
        // set do not touch the selection.
        Set<Long> hashSet = new HashSet<>(selecionados.keySet());
        return hashSet;
    }

	@Override
    public void onBind(final ViewHolder holder, int position, final AgendaV2ImagemTO to) {

        // Decodes the stored bytes again on every bind, at the reduced sample size set in the
        // constructor.
        Bitmap bmp = BitmapFactory.decodeByteArray(to.getImagem(), 0, to.getImagem().length, opt);
        holder.img.setImageBitmap(bmp);
        holder.lblDescricao.setText(to.getDescricao());
        holder.checkbox.setTag(position);
        // Listeners are cleared before setChecked so a recycled holder's old listener cannot add
        // or remove the previous item's id while the checked state is restored.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.mLayoutImage.setOnClickListener(null);
        holder.lblDescricao.setOnClickListener(null);
        if (selecionados.containsKey(to.getIdAgendaImagem())) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
    }

	@Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

	/**
	 * Builds a horizontal row holding a vertical image-plus-caption column with weight 1 and a
	 * checkbox column; the ids must match the ViewHolder constants, and the root passed in is
	 * returned.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setId(R2.id.id_5);

        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setBackgroundResource(R2.drawable.bs_list_selector);
        mContentView.setClickable(true);


        WsLinearLayout mLayoutImagem = new WsLinearLayout(mActivity);
        mLayoutImagem.setOrientation(LinearLayout.VERTICAL);

        //Imagem
        ImageView imageView = new ImageView(mActivity);

        imageView.setId(ViewHolder.ID_IMG);

        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setPadding(dpi_4, dpi_4, dpi_4, dpi_4);

        // Image height is fixed at 140dp, width fills the column.
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpi_140, 1);

        mLayoutImagem.addView(imageView, layParams);

        WsLabel lblDescricao = new WsLabel(mActivity, Typeface.BOLD);
        lblDescricao.setPadding(0, dpi_4, 0, dpi_4);
        lblDescricao.setGravity(Gravity.CENTER);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        mLayoutImagem.addViewMatchWrap(lblDescricao, 0);


        mContentView.addViewMatchWrap(mLayoutImagem, 1);

        WsLinearLayout layCheck = new WsLinearLayout(mActivity);
        layCheck.setId(ViewHolder.ID_LAYOUT_CHECK);

        WsCheckBox checkBox = new WsCheckBox(mActivity);
        checkBox.setId(ViewHolder.ID_CHECK);
        layCheck.addViewWrapWrap(checkBox, 0);
        mContentView.addViewWrapMatch(layCheck, 0);

        mRootView.addViewMatchMatch(mContentView);
        return mRootView;
    }

	public int getCountImagemSelecionadas() {
        return selecionados.size();
    }

	/**
	 * Selects every item in mItens or clears all; notifyDataSetChanged rebinds the rows so each
	 * checkbox shows the new state.
	 */
	public void selecionarTodas(boolean checked) {
        if (checked) {
            for (AgendaV2ImagemTO to : this.mItens) {
                this.selecionados.put(to.getIdAgendaImagem(), to);
            }

        } else {
            this.selecionados.clear();
        }
        notifyDataSetChanged();
    }

	class ViewHolder extends WsViewHolder<AgendaV2ImagemTO> {

		public static final int ID_LAY_GERAL = 10;
		public static final int ID_IMG = 20;
		public static final int ID_DESCRICAO = 30;
		public static final int ID_LAYOUT_CHECK = 40;
		public static final int ID_CHECK = 50;

		private ImageView img;
		private WsLabel lblDescricao;
		private WsLinearLayout mLayoutImage;
        private WsCheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            this.img = (ImageView) itemView.findViewById(ID_IMG);
            this.lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            // mLayoutImage holds the checkbox's container (ID_LAYOUT_CHECK), so a tap anywhere in
            // that column is forwarded to the checkbox.
            this.mLayoutImage = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_CHECK);
            this.checkbox = (WsCheckBox) itemView.findViewById(ID_CHECK);
        }

        @Override
        public void configureActions(final int position, final AgendaV2ImagemTO to) {
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mActivity.abrirImagem(position);
                }
            });

            mLayoutImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // performClick toggles the checkbox, which fires onCheckedChanged and updates
                    // the selection.
                    checkbox.performClick();
                }
            });

            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        selecionados.put(to.getIdAgendaImagem(), to);
                    }
                    else {
                        selecionados.remove(to.getIdAgendaImagem());
                    }
                }
            });
        }
	}

}
