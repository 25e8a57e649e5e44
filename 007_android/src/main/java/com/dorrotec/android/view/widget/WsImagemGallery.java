/*
 * Shows a list of byte-array images one at a time inside a vertical, touch-aware layout, with a
 * footer giving the position and description, or a label when the list is empty. Touches reach a
 * GestureDetector before the children see them: a fling steps backward or forward through an
 * Indexador cursor, a double tap resets zoom, and a long press opens a rename/remove menu. Adding
 * or removing an image rebuilds the Indexador and the whole layout, then informs Observers through
 * notificar. Decoding is deferred to the first pre-draw so the bitmap can be subsampled to the
 * view's measured size.
 */
package com.dorrotec.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * WsImagemGallery GUI
 * 
 */
public class WsImagemGallery extends Observable {

    private Activity activity;
    /**
     * The constructor stores the caller's list reference, so adding and removing images here also
     * changes the caller's list.
     */
    private List<IImagem> imagens;
    /**
     * Images removed through the context menu, with their bytes already set to null by
     * removerImagem.
     */
    private List<IImagem> imagensRemovidas;
    /**
     * Footer in the form "(n / total) : description"; it is disabled in initGUI so it only
     * displays text.
     */
    private EditText qtdImg;
    private WsLabel lblNaoDisponivel;
    private WsTouchImageView imagem;
    /**
     * Last bitmap produced by setImage; atualizarImagem recycles the displayed bitmap only when it
     * is this one, never a resource drawable.
     */
    private Bitmap bitmapDecodificado;
    /**
     * Root view returned by getGallery; each initGUI call replaces it with a new instance.
     */
    private LinearLayoutTouch laytoutPrincipal;
    /**
     * The cursor fixes its maximum index when it is built, so it is rebuilt each time the list
     * size changes.
     */
    private Indexador indexador;
    /**
     * When false, criarMenu builds the menu but never shows it.
     */
    private boolean isMenuEdicao;
    private GestureListener gestureListener;
    private GestureDetector gestureDetector;
    
    /**
     * Every event passing through the layout goes to the gesture detector first; returning false
     * leaves the event with the children, so the zoomable image still gets its own touches.
     */
    private class LinearLayoutTouch extends LinearLayout {
    	public LinearLayoutTouch(Context context) {
			super(context);
		}
    	
