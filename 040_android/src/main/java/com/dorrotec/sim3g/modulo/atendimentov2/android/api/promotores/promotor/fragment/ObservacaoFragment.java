/*
 * Builds the observation page of a promoter visit: a scrolling view with the client header from
 * the activity, a free-text area, and a two-column image grid with add and remove buttons in its
 * title bar. The fragment instance is retained, and onCreateView rebuilds the whole layout against
 * the current activity, carrying over the typed text and the adapter's images. Adding goes through
 * the activity's camera or gallery chooser, and adicionaImagem stores an image through the
 * activity before listing it. Removal asks for confirmation, takes the selected items out of the
 * adapter and passes their ids to the activity. Every image change ends in atualizaGridView, which
 * resizes the grid and updates the count in the title.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.ImageGridViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ObservacaoFragment  extends Fragment  implements IPromotorPagerAction {
    /**
     * Shared by every instance; atualizarTitulo paints the action bar with it.
     */
    public static final ColorDrawable COR_ACTIONBAR 	= new ColorDrawable(Color.rgb(88, 86, 214));
    private RelativeLayout root;

    PromotorActivity  activity;
    public WsTextArea	txtObservacao;
    /**
     * Number of grid columns, also used as the divisor when ajustaGridView counts rows.
     */
    private static final int QTD_CELULAS_TO = 2;

    private WsImageButton btnAdicionarImagems;
    private WsImageButton btnRemoverImagens;
    private WsViewTitle imagensViewTitle;
    private GridView gridView;
    /**
     * Stays null on a first build that is not an edit; after a rebuild or an added image it holds
     * the adapter's items.
     */
    private List<IImagem> imagensList;
    private ImageGridViewAdapter adapter;
    
    public void init(PromotorActivity promotor){
    	super.setHasOptionsMenu(true);
    	// The instance is retained, so the typed text and the image list outlive the activity.
    	// onCreateView rebuilds root for the current activity.
    	super.setRetainInstance(true);
    	activity = promotor;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	// Runs on every view creation, so activity always points at the activity currently hosting
    	// the retained fragment.
    	init((PromotorActivity) getActivity());
    	ScrollView scrol = new ScrollView(activity);
    	scrol.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

    	// Root is null only on the first view creation. Later creations rebuild the layout with
    	// the current activity, keeping the typed text and the image list.
    	if(root == null){
    		scrol.addView(initLayout());
    	} else {
    		// Read before initLayout, because initLayout replaces txtObservacao with a new, empty
    		// text area.
    		String texto = txtObservacao.getEditText().getText().toString();
    		// Taken from the old adapter before getLayoutImagens builds a new adapter from
    		// imagensList; because imagensList is no longer null, the edit-mode reload there is
    		// skipped.
    		imagensList = adapter.getAllItems();
    		// a instância é retida, então o layout pode ainda estar preso à ScrollView anterior
    		if (root.getParent() instanceof ViewGroup) {
    			((ViewGroup) root.getParent()).removeView(root);
    		}
    		scrol.addView(initLayout());
    		// Only possible after initLayout, since the text goes into the newly created text
    		// area.
    		txtObservacao.getEditText().setText(texto);
    		atualizaGridView();
    	}
        return scrol;
    }


    /**
     * The order of steps matters: getLayoutTitleImagens must run before getLayoutImagens, which
     * writes the count into imagensViewTitle, and configureActions must run after both buttons
     * exist.
     */
    private View initLayout() {
        root = new RelativeLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        LinearLayout l = new LinearLayout(getActivity());
        l.setOrientation(LinearLayout.VERTICAL);
        l.addView(activity.getClienteLayout());
        LinearLayout layLista = new LinearLayout(activity);
        layLista.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layLista.setOrientation(LinearLayout.VERTICAL);

        WsViewTitle lbObservacao = new WsViewTitle(activity,null , AppMessages.get("label.observacao"), Gravity.LEFT);
        layLista.addView(lbObservacao);
        
        txtObservacao = new WsTextArea(activity, "", 4000, true, true, null, Gravity.LEFT);
        txtObservacao.getEditText().setOnTouchListener(new OnTouchListener() {
            // Once activity.executarTarefa() has returned true, the flag short-circuits the check,
            // so later taps no longer call the activity.
            private boolean executarTarefa = false;
            
            @Override
            public boolean onTouchHandler(View v, MotionEvent event) throws Exception {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    if (executarTarefa || activity.executarTarefa()) {
                        executarTarefa = true;
                    }
                }
                // Returning false leaves the touch unconsumed, so the text area still takes focus
                // and places the cursor.
                return false;
            }
        });
        
        layLista.addView(txtObservacao);
        
        LinearLayout layImagem = new LinearLayout(activity);
        layImagem.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        layImagem.setOrientation(LinearLayout.VERTICAL);
        layImagem.setBackgroundColor(Color.WHITE);
        layImagem.addView(getLayoutTitleImagens());
        layImagem.addView(getLayoutImagens());


        l.addView(layLista);
        l.addView(layImagem);
        // Wires the add and remove buttons created by getLayoutTitleImagens; calling it before
        // that line would find null buttons.
        configureActions();
        root.addView(l);
        return root;
    }
    
   private WsViewTitle getLayoutTitleImagens () {
    	imagensViewTitle = new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.imagens.label", 0), Gravity.LEFT);

    	// BOTÃO REMOVER IMAGEM
    	btnRemoverImagens = new WsImageButton(activity);
    	btnRemoverImagens.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
    	btnRemoverImagens.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_delete_grey600_36dp));
    	btnRemoverImagens.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));
    	
    	imagensViewTitle.addButton(btnRemoverImagens);

    	// BOTÃO ADICIONAR IMAGEM
    	btnAdicionarImagems = new WsImageButton(activity);
    	btnAdicionarImagems.setBackgroundResource(R2.drawable.abc_item_background_holo_light);   	
    	btnAdicionarImagems.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_img_add));
    	btnAdicionarImagems.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));

    	imagensViewTitle.addButton(btnAdicionarImagems);
	
		return imagensViewTitle;
	}

    private View getLayoutImagens() {
        WsLinearLayout layImagens = new WsLinearLayout(activity);
        gridView = new GridView(activity, null, 0);
        
        gridView.setGravity(Gravity.CENTER);
        gridView.setPadding(2, 2, 2, 2);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(3);
        gridView.setVerticalSpacing(3);
        gridView.setHorizontalSpacing(3);
        // Columns stretch to fill the width; ajustaGridView sets the column count to
        // QTD_CELULAS_TO.
        gridView.setColumnWidth(45);
      
	    // Images already saved are loaded only on the first build when editing an existing
	    // atendimento. The list is a copy, so removals in the grid do not touch the activity's list.
	    if(activity.isAtendimentoEdicao() && imagensList == null){
	    	imagensList = new ArrayList<IImagem>();
	    	imagensList.addAll(activity.getImagensListObservacao());
	    	imagensViewTitle.setText(AppMessages.get("standard.rota.imagens.label",imagensList.size()));
	    }
	    // Each build creates a new adapter over imagensList; the trailing true is passed as the
	    // adapter's third argument as it stands.
	    adapter = new ImageGridViewAdapter(activity, imagensList , true);
        gridView.setAdapter(adapter);
        ajustaGridView();       

        layImagens.addView(gridView);
        return layImagens;
    }

