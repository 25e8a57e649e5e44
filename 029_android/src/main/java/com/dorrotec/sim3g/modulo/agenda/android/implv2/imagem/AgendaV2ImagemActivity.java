/*
 * Shows and edits the images attached to one agenda entry. onCreate reads the entry id and a
 * facade key from the intent extras and obtains the facade through ServiceManager and the factory.
 * It then registers the frame as a listener on the facade's image event delegator and loads the
 * image list in a WsViewTask. Images come back from the EasyImage picker in onActivityResult, may
 * get a caption from a dialog, and are read as bytes and handed to the facade inside a WsViewTask.
 * The frame listener is removed in both finish and onDestroy, and the EasyImage configuration is
 * rebuilt from the gallery preference at start and after the settings dialog.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.util.ImageUtils;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.ConfiguracaoDialog;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.easyimage.DefaultCallback;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem.vizualizacao.AgendaV2ImagemVizualizacaoActivity;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.exception.UtilsException;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AgendaV2ImagemActivity extends ActionBarActivity {

	/**
	 * Resolved once in onCreate; the facade built from it with key is shared by every action and
	 * background task below.
	 */
	private IAgendaV2FacadeFactory factory;
	private IAgendaV2Facade facade;
	private AgendaV2ImagemFrame frame;
	/**
	 * idAgenda and key stay 0 when the intent carries no extras, because the presence checks only
	 * run when a bundle exists.
	 */
	private long idAgenda;
	private long key;
    /**
     * Receives the tutorial entry for the settings button once the menu item's view can be looked
     * up after onCreateOptionsMenu.
     */
    List<WSTutorialConfiguracao> configList = new ArrayList<>();

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {

			getWindow().setFormat(PixelFormat.RGBA_8888); // Tirar o dither blue
            // Applies the gallery preference to EasyImage before any picker can be opened, so the
            // first capture already follows it.
            toggleConfiguration();

			// tirar o foco do edittext na abertura da tela
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// Obtem os Extras
			Bundle extras = getIntent().getExtras();
			// When extras exist, both keys are required; a missing key throws before the facade is
			// created, and the outer catch passes it to handleError.
			if (extras != null) {
				if (!extras.containsKey("idAgenda")) {
					throw new IllegalArgumentException("Nao foi definido o idAgenda para recuperar a agenda");
				}
				this.idAgenda = extras.getLong("idAgenda", 0);
				if (!extras.containsKey("key")) {
					throw new IllegalArgumentException("Nao foi definido a key para recuperar o facade de agenda");
				}
				this.key = extras.getLong("key");
			}

			this.factory = ServiceManager.get(IAgendaV2FacadeFactory.class);
			this.facade = factory.createFrom(key);

			// Cria o frame
			frame = new AgendaV2ImagemFrame(this);

			// The listener is added before the load task is created, so any image event the facade
			// raises during the load reaches the frame.
			facade.getEventDelegatorImagem().addListener(frame);

			setContentView(frame.getContentView());
			
			// A failure inside the load goes to handleError, which moves the reporting onto the UI
			// thread with runOnUiThread.
			new WsViewTask(this) {
				
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// Seleciona a aba Imagem e Lista as Imagens
						facade.selecionar(idAgenda, 0, null);
						facade.getAgendaImagemTOList();
						
					} catch (Throwable e) {
						AgendaV2ImagemActivity.this.handleError(e);
					}
					return null;
				}
                
			};
			
			// This class calls exibirTutorial from two places: here with true when the screen
			// opens, and from the help menu item with false.
			exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_Imagens.toString(), true);
				
		} catch (Throwable e) {
			handleError(e);
		}

	}


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        //AGE_AGENDAV2_Imagens_btnConfiguracoes
        MenuItem btnConfig = menu.add(0, 10, 10, AppMessages.get("standard.agenda.agendav2.imagem.configuracao"));
        btnConfig.setIcon(R2.drawable.ic_settings_grey_36dp);
        MenuItemCompat.setShowAsAction(btnConfig, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        // Posting defers the lookup of the view with id 10 to a later message on the main thread,
        // after this method has returned and the menu is shown.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View menuItemView = findViewById(10);
                configList.add(WSTutorialConfiguracao.builder
                        .view(menuItemView)
                        .style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_Imagens_btnConfiguracoes)
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .build());
            }
        });

        //Tutorial
        MenuItem btnAjuda = menu.add(100, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);


        // Returning true lets Android display the menu built above.
        return true;
    }



	@Override
	protected void onDestroy() {
		// facade is null when onCreate failed before creating it; finish also removes the
		// listener, and any failure of either removal is only reported.
		if (facade != null) {
			try {
				facade.getEventDelegatorImagem().removeListener(frame);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		EasyImage.clearConfiguration(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The method always returns false, whichever item was handled.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				this.finish();
				break;
			case 10:
                abrirMenuConfiguracao();
				break;
			case 100:
				exibirTutorial(frame, EWSTutorialTela.AGE_AGENDAV2_Imagens.toString(), false);
				break;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// EasyImage decodes the picker result and calls exactly the callback method that matches
		// it: error, several files, one captured file, or cancel.
		EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Snackbar.make(frame.mCoordinator,
                        AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.error"), Snackbar.LENGTH_SHORT).show();
            }

			@Override
			public void onImagePicked(List<File> photoFileList, EasyImage.ImageSource source, int type) {
				adicionarImagems(photoFileList);
			}

			// The EXIF fix rewrites the file in place (same source and target); if it fails, the
			// error is reported and the unrotated image is still added.
			@Override
            public void onImagePicked(File imageFileCapture, EasyImage.ImageSource source, int type) {
                //Handle the image
                try {
                    // normalizar image by exif
                    ImageUtils.fixImageOrientation(imageFileCapture, imageFileCapture);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
                adicionarImagem(imageFileCapture);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, remove a foto tirada quando cancelada
                if (source == EasyImage.ImageSource.CAMERA) {
                    // A canceled camera capture can still leave a file behind, so it is deleted
                    // here.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(AgendaV2ImagemActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
	}

	@Override
	public void finish() {
		// Same removal as in onDestroy, done here as well so the frame stops receiving events as
		// soon as the screen is closed.
		if (facade != null) {
			try {
				facade.getEventDelegatorImagem().removeListener(frame);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		super.finish();
	}

	/**
     * Menu de configuracao da Imagem
     */
    private void abrirMenuConfiguracao() {
        // Each switch is keyed by a preference name, and the second supplies a Callback whose
        // getValue returns true; on success the gallery setting is reapplied.
        new ConfiguracaoDialog(this, "standard.agenda.agendav2.imagem.configuracao")
                .addSwitchButton("standard.agenda.agendav2.salvar.imagem.galeria", "standard.agenda.agendav2.imagem.armazenar.galeria")
                .addSwitchButton("standard.agenda.agendav2.imagem.informar.legenda", "standard.agenda.agendav2.imagem.informar.legenda", new ConfiguracaoDialog.Callback() {

                    @Override
                    public Boolean getValue() {
                        return true;
                    }
                }).setCallback(new WsCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                toggleConfiguration();
            }
        }).show();
    }

    /**
     * Both branches clear first, so turning the preference off removes an earlier
     * saveInRootPicturesDirectory; the preference defaults to false.
     */
    private void toggleConfiguration() {
        if (Preferences.getBoolean("standard.agenda.agendav2.salvar.imagem.galeria", false)) {
            EasyImage.clearConfiguration(this);
            EasyImage.configuration(this).saveInRootPicturesDirectory();

        } else {
            EasyImage.clearConfiguration(this);
            EasyImage.configuration(this);
        }
    }

    /**
     * Calls the facade directly on the caller's thread, without a background task.
     */
    public void alterarDescricao(long idAgendaImagem, String descricao) {
			facade.alterarImagemDescricao(idAgendaImagem, descricao);

    }
	/**
	 * With the caption preference on, adding waits for the dialog; getDescricao only calls
	 * onSuccess, on OK, so a canceled dialog adds nothing.
	 */
	private void adicionarImagem(final File imageFile) {
        if (Preferences.getBoolean("standard.agenda.agendav2.imagem.informar.legenda", Boolean.FALSE)) {
            getDescricao(new WsCallback<String>() {
                @Override
                public void onSuccess(String descricao) {
                    addImagem(imageFile, descricao);
                }

                @Override
                public void onError(Throwable t) {
                    addImagem(imageFile, "");
                }
            });
        } else {
            addImagem(imageFile, "");
        }
    }


    /**
     * Reads the whole file into memory; the facade returns false when the image already exists,
     * which selects the "already existing" message.
     */
    private void addImagem(final File imageFile, final String descricao) {
        new WsViewTask(AgendaV2ImagemActivity.this) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    byte[] imageInByte = ByteArrayUtils.readFile(imageFile);
                    boolean isAdicionada = facade.adicionarImagem(imageInByte, descricao);
                    if (isAdicionada) {
                        Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.ja.existente.error"), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (UtilsException e) {
                    e.printStackTrace();
                }

                return null;
            }
        };
    }

    /**
     * Builds a one-field dialog with the caption limited to 80 characters and the title "Legenda";
     * the callback receives the text only when OK is pressed.
     */
    private void getDescricao(final WsCallback<String> descricaoCallback) {
        final WsLinearLayout view = new WsLinearLayout(this);

        final WsEditText txtDescricao = new WsEditText(this);

        txtDescricao.setHint(AppMessages.get("standard.agenda.agendav2.evento.descricao"));
        txtDescricao.setMaxLength(80);
        view.addViewMatchWrap(txtDescricao);

        WsDialog.showCustomDialog(this, "Legenda", view, "button.ok", "button.cancelar", new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (result == EButtonResult.OK) {
                    String descricao = txtDescricao.getEditableText().toString();
                    descricaoCallback.onSuccess(descricao);
                }
            }
        });
    }



	/**
	 * One caption from a single dialog is shared by every file in the list.
	 */
	private void adicionarImagems(final List<File> photoFileList) {
        if (Preferences.getBoolean("standard.agenda.agendav2.imagem.informar.legenda", Boolean.FALSE)) {
            getDescricao(new WsCallback<String>() {
                @Override
                public void onSuccess(String descricao) {
                    addImagens(photoFileList, descricao);
                }

                @Override
                public void onError(Throwable t) {
                    addImagens(photoFileList, "");
                }
            });
        } else {
            addImagens(photoFileList, "");
        }
    }

	private void addImagens(final List<File> photoFileList, final String descricao) {
		new WsViewTask(AgendaV2ImagemActivity.this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// count holds the rejected files, and any rejection selects the error message:
					// with 3 files and 1 duplicate, count is 1 and the "already existing" message
					// shows although 2 were added.
					int count = 0;
					for (File imageFile : photoFileList) {
						byte[] imageInByte = ByteArrayUtils.readFile(imageFile);
						boolean isAdicionada = facade.adicionarImagem(imageInByte, descricao);
                        if (!isAdicionada) {
                            count++;
                        }
					}
					if (count == 0) {
						Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.success"), Snackbar.LENGTH_SHORT).show();
					} else {
						Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.ja.existente.error"), Snackbar.LENGTH_SHORT).show();
					}
					
				} catch (UtilsException e) {
					e.printStackTrace();
				}

				return null;
			}
		};
	}

	public void removerImagens(final Set<Long> idsImagensSelecionadas) {

		// Removal happens only after the user confirms with OK, inside the dialog listener, and
		// any failure is passed to handleError.
		WsDialog.showConfirmation(AppMessages.get("standard.agenda.agendav2.imagem.msg.remover"), new DialogOnResultListener() {

			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
                if (EButtonResult.OK == result)
					try {
						facade.removerImagens(idsImagensSelecionadas);
						Snackbar.make(frame.mCoordinator, AppMessages.get("standard.agenda.agendav2.imagem.msg.remover.success"), Snackbar.LENGTH_SHORT).show();
							
					} catch (Throwable e) {
						handleError(e);
					}
			}
		});
	}


	/**
	 * Passes key and idAgenda so the viewer can recover the same facade, plus the list position of
	 * the tapped image.
	 */
	public void abrirImagem(int position) {
		
		HashMap<String, Object> parametros = new HashMap<>();
		parametros.put("key", this.key);
		parametros.put("idAgenda", this.idAgenda);
		parametros.put("position", position);
		iniciarActivity(AgendaV2ImagemVizualizacaoActivity.class, parametros);
	}


    @Override
    public void handleError(final Throwable e) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                e.printStackTrace();
                AndroidExceptionHandler.handle(e);
            }
        });
    }

	/**
	 * Public entry to finish, which also removes the frame listener.
	 */
	public void fecharTela() {
		this.finish();
	}
}
