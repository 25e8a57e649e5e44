/*
 * Shows a list of images as a thumbnail grid and, after a thumbnail is tapped, as one zoomable
 * image with a footer giving its position, the count and its description. The grid and the image
 * view share one vertical layout, and taps and back presses switch which of the two is visible. An
 * Indexador holds the current position. Flings, taps and the first/last moves all go through
 * atualizarImagem to decode and show an image. Adding, removing or renaming an image changes the
 * shared imagens list and then notifies Observable observers.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Galeria de imagens com miniaturas em grade, utilizando o componente WsTouchImageView
 * para exibir a imagem selecionada. Abstrai o controle e a manipulação das imagens.
 */
public class WsImagemGalleryWithMiniature extends  Observable{
	private Activity activity;
	private LinearLayoutTouch laytoutPrincipal;
	private WsTouchImageView imagem;
	private EditText qtdImg;
	private GestureDetector gestureDetector;
	private GestureListener gestureListener;
	/**
	 * List passed in by the caller and read directly by the grid adapter, the Indexador and the
	 * footer, so it must not be null.
	 */
	private List<IImagem> imagens;
	/**
	 * Images taken out by removerImagemSelecionada, with their bytes cleared, returned by
	 * getImagensRemovidasList.
	 */
	private List<IImagem> imagensRemovidas;
	/**
	 * Replaced whenever the list size changes, because its upper bound is fixed when it is built;
	 * a new one starts at position 0.
	 */
	private Indexador indexador;
	private WsLabel lblNaoDisponivel;
	private GridView gridView;
	/**
	 * Last bitmap decoded by setImage; atualizarImagem recycles the displayed bitmap only when it
	 * is this one, so placeholder resources are never recycled.
	 */
	private Bitmap bitmapDecodificado;
	
	public static enum ParametrosTransicao{
		DELTA_DISTANCIA (150);
		public int valor;
		
		ParametrosTransicao(int n){
			this.valor = n;
		}

		public int getValor() {
			return valor;
		}
		
	}
	
	public static enum Direcao{
		ESQUERDA,DIREITA, CENTRO
	}
	
	
	public WsImagemGalleryWithMiniature(Activity activity, List<IImagem> imagens) {
		this.activity = activity;
		this.imagens = imagens;
		
		imagensRemovidas = new ArrayList<IImagem>(0);
		indexador = new Indexador(imagens);
		gestureListener = new GestureListener();
		gestureDetector = new GestureDetector(gestureListener);
		boolean isContemImagens = (imagens.size() == 0) ? false: true;
		
		// Created outside initGUI so that adicionarImagem can rebuild the layout around this same
		// GridView.
		gridView = new GridView(activity);
		initGUI(isContemImagens);
	}
	
