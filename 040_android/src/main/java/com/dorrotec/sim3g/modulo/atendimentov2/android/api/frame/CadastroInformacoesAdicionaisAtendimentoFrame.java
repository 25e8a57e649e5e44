/*
 * Builds the extra-information screen for a service record: an optional observation box and a
 * titled grid of the record's images, all inside a vertical scroll view. The constructor runs a
 * fixed order: initGUI creates the widgets, then setInformacoes loads the controller's current
 * images into a fresh adapter and sizes the grid. Listeners and validation are added only in
 * editing mode. The add and remove buttons open menus on the activity, which then calls
 * adicionaImagem or atualizaGridView so that the grid height and the counted title follow the
 * image list.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.CadastroImagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.ImageAtendimentoGridViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CadastroInformacoesAdicionaisAtendimentoFrame {
	
	private CadastroImagemAtendimentoActivity activity;
	private WsLinearLayout rootView;
	
	private WsScrollView layScroll;
	
	private WsLinearLayout layTipoJustificativa;
	private WsTextArea txtObservacao;
	private WsLinearLayout layObservacao;
	private List<AtendimentoImagemTO> imagensList;
	private GridView gridView;
	
	private ImageAtendimentoGridViewAdapter adapter;
	private WsImageButton btnRemoverImagem;
	private WsImageButton btnAdicionarImagem;
	private WsViewTitle imagensViewTitle;
	
	/**
	 * The order matters. setInformacoes needs gridView and imagensViewTitle from initGUI.
	 * configureActions and configureHandler need the buttons and text area that initGUI creates
	 * only when isExibicao() is false, so they sit under the same check.
	 */
	public CadastroInformacoesAdicionaisAtendimentoFrame(CadastroImagemAtendimentoActivity activity, JustificativaAtendimentoTO justificativa){
		this.activity = activity;
		initGUI();
		setInformacoes();
		if(!activity.isExibicao()){
			configureActions();
			configureHandler();			
		}
	}
	
	/**
	 * In display mode (isExibicao true) the observation label and text area are left out, so
	 * txtObservacao stays null.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		if(!activity.isExibicao()) {
			rootView.addView(getLabelObservacao());
			rootView.addView(getLayoutObservacao());
		}
		rootView.addView(getLayoutTitleImagens());
		rootView.addView(getLayoutImagens());
		
		layScroll = new WsScrollView(activity);
		
		layScroll.setBackgroundColor(Color.WHITE);
		// getRootView returns this scroll view, so callers place the whole frame, not rootView, in
		// their layout.
		layScroll.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	private View getLabelObservacao() {
		WsLabel lblTipoAtendimento = new WsLabel(getActivity());
		lblTipoAtendimento.setTextForInput("atendimento.justificativa.label.observacao");	
		return lblTipoAtendimento;
	}

	private View getLayoutObservacao() {
		txtObservacao = new WsTextArea(getActivity());
		// Typing is capped at 4000 characters, and the box starts with the observation already
		// held in the activity's data.
		txtObservacao.setMaxLength(4000);
		txtObservacao.setMinLines(1);
		txtObservacao.setLimitTexting(true);
		txtObservacao.setText(activity.getDadosAtendimento().getObservacao());
		return txtObservacao;
	}

	/**
	 * Builds a new list and adapter on each run, so the grid shows the controller's latest images.
	 * It ends with atualizaGridView, which resizes the grid and refreshes the count in the title.
	 */
	private void setInformacoes() {
		imagensList = getImagens(activity.getController().getImagensAtuaisList());
		adapter = new ImageAtendimentoGridViewAdapter(activity, imagensList);
		gridView.setAdapter(adapter);
		atualizaGridView();			
	}
	
	/**
	 * Copies the collection's elements, in iteration order, into a new list, so the adapter holds
	 * its own list rather than the controller's collection. An empty collection gives an empty
	 * grid.
	 */
	private List getImagens(Collection<AtendimentoImagemTO> atendimentoImagemList) {
		List imgList = new ArrayList<>();
		for (AtendimentoImagemTO atendimentoImagem : atendimentoImagemList) {
			imgList.add(atendimentoImagem);
		}
		return imgList;
	}

	public ViewGroup getRootView() {
		return layScroll;
	}
	
	private WsViewTitle getLayoutTitleImagens() {
		imagensViewTitle = new WsViewTitle(activity, null, "");
		// Starts with a count of 0; atualizaGridView rewrites it with the adapter's real count.
		imagensViewTitle.setText(AppMessages.get("standard.atendimentov3.imagens.label", 0));
		if(!activity.isExibicao()){
			btnRemoverImagem = new WsImageButton(getActivity());
			btnRemoverImagem.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnRemoverImagem.setImageResource(R2.drawable.ic_mono_remover);
			
			btnAdicionarImagem = new WsImageButton(getActivity());
			btnAdicionarImagem.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			btnAdicionarImagem.setImageResource(R2.drawable.ic_mono_img_add);
	
			imagensViewTitle.addButton(btnRemoverImagem);
			imagensViewTitle.addButton(btnAdicionarImagem);
		}
		return imagensViewTitle;
	}

	/**
	 * Runs only in editing mode, after initGUI has created both buttons and txtObservacao.
	 */
	private void configureActions() {
		btnRemoverImagem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().abrirMenuDelImagem();
			}
		});
		btnAdicionarImagem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().abrirMenuAddImagem();
			}
		});
		// Each keystroke sends the whole current text to the controller, so the controller's
		// observation matches the box without a separate save step.
		txtObservacao.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				getActivity().getController().alterarObservacao(s.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	
	private View getLayoutImagens() {
		LinearLayout layImagens = new WsLinearLayout(activity);
		gridView = new GridView(activity, null, 0);
		gridView.setGravity(Gravity.CENTER);
		gridView.setPadding(10, 10, 10, 10);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalSpacing(12);
		gridView.setHorizontalSpacing(12);
		gridView.setColumnWidth(170);
		
		adapter = new ImageAtendimentoGridViewAdapter(activity, imagensList);
		gridView.setAdapter(adapter);
		
		ajustaGridView();
		
		layImagens.addView(gridView);
		return layImagens;
	}

	
	/**
	 * Sizes the grid to hold all items at once. Columns are the display width divided by 176,
	 * truncated; rows are the item count divided by columns, rounded up; height is rows × 230.
	 * Example: a 1080-pixel display with 13 images gives 6 columns, then 13 / 6 ≈ 2.17 rounds up
	 * to 3 rows, so the height is 690. With no images the height is 0.
	 */
	public void ajustaGridView(){
		Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		int qtdColunas = display.getWidth() / 176;
		
		gridView.setNumColumns(qtdColunas);
		
        int qtdLinhas = (int) Math.ceil(DecimalUtils.dividir(
        		new BigDecimal(gridView.getAdapter().getCount()),
        		new BigDecimal(qtdColunas)).doubleValue());
        
        int altura = qtdLinhas * 230;
		
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, altura);

		
		gridView.setLayoutParams(params);	
	}
	/**
	 * Rebuilds the whole grid from the controller's current image list rather than appending one
	 * item.
	 */
	public void adicionaImagem(AtendimentoImagemTO img, Bitmap image) {
		setInformacoes();
		atualizaGridView();
	}
	
	/**
	 * Redraws the grid and its item views, then recomputes the height from the adapter count. It
	 * also rewrites the title with that count, so three images put 3 into the label message.
	 */
	public void atualizaGridView() {
		gridView.invalidate();
		gridView.invalidateViews();
		ajustaGridView();
		imagensViewTitle.setText(AppMessages.get("standard.atendimentov3.imagens.label", adapter.getCount()));
	}
	
	/**
	 * Links each field key and message key to the view that validation should point at.
	 */
	private void configureHandler() {
		AndroidHandlerValidation v = activity.getHandler();
		v.add("tipoJustificativa", "cadastro.modulo.atendimento.tipojustificativas", new View[]{layTipoJustificativa});
		v.add("observacao", "contato.pessoa.label.observacao", new View[]{txtObservacao});
	}
	
	public ImageAtendimentoGridViewAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Only replaces the field; the grid keeps its current adapter until setInformacoes attaches a
	 * new one.
	 */
	public void setAdapter(ImageAtendimentoGridViewAdapter adapter) {
		this.adapter = adapter;
	}

	public CadastroImagemAtendimentoActivity getActivity() {
		return activity;
	}

	public void setActivity(CadastroImagemAtendimentoActivity activity) {
		this.activity = activity;
	}
}
