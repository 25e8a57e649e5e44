/*
 * Builds the order-complement page: a scrollable vertical form whose rows (pickup and billing
 * units, customer and ERP order numbers, due, start and end dates, and observation text areas) are
 * created from the registration field list sorted by order, followed by a block of dynamic fields.
 * The constructor takes the complement facade, initial data and configuration from the activity,
 * then runs initGUI before preencheDadosIniciais, because filling relies on the widget fields that
 * initGUI assigns. A widget field stays null when its name is absent from the list, so
 * preencheDadosIniciais, atualizaPedidoComplemento and getDados check each widget before use.
 * getDados copies the widgets into a PedidoComplementoTO that gravarCampos hands to the facade,
 * while dynamic-field values go back through the activity.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCampoDinamicoView;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.EPedidoComplementoCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.DadosIniciaisPedidoComplementoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to.PedidoComplementoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as a complement facade listener and as a tutorial page whose screen id is fixed in
 * getTutorialTO.
 */
public class CdaPageComplementoView extends WsLinearLayout implements ICdaTutorialPaginas, IPedidoComplementoFacadeListener {

    /**
     * Inner column that receives every field row and the dynamic block; it is wrapped in a
     * ScrollView at the end of initGUI.
     */
    private WsLinearLayout            mContentView;
    /**
     * Holds only wsCampoDinamicoView, so the whole dynamic block can be hidden with one GONE when
     * the configuration marks it inactive.
     */
    private WsLinearLayout            mCampoDinamico;
    /**
     * This and the widget fields below are assigned only when their field name appears in the
     * registration list; otherwise they remain null.
     */
    protected WsSpinner               spUnidRetirada;
    protected WsSpinner               spUnidFaturamento;
    protected WsEditText              txNroErp;
    protected WsEditText              txNroPedido;
    protected WsDatePicker            txDtInicio;
    protected WsDatePicker            txDtFim;
    protected WsTextArea              txObsExpedicao;
    protected WsTextArea              txObsPedido;
    protected WsTextArea              txObsNtFiscal;
    protected WsTextArea              txObsSituacao;
    protected WsTextArea              txObsCondicao;
    protected WsDatePicker 			  dtVencimento;
    private WsCampoDinamicoView 	  wsCampoDinamicoView;
    /**
     * Pixel size of the 48dp dimension, used as the minimum height of single-line inputs.
     */
    private int                       dp48;
    private CdaActivity 		      mActivity;
	private IPedidoComplementoFacade  facadeComplemento;
	/**
	 * Field list carrying order, label, visibility, editability and mandatory flags; it decides
	 * which widgets get built and how.
	 */
	private DadosCadastroTO dadosCadastro;
	private IPedidoConfigLogic configuracao;

    /**
     * Any exception while loading data or building the form is passed to activity.handleError
     * instead of propagating from the constructor.
     */
    public CdaPageComplementoView(CdaActivity activity) {
        super(activity);
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        // Read before the try block because the field builders use it while initGUI runs.
        dp48 = activity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
        try{
        	// Must be set before initGUI, since every widget and layout is created with this
        	// activity.
        	this.mActivity = activity;
            ICdaFacade facadePedido = activity.getFacade();
            facadeComplemento = facadePedido.getFacadeComplemento();
        	// Initial data is fetched here but applied only after initGUI has created the widgets
        	// it fills.
        	DadosIniciaisPedidoComplementoTO dados = facadeComplemento.getDadosIniciaisPedidoComplementoTO();
        	dadosCadastro = facadeComplemento.getDadosCadastro();
        	configuracao = activity.getConfiguracao();
        	
        	// Order matters: preencheDadosIniciais reads the widget fields that initGUI assigns,
        	// and would skip every one of them if run first.
        	initGUI();
        	preencheDadosIniciais(dados);

        } catch(Exception e){
        	activity.handleError(e);
        }
    }