@Override
    public void onPrepareOptionsMenu(Menu menu) {
         atualizarTitulo(activity);
     }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu( menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem ) {
        switch (menuItem.getItemId()) {

        default:
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Ajusta o tamanho da grade de imagens ao conteúdo existente. Se não houver conteúdo a ser exibido
     * a altura do gridview fica zero.
     */
    public void ajustaGridView() {
        // Rows are the image count divided by QTD_CELULAS_TO, rounded up. One row is 230 px high,
        // and two or more rows are 140 px each: 1 row gives 230, 2 give 280, 3 give 420, and 0
        // rows give 0.
        gridView.setNumColumns(QTD_CELULAS_TO);
        double d = DecimalUtils.dividir(new BigDecimal(gridView.getAdapter().getCount()) , new BigDecimal(QTD_CELULAS_TO)).doubleValue();
        int qtdLinhas = (int) Math.ceil(d);
        int altura = qtdLinhas * 230;
        if (qtdLinhas > 1) {
            altura = qtdLinhas * 140;
        }
        gridView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, altura));
    }

    private void configureActions() {
        this.btnAdicionarImagems.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                // The chooser opens only when activity.executarTarefa() allows it; otherwise the
                // tap does nothing here.
                if (activity.executarTarefa()) {
                    WsContextMenu wsContextMenu = new WsContextMenu(activity);
                    wsContextMenu.addItem(R2.drawable.ic_mono_camera, "label.adicionar.imagem.via.camera", new WsContextMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick() throws Exception {
                            // The camera and gallery receive different request codes, 25005 and
                            // 25006.
                            activity.abrirCamera(25005);
                        }
                    });
                    wsContextMenu.addItem(R2.drawable.ic_mono_img, "label.adicionar.imagem.via.galeria", new WsContextMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick() throws Exception {
                            activity.abrirGaleria(25006);
                        }
                    });
                    wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
                    wsContextMenu.show();
                }
            }
        });
        
        this.btnRemoverImagens.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                // With nothing selected, no dialog is shown. One selected image uses the singular
                // message and more than one uses the plural.
                if (adapter.countSelectedItems() > 0) {
                    WsDialog.showConfirmation("alerta.confirmar.remocao", adapter.countSelectedItems() > 1 ? "alerta.remover.imagem.plural" : "alerta.remover.imagem", new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(final EButtonResult result) throws Exception {
                            if (result == EButtonResult.OK) {
                                // Every removed item is cast to AtendimentoImagemTO to read its
                                // id, so the grid must only hold that type. The ids go to the
                                // activity after the adapter has dropped the items, and the grid
                                // is then resized and recounted.
                                List<IImagem> lista = adapter.removeSelectedItemsReturn();
                                Long[] array = new Long[lista.size()];
                                int i = 0;
                                for (IImagem iImagem : lista) {
                                    Long chave = ((AtendimentoImagemTO) iImagem).getId();
                                    array[i++] = chave;
                                }
                                activity.removerImagem(array);
                                atualizaGridView();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Recebe uma descrição e retorna o label de acordo com o formato do padrão WS
     *
     * @param descricao
     * @return
     */
    public WsLabel getDescricaoLabel(final String descricao) {
        // The tag lets the label be found later by tag. Text is centered, capped at two lines and
        // cut with an ellipsis at the end.
        WsLabel txt = new WsLabel(activity);
        txt.setTag("TXT_DESCRICAO");
        Typeface tf = getTypeFace();
        txt.setText(descricao, TextView.BufferType.EDITABLE);
        txt.setTypeface(tf, Typeface.NORMAL);
        txt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        txt.setPadding(0, 0, 0, 0);
        txt.setGravity(Gravity.CENTER);
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setMaxLines(2);
        return txt;
    }

    /**
     * Recupera o typeface usado no label de descrição
     *
     * @return
     */
    private Typeface getTypeFace() {
        // Loads the font from the app assets on each call, so every label gets a freshly created
        // Typeface.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");
        return tf;
    }

    /**
     * Método responsável por receber uma imagem
     *
     * @param img imagem do atendimento.
     */
	public void adicionaImagem(AtendimentoImagemTO img) {
		// Continues from the adapter's current items, so the list includes everything added or
		// left after removals.
		imagensList = adapter.getAllItems();
		try {
			// The key returned by the activity becomes the image id, which the remove action later
			// sends back. If storing throws, the error goes to AndroidExceptionHandler and the
			// grid is refreshed without the image.
			Long chave = activity.adicionarImagem(img);
			img.setId(chave);
			imagensList.add(img);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			imagensList.remove(img);
		}
		atualizaGridView();		
	}

	private void atualizaGridView() {
		// invalidateViews redraws the cells from the adapter, and the title count is read from the
		// adapter rather than from imagensList.
		gridView.invalidate();
    	gridView.invalidateViews();
        ajustaGridView();
        imagensViewTitle.setText(AppMessages.get("standard.rota.imagens.label",adapter.getCount()));
	}
	
	@Override
    public void atualizarTitulo(PromotorActivity activity){
	   	 // With a null activity nothing changes. Otherwise the title, bar colour, up icon and
	   	 // white title text are set, and onPrepareOptionsMenu repeats this on each menu
	   	 // preparation.
	   	 if(activity!=null){
	   		activity.getSupportActionBar().setTitle(AppMessages.get("observacao.titulo"));
		    activity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
		    activity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_observacao);
            activity.getActionBarTitle(activity.getActionBarView()).setTextColor(Color.WHITE);
	   	 }
    }	   
}
