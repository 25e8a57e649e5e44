/*
 * Recycler adapter for a route run's images, sorted by their getOrdem value and identified by
 * idRotaRealizadaImagem. getContentView builds each row in code and gives its views fixed ids,
 * which ViewHolder uses to find them. The selection is a map keyed by image id and is kept apart
 * from the views. The checkbox listener, selecionarTodas and the removal overrides update that
 * map, and onBind reads it back, so checks survive view recycling. Tapping an image calls the
 * activity's abrirImagem with the row position.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaRealizadaImagemTO;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RotaImagemAdapter extends WsRecyclerAdapter<Long, RotaImagemAdapter.ViewHolder, RotaRealizadaImagemTO>
{
    private RotaImagemActivity mActivity;
    /**
     * Keyed by image id rather than position, so a selection stays with its image when rows are
     * rebound or reordered.
     */
    private Map<Long, RotaRealizadaImagemTO> mapImagensSelecionadas = new HashMap<Long, RotaRealizadaImagemTO>();
    /**
     * Pixel sizes converted once in the constructor from 140dp and 4dp; they set the image height
     * and padding in getContentView.
     */
    private int dpi_140;
    private int dpi_4;

    // Reduz o tamanho das imagens decodificadas.
    private BitmapFactory.Options opt = new BitmapFactory.Options();

    public RotaImagemAdapter(RotaImagemActivity mActivity)
    {
	super(
	    //@formatter:off
	    new Comparator<RotaRealizadaImagemTO>()
	    {
		@Override
		public int compare(RotaRealizadaImagemTO o1, RotaRealizadaImagemTO o2) {
		    // Sorts ascending by ordem; Long.compare avoids the overflow that subtracting two
		    // longs could cause.
		    return Long.compare(o1.getOrdem(), o2.getOrdem());
		}
	    }
	    // @formatter:on
	);

	this.mActivity = mActivity;

	//@formatter:off
	DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
	// On a screen with density 2.0, 140dp becomes 280 pixels and 4dp becomes 8; the int cast drops
	// any fraction.
	dpi_140 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, dm);
	dpi_4   = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
	// @formatter:on

	opt.inSampleSize = 5;
    }

    @Override
    public Long getIdItem(RotaRealizadaImagemTO item) {
	return item.getIdRotaRealizadaImagem();
    }

    @Override
    public void removerItemByID(Long idItem) {
	super.removerItemByID(idItem);
	// Also drops the id from the selection, so getCountImagemSelecionadas and
	// getIdsImagensSelecionadas never count a removed image.
	mapImagensSelecionadas.remove(idItem);
    }

    @Override
    public void removerItensByID(Set<Long> idItens) {
	super.removerItensByID(idItens);
	for (Long idItem : idItens) {
	    mapImagensSelecionadas.remove(idItem);
	}
    }

    public Set<Long> getIdsImagensSelecionadas()
    {
	// Returns a copy, so the caller can keep or change the set without touching the live
	// selection.
	return new HashSet<Long>(mapImagensSelecionadas.keySet());
    }

    @Override
    public void onBind(ViewHolder holder, int position, RotaRealizadaImagemTO item) {

	// Decodes the stored bytes again on every bind, shrunk by the sample size in opt.
	Bitmap bmp = BitmapFactory.decodeByteArray(item.getImagem(), 0, item.getImagem().length, opt);
	holder.img.setImageBitmap(bmp);

	//@formatter:off
	holder.checkbox.setTag(position);
	// Sets the check explicitly both ways, because a recycled holder still shows the state of the
	// item it held before.
	if(mapImagensSelecionadas.containsKey(item.getIdRotaRealizadaImagem())){
	    holder.checkbox.setChecked(true);
	} else {
	    holder.checkbox.setChecked(false);
	}
	//@formatter:on
    }

    @Override
    public RotaImagemAdapter.ViewHolder createViewHolder(View itemView) {

	return new ViewHolder(itemView);
    }

    class ViewHolder extends WsViewHolder<RotaRealizadaImagemTO>
    {
	private ImageView img;
	private WsLinearLayout mLayoutImage;
	private WsCheckBox checkbox;

	//@formatter:off
	public final static int ID_LAY_GERAL    = 10;
	/**
	 * These ids must match the ones set in getContentView, or findViewById returns null for that
	 * view.
	 */
	public final static int ID_IMG          = 20;
	public final static int ID_LAYOUT_CHECK = 40;
	public final static int ID_CHECK        = 50;
	//@formatter:on

	public ViewHolder(View itemView)
	{
	    super(itemView);
	    //@formatter:off
	    img = (ImageView) itemView.findViewById(ID_IMG);
	    mLayoutImage = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_CHECK);
	    checkbox = (WsCheckBox) itemView.findViewById(ID_CHECK);
	    //@formatter:on
	}

	@Override
	public void configureActions(final int position, final RotaRealizadaImagemTO item)
	{
	    img.setOnClickListener(new View.OnClickListener()
	    {
		@Override
		public void onClick(View v) {
		    // Uses the position captured when the actions were set up, which is the same index the
		    // viewer gets as "position".
		    mActivity.abrirImagem(position);
		}
	    });

	    mLayoutImage.setOnClickListener(new View.OnClickListener()
	    {
		@Override
		public void onClick(View v) {
		    // Tapping the area around the checkbox sets it to the opposite of its current checked
		    // state, and its listener records the selection.
		    boolean check = !checkbox.isChecked();
		    checkbox.setChecked(check);
		}
	    });

	    checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
	    {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean check) {
		    // Every check change, from a direct tap or from the surrounding area, ends up updating
		    // the map here.
		    toogleCheck(item, check);
		}
	    });
	}

	private void toogleCheck(RotaRealizadaImagemTO item, boolean check)
	{
	    if (check) {
		// Putting an id that is already selected only replaces its entry, so the count does not
		// grow.
		mapImagensSelecionadas.put(item.getIdRotaRealizadaImagem(), item);
	    } else {
		mapImagensSelecionadas.remove(item.getIdRotaRealizadaImagem());
	    }
	}
    }

    public WsLinearLayout getContentView(WsLinearLayout mRootView)
    {
	// Each row has an image area that takes the free width and a checkbox column on the right. The
	// row is added to the given root, and the root is what gets returned.
	WsLinearLayout mContentView = new WsLinearLayout(mActivity);
	//@formatter:off
	mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
	mContentView.setGravity(Gravity.CENTER_VERTICAL);
	mContentView.setBackgroundResource(R2.drawable.bs_list_selector);
	mContentView.setClickable(true);
	//@formatter:on

	// ------------------------------------------
	// Carrega a(s) imagem(ns)
	// ------------------------------------------
	WsLinearLayout mLayoutImagem = new WsLinearLayout(mActivity);
	mLayoutImagem.setOrientation(WsLinearLayout.VERTICAL);

	ImageView imageView = new ImageView(mActivity);
	imageView.setId(ViewHolder.ID_IMG);
	imageView.setScaleType(ImageView.ScaleType.CENTER);
	imageView.setPadding(dpi_4, dpi_4, dpi_4, dpi_4);
	//@formatter:off
	mLayoutImagem.addView(imageView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, dpi_140, 1f));
	//@formatter:on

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

    public int getCountImagemSelecionadas()
    {
	return mapImagensSelecionadas.size();
    }

    public void selecionarTodas(boolean check)
    {
	if (check) {
	    // Marks every item currently in the adapter; passing false clears the whole selection,
	    // including ids no longer listed.
	    for (RotaRealizadaImagemTO item : mItens) {
		mapImagensSelecionadas.put(item.getIdRotaRealizadaImagem(), item);
	    }
	} else {
	    mapImagensSelecionadas.clear();
	}

	// Rebinding all rows makes onBind set each visible checkbox from the updated map.
	notifyDataSetChanged();
    }

}
