/*
 * Shows each PesquisaPerguntaImgTO as a vertical row with a downscaled image above its caption.
 * The constructor reads the screen size class once. getView then uses it to pick both the row
 * height and the decode target, either 50 or 150 pixels. Images are decoded in two passes through
 * decodeSampledBitmapFromResource and calculateInSampleSize, so a large image is never fully
 * loaded. Tapping an image asks the owning activity to show that item full screen. The fields
 * imagem and descricao are overwritten on every getView call, so they only hold the values of the
 * row bound last.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaImgTO;

import java.util.List;

public class PesquisaPerguntaImageAdapter extends BaseAdapter{
	
	private PesquisaPerguntaActivity context;
	private List<PesquisaPerguntaImgTO> imgTo;
	private byte[] imagem;
	private String descricao;
	
	private int resolucao;
	private static final int RESOLUCAO_PEQUENA = 1;
	private static final int RESOLUCAO_MEDIA = 2;
	private static final int RESOLUCAO_GRANDE = 3;
	
	
	public PesquisaPerguntaImageAdapter(PesquisaPerguntaActivity context, List<PesquisaPerguntaImgTO> imgTO) {
		this.context = context;
		this.imgTo = imgTO;
		
		Configuration config = context.getResources().getConfiguration();
	    // Masks out the size bits of screenLayout. Because the comparisons use >=, an extra-large
	    // screen also counts as large. An undefined size (0) fails all three tests and falls back
	    // to medium.
	    if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
	       resolucao = RESOLUCAO_GRANDE;
	    } else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
	       resolucao = RESOLUCAO_MEDIA;
	    } else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_SMALL)  {
	       resolucao = RESOLUCAO_PEQUENA;
	    } else {
	       resolucao = RESOLUCAO_MEDIA;
	    }
	}
    
	@Override
	public int getCount() {
		return imgTo.size();
	}

	@Override
	public Object getItem(int position) {
		return imgTo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the click handler takes the id from the TO instead.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PesquisaPerguntaImgTO to = imgTo.get(position);
		LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
		imagem = imgTo.get(position).getImagem();
		descricao = imgTo.get(position).getDescricao();
		// Small screens get 50 pixels and all others 150. The same value sets the image row height
		// and the width and height passed to the decoder.
		int tamanho = resolucao == RESOLUCAO_PEQUENA ? 50 : 150;
		// A new row is built only when nothing is recycled. Its children are the image at index 0
		// and the caption at index 1, and the binding code below depends on that order.
		if(convertView == null){
			ImageView qImg = new ImageView(context);
			qImg.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,tamanho));
			qImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
			qImg.setPadding(8, 4, 8, 1);
			TextView tv = new TextView(context);
			tv.setPadding(8, 0, 8, 4);
			tv.setTextColor(Color.BLACK);
			tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			
			ll.addView(qImg);
			ll.addView(tv);
			ll.setPadding(3, 1, 3, 1);
		}else{
			// A recycled view is taken to be a row built by this method, and the fresh layout
			// created above is dropped. Since resolucao is fixed for the adapter's lifetime, a
			// recycled row already has the right height.
			ll = (LinearLayout) convertView;
		}
		// A recycled row gets this position's image, click target and caption like a new one.
		ImageView qImg = (ImageView) ll.getChildAt(0);
		qImg.setImageBitmap(decodeSampledBitmapFromResource(imagem, tamanho, tamanho));
		qImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// to and position are final captures, so each listener opens the item that was
				// bound when the listener was set, even after the row is reused.
				PesquisaPerguntaImageAdapter.this.context.ExibeImagemFullScreen(to.getId(), position);
			}

			@Override
			public void onClickHandler(View view) throws Exception {
			}
		});
		((TextView) ll.getChildAt(1)).setText(descricao);
		return ll;
	}	
	
	public List<PesquisaPerguntaImgTO> getImagensTO(){
		return imgTo;
	}
	
	/**
	 * The first decode sets inJustDecodeBounds, so only outWidth and outHeight are filled in.
	 * Those sizes choose inSampleSize, and the second decode then builds the reduced bitmap. res
	 * must be non-null, because res.length is read.
	 */
	public static Bitmap decodeSampledBitmapFromResource(byte[] res, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(res, 0, res.length, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(res, 0, res.length, options);
}
	
	/**
	 * Doubles the sample size while both halved sides still exceed the request. Example: a
	 * 1200x800 image with a 150x150 request gives halves 600 and 400, so the factor goes 1, then 2
	 * (300/200), then 4, where 400/4 = 100 fails. The result is 4, which decodes to about 300x200,
	 * so neither side drops below the request. An image no larger than the request returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
	}
	
}
