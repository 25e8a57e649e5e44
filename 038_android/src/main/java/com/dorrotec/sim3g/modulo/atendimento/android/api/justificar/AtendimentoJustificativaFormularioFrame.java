/*
 * Builds a two-tab Android screen for entering a justification: one tab holds a type spinner and
 * an observation text area, the other an image gallery, with a confirm button below them. The
 * constructor first takes any values kept in the DadosJustificativaAtendimento singleton, then
 * builds the views, wires the buttons, fills initial data and registers fields for validation.
 * Every image change rebuilds the gallery through getGallery, which keeps the list of removed
 * images. Confirm sends getDados() to the activity. fecharTelaFormulario compares the form with
 * the stored justificativa and asks before closing when something differs.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.ImagemImp;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.util.tabwidget.WsTabWidgetItem;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImagemGallery;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.collections.ListUtils;

/**
 * Most IAtendimentoControllerListener callbacks are empty here; as an Observer it listens to the
 * current WsImagemGallery so gallery changes rebuild the image tab.
 */
public class AtendimentoJustificativaFormularioFrame implements IAtendimentoEdicaoFacade.IAtendimentoControllerListener, Observer
{
	private final List<ComboTO> tiposJustificativaList;
	private final AtendimentoJustificativaFormularioActivity activity;
	/**
	 * Baseline for isModificacoes and source of the chave in getDados; a null argument is replaced
	 * by an empty TO in preencheDadosIniciais, and atualizaJustificativa swaps it later.
	 */
	private JustificativaAtendimentoTO justificativa;

	private LinearLayout rootView;

	private WsImagemGallery gallery;
	private TabHost tabHostTela;
	private FrameLayout lImagem;
	private LinearLayout lGallery;
	private WsButton btCancelar, btConfirmar;
	private WsLabel lbTipo;
	private WsSpinner spTipo;
	private WsLabel lbObs;
	private WsTextArea txObs;
	/**
	 * Restored type key from the singleton; when non-null, preencheDadosIniciais selects it in the
	 * spinner.
	 */
	private String tipoJustificativa;
	/**
	 * Restored observation text written into txObs at startup; null when the singleton held none.
	 */
	private final String observacaoSalvaNoBundle;

	public AtendimentoJustificativaFormularioFrame(AtendimentoJustificativaFormularioActivity act,
												   List<ComboTO> tiposJustificativa, JustificativaAtendimentoTO jTO
			, List<IImagem> imagens)
	{
		// Non-null singleton values override the arguments: if d.imagens is set, the imagens list
		// passed in is ignored and the kept list is shown instead.
		DadosJustificativaAtendimento d = DadosJustificativaAtendimento.getInstance();
		activity = act;
		tiposJustificativaList = tiposJustificativa;
		justificativa = jTO;

		if (d.imagens != null)
		{
			imagens = d.imagens;
		}
		if (d.tipo != null)
		{
			tipoJustificativa = d.tipo;
		}
		if (d.obs != null)
		{
			observacaoSalvaNoBundle = d.obs;
		}
		else
		{
			observacaoSalvaNoBundle = null;
		}

		// Order matters: configureActions, preencheDadosIniciais and configureHandler all use
		// views created by iniGUI, and preencheDadosIniciais replaces a null justificativa before
		// any click can call getDados or isModificacoes.
		iniGUI(imagens);
		configureActions();
		preencheDadosIniciais();
		configureHandler();
	}

	public View getRootView()
	{
		return rootView;
	}

