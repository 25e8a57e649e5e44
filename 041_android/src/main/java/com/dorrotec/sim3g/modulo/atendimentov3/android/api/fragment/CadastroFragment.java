/*
 * Builds the client-registration tab of the service screen inside AtendimentoActivity: it loads
 * the client's contact images and filtered locations from the host, lays out an outer vertical
 * layout, and embeds the locations list produced by a ContatosParceiroFragment. Buttons and a
 * per-location context menu open screens to edit the client, add or edit a location, edit a
 * contact, map an area or set a headquarters GPS point. Most of these show a progress dialog first
 * and start the child screen for a result. When a result comes back, onActivityResult dismisses
 * that dialog, reloads the locations and rebuilds the embedded list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento.MapeamentoAreaActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.CapturaPontoSedeDialogFrame;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroLocalCustomService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class CadastroFragment extends Fragment {
	/**
	 * Frame of the most recent headquarters-point capture; null until abrirTelaMapearPontoSede
	 * runs, then read by that dialog's result listener and refreshed in onActivityResult.
	 */
	private CapturaPontoSedeDialogFrame dialog;
	private AtendimentoActivity activity;
	private List<ContatoPessoaImagem> imagens;
	private List<LocalTO> locais;

	private WsLinearLayout layTourGuide;
	private WsLinearLayout layGeral;
	private WsLinearLayout layLocais;
	private WsLinearLayout layBotoes;

	private Button btnEditarParceiro;
	private Button btnAdicionar;

	/**
	 * Pixel sizes derived once in onCreateView from dp values; e.g. at density 2.0, dpi_4 = 8 px
	 * and dpi_10 = 20 px.
	 */
	private int dpi_56;
	private int dpi_80;
	private int dpi_16;
	private int dpi_10;
	private int dpi_4;
	private int dpi_1;
	private int dpi_2;

	private AtendimentoConfig config;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be AtendimentoActivity; any other activity makes this cast throw
		// ClassCastException.
		activity = (AtendimentoActivity) getActivity();

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// applyDimension returns float pixels and the int cast truncates, e.g. 1 dp at density 1.5
		// gives 1.5, stored as 1.
		dpi_56 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				56, dm);
		dpi_80 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				80, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				16, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, dm);
		dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				dm);
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				dm);
		dpi_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				dm);

		config = activity.buscaAtendimentoConf();

		// Inicializa listas de informações que serão mostradas
		imagens = activity.buscarContatoPessoaImagem(activity.getIdCliente());
		// Both lists must be loaded before initGUILocais, which hands them to the embedded
		// locations list.
		locais = activity.buscaLocaisComFiltro(activity.getIdCliente());

		// Inicia e configura componentes visuais
		initGUI();
		initGUILocais();
		configureActions();

		// Retorna layout geral
		return layGeral;
	}

	/**
	 * The floating button belongs to the activity, not to this fragment's view, so its click
	 * handler is set again on each call and replaces whatever listener it had.
	 */
	public void onPageSelected() {
		// Atualiza botão flutuante de ações
		configureFloatButton();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Atualiza dados
		WsDialog.dismissProgressDialog();
		updateDados();
		// dialog is non-null only once the headquarters-point capture has been opened, so the GPS
		// refresh is skipped before that.
		if(dialog != null) dialog.atualizaStatusGps();
	}

	private void updateDados() {
		// Atualiza lista de locais e reinicia componente visual
		locais = activity.buscaLocaisComFiltro(activity.getIdCliente());
		// Clears the view with id 11 inside the current locations layout and detaches that layout;
		// initGUILocais then builds a fresh list from the reloaded locais and appends it at the
		// end of layGeral. imagens is not reloaded, so the images from creation are reused.
		WsLinearLayout layGeralContatos = (WsLinearLayout) layLocais.findViewById(11);
		layGeralContatos.removeAllViews();
		layGeral.removeView(layLocais);
		initGUILocais();

		// Atualiza dados gerais
		activity.atualizarAbaGeral();
	}

	private void configureFloatButton() {
		// Configura botão de expansão das ações
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openBottomSheets();
			}
		});
	}

	private void initGUI() {
		// Configura layout geral
		layGeral = new WsLinearLayout(activity);
		// Gives the root a fixed resource id, since it is created in code rather than inflated.
		layGeral.setId(R2.id.atendimento_tab_local);
		layGeral.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layGeral.setOrientation(WsLinearLayout.VERTICAL);

		// Configura layout do guia do usuário
		layTourGuide = new WsLinearLayout(activity);
		// The tour-guide layout is added first and empty, so it stays above the locations list
		// appended later. layBotoes is never added to layGeral here; callers get it through
		// getLayBotoes.
		layGeral.addView(layTourGuide);

		// Configura layout dos botões
		layBotoes = new WsLinearLayout(activity);
		layBotoes.setOrientation(WsLinearLayout.VERTICAL);

		WsLinearLayout layLinhaBotao = new WsLinearLayout(activity);
		layLinhaBotao.setOrientation(WsLinearLayout.HORIZONTAL);
		layLinhaBotao.padding(dpi_4,0,dpi_4,dpi_10);

		WsLinearLayout layEditar = new WsLinearLayout(activity);
		layEditar.setPadding(0, 0, dpi_2, 0);
		btnEditarParceiro = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnEditarParceiro.setText(AppMessages.get("editar.cliente"));
		btnEditarParceiro.setGravity(Gravity.CENTER);
		btnEditarParceiro.setTypeface(null,Typeface.NORMAL);
		layEditar.addViewMatchWrap(btnEditarParceiro);
		// Both button wrappers are added with the same 0.1f value, so the row treats them alike
		// when both are present.
		layLinhaBotao.addViewMatchWrap(layEditar, 0.1f);

		WsLinearLayout layAdicionar = new WsLinearLayout(activity);
		layAdicionar.setPadding(dpi_2, 0, 0, 0);
		btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnAdicionar.setText(AppMessages.get("novo.local"));
		btnAdicionar.setTypeface(null,Typeface.NORMAL);
		btnAdicionar.setGravity(Gravity.CENTER);
		layAdicionar.addViewMatchWrap(btnAdicionar);
		// The add button is always created and later gets a listener, but its wrapper joins the
		// row only when the user may add or edit locations; otherwise the edit button is alone in
		// the row.
		if (activity.isUsuarioTemPermissaoAdicionarEditarLocal()) {
			layLinhaBotao.addViewMatchWrap(layAdicionar, 0.1f);
		}

		layBotoes.addView(layLinhaBotao);
	}

	/**
	 * Returns the button row built in initGUI; it is null before onCreateView has run.
	 */
	public WsLinearLayout getLayBotoes() {
		return layBotoes;
	}

	private void configureActions() {
		btnAdicionar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				abrirTelaNovoLocal();
			}

		});

		btnEditarParceiro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				abrirTelaEdicaoParceiro();
			}
		});
	}

	private void initGUILocais() {
		// A new ContatosParceiroFragment is created on every call from the current imagens and
		// locais, with this fragment passed in; only its root view is kept and appended to
		// layGeral.
		ContatosParceiroFragment fragment = new ContatosParceiroFragment(activity, activity.getIdCliente(), imagens, locais, false, this);
		layLocais = fragment.getRootView();
		layGeral.addView(layLocais);
	}

	private void abrirTelaEdicaoParceiro(){
		// Progress stays visible until onActivityResult dismisses it.
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		// The worker is started from a Handler post delayed by 1 ms, so the UI thread returns from
		// this click first and can show the progress dialog before the launch work begins.
		final Thread thread = new Thread(){
			public void run(){
				try {
					// A returned custom service supplies its own activity class; with no service
					// the default CadastroClienteActivity is used.
					ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
					final Intent i;
					if(service!= null){
						i = new Intent(activity, service.getCustomActivityClass());
					}else{
						i = new Intent(activity, CadastroClienteActivity.class);
					}
					i.putExtra("IDUSUARIO", activity.getIdUsuario());
					i.putExtra("IDCLIENTE", activity.getIdCliente());
					// Launched through the host's iniciarActivityForResult with code 17, unlike
					// the other screens here, which use this fragment's startActivityForResult.
					activity.iniciarActivityForResult(i, 17);
				} catch (final Exception e1) {
					AndroidExceptionHandler.handle(e1);
				}
			}
		};
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				thread.start();
			}
		}, 1);
	}

	public void abrirTelaEditarLocal(final long idLocal) {
		// The user is read on the calling thread because Sim3gThreadLocal holds it per thread; the
		// worker thread re-sets it before touching the context or services.
		final Usuario usuario = Sim3gThreadLocal.getUsuario();
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		final Thread thread = new Thread() {

			public void run() {
				// seta usuário
				Sim3gThreadLocal.setUsuario(usuario);

				try {
					CadastroParceiroContext.setIdUsuario(String.valueOf(activity.getIdUsuario()));
					CadastroParceiroContext.setIdCliente(activity.getIdCliente());
					// The shared CadastroParceiroContext gets user, client and selected location
					// first; a custom service, if present, receives the same three ids, so either
					// screen sees the same location.
					CadastroParceiroContext.selecionarLocal(String.valueOf(idLocal));

					final Intent i;

					// Verifica se há uma classe de serviço localizada para essa parte
					ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
					if (service != null){
						// Seta os identificadores da sessão
						service.setIdUsuarioContext(activity.getIdUsuario());
						service.setIdClienteContext(activity.getIdCliente());
						service.setIdLocalContext(String.valueOf(idLocal));

						// Usa a activity customizada do serviço
						i = new Intent(activity, service.getCustomActivityClass());
					} else {
						i = new Intent(activity, CadastroLocalActivity.class);
					}

					// Define os parâmetros
					i.putExtra("IDLOCAL", String.valueOf(idLocal));
					// Request code 2 is shared with abrirTelaNovoLocal, so both paths lead to the
					// same reload in onActivityResult.
					i.putExtra("ISVISAO360", true);

					startActivityForResult(i, 2);


				} catch (final Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		};
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				thread.start();
			}
		}, 1);
	}

	public void abrirTelaMapeamento(final long idLocal) {
		try {
			IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
			if(service != null) {
				// The permission is checked only when a validation service is returned; with none,
				// mapping is allowed. A denial throws WSException, which the outer catch hands to
				// AndroidExceptionHandler before any progress dialog is shown.
				if (!service.possuiPermissao("mobile.regra.acesso.cliente.local.pontosede.adicionareditar")) {
					throw new WSException("exception.accessdenied");
				}
			}

			WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");

			new Thread() {
	            @Override
	            public void run() {
	                // The new thread immediately posts back to the UI thread, so the intent is
	                // built and the screen is started there.
	                activity.runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        final Intent i = new Intent(activity, MapeamentoAreaActivity.class);
	                        try {
	                            i.putExtra("IDLOCAL", idLocal);
	                            i.putExtra("IDUSUARIO", activity.getIdUsuario());
	                            i.putExtra("IDCLIENTE", activity.getIdCliente());

	                            String nomeCliente = activity.getDadosIniciaisAtendimento().getCliente().getNomeParceiro();
	                            i.putExtra("CLIENTENOME", nomeCliente);
	                        } catch (Exception e) {
	                            AndroidExceptionHandler.handle(e);
	                        }
	                        startActivityForResult(i, 1084);
	                    }
	                });
	            }
	        }.start();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void abrirTelaMapearPontoSede(final long local) {
		try {
			IPerfilAcessoValidationService service = ServiceManager.get(IPerfilAcessoValidationService.class, false);
			if(service != null) {
				if (!service.possuiPermissao("mobile.regra.acesso.cliente.local.pontosede.adicionareditar")) {
					throw new WSException("exception.accessdenied");
				}
			}

			// Same permission rule as abrirTelaMapeamento; the current headquarters point of the
			// location seeds the capture frame.
			PontoGpsTO ponto = activity.getPontoSede(local);

			dialog = new CapturaPontoSedeDialogFrame(activity, this, ponto, local);
			WsDialog.showCustomDialog(activity, "atendimento.estatistica.detalhe.mapa.pontosede", dialog.getLayout(), "button.gravar", "button.cancelar", new DialogOnResultListener() {

				public void onResultHandler(EButtonResult bt) throws Exception  {
					// On OK with a point chosen: a point flagged as removed is deleted only if it
					// has a key; without a key there is nothing to delete. Any other flag saves
					// the point through alterarPontoSede. GPS is stopped whatever button was
					// pressed.
					if (bt == EButtonResult.OK && CadastroFragment.this.dialog.getPontoSede() != null) {

						if (CadastroFragment.this.dialog.getPontoSede().getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
							if(CadastroFragment.this.dialog.getPontoSede().getChave() != null) {
								activity.getController().removePontoSede(local, CadastroFragment.this.dialog.getPontoSede().parseEntity());
							}
						} else {
							activity.getController().alterarPontoSede(local, CadastroFragment.this.dialog.getPontoSede().parseEntity());
						}
					}
					CadastroFragment.this.dialog.stopGPS();
				}
			}).show();
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void abrirTelaNovoLocal(){

		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");

        new Thread() {
            public void run() {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CadastroParceiroContext.setIdUsuario(String.valueOf(activity.getIdUsuario()));
                            CadastroParceiroContext.setIdCliente(activity.getIdCliente());

                            // Limpa os dados do local do contexto
                            CadastroParceiroContext.setDadosLocal(null);
                            CadastroParceiroContext.setFacadeLocal(null);

                            final Intent i;

                            // Verifica se há uma classe de serviço localizada para essa parte
                            ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
                            if (service != null){
                                // Reseta todo o contexto da classe customizada
                                service.resetContext();

                                // Seta os identificadores da sessão
                                service.setIdUsuarioContext(activity.getIdUsuario());
                                service.setIdClienteContext(activity.getIdCliente());

                                // Usa a activity customizada do serviço
                                i = new Intent(activity, service.getCustomActivityClass());
                            } else {
                                i = new Intent(activity, CadastroLocalActivity.class);
                            }

                            // Define os parâmetros
                            i.putExtra(CadastroLocalActivity.PARAMETRO_ISVISAO360, true);

                            startActivityForResult(i, 2);


                        } catch (final Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                    }
                });
			}
		}.start();
	}

	/**
	 * Context menu for one location with two entries, area mapping and headquarters point, both
	 * bound to the same idLocal.
	 */
	public void abrirMenuLocal(final long idLocal) {
		final WsContextMenu menu = new WsContextMenu(activity);
		menu.addItem(R2.drawable.ic_mono_mapear_dp24, "areafixa.titulo", new WsContextMenu.OnItemClickListener() {

			public void onItemClick() throws Exception {
				abrirTelaMapeamento(idLocal);
			}
		});

		menu.addItem(R2.drawable.ic_mono_pontocentral, "ponto.sede", new WsContextMenu.OnItemClickListener() {

			public void onItemClick() throws Exception {
				abrirTelaMapearPontoSede(idLocal);
			}
		});
		menu.show();
	}

	public void abrirTelaEditarContato(final long idContato) {
		WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
		// Started at once, without the Handler delay used by the other edit screens; the contact
		// key and ids go into CadastroParceiroContext before the contact screen is started with
		// code 3.
		new Thread() {
			public void run() {
				CadastroParceiroContext.setContatoSelecionadoChave(String.valueOf(idContato));
				CadastroParceiroContext.setIdUsuario(String.valueOf(activity.getIdUsuario()));
				CadastroParceiroContext.setIdCliente(activity.getIdCliente());

				final Intent i;
				i = new Intent(activity, CadastroContatoActivity.class);
				i.putExtra("ID_CONTATO", idContato);
				startActivityForResult(i, 3);
			}
		}.start();
	}
}
