/*
 * Creates or edits a LocalAreaSubAreaCultura record for a sub-area. onCreate copies the ids passed
 * as intent extras into dados, loads the active Cultura and NivelTecnologico lists into combos,
 * and fills the form either from the stored record or from the values held in DadosSubAreaCultura.
 * The frame built here owns the widgets and calls gravarSubAreaCultura on confirm; that method
 * loads or creates the entity, links it to the chosen ids, validates it and persists it.
 * DadosSubAreaCultura is shared with onSaveInstanceState, which copies the widget values into it,
 * and it is reset after a save or a confirmed back press so the next form does not inherit old
 * values.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaCulturaListAtivasBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura.BuscaNiveisTecnologicosAtivosBO;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaSubAreaCulturaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.List;

public class SubAreaFormularioActivity extends ClassLoaderActivity {
    //region:::::::::::::::::::::::::::::::::::::::::::::::::::ATRIBUTOS
    private HashMap<String, Long> dados = new HashMap<String, Long>(0);

    private SubAreaFormularioFrame tela;
    private AndroidHandlerValidation handler;

    /**
     * Form values kept as strings (the selected combo ids and the observation text); they are
     * written by onSaveInstanceState or by loading the record, and read by preencheDadosIniciais
     * to fill the widgets.
     */
    private DadosSubAreaCultura dadosDaSubAreaCultura;

    private static String PARAMETRO_ID_USUARIO = "IDUSUARIO";
    private static String PARAMETRO_ID_LOCAL = "IDLOCAL";
    private static String PARAMETRO_ID_LOCAL_AREA = "IDLOCALAREA";
    private static String PARAMETRO_ID_LOCAL_AREA_SUBAREA = "IDLOCALAREASUBAREA";
    private static String PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA = "IDLOCALAREASUBAREACULTURA";
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::CONSTRUTOR
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before the frame is built, because the frame's constructor fetches it
        // through getHandler and registers its fields on it.
        this.handler = new AndroidHandlerValidation();
        this.dadosDaSubAreaCultura = DadosSubAreaCultura.getInstance();
        setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("areafixa.subareacultura.titulo"));
        Long idLocalAreaSubAreaCultura = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getLong returns 0 for a missing key, so an absent id arrives here as 0, not
            // null.
            Long idUsuario = extras.getLong(PARAMETRO_ID_USUARIO);
            Long idLocal = extras.getLong(PARAMETRO_ID_LOCAL);
            Long idLocalArea = extras.getLong(PARAMETRO_ID_LOCAL_AREA);
            Long idLocalAreaSubArea = extras.getLong(PARAMETRO_ID_LOCAL_AREA_SUBAREA);
            idLocalAreaSubAreaCultura = extras.getLong(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA);

            dados.put(PARAMETRO_ID_USUARIO, idUsuario);
            dados.put(PARAMETRO_ID_LOCAL, idLocal);
            dados.put(PARAMETRO_ID_LOCAL_AREA, idLocalArea);
            dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA, idLocalAreaSubArea);
            dados.put(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA, idLocalAreaSubAreaCultura);
        }
        try {
            this.tela = new SubAreaFormularioFrame(this);
            this.setContentView(this.tela.getRootView());
            // One Context is shared by every BO call below; each BO stores its result under a key
            // that is read back right after execute.
            Context contexto = new Context();

            //combos
            BuscaCulturaListAtivasBO culturasBO = new BuscaCulturaListAtivasBO();
            culturasBO.execute(contexto);
            BuscaNiveisTecnologicosAtivosBO niveisTecnologicosAtivosBO1 = new BuscaNiveisTecnologicosAtivosBO();
            niveisTecnologicosAtivosBO1.execute(contexto);

            List<Cultura> culturaList = (List<Cultura>) contexto.get("CULTURALIST");
            List<ComboTO> culturaComboList = ModelUtil.iDescricaoToComboTO(culturaList);
            culturaComboList = ModelUtil.configureComboToList(culturaComboList, true, true);

            List<NivelTecnologico> nivelTecnologicoList = (List<NivelTecnologico>) contexto.get("NIVELTECNOLOGICOLIST");
            List<ComboTO> nivelTecnologicoComboList = ModelUtil.iDescricaoToComboTO(nivelTecnologicoList);
            nivelTecnologicoComboList = ModelUtil.configureComboToList(nivelTecnologicoComboList, true, true);


            // The id is null only when there were no extras, and 0 when the extra was absent; both
            // cases mean a new record, so no record is loaded.
            if (idLocalAreaSubAreaCultura == null || idLocalAreaSubAreaCultura.equals(new Long(0))) {
                this.dadosDaSubAreaCultura.cultura = this.dadosDaSubAreaCultura.cultura;
                this.dadosDaSubAreaCultura.nivelTecnologico = this.dadosDaSubAreaCultura.nivelTecnologico;
                this.dadosDaSubAreaCultura.observacao = this.dadosDaSubAreaCultura.observacao;
            }else{
                // Loads the stored record on first creation, or on recreation when nothing was
                // kept; otherwise the kept values win, so edits survive a rotation, for example a
                // changed Cultura selection is not overwritten by the stored one.
                if (idLocalAreaSubAreaCultura != null && (savedInstanceState == null || (this.dadosDaSubAreaCultura.cultura == null && this.dadosDaSubAreaCultura.nivelTecnologico == null && this.dadosDaSubAreaCultura.observacao == null))) {
                    BuscaEntidadePorClasseEIdBO buscaBO3 = new BuscaEntidadePorClasseEIdBO(this.dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA), LocalAreaSubAreaCultura.class);
                    buscaBO3.execute(contexto);
                    LocalAreaSubAreaCultura lasac = (LocalAreaSubAreaCultura) contexto.get("LOCALAREASUBAREACULTURA");

                    // PKs are turned into strings because the combos are selected by string key in
                    // preencheDadosIniciais.
                    this.dadosDaSubAreaCultura.cultura = lasac.getCultura() != null ? String.valueOf(lasac.getCultura().getPK()) : null;
                    this.dadosDaSubAreaCultura.nivelTecnologico = lasac.getNivelTecnologico() != null ? String.valueOf(lasac.getNivelTecnologico().getPK()) : null;
                    this.dadosDaSubAreaCultura.observacao = lasac.getObservacao();
                }
            }
            // Runs after either branch, so the form always shows whatever DadosSubAreaCultura now
            // holds.
            this.tela.preencheDadosIniciais(culturaComboList, nivelTecnologicoComboList, this.dadosDaSubAreaCultura);

        } catch (Exception e) {
            // Any failure in the BOs or casts ends here, and the form may be left partly filled.
            AndroidExceptionHandler.handle(e);
        }
    }

    //Guarda o estado da tela em DadosSubAreaCultura para o caso do android forçar
    // o termino da Activity ao ir para outra.
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // tela is null if onCreate failed before building the frame, so nothing is copied in that
        // case.
        if ((this.dadosDaSubAreaCultura != null) && (this.tela != null)) {
            // Only a non-null id overwrites the kept value, so a selection without an id leaves
            // the previous value in place.
            if (this.tela.getSpCultura().getSelectedItem().getId() != null) {
                this.dadosDaSubAreaCultura.cultura = this.tela.getSpCultura().getSelectedItem().getId();
            }
            if (this.tela.getSpNivelTecnologico().getSelectedItem().getId() != null) {
                this.dadosDaSubAreaCultura.nivelTecnologico = this.tela.getSpNivelTecnologico().getSelectedItem().getId();
            }
            this.dadosDaSubAreaCultura.observacao = this.tela.getTxObs().getText();

        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::GETs
    public Object getHandler() {
        return this.handler;
    }
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::MÉTODOS ON
    @Override
    protected void onResume() {
        // Clears validation errors left from the last attempt before the screen is shown again.
        this.handler.resetErros();
        super.onResume();
    }
    //endregion

    //region:::::::::::::::::::::::::::::::::::::::::::::::::::MÉTODOS DA FRAME
    public synchronized void gravarSubAreaCultura(String cultura, String nivelTecnologico, String obs) throws Exception {
        LocalAreaSubAreaCultura lasac = null;
        Long idNivelTecnologico = null;

        Context contexto = new Context();
        // A non-zero id means editing, and the loaded record keeps its own user and date.
        if ((this.dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA) != null) && (!this.dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA).equals(new Long(0)))) {
            BuscaEntidadePorClasseEIdBO buscaBO1 = new BuscaEntidadePorClasseEIdBO(this.dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA_CULTURA), LocalAreaSubAreaCultura.class);
            buscaBO1.execute(contexto);
            lasac = (LocalAreaSubAreaCultura) contexto.get("LOCALAREASUBAREACULTURA");
        } else {
            // A new record gets the user from the IDUSUARIO extra and the current date.
            lasac = new LocalAreaSubAreaCultura();
            BuscaEntidadePorClasseEIdBO buscaBO = new BuscaEntidadePorClasseEIdBO(this.dados.get(PARAMETRO_ID_USUARIO), Usuario.class);
            buscaBO.execute(contexto);
            lasac.setUsuario((Usuario) contexto.getUnsafe("USUARIO"));
            lasac.setData(DateUtil.newDate());
        }

        // Requires the sub-area id extra: with no extras the map returns null and unboxing it in
        // new Long throws NullPointerException, which the confirm listener's catch handles.
        BuscaEntidadePorClasseEIdBO buscaBO2 = new BuscaEntidadePorClasseEIdBO(new Long(this.dados.get(PARAMETRO_ID_LOCAL_AREA_SUBAREA)), LocalAreaSubArea.class);
        buscaBO2.execute(contexto);
        lasac.setLocalAreaSubArea((LocalAreaSubArea) contexto.get("LOCALAREASUBAREA"));

        // The combo ids are numeric strings, for example "12" becomes 12L; a non-numeric string
        // throws NumberFormatException.
        Long idCultura = (cultura != null) ? new Long(cultura) : null;
        idNivelTecnologico = (nivelTecnologico != null) ? new Long(nivelTecnologico) : null;

        BuscaEntidadePorClasseEIdBO buscaBO4 = new BuscaEntidadePorClasseEIdBO(idCultura, Cultura.class);
        buscaBO4.execute(contexto);
        lasac.setCultura((Cultura) contexto.get("CULTURA"));

        BuscaEntidadePorClasseEIdBO buscaBO5 = new BuscaEntidadePorClasseEIdBO(idNivelTecnologico, NivelTecnologico.class);
        buscaBO5.execute(contexto);
        lasac.setNivelTecnologico((NivelTecnologico) contexto.get("NIVELTECNOLOGICO"));

        lasac.setObservacao(obs);

        //validação
        LocalAreaSubAreaCulturaValidacao validador = new LocalAreaSubAreaCulturaValidacao();
        // Runs only after every field has been set, so the validator sees the values that will be
        // persisted.
        validador.isValid(lasac);

        DAOFactory.getDao(LocalAreaSubAreaCultura.class).persist(lasac);
        // Reset before finish so the next opening of the form does not show these values.
        this.dadosDaSubAreaCultura.reset();
        this.finish();
    }

    @Override
    public void onBackPressed(){
        // Only the OK result discards the kept values and closes; any other result leaves the form
        // open with its current input.
        WsDialog.showConfirmation(AppMessages.get("msg.alerta.voltarsemgravar"), new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (result == EButtonResult.OK) {
                    dadosDaSubAreaCultura.reset();
                    finish();
                }
            }
        });
    }
    //endregion
}
