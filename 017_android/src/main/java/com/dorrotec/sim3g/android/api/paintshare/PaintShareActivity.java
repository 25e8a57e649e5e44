/*
 * Lets the user draw over an optional image and share the result as a picture. onCreate decodes
 * the image whose path comes in the URLIMAGE extra, sets the starting colour and builds the
 * screen. The screen is a toolbar row, an indicator row below it and a PaintView filling the rest.
 * The pencil and eraser buttons switch the view's mode and move the arrow in the indicator row.
 * Undo is delegated to the view. Share renders the view into a PNG on external storage and opens a
 * chooser. The colour held in corSelecionada is kept in step between the colour button, the picker
 * dialog and the PaintView.
 */
package com.dorrotec.sim3g.android.api.paintshare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.ColorPickerDialog;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.util.api.AppMessages;

import java.io.File;
import java.io.FileOutputStream;

public class PaintShareActivity extends ClassLoaderActivity {
	
	/**
	 * Extra key under which the caller passes the file path of the image to draw on.
	 */
	public static final String URLIMAGE 		= "URLIMAGE";
	private PaintView paintView;
	private ImageView btnCor;
	private ImageButton btnLapis, btnBorracha, btnDesfazer, btnCompartilhar;
	private ImageButton  btnLapisSel, btnBorrachaSel, btnDesfazerSel, btnCompartilharSel;
	private ImageButton btnCorSel;
	/**
	 * Current stroke colour as a hex string; it starts as "#ffeb3b", changeColor strips the '#',
	 * and the picker callback replaces it with the string the dialog supplies.
	 */
	private String corSelecionada;
	/**
	 * Background image for the canvas; stays null when no path extra is given or the file cannot
	 * be decoded.
	 */
	private Bitmap bitmap = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
    	 
