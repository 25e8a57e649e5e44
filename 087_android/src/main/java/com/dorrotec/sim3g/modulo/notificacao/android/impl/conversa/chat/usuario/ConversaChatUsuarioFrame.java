/*
 * Builds and runs the chat screen for a single conversation. The screen has a pull-to-refresh
 * message list above a composer card, which holds an optional quoted-message strip and a send
 * button. The activity passed in supplies the server calls, encryption, the logged-in user,
 * keyboard control and error handling, and this class connects the views to those calls through
 * Retrofit callbacks. Sending shows a local placeholder at once and swaps it for the server's copy
 * on success. Swipes either remove a message, with undo, or quote it. Callers construct the frame,
 * attach getContentView(), then call preencheDadosIniciais().
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario;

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
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.adapter.ConversaChatUsuarioAdapter;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ColorGenerator;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.to.ResponseTO;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversaChatUsuarioFrame {
	private WsFloatingActionButton fab;
	private ConversaChatUsuarioAdapter mAdapter;
	CoordinatorLayout mCoordinator;
	private WsRecyclerView mRecyclerView;
	private WsEditText txtMensagem;
	private ConversaChatUsuarioActivity mActivity;
	/**
	 * Set to true before each request and back to false in that request's callbacks and finally
	 * block; verificarNovasMensagens does nothing while it is true.
	 */
	private boolean loading;
	private WsLinearLayout mLayoutMsgCitada;
	/**
	 * Id of the message being quoted, sent along with the next outgoing message; null means no
	 * quote, and it is written only through setMensagemCopiada.
	 */
	private Long idMensagemCitada;
	private WsLabel lblMsgCitadaRemetente;
	private WsLabel lblMensagemCidada;
	private ImageView imgRemoverMsgCitada;
	private SwipeRefreshLayout swipeRefreshLayout;

	
	/**
	 * initGUI must run before configureActions, because the listeners are attached to views that
	 * initGUI creates (the refresh layout, recycler, send button and close icon); the reverse
	 * order would dereference null fields.
	 */
	public ConversaChatUsuarioFrame(ConversaChatUsuarioActivity pActivity) {
		mActivity = pActivity;
		initGUI();
		configureActions();
	}
	
	
	/**
	 * The CoordinatorLayout returned here is also the parent every Snackbar in this class is
	 * attached to.
	 */
	public View getContentView() {
		return mCoordinator;
	}
	
	/**
	 * The first load is just the new-message check: with nothing in the list yet, it fetches
	 * messages with no date cutoff.
	 */
	void preencheDadosIniciais() {
		verificarNovasMensagens();
	}

	private void initGUI() {
		// The list area gets weight 1 so it fills whatever height the composer row, added later
		// with weight 0, leaves free at the bottom.
		WsLinearLayout mLayout = new WsLinearLayout(mActivity).backgroundColor(Color.parseColor("#F5F5F5")).vertical();
		WsLinearLayout mLayoutConversas = new WsLinearLayout(mActivity).vertical();
		mRecyclerView = new WsRecyclerView(mActivity);
		mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
		mAdapter = new ConversaChatUsuarioAdapter(mActivity);
		mRecyclerView.setAdapter(mAdapter);
		
		swipeRefreshLayout = new SwipeRefreshLayout(mActivity);
		swipeRefreshLayout.addView(mRecyclerView);
		mLayoutConversas.addViewMatchMatch(swipeRefreshLayout);
		mLayout.addViewMatchMatch(mLayoutConversas, 1f);
		
		WsLinearLayout mLayoutMensagem = new WsLinearLayout(mActivity)
												.backgroundColor(Color.TRANSPARENT)
												.padding(10, 0, 0, 10)
												.gravity(Gravity.CENTER_VERTICAL);
		
		// Building the composer also assigns txtMensagem and the quote views, so those fields are
		// only usable after initGUI has run.
		WsLinearLayout mLayoutText = getLayoutMensagem();
		CardView card = new CardView(mActivity);
		card.setPreventCornerOverlap(false);
		card.setUseCompatPadding(true);
		card.setCardElevation(8);
		card.setRadius(16f);
		card.setCardBackgroundColor(Color.TRANSPARENT);
		card.addView(mLayoutText, WsParamsUtils.matchMatch(0));

		mLayoutMensagem.addViewMatchWrap(card, 1f);
		
		fab = new WsFloatingActionButton.Builder(mActivity).withButtonSize(60).withDrawable(R2.drawable.baseline_send_white_24)
				.withButtonColor(Color.parseColor("#009688"))
				.withoutFloating().create();
		mLayoutMensagem.addView(fab);
		
		mLayout.addViewMatchWrap(mLayoutMensagem, 0f);
		
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
	}
	
	private WsLinearLayout getLayoutMensagem() {
		WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical().backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER_VERTICAL);
		WsLinearLayout mLayoutText = new WsLinearLayout(mActivity).vertical().backgroundColor(Color.TRANSPARENT).gravity(Gravity.CENTER_VERTICAL);
		// The quote strip sits above the text field inside the same card, so a quoted message is
		// shown directly over the draft.
		mLayoutText.addViewMatchMatch(getLayoutMensagemCitada(), 1f);

		txtMensagem = new WsEditText(mActivity);
		txtMensagem.setBackgroundColor(Color.WHITE);
		txtMensagem.setHint(AppMessages.get("standard.notificacao.conversa.mensagem.hint"));
		txtMensagem.setHintTextColor(0xFFCCCCCC);
		txtMensagem.setMaxLength(500);
		txtMensagem.setGravity(Gravity.BOTTOM);
		mLayoutText.addViewMatchMatch(txtMensagem, 1f);
		mLayout.addViewMatchMatch(mLayoutText, 1f);
		
		return mLayout;
	}
	
	private WsLinearLayout getLayoutMensagemCitada() {
		// Starts hidden; setMensagemCopiada shows or hides it, and so does the send flow.
		mLayoutMsgCitada = new WsLinearLayout(mActivity)
				.padding(0, 0, 0, 0)
				.backgroundColor(Color.parseColor("#CCCCCC"))
				.gravity(Gravity.CENTER_VERTICAL)
				.gone();

		WsLinearLayout mLinhaMensagemCitada = new WsLinearLayout(mActivity)
				.padding(8, 8, 8, 8)
				.gravity(Gravity.CENTER_VERTICAL);
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY);
		border.setColor(Color.parseColor("#E8F5E9"));
		border.setBounds(5, 5, 0, 0);
		border.setCornerRadius(5);

		mLinhaMensagemCitada.setBackground(border);
		
		WsLinearLayout mColunaCor = new WsLinearLayout(mActivity)
							.backgroundColor(Color.parseColor("#9E9E9E"));
		
		// The strip is 8 px wide, with a height of MATCH_PARENT and a weight of 0, forming a
		// vertical bar along the quote's left edge.
		mLinhaMensagemCitada.addView(mColunaCor, new LinearLayout.LayoutParams(8, LinearLayout.LayoutParams.MATCH_PARENT, 0));
		
		WsLinearLayout mLayout = new WsLinearLayout(mActivity)
			.vertical();

		lblMsgCitadaRemetente = new WsLabel(mActivity, Typeface.BOLD);
		lblMsgCitadaRemetente.setGravity(Gravity.CENTER_VERTICAL);
		lblMsgCitadaRemetente.setMaxLines(1);
		lblMsgCitadaRemetente.setEllipsize(TextUtils.TruncateAt.END);
		lblMsgCitadaRemetente.setPadding(4, 2, 4, 2);
		mLayout.addView(lblMsgCitadaRemetente);
		
		lblMensagemCidada = new WsLabel(mActivity, Typeface.BOLD);
		lblMensagemCidada.setGravity(Gravity.CENTER_VERTICAL);
		lblMensagemCidada.setMaxLines(4);
		lblMensagemCidada.setEllipsize(TextUtils.TruncateAt.END);
		lblMensagemCidada.setPadding(8, 4, 4, 8);
		mLayout.addView(lblMensagemCidada);
		
		// The text column takes weight 1 and the close icon weight 0, so the icon keeps its own
		// size at the right edge while long text is ellipsized.
		mLinhaMensagemCitada.addViewMatchWrap(mLayout, 1f);		
		imgRemoverMsgCitada = new ImageView(mActivity);
		imgRemoverMsgCitada.setImageResource(R2.drawable.ic_mono_fechar_dp24);
		imgRemoverMsgCitada.setBackgroundResource(R2.drawable.bs_list_selector);
		mLinhaMensagemCitada.addViewWrapWrap(imgRemoverMsgCitada, 0f);
		mLayoutMsgCitada.addViewMatchMatch(mLinhaMensagemCitada, 1f);
		
		return mLayoutMsgCitada;
	}


	
	private void configureActions() {
		// Pulling down asks for messages older than the first item in the adapter, using that
		// item's dtCadastro as the cutoff. The spinner is switched off in finally as soon as the
		// request is queued, not when its answer arrives.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {

				try {					
					swipeRefreshLayout.setRefreshing(true);
					ConversaTO itemTO = mAdapter.getIdFirstItem();
					buscarRegistrosAntigos(itemTO.getDtCadastro());
				} catch (Exception e) {
					e.printStackTrace();
					mActivity.handleError(e);
				} finally {
					swipeRefreshLayout.setRefreshing(false);
				}
			
			}
	    });

		// Swiping left removes a message; swiping right quotes it in the composer. The two
		// drawables below are the backgrounds shown for each direction.
		WsItemSwipeCallback swipeToDeleteCallback = new WsItemSwipeCallback(mActivity, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			
		    @Override
		    public void onSwiped(RecyclerView.ViewHolder viewHolder, final int direction) {
		    	final int position = viewHolder.getAdapterPosition();
		    	// The item is read before any removal so that the position still points at the
		    	// swiped message.
		    	final ConversaTO item = mAdapter.getItemByPosition(position);
		    	if (direction == ItemTouchHelper.LEFT) {
		        // Only message types whose permiteRemover() returns true can be removed; other
		        // types stay in the list and an error Snackbar is shown.
		        if (item.getTipoMensagem().permiteRemover()) {
		        	mAdapter.removerItemByPosition(position);
		        	desfazer(position, item);
		        } else {
		        	Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.error.remover.mensagem"), Snackbar.LENGTH_LONG);
		        	snackbar.show();
		        }
		    	} else if(direction == ItemTouchHelper.RIGHT) {
		    		setMensagemCopiada(item.getId(), item.getCriadoPor(), item.getMensagemDecrypt());
	    			// Quoting does not delete anything: restoreItem hands the item to the adapter
	    			// again and scrolls to its position, bringing the swiped row back into view.
	    			restoreItem(position, item);
	    		}
		        
		        // Redrawing every row also rebinds a row that was swiped but not removed.
		        mAdapter.notifyDataSetChanged();
		        
		    }

			// The delete is deferred. The row is already gone locally, and the server request is
			// only sent when the Snackbar closes for any reason other than its undo action, such
			// as a timeout or being swiped away.
			private void desfazer(final int position, final ConversaTO item) {
				Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.success.mensagem.removida"), Snackbar.LENGTH_LONG);
	            snackbar.setCallback(new Snackbar.Callback() {
	                @Override
	                public void onDismissed(Snackbar snackbar, int event) {
	                    super.onDismissed(snackbar, event);
	                    
	                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION)	{
	        			// Removal uses idConversaMensagem, while quoting uses getId().
	        			mActivity.removerMensagem(item.getIdConversaMensagem(), new Callback<ResponseTO<Boolean>>() {
							@Override
							public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
								// A non-success HTTP status or a false body puts the row back and
								// shows the error Snackbar; a network failure (onFailure) puts it
								// back without a message.
								if (!response.isSuccessful() || Boolean.FALSE.equals(response.body().getData())) {
									restoreItem(position, item);
									Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.notificacao.msg.error.remover.mensagem"), Snackbar.LENGTH_LONG);
									snackbar.show();
								}
							}
							
							@Override
							public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
								restoreItem(position, item);
							}
						});
	                    }
	                }
	            });
            	snackbar.setAction(AppMessages.get("standard.notificacao.msg.desfazer.remocao"), new View.OnClickListener() {
	                @Override
	                public void onClick(View view) {
		                // Tapping the action also dismisses the Snackbar; onDismissed then sees the
		                // action event and does not ask the server to delete the message.
	                	restoreItem(position, item);
	                }
	            });
            	snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
			}
		}
		.leftDrawable(R2.drawable.ic_branco_remover_dp24, Color.parseColor("#FFCDD2"))
		.rightDrawable(R2.drawable.ic_branco_contestar_dp24, Color.parseColor("#BBDEFB"));

		ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
		itemTouchhelper.attachToRecyclerView(mRecyclerView);

		
		// The button is hidden while a send is handled. The finally block clears the quote, hides
		// the keyboard and shows the button again whatever the outcome.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {				
					fab.hideFloatingActionButton();

					// trimToNull turns whitespace-only input into null, so both "" and "   " are
					// rejected with a warning dialog.
					final String mensagem = StringUtils.trimToNull(txtMensagem.getText().toString());
					if (StringUtils.isEmpty(mensagem)) {
						WsDialog.showAvisoDialog("standard.notificacao.msg.error.informar.mensagem");
					} else {
						
						mActivity.hasInternetConnection();
						txtMensagem.setText("");
						mLayoutMsgCitada.gone();
						final Long idConversa = mActivity.getIdConversa();
						// The placeholder uses -1 as its message id, an empty author and the
						// current time. Its text is encrypted with the conversation's id so the
						// adapter can show it like a stored message until the server answers.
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
						// The plain text and the quoted id are passed as they are at this moment;
						// the finally block clears the quote right after this call returns, before
						// any response.
						mActivity.adicionarMensagem(mensagem, ESglTipoMensagem.MENSAGEM.getSgl(), idMensagemCitada, new Callback<ResponseTO<ConversaTO>>() {
							@Override
							public void onResponse(Call<ResponseTO<ConversaTO>> call, Response<ResponseTO<ConversaTO>> response) {
								// On success the placeholder is taken out and the server's
								// ConversaTO added. On an error status the placeholder is removed
								// and the typed text is put back in the field, with the HTTP
								// message in a dialog.
								if (response.isSuccessful()) {
									setMensagemCopiada(null, null, null);
									final ConversaTO conversaTO = response.body().getData();
									mAdapter.removerItem(mensagemTemp);
									mAdapter.adicionarItem(conversaTO);
								} else {
									mAdapter.removerItem(mensagemTemp);
									txtMensagem.setText(mensagem);
									WsDialog.showErroDialog(response.message());
								}
							}
							
							@Override
							public void onFailure(Call<ResponseTO<ConversaTO>> call, Throwable t) {
								// A network failure also removes the placeholder and restores the
								// typed text, and makes the quote strip visible again.
								mAdapter.removerItem(mensagemTemp);
								WsDialog.showErroDialog(t
										.getMessage());
								txtMensagem.setText(mensagem);
								mLayoutMsgCitada.visible();
							}
						});
					}
				} catch (Exception e) {
					mActivity.handleError(e);
				} finally {
					setMensagemCopiada(null, null, null);
					mActivity.ocultarTeclado();
					fab.showFloatingActionButton();
				}
			}
		});
		
		// The close icon on the quote strip clears the quote with the same all-null call used
		// elsewhere.
		imgRemoverMsgCitada.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				setMensagemCopiada(null, null, null);
			}
		});

		
	}
	

	
	/**
	 * The adapter's adicionarItem decides where the item goes; the old position is used only to
	 * scroll the list back to where the row was.
	 */
	public void restoreItem(int position, ConversaTO item) {
		mAdapter.adicionarItem(item);
		mRecyclerView.scrollToPosition(position);
	}



	/**
	 * Runs only with a network connection, a reachable host and no request marked as loading. If
	 * the last visible row is past 0, it first asks the server whether anything exists after the
	 * last item's dtCadastro, and fetches only if so. Otherwise it fetches with a null date. With
	 * an empty list, findLastVisibleItemPosition returns -1, which takes that null branch. The
	 * cast requires the recycler to use a LinearLayoutManager.
	 */
	protected void verificarNovasMensagens() {
		if (WsAndroidViewConfiguration.hasInternetConnection() 
				&& RetrofitUtil.hostAvailabilityCheck()
				&& !loading) {
			try {
				loading = true;
			    // verifica somente a partir da data da ultima mensagem, pois as mais antigas ja estao baixadas
				LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
				int posicaoUltimoItem = layoutManager.findLastVisibleItemPosition();
				if (posicaoUltimoItem > 0) {
					final ConversaTO to = mAdapter.getIdLastItem();
					final long dtCadastro = to.getDtCadastro();
					mActivity.verificarNovasMensagens(dtCadastro, new Callback<ResponseTO<Boolean>>() {
						
						@Override
						public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
							if(response.isSuccessful()) {
								Boolean existeNovosregistros = response.body().getData();
								// A null Boolean is treated as no new messages.
								if(existeNovosregistros != null && existeNovosregistros) {
									buscarMensagensNovasList(dtCadastro);
								}
							}
							loading = false;
						}
						
						@Override
						public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {
							loading = false;
						}
					});
				} else {
					//busca registros ainda nao existentes
					buscarMensagensNovasList(null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				mActivity.handleError(e);
			}finally {
				// loading is cleared here once the request has been handed off, and cleared again
				// by the callbacks when the answer comes.
				loading = false;
			}		
		}
	}

	/**
	 * Messages older than dataCadastro are passed to adicionarItens. A non-success status shows
	 * the HTTP message in an error dialog, while a network failure only resets loading.
	 */
	private void buscarRegistrosAntigos(Long dataCadastro) {
		try {
			loading = true;
			mActivity.buscarMensagensAntigasList(dataCadastro, new Callback<ResponseTO<List<ConversaTO>>>() {
				
				@Override
				public void onResponse(Call<ResponseTO<List<ConversaTO>>> call,
						Response<ResponseTO<List<ConversaTO>>> response) {
					if(response.isSuccessful()) {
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

	private void buscarMensagensNovasList(Long dataCadastro) {
		try {
			loading = true;
			mActivity.buscarMensagensNovasList(dataCadastro, new Callback<ResponseTO<List<ConversaTO>>>() {
				
				@Override
				public void onResponse(Call<ResponseTO<List<ConversaTO>>> call,
						Response<ResponseTO<List<ConversaTO>>> response) {
					if(response.isSuccessful()) {
						// The count is taken before adding, so 0 means this was the first batch
						// for an empty list; only then does the list jump to the newest message.
						int totalItens = mAdapter.getItemCount();
						List<ConversaTO> ultimaItensList = response.body().getData();
						if(ModelUtil.listNotEmpty(ultimaItensList)) {
							mAdapter.adicionarItens(ultimaItensList);
							if(totalItens == 0) {
								mActivity.runOnUiThread(new Runnable() {
							        @Override
							        public void run() {
							        	Long idLastPosition = mAdapter.getIdLastPosition();
							        	// The last item's id is looked up and turned back into an
							        	// adapter position, and the scroll is posted to the UI
							        	// thread.
							        	mRecyclerView.scrollToPosition(mAdapter.getPosition(idLastPosition));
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
	 * The id is stored at once on the calling thread, while the view changes are posted to the UI
	 * thread. A non-null id shows the strip, with the author's name in the color ColorGenerator
	 * gives that name. A null id hides the strip and clears both labels, which is how every path
	 * drops a quote.
	 */
	public void setMensagemCopiada(final Long idMensagemEncaminhada, final String criadaPor, final String mensagemCopiada) {
		idMensagemCitada = idMensagemEncaminhada;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(idMensagemEncaminhada != null) {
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
