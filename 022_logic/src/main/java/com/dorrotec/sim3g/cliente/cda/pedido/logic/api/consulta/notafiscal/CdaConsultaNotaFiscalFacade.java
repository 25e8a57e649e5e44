/*
 * Backs an invoice lookup screen. It fetches invoice lists, invoice items and headers through a
 * repository obtained from ServiceManager, and sends list and item results, with their counters,
 * to an event-delegating listener instead of returning them. The constructor needs a Usuario: its
 * id scopes the location and user pickers, and its login and password build the Retrofit client
 * used for PDF downloads. Filter combos are built generically from any IPrimaryKey table by
 * mapping the interfaces each row implements onto ComboTO fields. downloadPDF looks up the report
 * id, calls the remote report service and streams the body into a relatorios folder under the
 * configured root directory.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.notafiscal;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.ICdaDownloadService;
import com.dorrotec.sim3g.cliente.cda.consulta.CdaSearchReturn;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacade;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalListener;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalRepository;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal.LocalTipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ParceiroQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CdaConsultaNotaFiscalFacade implements ICdaConsultaNotaFiscalFacade {
    /**
     * Invoices from earlier getList calls, keyed by idNotaFiscal; each call adds to it, and a
     * repeated id replaces the earlier entry.
     */
    private Map<Long, CdaConsultaNotaFiscalTO> map = new HashMap<Long, CdaConsultaNotaFiscalTO>();
    private ICdaConsultaNotaFiscalRepository repository;
    /**
     * Created through EventDelegatorFactory, so calls made on it are forwarded to whatever
     * listeners are attached through getEventDelegator.
     */
    private ICdaConsultaNotaFiscalListener listener;
    private ICdaDownloadService service;
    /**
     * Taken from the Usuario at construction and used by the location and user queries; getList
     * uses its own idUsuario argument instead.
     */
    private long idUsuario;

    public CdaConsultaNotaFiscalFacade(Usuario usuario) {
        this.repository = ServiceManager.get(ICdaConsultaNotaFiscalRepository.class);
        this.idUsuario = usuario.getIdUsuario();
        // The listener must exist before any getList or getItens call, because those methods
        // report results only through it.
        this.listener = EventDelegatorFactory.createEventDelegator(ICdaConsultaNotaFiscalListener.class);

        String login = usuario.getLogin();
        String senha = usuario.getSenha();
        // The user's own credentials go to RetrofitUtil, so each download request is made as this
        // user.
        RetrofitUtil retrofitUtil = new RetrofitUtil(login, senha);
        this.service = retrofitUtil.getService(ICdaDownloadService.class);
    }

    /**
     * Exposes the delegator behind the listener field so the screen can attach its listener; the
     * cast relies on EventDelegatorFactory returning an object that implements IEventDelegator.
     */
    public EventDelegatorFactory.IEventDelegator<ICdaConsultaNotaFiscalListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ICdaConsultaNotaFiscalListener>) listener;
    }

    /**
     * Results are delivered by callback: first the items, then the counters from the same search
     * return; nothing is returned to the caller.
     */
    @Override
    public void getList(long idUsuario, IParams param) throws WSException {
        CdaSearchReturn<CdaConsultaNotaFiscalTO> sr = repository.getList(idUsuario, param);
        List<CdaConsultaNotaFiscalTO> retorno = sr.getList();
        for (CdaConsultaNotaFiscalTO to : retorno) {
            this.map.put(to.getIdNotaFiscal(), to);
        }
        listener.atualizaItems(retorno);
        listener.atualizarContadores(sr.getContadores());
    }

    /**
     * Unlike getList, item rows are not cached; the product list and its counters go straight to
     * the listener.
     */
    @Override
    public void getItens(long idNotaFiscal) throws WSException {
        CdaSearchReturn<CdaConsultaNotaFiscalProdutoTO> sr = repository.getItens(idNotaFiscal);
        List<CdaConsultaNotaFiscalProdutoTO> retorno = sr.getList();
        listener.atualizaNotaFiscalProdutoItems(retorno);
        listener.atualizaNotaFiscalProdutoCountadores(sr.getContadores());
    }

    @Override
    public CdaConsultaNotaFiscalTO getDadosCabecalho(long idNotaFiscal) throws WSException {
        return repository.getNotaFiscal(idNotaFiscal);
    }

    /**
     * Builds a combo list from any entity class. Each params entry becomes an equality restriction
     * on the field named by its key, and active-only filtering is added when the class implements
     * IIdnAtivo. For example, {idEmpresa=3} on such a table lists the active rows whose idEmpresa
     * is 3.
     */
    @Override
    public List<ComboTO> buscarFiltro(Class<? extends IPrimaryKey> tabela, IParams params) throws WSException {
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        QueryBuilder<IQueryBuilder> queryBuilder = new QueryBuilder(tabela);
        // A null params or an empty map adds no restrictions, so the whole table is listed,
        // subject only to the active filter.
        if (params != null) {
            Map<String, Object> mapParams = params.getParams();
            if (!mapParams.isEmpty()) {
                for (Map.Entry<String, Object> entry : mapParams.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    queryBuilder.getQueryObject().getGroup().add(new Restriction(IRestriction.EQ, key, value));
                }
            }
        }
        if (IIdnAtivo.class.isAssignableFrom(tabela)) {
            queryBuilder.somenteAtivos();
        }
        for (IPrimaryKey model : queryBuilder.getLista()) {
            long pk = model.getPK();
            // Defaults for rows that lack the matching interface: empty texts, not default,
            // active, order zero.
            String descricao = "";
            String subDescricao = "";
            boolean idnPadrao = false;
            boolean idnAtivo = true;
            long ordem = 0;
            if (model instanceof IDescricao) {
                descricao = ((IDescricao) model).getDescricao();
            }
            // The code takes precedence; a Parceiro's registration number is used only when the
            // row has no ICodigo.
            if (model instanceof ICodigo) {
                subDescricao = ((ICodigo) model).getCodigo();
            } else if (Parceiro.class.isAssignableFrom(model.getClass())) {
                subDescricao = ((Parceiro) model).getNumeroMatricula();
            }
            if (model instanceof IIdnPadrao) {
                // Only the value 1 counts as default; any other number gives false.
                if (((IIdnPadrao) model).getIdnPadrao() == 1)
                    idnPadrao = true;
                else
                    idnPadrao = false;
            }
            // The active flag is read only when both the queried class and the row implement
            // IIdnAtivo; otherwise the entry stays active. As with the default flag, only 1 means
            // true.
            if (IIdnAtivo.class.isAssignableFrom(tabela) & model instanceof IIdnAtivo) {
                if (((IIdnAtivo) model).getIdnAtivo() == 1)
                    idnAtivo = true;
                else
                    idnAtivo = false;
            }
            if (model instanceof IOrdem) {
                ordem = ((IOrdem) model).getOrdem();
            }
            // The primary key becomes the combo value as a string, so pk 42 gives "42".
            retorno.add(new ComboTO(String.valueOf(pk), descricao, subDescricao, idnPadrao, idnAtivo, ordem));
        }
        return retorno;
    }

    @Override
    public Long getIdRelatorioNotaFiscal() throws WSException {
        IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
        Long idRelatorio = dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_NOTA_FISCAL.getKey());
        return idRelatorio;
    }

    @Override
    public File downloadPDF(long idNotaFiscal) {
        File arquivoPDF = null;
        try {
            Long idRelatorio = getIdRelatorioNotaFiscal();
            if (idRelatorio != null) {
                // The request runs synchronously on the calling thread and sends the report id,
                // the invoice id and the Android origin code.
                Call<ResponseBody> call = service.generateReportNotaFiscal(idRelatorio, idNotaFiscal, EOrigem.ANDROID.getSglOrigem());
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful()) {
                    // writeResponseBodyToDisk appends a timestamp to this prefix, so invoice 15
                    // yields a file name beginning nf_15_.
                    String nome = "nf_" + idNotaFiscal + "_";
                    arquivoPDF = writeResponseBodyToDisk(response, nome);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arquivoPDF;
    }

    /**
     * Builds the active-location combo for this facade's user. Type codes from sglTipoLocal are
     * collected into a set, dropping duplicates, and matched with IN on the location type. Exactly
     * one user scope then applies, checked in this order: filtrarPorUsuarioLocal, then
     * filtrarPorUsuarioFilial, then plain user linkage. A null flag counts as false, and
     * hierarquia is passed through unchanged.
     */
    @Override
    public List<ComboTO> buscarLocalList(IParams params) throws WSException {
        String[] sglTipoLocal = params.getStringArray("sglTipoLocal");
        LocalQueryBuilder query = LocalQueryBuilder.and().somenteAtivos();
        if (sglTipoLocal != null && sglTipoLocal.length > 0) {
            Set<String> tipoLocalList = new HashSet<String>();
            for (String sgl : sglTipoLocal) {
                tipoLocalList.add(sgl);
            }
            query.localTipoLocal(LocalTipoLocalQueryBuilder.or().fieldIN("tipoLocal.sglTipoLocal", tipoLocalList));
        }

        Boolean hierarquia = params.getBoolean("hierarquia");
        Boolean filtrarPorUsuarioLocal = params.getBoolean("filtrarPorUsuarioLocal");
        Boolean filtrarPorUsuarioFilial = params.getBoolean("filtrarPorUsuarioFilial");

        List<ComboTO> comboList;

        if ((filtrarPorUsuarioLocal != null) && (filtrarPorUsuarioLocal)) {
            // Limits idLocal to locations linked to partners whose partner type is CLI, in
            // addition to the user restriction.
            comboList = query.in("idLocal",
                    ParceiroLocalQueryBuilder.and().addProjection("local").in("parceiro.idParceiro",
                            new QueryBuilder<>(ParceiroTipoParceiro.class).addProjection("parceiro").fieldEQ("tipoParceiro.sglTipoParceiro", "CLI")))
                    .usuario(this.idUsuario, hierarquia).getComboList();

        } else if ((filtrarPorUsuarioFilial != null) && (filtrarPorUsuarioFilial)) {
            // Scopes the locations by the user's branch rather than by the user directly.
            comboList = query.usuarioFilial(this.idUsuario, hierarquia).getComboList();
        } else {
            query.usuario(this.idUsuario, hierarquia);
            comboList = query.getComboList();
        }
        return comboList;
    }

    /**
     * Copies the response body to <root>/relatorios/<nome><day>_<month>_<year>_<hour>_<minute>.pdf
     * and returns that file, or null on any IOException. The month is Calendar's zero-based field,
     * so January writes 0, and HOUR is the 12-hour field.
     */
    private File writeResponseBodyToDisk(Response<ResponseBody> response, String nome) {
        try {
            Calendar instance = Calendar.getInstance();
            String nomeArquivo = (nome + instance.get(Calendar.DAY_OF_MONTH) + "_" + instance.get(Calendar.MONTH)
                    + "_" + instance.get(Calendar.YEAR) + "_" + instance.get(Calendar.HOUR) + "_" + instance.get(Calendar.MINUTE));

            IFileConfigurationService fileConfigService = ServiceManager.get(IFileConfigurationService.class);
            String path = fileConfigService.getRootDir() + File.separator + "relatorios";
            File arquivoPDF = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                File dir = new File(path);
                // Creates the relatorios folder if it is absent; mkdir creates only this last
                // level, not missing parent directories.
                if (!dir.exists()) {
                    dir.mkdir();
                }

                arquivoPDF = new File(path + File.separator + nomeArquivo + ".pdf");
                // Uses a 4096-byte buffer, and each pass writes only the count just read, so a
                // final read of 1000 bytes writes exactly 1000.
                byte[] fileReader = new byte[4096];

                inputStream = response.body().byteStream();
                outputStream = new FileOutputStream(arquivoPDF);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
            } catch (IOException e) {
                // a read or write failure is passed on, so no partially written file is returned
                throw e;
            } finally {
                // Both streams are closed in finally whether or not the copy succeeded, the input
                // before the output.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

            return arquivoPDF;
        } catch (IOException e) {
            // Any IOException, including one raised while closing, gives null, which downloadPDF
            // returns unchanged.
            return null;
        }
    }

    @Override
    public List<ComboTO> buscarUsuarioList() throws WSException {
        // Lists the active users in this facade's user's hierarchy.
        UsuarioQueryBuilder usuarioQueryBuilder = UsuarioQueryBuilder.and().hierarquia(this.idUsuario).somenteAtivos();
        return usuarioQueryBuilder.getComboList();
    }

    @Override
    public List<ComboTO> buscarParceiroList(IParams params) throws WSException {
        // A single partner type code from params limits which active partners are listed.
        String sglTipoParceiro = params.getString("sglTipoParceiro");
        ParceiroQueryBuilder builder = ParceiroQueryBuilder.and().somenteAtivos();
        return builder.sglTipoParceiroAtivo(sglTipoParceiro).getComboList();
    }
}