    	 // Both checks keep bitmap null when the activity is started without extras or without the
    	 // URLIMAGE key.
    	 if (this.getIntent().getExtras() != null){
	    	if (this.getIntent().getExtras().containsKey(URLIMAGE)) {
		    	String url = this.getIntent().getExtras().getString(URLIMAGE);
		    	this.bitmap = getBitmap(url);
	    	}
    	 }
        // Must be set before initGUI, which reads it for the colour button background and the
        // initial paint colour.
        corSelecionada = "#ffeb3b";
        setContentView(initGUI());
    }
    
    /**
     * Decodes the whole file at ARGB_8888 (4 bytes per pixel) with no downsampling, so a 1000x800
     * image takes 3.2 MB; BitmapFactory returns null if the file cannot be decoded.
     */
    private Bitmap getBitmap(String url){
    	 BitmapFactory.Options options = new BitmapFactory.Options();
         options.inPreferredConfig = Bitmap.Config.ARGB_8888;
         Bitmap bitmapR = BitmapFactory.decodeFile(url, options);
         return bitmapR;
    }
    
    /**
     * The order of the root addView calls fixes the vertical layout: buttons row, then indicator
     * row, then the canvas taking the remaining height.
     */
    private LinearLayout initGUI(){
    	LinearLayout root = new LinearLayout(PaintShareActivity.this);
    	root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	root.setOrientation(LinearLayout.VERTICAL);
    	
    	LinearLayout lytBotoes = new LinearLayout(PaintShareActivity.this);
    	// Holds one indicator image per toolbar button, added in the same order, so the arrow
    	// drawn under a button marks the active tool.
    	LinearLayout lySelecao = new LinearLayout(PaintShareActivity.this);
    	lySelecao.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	lySelecao.setOrientation(LinearLayout.HORIZONTAL);
    	lySelecao.setGravity(Gravity.CENTER);
   	 	lySelecao.setBackgroundColor(Color.parseColor("#3f51b5"));
   	 	
    	lytBotoes.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	lytBotoes.setOrientation(LinearLayout.HORIZONTAL);
   	 	lytBotoes.setBackgroundColor(Color.parseColor("#3f51b5"));
   	 	
   	 	lytBotoes.setGravity(Gravity.CENTER);
   	 	
   	 	// A plain ImageView showing the palette icon; its background colour displays the current
   	 	// stroke colour.
   	 	btnCor = new ImageView(this);
   	 	btnCor.setImageResource(R2.drawable.ic_collorpalette);
		 int color = WsAndroidImageUtil.converteStringToColor(corSelecionada);
		 btnCor.setBackgroundColor(color);
		 
		 btnCor.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		 btnCor.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			         changeColor();
			    } 
			});
	     
	    
     	btnLapis = new ImageButton(this);
     	btnLapis.setImageResource(R2.drawable.ic_pencil);
     	btnLapis.setPadding(14, 5, 14, 5);
     	btnLapis.setBackgroundColor(Color.TRANSPARENT);
     	btnLapis.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
     	btnLapis.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// paintView and the indicator buttons are created further down this method; this
		    	// is fine because the listener only runs on a click, after initGUI has returned.
		    	paintView.setBorrachaMode(false);
		    	btnLapisSel.setImageResource(R2.drawable.ic_ref_comp_seta);
		    	btnBorrachaSel.setImageResource(R2.drawable.ic_ref_comp);
		    } 
		}); 
	    
	    btnBorracha = new ImageButton(this);
	    btnBorracha.setImageResource(R2.drawable.ic_eraser);
        btnBorracha.setPadding(14, 5, 14, 5);
        btnBorracha.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnBorracha.setBackgroundColor(Color.TRANSPARENT);
        btnBorracha.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	paintView.setBorrachaMode(true);
		    	btnBorrachaSel.setImageResource(R2.drawable.ic_ref_comp_seta);
		    	btnLapisSel.setImageResource(R2.drawable.ic_ref_comp);
		    }
		}); 
        
     	btnDesfazer = new ImageButton(this);
     	btnDesfazer.setImageResource(R2.drawable.ic_undo);
	    btnDesfazer.setPadding(14, 5, 14, 5);
	    btnDesfazer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    btnDesfazer.setBackgroundColor(Color.TRANSPARENT);
	    btnDesfazer.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		paintView.desfazer();
	    	}
		});
     	
     	btnCompartilhar = new ImageButton(this);
     	btnCompartilhar.setImageResource(R2.drawable.ic_share_white);
     	btnCompartilhar.setPadding(14, 5, 14, 5);
     	btnCompartilhar.setBackgroundColor(Color.TRANSPARENT);
     	btnCompartilhar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
     	
	        btnCompartilhar.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// createImage returns null when saving fails, and createShareIntent then does
		    	// nothing.
		    	createShareIntent(createImage(paintView));
		    }
		}); 
   	 	
   	 	paintView = new PaintView(PaintShareActivity.this);
   	 	
   	 	paintView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
   	 	
   	 	// Without an image the canvas starts blank and only strokes are drawn.
   	 	if (bitmap != null) {
   	 		paintView.setBitmap(bitmap);
   	 	}
   	 	
   	 	int intcolor = WsAndroidImageUtil.converteStringToColor(corSelecionada);
   	 	paintView.setColor(intcolor);
   
   	 	btnCorSel = new ImageButton(this);
   	 	btnBorrachaSel = new ImageButton(this);
   	 	btnCompartilharSel = new ImageButton(this);
   	 	btnDesfazerSel = new ImageButton(this);
   	 	btnLapisSel = new ImageButton(this);
   	 	
   	 	// The colour, undo and share indicators keep the plain image; only the pencil and eraser
   	 	// indicators swap to the arrow.
   	 	btnCorSel.setImageResource(R2.drawable.ic_ref_comp);
   	 	btnCorSel.setBackgroundColor(Color.TRANSPARENT);
   	 	btnCorSel.setPadding(0, 0, 0, 2);
   	 	
   	 
   	 	// The pencil starts marked because PaintView starts with eraser mode off.
   	 	btnLapisSel.setImageResource(R2.drawable.ic_ref_comp_seta);
   	 	btnLapisSel.setBackgroundColor(Color.TRANSPARENT);
   	 	btnLapisSel.setPadding(14, 0, 14, 2);
   	 	
   	 	btnDesfazerSel.setImageResource(R2.drawable.ic_ref_comp);
   	 	btnDesfazerSel.setBackgroundColor(Color.TRANSPARENT);
		btnDesfazerSel.setPadding(14, 0, 14, 2);
   	
   	 	btnCompartilharSel.setImageResource(R2.drawable.ic_ref_comp);
   	 	btnCompartilharSel.setBackgroundColor(Color.TRANSPARENT);
   	 	btnCompartilharSel.setPadding(14, 0, 14, 2);
   	 	
   	 	btnBorrachaSel.setImageResource(R2.drawable.ic_ref_comp);
   	 	btnBorrachaSel.setBackgroundColor(Color.TRANSPARENT);
   	 	btnBorrachaSel.setPadding(14, 0, 14, 2);
     	
   	 	lySelecao.addView(btnCorSel);
   	 	lySelecao.addView(btnLapisSel);
   	 	lySelecao.addView(btnBorrachaSel);
   	 	lySelecao.addView(btnDesfazerSel);
   	 	lySelecao.addView(btnCompartilharSel);
   	 	
		 lytBotoes.addView(btnCor);
	     lytBotoes.addView(btnLapis);
	     lytBotoes.addView(btnBorracha);
	     lytBotoes.addView(btnDesfazer);
	     lytBotoes.addView(btnCompartilhar);
   	 	
	     root.addView(lytBotoes);
	     root.addView(lySelecao);
	     root.addView(paintView);
    	 
    	 return root;
    }
    
    /**
     * Rebuilds the current colour as an int to seed the picker, e.g. "#ffeb3b" becomes "ffeb3b",
     * parses to 0xFFEB3B, and splits into r=255, g=235, b=59.
     */
    public void changeColor(){
		 // Integer.parseInt with radix 16 does not accept '#', and the stripped string is written
		 // back to the field.
		 if (corSelecionada.contains("#")) {
				 corSelecionada = corSelecionada.replaceAll("#", "");
		 }
	 	 int color = Integer.parseInt(corSelecionada,16);
		 int r = (color >> 16) & 0xFF;
		 int g = (color >> 8) & 0xFF;
		 int b = (color >> 0) & 0xFF;   	 
		  
		ColorPickerDialog.OnColorChangedListener listener = new ColorPickerDialog.OnColorChangedListener() {
			// Updates the field, the colour button background and the paint colour together so all
			// three stay in agreement.
			public void colorChanged(String color) {
				corSelecionada = color;
				int intcolor = WsAndroidImageUtil.converteStringToColor(corSelecionada);
	    	 	btnCor.setBackgroundColor(intcolor);
	    	 	paintView.setColor(intcolor);
			}			
		};
		// Color.rgb sets alpha to 255, so the picker always opens with an opaque colour.
		int rgb = Color.rgb(r, g, b);
		ColorPickerDialog dialog = new ColorPickerDialog(PaintShareActivity.this, listener, rgb);
		dialog.show();
	 }
    
    /**
     * Renders the view at its current size into a bitmap, writes it as PNG to pictureWV.png at the
     * external storage root, overwriting any earlier file, and returns that path. On a write error
     * it shows an error dialog and returns null.
     */
    private String createImage (View view_) {
		Bitmap bitmap = Bitmap.createBitmap( view_.getWidth(), view_.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// draw runs the view's onDraw, so the saved file holds both the background image and the
		// strokes.
		view_.draw(canvas);
		String caminho = Environment.getExternalStorageDirectory() + "/pictureWV.png";
		try  {
			FileOutputStream out = new FileOutputStream(caminho);
			// PNG is lossless, so the quality value 90 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
		    out.close();
		} 
		catch (Exception e) {
			WsDialog.showErroDialog(AppMessages.get("gestor.erro.compartilhar"));
			caminho = null;
		}
		
		return caminho;	
	}

	private void createShareIntent(String urlImage){
		if (urlImage != null) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			shareIntent.setType("image/*");
			Uri uri = Uri.fromFile(new File(urlImage));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, AppMessages.get("gestor.compartilhar.via")));	
		}
	}
}
