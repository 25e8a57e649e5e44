/*
 * Supplies a grid of ViagemAnexoTO images for ViagemAnexoActivity. getView decodes each
 * attachment's bytes into a downsampled bitmap and places it in a cell built by getLayout.
 * configureActions then wires a tap to open ViagemAnexoGalleryActivity, and the remove icon to a
 * confirmation dialog that calls removerViagemAnexo on the activity. The constructor and
 * getAllItems share the list with the caller. The remove icon follows the activity's isEditavel at
 * the moment each cell is built.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAnexoActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAnexoGalleryActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;

import java.util.ArrayList;
import java.util.List;

public class ViagemAnexoGridViewAdapter extends BaseAdapter {

	private List<ViagemAnexoTO> viagemAnexoList;
	/**
	 * One options object serves every decode; the constructor sets its sample size.
	 */
	private BitmapFactory.Options opt = new BitmapFactory.Options();
	private ViagemAnexoActivity activity;

	public ViagemAnexoGridViewAdapter(ViagemAnexoActivity activity,List<ViagemAnexoTO> imgList) {
		this.activity = activity;
		// The decoder rounds the sample size down to a power of two, so 5 acts as 4. A 2000x1500
		// image decodes to 500x375, one sixteenth of the pixels.
		opt.inSampleSize = 5;
		// A null list becomes an empty one, so getCount and getItem need no null checks.
		this.viagemAnexoList = (imgList == null) ? new ArrayList<ViagemAnexoTO>() : imgList;
	}

	public int getCount() {
		return this.viagemAnexoList.size();
	}

	public Object getItem(int position) {
		return this.viagemAnexoList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds a new layout on each call without using convertView, so each cell gets fresh
	 * listeners and a freshly decoded bitmap.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViagemAnexoTO img = this.viagemAnexoList.get(position);

		View layout = null;
		ViewHolder holder = new ViewHolder();

		layout = getLayout(position);
		holder.layGeral = (WsLinearLayout) layout.findViewById(ViewHolder.ID_LAY_GERAL);
		holder.imageAnexo = (ImageView) layout.findViewById(ViewHolder.ID_IMG_ANEXO);
		holder.imageRemover = (ImageView) layout.findViewById(ViewHolder.ID_IMG_REMOVER);
		// getAnexo must return non-null bytes. decodeByteArray returns null for data it cannot
		// decode, and the image view is then left empty.
		Bitmap bmp = BitmapFactory.decodeByteArray(img.getAnexo(), 0, img.getAnexo().length, opt);
		holder.imageAnexo.setImageBitmap(bmp);
		holder.imageRemover.setBackgroundResource(R2.drawable.ic_mono_remover_dp24);

		configureActions(img, holder, position);

		layout.setTag(holder);

		return layout;
	}

	private void configureActions(final ViagemAnexoTO img, final ViewHolder holder, final int position) {
		holder.layGeral.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(activity, ViagemAnexoGalleryActivity.class);
				// Passes the tapped position, plus the activity's getIdViagem, getIdViagemDespesa
				// and isViagemAnexo values, to the gallery screen as extras.
				i.putExtra("POSITION", position);
				i.putExtra("IDVIAGEM", activity.getIdViagem());
				i.putExtra("IDVIAGEMDESPESA", activity.getIdViagemDespesa());
				i.putExtra("ISVIAGEMANEXO", activity.isViagemAnexo());
				activity.startActivity(i);
			}
		});

		holder.imageRemover.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				WsDialogNovo.Builder builder = new WsDialogNovo.Builder(activity).message("standard.viagem.excluir.imagem.confirmacao").textPositiveButton("remover").textNegativeButton("cancelar").cancelable(true)
						.handle(new DialogOnResultListener() {
							@Override
							public void onResultHandler(EButtonResult result) throws Exception {
								// Only the positive button removes; cancelling or dismissing the
								// cancelable dialog does nothing. The success dialog is shown only
								// after removerViagemAnexo returns, so an exception there skips
								// it.
								if (result == EButtonResult.OK) {
									activity.removerViagemAnexo(img);

									WsDialogNovo.Builder builder = new WsDialogNovo.Builder(getActivity()).message("standard.viagem.excluir.imagem.sucesso").textPositiveButton("OK");
									builder.show();
								}

							}
						});

				builder.show();
			}
		});

	}

	private View getLayout(final int position) {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setOrientation(WsLinearLayout.HORIZONTAL);
		layGeral.setId(ViewHolder.ID_LAY_GERAL);
		layGeral.setGravity(Gravity.CENTER_VERTICAL);
		layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeral.setClickable(true);
		// These sizes are raw pixels, not dp, so cells cover less of denser screens: 220x150 px is
		// 110x75 dp at density 2.0.
		layGeral.setLayoutParams(new AbsListView.LayoutParams(220, 150));

		ImageView imageView = new ImageView(activity);
		imageView.setId(ViewHolder.ID_IMG_ANEXO);
		imageView.setScaleType(ScaleType.FIT_START);
		imageView.setPadding(3, 3, 3, 3);
		imageView.setLayoutParams(new AbsListView.LayoutParams(170, 150));

		WsLinearLayout layCheck = new WsLinearLayout(activity);
		layCheck.setOrientation(WsLinearLayout.VERTICAL);
		layCheck.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 150));
		ImageView imageRemover = new ImageView(activity);
		imageRemover.setId(ViewHolder.ID_IMG_REMOVER);
		imageRemover.setTag(position);
		imageRemover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
		// Evaluated each time a cell is built, so the icon follows the activity's current
		// editability whenever the grid redraws.
		imageRemover.setVisibility(activity.isEditavel() ? View.VISIBLE : View.GONE);
		layCheck.addView(imageRemover);
		WsLinearLayout layEmBranco = new WsLinearLayout(activity);
		// This weight 1 filler takes the remaining height of the 150 px column, which keeps the
		// remove icon at the top.
		layEmBranco.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		layCheck.addView(layEmBranco);

		layGeral.addView(imageView);
		layGeral.addView(layCheck);

		return layGeral;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ViagemAnexoTO> getAllItems() {
		return viagemAnexoList;
	}

	private class ViewHolder {
		/**
		 * Lookup ids for findViewById within one cell; they only need to be distinct inside a
		 * cell. findViewById also matches the root itself, which is how ID_LAY_GERAL finds
		 * layGeral.
		 */
		private static final int ID_IMG_ANEXO = 1;
		private static final int ID_IMG_REMOVER = 2;
		private static final int ID_LAY_GERAL = 3;

		private WsLinearLayout layGeral;
		private ImageView imageAnexo;
		private ImageView imageRemover;
	}

	private ViagemAnexoActivity getActivity() {
		return activity;
	}

}