	private void iniGUI(List<IImagem> imagensList)
	{
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layScroll = new LinearLayout(activity);
		layScroll.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layScroll.setBackgroundColor(Color.WHITE);
		layScroll.setOrientation(LinearLayout.VERTICAL);
		// Tabs get weight 1 so they take the remaining height, while the button bar with weight 0
		// keeps its natural height at the bottom.
		rootView.addView(getTabs(imagensList), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		rootView.addView(getBotoes(), new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
	}

	private View getTabs(List<IImagem> imagensList)
	{
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);

		FrameLayout lFormulario = new FrameLayout(activity);
		lFormulario.setId(android.R.id.tabcontent);
		lFormulario.addView(getFormulario());

		// lImagem is reused across gallery rebuilds; on the first build it is created, afterwards
		// its old gallery view is removed before the new one is added.
		if (lImagem == null)
		{
			lImagem = new FrameLayout(activity);
			lImagem.setId(android.R.id.tabcontent);
		}
		else if (lImagem.getChildCount() > 0)
		{
			lImagem.removeAllViews();
		}
		lImagem.addView(getGallery(imagensList));

		WsTabWidgetItem tabFormulario = new WsTabWidgetItem();
		tabFormulario.setDescricao(AppMessages.get("standard.atendimentov3.justificativa.titulo"));
		tabFormulario.setIcone(R2.drawable.ic_tab_justificar);
		tabFormulario.setLayoutDaTab(lFormulario);

		WsTabWidgetItem tabImagem = new WsTabWidgetItem();
		// The tab label shows the image count, for example "(3) " followed by the preview title
		// for three images.
		tabImagem.setDescricao("(" + String.valueOf(imagensList.size()) + ") " + AppMessages.get("imagem.preview.titulo"));
		tabImagem.setIcone(R2.drawable.ic_image);
		tabImagem.setLayoutDaTab(lImagem);

		ArrayList<WsTabWidgetItem> tabs = new ArrayList<WsTabWidgetItem>(4);
		tabs.add(tabFormulario);
		tabs.add(tabImagem);

		tabHostTela = WsAndroidViewUtil.TabWidgetUtil.criaTabs(activity, tabs);

		LinearLayout lTabs = new LinearLayout(activity);
		lTabs.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lTabs.setBackgroundColor(Color.WHITE);
		lTabs.addView(tabHostTela);
		tabHostTela.setOnTabChangedListener(new TabHost.OnTabChangeListener()
		{
			@Override
			public void onTabChanged(String tabId)
			{
				tabHostTela.getCurrentTab();

				// Esconde o teclado ao trocar de aba
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(tabHostTela.getWindowToken(), 0);

			}
		});


		layCorpo.addView(lTabs);
		return layCorpo;
	}

	private View getFormulario()
	{
		WsLinearLayout layFormulario = new WsLinearLayout(activity);
		layFormulario.setOrientation(LinearLayout.VERTICAL);
		layFormulario.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		//Tipo de Justificativa
		lbTipo = new WsLabel(activity, "standard.atendimentov3.justificativa.tipo", true);
		layFormulario.addView(lbTipo, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));

		spTipo = new WsSpinner(activity);
		layFormulario.addView(spTipo, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));

