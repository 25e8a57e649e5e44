/*
 * Builds the "actions" page of the promoter screen: a scrollable view with the client header, one
 * checkbox row for each priority action in the activity's initial data, and an image grid with add
 * and remove buttons. Checking a row saves a new action record through the activity's facade
 * inside a transaction and adds it to listaSelecionados; unchecking deletes the matching record
 * the same way. Image changes also go through the activity, and atualizaGridView then resizes the
 * grid and refreshes the title count. init must run before the layout is built, because it sets
 * activity and, in editing mode, replaces the selection list. The retained root view is reattached
 * to a new ScrollView on each view creation.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnCheckedChangeListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.bo.api.transaction.RollBackTransactionBO;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.ImageGridViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoAcaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AcoesFragment extends Fragment implements IPromotorPagerAction{
	
	/**
	 * Static, so the same drawable instance is applied to the action bar by atualizarTitulo every
	 * time.
	 */
	public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(0, 120, 224));
	private RelativeLayout root;
	PromotorActivity activity;
	private WsImageButton btnAdicionarImagems;
	private WsImageButton btnRemoverImagens;
	private GridView gridView;
	private ImageGridViewAdapter adapter;
	private List<IImagem> imagensList;
	/**
	 * Holds the saved action records. Row checkboxes read it for their first state, and their
	 * listeners keep it in step with what the facade added or removed.
	 */
	private List<AtendimentoAcaoTO> listaSelecionados = new ArrayList<AtendimentoAcaoTO>();
	private WsViewTitle imagensViewTitle;

	/**
	 * onCreateView calls this on every view creation. setRetainInstance(true) keeps this fragment
	 * and its fields across configuration changes, which is what lets onCreateView reuse root.
	 */
	public void init(PromotorActivity activity){
		setHasOptionsMenu(true);
		setRetainInstance(true);
		this.activity = activity;
		// In editing mode the field is pointed at the activity's editing list on each call, so
		// later adds and removes change that list directly.
		if(activity.isAtendimentoEdicao()){
			listaSelecionados = activity.getDadosPromotorEdicao().getAcoes();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		init((PromotorActivity) getActivity());	
		ScrollView scrol = new ScrollView(activity);
		scrol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		// The layout is built only once. After that, root still belongs to the previous ScrollView
		// and must be detached first, because Android refuses to add a view that already has a
		// parent.
		if(root==null){
			scrol.addView(initLayout());
		}else{
			if(root.getParent()!=null){
				((ViewGroup) root.getParent()).removeView(root);
			}
			scrol.addView(root);
		}
		return scrol;
	}
	
	private View initLayout() {
		root = new RelativeLayout(activity);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		LinearLayout l = new LinearLayout(getActivity());
		l.setOrientation(LinearLayout.VERTICAL);
		l.addView(activity.getClienteLayout());
		
		List<ComboTO> acaoList = activity.getDadosIniciaisPromotor().getPrioridadeAcaoList();
        
        LinearLayout layLista = new LinearLayout(activity);
        layLista.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        layLista.setOrientation(LinearLayout.VERTICAL);
        // A separator follows every row, including the last one.
        for (int i = 0; i < acaoList.size(); i++) {
        	ComboTO comboTO = acaoList.get(i);
        	layLista.addView(getView(comboTO, i));
        	layLista.addView(WsAndroidViewUtil.getSeparatorV(activity,1,Color.LTGRAY));
        }
        
        LinearLayout layImagem = new LinearLayout(activity);
        layImagem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        layImagem.setOrientation(LinearLayout.VERTICAL);
        layImagem.setBackgroundColor(Color.WHITE);
        
        layImagem.addView(getLayoutTitleImagens());
        layImagem.addView(getLayoutImagens());
        
        l.addView(layLista);
        l.addView(layImagem);
        
        // Must run after getLayoutTitleImagens has created both buttons, since it sets listeners
        // on them.
        configureActions();
        
        root.addView(l);
        return root;
	}
	
	public View getView(final ComboTO combo,int i) {
		LinearLayout layGeral = new LinearLayout(activity);
		
		// Blocking descendant focus keeps the checkbox from taking touches meant for the row. The
		// row's click listener then forwards the click through check.performClick(), which toggles
		// the box and fires its listener.
		layGeral.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setGravity(Gravity.CENTER_VERTICAL);
		layGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		layGeral.getLayoutParams().height = WsAndroidViewConfiguration.calculaPixels(75);
		
		WsLabel lblNome = activity.getDescricaoLabel(combo.getDescricao());
		lblNome.setPadding(3, 0, 0, 0);
		LinearLayout layText = new LinearLayout(activity);
		layText.setOrientation(LinearLayout.VERTICAL);
		layText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layText.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout layCheck = new LinearLayout(activity);
		layCheck.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		
		final WsCheckBox check = new WsCheckBox(activity);
		
		check.setTag(combo);
		// The initial check is set before the listener is attached further down, so building the
		// row never saves or deletes anything.
		if(listaSelecionadosContains(combo.getIdLong())){
			check.setChecked(true);
		}
		
		check.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChangedHandler(CompoundButton buttonView,boolean isChecked) throws Exception {
				// Unchecking deletes the first record whose idAcao equals the row's id. The break
				// right after list.remove ends the for-each, so the iterator never steps over the
				// modified list.
				if (!isChecked) {
					long idAcao = ((ComboTO) buttonView.getTag()).getIdLong();
					//Remover
					for (AtendimentoAcaoTO aato : listaSelecionados) {
						if(aato.getIdAcao() == idAcao){
							try{
								// The facade delete and the list removal both happen before the
								// commit. If the facade throws, the list is untouched, the
								// transaction is rolled back and the exception propagates.
								new BeginTransactionBO().execute(null);
								//Remover Acao
								activity.getPromotorFacade().removerAtendimentoAcao(aato);
								listaSelecionados.remove(aato);
								new CommitTransactionBO().execute(null);
							}catch(Exception e){
								new RollBackTransactionBO().execute(null);
					            throw e;
					        }
							break;
						}
					}
				} else {
					//Inserir
					if(activity.executarTarefa()){
						//Inserir Acao
						Long idAtendimento = activity.getIdAtendimento();
						// This branch runs only when activity.executarTarefa() allows it;
						// otherwise the else branch below undoes the check.
						long idAcao = ((ComboTO) buttonView.getTag()).getIdLong();
						
						AtendimentoAcaoTO atendAcaoTO = new AtendimentoAcaoTO(idAtendimento, idAcao);
						atendAcaoTO.setIdnAcaoExterna((byte) 0);
						atendAcaoTO.setIdnAcaoInterna((byte) 1);
						try {
							new BeginTransactionBO().execute(null);
							// The record returned by the facade, not the one built here, is
							// stored, so a later uncheck passes the saved instance to
							// removerAtendimentoAcao.
							AtendimentoAcaoTO atendAcaoGravadaTO = activity.getPromotorFacade().addAtendimentoAcao(atendAcaoTO);
							listaSelecionados.add(atendAcaoGravadaTO);
							new CommitTransactionBO().execute(null);
						} catch (Exception e) {
							new RollBackTransactionBO().execute(null);
							// Reverting the box re-enters this listener with isChecked false.
							// Because the failed record never reached listaSelecionados, that pass
							// removes nothing for it.
							buttonView.setChecked(!isChecked);
							throw e;
						}
					}else{
						// Unchecking here also fires the listener's removal branch, which searches
						// listaSelecionados for this id.
						buttonView.setChecked( isChecked ? false : true );
					}
				}
			}
		});
		
		layGeral.setClickable(true);
		layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				check.performClick();
			}
		});
		
		layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		
		layText.addView(lblNome);
		layCheck.addView(check);
		layGeral.addView(layText);
		layGeral.addView(layCheck);
		return layGeral;
	}
	
	/**
	 * Linear scan that stops at the first matching idAcao. An empty list gives false.
	 */
	private boolean listaSelecionadosContains(long idAcao){
		boolean encontrado = false;
		for (AtendimentoAcaoTO aato : listaSelecionados) {
			if(aato.getIdAcao() == idAcao){
				encontrado = true;
				break;
			}
		}
		return encontrado;
	}

	private WsViewTitle getLayoutTitleImagens(){
		// Starts with a count of 0. getLayoutImagens overwrites the title text in editing mode.
		imagensViewTitle = new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.imagens.label", 0), 3);
		
        btnRemoverImagens = new WsImageButton(activity);
        btnRemoverImagens.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        btnRemoverImagens.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_delete_grey600_36dp));
        btnRemoverImagens.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));
        imagensViewTitle.addButton(btnRemoverImagens);
        
        btnAdicionarImagems = new WsImageButton(activity);
        btnAdicionarImagems.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        btnAdicionarImagems.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_img_add));
        btnAdicionarImagems.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));
        imagensViewTitle.addButton(btnAdicionarImagems);
        
        return imagensViewTitle;
	}
	
	private View getLayoutImagens(){
		WsLinearLayout layImagens = new WsLinearLayout(activity);
		
		// The column count is set later by ajustaGridView, which also fixes the grid's height.
		gridView = new GridView(activity, null, 0);
		gridView.setGravity(Gravity.CENTER);
		gridView.setPadding(2, 2, 2, 2);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(3);
		gridView.setVerticalSpacing(3);
		gridView.setHorizontalSpacing(3);
		gridView.setColumnWidth(45);

		// In editing mode the grid gets a fresh ArrayList copy of the activity's action images, so
		// the adapter's list is separate from the activity's list.
		if(activity.isAtendimentoEdicao()){
			imagensList = new ArrayList<IImagem>();
			imagensList.addAll(activity.getImagensListAcoes());
			imagensViewTitle.setText(AppMessages.get("standard.rota.imagens.label", imagensList.size()));
		}
		
		// The adapter is created with whatever imagensList holds at this point.
		adapter = new ImageGridViewAdapter(activity,imagensList,true);
		gridView.setAdapter( adapter );
		
		// Sizes the grid for the item count the adapter now reports.
		ajustaGridView();
		
		layImagens.addView(gridView);
		
		return layImagens;
	} 
	
	/**
	 * Reapplies this page's action bar title and colours whenever the menu is prepared.
	 */
	public void onPrepareOptionsMenu(Menu menu) {
		atualizarTitulo(activity);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item id is read without being used; handling is left entirely to the superclass.
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Fixes two columns and derives the height from the row count, ceil(count / 2). A single row
	 * gets 230 px and more rows get 140 px each, so 3 rows give 420 and 2 rows give 280. Zero rows
	 * gives a height of 0.
	 */
	public void ajustaGridView(){
		gridView.setNumColumns(2);
		
		int i;
		int qtdLinhas;
		int altura;
		
		i = gridView.getAdapter().getCount();
		qtdLinhas = (int) Math.ceil( DecimalUtils.dividir( new BigDecimal(i), new BigDecimal(2) ).doubleValue() );
		altura = qtdLinhas * 230;
		
		if(qtdLinhas>1){
			altura = qtdLinhas * 140;
		}
		
		// The height is set explicitly because the grid sits inside the ScrollView.
		gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,altura));
	}
	
	private void configureActions(){
		btnAdicionarImagems.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View view) throws Exception {
				
				// Uses the same executarTarefa gate as checking an action; if it refuses, no menu
				// is shown.
				if(activity.executarTarefa()){
					WsContextMenu wsContextMenu = new WsContextMenu(activity);
					wsContextMenu.addItem(R2.drawable.ic_mono_camera, "label.adicionar.imagem.via.camera",new WsContextMenu.OnItemClickListener() {
						public void onItemClick() throws Exception {
							// The activity receives the picture under request code 25002 for the
							// camera and 25001 for the gallery.
							activity.abrirCamera(25002);
						}
					});
					
					wsContextMenu.addItem(R2.drawable.ic_mono_img, "label.adicionar.imagem.via.galeria",new WsContextMenu.OnItemClickListener() {
						public void onItemClick() throws Exception {
							activity.abrirGaleria(25001);
						}
					});
					wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
					wsContextMenu.show();
				}
			}
		});
		
		btnRemoverImagens.setOnClickListener(new OnClickListener() {
			public void onClickHandler(View view) throws Exception {
				// Nothing happens when no image is selected. The message switches to the plural
				// text when more than one image is selected.
				if(adapter.countSelectedItems()>0){
					WsDialog.showConfirmation("alerta.confirmar.remocao", adapter.countSelectedItems() > 1 ? "alerta.remover.imagem.plural" : "alerta.remover.imagem", new DialogOnResultListener() {
						public void onResultHandler(EButtonResult result) throws Exception {
							if (result == EButtonResult.OK) {
								// Every returned item is cast to AtendimentoImagemTO to read its
								// id, so the grid must hold only that type. The ids are passed to
								// the activity in one array.
								List<IImagem> lista = adapter.removeSelectedItemsReturn();
								Long[] array = new Long[lista.size()];
								int i = 0;
								for (IImagem iImagem : lista) {
									Long chave = ((AtendimentoImagemTO)iImagem).getId();
									array[i] = chave;
									i++;
								}
								activity.removerImagem(array);
								// Shrinks the grid and updates the title count after the selected
								// items are removed.
								atualizaGridView();
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * Builds a centred label of at most two lines, ellipsized at the end, in a font loaded from
	 * the assets on each call.
	 */
	public WsLabel getDescricaoLabel(String descricao) {
		WsLabel txt = new WsLabel(activity);
		txt.setTag("TXT_DESCRICAO");
		Typeface tf = getTypeFace();
		txt.setText(descricao, TextView.BufferType.EDITABLE);
		txt.setTypeface(tf,Typeface.NORMAL);
		txt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		txt.setPadding(0, 0, 0, 0);
		txt.setGravity(Gravity.CENTER);
		txt.setEllipsize(TextUtils.TruncateAt.END);
		txt.setMaxLines(2);
		return txt;
	}
	
	private Typeface getTypeFace(){
		// Reads the font file from the assets again on every call; nothing is cached.
		Typeface tf = Typeface.createFromAsset(activity.getAssets(),"Roboto-Light.ttf");
		return tf;
	}
	
	/**
	 * Sets the image's two byte flags and rebinds imagensList to the adapter's items.
	 * activity.adicionarImagem must return the key before the image is appended. If that call
	 * throws, the exception is handled and the image, which was never appended, is removed. The
	 * grid refreshes in both cases.
	 */
	public void adicionaImagem(AtendimentoImagemTO imagem){
		imagem.setIdnPrioridadeAcao((byte)1);
		imagem.setIdnAcaoConcorrencia((byte)0);
		imagensList = adapter.getAllItems();
		try {
			Long chave = activity.adicionarImagem(imagem);
			imagem.setId(chave);
			imagensList.add(imagem);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			imagensList.remove(imagem);
		}
		atualizaGridView();
	}
	
	private void atualizaGridView(){
		// invalidateViews makes the grid rebuild its children from the adapter. The grid is then
		// resized, and the title shows adapter.getCount().
		gridView.invalidate();
		gridView.invalidateViews();
		ajustaGridView();
		imagensViewTitle.setText(AppMessages.get("standard.rota.imagens.label",adapter.getCount()));
	}

	@Override
	public void atualizarTitulo(PromotorActivity activity) {
		// The passed activity may be null, in which case the action bar is left unchanged.
		// Otherwise the title, background, home indicator and white title text are all set.
		if(activity!=null){
			activity.getSupportActionBar().setTitle(AppMessages.get("atendimento.promotor.visao360.acoes"));
			activity.getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
			activity.getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_acao);
			activity.getActionBarTitle(activity.getActionBarView()).setTextColor(Color.WHITE);
		}
	}
}
