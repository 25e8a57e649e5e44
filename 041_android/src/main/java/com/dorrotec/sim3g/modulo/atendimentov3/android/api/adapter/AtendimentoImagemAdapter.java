/*
 * Shows the images of one atendimento as recycler rows with captions and selection checkboxes.
 * Items are keyed by image id, and the selection is a map keyed the same way. The map is updated
 * by checkbox events, by selecionarTodas and by item removals, so selection counts stay in step
 * with the list. onBind decodes each image with downsampling and restores the checkbox state with
 * listeners detached. Tapping an image hands the whole list to the DataResult singleton and opens
 * AtendimentoGalleryActivity at that position. getContentView builds the row views in code, with
 * the ids that ViewHolder looks up.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoGalleryActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.DataResult;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AtendimentoImagemAdapter extends
WsRecyclerAdapter<Long, AtendimentoImagemAdapter.ViewHolder, ImagemTO> {

	private Activity mActivity;
	/**
	 * Pixel sizes for 140dp and 4dp are computed once from the display density and truncated to
	 * int; at density 2.0 they are 280 and 8 pixels.
	 */
	private int dpi_140, dpi_4;
	/**
	 * Both flags are only forwarded, unchanged, as the IMAGEMFRAGMENT and isFragment extras of the
	 * gallery intent.
	 */
	private boolean imagemfragment;
	private BitmapFactory.Options opt;
	private boolean isFragment;

	/**
	 * Selected images keyed by getIdImagemId, the same key getIdItem gives the base adapter, so
	 * removals by id can clear selections too.
	 */
	private Map<Long, ImagemTO> mapImagensSelecionadas;

	private Long idAtendimento;

	public AtendimentoImagemAdapter(Activity k, Long idAtendimento,
			boolean fragment, boolean isFragment) {
		this.opt = new BitmapFactory.Options();
		this.mapImagensSelecionadas = new HashMap<Long, ImagemTO>();
		this.mActivity = k;
		this.idAtendimento = idAtendimento;
		this.imagemfragment = fragment;
		this.isFragment = isFragment;
		final DisplayMetrics dm = k.getResources().getDisplayMetrics();
		dpi_140 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				140.0f, dm);
		dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				4.0f, dm);
		// Decoding subsamples the bitmap; the decoder rounds 5 down to a power of two, so a
		// 2000x1500 image is decoded at 500x375.
		this.opt.inSampleSize = 5;
	}

	@Override
	public Long getIdItem(ImagemTO item) {
		return item.getIdImagemId();
	}

	/**
	 * Also drops the removed id from the selection, so the count and the id set never report an
	 * image that is gone.
	 */
	@Override
	public void removerItemByID(Long idItem) {
		super.removerItemByID(idItem);
		this.mapImagensSelecionadas.remove(idItem);
	}

	@Override
	public void removerItensByID(Set<Long> idItens) {
		super.removerItensByID(idItens);
		for (Long idItem : idItens) {
			this.mapImagensSelecionadas.remove(idItem);
		}
	}

	/**
	 * Returns a copy, so callers can iterate or change it without altering the selection.
	 */
	public Set<Long> getIdsImagensSelecionadas() {
		HashSet<Long> hashSet = new HashSet<Long>(this.mapImagensSelecionadas.keySet());
		return hashSet;
	}

	class ViewHolder extends WsViewHolder<ImagemTO> {

		public static final int ID_LAY_GERAL = 10;
		public static final int ID_IMG = 20;
		public static final int ID_DESCRICAO = 30;
		public static final int ID_LAYOUT_CHECK = 40;
		public static final int ID_CHECK = 50;

		private ImageView img;
		private WsLabel lblDescricao;
		private WsCheckBox checkbox;
		private WsLinearLayout mLayoutImage;

		public ViewHolder(View v) {
			super(v);
			this.img = (ImageView) v.findViewById(ID_IMG);
			this.lblDescricao = (WsLabel) v.findViewById(ID_DESCRICAO);
			this.mLayoutImage = (WsLinearLayout) v
					.findViewById(ID_LAYOUT_CHECK);
			this.checkbox = (WsCheckBox) v.findViewById(ID_CHECK);
		}

		@Override
		public void configureActions(final int position, final ImagemTO to) {
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent(mActivity, AtendimentoGalleryActivity.class);
					i.putExtra("IDATENDIMENTO", idAtendimento);
					i.putExtra("IMAGEMFRAGMENT", imagemfragment);
					i.putExtra("position", position);
					i.putExtra("isFragment", isFragment);
					// The image list goes through the DataResult singleton instead of the intent;
					// the cast requires mItens to be an ArrayList at run time.
					DataResult.getInstance().setData((ArrayList) mItens);

					// Only an AtendimentoActivity host is handed over; any other host stores null,
					// so an activity kept from an earlier call is not reused.
					if (mActivity instanceof AtendimentoActivity) {
						DataResult.getInstance()
								.setActivity(
										(AtendimentoActivity) mActivity);
					} else {
						DataResult.getInstance().setActivity(null);
					}
					mActivity.startActivityForResult(i,
							3671);
				}
			});

			this.mLayoutImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the checkbox area flips the box. setChecked then also fires the
					// checkbox listener, and the repeated toogleCheck is harmless because put and
					// remove with the same id give the same map.
					boolean val = true;
					if (checkbox.isChecked()) {
						val = false;
					}
					checkbox.setChecked(val);
					toogleCheck(to, val);
				}
			});

			this.checkbox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							toogleCheck(to, isChecked);
						}
					});
		}

		/**
		 * Adds or removes the image in the shared selection map by its id.
		 */
		private void toogleCheck(ImagemTO to, boolean isChecked) {
			if (isChecked) {
				mapImagensSelecionadas.put(to.getIdImagemId(), to);

			} else {
				mapImagensSelecionadas.remove(to.getIdImagemId());
			}
		}
	}


	@Override
	public void onBind(ViewHolder holder, int position, ImagemTO to) {
		// Each bind decodes the stored bytes again, using the sample size from opt; getImagem must
		// not be null.
		Bitmap bmp = BitmapFactory.decodeByteArray(to.getImagem(), 0,
				to.getImagem().length, this.opt);

		holder.img.setImageBitmap(bmp);
		holder.lblDescricao.setText(to.getLegenda());
		holder.checkbox.setTag(position);
		// Listeners are detached before setChecked, so restoring the checked state from the map
		// does not run toogleCheck with the TO of the item this holder showed before.
		holder.mLayoutImage.setOnClickListener(null);
		holder.checkbox.setOnCheckedChangeListener(null);

			if (this.mapImagensSelecionadas.containsKey(to.getIdImagemId())) {
				holder.checkbox.setChecked(true);
			} else {
				holder.checkbox.setChecked(false);
			}

	}

	/**
	 * Builds one row: an image 140dp high above a centred caption, then a checkbox area beside
	 * them. The ids set here are the ones ViewHolder resolves. The content is added to mRootView,
	 * which is returned.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {

		WsLinearLayout mContentView = new WsLinearLayout(mActivity);
		mContentView.setId(R2.id.id_2);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		mContentView.setGravity(Gravity.CENTER_VERTICAL);
		mContentView.setBackgroundResource(R2.drawable.bs_list_selector);
		mContentView.setClickable(true);

		WsLinearLayout mLayoutImagem = new WsLinearLayout(mActivity);
		mLayoutImagem.setOrientation(WsLinearLayout.VERTICAL);

		ImageView imageView = new ImageView(mActivity);
		imageView.setId(ViewHolder.ID_IMG);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setPadding(dpi_4, dpi_4, dpi_4, dpi_4);
		mLayoutImagem.addView(imageView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dpi_140, 1));

		WsLabel lblDescricao = new WsLabel(mActivity,
				1);
		lblDescricao.setPadding(0, dpi_4, 0, dpi_4);
		lblDescricao.setGravity(Gravity.CENTER);
		lblDescricao.setId(ViewHolder.ID_DESCRICAO);
		mLayoutImagem.addViewMatchWrap(lblDescricao, 0.0f);


		mContentView.addViewMatchWrap(mLayoutImagem, 1.0f);

		WsLinearLayout layCheck = new WsLinearLayout(mActivity);
		layCheck.setId(ViewHolder.ID_LAYOUT_CHECK);

		WsCheckBox checkBox = new WsCheckBox(mActivity);
		checkBox.setId(ViewHolder.ID_CHECK);
		layCheck.addViewWrapWrap(checkBox, 0.0f);

		mContentView.addViewWrapMatch(layCheck, 0.0f);

		mRootView.addViewMatchMatch(mContentView);

		return mRootView;
	}


	public int getCountImagemSelecionadas() {
		return this.mapImagensSelecionadas.size();
	}

	/**
	 * Checking adds every current item, with duplicates simply overwritten; unchecking clears the
	 * map. notifyDataSetChanged rebinds the rows so each checkbox shows the new state.
	 */
	public void selecionarTodas(boolean checked) {

		if (checked) {

			for (ImagemTO imagem : this.mItens) {
				this.mapImagensSelecionadas.put(imagem.getIdImagemId(), imagem);
			}
		} else {
			this.mapImagensSelecionadas.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * True as soon as at least one image is selected.
	 */
	public boolean contemImagemSelecionadas() {
		if (this.mapImagensSelecionadas != null
				&& this.mapImagensSelecionadas.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the adapter's live list, so changes made by the caller affect the rows shown.
	 */
	public List<ImagemTO> getAllItems() {
		return this.mItens;
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}


}