	/**
	 * Builds a new root layout on each call, holding grid, image and footer in that order, with
	 * the grid showing first.
	 */
	private void initGUI(boolean isContemImagens){
		laytoutPrincipal = new LinearLayoutTouch(activity);
		laytoutPrincipal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
		laytoutPrincipal.setBackgroundColor(Color.rgb(248, 252, 248));
		laytoutPrincipal.setOrientation(LinearLayout.VERTICAL);
		laytoutPrincipal.setGravity(Gravity.CENTER);
		
		imagem = new WsTouchImageView(activity);
		if(isContemImagens){
			// Decoding waits for the first pre-draw pass so setImage can read the view's measured
			// size; the listener removes itself so it runs once, and a zero size falls back to the
			// default bound in calculateSampleSize.
			imagem.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
				
				@Override
				public boolean onPreDraw() {
					setImage(imagens.get(0).getImagem());
					imagem.getViewTreeObserver().removeOnPreDrawListener(this);
		            return true;
				}
				
			});
		}
		qtdImg = new EditText(activity);
		qtdImg.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
		qtdImg.setGravity(Gravity.CENTER);
		qtdImg.setTextColor(Color.BLACK);
		WsAndroidViewUtil.desabilitaView(qtdImg);
		
		lblNaoDisponivel = new WsLabel(activity, AppMessages.get("msg.imagem.indisponivel"));
		
		imagem.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		
		gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		gridView.setGravity(Gravity.CENTER);
		// With AUTO_FIT and STRETCH_COLUMN_WIDTH the grid fits as many 170-pixel columns as the
		// width allows and spreads the leftover space across them.
		gridView.setNumColumns(GridView.AUTO_FIT);
		gridView.setPadding(10, 10, 10, 10);        
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(12);
		gridView.setHorizontalSpacing(12);
		gridView.setColumnWidth(170);

		gridView.setAdapter(new ImageAdapter(activity, imagens));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    @Override
		    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		    	// Switches from grid to single image; resetZoom drops any zoom left from an
		    	// earlier image.
		    	gridView.setVisibility(View.GONE);
		    	imagem.setVisibility(View.VISIBLE);
		    	imagem.resetZoom();
		    	// A null direction makes atualizarImagem jump straight to the tapped position and
		    	// move the Indexador there.
		    	atualizarImagem(null, position);
		    	// Rebuilds the options menu after the switch, when exibirMenuEdicao now returns
		    	// true.
		    	ActivityCompat.invalidateOptionsMenu(activity);
		    }
		});
		
		laytoutPrincipal.addView(gridView);
		laytoutPrincipal.addView(imagem);
		laytoutPrincipal.addView(qtdImg);
		
		imagem.setVisibility(View.GONE);
	}
	
	
	
	private void habilitarRodapeImagem(){
		qtdImg.setVisibility(View.VISIBLE);
		lblNaoDisponivel.setVisibility(View.GONE);
	}
	
	private void desabilitarRodapeImagem(){
		qtdImg.setVisibility(View.GONE);
		lblNaoDisponivel.setVisibility(View.VISIBLE);
	}
	
	
	public LinearLayout getGallery(){
		return laytoutPrincipal;
	}
	
	/**
	 * Returns false when the press was used to leave the single image for the grid, and true when
	 * the grid was already showing, so the caller handles the press itself.
	 */
	public boolean onBackPressed() {
		boolean result = false;
		
		if(imagem.getVisibility() == View.VISIBLE){
			imagem.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			ActivityCompat.invalidateOptionsMenu(activity);
		}else{
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Appends img, rebuilds the Indexador and the whole layout, then notifies observers; the
	 * returned layout is a new object that callers need to display in place of the old one. A null
	 * img or null list changes nothing.
	 */
	public LinearLayout adicionarImagem(IImagem img){
		if(img != null && this.imagens != null){
			imagens.add(img);
			// The new layout reuses the GridView, and an Android view can have only one parent, so
			// the grid is detached from the old layout first.
			laytoutPrincipal.removeView(gridView);
			indexador = new Indexador(imagens);
			initGUI(((imagens.size() > 0) ? true : false));
			notificar();
		}
		return laytoutPrincipal;
	}
	
	/**
	 * Recycles the shown bitmap and decodes the first image at full size, with sample size 1.
	 */
	private void carregaImagemCompleto(){
		if(((BitmapDrawable)imagem.getDrawable()).getBitmap() != null){
			((BitmapDrawable)imagem.getDrawable()).getBitmap().recycle();
		}

		int indice = 0;
		
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = 1;
		imagem.setImageBitmap(BitmapFactory.decodeByteArray(imagens.get(indice).getImagem(), 0,
				imagens.get(indice).getImagem().length, opt));
	}
	
	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and
	 * outHeight, which choose a sample size for the view; the second decodes the scaled bitmap.
	 * Null or empty bytes show the unavailable placeholder.
	 */
	private void setImage(byte[] bytes){
        if (bytes != null && bytes.length > 0) {
        	int maxWidth 	= imagem.getMeasuredWidth();
        	int maxHeight = imagem.getMeasuredHeight();
 
        	BitmapFactory.Options options = new BitmapFactory.Options();
        	options.inJustDecodeBounds = true;
        	BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        	options.inJustDecodeBounds = false;
        	options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        	
        	Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        	bitmapDecodificado = bitmap;
        	imagem.setImageBitmap(bitmap);
        } else {
        	imagem.setImageResource(R2.drawable.ic_imagem_indisponivel);
        }
	}

	/**
	 * Divides by the side that limits the fit, using integer division. Example: a 4000x3000 source
	 * in a 1000x1000 view has aspect 1.33 > 1, so it returns 4000/1000 = 4, while a 3000x4000
	 * source returns 4 through its height. A source smaller than the bound gives 0, which
	 * BitmapFactory treats as 1.
	 */
	private int calculateSampleSize(int srcWidth, int srcHeight, int maxWidth, int maxHeight) {
        // An unmeasured view, with width or height 0, uses a 720x720 bound instead.
        if (maxWidth == 0 || maxHeight == 0) {
        	maxWidth 	= 720;  
        	maxHeight	= 720;  
        }
 
        float srcAspect = (float) srcWidth / (float) srcHeight;
        float dstAspect = (float) maxWidth / (float) maxHeight;
 
        if (srcAspect > dstAspect) {
        	return srcWidth / maxWidth;
        } else {
        	return srcHeight / maxHeight;
        }
    }
	

	
	/**
	 * With a direction it steps the Indexador, which stops at both ends; with null it jumps to
	 * imagePosition. Example: 3 images at position 2 with DIREITA stay at 2, and the footer reads
	 * "(3 / 3) : " plus the description.
	 */
	private void atualizarImagem(Direcao direcao, int imagePosition){
		// With an empty list the placeholder shows and the footer gives way to the not-available
		// label.
		if(imagens.size() > 0){
			habilitarRodapeImagem();
			int indice = 0;
			
			if(direcao != null){
				indice = (Direcao.ESQUERDA == direcao) ? indexador.getIndiceAnterior() : indexador.getProximoIndice();
			}else{
				indice = imagePosition;
				indexador.setIndiceAtual(indice);
			}
			
			qtdImg.setText("(" + (indice + 1) +" / " + imagens.size() + ") : " + imagens.get(indice).getDescricao());
			byte[] imagemResouce = imagens.get(indice).getImagem();
			// The old bitmap is recycled only when it was decoded here and new bytes exist, because
			// it is about to be replaced by the decoded image.
			if(imagem.getDrawable() != null){
				if((((BitmapDrawable)imagem.getDrawable()).getBitmap() != null) && (imagemResouce != null)
						&& (((BitmapDrawable)imagem.getDrawable()).getBitmap() == bitmapDecodificado)){
					((BitmapDrawable) imagem.getDrawable()).getBitmap().recycle();
				}
			}
			
			setImage(imagemResouce);
		}else{
			imagem.setImageResource(R2.drawable.ic_imagem_indisponivel);
			desabilitarRodapeImagem();
		}
	}
	
	/**
	 * True only while the single image is visible.
	 */
	public boolean exibirMenuEdicao(){
		return (imagem.getVisibility() == View.VISIBLE);
	}
	
	/**
	 * After confirmation, removes the image at the current index, clears its bytes and moves it to
	 * imagensRemovidas. The new Indexador starts at 0, so ESQUERDA shows the first remaining
	 * image; an empty list returns to the grid. Observers are then notified.
	 */
	public void removerImagemSelecionada(){
		WsDialog.showConfirmation(activity,
								  AppMessages.get("confirmar"), 
								  AppMessages.get("standard.agenda.confirmacao.remover.imagem"), 
								  new DialogOnResultListener() {
									
									@Override
									public void onResultHandler(EButtonResult result) throws Exception {
										if(EButtonResult.OK == result){ // clicou em confirmar
											if(imagens != null){
												IImagem i = imagens.remove(indexador.indiceAtual);
												i.setImagem(null);
												indexador = new Indexador(imagens);
												
												imagensRemovidas.add(i);
												// The adapter reads imagens directly, so redrawing
												// the grid is enough to drop the removed thumbnail.
												gridView.invalidateViews();
												
												if(imagens.size() > 0){
													atualizarImagem(Direcao.ESQUERDA, 0);
												}else{
													imagem.setVisibility(View.GONE);
													gridView.setVisibility(View.VISIBLE);
													ActivityCompat.invalidateOptionsMenu(activity);
												}
												notificar();
											}
										}
									}
								  });
	}
	
	
	/**
	 * Exibe um diálogo para colocar e alterar a descrição vinculada a imagem atual exibida.
	 */
	public void showInputDescricao(){
		// The image to edit is taken from the current position before the dialog opens.
		final IImagem img = imagens.get(indexador.indiceAtual);
		final EditText txtNomeImagem = new EditText(activity);
		txtNomeImagem.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		txtNomeImagem.setSingleLine();
		txtNomeImagem.setPadding(5, 5, 5, 5);
		txtNomeImagem.setHint(AppMessages.get("imagem.titulo.descricao"));
		// LengthFilter stops input at 20 characters while typing.
		int maxLength = 20;
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		txtNomeImagem.setFilters(FilterArray);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(AppMessages.get("imagem.titulo.dialog"));
		
		builder.setView(txtNomeImagem);
		
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setButton2(AppMessages.get("agenda.resumo.cancelar"), new DialogInterface.OnClickListener() {     
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        dialog.dismiss();
		    }
		});
		
		// The empty listener makes the dialog create the neutral button; its real handler is
		// attached after show().
		dialog.setButton3(AppMessages.get("button.confirmar"), new DialogInterface.OnClickListener() {     
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        // Do nothing
		    }
		});
		
		// Buttons exist only once the dialog is shown, so icons and the confirm handler are set
		// after show(); the replacing listener skips automatic dismissal, which is why the handler
		// calls dismiss itself.
		dialog.show();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_cancelar), null, null, null);
		Button button = (dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
		button.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_confirmar), null, null, null);
		button.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
			
			@Override
			public void onClickHandler(View v) throws Exception {
				// Blank input stores the fallback description "imagem".
				img.setDescricao(txtNomeImagem.getText().toString().length() > 0 ? txtNomeImagem.getText().toString() : "imagem");
				dialog.dismiss();
                qtdImg.setText("(" + (indexador.getIndiceAtual() + 1) +" / " + imagens.size() + ") : " + txtNomeImagem.getText().toString());
                notificar();
			}
		});
	}

	
	private class LinearLayoutTouch extends LinearLayout{

		public LinearLayoutTouch(Context context) {
			super(context);
		}

		/**
		 * Passes every touch event to the gesture detector and returns false, so the grid and the
		 * zoomable image still get the events while flings and double taps are detected here.
		 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			gestureDetector.onTouchEvent(ev);
	
			return false;
		}
		
	}
	
	private class GestureListener extends GestureDetector.SimpleOnGestureListener{
		

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			imagem.resetZoom();
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		/**
		 * A fling changes image only when not zoomed, so dragging a zoomed image does not move to
		 * another one. A left-to-right swipe, with start x below end x, goes to the previous image
		 * and any other to the next; the position 0 is ignored because a direction is given.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
		    boolean result = false;
		    
		    if(!imagem.isZoomed()){
		    	Direcao direcao =  Direcao.DIREITA;
				
			    if(e1.getX() < e2.getX())
			    	direcao =  Direcao.ESQUERDA;
			    
			    atualizarImagem(direcao, 0);
			    result = true;
		    }
		    
		    return result;
		}
	}
	
	
	/**
	 * Observable sends notifyObservers only after setChanged, so both calls are needed for
	 * observers to learn of list or description changes.
	 */
	private void notificar(){
	    setChanged();
	    notifyObservers();
	    clearChanged();
	}
	

    /**
     * Adapta a inserção de imagens em uma lista.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * Decode options shared by all thumbnails; BitmapFactory rounds the sample size of 5 down
         * to 4, so thumbnails decode at a quarter of each dimension.
         */
        BitmapFactory.Options opt = new BitmapFactory.Options();
        

        /**
         * The list argument is not stored; getCount, getItem and getView read the gallery's
         * current imagens field.
         */
        public ImageAdapter(Context c, List<IImagem> imagens) {
        	mContext = c;
        	opt.inSampleSize = 5;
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

        /**
         * Decodes the thumbnail from its bytes on every call, reusing only a recycled ImageView;
         * null bytes show the unavailable placeholder.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            
            if (convertView == null) {
              // if it's not recycled, initialize some attributes
              imageView = new ImageView(mContext);
              imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
              imageView.setLayoutParams(new AbsListView.LayoutParams(170, 120));
            } else { 
              imageView = (ImageView) convertView;
            }
            
            byte[] img = imagens.get(position).getImagem();
            
            if (img != null) {
                Bitmap bmp = BitmapFactory.decodeByteArray(img, 0, img.length, opt);
                imageView.setImageBitmap(bmp);
            } else {
                imageView.setImageResource(R2.drawable.ic_imagem_indisponivel);
            }
            
            imageView.setPadding(3, 3, 3, 3);
            imageView.setBackgroundColor(Color.LTGRAY);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            
            return imageView;
        }

    }

	
	
	public WsTouchImageView getImagem() {
		return imagem;
	}

	public void setImagem(WsTouchImageView imagem) {
		this.imagem = imagem;
	}
	
	/**
	 * A new Indexador set to the last index, then DIREITA: getProximoIndice is already at the
	 * maximum and returns it, so the last image shows.
	 */
	public void moverParaUltimaImagem(){
		indexador = new Indexador(imagens);
		
		indexador.setPosicaoAtualComIndiceMaximo();
		atualizarImagem(Direcao.DIREITA, 0);
	}

	/**
	 * getIndiceAnterior at 0 returns 0, so the first image shows.
	 */
	public void moverParaPrimeira(){
		indexador = new Indexador(imagens);
		
		indexador.setPosicaoAtualComIndiceInicial();
		atualizarImagem(Direcao.ESQUERDA, 0);
	}
	

	public List<IImagem> getImagemList() {
		return imagens;
	}

	/**
	 * Replaces the list without rebuilding the Indexador or refreshing the grid.
	 */
	public void setImagemList(List<IImagem> imagens) {
		this.imagens = imagens;
	}

	public List<IImagem> getImagensRemovidasList() {
		return imagensRemovidas;
	}

	public void setImagensRemovidas(List<IImagem> imagensRemovidas) {
		this.imagensRemovidas = imagensRemovidas;
	}

	/**
	 * Utilitário para localizar e navegar entre as posições (indices) vinculados na gridView.
	 *
	 */
	class Indexador {
		private int indiceAtual = 0;
		int indiceMaximo = 0;
		
		public Indexador(List imagems) {
			// Upper bound taken from the list size when built, -1 for an empty list.
			indiceMaximo = (imagems.size()-1);
		}

		/**
		 * Pre-increments the shared position unless it is already at the maximum, which is then
		 * returned as is. Example: with 3 images, 0 -> 1 -> 2 -> 2.
		 */
		public int getProximoIndice() {
			int indice = 0;
			
			if(indiceAtual == indiceMaximo){
				indice = indiceMaximo;
			}else{
				indice = ++indiceAtual;
			}
			
			return indice;
		}

		/**
		 * Works like getProximoIndice but stops at 0: 2 -> 1 -> 0 -> 0.
		 */
		public int getIndiceAnterior() {
			int indice = 0;
			if(indiceAtual == 0){
				indice = 0;
			}else{
				indice = --indiceAtual ;
			}
			return indice;
		}

		public int getIndiceAtual() {
			return indiceAtual;
		}
		
		/**
		 * No range check; callers pass a grid position within the list.
		 */
		public int setIndiceAtual(int indice) {
			indiceAtual = indice;
			return indice;
		}

		public void setPosicaoAtualComIndiceInicial() {
			indiceAtual = 0;
		}
		
		public void setPosicaoAtualComIndiceMaximo() {
			indiceAtual = indiceMaximo;
		}
	}
	
}
