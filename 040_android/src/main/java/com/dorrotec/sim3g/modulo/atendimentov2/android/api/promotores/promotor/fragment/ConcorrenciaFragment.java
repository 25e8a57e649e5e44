/*
 * Builds a scrollable screen that lists competitor actions as checkable rows and shows a
 * two-column grid of images for the current visit. Checking a row stores an action record through
 * the activity's facade inside a transaction and adds it to listaSelecionados. Unchecking deletes
 * the matching record and removes it from that list. Images come in through adicionaImagem and are
 * removed from the grid after a confirmation dialog. init must run before any layout method, since
 * every builder reads activity, and it is called again on each onCreateView.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public class ConcorrenciaFragment extends Fragment implements IPromotorPagerAction {
	/**
	 * Background that atualizarTitulo puts on the action bar for this page.
	 */
	public static final ColorDrawable COR_ACTIONBAR = new ColorDrawable(Color.rgb(0xFF, 0xCC, 0));
	PromotorActivity activity;
	private LinearLayout root;
	/**
	 * Holds the stored action records that decide which rows start checked. It is empty for a new
	 * visit and replaced by the edit data in init.
	 */
	private List<AtendimentoAcaoTO> listaSelecionados = new ArrayList<AtendimentoAcaoTO>();
	private WsViewTitle imagensViewTitle;
	private WsImageButton btnAdicionarImagems;
	private List<IImagem> imagensList;
	private WsImageButton btnRemoverImagens;
	private ImageGridViewAdapter adapter;
	private GridView gridView;

	/**
	 * Runs on every onCreateView. In edit mode it reassigns listaSelecionados from the activity's
	 * edit data each time. Otherwise the list kept by the retained instance stays.
	 */
	public void init(PromotorActivity promotorActivity) {
		setHasOptionsMenu(true);
		setRetainInstance(true);
		activity = promotorActivity;
		if (activity.isAtendimentoEdicao()) {
			listaSelecionados = activity.getDadosPromotorEdicao().getAcoesConcorrencia();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		init((PromotorActivity) getActivity());
		ScrollView scrol = new ScrollView(activity);
		scrol.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The root is released in onDestroyView, so each new view is built with the current activity.
		if (root == null) {
			scrol.addView(initLayout());
		} else {
			scrol.addView(root);
		}
		return scrol;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		root = null;
	}

	/**
	 * Order matters: client header, one row per competitor action with a 1-pixel light gray
	 * separator after each, then the image section. configureActions comes last because the image
	 * buttons only exist after getLayoutTitleImagens.
	 */
	private View initLayout() {
		root = new LinearLayout(activity);
		root.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		root.addView(activity.getClienteLayout());

		LinearLayout layLista = new LinearLayout(activity);
		layLista.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layLista.setOrientation(LinearLayout.VERTICAL);

		for (ComboTO comboTO : activity.getDadosIniciaisPromotor().getAcaoConcorrenteList()) {
			layLista.addView(getView(comboTO));
			layLista.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));
		}

		LinearLayout layImagem = new LinearLayout(activity);
		layImagem.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layImagem.setOrientation(LinearLayout.VERTICAL);
		layImagem.setBackgroundColor(Color.WHITE);
		// The title must exist before getLayoutImagens, which sets its text in edit mode.
		layImagem.addView(getLayoutTitleImagens());
		layImagem.addView(getLayoutImagens());

		root.addView(layLista);
		root.addView(layImagem);
		configureActions();
		return root;
	}

	/**
	 * Refreshes the action bar each time the options menu is prepared.
	 */
	public void onPrepareOptionsMenu(Menu menu) {
		atualizarTitulo(activity);
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * One row has the label taking the spare width (weight 1) and the checkbox at its natural
	 * size. Its height is 75 converted by calculaPixels. Children cannot take focus, so the row
	 * itself handles taps.
	 */
	public View getView(ComboTO combo) {
		LinearLayout layGeral = new LinearLayout(activity);
		layGeral.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setGravity(Gravity.CENTER_VERTICAL);
		layGeral.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layGeral.getLayoutParams().height = WsAndroidViewConfiguration.calculaPixels(75);

		// **Nome
		WsLabel lblNome = activity.getDescricaoLabel(combo.getDescricao());
		lblNome.setPadding(3, 0, 0, 0);

		LinearLayout layText = new LinearLayout(activity);
		layText.setOrientation(LinearLayout.VERTICAL);
		layText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		layText.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout layCheck = new LinearLayout(activity);
		layCheck.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));

		final WsCheckBox check = new WsCheckBox(activity);
		// The listener reads the action id back from this tag instead of capturing combo.
		check.setTag(combo);

		// The initial state is set before the listener is attached, so restoring a selection
		// writes nothing to the database.
		if (listaSelecionadosContains(combo.getIdLong())) {
			check.setChecked(true);
		}

		check.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChangedHandler(final CompoundButton buttonView, final boolean isChecked) throws Exception {

				// When unchecked, the first record with the same action id is deleted inside a
				// transaction. The method returns right after removing it from listaSelecionados,
				// so the loop's iterator is never advanced past a modified list. If no record
				// matches, nothing changes.
				if (!isChecked) {

					long idAcao = ((ComboTO) buttonView.getTag()).getIdLong();

					for (AtendimentoAcaoTO atendimentoAcaoTO : listaSelecionados) {
						if (atendimentoAcaoTO.getIdAcao() == idAcao) {

							try {
								new BeginTransactionBO().execute(null);
								activity.getPromotorFacade().removerAtendimentoAcao(atendimentoAcaoTO);
								listaSelecionados.remove(atendimentoAcaoTO);
								new CommitTransactionBO().execute(null);
								return;

							} catch (Exception e) {
								// Undo the delete, then rethrow so the listener wrapper sees the
								// failure.
								new RollBackTransactionBO().execute(null);
								throw e;
							}
						}
					}

					return;
				}
				// Checking only persists when the activity allows the task. Otherwise the box is
				// reverted, which re-enters this listener with isChecked false and normally finds
				// no matching record.
				if (activity.executarTarefa()) {

					Long idAtendimento = activity.getIdAtendimento();
					long idAcao = ((ComboTO) buttonView.getTag()).getIdLong();
					AtendimentoAcaoTO atendAcaoTO = new AtendimentoAcaoTO(idAtendimento, idAcao);
					atendAcaoTO.setIdnAcaoExterna((byte) 1);
					atendAcaoTO.setIdnAcaoInterna((byte) 0);

					try {

						new BeginTransactionBO().execute(null);
						AtendimentoAcaoTO atendAcaoGravadaTO = activity.getPromotorFacade().addAtendimentoAcao(atendAcaoTO);
						// The record returned by the facade goes into the list, not atendAcaoTO,
						// so a later uncheck deletes the stored record.
						listaSelecionados.add(atendAcaoGravadaTO);
						new CommitTransactionBO().execute(null);

					} catch (Exception e) {
						new RollBackTransactionBO().execute(null);
						// Reverting the box re-enters the listener as an uncheck. The loop then
						// finds no record for this id, because the add never reached the list.
						buttonView.setChecked(!isChecked);
						throw e;
					}
				} else {
					buttonView.setChecked(isChecked ? false : true);
				}
			}
		});

		layGeral.setClickable(true);
		layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping anywhere on the row toggles the checkbox and runs the same listener.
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
	 * Linear scan by action id, called once per row while building the list.
	 */
	private boolean listaSelecionadosContains(long idAcao) {
		for (AtendimentoAcaoTO aato : listaSelecionados) {
			if (aato.getIdAcao() == idAcao)
				return true;
		}
		return false;
	}

	private WsViewTitle getLayoutTitleImagens() {
		// Starts with a count of 0. atualizaGridView and edit mode replace it with the real image
		// count.
		imagensViewTitle = new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.imagens.label", 0), 3);

		btnRemoverImagens = new WsImageButton(activity);
		btnRemoverImagens.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnRemoverImagens.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_delete_grey600_36dp));
		btnRemoverImagens.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		imagensViewTitle.addButton(btnRemoverImagens);

		btnAdicionarImagems = new WsImageButton(activity);
		btnAdicionarImagems.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnAdicionarImagems.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_img_add));
		btnAdicionarImagems.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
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
		gridView.setHorizontalSpacing(3);
		gridView.setColumnWidth(45);

		// Outside edit mode the adapter gets whatever imagensList holds, which is null on the
		// first build.
		if (activity.isAtendimentoEdicao()) {
			// A new list is used, so changes made through the adapter do not alter the activity's
			// list object.
			imagensList = new ArrayList<IImagem>();
			imagensList.addAll(activity.getImagensListConcorrencia());
			imagensViewTitle.setText(AppMessages.get("standard.rota.imagens.label", imagensList.size()));
		}

		adapter = new ImageGridViewAdapter(activity, imagensList, true);
		gridView.setAdapter(adapter);
		ajustaGridView();

		layImagens.addView(gridView);
		return layImagens;
	}

	/**
	 * The grid is sized to fit all rows instead of scrolling inside the ScrollView. The row count
	 * is the adapter count divided by 2, rounded up with Math.ceil. One row gets 230 pixels and
	 * more rows get 140 each, so 2 rows give 280 and 0 rows give a height of 0.
	 */
	public void ajustaGridView() {
		gridView.setNumColumns(2);
		int qtdLinhas = (int) Math.ceil(DecimalUtils.dividir(new BigDecimal(gridView.getAdapter().getCount()), new BigDecimal(2)).doubleValue());
		int altura = qtdLinhas * 230;

		if (qtdLinhas > 1) {
			altura = qtdLinhas * 140;
		}

		// Height is in raw pixels, unlike the row height in getView, which goes through
		// calculaPixels.
		gridView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, altura));
	}

	private void configureActions() {
		btnAdicionarImagems.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(final View view) throws Exception {
				// The camera/gallery menu opens only when the activity allows the task. The
				// request codes let the activity tell the two results apart.
				if (activity.executarTarefa()) {
					WsContextMenu wsContextMenu = new WsContextMenu(activity);

					wsContextMenu.addItem(R2.drawable.ic_mono_camera, "label.adicionar.imagem.via.camera", new WsContextMenu.OnItemClickListener() {
						public void onItemClick() throws Exception {
							// request code for the camera result
							activity.abrirCamera(25004);
						}
					});

					wsContextMenu.addItem(R2.drawable.ic_mono_img, "label.adicionar.imagem.via.galeria", new WsContextMenu.OnItemClickListener() {
						public void onItemClick() throws Exception {
							// request code for the gallery result
							activity.abrirGaleria(25003);
						}
					});

					wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
					wsContextMenu.show();
				}
			}
		});

		btnRemoverImagens.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(final View view) throws Exception {
				// Asks only when something is selected, using the plural message for more than one
				// image.
				if (adapter.countSelectedItems() > 0) {
					WsDialog
							.showConfirmation("alerta.confirmar.remocao", adapter.countSelectedItems() > 1 ? "alerta.remover.imagem.plural" : "alerta.remover.imagem", new DialogOnResultListener() {
								@Override
								public void onResultHandler(final EButtonResult result) throws Exception {
									if (result == EButtonResult.OK) {
										// The selected items leave the adapter first. Their ids
										// are then collected in the same order for the activity to
										// delete, and every item is cast to AtendimentoImagemTO,
										// the type adicionaImagem adds.
										List<IImagem> lista = adapter.removeSelectedItemsReturn();
										Long[] array = new Long[lista.size()];
										int i = 0;
										for (IImagem iImagem : lista) {
											Long chave = ((AtendimentoImagemTO) iImagem).getId();
											array[i] = chave;
											i++;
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
	 * Marks the image as a competitor image (idnAcaoConcorrencia 1, idnPrioridadeAcao 0) before
	 * saving. It works on the list the adapter returns, saves through the activity to get its key,
	 * then appends it. On failure the error goes to AndroidExceptionHandler and the image is not
	 * kept.
	 */
	public void adicionaImagem(final AtendimentoImagemTO imagem) {
		imagem.setIdnPrioridadeAcao((byte) 0);
		imagem.setIdnAcaoConcorrencia((byte) 1);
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

	/**
	 * Redraws the cells, resizes the grid for the new count, and updates the title with the
	 * adapter's count.
	 */
	private void atualizaGridView() {
		gridView.invalidate();
		gridView.invalidateViews();
		ajustaGridView();
		imagensViewTitle.setText(AppMessages.get("standard.rota.imagens.label", adapter.getCount()));
	}

	@Override
	public void atualizarTitulo(PromotorActivity promotorActivity) {
		// Uses getActivity rather than the parameter, and does nothing while the fragment is
		// detached.
		if (getActivity() != null) {
			((PromotorActivity) getActivity()).getSupportActionBar().setTitle(AppMessages.get("atendimento.promotor.visao360.concorrencia"));
			((PromotorActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(COR_ACTIONBAR);
			((PromotorActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R2.drawable.ic_promotor_concorrencia);
		}
	}
}