    /**
     * Builds the widget tree: the configured field rows, then the dynamic-fields block, all inside
     * a ScrollView that fills this layout.
     */
    private void initGUI(){
    	
    	this.setBackgroundColor( WsAndroidViewConfiguration.COR_FUNDO_TELA);
    	this.setOrientation(WsLinearLayout.VERTICAL);
    	
    	mContentView = new WsLinearLayout(mActivity);    	
        mContentView.setOrientation(WsLinearLayout.VERTICAL);
        // View padding values are raw pixels, not dp.
        mContentView.setPadding(8, 24, 16, 8);

        // Monta os campos do complemento configurados, na ordem definida
		String entidade = EPedidoComplementoCampos.WSCONFIGENTIDADE.getValor();
		// Sorts a copy, so the list held by dadosCadastro keeps its own order.
		List<CamposTO> dados = new ArrayList<>(dadosCadastro.getDados());
		Collections.sort(dados, new Comparator<CamposTO>() {
			@Override
			public int compare(CamposTO o1, CamposTO o2) {
				// Ascending by getOrdem compared as Long; Collections.sort is stable, so equal
				// orders keep their list order. Example: entries with orders 3, 1, 2 build rows in
				// the order 1, 2, 3.
				return Long.valueOf(o1.getOrdem()).compareTo(Long.valueOf(o2.getOrdem()));
			}
		});
		// Each entry is matched case-insensitively against the known field names; an unknown name
		// adds no row, and a name listed twice builds two rows, with the field reference pointing
		// at the later widget.
		for (CamposTO camposTO : dados) {

			String nomeCampo = camposTO.getNomeCampo();

			if (EPedidoComplementoCampos.CAMPO_UNIDADERETIRADA.getValor().equalsIgnoreCase(nomeCampo)) {
				// The row receives the CamposTO looked up by entity and field name rather than the
				// loop entry; buildView treats a null lookup as a hidden field.
				mContentView.addView(getUnidadeRetirada(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_UNIDADERETIRADA.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_UNIDADEFATURAMENTO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addView(getUnidadeFaturamento(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_UNIDADEFATURAMENTO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_NUMEROPEDIDO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addView(getNroPedido(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_NUMEROPEDIDOERP.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addView(getNroErp(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_NUMEROPEDIDOERP.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addView(getDataVencimento(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAVENCIMENTO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_DATAINICIO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getDataInicio(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAINICIO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_DATAFINALIZACAO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getDataFim(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_DATAFINALIZACAO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getTabObsPedido(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOPEDIDO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_OBSERVACAONOTAFISCAL.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getTabObsNotaFiscal(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAONOTAFISCAL.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_OBSERVACAOEXPEDICAO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getTabObsExpedicao(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOEXPEDICAO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_OBSERVACAOSITUACAO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getTabObsSituacao(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOSITUACAO.getValor())));
			}

			if (EPedidoComplementoCampos.CAMPO_OBSERVACAOCONDICAO.getValor().equalsIgnoreCase(nomeCampo)) {
				mContentView.addViewMatchWrap(getTabObsCondicao(dadosCadastro.getDado(entidade, EPedidoComplementoCampos.CAMPO_OBSERVACAOCONDICAO.getValor())));
			}
		}

		// Settings for the extra complement fields: the label shown over the dynamic block and
		// whether the block is active.
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO camposAdicionaisComplemento = configuracao.getConfigGeralLogic().getConfigTO().getCamposAdicionaisComplemento();
		mCampoDinamico = new WsLinearLayout(mActivity);

		// The callback receives a map of dynamic values and forwards each key/value pair to the
		// activity one at a time.
		wsCampoDinamicoView = new WsCampoDinamicoView(mActivity, camposAdicionaisComplemento.getLabel(), new WsOnExecute<Map<String, String>>() {
			@Override
			public void onExecute(Map<String, String> response) throws Exception {
				Set<Map.Entry<String, String>> entrySet = response.entrySet();
				for (Map.Entry<String, String> to : entrySet) {
					mActivity.atualizaCampoDinamico(to.getKey(), to.getValue());
				}
			}
		});
		wsCampoDinamicoView.setPadding(0, 16, 0, 16);

		// The dynamic block's editability follows the activity's edit mode.
		if(!mActivity.isEditavel()){
			wsCampoDinamicoView.desabilitar();
		}else {
			wsCampoDinamicoView.habilitar();
		}
		mCampoDinamico.addViewMatchWrap(wsCampoDinamicoView);
		
		mContentView.addViewMatchWrap(mCampoDinamico);

		if(!mActivity.isEditavel()){
			wsCampoDinamicoView.desabilitar();
		}else {
			wsCampoDinamicoView.habilitar();
		}
		
		// Inactive configuration hides the block with GONE, so it takes no space, but the view is
		// still built, so criarCampoDinamicoList, atualizarCampoDinamicoList and
		// gravarCampoDinamicos still have a view to work on.
		if(!camposAdicionaisComplemento.isAtivo()){
			mCampoDinamico.setVisibility(GONE);
		}
		
		// Only mContentView scrolls; the ScrollView itself fills this layout in both directions.
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(mContentView);
		addViewMatchMatch(scroll);
    }
    
    /**
     * Each builder creates a widget, stores it in its field, gives it a fixed id and minimum
     * height, and passes it to buildView with a fallback label used when the configured label is
     * blank.
     */
    private View getUnidadeRetirada(CamposTO campo){
        spUnidRetirada = new WsSpinner(mActivity, campo);
        spUnidRetirada.setId(R2.id.id_5);
        spUnidRetirada.setMinimumHeight(dp48);
        return buildView(spUnidRetirada, campo, "standard.pedido.filialretirada");
    }

    private View getUnidadeFaturamento(CamposTO campo){
        spUnidFaturamento = new WsSpinner(mActivity, campo);
        spUnidFaturamento.setId(R2.id.id_6);
        spUnidFaturamento.setMinimumHeight(dp48);
        return buildView(spUnidFaturamento, campo, "standard.pedido.unidade.faturamento");
    }


    private View getNroPedido(CamposTO campo){
        txNroPedido = new WsEditText(mActivity, campo);
        txNroPedido.setId(R2.id.id_7);
        txNroPedido.setMaxLength(80);
        txNroPedido.setMinimumHeight(dp48);
        return buildView(txNroPedido, campo, "standard.pedido.complemento.numeropedidocliente");
    }

    private View getNroErp(CamposTO campo){
        txNroErp = new WsEditText(mActivity, campo);
        txNroErp.setId(R2.id.id_8);
        txNroErp.setGravity(Gravity.RIGHT);
        txNroErp.setMinimumHeight(dp48);
        return buildView(txNroErp, campo, "standard.pedido.complemento.numeropedidoerp");
    }

    private View getDataVencimento(CamposTO campo){
    	dtVencimento = new WsDatePicker(mActivity, campo);
    	dtVencimento.setId(R2.id.id_9);
    	// Puts the calendar icon at the left edge of the date text.
    	dtVencimento.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
    	dtVencimento.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
    	dtVencimento.setMinimumHeight(dp48);
        return buildView(dtVencimento, campo, "standard.pedido.data.vencimento");
    }

    private View getDataInicio(CamposTO campo){
        txDtInicio = new WsDatePicker(mActivity);
        txDtInicio.setId(R2.id.id_10);
        txDtInicio.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
        txDtInicio.setGravity(Gravity.RIGHT);
        txDtInicio.setMinimumHeight(dp48);
        return buildView(txDtInicio, campo, "standard.pedido.complemento.data.hora.inicio");
    }

    private View getDataFim(CamposTO campo){
        txDtFim = new WsDatePicker(mActivity, campo);
        txDtFim.setId(R2.id.id_11);
        txDtFim.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R2.drawable.ic_input_calendario), null, null, null);
        txDtFim.setGravity(Gravity.RIGHT);
        txDtFim.setMinimumHeight(dp48);
        // The end date is always disabled, and its text is set only in preencheDadosIniciais;
        // atualizaPedidoComplemento leaves it unchanged.
        txDtFim.setEnabled(false);
        return buildView(txDtFim, campo, "standard.pedido.complemento.data.hora.finalizacao");
    }

    public View getTabObsPedido(CamposTO campo){
        txObsPedido = new WsTextArea(mActivity, campo);
        txObsPedido.setId(R2.id.id_12);
        // The length limit comes from the facade, so each observation kind can have its own
        // maximum.
        txObsPedido.setMaxLength(facadeComplemento.getQtdeMaximaCaracteresObservacaoPedido());
        txObsPedido.setLimitTexting(true);
        // Disabled here for a read-only activity; buildView applies the same rule again together
        // with the field's own editability.
        txObsPedido.setEnabled(mActivity.isEditavel());
        return buildView(txObsPedido, campo, "cadastro.pedido.abrev.obs");
    }

    public View getTabObsNotaFiscal(CamposTO campo){
        txObsNtFiscal = new WsTextArea(mActivity, campo);
        txObsNtFiscal.setId(R2.id.id_13);
        txObsNtFiscal.setMaxLength(facadeComplemento.getQtdeMaximaCaracteresObservacaoNotaFiscal());
        txObsNtFiscal.setLimitTexting(true);
        txObsNtFiscal.setEnabled(mActivity.isEditavel());
        return buildView(txObsNtFiscal, campo, "standard.pedido.observacao.notafiscal.abreviado");
    }

    public View getTabObsExpedicao(CamposTO campo){
        txObsExpedicao = new WsTextArea(mActivity, campo);
        txObsExpedicao.setId(R2.id.id_14);
        txObsExpedicao.setMaxLength(facadeComplemento.getQtdeMaximaCaracteresObservacaoExpedicao());
        txObsExpedicao.setLimitTexting(true);
        txObsExpedicao.setEnabled(mActivity.isEditavel());
        return buildView(txObsExpedicao, campo, "cadastro.pedido.abrev.obs.exp");
    }


    public View getTabObsSituacao(CamposTO campo){
        txObsSituacao = new WsTextArea(mActivity, campo);
        txObsSituacao.setId(R2.id.id_15);
        txObsSituacao.setMaxLength(facadeComplemento.getQtdeMaximaCaracteresObservacaoExpedicao());
        txObsSituacao.setLimitTexting(true);
        txObsSituacao.setEnabled(mActivity.isEditavel());
        return buildView(txObsSituacao, campo, "cadastro.pedido.abrev.obs.sit");
    }

    public View getTabObsCondicao(CamposTO campo){
        txObsCondicao = new WsTextArea(mActivity, campo);
        txObsCondicao.setId(R2.id.id_15);
        txObsCondicao.setMaxLength(facadeComplemento.getQtdeMaximaCaracteresObservacaoCondicao());
        txObsCondicao.setLimitTexting(true);
        txObsCondicao.setEnabled(mActivity.isEditavel());
        return buildView(txObsCondicao, campo, "standard.pedido.complemento.observacao.observacaocondicao.abreviado");
       }


    /**
     * Wraps a widget in a vertical row: the label on top, then the widget next to a red asterisk.
     * When campo is null or not visible the row is returned empty, so the widget still exists and
     * is filled and read by the other methods but never attached to the screen.
     */
    public WsLinearLayout buildView(View view, CamposTO campo, String labelDefault){

    	WsLinearLayout mLayout = new WsLinearLayout(mActivity);
    	mLayout.setOrientation(WsLinearLayout.VERTICAL);
    	
    	boolean isAtivoEVisivel = campo!=null  && campo.isVisivel();

    	if(isAtivoEVisivel){


	    	String labelCampo = campo.getLabelCampo();
			// A blank configured label falls back to the labelDefault string passed by the
			// builder.
			if (StringUtils.isBlank(labelCampo)) {
				labelCampo = labelDefault;
			}
			
	    	mLayout.addViewMatchWrap(new WsLabel(mActivity, labelCampo, true, WsLabel.STYLE_NOVOPADRAO), 1.0F);

	        // A field marked non-editable is disabled whatever the activity's edit mode.
	        if (!campo.isEditavel()) {
				WsAndroidViewUtil.desabilitaView(view);
				view.setEnabled(false);
			}

	        WsLinearLayout handlerLayout = new WsLinearLayout(mActivity);
	        handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
	        handlerLayout.addViewMatchWrap(view, 1.0F);
	        handlerLayout.setGravity(Gravity.CENTER);
	        
	        // The asterisk is always added and only switched between VISIBLE and INVISIBLE, so
	        // optional rows keep the same space and the widgets line up with mandatory ones.
	        final WsLabel lblObrigatorio = new WsLabel(mActivity, "*", false, WsLabel.STYLE_NOVOPADRAO);
	        lblObrigatorio.setPadding(0,0, 8, 0);
	        lblObrigatorio.setTypeface(null, Typeface.NORMAL);
	        lblObrigatorio.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
			lblObrigatorio.setTextColor(Color.parseColor("#F44336"));
			lblObrigatorio.setGravity(Gravity.CENTER);
	        handlerLayout.addViewWrapWrap(lblObrigatorio, 0.0F);
	        
	        
	        if(campo.isObrigatorio()) lblObrigatorio.setVisibility(View.VISIBLE);
	        else lblObrigatorio.setVisibility(View.INVISIBLE);
	        
	        
	        mLayout.addViewMatchWrap(handlerLayout);
    	}

    	// Runs whether or not the row is visible, so a hidden widget is disabled too in read-only
    	// mode.
    	if(!mActivity.isEditavel()){
    		WsAndroidViewUtil.desabilitaView(view);
            view.setEnabled(false);
        }
    	return mLayout;
       
    }
    
    /**
     * Runs once after initGUI. Spinners, date pickers and the ERP field that were not configured
     * are skipped.
     */
    private void preencheDadosIniciais(DadosIniciaisPedidoComplementoTO dados) {
 		// Unit lists are loaded before atualizaPedidoComplemento selects the saved units by key.
 		if(spUnidFaturamento!=null)  spUnidFaturamento.setDados(dados.getFilialFaturamentoList());
    	if(spUnidRetirada!=null)  spUnidRetirada.setDados(dados.getFilialRetiradaList());
    	
    	// Start text is the formatted date, a space and the trimmed time; a null time becomes
    	// empty through trimToEmpty, leaving the date followed by one trailing space.
    	String dataPedidoTexto = DateUtil.dateToString(dados.getDataPedido());
        String horaPedidoTexto = StringUtils.trimToEmpty(dados.getHoraPedido());
    	if(txDtInicio!=null)  txDtInicio.setText(dataPedidoTexto+" "+horaPedidoTexto);
    	
    	String dataFimTexto = DateUtil.dateToString(dados.getDataFinalizacaoPedido());
        String horaFimTexto = StringUtils.trimToEmpty(dados.getHoraFinalizacaoPedido());
    	if(txDtFim!=null)  txDtFim.setText(dataFimTexto+" "+horaFimTexto);
    	
    	if(txNroErp!=null)  txNroErp.setText(StringUtils.trimToEmpty(dados.getComplemento().getNumeroPedidoERP()));
    	atualizaPedidoComplemento(dados.getComplemento());
    	
    	// When the due date may not be changed, the picker is made unclickable and then passed
    	// false to toggleView; when it may, only toggleView runs, with true.
    	if (dtVencimento!=null && !dados.isPermiteAlterarDataVencimento()) {
    		dtVencimento.setClickable(false);
		}
		if(dtVencimento!=null)  WsAndroidViewUtil.toggleView(dtVencimento, dados.isPermiteAlterarDataVencimento());
    }
    
    /**
     * Pushes a stored complement into the widgets that exist; text values go through trimToEmpty,
     * so a null value shows as an empty field. Start and end dates and dynamic fields are not
     * touched.
     */
    public void atualizaPedidoComplemento(PedidoComplementoTO complemento){
    	if(dtVencimento!=null)  dtVencimento.setDate(complemento.getDataVencimentoPedido());
    	
    	if(spUnidRetirada!=null)  spUnidRetirada.selectItemByChave(complemento.getIdFilialRetirada());
    	
    	if(spUnidFaturamento!=null)  spUnidFaturamento.selectItemByChave(complemento.getIdFilialFaturamento());
    	
    	if(txNroErp!=null)  txNroErp.setText(StringUtils.trimToEmpty(complemento.getNumeroPedidoERP()));
    	
    	if(txNroPedido!=null)  txNroPedido.setText(StringUtils.trimToEmpty(complemento.getNumeroPedidoCliente()));
    	
    	if(txObsExpedicao!=null)  txObsExpedicao.setText(StringUtils.trimToEmpty(complemento.getObservacaoExpedicao()));
    	
    	if(txObsNtFiscal!=null)  txObsNtFiscal.setText(StringUtils.trimToEmpty(complemento.getObservacaoNotaFiscal()));
    	
    	if(txObsPedido!=null)  txObsPedido.setText(StringUtils.trimToEmpty(complemento.getObservacaoPedido()));
      
    	if(txObsSituacao!=null)  txObsSituacao.setText(StringUtils.trimToEmpty(complemento.getObservacaoSituacao()));
    	
    	if(txObsCondicao!=null)  txObsCondicao.setText(StringUtils.trimToEmpty(complemento.getObservacaoCondicao()));
     
    }

	/**
	 * Builds a fresh TO from the widgets; any field whose widget was not built keeps the value a
	 * new PedidoComplementoTO starts with, not the stored one.
	 */
	protected PedidoComplementoTO getDados() {
		PedidoComplementoTO pcTO = new PedidoComplementoTO();
		if(dtVencimento!=null)  pcTO.setDataVencimentoPedido(dtVencimento.getDate());
		
		// Requires a selected item in each built spinner, as getSelectedItem is dereferenced
		// without a check.
		if(spUnidFaturamento!=null)  pcTO.setIdFilialFaturamento(spUnidFaturamento.getSelectedItem().getId());
		if(spUnidRetirada!=null)  pcTO.setIdFilialRetirada(spUnidRetirada.getSelectedItem().getId());
		
		// Number fields are read as the raw text, without the trimming applied when filling them.
		if(txNroPedido!=null)  pcTO.setNumeroPedidoCliente(txNroPedido.getText().toString());
		
		if(txNroErp!=null)  pcTO.setNumeroPedidoERP(txNroErp.getText().toString());
		
		if(txObsExpedicao!=null)  pcTO.setObservacaoExpedicao(txObsExpedicao.getText());
		
		if(txObsNtFiscal!=null)  pcTO.setObservacaoNotaFiscal(txObsNtFiscal.getText());
		
		if(txObsPedido!=null)  pcTO.setObservacaoPedido(txObsPedido.getText());
		
		if(txObsSituacao!=null)  pcTO.setObservacaoSituacao(txObsSituacao.getText());
		
		if(txObsCondicao!=null)  pcTO.setObservacaoCondicao(txObsCondicao.getText());
		
		
		return pcTO;
	}
	
	/**
	 * Delegates to the dynamic view, which initGUI creates whether or not the block is active.
	 */
	public void criarCampoDinamicoList( List<PedidoConfigCampoDinamicoTO> campoList ){
		wsCampoDinamicoView.criarCampoDinamicoList(campoList);
	}
	
	public void atualizarCampoDinamicoList( List<PedidoConfigCampoDinamicoTO> campoList ){
		wsCampoDinamicoView.atualizarCampoDinamicoList(campoList);
	}

	/**
	 * Saves the complement through the facade; any error goes to the activity handler, so the
	 * caller receives no exception.
	 */
	public void gravarCampos()  {
		try {
			this.facadeComplemento.alterarComplemento(getDados());
		} catch (Exception e) {
			mActivity.handleError(e);
		}
	}
	
	/**
	 * Dynamic values are saved through the activity rather than through the complement facade.
	 */
	public void gravarCampoDinamicos(){
        try {
            mActivity.alterarCamposDinamicos(wsCampoDinamicoView.getDados());
        } catch (Exception e) {
        	mActivity.handleError(e);
        }
    }

	/**
	 * Tutorial steps are built for the fixed complement screen id using the supplied configuration
	 * list.
	 */
	@Override
	public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList) {
		return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_ComplementoPedido, configList);
	}

    /**
     * Tab codes 0 to 4, each with an icon resource; the three observation tabs share one icon.
     */
    public enum Abas {

        GERAL(0, R2.drawable.ic_tab_pedido_complemento),
        OBS_PEDIDO(1, R2.drawable.ic_tab_observacao),
        OBS_NF(2, R2.drawable.ic_tab_observacao),
        OBS_EXPEDICAO(3, R2.drawable.ic_tab_observacao),
        OBS_SITUACAO(4, R2.drawable.ic_tab_observacao);

        private int codigoAba;
        private int icon;

        private Abas(int codigoAba, int icon) {
            this.codigoAba = codigoAba;
            this.icon = icon;
        }

        public int getCodigoAba() {
            return codigoAba;
        }

        /**
         * Resolves the icon against whatever activity ActivityAtualHolder holds at call time, not
         * against the page's own activity.
         */
        public Drawable getDrawable() {
            return WsAndroidViewUtil.getDrawable(ActivityAtualHolder.getActivityAtual(), icon);
        }
    }
    
    /**
     * Requires the pickup spinner to have been built, since this method has no null check; the
     * same holds for the three methods below and their spinners.
     */
    public void atualizaUnidadeRetiradaList(List<ComboTO> unidadeRetiradaList) {
    	spUnidRetirada.setDados(unidadeRetiradaList);
    }
    
    public void atualizaUnidadeFaturamentoList(List<ComboTO> unidadeFaturamentoList) {
    	spUnidFaturamento.setDados(unidadeFaturamentoList);
    }
    
    public void atualizaUnidadeRetirada(String idUnidadeRetirada) {
    	spUnidRetirada.selectItemByChave(idUnidadeRetirada);
    }
    
    public void atualizaUnidadeFaturamento(String idUnidadeFaturamento) {
    	spUnidFaturamento.selectItemByChave(idUnidadeFaturamento);
    }
}
