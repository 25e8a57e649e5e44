/*
 * Loads, at construction, the registered operations for a display location and environment plus
 * the active dynamic fields for a context. When either exists, it also loads the options and
 * stored answers for those operations, keyed by operation id, and the stored dynamic-field
 * answers, keyed by field id. Callers read these through the getters to build a form, gather new
 * or changed answers through the add and set methods into two pending collections, and persist
 * them with save. The environment (Android or web), taken from IAmbienteService, chooses which
 * operations are loaded and is passed with every save.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.camposdinamicos.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.lead.api.to.OperacaoCadRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglAmbienteExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicao;
import com.dorrotec.sim3g.modulo.parceiro.api.operacaocadastro.ESglLocalExibicaoCamposDinamicos;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoRespostaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.CampoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadOpcoesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.OperacaoCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.query.CampoOpcaoFixoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.query.CampoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.camporesposta.logic.CampoRespostaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.OperacaoCadastroEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes.OperacaoCadOpcoesEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta.OperacaoCadRespostaEntityRepository;
import com.dorrotec.util.api.IAmbienteService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CamposDinamicosFacade implements ICamposDinamicosFacade {
    private ESglLocalExibicao sglLocalExibicao;
    private ESglLocalExibicaoCamposDinamicos sglLocalExibicaoCamposDinamicos;
    private Long idLocalOrigem;
    private Long idUsuario;
    private ESglAmbienteExibicao sglAmbienteExibicao;
    private List<OperacaoCadastroTO> operacaoCadastroTOList;
    private List<CampoTO> camposTOList;
    /**
     * These four fields are assigned only when the constructor finds registered operations or
     * fields; otherwise they stay null and their getters return null.
     */
    private Set<Long> idsOperacaoCadastro;
    private Map<Long, List<OperacaoCadOpcoesTO>> opcoes;
    private boolean isClienteExportado;
    private Map<Long, List<OperacaoCadRespostaTO>> resposta;
    private Map<Long, CampoRespostaTO> respostaCamposDinamicos;
    
    /**
     * Pending answers that save writes. They start empty, but the setters may replace them with
     * null, in which case the add methods quietly do nothing.
     */
    private List<OperacaoCadRespostaTO> operacaoCadRespostaTOList = new ArrayList<>(0);
    private Map<Long, CampoRespostaTO> campoRespostaTOList = new HashMap<>();
    
    /**
     * The order of steps matters: the environment must be set before the operations are queried
     * because the query uses it, and the operation ids must be built before options and answers
     * are loaded because both queries filter by those ids.
     */
    public CamposDinamicosFacade(ESglLocalExibicao sglLocalExibicao, ESglLocalExibicaoCamposDinamicos sglLocalExibicaoCamposDinamicos, Long idLocalOrigem, Long idUsuario) throws Exception {
        this.sglLocalExibicao = sglLocalExibicao;
        this.sglLocalExibicaoCamposDinamicos = sglLocalExibicaoCamposDinamicos;
        this.idLocalOrigem = idLocalOrigem;
        this.idUsuario = idUsuario;
        IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
        if (ambiente.isAndroid()) {
            this.sglAmbienteExibicao = ESglAmbienteExibicao.ANDROID;
        } else {
            this.sglAmbienteExibicao = ESglAmbienteExibicao.WEB;
        }
        
        this.operacaoCadastroTOList = createListOperacaoCadastroTO();
        this.camposTOList = createListCampoTO();
        // When there are no operations and no fields, the options and answer queries are skipped
        // entirely.
        if (isComponentesCadastrados()) {
            this.idsOperacaoCadastro = createIdsOperacaoCadastro();
            this.opcoes = createOpcoesOperacaoCadastro();
            createMapResposta();
        }
    }

    /**
     * The flag is set only after the full load has run; the four-argument constructor leaves it
     * false.
     */
    public CamposDinamicosFacade(ESglLocalExibicao sglLocalExibicao, ESglLocalExibicaoCamposDinamicos sglLocalExibicaoCamposDinamicos, Long idLocalOrigem, Long idUsuario,
            boolean isClienteExportado) throws Exception {
        this(sglLocalExibicao, sglLocalExibicaoCamposDinamicos, idLocalOrigem, idUsuario);

        this.isClienteExportado = isClienteExportado;        
    }

    private List<OperacaoCadastroTO> createListOperacaoCadastroTO() throws Exception {
        OperacaoCadastroEntityRepository rep = new OperacaoCadastroEntityRepository();
        return rep.getListOperacaCadastro(sglLocalExibicao.toString(), sglAmbienteExibicao.toString());
    }

    /**
     * Groups the options by operation id. An id with no options gets no entry, so
     * getOpcoes().get(id) returns null for it. For example, ids {1, 2} with options only for 1
     * give the map {1: [options of 1]}.
     */
    private Map<Long, List<OperacaoCadOpcoesTO>> createOpcoesOperacaoCadastro() throws Exception {
        OperacaoCadOpcoesEntityRepository rep = new OperacaoCadOpcoesEntityRepository();
        List<OperacaoCadOpcoesTO> opcoes = rep.getOpcoesOperacaoCadastro(this.idsOperacaoCadastro);
        Map<Long, List<OperacaoCadOpcoesTO>> map = new HashMap<Long, List<OperacaoCadOpcoesTO>>();
        for (Long id : this.idsOperacaoCadastro) {
            List<OperacaoCadOpcoesTO> listOpcoesForId = getListOpcoesForId(id, opcoes);

            if (listOpcoesForId != null && listOpcoesForId.size() > 0) {
                map.put(id, listOpcoesForId);
            }
        }
        return map;
    }

    /**
     * Scans the whole option list once for each id, so the total work is ids times options.
     */
    private List<OperacaoCadOpcoesTO> getListOpcoesForId(long id, List<OperacaoCadOpcoesTO> opcoes) {
        List<OperacaoCadOpcoesTO> list = new ArrayList<>(0);
        for (OperacaoCadOpcoesTO to : opcoes) {
            if (to.getIdOperacaoCadastro() == id) {
                list.add(to);
            }
        }
        return list;
    }

    /**
     * Public, so after setIdLocalOrigem it can be called again to reload the stored answers for
     * the new origin id. It needs idsOperacaoCadastro, which exists only when the constructor
     * loaded components. Answers are grouped by operation id, and each list keeps the order in
     * which the repository returned them.
     */
    public void createMapResposta() throws Exception {
        Map<Long, List<OperacaoCadRespostaTO>> map = new HashMap<>();
        OperacaoCadRespostaEntityRepository rep = new OperacaoCadRespostaEntityRepository();
        List<OperacaoCadRespostaTO> respostas = rep.getRespostaOperacaoCadastro(this.idsOperacaoCadastro, sglLocalExibicao, idLocalOrigem);
        for (OperacaoCadRespostaTO to : respostas) {
            if(map.containsKey(to.getIdOperacaoCadastro())){
                map.get(to.getIdOperacaoCadastro()).add(to);
            }else{
                List<OperacaoCadRespostaTO> list = new ArrayList<>();
                list.add(to);
                map.put(to.getIdOperacaoCadastro(), list);
            }

        }

        this.resposta = map;
        
        CampoRespostaEntityRepository campoReposta = new CampoRespostaEntityRepository();
        List<CampoRespostaTO> campoRespostaList = campoReposta.getCampoRespostaTOList(sglLocalExibicaoCamposDinamicos, idLocalOrigem);
        Map<Long, CampoRespostaTO> mapCamposDinamicos = new HashMap<>();
        // If two field answers share a field id, the later one replaces the earlier in the map.
        for (CampoRespostaTO campoRespostaTO : campoRespostaList) {
            mapCamposDinamicos.put(campoRespostaTO.getIdCampo(), campoRespostaTO);
        }
        this.respostaCamposDinamicos = mapCamposDinamicos;        
    }

    /**
     * Using a set removes duplicate operation ids before they are passed to the option and answer
     * queries.
     */
    private Set<Long> createIdsOperacaoCadastro() {
        Set<Long> set = new HashSet<>();
        for (OperacaoCadastroTO to : this.operacaoCadastroTOList) {
            set.add(to.getId());
        }
        return set;
    }

    /**
     * Fetches the active fields (idnAtivo 1) for the dynamic-field context, then loads the fixed
     * options for all of those field ids in one query. The options are grouped by their owning
     * field id, and options without a field are skipped. Each CampoTO receives the whole grouped
     * map together with its order. The result is sorted ascending by ordem, so orders 3, 1, 2
     * become 1, 2, 3; Collections.sort is stable, so equal orders keep the query order.
     */
    private List<CampoTO> createListCampoTO() throws Exception {
        CampoQueryBuilder query = new CampoQueryBuilder();
        query.idnAtivo((byte) 1);
        query.contexto(sglLocalExibicaoCamposDinamicos.toString());
        List<Campo> campoList = query.getLista();
        Set<Long> idsCampo = query.getIds();
        List<CampoTO> retorno = new ArrayList<>();

        Map<Long, List<CampoOpcaoFixo>> mapCampoOpcaoFixo = new HashMap<>();
        CampoOpcaoFixoQueryBuilder queryOF = new CampoOpcaoFixoQueryBuilder();
        queryOF.campos(idsCampo);
        List<CampoOpcaoFixo> lista = queryOF.getLista();

        for (CampoOpcaoFixo campoOpcaoFixo : lista) {
            Campo campo = campoOpcaoFixo.getCampo();
            if (campo != null) {
                long idCampo = campo.getIdCampo();
                // This is a get-or-create step; putting back a list that already exists has no
                // effect.
                List<CampoOpcaoFixo> list = mapCampoOpcaoFixo.get(idCampo);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(campoOpcaoFixo);
                mapCampoOpcaoFixo.put(idCampo, list);
            }

        }

        for (Campo campo : campoList) {
            CampoTO to = new CampoTO(campo, mapCampoOpcaoFixo, campo.getOrdem());
            retorno.add(to);
        }

        if (ModelUtil.listNotEmpty(retorno)) {
            Collections.sort(retorno, new Comparator<CampoTO>() {

                @Override
                public int compare(CampoTO o1, CampoTO o2) {
                    return Long.compare(o1.getOrdem(), o2.getOrdem());
                }
            });

        }
        return retorno;
    }

    /**
     * Returns the stored answers of one operation whose option id is not among the selected ids.
     * For each selected id, only the first matching answer is removed. For example, stored options
     * 10, 11, 12 with [11] selected return the answers for 10 and 12. A null selection, or no
     * stored answers, yields an empty list, while an empty selection returns every stored answer.
     */
    private List<OperacaoCadRespostaTO> getRespostaCheckNaoSelecionado(Long idOperacao, List<Long> idsSelecionados) {

        List<OperacaoCadRespostaTO> list;
        if (this.resposta.get(idOperacao) != null && idsSelecionados != null) {
            // The copy keeps removeAll from shrinking the list cached in resposta. It is shallow,
            // though, so the answer objects themselves are still shared.
            list = new ArrayList<>(this.resposta.get(idOperacao));
            List<OperacaoCadRespostaTO> respostasSelecionadas = new ArrayList<>(0);

            for (Long idSelecionado : idsSelecionados) {
                for (OperacaoCadRespostaTO to : list) {
                    if (to.getIdOperacaoCadOpcao().compareTo(idSelecionado) == 0) {
                        respostasSelecionadas.add(to);
                        break;
                    }
                }
            }

            list.removeAll(respostasSelecionadas);

        } else {
            list = new ArrayList<>(0);
        }

        return list;
    }

    /**
     * Returns true when there is at least one operation or at least one field.
     */
    public boolean isComponentesCadastrados() {
        return ModelUtil.listNotEmpty(operacaoCadastroTOList) || ModelUtil.listNotEmpty(camposTOList);
    }

    /**
     * Writes the operation answers before the field answers, both with the same environment,
     * location, origin id and user. The pending collections are not cleared afterwards, so calling
     * save again resubmits them unless the clear methods are called first.
     */
    @Override
    public void save() throws RepositoryException, DAOException {
        new OperacaoCadRespostaEntityRepository().add(operacaoCadRespostaTOList, sglAmbienteExibicao, sglLocalExibicao, idLocalOrigem, idUsuario);
        new CampoRespostaEntityRepository().add(campoRespostaTOList, sglAmbienteExibicao, sglLocalExibicao, idLocalOrigem, idUsuario);
    }

    /**
     * Affects only later calls to save and createMapResposta; data that is already loaded stays as
     * it was.
     */
    @Override
    public void setIdLocalOrigem(long id) {
        this.idLocalOrigem = id;
    }

    public void setOperacaoCadRespostaTOList(List<OperacaoCadRespostaTO> operacaoCadRespostaTOList) {
        this.operacaoCadRespostaTOList = operacaoCadRespostaTOList;
    }

    public void setCampoRespostaTOList(Map<Long, CampoRespostaTO> campoRespostaTOList) {
        this.campoRespostaTOList = campoRespostaTOList;
    }

    public void addOperacaoCadastroRespostaToList(OperacaoCadRespostaTO to) {
        if (operacaoCadRespostaTOList != null) {
            operacaoCadRespostaTOList.add(to);
        }
    }

    /**
     * Keyed by field id, so a later answer for the same field replaces the earlier one.
     */
    public void addCampoRespostaToList(CampoRespostaTO to) {
        if (campoRespostaTOList != null) {
            campoRespostaTOList.put(to.getIdCampo(), to);
        }
    }

    public void addOperacaoCadastroRespostaToList(List<OperacaoCadRespostaTO> to) {
        if (operacaoCadRespostaTOList != null) {
            operacaoCadRespostaTOList.addAll(to);
        }
    }

    public void addCampoRespostaToList(Map<Long, CampoRespostaTO> to) {
        if (campoRespostaTOList != null) {
            campoRespostaTOList.putAll(to);
        }
    }
    
    public void clearOperacaoCadastroRespostaTOList() {
        operacaoCadRespostaTOList.clear();
    }

    public void clearCampoRespostaTOList() {
        campoRespostaTOList.clear();
    }

    /**
     * Flags the answers for unchecked options as deleted and altered so they can be added to the
     * pending list. Because the objects are shared with the cached map, getResposta shows the same
     * flags afterwards.
     */
    public List<OperacaoCadRespostaTO> getUnselectedCheckBox(Long idOperacaoCadastro, List<Long> idsSelecionados) {
        List<OperacaoCadRespostaTO> list = new ArrayList<>(0);
        for (OperacaoCadRespostaTO resposta : getRespostaCheckNaoSelecionado(idOperacaoCadastro, idsSelecionados)) {
            resposta.setDeleted(true);
            resposta.setAlterado(true);
            list.add(resposta);
        }
        return list;
    }
    
    public List<OperacaoCadastroTO> getOperacaoCadastroTOList() {
        return operacaoCadastroTOList;
    }

    public List<CampoTO> getCampoTOList() {
        return camposTOList;
    }    
    
    public void setCamposTOList(List<CampoTO> camposTOList) {
        this.camposTOList = camposTOList;
    }

    public Map<Long, List<OperacaoCadOpcoesTO>> getOpcoes() {
        return opcoes;
    }

    public Map<Long, List<OperacaoCadRespostaTO>> getResposta() {
        return this.resposta;
    }

    /**
     * Returns the answers loaded from the repository, not the pending ones gathered through
     * addCampoRespostaToList or setCampoRespostaTOList.
     */
    public Map<Long, CampoRespostaTO> getCampoResposta() {       
        
        return this.respostaCamposDinamicos;
    }

    public Set<Long> getIdsOperacaoCadastro() {
        return this.idsOperacaoCadastro;
    }

    public ESglLocalExibicao getSglLocalExibicao() {
        return this.sglLocalExibicao;
    }

    public boolean isClienteExportado() {
        return this.isClienteExportado;
    }
}
