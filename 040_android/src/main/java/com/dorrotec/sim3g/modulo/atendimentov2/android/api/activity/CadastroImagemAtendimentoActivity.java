/*
 * Lets the user attach images to one attendance record, remove them again, and save the record.
 * The record is loaded by id from the launching intent's extras, through an
 * IAtendimentoEdicaoFacade obtained from ServiceManager. Images come from the camera or the
 * gallery and pass through onActivityResult to carregarImagem, which stores them with gravarImagem
 * and shows them in the frame. For camera photos the user may first wait for a GPS fix: startGPS
 * registers the activity as a location listener, and a timer countdown in certificarPontoGPS waits
 * for pontoGPS before loading. pontoGPS and mFile are shared by the location callbacks, the timer
 * task and the loading code.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsViewTaskAsync;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.CadastroInformacoesAdicionaisAtendimentoFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.BooleanUtils;

/**
 * Implementing ILocationServiceListener lets startGPS register this activity, so location
 * callbacks write straight into pontoGPS.
 */
public class CadastroImagemAtendimentoActivity extends ActionBarActivity implements
        ILocationServiceListener {

    /**
     * Keys read from the launching intent's extras in onCreate; Bundle.getLong returns 0 for any
     * absent key.
     */
    public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";
    public static String PARAMETRO_ID_ROTA        = "IDROTA";
    public static String PARAMETRO_ID_LOCAL         = "IDLOCAL";
    public static String PARAMETRO_ID_PARCEIRO         = "IDPARCEIRO";
    public static String PARAMETRO_ORDEM        = "ORDEM";
    public static String PARAMETRO_JUSTIFICATIVA  = "idJustificativa";
    public static String PARAMETRO_EXIBICAO  = "isExibicao";
    private long idAtendimento;
    private long idRota; 
    private long idParceiro;
    private long idLocal;
    private long ordem;
    /**
     * Kept as a long; isExibicao() treats only the value 1 as true.
     */
    private long isExibicao;
    /**
     * Stays null when the extra is absent and is passed to facade.getJustificativa as is.
     */
    private Integer justificativa = null;
    
    private JustificativaAtendimentoTO justificativaTO;
    private IAtendimentoEdicaoFacade facade;
    private AndroidHandlerValidation handler = new AndroidHandlerValidation();
    private CadastroInformacoesAdicionaisAtendimentoFrame frame;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    private static final int CAMERA_PIC_REQUEST = 2500;
    private static final int SELECT_PIC_REQUEST = 25001; 
    /**
     * Temporary file the camera writes into; carregarImagem deletes whatever file this holds after
     * each load, whichever source the image came from.
     */
    File mFile = null;
    private DadosIniciaisAtendimentoTO dadosAtendimento;
    /**
     * Latest location fix. onLocationChanged sets it, onProviderDisabled clears it, and declining
     * or cancelling GPS also clears it. The timer task and carregarImagem/gravarImagem read it, so
     * whatever it holds when an image is loaded is stored with that image.
     */
    private Location pontoGPS = null;
    private ILocationService locationService;
    /**
     * Guards startGPS so the listener is added to the location service only once.
     */
    private boolean locationServiceStarted = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getSupportActionBar().setTitle(AppMessages.get("standard.atendimentov3.visao.titulo")+ " - "+ AppMessages.get("standard.atendimentov3.informacoes.adicionais"));
        
        // With no extras at all, every id stays 0 and the facade is requested for id 0.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            idAtendimento = extras.getLong(PARAMETRO_ID_ATENDIMENTO);
            idRota = extras.getLong(PARAMETRO_ID_ROTA);
            idParceiro = extras.getLong(PARAMETRO_ID_PARCEIRO);
            idLocal = extras.getLong(PARAMETRO_ID_LOCAL);
            ordem = extras.getLong(PARAMETRO_ORDEM);
            // containsKey keeps "no justification" as null, since getInt would turn a missing key
            // into 0.
            if(extras.containsKey(PARAMETRO_JUSTIFICATIVA)){
                justificativa = extras.getInt(PARAMETRO_JUSTIFICATIVA);
            }
            if(extras.containsKey(PARAMETRO_EXIBICAO)){
                isExibicao = extras.getLong(PARAMETRO_EXIBICAO);
            }
        }
        
        try {
            IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
            // A null facade leaves frame null and shows an empty layout; onConfigurationChanged
            // checks for that null frame.
            this.facade = atendimentoFacadeFactory.editar(idAtendimento);
            if(this.facade == null){
                this.setContentView(new WsLinearLayout(this));
            }else{
                // The justification is fetched before the frame is built because the frame's
                // constructor receives it.
                this.justificativaTO = this.facade.getJustificativa(justificativa);
                setDadosAtendimento(this.facade.getDadosIniciaisAtendimentoTO());
                this.frame = new CadastroInformacoesAdicionaisAtendimentoFrame(this,this.justificativaTO);
                this.setContentView(this.frame.getRootView());
            }
        }
        catch (Exception e) {
            this.setContentView(new WsLinearLayout(this));
            Log.getLogger(this.getClass()).error(e.getMessage());
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onStart() { 
        super.onStart();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // frame is null when onCreate could not build the screen.
        if (frame != null) { 
            frame.ajustaGridView();
        } 
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(isExibicao()){
        }
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The superclass still handles the item, but false is returned whatever it reports.
        return false;
    }
    
    
    /**
     * Does nothing when no image is selected. One selected image uses the singular confirmation
     * text; more than one uses the plural.
     */
    public void abrirMenuDelImagem(){
        if(frame.getAdapter().countSelectedItems()> 0){
            WsDialog.showConfirmation("alerta.confirmar.remocao", frame.getAdapter().countSelectedItems() > 1 ? "alerta.remover.imagem.plural" : "alerta.remover.imagem", new DialogOnResultListener() {
                public void onResultHandler(EButtonResult result) throws Exception {
                    if(result == EButtonResult.OK){
                        // The TOs returned by the adapter's removeSelectedItems are turned into
                        // ids for the facade, then the grid is refreshed.
                        facade.removerImagem(getIdImagensRemovidas(frame.getAdapter().removeSelectedItems()));
                        frame.atualizaGridView();
                    }
                }
                
                // Copies the ids in list order; an empty list gives an empty array.
                private Long[] getIdImagensRemovidas(List<AtendimentoImagemTO> removeSelectedItems) {
                    Long[] array = new Long[removeSelectedItems.size()];
                    for(int i=0;i<removeSelectedItems.size();i++) {
                        array[i] = removeSelectedItems.get(i).getId();
                    }
                    return array;
                }

            });
        }
    }
    
    /**
     * Offers two sources; each entry starts an activity whose result comes back through
     * onActivityResult.
     */
    public void abrirMenuAddImagem(){
        final WsContextMenu wsContextMenu = new WsContextMenu(this);
        wsContextMenu.addItem(R2.drawable.ic_mono_camera, "label.adicionar.imagem.via.camera", new WsContextMenu.OnItemClickListener() {
            public void onItemClick() throws Exception {
                abrirCamera();
            }
        });
        wsContextMenu.addItem(R2.drawable.ic_mono_img, "label.adicionar.imagem.via.galeria", new WsContextMenu.OnItemClickListener() {
            public void onItemClick() throws Exception {
               abrirGaleria();
            }
        });
        wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
        wsContextMenu.show();
        
    }
    
    /**
     * Validation and saving run on a worker thread while a progress dialog is shown. On success
     * the activity returns result code 10 and finishes.
     */
    private void gravarJustificativa(final JustificativaAtendimentoTO justificativa) {
        
        WsDialog.showProgressDialog(this, "label.aguarde.pontuado");
        new Thread(){
            @Override
            public void run() {
                try {
                    
                    // Type and observation must both be non-null before the justification is
                    // written.
                    EmptyEntityValidator validator = new EmptyEntityValidator();
                    validator.get("tipoJustificativa").add(new NotNullValidator()).value(justificativa.getIdTipo());
                    validator.get("observacao").add(new NotNullValidator()).value(justificativa.getObservacao());
                    validator.isValid();
                    
                    // The justification is recorded on the facade first, then the whole record is
                    // saved with gravar(true).
                    facade.gravarJustificativa(justificativa);
                    facade.gravar(true);
                    
                    Intent data = new Intent();
                    setResult(10, data);
                    finish();
                    
                }
                catch (final Exception e1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           AndroidExceptionHandler.handle(e1);
                        }
                    });
                }
                finally {
                    // In finally so the progress dialog closes on both success and failure.
                    WsDialog.dismissProgressDialog();
                }
        }}.start();
        
    }
    
    public void abrirCamera() {
        // The photo is written under a fixed folder on external storage.
        File dir = new File(Environment.getExternalStorageDirectory()+"/sim3g");
        try {
            // Slashes in the timestamp are replaced because they would act as path separators in
            // the file name. If creation throws, the error is shown, but the intent below is still
            // started with whatever mFile already held.
            mFile =  File.createTempFile("sim3g-atendimento-" + DateUtil.dateHourToString(DateUtil.newDate()).replace('/', '-') , ".png", dir);
        } catch (IOException e) {
            AndroidExceptionHandler.handle(e);
        }
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image into mFile, so the camera branch of
        // onActivityResult reads mFile rather than the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
    }

    public void abrirGaleria(){
        // The picked content Uri is turned into a file path in onActivityResult.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, SELECT_PIC_REQUEST);
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or picker, is ignored, but
        // super is still called.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_PIC_REQUEST) {
                // Yes starts GPS with a 5000 ms minimum time and a 1 m minimum distance, then runs
                // the countdown that loads the image once it ends. No loads the image at once
                // without a location.
                WsDialog.showConfirmation(this.getActivity(), AppMessages.get("confirmar"), AppMessages.get("deseja.salvar.ponto.gps.imagem"), new DialogOnResultListener() {
                    @Override
                    public void onResultHandler(EButtonResult res) throws Exception {
                        if (res == EButtonResult.OK) {
                            startGPS(5000,1);
                            certificarPontoGPS();
                        } else {
                            // Cleared so a fix left over from an earlier photo is not stored with
                            // this one.
                            pontoGPS = null;
                            carregarImagem(mFile.getAbsolutePath());  
                        }
                    }
                });
            }

            if (requestCode == SELECT_PIC_REQUEST) {
                if(data!=null){
                    Uri selectedImage = data.getData();
                    // The DATA column gives a file path. carregarImagem needs a path because it
                    // checks the extension on the name and reads the file by path.
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = this.getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    // A null or empty cursor loads nothing and shows no message.
                    if(cursor!=null && !cursor.isClosed() && cursor.moveToFirst()){
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath_ = cursor.getString(columnIndex);    
                        // Ties the cursor to the activity's lifecycle so the activity closes it
                        // later.
                        this.startManagingCursor(cursor);
                        carregarImagem(picturePath_);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    private Long gravarImagem(Bitmap imageBmp, byte[] imagem) {
        // The thumbnail is a fixed 100x100 with no filtering, whatever the source aspect ratio.
        // The PNG quality argument of 0 has no effect, because PNG is lossless.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(imageBmp, 100, 100, false);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        scaleBitmap.compress(Bitmap.CompressFormat.PNG, 0, blob);
        byte[] scaleBitmapArray = blob.toByteArray();
        
        // Stays 0 when the facade throws; carregarImagem then stores 0 as the image's id and key.
        Long pk = 0L;
        // A PontoGps is always passed; its coordinates stay unset when there is no fix.
        PontoGps ponto = new PontoGps();
        if(pontoGPS != null) {
            ponto.setLongitude(BigDecimal.valueOf(pontoGPS.getLongitude()));
            ponto.setLatitude(BigDecimal.valueOf(pontoGPS.getLatitude()));
            ponto.setAltitude(BigDecimal.valueOf(pontoGPS.getAltitude()));
        }
        try {
            // Sends the full image bytes and the thumbnail bytes together, and returns the key the
            // facade assigns to the stored image.
            pk = facade.adicionarImagemAtendimento(imagem, scaleBitmapArray, "1", ponto); 
        } catch (Exception e) { 
            WsDialog.showAvisoDialog("Ocorreu um erro durante a gravação da imagem."); 
            Log.getLogger(this.getClass()).error(e.getLocalizedMessage());
        } 
        return pk;
    }

    /**
     *  Envia a imagem para visualização
     * @param fullPath caminho completo do arquivo.
     * @return array de bytes da imagem
     */
    public byte[] carregarImagem(String fullPath) {
        // Returns null when the extension is rejected, and an empty array when reading the file
        // fails.
        byte[] byteArray = null;
        // The name is the last "/" segment. For example "/storage/DCIM/a.jpg" gives "a.jpg", which
        // is what the extension check sees.
        String[] caminhoDoArquivo = fullPath.split("/");
        String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length - 1];
        
        if (this.validarFormatoArquivo(nomeDoArquivo)) {
          // 1. BUSCAR BITMAP E CONVERTER PNG
       byteArray = new byte[0]; 
       // When converter throws, byteArray is still the empty array. The early return then also
       // skips deleting mFile below.
       try {
           byteArray = WsAndroidImageUtil.converter(fullPath);
       } catch (IOException e) { 
           e.printStackTrace();
           AndroidExceptionHandler.handle(e);
           return byteArray;
       }
       // The decoded Bitmap is what gravarImagem scales into the thumbnail and what the frame
       // displays.
       Bitmap image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
       ByteArrayOutputStream stream = new ByteArrayOutputStream();
       
       image.compress(Bitmap.CompressFormat.PNG, 100 , stream);
       
       AtendimentoImagemTO to = new AtendimentoImagemTO();
       
       // The same coordinates go into the TO here and into the PontoGps built in gravarImagem.
       if (pontoGPS != null) {
           to.setLongitude(BigDecimal.valueOf(pontoGPS.getLongitude()));
           to.setLatitude(BigDecimal.valueOf(pontoGPS.getLatitude()));
           to.setAltitude(BigDecimal.valueOf(pontoGPS.getAltitude())); 
       }
       to.setImagem(byteArray); 
       
       // The storage key becomes both the key and the id of the TO. abrirMenuDelImagem later sends
       // that id to the facade when the image is removed.
       Long pk = gravarImagem(image, byteArray);
       to.setChave(pk);
       to.setId(pk);
       frame.adicionaImagem(to, image);
       
        } else {
            // Posted to the UI thread so the warning can be shown whichever thread called this
            // method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WsDialog.showAvisoDialog("validation.formatoinvalido");
                }
            });
        }
        
        // Runs after both valid and rejected files, so the camera's temporary file is removed once
        // it has been read or refused. Both outcomes are logged at error level.
        if (mFile != null) {
            boolean deleted = mFile.delete();
            if (!deleted) {
                Log.getLogger(this.getClass()).error("Não foi possível excluir a imagem adicionada na justificativa.");
            } else {
                Log.getLogger(this.getClass()).error("A imagem adicionada na justificativa ("+mFile.getAbsolutePath()+") foi excluida.");
            }
        } 
        
        return byteArray;
    }
    
    /**
     * Valida extensão de um arquivo
     * @param nomeDaImagem nome da imagem
     * @return true se a extensão é válida
     */
    public boolean validarFormatoArquivo(String nomeDaImagem) {
        // The name needs at least one character before the dot, and the extension must be all
        // lowercase or one of the listed uppercase forms. "foto.JPG" matches; "foto.Jpg", "x.JPEG"
        // and ".png" do not.
        String regex = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(nomeDaImagem);

        return matcher.matches();
    }

    
    
    @Override
    public AndroidHandlerValidation getHandler() {
        return handler;
    }
    
    /**
     * The record is saved before leaving. Any failure, including a null facade, is only logged,
     * and the screen still closes.
     */
    @Override
    public void onBackPressed() {
        try {
            facade.gravar(true);
        } catch (Exception e) {
            Log.getLogger(this.getClass()).error(e.getMessage());
        }
        super.onBackPressed();
        
    }

    /**
     * Asks for confirmation and finishes only when OK is chosen.
     */
    @SuppressWarnings("unused")
    private void confirmarSaidaDaTela() {
        WsDialog.showConfirmation("standard.atendimentov3.msg.justificativa.confirmar.sair",new DialogOnResultListener() {
            public void onResultHandler(EButtonResult result) throws Exception {
                if(result == EButtonResult.OK) {
                    finish();
                }
            }
        });
    }
    
    public IAtendimentoEdicaoFacade getController() {
        return facade;
    }
    
    public long getIdRota() {
        return idRota;
    }
    
    public void setIdRota(long idRota) {
        this.idRota = idRota;
    }
    
    public long getIdParceiro() {
        return idParceiro;
    }
    
    public void setIdParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }
    
    public long getIdLocal() {
        return idLocal;
    }
    
    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    } 
    
    public boolean isExibicao() {
        // Only 1 counts as display mode; 0 (the default when the extra is absent) or any other
        // value is false.
        return isExibicao==1;
    }
    
    public void setIsExibicao(long isExibicao) {
        this.isExibicao = isExibicao;
    }
    
    public DadosIniciaisAtendimentoTO getDadosAtendimento() {
        return dadosAtendimento;
    }
    
    public void setDadosAtendimento(DadosIniciaisAtendimentoTO dadosAtendimento) {
        this.dadosAtendimento = dadosAtendimento;
    }
    
    
    /**
     * The first call fetches the service, registers this activity as listener, starts the GPS
     * provider and sets the flag. Later calls only restart the provider with the new intervals, so
     * the listener is never added twice.
     */
    public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
        if(!isLocationServiceStarted()) {
            locationService = ServiceManager.get(ILocationService.class);
            locationService.addListener(this);
            locationService.startLocationService(this, ILocationService.GPS_PROVIDER, minTimeUpdate,minDistanceUpdate, false);
            setLocationServiceStarted(true);
        } else {
            if(this.locationService != null) {
                this.locationService.startLocationService(this, ILocationService.GPS_PROVIDER, minTimeUpdate,minDistanceUpdate, false);
            }
        }
    }
    
    public boolean isLocationServiceStarted() {
        return locationServiceStarted;
    }
    
    public void setLocationServiceStarted(boolean locationServiceStarted) {
        this.locationServiceStarted = locationServiceStarted;
    }
    
    /**
     * onPreExecute reads the timeout and opens the waiting dialog; doInBackground then schedules a
     * timer that ticks every 1000 ms after a 1000 ms delay. Each tick ends in one of three ways.
     * If a fix exists, the image loads with it. If the countdown is over with no fix, the failure
     * warning appears. Otherwise the counter shown in the dialog goes down by one.
     */
    private void certificarPontoGPS() throws Exception {
        new WsViewTaskAsync(){
            Timer timer;
            Dialog d;
            private WsLabel mensagemLabel;
            int tentativasRestantes;
            int tempoTimeOut;
            
            @Override
            public void onPreExecute() {
                timer = new Timer();
                IGetParam param = ServiceManager.get(IGetParam.class);
                // 30 is kept when the parameter lookup throws, as well as being the lookup's
                // default.
                Integer parametro = new Integer(30);
                try {
                    parametro = param.getInt("sim3gm.gps.tempoautenticacao", 30);
                } catch (WSException e) {
                    e.printStackTrace();
                }
                tempoTimeOut = parametro;
                // The timeout is counted in timer ticks, so 30 means about 30 one-second ticks.
                tentativasRestantes = tempoTimeOut;
                abrirDialog();
            }

            @Override
            protected Void doInBackground(Void... params) {
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // Succeeds on a listener fix. After the countdown it also accepts the
                        // service's own last location, but only if the service was started and has
                        // one.
                        if (pontoCertificado() || (fimDasTentativas() && isLocationServiceStarted() && locationService.getLocation() != null)) {

                                // Only fills pontoGPS from the service when no listener fix
                                // arrived, so a fix from onLocationChanged is kept.
                                if (!pontoCertificado())
                                    pontoGPS = locationService.getLocation();
                                timer.cancel();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            atendimentoCertificado();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                
                        } else {
                            
                            // Reached when the countdown is over but neither a fix nor a service
                            // location exists.
                            if (fimDasTentativas() && BooleanUtils.isFalse(pontoCertificado())) {
                                timer.cancel();
                                if (d != null){
                                    d.dismiss();
                                }
                                finalizarTentativasDeCertificacao();
                            } else {
                                atualizarContador();
                            }
                        }
                    }
                    
                    private void atendimentoCertificado() throws Exception {
                        if (d != null){
                            d.dismiss();
                        }
                        WsDialog.showSucessoDialog( AppMessages.get("ponto.gps.imagem.salvo"));
                        carregarImagem(mFile.getAbsolutePath());   
                    }
                    
                    private boolean fimDasTentativas() {
                        return tentativasRestantes == 0;
                    }
                    
                    private boolean pontoCertificado() {
                        return (pontoGPS != null);
                    }
                },1000,1000);
                return null;
            }
            
            private void atualizarContador() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Post-decrement shows the current value and then lowers it on the UI
                        // thread. With a timeout of 3, ticks show (3), (2) and (1), and the fourth
                        // tick sees 0 and reports failure, provided each posted update runs before
                        // the next tick.
                        mensagemLabel.setText(" (" + tentativasRestantes-- + ")");
                    }
                });
            }
            
            @Override
            public void onPostExecute(Void unused) {
                
            }
            
            private void finalizarTentativasDeCertificacao() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WsDialog.dismissProgressDialog();
                        falhaNaObtencaoDePontoGPS();
                    }
                });
            }
            
            // After the warning is acknowledged, the image is still loaded, with pontoGPS still
            // null.
            private void falhaNaObtencaoDePontoGPS() {
                WsDialog.showAvisoDialog("atendimento.falha.certificacao.gps", new DialogOnClickListener() {
                    @Override
                    public void onClickHandler(DialogInterface dialog, int which) throws Exception {
                        carregarImagem(mFile.getAbsolutePath());
                    }
                });
            }
            
            // The dialog cannot be dismissed by back or outside touch. Only the cancel button, or
            // dismissal by the timer task, closes it.
            private void abrirDialog() {
                LinearLayout rootView = new LinearLayout(getActivity());
                rootView.setLayoutParams(new ViewGroup.LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH,ViewGroup.LayoutParams.WRAP_CONTENT));
                rootView.setGravity(Gravity.CENTER);
                WsLabel label = new WsLabel(getActivity(), AppMessages.get("atendimento.aguarde.certificando.gps"));
                label.setPadding(5, 5, 5, 5);
                label.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
                rootView.addView(label);
                mensagemLabel = new WsLabel(getActivity(), "...");
                mensagemLabel.setPadding(5, 5, 5, 5);
                mensagemLabel.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
                rootView.addView(mensagemLabel);
                LinearLayout titleView = new LinearLayout(getActivity());
                rootView.setPadding(10,5,5,5);
                titleView.setLayoutParams(new ViewGroup.LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH,ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView img = new ImageView(getActivity());
                img.setImageResource(R2.drawable.ic_gps);
                img.setPadding(15, 15, 5, 15);
                titleView.addView(img);
                WsLabel label1 = new WsLabel(getActivity(), AppMessages.get("atendimento.form.autenticargps"));
                label1.setPadding(5, 20, 5, 15);
                label1.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
                titleView.addView(label1);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false)
                .setView(rootView)
                .setCustomTitle(titleView)
                .setNegativeButton(AppMessages.get("atualizacao.botao.cancelar"), new DialogInterface.OnClickListener() {
                    // Cancelling stops the countdown, drops any fix and loads the image without a
                    // location.
                    public void onClick(DialogInterface dialog, int id) {
                        timer.cancel();
                        pontoGPS = null;
                        try { 
                            carregarImagem(mFile.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                d = builder.create(); 
                // The window layout is set before show so the dialog fills the screen width.
                d.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every way of dismissing the dialog stops the timer; Timer.cancel has no effect
                // when the timer is already cancelled.
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        timer.cancel();
                    }
                });
                d.show();
            }
        };
    }
    
    /**
     * Used inside anonymous classes, where this refers to the inner instance rather than the
     * activity.
     */
    private CadastroImagemAtendimentoActivity getActivity() {
        return this;
    }

    
    @Override
    public void onStatusChanged(int convertProvider, int status, Bundle extras) {
        
    }
    
    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the previous one; the first fix makes the countdown succeed on its
        // next tick.
        pontoGPS = location;
    }
    
    @Override
    public void onLocationTracked(Location currentBestLocation, String ip) {
        
    }
    
    @Override
    public void onProviderEnabled(int convertProvider) {
        
    }
    
    @Override
    public void onProviderDisabled(int convertProvider) {
        // Clearing the fix here means the countdown waits again, or falls back to the service
        // location once it ends.
        pontoGPS = null;
    }
    
    @Override
    public void onProviderServiceStatusChanged(int workingProvider,
            int started2, boolean success) {
        // When the provider fails to start, the system location settings screen is opened so the
        // user can enable it.
        if (!success) {
            Intent gpsOptionsIntent = new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            this.getActivity().iniciarActivity(gpsOptionsIntent);
        }
        
    }
    
    @Override
    public void onTrackServiceStatusChanged(int stoped2, Bundle bundle) {
        
    }
}