		//Observacao
		lbObs = new WsLabel(activity, "standard.atendimentov3.justificativa.observacao", true);
		layFormulario.addView(lbObs, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));

		txObs = new WsTextArea(activity, "", 4000, true, true);
		layFormulario.addView(txObs, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// Wrapping the form in a ScrollView lets the label, spinner and 4000-character text area
		// scroll when they do not fit.
		ScrollView sv = new ScrollView(activity);
		sv.addView(layFormulario);
		return sv;
	}

	private View getGallery(List<IImagem> imagensList)
	{
		// Removed images are carried from the previous gallery instance into the new one, so a
		// rebuild does not lose removals that getDados later sends with the images.
		List<IImagem> imagensRemovidasList = new ArrayList<IImagem>(0);
		if (gallery != null)
		{
			imagensRemovidasList = gallery.getImagensRemovidasList();
		}
		gallery = new WsImagemGallery(activity, imagensList, true);
		gallery.setImagensRemovidas(imagensRemovidasList);
		// Each new gallery registers this frame as observer, so update() rebuilds the tab again
		// when the gallery notifies a change.
		gallery.addObserver(this);
		lGallery = new LinearLayout(activity);
		lGallery.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lGallery.addView(gallery.getGallery());
		// During the first build tabHostTela is still null, so atualizarAbaImagens does nothing
		// and the label set in getTabs is used.
		atualizarAbaImagens("(" + String.valueOf(imagensList.size()) + ") " + AppMessages.get("imagem.preview.titulo"));
		return lGallery;
	}

	private View getBotoes()
	{
		LinearLayout layBotoesFinais = new LinearLayout(activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		//cancelar
		btCancelar = new WsButton(activity);
		btCancelar.setTextColor(Color.BLACK);
		btCancelar.setText("Cancelar");
		btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);

		//Botoes de confirmar
		LinearLayout layBtAcao = new LinearLayout(activity);
		layBtAcao.setBackgroundColor(Color.WHITE);

		btConfirmar = new WsButton(activity);
		btConfirmar.setTextColor(Color.BLACK);
		btConfirmar.setTextButton("button.confirmar");
		btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
		layBtAcao.addView(btConfirmar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		//Montando a tela
		layBotoesFinais.addView(layBtAcao, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		return layBotoesFinais;
	}

	private void configureActions()
	{
		btConfirmar.setOnClickListener(new OnClickListener()
		{
			// Guard flag: it is set only after gravarJustificativa returns without throwing, so
			// later clicks are ignored but a failed attempt can be retried.
			boolean isClick = false;

			public void onClickHandler(View v) throws Exception
			{
				try
				{
					if (!isClick)
					{
						activity.gravarJustificativa(getDados());
						isClick = true;
					}
				}
				catch (Throwable e)
				{
					// Any error from building or saving the data goes to AndroidExceptionHandler
					// instead of escaping the click listener.
					AndroidExceptionHandler.handle(e);
				}
			}
		});

		btCancelar.setOnClickListener(new OnClickListener()
		{
			public void onClickHandler(View view) throws Exception
			{
				fecharTelaFormulario();
			}
		});
	}

	/**
	 * Null type ids and observations become "" and observations are trimmed before comparing, so a
	 * stored null and a typed "   " count as unchanged; images are not compared.
	 */
	private boolean isModificacoes()
	{
		JustificativaAtendimentoTO justificativaNova = getDados();

		String idTipoJustificativaNova;
		if (justificativaNova.getIdTipo() == null)
		{
			idTipoJustificativaNova = "";
		}
		else
		{
			idTipoJustificativaNova = justificativaNova.getIdTipo();
		}

		String idTipoJustificativa;
		if (justificativa.getIdTipo() == null)
		{
			idTipoJustificativa = "";
		}
		else
		{
			idTipoJustificativa = justificativa.getIdTipo();
		}

		String obsNova;
		if (justificativaNova.getObservacao() == null)
		{
			obsNova = "";
		}
		else
		{
			obsNova = justificativaNova.getObservacao().trim();
		}

		String obs;
		if (justificativa.getObservacao() == null)
		{
			obs = "";
		}
		else
		{
			obs = justificativa.getObservacao().trim();
		}

		return !idTipoJustificativaNova.equals(idTipoJustificativa) || !obsNova.equals(obs);
	}

	private JustificativaAtendimentoTO getDados()
	{
		ComboTO tipoJustificativa = spTipo.getSelectedItem();
		// The returned image list is the union of current and removed images, so the caller gets
		// both in one list.
		List<IImagem> imgList = ListUtils.union(gallery.getImagemList(), gallery.getImagensRemovidasList());
		// The selected combo item is read without a null check, so the spinner must hold a
		// selection; the chave always comes from the stored justificativa.
		return new JustificativaAtendimentoTO(justificativa.getChave(), tipoJustificativa.getId(), tipoJustificativa.getDescricao(), txObs.getText().toString(), imgList);
	}

	private void preencheDadosIniciais()
	{
		spTipo.setDados(tiposJustificativaList);
		txObs.setText(observacaoSalvaNoBundle);
		txObs.setMaxLength(4000);
		// An empty TO stands in when no justificativa was given, so getChave and getIdTipo can be
		// called on it safely later.
		if (justificativa == null)
		{
			justificativa = new JustificativaAtendimentoTO(null, null, null, null);
		}

		if (tipoJustificativa != null)
		{
			// Selection by key happens after setDados because the spinner items must already be
			// loaded.
			spTipo.selectItemByChave(tipoJustificativa);
		}
	}

	private void configureHandler()
	{
		// The activity's handler is cast to AndroidHandlerValidation; each field key is bound to
		// its label text and the view to mark when validation fails.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

		handler.add("tipoJustificativa", lbTipo.getText().toString(), new View[]{spTipo});
		handler.add("observacao", lbObs.getText().toString(), new View[]{txObs});
	}

	public void fecharTelaFormulario()
	{
		// With changes, the activity closes only when the user answers OK in the confirmation;
		// without changes it closes at once.
		if (isModificacoes())
		{
			WsDialog.showConfirmation("sistema.titulo", AppMessages.get("standard.atendimentov3.justificativa.msg.sair.sem.salvar"),
					new DialogOnResultListener()
					{
						public void onResultHandler(EButtonResult result) throws Exception
						{
							if (result == EButtonResult.OK)
							{
								activity.finish();
							}
						}
					});
		}
		else
		{
			activity.finish();
		}
	}

	/**
	 * Replacing the baseline means later isModificacoes calls compare against this TO, for example
	 * right after it was saved.
	 */
	public void atualizaJustificativa(JustificativaAtendimentoTO justificativa)
	{
		this.justificativa = justificativa;
	}

	// METODOS DA INTERFACE IAtendimentoControllerListener
	public void updateAtendimentoTO(AtendimentoTO to)
	{
	}

	/**
	 * These controller notifications, like the others left empty below, have no effect on this
	 * form.
	 */
	public void updatePermissaoTarefas(boolean permiteTarefas)
	{
	}

	public void atualizaLocalSelecionado(String idLocal)
	{

	}

	public void atualizaContatos(List<ComboTO> contatoList)
	{
	}

	public void atualizaBloqueios(SemaforoTO semaforo)
	{
	}

	public void habilitaSelecionarLocal(boolean habilitar)
	{
	}

	public void atualizaDuracaoAtendimento(long publishProgress, String string, DuracaoAtendimentoTO duracao)
	{
	}

	public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO certificacaoTO)
	{
	}

	public void atualizaJustificativas(List<JustificativaAtendimentoTO> justificativasa)
	{

	}

	public void atendimentoGravado(long idAtendimento)
	{
	}

	/**
	 * Appends the image to the current gallery's list and rebuilds the gallery from that same
	 * list, so the new instance shows it and keeps the removed images; the bitmap argument is not
	 * used.
	 */
	public void atualizarGaleria(ImagemImp img, Bitmap image)
	{
		gallery.getImagemList().add(img);
		lImagem.removeAllViews();
		lImagem.addView(getGallery(gallery.getImagemList()));
	}

	/**
	 * Shows a dialog with an image preview and a name field limited to 20 characters; OK adds the
	 * image and rebuilds the gallery, Cancel closes without adding it.
	 */
	private void getInputLayout(final ImagemImp img, Bitmap image)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Descrição da imagem");

		LinearLayout lDialog = new LinearLayout(activity);
		lDialog.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lDialog.setOrientation(LinearLayout.VERTICAL);
		lDialog.setBackgroundColor(Color.WHITE);

		final EditText txtNomeImagem = new EditText(activity);
		txtNomeImagem.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		txtNomeImagem.setSingleLine();
		txtNomeImagem.setHint("Digite o nome da imagem");
		final int maxLength = 20;
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		txtNomeImagem.setFilters(FilterArray);

		LinearLayout lBotoes = new LinearLayout(activity);
		lBotoes.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		ImageView imgview = new ImageView(activity);
		imgview.setImageBitmap(image);
		imgview.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

		Button btOK = new Button(activity);
		btOK.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
		btOK.setText("OK");
		btOK.setOnClickListener(new OnClickListener()
		{
			public void onClickHandler(View view) throws Exception
			{
				// A blank name falls back to the description "imagem".
				img.setDescricao(txtNomeImagem.getText().toString().length() > 0 ? txtNomeImagem.getText().toString() : "imagem");
				gallery.getImagemList().add(img);
				lImagem.removeAllViews();
				lImagem.addView(getGallery(gallery.getImagemList()));
				dialog.dismiss();
			}
		});

		Button btCancelar = new Button(activity);
		btCancelar.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0_5F);
		btCancelar.setText("Cancelar");
		btCancelar.setOnClickListener(new OnClickListener()
		{
			public void onClickHandler(View view) throws Exception
			{
				dialog.dismiss();
			}
		});

		lDialog.addView(txtNomeImagem);
		lDialog.addView(imgview);
		lBotoes.addView(btOK);
		lBotoes.addView(btCancelar);

		lDialog.addView(lBotoes);
		dialog.setContentView(lDialog);
		dialog.show();
	}

	public void atualizaQtdAtendimentosNFinalizados(Long atendimentosNaoFinalizados)
	{
	}

	private void atualizarAbaImagens(String s)
	{
		if (tabHostTela != null)
		{
			// Child index 1 of the tab widget is the image tab added second in getTabs; its title
			// view receives the new count label.
			TextView t = (TextView) tabHostTela.getTabWidget().getChildAt(1).findViewById(android.R.id.title); //for Tab Title
			t.setText(s);
		}
	}

	/**
	 * Copies each current image into a new ImagemImp with chave "0", keeping only description and
	 * image data; removed images are left out, and a missing gallery gives an empty array.
	 */
	public Parcelable[] getImagensParcelable()
	{
		Parcelable[] array;

		if (gallery == null)
		{
			array = new Parcelable[0];
		}
		else
		{
			array = new Parcelable[gallery.getImagemList().size()];

			List<IImagem> imagemList = gallery.getImagemList();
			for (int i = 0; i < array.length; i++)
			{
				IImagem iImagem = imagemList.get(i);
				ImagemImp imagemImp = new ImagemImp();
				imagemImp.setChave("0");
				imagemImp.setDescricao(iImagem.getDescricao());
				imagemImp.setImagem(iImagem.getImagem());
				array[i] = imagemImp;
			}
		}

		return array;
	}

	public List<IImagem> getImagens()
	{
		return gallery.getImagemList();
	}

	/**
	 * Every Parcelable must implement IImagem or the cast fails; the gallery is then rebuilt from
	 * the new list while keeping the removed images.
	 */
	public void atualizarTela(Parcelable[] img)
	{
		List<IImagem> imagens = new ArrayList<IImagem>(img.length);
		for (Parcelable p : img)
		{
			imagens.add((IImagem) p);
		}

		lImagem.removeAllViews();
		lImagem.addView(getGallery(imagens));
	}

	// GETTER SETTERS
	public WsSpinner getSpTipo()
	{
		return spTipo;
	}

	public void setSpTipo(WsSpinner spTipo)
	{
		this.spTipo = spTipo;
	}

	public WsTextArea getTxObs()
	{
		return txObs;
	}

	public void setTxObs(WsTextArea txObs)
	{
		this.txObs = txObs;
	}

	@Override
	public void update(Observable observable, Object data)
	{
		lImagem.removeAllViews();
		lImagem.addView(getGallery(gallery.getImagemList()));
	}

	public void removerCertificacaoGPS()
	{
	}
}