    	@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			gestureDetector.onTouchEvent(ev);
			return false;
    	}
    }
    
    /**
     * Tipo de direçao para percorrer a galeria de imagens
     * Direçao.ESQUERDA = para tras Direçao.DIREITA = para frente, Direçao.CENTRO
     * = nao se move
     */
    public enum Direcao {
        /**
         * atualizarImagem checks only for ESQUERDA (previous image); any other value, CENTRO
         * included, moves forward.
         */
        ESQUERDA, DIREITA, CENTRO
    }

    /**
     * ParametrosTransicao. Retorna o valor padrao utilizado na transicao
     */
    public enum ParametrosTransicao {
        DELTA_DISTANCIA(150);
        public int valor;

        ParametrosTransicao(int valor) {
            this.valor = valor;
        }

        public int getValor() {
            return valor;
        }

    }

    /**
     * @param context
     * @param imagens, lista de imagens da galeria
     * @param isMenuEdicao(true: exibe o menu para renomear e remover imagens)
     */
    public WsImagemGallery(Activity context, List<IImagem> imagens,
            boolean isMenuEdicao) {
        // The Indexador and gesture detector must exist before initGUI, which reads the current
        // index for the footer and installs the layout that feeds the detector.
        super();
        this.activity = context;
        this.imagens = imagens;
        this.imagensRemovidas = new ArrayList<IImagem>(0);
        this.indexador = new Indexador(this.imagens);
        this.isMenuEdicao = isMenuEdicao;
        gestureListener = new GestureListener();
		gestureDetector = new  GestureDetector(gestureListener);
		
        // An empty list produces the placeholder layout; otherwise the first image is shown.
        initGUI(imagens.size() == 0 ? false : true);
    }

    /**
     * @param context
     * @param imagens, lista de imagens da galeria
     */
    public WsImagemGallery(Activity context, List<IImagem> imagens) {
        // Edit mode is off, so a long press builds the menu but never displays it.
        this(context, imagens, false);
    }

    /*
     * initGUI
     */
    private void initGUI(boolean isContemImagens) {
    	
    	
    	// Builds new views on every call, replacing laytoutPrincipal and imagem, so references
    	// taken earlier from getGallery or getImagem point at views that are no longer updated.
    	laytoutPrincipal = new LinearLayoutTouch(activity);// inner class
    															// LinearLayoutTouch
		laytoutPrincipal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
		laytoutPrincipal.setBackgroundColor(Color.rgb(248, 252, 248));
		laytoutPrincipal.setOrientation(LinearLayout.VERTICAL);
		laytoutPrincipal.setGravity(Gravity.CENTER);
		
        // imagem
        imagem = new WsTouchImageView(activity);
        

        // qtdImg
        qtdImg = new EditText(activity);
        qtdImg.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
        qtdImg.setGravity(Gravity.CENTER);
        qtdImg.setTextColor(Color.BLACK);
        WsAndroidViewUtil.desabilitaView(qtdImg);

        // lblNaoDisponivel
        lblNaoDisponivel = new WsLabel(activity, AppMessages.get("msg.imagem.indisponivel"));
        
        // The image takes weight 1 so it fills the space the footer leaves.
        if (isContemImagens) {
            imagem.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
            
            // Carrega a primeira imagem somente depois que a view foi medida
            ViewTreeObserver.OnPreDrawListener listener =new  ViewTreeObserver.OnPreDrawListener() {			
				public boolean onPreDraw() {
					setImage(imagens.get(0).getImagem());
			        imagem.getViewTreeObserver().removeOnPreDrawListener(this);
					return true;
				}
			};
            
			imagem.getViewTreeObserver().addOnPreDrawListener(listener);
            
            // The cursor is new at this point, so the footer always starts at the first image,
            // e.g. "(1 / 3) : desc".
            qtdImg.setText("(" + (indexador.getIndiceAtual() + 1) + " / "
                    + imagens.size() + ") : "
                    + imagens.get(0).getDescricao());
            habilitarRodapeImagem();
            configureActions();
        }
        else {
            // With no images, the placeholder drawable and the "unavailable" label replace the
            // footer.
            imagem.setImageResource(R2.drawable.ic_imagem_indisponivel);
            desabilitarRodapeImagem();
        }

        // Children are image, label and footer; only one of the last two is visible at a time.
        laytoutPrincipal.addView(imagem);
        laytoutPrincipal.addView(lblNaoDisponivel);
        laytoutPrincipal.addView(qtdImg);

    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, fills only outWidth/outHeight
     * without allocating pixels; the second decodes with a sample size derived from those bounds.
     * Null or empty bytes show the catalog placeholder and leave bitmapDecodificado unchanged.
     */
    private void setImage(byte[] img) {
		if(img!=null && img.length>0){
	        int maxWidth = imagem.getMeasuredWidth();
	        int maxHeight = imagem.getMeasuredHeight();
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inJustDecodeBounds = true;
	        
	        BitmapFactory.decodeByteArray(
	        		img, 0, img.length, options);      
	        
	        options.inJustDecodeBounds = false;
	        // BitmapFactory treats values below 1 as 1 and rounds larger ones down to a power of
	        // two.
	        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
	        
	        Bitmap bit=BitmapFactory.decodeByteArray(
	            img, 0, img.length, options); 
	        bitmapDecodificado = bit;
	        imagem.setImageBitmap(bit);
		}else{
			imagem.setImageResource(R2.drawable.catalogo_produto_sem_imagem);
		}
	}
	/**
	 * Divides by the view dimension that limits the fit. Example: a 4000x3000 source in a
	 * 1080x1500 view gives aspects 1.33 > 0.72, so 4000/1080 = 3 (integer division), which the
	 * decoder rounds to 2. A source smaller than the view gives 0, which means full size.
	 */
	private int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
		// View ainda nao medida: usa um tamanho padrao
		if(dstWidth==0 || dstHeight==0){	
			// Used when the view has not been measured, e.g. when setImage runs before layout.
			dstWidth=720;
			dstHeight=720;
		}
		
	    final float srcAspect = (float)srcWidth / (float)srcHeight;
	    final float dstAspect = (float)dstWidth / (float)dstHeight;

	    if (srcAspect > dstAspect) {
	        return srcWidth / dstWidth;	
	    } else {
	        return srcHeight / dstHeight;
	    }
	}

    /*
     * habilitarRodapeImagem
     */
    private void habilitarRodapeImagem() {
        // Footer and label are mutually exclusive; desabilitarRodapeImagem below does the reverse.
        qtdImg.setVisibility(View.VISIBLE);
        lblNaoDisponivel.setVisibility(View.GONE);
    }

    /*
     * desabilitarRodapeImagem
     */
    private void desabilitarRodapeImagem() {
        qtdImg.setVisibility(View.GONE);
        lblNaoDisponivel.setVisibility(View.VISIBLE);
    }

    private void configureActions() {
    }

    /**
     * @return LinearLayout
     */
    public LinearLayout getGallery() {
        // Returns the current root, which adicionarImagem and removerImagem replace.
        return laytoutPrincipal;
    }

    /**
     * @param img
     * @return LinearLayout
     */
    public LinearLayout adicionarImagem(IImagem img) {
        // Does nothing for a null image, appends otherwise, then rebuilds the cursor and layout so
        // the view returns to the first image, and notifies Observers.
        if (img != null && imagens != null) {
            imagens.add(img);
            indexador = new Indexador(imagens);
            initGUI(imagens.size() > 0 ? true : false);
            notificar();
        }
        return laytoutPrincipal;
    }

    /*
     * removerImagem
     */
    private LinearLayout removerImagem(int posicao) {
        // List.remove throws IndexOutOfBoundsException for a position outside the list. The
        // removed image loses its bytes before it is stored in imagensRemovidas, and the rebuilt
        // layout shows the first remaining image or the placeholder.
        if (imagens != null) {
            IImagem i=imagens.remove(posicao);
            i.setImagem(null);
            imagensRemovidas.add(i);
            indexador = new Indexador(imagens);
            
            initGUI(imagens.size() > 0 ? true : false);
        }
        return laytoutPrincipal;
    }

    /*
     * atualizarImagem
     */
    private void atualizarImagem(Direcao direcao) {
        // Moves the cursor, updates the footer, then swaps the bitmap. At either end the cursor
        // clamps: with 3 images at index 2, a forward move stays at 2 and decodes the same bytes
        // again.
        if (imagens.size() > 0) {
            habilitarRodapeImagem();
            int indice = 0;
            indice = (direcao == Direcao.ESQUERDA) ? indexador.getIndiceAnterior() :indexador.getProximoIndice();
            qtdImg.setText("(" + (indice + 1) + " / " + imagens.size() + ") : "
                    + imagens.get(indice).getDescricao());

            byte[] imagemResouce = imagens.get(indice).getImagem();
            
            BitmapDrawable bm = (BitmapDrawable) imagem.getDrawable();
            // The current drawable is assumed to be a BitmapDrawable; any other drawable throws
            // here. Its bitmap is recycled only when it was decoded by setImage and new bytes
            // exist, just before setImage replaces it.
            if(bm.getBitmap()!=null && bm.getBitmap()==bitmapDecodificado && imagemResouce!=null){
            	bm.getBitmap().recycle();
            }
            // Uses the current view's measured size, which is set after the first pre-draw.
            setImage(imagemResouce);
            
           
        }
        else {
            // With an empty list only the placeholder is shown and the cursor is left alone.
            imagem.setImageResource(R2.drawable.ic_imagem_indisponivel);
            desabilitarRodapeImagem();
        }

    }

    /*
     * criarMenu
     */
    private void criarMenu() {
        // A new menu is built on each long press; both actions act on whichever image the cursor
        // points at when the item is clicked.
        WsContextMenu wsContextMenu = new WsContextMenu(activity);

        wsContextMenu.addItem(R2.drawable.ic_tab_observacao,
                "standard.atendimentov3.menu.justificativa.imagem.renomear",
                new WsContextMenu.OnItemClickListener() {
                    
                    @Override
                    public void onItemClick() throws Exception {
                        // Reads the index at click time, not when the menu was built.
                        showInputDescricao(imagens.get(indexador
                                .getIndiceAtual()));
                    }
                });

        wsContextMenu
                .addItem(
                		R2.drawable.ic_btn_remover,
                        AppMessages.get("standard.atendimentov3.menu.justificativa.imagem.remover"),
                        new WsContextMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick() throws Exception {
                                
                                WsDialog.showConfirmation(activity,
                                        AppMessages.get("confirmar"), AppMessages.get("standard.agenda.confirmacao.remover.imagem"),
                                        new DialogOnResultListener() {
                                            
                                            @Override
                                            public void onResultHandler(
                                                    EButtonResult result)
                                                    throws Exception {
                                                // Any other dialog result leaves the list untouched.
                                                if (result == EButtonResult.OK) {  
                                                    removerImagem(indexador.getIndiceAtual());
                                                    initGUI(imagens.size() > 0 ? true
                                                            : false);
                                                    // Observers are told after the list and layout
                                                    // already reflect the removal.
                                                    notificar();
                                                }
                                            }
                                        });
                            }
                        });

        if (isMenuEdicao) {
            wsContextMenu.show();
        }
    }

    /*
     * showInputDescricao
     */
    private void showInputDescricao(final IImagem img) {

        // Builds the rename dialog in code: a single-line field and a row holding the Cancel and
        // Confirm buttons, at least half the visible window wide.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(AppMessages.get("imagem.titulo.dialog"));

        LinearLayout lDialog = new LinearLayout(activity);
        lDialog.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        lDialog.setOrientation(LinearLayout.VERTICAL);
        lDialog.setBackgroundColor(Color.WHITE);

        final EditText txtNomeImagem = new EditText(activity);
        txtNomeImagem.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        txtNomeImagem.setSingleLine();
        txtNomeImagem.setHint(AppMessages.get("imagem.titulo.descricao"));
        // LengthFilter limits both typed and pasted text to 20 characters.
        int maxLength = 20;
        InputFilter[] FilterArray = new InputFilter[1]; 
        FilterArray[0] = new InputFilter.LengthFilter(maxLength); 
        txtNomeImagem.setFilters(FilterArray);

        LinearLayout lBotoes = new LinearLayout(activity);
        lBotoes.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

        Button btOK = new Button(activity);
        btOK.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        btOK.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);
        btOK.setText(AppMessages.get("button.confirmar"));

        btOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {

                // An empty field falls back to "imagem"; whitespace-only text has length > 0, so
                // it is kept as entered.
                img.setDescricao(txtNomeImagem.getText().toString()
                        .length() > 0 ? txtNomeImagem
                        .getText().toString() : "imagem");
                // Observers learn of the new description before the dialog closes.
                notificar();
                dialog.dismiss();
            }
        });

        Button btCancelar = new Button(activity);
        btCancelar.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
        btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
        btCancelar.setText(AppMessages.get("button.cancelar"));
        btCancelar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                dialog.dismiss();
            }
        });

        lDialog.addView(txtNomeImagem);
        lBotoes.addView(btCancelar);
        lBotoes.addView(btOK);
        lDialog.addView(lBotoes);

        // The window's visible frame sets the minimum width, e.g. 1080 px visible gives 540 px.
        Rect displayRectangle = new Rect();
        Window window = (activity).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        lDialog.setMinimumWidth((int) (displayRectangle.width() * 0.5f));
        dialog.setContentView(lDialog);

        dialog.show();
    }

    /**
     * Observable notifies only after setChanged, so the order here is required; observers receive
     * a null argument.
     */
    private void notificar() {
        setChanged();
        notifyObservers();
        clearChanged();
    }

    /**
     * getImagem, retorna o visualizador da imagem
     * 
     * @return WsTouchImageView
     */
    public WsTouchImageView getImagem() {
        // Returns the current viewer; initGUI replaces it.
        return imagem;
    }

    /**
     * @param imagem1
     */
    public void setImagem(WsTouchImageView imagem1) {
        this.imagem = imagem1;
    }

    /**
     * moverParaUltimaImagem
     */
    public void moverParaUltimaImagem() {
    	// The cursor is placed at the last index, and getProximoIndice stays there, so for 5
    	// images index 4 is shown. With an empty list atualizarImagem shows the placeholder.
    	indexador = new Indexador(imagens);
    	indexador.setPosicaoAtualComIndiceMaximo();
    	
    	atualizarImagem(Direcao.DIREITA);
    }
    /**
     * moverParaPrimeira
     */
    public void moverParaPrimeira() {
    	// getIndiceAnterior at index 0 returns 0, so the first image is shown.
    	indexador = new Indexador(imagens);
    	indexador.setPosicaoAtualComIndiceInicial();
    	
    	atualizarImagem(Direcao.ESQUERDA);
    }
    
    /*
     * 
     * @return List<IImagem>
     */
    public List<IImagem> getImagemList() {
        // Returns the live list that adicionarImagem and removerImagem modify.
        return imagens;
    }

    /*
     * 
     * @param imagens
     */
    public void setImagemList(List<IImagem> imagens) {
        // The cursor keeps the old maximum index until an add, remove or moverPara... call
        // rebuilds it.
        this.imagens = imagens;
    }
    
    /**
     * Holds images removed through the menu; their bytes are already null.
     */
    public List<IImagem> getImagensRemovidasList() {
		return imagensRemovidas;
	}
    public void setImagensRemovidas(List<IImagem> imagensRemovidas) {
		this.imagensRemovidas = imagensRemovidas;
	}

    /**
     * Receives every touch through LinearLayoutTouch's intercept.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		
		boolean isMovendoImagem = false;
		
		void init(){
			
		}
	    
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Resets zoom and returns the superclass value, so the touch is not consumed here.
			imagem.resetZoom();
			return super.onDoubleTap(e);
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			
			
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
								float velocityY) {
			
			boolean consumed=false;
			
			// A zoomed image is not changed by a fling, so the gesture stays free for panning. A
			// finger moving right (end X greater than start X) goes back; equal or leftward moves
			// go forward.
			if(!imagem.isZoomed()){
				Direcao direcao = Direcao.DIREITA;
				if(e1.getX() < e2.getX()){
					direcao = Direcao.ESQUERDA;
				}
				atualizarImagem(direcao);	
				consumed=true;
			}
			return consumed;
		}
			
		@Override
		public void onLongPress(MotionEvent e) {
			super.onLongPress(e);
			// The menu is offered only when there is an image to rename or remove.
			if (imagens.size() > 0) {
				criarMenu();
			}
		}

	}
    
    /**
     * Indexador
     *
     */
    class Indexador {

        private int indiceAtual = 0;

        int indiceMaximo = 0;

        public Indexador(List imagems) {
            // An empty list gives -1; callers check size before moving the cursor.
            this.indiceMaximo = imagems.size() - 1;
        }

        /**
         * @return int
         */
        public int getProximoIndice() {
            // With a maximum of 2, successive calls return 1, 2, 2.
            return (indiceAtual == indiceMaximo) ? indiceMaximo : ++indiceAtual;
        }

        /**
         * @return int
         */
        public int getIndiceAnterior() {
            // From 2, successive calls return 1, 0, 0.
            return (indiceAtual == 0) ? 0 : --indiceAtual;
        }

        /**
         * @return int
         */
        public int getIndiceAtual() {
            // Reads the index without moving it.
            return this.indiceAtual;
        }
        
        public void setPosicaoAtualComIndiceInicial(){
        	indiceAtual=0;
        }

        public void setPosicaoAtualComIndiceMaximo(){
        	indiceAtual=indiceMaximo;
        }
    }

}
