/*
 * Builds a group chat screen entirely in code and wires up its interactions. The screen holds an
 * optional approve/reject row, a pull-to-refresh message list, a quoted-message banner and a text
 * field with a send button. The owning activity supplies the conversation origin, permissions, the
 * conversation logic and the network calls, and this frame passes it callbacks and applies the
 * results to the adapter. Pulling down loads messages older than the first item, while
 * verificarNovasMensagens fetches messages newer than the last one, with the shared loading flag
 * gating that check. Swiping left deletes a message with undo, swiping right quotes it for the
 * next reply, and the constructor must build views before attaching listeners to them.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsFloatingActionButton;
import com.dorrotec.android.view.widget.WsItemSwipeCallback;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo.adapter.ConversaChatGrupoAdapter;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ColorGenerator;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversaChatGrupoFrame {

	private ConversaChatGrupoActivity mActivity;

	// Mensagem Citada
	private WsLinearLayout mLayoutMsgCitada;
	/**
	 * Id of the message quoted by the next send, or null when nothing is quoted. It is set by
	 * setMensagemCopiada, cleared by the close icon or a successful send, and passed to
	 * adicionarMensagem.
	 */
	private Long idMensagemCitada;
	private WsLabel lblMsgCitadaRemetente;
	private WsLabel lblMensagemCidada;
	private ImageView imgRemoverMsgCitada;

	// Aprovar e Reprovar
	private WsLinearLayout linhaAprovarReprovar;
	private Button btnReprovar;
	private Button btnAprovar;

	// Lista de Mensagens
	private ConversaChatGrupoAdapter mAdapter;
	private WsRecyclerView mRecyclerView;

	// Enviar nova Mensagem
	private WsEditText txtMensagem;

	// Botao Enviar
	private WsFloatingActionButton fab;

	private SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * When true, verificarNovasMensagens starts no check. It is set before each fetch, cleared by
	 * the request callbacks, and also cleared in each finally block right after the request is
	 * issued.
	 */
	private boolean loading;

	/**
	 * Root view returned by getContentView, and the anchor for every snackbar shown by this frame.
	 */
	CoordinatorLayout mCoordinator;

	/**
	 * initGUI must run first because configureActions attaches listeners to the views and fields
	 * it creates.
	 */
	public ConversaChatGrupoFrame(final ConversaChatGrupoActivity mActivity) {
		this.mActivity = mActivity;

		this.initGUI();
		this.configureActions();
	}

	public View getContentView() {
		return this.mCoordinator;
	}

	/**
	 * View changes are posted to the UI thread, but the check for new messages at the end runs on
	 * the calling thread, outside the runnable.
	 */
	void preencheDadosIniciais() {
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ESglOrigemConversa sglOrigem = mActivity.getSglOrigem();
				// The row is hidden first, so it becomes visible only when the origin allows
				// approving and the activity reports both permission and allowance. A null origin
				// leaves it hidden.
				linhaAprovarReprovar.gone();
				if (sglOrigem != null) {
					if (sglOrigem.permiteAprovar() && mActivity.isPossuiPermissao() && mActivity.isPermiteAprovarReprovar()) {
						linhaAprovarReprovar.visible();
					}
					// A SISTEMA conversation is read-only here: the send button and text field are
					// hidden.
					if (ESglOrigemConversa.SISTEMA == sglOrigem) {
						fab.hideFloatingActionButton();
						txtMensagem.setVisibility(View.GONE);
					}
				}
			}
		});

		this.verificarNovasMensagens();
	}

	/**
	 * The vertical root gives the conversation area weight 1 and the input row weight 0. The list
	 * therefore fills the remaining height while the input stays at the bottom.
	 */
	private void initGUI() {
		WsLinearLayout mLayout = new WsLinearLayout(this.mActivity).backgroundColor(Color.parseColor("#F5F5F5")).vertical();

		WsLinearLayout mLayoutConversas = new WsLinearLayout(this.mActivity).vertical();

		this.linhaAprovarReprovar = new WsLinearLayout(this.mActivity);

		// The buttons are inflated without a parent, so their layout params come from
		// addViewMatchWrap. A weight of 1 on each splits the row equally.
		this.btnReprovar = (Button) this.mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		this.btnReprovar.setText(AppMessages.get("standard.notificacao.conversa.grupo.reprovar"));
		this.btnReprovar.setPadding(0, 16, 0, 16);
		this.btnReprovar.setGravity(Gravity.CENTER);
		this.btnReprovar.setTypeface(null, Typeface.NORMAL);
		this.btnReprovar.setPadding(0, 0, 16, 0);
		this.btnReprovar.setTextColor(Color.WHITE);
		this.btnReprovar.setBackground(this.mActivity.getResources().getDrawable(R2.drawable.button_novo_danger));
		this.linhaAprovarReprovar.addViewMatchWrap(btnReprovar, 1f);

		this.btnAprovar = (Button) this.mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		this.btnAprovar.setText(AppMessages.get("standard.notificacao.conversa.grupo.aprovar"));
		this.btnAprovar.setPadding(0, 16, 0, 16);
		this.btnAprovar.setGravity(Gravity.CENTER);
		this.btnAprovar.setTypeface(null, Typeface.NORMAL);
		this.btnAprovar.setPadding(0, 0, 16, 0);
		this.btnAprovar.setTextColor(Color.WHITE);
		this.btnAprovar.setBackground(this.mActivity.getResources().getDrawable(R2.drawable.button_novo_success));
		this.linhaAprovarReprovar.addViewMatchWrap(btnAprovar, 1f);

		mLayoutConversas.addViewMatchWrap(this.linhaAprovarReprovar, 0f);

		this.mRecyclerView = new WsRecyclerView(this.mActivity);
		this.mRecyclerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
		this.mAdapter = new ConversaChatGrupoAdapter(this.mActivity, mActivity.getConversaLogic());
		this.mRecyclerView.setAdapter(this.mAdapter);

		this.swipeRefreshLayout = new SwipeRefreshLayout(this.mActivity);
		// Wrapping the list lets a pull gesture at its top trigger the onRefresh listener set in
		// configureActions.
		this.swipeRefreshLayout.addView(this.mRecyclerView);

		mLayoutConversas.addViewMatchMatch(this.swipeRefreshLayout);

		mLayout.addViewMatchMatch(mLayoutConversas, 1f);

		WsLinearLayout mLayoutMensagem = new WsLinearLayout(this.mActivity).backgroundColor(Color.TRANSPARENT).padding(10, 0, 0, 10).gravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout mLayoutText = this.getLayoutMensagem();

		// The card wraps the quoted banner and the text field in a rounded, raised container with
		// a transparent background.
		CardView card = new CardView(this.mActivity);
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.setCardElevation(8);
		card.setRadius(16);
		card.setCardBackgroundColor(Color.TRANSPARENT);
		card.addView(mLayoutText, WsParamsUtils.matchMatch(0f));

		mLayoutMensagem.addViewMatchWrap(card, 1f);

		// withoutFloating places the send button inline next to the card instead of floating over
		// the list.
		this.fab = new WsFloatingActionButton.Builder(this.mActivity).withButtonSize(60).withDrawable(R2.drawable.baseline_send_white_24).withButtonColor(Color.parseColor("#009688")).withoutFloating().create();
		mLayoutMensagem.addView(this.fab);

		mLayout.addViewMatchWrap(mLayoutMensagem, 0f);

		this.mCoordinator = new CoordinatorLayout(this.mActivity);
		this.mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
	}

	/**
	 * Stacks the quoted banner above the edit text and, as a side effect, assigns the txtMensagem
	 * field, which is limited to 500 characters.
	 */
	private WsLinearLayout getLayoutMensagem() {
		WsLinearLayout mLayout = new WsLinearLayout(this.mActivity).vertical().backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER_VERTICAL);

		WsLinearLayout mLayoutText = new WsLinearLayout(this.mActivity).vertical().backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER_VERTICAL);

		mLayoutText.addViewMatchMatch(this.getLayoutMensagemCitada(), 1f);

		this.txtMensagem = new WsEditText(this.mActivity);
		this.txtMensagem.setBackgroundColor(Color.WHITE);
		this.txtMensagem.setHint(AppMessages.get("standard.notificacao.conversa.mensagem.hint"));
		this.txtMensagem.setHintTextColor(Color.LTGRAY);
		this.txtMensagem.setMaxLength(500);
		this.txtMensagem.setGravity(Gravity.BOTTOM);
		mLayoutText.addViewMatchMatch(txtMensagem, 1f);

		mLayout.addViewMatchMatch(mLayoutText, 1f);

		return mLayout;
	}

	/**
	 * Builds the quote banner hidden and keeps it in mLayoutMsgCitada so the send and quote
	 * actions can toggle it. It consists of an 8 px grey bar, the sender label (one line), the
	 * text label (up to four lines, ellipsized at the end) and a close icon.
	 */
	private WsLinearLayout getLayoutMensagemCitada() {
		this.mLayoutMsgCitada = new WsLinearLayout(this.mActivity).padding(0, 0, 0, 0).backgroundColor(Color.LTGRAY).gravity(Gravity.CENTER_VERTICAL).gone();

		WsLinearLayout mLinhaMensagemCitada = new WsLinearLayout(this.mActivity).padding(8, 8, 8, 8).gravity(Gravity.CENTER_VERTICAL);

		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY);
		border.setColor(Color.parseColor("#E8F5E9"));
		border.setBounds(5, 5, 0, 0);
		border.setCornerRadius(5);
		mLinhaMensagemCitada.setBackground(border);

		WsLinearLayout mColunaCor = new WsLinearLayout(this.mActivity).backgroundColor(Color.parseColor("#9E9E9E"));
		mLinhaMensagemCitada.addView(mColunaCor, new LinearLayout.LayoutParams(8, LinearLayout.LayoutParams.MATCH_PARENT, 0f));

		WsLinearLayout mLayout = new WsLinearLayout(this.mActivity).vertical();

		this.lblMsgCitadaRemetente = new WsLabel(this.mActivity, Typeface.BOLD);
		this.lblMsgCitadaRemetente.setGravity(Gravity.CENTER_VERTICAL);
		this.lblMsgCitadaRemetente.setMaxLines(1);
		this.lblMsgCitadaRemetente.setEllipsize(TextUtils.TruncateAt.END);
		this.lblMsgCitadaRemetente.setPadding(4, 2, 4, 2);
		mLayout.addView(this.lblMsgCitadaRemetente);

		this.lblMensagemCidada = new WsLabel(this.mActivity, Typeface.BOLD);
		this.lblMensagemCidada.setGravity(Gravity.CENTER_VERTICAL);
		this.lblMensagemCidada.setMaxLines(4);
		this.lblMensagemCidada.setEllipsize(TextUtils.TruncateAt.END);
		this.lblMensagemCidada.setPadding(8, 4, 4, 8);
		mLayout.addView(this.lblMensagemCidada);

		mLinhaMensagemCitada.addViewMatchWrap(mLayout, 1f);

		this.imgRemoverMsgCitada = new ImageView(this.mActivity);
		this.imgRemoverMsgCitada.setImageResource(R2.drawable.ic_mono_fechar_dp24);
		this.imgRemoverMsgCitada.setBackgroundResource(R2.drawable.bs_list_selector);
		mLinhaMensagemCitada.addViewWrapWrap(this.imgRemoverMsgCitada, 0f);

		this.mLayoutMsgCitada.addViewMatchMatch(mLinhaMensagemCitada, 1f);

		return this.mLayoutMsgCitada;
	}

	/**
	 * Pull-to-refresh is always wired. Approval, swipe and send handling are attached only when
	 * the origin is not SISTEMA.
	 */
	private void configureActions() {

		this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				try {
					swipeRefreshLayout.setRefreshing(true);
					// The date of the first adapter item is the cutoff for loading older messages.
					ConversaTO to = mAdapter.getIdFirstItem();
					buscarRegistrosAntigos(to.getDtCadastro());
				} catch (Exception e) {
					e.printStackTrace();
					mActivity.handleError(e);
				} finally {
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});

		ESglOrigemConversa sglOrigem = mActivity.getSglOrigem();
		if (ESglOrigemConversa.SISTEMA != sglOrigem) {
			if (sglOrigem.permiteAprovar()) {
				// One callback serves both dialogs. A true result hides the row, so the decision
				// cannot be made again on this screen.
				final WsCallback<Boolean> callback = new WsCallback<Boolean>() {

					@Override
					public void onSuccess(Boolean response) {
						if (response) {
							linhaAprovarReprovar.setVisibility(View.GONE);
						}
					}

				};

				this.btnAprovar.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog receives "AP" from this button and "RP" from the reject
						// button, and reports its result through the shared callback.
						new ConversaChatGrupoObservacaoDialog(mActivity, "AP", callback);
					}
				});

				this.btnReprovar.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new ConversaChatGrupoObservacaoDialog(mActivity, "RP", callback);
					}
				});
			}

			// Swiping left deletes the message when its type allows it; swiping right quotes it.
			// The chained leftDrawable and rightDrawable calls set the icon and background colour
			// shown for each direction.
			WsItemSwipeCallback swipeToDeleteCallback = new WsItemSwipeCallback(mActivity, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

				@Override
				public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
					final int position = viewHolder.getAdapterPosition();
					final ConversaTO item = mAdapter.getItemByPosition(position);

					if (direction == ItemTouchHelper.LEFT) {
						// The row is removed from the list at once. The server delete is sent only
						// later, when the snackbar is dismissed without undo.
						if (item.getTipoMensagem().permiteRemover()) {
							mAdapter.removerItemByPosition(position);
							desfazer(position, item);
						} else {
							// A message that cannot be removed stays in the list. The
							// notifyDataSetChanged call below redraws the swiped row.
							Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.error.remover.mensagem"), Snackbar.LENGTH_LONG).show();
						}
					} else if (direction == ItemTouchHelper.RIGHT) {
						// Quoting does not delete anything. restoreItem is called so the swiped
						// row is put back and scrolled into view.
						setMensagemCopiada(item.getId(), item.getCriadoPor(), item.getMensagemDecrypt());
						restoreItem(position, item);

					}

					// Redrawing the whole list resets the swiped row's view in every branch.
					mAdapter.notifyDataSetChanged();
				}

				// Shows a removal snackbar with an undo action. Undo restores the item locally.
				// Any other dismissal, such as a timeout, a swipe or being replaced, sends the
				// delete, and the item is restored if the server rejects it.
				private void desfazer(final int position, final ConversaTO item) {
					Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.success.mensagem.removida"), Snackbar.LENGTH_LONG);
					snackbar.setCallback(new Snackbar.Callback() {

						@Override
						public void onDismissed(Snackbar snackbar, int event) {
							super.onDismissed(snackbar, event);
							// Undo closes the snackbar with the action event; any other dismissal
							// sends the delete.
							if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
								mActivity.removerMensagem(item.getIdConversaMensagem(), new Callback<ResponseTO<Boolean>>() {
									@Override
									public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
										// For example, a 200 response whose data is false, or any
										// non-2xx status, puts the item back and shows the removal
										// error.
										if (!response.isSuccessful() || Boolean.FALSE.equals(response.body().getData())) {
											restoreItem(position, item);
											Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.error.remover.mensagem"), Snackbar.LENGTH_LONG).show();
										}
									}

									@Override
									public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
										// On a network failure the item is restored without a
										// message.
										restoreItem(position, item);
									}
								});
							}
						}
					});
					snackbar.setAction(AppMessages.get("standard.notificacao.msg.desfazer.remocao"), new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							restoreItem(position, item);
						}
					});

					snackbar.setActionTextColor(Color.YELLOW);

					snackbar.show();
				}
			}.leftDrawable(R2.drawable.ic_branco_remover_dp24, Color.parseColor("#FFCDD2")).rightDrawable(R2.drawable.ic_branco_contestar_dp24, Color.parseColor("#BBDEFB"));

			ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
			itemTouchhelper.attachToRecyclerView(this.mRecyclerView);

			// Replying is wired only when the origin permits it. Otherwise the send button and
			// close icon get no click listeners.
			if (sglOrigem.permiteResponder()) {

				this.fab.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// trimToNull turns whitespace-only input into null. For example, "   "
							// counts as empty and shows the warning dialog instead of sending.
							fab.hideFloatingActionButton();
							final String mensagem = StringUtils.trimToNull(txtMensagem.getText().toString());
							if (StringUtils.isEmpty(mensagem)) {
								WsDialog.showAvisoDialog("standard.notificacao.msg.error.informar.mensagem");
							} else {
								mActivity.hasInternetConnection();
								// The input and banner are cleared before the request. The failure
								// paths put the text back so the user can retry.
								txtMensagem.setText("");
								mLayoutMsgCitada.gone();
								long idConversa = mActivity.getIdConversa();
								// Placeholder shown until the server replies. It uses
								// idConversaMensagem -1, an empty sender, the current time and the
								// text encrypted by the conversation logic, so the adapter can
								// render it like a stored message.
								final ConversaTO mensagemTemp = new ConversaTO.Builder()
										.idConversa(idConversa)
										.idConversaMensagem(-1L)
										.criadoPor("")
										.idUsuarioGerador(mActivity.getIdUsuarioLogado())
										.dataCadastro(System.currentTimeMillis())
										.mensagemEncrypted(mActivity.getConversaLogic().encryptString(idConversa, mensagem))
										.tipoMensagem(ESglTipoMensagem.MENSAGEM.getSgl())
										.build();

								mAdapter.adicionarItem(mensagemTemp);

								// The plain text is sent together with idMensagemCitada, which is
								// null when no message is quoted.
								mActivity.adicionarMensagem(mensagem, ESglTipoMensagem.MENSAGEM.getSgl(), idMensagemCitada, new Callback<ResponseTO<ConversaTO>>() {

									@Override
									public void onResponse(Call<ResponseTO<ConversaTO>> call, Response<ResponseTO<ConversaTO>> response) {
										if (response.isSuccessful()) {
											// On success the quote state is cleared and the
											// placeholder is replaced by the message the server
											// returns.
											setMensagemCopiada(null, null, null);
											ConversaTO to = response.body().getData();
											mAdapter.removerItem(mensagemTemp);
											mAdapter.adicionarItem(to);
										} else {
											// On an HTTP error the placeholder is removed, the
											// error is shown and the text is restored. The banner
											// reappears only if a quote is still set.
											mAdapter.removerItem(mensagemTemp);
											WsDialog.showErroDialog(response.message());
											txtMensagem.setText(mensagem);
											if (idMensagemCitada != null) {
												mLayoutMsgCitada.visible();
											}
										}
									}

									@Override
									public void onFailure(Call<ResponseTO<ConversaTO>> call, Throwable t) {
										// On a network failure the placeholder is removed, the
										// error is shown, and the text and banner are restored.
										mAdapter.removerItem(mensagemTemp);
										WsDialog.showErroDialog(t.getMessage());
										txtMensagem.setText(mensagem);
										mLayoutMsgCitada.visible();

									}
								});

							}
						} catch (Exception e) {
							mActivity.handleError(e);
						} finally {
							// The keyboard is hidden and the send button is shown again after
							// validation fails, after the request is issued, or after an
							// exception.
							mActivity.ocultarTeclado();
							fab.showFloatingActionButton();
						}
					}
				});

				// Clears the quote id and the banner, so the next send carries no quoted message.
				this.imgRemoverMsgCitada.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						idMensagemCitada = null;
						mLayoutMsgCitada.gone();
						lblMsgCitadaRemetente.setText("");
						lblMensagemCidada.setText("");
					}
				});

			}

		}
	}

	/**
	 * Adds the item back through the adapter and scrolls to its former position so the user sees
	 * it. Where the item lands is decided by adicionarItem.
	 */
	public void restoreItem(int position, ConversaTO item) {
		mAdapter.adicionarItem(item);
		mRecyclerView.scrollToPosition(position);
	}

	/**
	 * Runs only when there is connectivity, the host is reachable and no fetch is in progress. If
	 * the list shows beyond position 0, it asks the server whether messages newer than the last
	 * item exist and fetches them only on a true answer. Otherwise it fetches without a date. For
	 * example, an empty list gives a last visible position of -1, which leads to
	 * buscarMensagensNovasList(null).
	 */
	protected void verificarNovasMensagens() {

		if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck() && !loading) {
			try {
				loading = true;
				LinearLayoutManager layoutManager = (LinearLayoutManager) this.mRecyclerView.getLayoutManager();
				int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

				if (lastVisibleItemPosition > 0) {
					ConversaTO to = this.mAdapter.getIdLastItem();
					final long dtCadastro = to.getDtCadastro();
					mActivity.verificarNovasMensagens(dtCadastro, new Callback<ResponseTO<Boolean>>() {

						@Override
						public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
							if (response.isSuccessful()) {
								Boolean existeNovosregistros = response.body().getData();
								// A null answer is treated the same as "no new messages".
								if ((existeNovosregistros != null) && existeNovosregistros) {
									buscarMensagensNovasList(dtCadastro);
								}
							}

							loading = false;
							// The call is cancelled after its response has been handled.
							call.cancel();
						}

						@Override
						public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
							loading = false;
							call.cancel();
						}
					});
				} else {
					buscarMensagensNovasList(null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				mActivity.handleError(e);
			} finally {
				loading = false;
			}
		}

	}

	/**
	 * Requests messages older than dataCadastro and adds them through adicionarItens. An HTTP
	 * error shows a dialog, while a network failure only clears the flag.
	 */
	private void buscarRegistrosAntigos(final Long dataCadastro) {
		try {
			loading = true;
			mActivity.buscarMensagensAntigasList(dataCadastro, new Callback<ResponseTO<List<ConversaTO>>>() {

				@Override
				public void onResponse(Call<ResponseTO<List<ConversaTO>>> call, Response<ResponseTO<List<ConversaTO>>> response) {
					if (response.isSuccessful()) {
						mAdapter.adicionarItens(response.body().getData());
					} else {
						WsDialog.showErroDialog(response.message());
					}

					loading = false;
				}

				@Override
				public void onFailure(Call<ResponseTO<List<ConversaTO>>> call, Throwable t) {
					loading = false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			mActivity.handleError(e);
		} finally {
			loading = false;
		}
	}

	/**
	 * Fetches messages newer than dataCadastro, or without a cutoff when it is null. A non-empty
	 * result is added to the adapter. When the list was empty before, the view scrolls to the last
	 * message on the UI thread.
	 */
	private void buscarMensagensNovasList(Long dataCadastro) {
		try {
			loading = true;
			mActivity.buscarMensagensNovasList(dataCadastro, new Callback<ResponseTO<List<ConversaTO>>>() {

				@Override
				public void onResponse(Call<ResponseTO<List<ConversaTO>>> call, Response<ResponseTO<List<ConversaTO>>> response) {
					if (response.isSuccessful()) {
						// The count is captured before adding, so a value of 0 identifies the
						// initial load. For example, 0 existing items plus 20 received triggers a
						// scroll to the position of the last id.
						int itemCount = mAdapter.getItemCount();
						List<ConversaTO> data = response.body().getData();
						if (ModelUtil.listNotEmpty(data)) {
							mAdapter.adicionarItens(data);
							if (itemCount == 0) {
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Long idConversaMensagem = mAdapter.getIdLastPosition();
										mRecyclerView.scrollToPosition(mAdapter.getPosition(idConversaMensagem));
									}
								});
							}
						}
					}
					loading = false;
				}

				@Override
				public void onFailure(Call<ResponseTO<List<ConversaTO>>> call, Throwable t) {
					loading = false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			mActivity.handleError(e);
		} finally {
			loading = false;
		}
	}

	/**
	 * Stores the quote id immediately on the calling thread, then updates the banner on the UI
	 * thread. A non-null id shows the banner with the sender name coloured by ColorGenerator from
	 * that name. A null id hides the banner and clears its labels, which is what a successful send
	 * uses.
	 */
	public void setMensagemCopiada(final Long idMensagemEncaminhada, final String criadaPor, final String mensagemCopiada) {
		this.idMensagemCitada = idMensagemEncaminhada;
		this.mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (idMensagemEncaminhada != null) {
					mLayoutMsgCitada.visible();
					lblMsgCitadaRemetente.setText(criadaPor);
					lblMsgCitadaRemetente.setTextColor(Color.parseColor(ColorGenerator.getColor(criadaPor)));
					lblMensagemCidada.setText(mensagemCopiada);
				} else {
					mLayoutMsgCitada.gone();
					lblMsgCitadaRemetente.setText("");
					lblMensagemCidada.setText("");
				}
			}
		});
	}

}
