/*
 * Shows a full-screen page-curl cover for a catalogue and opens the real catalogue screen on the
 * first forward page turn. The front bitmap is the "CAPA" byte array from the intent extras, or a
 * bundled landscape page background when that is absent. The back of the page is a single
 * light-grey pixel. The curl view reports gestures through the IPageCurlAction callbacks, and only
 * onProximaPagina acts: it forwards the whole extras bundle to the next screen and closes this
 * one.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.widget.pagecurl.IPageCurlAction;
import com.dorrotec.android.view.widget.pagecurl.PageCurlView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.impl.service.ICustomProdutoCatologoActivityService;

public class ProdutoCatalogoInicialActivity extends ClassLoaderActivity implements IPageCurlAction {
	
	public static final String ID_CLIENTE = "IDCLIENTE";
	public static final String ID_ATENDIMENTO = "IDATENDIMENTO";
	public static final String ID_PRODUTO = "IDPRODUTO";
	public static final String ID_UNIDADE = "IDFILIAL";
	public static final String ID_TIPO_ATENDIMENTO = "IDTIPOATENDIMENTO";
	public static final String ID_SEGMENTO = "IDSEGMENTO";
	public static final String ITENS_PEDIDO_CATALOGO = "ITENS_PEDIDO_CATALOGO";
	public static final String ID_PEDIDO = "IDPEDIDO";
	public static final String ID_LOCAL = "IDLOCAL";
	public static final String ID_USUARIO = "IDUSUARIO";
	public static final String READ_ONLY =  "READ_ONLY";
	
	private Bundle extras;
    /**
     * Guards onProximaPagina so the next screen is started at most once, even if the curl view
     * reports several forward turns before finish takes effect.
     */
    private boolean executou = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createView reads "CAPA" from this bundle, and onProximaPagina forwards it, so the intent
		// must carry extras.
		extras = getIntent().getExtras();
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		setContentView(createView());
	}
	
	private View createView() {
		byte[] capa = extras.getByteArray("CAPA");
		Bitmap pageBitmap;
		if (capa != null)
			pageBitmap = BitmapFactory.decodeByteArray(capa, 0, capa.length);
		else
			pageBitmap = BitmapFactory.decodeResource(getResources(), R2.drawable.bkgfolhapaisagem);
		
		// A 1x1 bitmap painted rgb(229,229,229) serves as the plain back face of the curling page.
		Bitmap backBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		backBitmap.setPixel(0, 0, Color.rgb(229, 229, 229));

		PageCurlView view = new PageCurlView(this, pageBitmap, backBitmap, null, this);
		return view;
	}
	
	@Override
	public void onDoubleTap() {}

	@Override
	public void onPaginaAnterior() {}

	@Override
	public void onPaginaInvalida() {}

	@Override
	public void onProximaPagina() {
		// When a custom catalogue service is registered, it supplies the class name of the
		// activity to open instead of ProdutoCatalogoActivity.
		ICustomProdutoCatologoActivityService customPedidoCatalogoActivity = ServiceManager.get(ICustomProdutoCatologoActivityService.class, false);
		if (!executou) {
			executou = true;
			if (customPedidoCatalogoActivity != null) {
				Intent intent = new Intent();
	      		intent.setClassName(this, customPedidoCatalogoActivity.getCustomProdutoCatalogoActivityName());
	      		intent.putExtras(extras);
	      		startActivity(intent);
			} else {
				startActivity(new Intent(this, ProdutoCatalogoActivity.class).putExtras(extras));
			} 
			
			// Finishing removes the cover, so going back from the catalogue does not return to it.
			finish();
		}
	}
}
