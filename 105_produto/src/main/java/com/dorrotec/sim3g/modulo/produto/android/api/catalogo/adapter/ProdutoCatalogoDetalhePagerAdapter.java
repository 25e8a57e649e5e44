/*
 * Supplies the pages of the catalogue product detail ViewPager. Each page is a RelativeLayout
 * holding a zoomable main image, a translucent title bar on top, and a launch label at top right
 * for flagged items. When the product has more than one image id, the page also gets a bottom
 * Gallery of thumbnails. Tapping a thumbnail loads that image at full size into the page's main
 * image. Listeners on the main image hide the gallery while it is zoomed and restore it after a
 * zoom-out double tap. instantiateItem adds each page to the pager, and destroyItem removes it by
 * the same layout object.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ProdutoCatalogoDetalheActivity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.util.List;

public class ProdutoCatalogoDetalhePagerAdapter extends PagerAdapter {

  private ProdutoCatalogoDetalheActivity activity;
  private List<ProdutoCatalogoTO> itens;
  private String imagePath;
  /**
   * Decode options for full resolution (sample size 1) in 32-bit ARGB_8888.
   */
  private BitmapFactory.Options bmpOptions;

  public ProdutoCatalogoDetalhePagerAdapter(ProdutoCatalogoDetalheActivity activity, List<ProdutoCatalogoTO> itens) {
    this.activity = activity;
    this.itens = itens;

    // The cast requires the registered IFileConfigurationService to be an
    // AndroidFileConfiguration. imagePath becomes the image directory followed by "ProdutoImagem"
    // and a separator.
    AndroidFileConfiguration fileService = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);

    this.imagePath = fileService.getImagemDir() + ProdutoImagem.class.getSimpleName() + File.separator;

    bmpOptions = new BitmapFactory.Options();
    bmpOptions.inPreferQualityOverSpeed = false;
    bmpOptions.inSampleSize = 1;
    bmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
  }

  @Override
  public Object instantiateItem(ViewGroup collection, int position) {
    final ProdutoCatalogoTO item = itens.get(position);

    // Density-scaled margins: at density 2, dp10 is 20 px and dp5 is 10 px.
    int dp10 = Math.round(10 * activity.getResources().getDisplayMetrics().density);
    int dp5 = Math.round(5 * activity.getResources().getDisplayMetrics().density);

    RelativeLayout layout = new RelativeLayout(activity);
    layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    
    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
    imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    imageParams.addRule(RelativeLayout.BELOW, 2);
    
    final WsTouchImageView image = new WsTouchImageView(activity);
    image.setLayoutParams(imageParams);
    // The product's default image is loaded under the "IMAGEMPRODUTO" key into the zoomable view.
    ImageLoader.loadImage(activity, ProdutoImagemFile.class, item.getIdImagemPadrao(), "IMAGEMPRODUTO", image, false);
    
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    image.setId(1);

    layout.addView(image);

    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");

    RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    textParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    textParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

    TextView text = new TextView(activity, null, android.R.attr.textAppearanceMedium);
    text.setTypeface(typeface);
    text.setLayoutParams(textParam);
    text.setTextColor(Color.WHITE);
    text.setBackgroundColor(Color.DKGRAY);

    // Alpha 127 of 255 makes the dark grey title background about half transparent, so the image
    // shows through beneath the title.
    Drawable drawable = text.getBackground();
    drawable.setAlpha(127);
    text.setBackgroundDrawable(drawable);

    text.setText(item.getDescricao());
    text.setTextSize(18);
    text.setPadding(dp5, dp5, dp5, dp5);
    text.setGravity(Gravity.CENTER);
    layout.addView(text);

    // Only items flagged as a launch get the extra top-right label.
    if (item.isLancamento()) {
      typeface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");

      RelativeLayout.LayoutParams textParam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      textParam2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      textParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

      TextView text2 = new TextView(activity, null, android.R.attr.textAppearanceMedium);
      text2.setTypeface(typeface);
      text2.setLayoutParams(textParam2);
      text2.setText(AppMessages.get("standard.produto.catalogo.item.lancamento"));
      text2.setGravity(Gravity.CENTER);
      layout.addView(text2);
    }

    // The thumbnail strip appears only with two or more image ids; a single image gets no gallery.
    if (item.getIdImagens().size() > 1) {
      RelativeLayout.LayoutParams galeriaParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      galeriaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      galeriaParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      
      final Gallery galeria = new Gallery(activity);
      galeria.setAdapter(new GalleryAdapter(activity, item.getIdImagens()));
      galeria.setLayoutParams(galeriaParams);
      galeria.setSpacing(dp10);
      galeria.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      	// doubleClick and lastZoomImage are shared by the double-tap and touch listeners set up in
      	// init. A lastZoomImage of -1 means no zoom has been recorded yet.
      	private boolean doubleClick = false;
      	private float lastZoomImage = -1;
      	private Context context;
      	private WsTouchImageView image;
      	
        @Override
        public void onItemClick(AdapterView<?> adapter, View view, int position, long rowId) {
          // Gallery items are the Long image ids from GalleryAdapter.getItem, and the chosen one
          // replaces the page's main image under the "CATALOGO_FULL" key.
          Long id = (Long) adapter.getItemAtPosition(position);
          ImageLoader.loadImage(context, ProdutoImagemFile.class, id, "CATALOGO_FULL", image, false);
        }

        // Hides the gallery while the image is zoomed and restores it on a double tap back to full zoom
        public AdapterView.OnItemClickListener init(Context context, final WsTouchImageView image) {
        	this.context = context.getApplicationContext();
        	this.image = image;
        	
        	image.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener(){
						@Override
						public boolean onSingleTapConfirmed(MotionEvent e) {
							return false;
						}
						
						@Override
						public boolean onDoubleTapEvent(MotionEvent e) {
							// A double tap is flagged when the last recorded zoom was the maximum,
							// or when the image is zoomed and the zoom has dropped. For example, a
							// previous zoom of 3.0 and a current zoom of 2.0 sets doubleClick.
							if (lastZoomImage == image.getMaxZoom() || (image.isZoomed() && lastZoomImage > image.getCurrentZoom())){
								doubleClick = true;
								lastZoomImage = -1;
							}
							// The current zoom is recorded after every double-tap event and
							// becomes the reference for the next comparison.
							lastZoomImage = image.getCurrentZoom();
							return false;
						}
						
						@Override
						public boolean onDoubleTap(MotionEvent e) {return false;}
					});
					
        	image.setOnTouchListener(new View.OnTouchListener(){
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// On the first touch after a flagged double tap, the gallery is shown,
							// the flag is cleared and the zoom is reset to 1. Otherwise the
							// gallery is hidden whenever the zoom is above 1.
							if (doubleClick) {
								galeria.setVisibility(View.VISIBLE);
								doubleClick = false;
								image.setZoom(1);
			        } else
			        	galeria.setVisibility(image.getCurrentZoom() > 1 ? View.GONE : View.VISIBLE);
			        // Returning false lets the touch continue to the image's own handling.
			        return false;
						}
					});
        	return this; 
        }
      }.init(activity, image));
      
      layout.addView(galeria);
    }
    ((ViewPager) collection).addView(layout);
    return layout;
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object view) {
    ((ViewPager) collection).removeView((View) view);
  }

  @Override
  public int getCount() {
    return itens.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The layout returned by instantiateItem is the key object, so pages match by identity.
    return view == object;
  }

  /**
   * Thumbnail adapter over image ids. Each cell is a 100dp square with 5dp padding on a framed
   * background.
   */
  private class GalleryAdapter extends BaseAdapter {

    private Context context;
    
    private List<Long> images;

    public GalleryAdapter(Context context, List<Long> imagens) {
      this.context = context.getApplicationContext();
      this.images = imagens;

    }

    @Override
    public int getCount() {
      return images.size();
    }

    @Override
    public Object getItem(int position) {
      return images.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Every row id is 0, so the click listener reads the id from the item at the position rather
      // than from rowId.
      return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      ImageView image;

      if (convertView == null) {
        int dp5 = context.getResources().getDimensionPixelSize(R2.dimen.dp_5);
        int dp100 = context.getResources().getDimensionPixelSize(R2.dimen.dp_100);

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setLayoutParams(new Gallery.LayoutParams(dp100, dp100));
        image.setBackgroundResource(R2.drawable.ic_produto_catalogo_bkg_informativo_galeria);
        image.setPadding(dp5, dp5, dp5, dp5);
      } else {
        image = (ImageView) convertView;
      }

      Long id = images.get(position);

      // Recycled thumbnails are reloaded with the id at the current position, so a reused view
      // does not keep an old image.
      ImageLoader.loadImage(context, ProdutoImagemFile.class, id, "CATALOGO_FULL", image);

      return image;
    }
  }
  
  public void atualizarItemCatalogo(ItemPedidoCatalogoTO itemPedidoCatalogoTO){
  	Toast.makeText(activity, "Atualizar botão", Toast.LENGTH_SHORT).show();
  }
}
