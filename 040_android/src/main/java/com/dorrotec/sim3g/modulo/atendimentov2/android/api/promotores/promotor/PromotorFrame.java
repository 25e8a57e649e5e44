/*
 * Builds the promoter visit screen: a ViewPager of pages from PromotorFragmentFactory above a
 * button bar holding a stopwatch label and a start/finish button. The constructor sets up the
 * action bar. getRootView then builds the pager and the bar, and the action bar subtitle follows
 * the selected page. The stopwatch button's click handler decides whether to start or finish the
 * visit from the activity's visit id and validation flags, and hands the GPS and camera steps to
 * the activity. The bar-building code sets btnCronometro, cronometroAtendimento and barraDeBotoes,
 * so getRootView must run before iniciarAtendimentoPromotor or finalizaAtendimento.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimento.android.api.CronometroAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.PesquisaPromotorFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.exception.AtendimentoPresencialObrigatorioException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;

public class PromotorFrame {

	/**
	 * Adaptador de paginas
	 * 
	 */
	
	public class PromotorPagerAdapter extends FragmentStatePagerAdapter {

		 public PromotorPagerAdapter(FragmentManager fm) {
		        super(fm);
		    }
		 
		    @Override
		    public Fragment getItem(int pos) {
		        
		    	// Pages and the page count both come from the shared fragmentFactory, so the
		    	// adapter and the offscreen limit set in inicializarViewPager agree on the number
		    	// of pages.
		    	return fragmentFactory.getFragment(pos);
		    }

		    @Override
		    public int getCount() {
		    	return fragmentFactory.getCount();
		    }

	} 

	public static final int img_foto = 6;
	public static final int img_foto_final = 7;
	
	/**
	 * Resolved from the runtime class, so a subclass logs under its own simple name.
	 */
	private String TAG = this.getClass().getSimpleName();

	PromotorFragmentFactory fragmentFactory;
	
	private PromotorActivity activity;

	/**
	 * Barra de botoes
	 */
	
	 private WsLinearLayout barraDeBotoes;
		 
	/**
	 * ViewPager 
	 */
	 private ViewPager viewPager;
	 

	/**
	 * Botao do cronometro 
	 */
	 
		private ImageButton btnCronometro;
		
	 /**
	  * Cronometro
	  */
	   private CronometroAtendimento cronometroAtendimento;
	   
	/**
	 * Created in inicializarViewPager; getSubTitle reads its count, so subtitles only work after
	 * getViewPager has run.
	 */
	private PromotorPagerAdapter promotorPagerAdapter;
	

	public PromotorFrame(PromotorActivity activity) {
		this.activity = activity;
		fragmentFactory = new PromotorFragmentFactory(activity);
		// getSupportActionBar returns null when the activity has no action bar, so the activity
		// must provide one or the next line throws.
		ActionBar actionBar = this.activity.getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
  	}

	public View getRootView() {
		RelativeLayout l = new RelativeLayout(activity);
		/**
		 * Layout raiz com o viewPager e a barra de botoes
		 */
		WsLinearLayout lRaiz = new WsLinearLayout(activity);
		lRaiz.setOrientation(WsLinearLayout.VERTICAL);
		// The pager gets weight 1 and fills the remaining height, while the bar below gets weight
		// 0 and only wraps its content.
		lRaiz.addViewMatchMatch(getViewPager(),1f);

		lRaiz.addViewMatchWrap(getBarraDeBotoes(),0f);
		// Must follow getViewPager because the subtitle reads the adapter's page count; page index
		// 0 is shown as page 1.
		setSubTitile(0);
		l.addView(lRaiz); 
		return l;
	}

	/**
	 * Rebuilds the bar on every call and replaces the barraDeBotoes field. Edit mode resumes the
	 * stored elapsed time behind a finish icon, and a new visit shows zero time behind a start
	 * icon.
	 */
	protected View getBarraDeBotoes() {
		/**
		 * Layout que monta botoes
		 */
		barraDeBotoes = new WsLinearLayout(activity);
        barraDeBotoes.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
        if (activity.isAtendimentoEdicao()) telaEdicaoAtendimento(barraDeBotoes);
        else telaNovoAtendimento(barraDeBotoes);

        return barraDeBotoes;
	}

	
	
	private void telaEdicaoAtendimento(WsLinearLayout barraDeBotoes) {
		WsLinearLayout layoutContator = new WsLinearLayout(activity);
		layoutContator.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		
		// Right-aligned stopwatch label followed by its button; carregarCronometroEdicao also
		// replaces the cronometroAtendimento field.
		layoutContator.addView(carregarCronometroEdicao(getLabelDoCronometroView()));
		
		layoutContator.addView(getBotaoCronometroEdicao());
		
       
        barraDeBotoes.addViewMatchWrap(layoutContator,1f);
		
	}
	
	private void telaNovoAtendimento(WsLinearLayout barraDeBotoes) {
		WsLinearLayout layoutContator = new WsLinearLayout(activity);
		layoutContator.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		
		layoutContator.addView(carregarCronometroNovo(getLabelDoCronometroView()));
		
		layoutContator.addView(getBotaoCronometroNovo());
       
        barraDeBotoes.addViewMatchWrap(layoutContator,1f);
		
	}
	

	
	private WsLabel getLabelDoCronometroView() {
		// Starts blank; the stopwatch writes its time into this label.
		WsLabel labelCronometro = getDescricaoLabel("");
		
		return labelCronometro;
		
	}
	
	
	/**
	 * Apenas controla como os Labels de descricao serao exibidos.
	 */
	private WsLabel getDescricaoLabel(String descricao) {

		WsLabel txt = new WsLabel(activity);
		txt.setTag("TXT_DESCRICAO");
		txt.setText(descricao, TextView.BufferType.EDITABLE);
		txt.setTypeface(null, Typeface.NORMAL);
		txt.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
		txt.setPadding(0, 0, 0, 0);
		txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		txt.setEllipsize(TextUtils.TruncateAt.END);
		// Longer text is cut after two lines and ends with an ellipsis.
		txt.setMaxLines(2);

		return txt;
	}
	
	/**
	 * Resumes a visit being edited. It reads the stored duration from the facade, copies its start
	 * into the activity and passes it to the stopwatch. For a new visit, iniciarCronometro sets
	 * the start date to now instead.
	 */
	private View carregarCronometroEdicao(WsLabel labelDoCronometroView) {
		cronometroAtendimento = new CronometroAtendimento();
		cronometroAtendimento.inicializar(labelDoCronometroView,"");	
		DuracaoAtendimentoTO duracao = activity.getAtendimentoEdicaoFacade().getDuracaoAntendimentoTO();
		
		activity.setDataInicio(duracao.getInicio());
		cronometroAtendimento.atualizar(duracao,false);
		
		return labelDoCronometroView;
	}
	
	
	private View carregarCronometroNovo(WsLabel labelDoCronometroView){
		cronometroAtendimento = new CronometroAtendimento();
		// A new visit shows a zero time until iniciarCronometro starts counting.
		cronometroAtendimento.inicializar(labelDoCronometroView,"00:00:00");
		
		return labelDoCronometroView;
	}
	
	
	
	private View getBotaoCronometroNovo() {
		ImageButton btnCronometro = new ImageButton(activity);
		btnCronometro.setBackgroundColor(Color.TRANSPARENT);
		btnCronometro.setImageResource(R2.drawable.ic_atendimento_iniciar);
		
		// Also stores this button in btnCronometro, so iniciarAtendimentoPromotor can swap its
		// icon and finalizaAtendimento can pass it on.
		configureActionBotaoDoCronometro(btnCronometro);
		
		return btnCronometro;
	}
	
	private View getBotaoCronometroEdicao() {
		ImageButton btnCronometro = new ImageButton(activity);
		btnCronometro.setBackgroundColor(Color.TRANSPARENT);
		btnCronometro.setImageResource(R2.drawable.ic_atendimento_finalizar);
		
		configureActionBotaoDoCronometro(btnCronometro);
		
		return btnCronometro;
	}

	
	/**
	 * The click does nothing once the facade reports the visit finished. A non-zero visit id takes
	 * the finish path, and a zero id takes the start path.
	 */
	private void configureActionBotaoDoCronometro(ImageButton btn) {
		setBtnCronometro(btn);
		btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				//Se o atendimento nao foi finalizado
				if (!activity.getAtendimentoEdicaoFacade().isFinalizado()) {
					//Se o atendimento ja tiver ID (inicializado) significa que eh para finalizar
					if (activity.getIdAtendimento() != 0) {
						try {

							// Checks run in this order and the first true flag wins. The three GPS
							// flags call iniciarPontoGpsAtendimento(false), and the image-only
							// flag opens the final camera dialog. For example, if both the image
							// and the GPS flags are true, the camera dialog opens. With no flag
							// set, the visit is finished at once.
							if (activity.getValidacaoAtendimento().isValidarFinalizarComGPSOpcionalEImagemObrigatoria()){
								activity.iniciarPontoGpsAtendimento(false);
							}
							else if (activity.getValidacaoAtendimento().isValidarFinalizarComImagem()){
								activity.abreDialogCameraFinal();
							}
							else if (activity.getValidacaoAtendimento().isValidarFinalizarComGPS()){
								activity.iniciarPontoGpsAtendimento(false);
							}
							else if (activity.getValidacaoAtendimento().isValidarFinalizarComGPSEImagemObrigatoria()){
								activity.iniciarPontoGpsAtendimento(false);
							}
                            else finalizaAtendimento();
						} catch (Exception e) {
							// Any failure in the checks or in finishing goes to the generic
							// handler.
							AndroidExceptionHandler.handle(e);
						}
					}
					//Senao tiver ID (inicializado) significa que eh para inicializar
					else {
						try {
							// Runs before any start step; if it throws, control jumps straight to
							// the catch and nothing starts.
							validarEstadoParaInicioDoAtendimento();
							
							
							// Same order-sensitive chain as the finish path, passing true to the
							// GPS step and opening the initial camera dialog.
							if (activity.getValidacaoAtendimento().isValidarIniciarOpcionalComGPSEImagemObrigatoria()){
								activity.iniciarPontoGpsAtendimento(true);
							}
							
							else if (activity.getValidacaoAtendimento().isValidarIniciarComImagem()){
								activity.abreDialogCameraInicial();
							}
							else if (activity.getValidacaoAtendimento().isValidarIniciarComGPS()){
								activity.iniciarPontoGpsAtendimento(true);
							}
							else if (activity.getValidacaoAtendimento().isValidarIniciarComGPSEImagemObrigatoria()){
								activity.iniciarPontoGpsAtendimento(true);
							}
							else if (activity.getClienteSelecionado().getIsAtivo() && (activity.getLocalSelecionado() == null || activity.getLocalSelecionado().isAtivo()) //Se o cliente estiver ativo e o local for nulo ou estiver ativo
									|| activity.isPermiteClienteOuLocalInativo()) { // ou esteja marcado para permitir cliente ou local inativo
								// Reached only when no GPS or image capture is required. The visit
								// starts if the client is active and the location is absent or
								// active, or if the activity allows inactive ones. For example, an
								// inactive client without that permission gets the warning dialog
								// instead.
								iniciarAtendimentoPromotor();
							}
							else{
								WsDialog.showAvisoDialog(AppMessages.get("standard.atendimentov3.clientelocalinativo")); 
							}
							
						} catch (Exception e) {
							
							// A required-presence failure gets its own GPS certification dialog;
							// every other exception goes to the generic handler.
							if (e instanceof AtendimentoPresencialObrigatorioException) {
								activity.abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS();
							} else {
								AndroidExceptionHandler.handle(e);
							}

						}
					}

				}
			}
		});
	}
	
	protected void validarEstadoParaInicioDoAtendimento() throws Exception {
		activity.getAtendimentoEdicaoFacade().validaTO();
			
	}
	
	/**
	 * The icon swap and the stopwatch start only happen if the facade starts the visit without
	 * throwing. The GPS certification removal below runs whatever the outcome, and its failure is
	 * only logged.
	 */
	public void iniciarAtendimentoPromotor() {
		try {
			activity.getAtendimentoEdicaoFacade().inicializarAtendimento();			
			getBtnCronometro().setImageResource(R2.drawable.ic_atendimento_finalizar);
			iniciarCronometro();
		}
		catch (AtendimentoPresencialObrigatorioException e) {
			activity.abrirDialogComMensagemSobreObrigatoriedadeDaCertificacaoGPS();
			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
	
		try {
			activity.getAtendimentoEdicaoFacade().removerSomenteCertificacaoGPS();			
			
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null".
			Log.d(TAG, String.valueOf(e.getMessage()));
		}


	}
	
	private void iniciarCronometro() {
		// The start date is taken here, when the stopwatch starts, not when the visit was first
		// selected.
		activity.setDataInicio(new Date());
		cronometroAtendimento.iniciar();

		// Invalidating and re-laying out the whole window makes the bar redraw with the new icon
		// and time.
		barraDeBotoes.getRootView().invalidate();
		barraDeBotoes.getRootView().requestLayout();
	}

	public int getSizeHeigthButtonBar(){

		int altura = (int)activity.getResources().getDimension(R2.dimen.menuChildSize);
		
		// Half of the menuChildSize dimension, truncated; for example, 75 px gives 37.
		int alturaFinal = (int)(altura * 0.5);

		return alturaFinal;
	}
	
	/**
	 * Each call creates a new pager and registers another page listener, so it is meant to run
	 * once per root view.
	 */
	public View getViewPager() {

		LinearLayout l = new LinearLayout(activity);
		l.setOrientation(LinearLayout.VERTICAL);

		inicializarViewPager();
		l.addView(viewPager);
		configureActions();
		return l;
	}
	
	public void setPaginaAtual(int position){
		// Scrolls to the page with animation; position is a zero-based index.
		viewPager.setCurrentItem(position,true);
	}

	private void inicializarViewPager() {

		promotorPagerAdapter = new PromotorPagerAdapter(activity.getSupportFragmentManager());

		viewPager = new ViewPager(activity);
		// FragmentStatePagerAdapter places its fragments into the container by view id, so the
		// pager needs one.
		viewPager.setId(4096);

		// A limit equal to the page count keeps every created page alive, so swiping never
		// destroys a page and its state.
		viewPager.setOffscreenPageLimit(fragmentFactory.getCount());
		viewPager.setAdapter(promotorPagerAdapter);

		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

	}
	
	public String getSubTitle(int paginaAtual) {
		// The message receives the one-based page number and the total page count.
		return AppMessages.get("promotor.index.paginas", new Object[]{paginaAtual, promotorPagerAdapter.getCount()});
	}

	private void configureActions(){
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pagina) {
				// The listener gives a zero-based index; setSubTitile adds 1, so the third page
				// shows as 3.
				setSubTitile(pagina);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void setSubTitile(int pagina) {
		activity.getSupportActionBar().setSubtitle(getSubTitle(pagina + 1));
		
        // The subtitle view may not be found; the white color is applied only when it is.
        TextView actionBarTitle = activity.getActionBarSubTitle(activity.getActionBarView());
        
        if (actionBarTitle != null)
        actionBarTitle.setTextColor(Color.WHITE);
	}

	public void atualizarPesquisaFrame() {
		// Casts whatever the factory returns for that index; a null result skips the refresh.
		PesquisaPromotorFragment fragment = (PesquisaPromotorFragment) fragmentFactory.getFragment(PromotorFragmentFactory.PESQUISAPROMOTORFRAGMENT);
		
		if (fragment != null) fragment.atualizarTela();
	}
	
	public void finalizaAtendimento() {
		// The activity completes the finish using the same button and stopwatch that this frame
		// created.
		activity.finalizaAtendimento(getBtnCronometro(),cronometroAtendimento);
    }
	
	public void irParaPagina(int pagina) {
		viewPager.setCurrentItem(pagina,true);
	}
	
	public ImageButton getBtnCronometro() {
		return btnCronometro;
	}

	public void setBtnCronometro(ImageButton btnCronometro) {
		this.btnCronometro = btnCronometro;
	}	

	
}
