/*
 * Builds the filter options for a route-registration screen, keeps one user's ordered selection of
 * client/location entries, and saves today's fixed-date route from a chosen client list.
 * getDadosIniciaisFiltro fills a filter TO from service-logic lookups that are turned into combo
 * or checkbox lists, and buscarClientes forwards the search together with the logged-in user id.
 * The selection set is changed by the add, remove, clear and atualizar methods and read through
 * copies by getRotaLocalTOList and isParceiroLocalContainsArea. gravarRota reuses or creates the
 * route for today, drops its existing stops, then writes one RotaLocal per client in list order
 * inside a transaction.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.rota.api.ERota;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade.IRotaCadastroFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltroListTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.servicelogic.RotaCadastroServiceLogic;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RotaCadastroFacade implements IRotaCadastroFacade {

    /**
     * Fixed at construction; only buscarClientes uses it, to scope the search, while gravarRota
     * takes its own user id.
     */
    private long idUsuarioLogado;
    RotaCadastroServiceLogic serviceLogic;
    /**
     * A LinkedHashSet drops entries equal to one already held and keeps insertion order, which
     * becomes the order getRotaLocalTOList emits.
     */
    Set<RotaCadastroClientesTO> parceiroLocalListSelecionados;

    public RotaCadastroFacade(long idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
        this.serviceLogic = new RotaCadastroServiceLogic();

        this.parceiroLocalListSelecionados = new LinkedHashSet<RotaCadastroClientesTO>();
    }

    @Override
    public RotaCadastroFiltrosSelecionadosTO getDadosIniciaisFiltro() throws DAOException {

        // Each list below is a separate service-logic lookup, and the TO is flagged to use default
        // values before it is returned.
        RotaCadastroFiltrosSelecionadosTO to = new RotaCadastroFiltrosSelecionadosTO();

        List<ComboTO> unidadeFederativaList = buscarUnidadeFederativaList();
        to.setUnidadeFederativaList(unidadeFederativaList);

        List<ComboTO> cidadeList = buscaCidadeList();
        to.setCidadeList(cidadeList);

        List<ComboTO> tipologiaList = buscaTipologiaList();
        to.setTipologiaList(tipologiaList);

        List<ComboTO> grupoClienteList = buscaGrupoClienteList();
        to.setGrupoClienteList(grupoClienteList);

        List<ComboTO> regiaoList = buscaRegiaoList();
        to.setRegiaoList(regiaoList);

        // classificacao
        List<RotaCadastroFiltroListTO> classificacaoList = buscaClassificacaoList();
        to.setClassificacaoList(classificacaoList);

        // ordenacao
        List<RotaCadastroFiltroListTO> ordenacaoList = buscaOrdenacaoList();
        to.setOrdenacaoList(ordenacaoList);

        to.setDefaultValues(true);

        return to;
    }

    /**
     * Entries pass through a HashSet, so equal TOs collapse and the returned order follows hash
     * iteration rather than the service order. Tipo 0 marks classification entries, apart from the
     * ordering entries with tipo 1, and none starts checked.
     */
    private List<RotaCadastroFiltroListTO> buscaClassificacaoList() throws DAOException {
        List<ClassificacaoParceiro> classificacaoList = serviceLogic.buscarClassificacaoParceiroList();

        Set<RotaCadastroFiltroListTO> retorno = new HashSet<RotaCadastroFiltroListTO>();
        for (ClassificacaoParceiro classificacaoParceiro : classificacaoList) {
            RotaCadastroFiltroListTO to = new RotaCadastroFiltroListTO();
            to.setId(classificacaoParceiro.getIdClassificacaoParceiro());
            to.setDescricao(classificacaoParceiro.getDescricao());
            to.setTipo(0L);
            to.setChecked(false);
            retorno.add(to);
        }

        return new ArrayList<RotaCadastroFiltroListTO>(retorno);
    }

    /**
     * Exactly four fixed ordering options, with id equal to ordem and tipo 1. Only i = 1,
     * distance, starts checked, so ordering by distance is the default.
     */
    private List<RotaCadastroFiltroListTO> buscaOrdenacaoList() throws DAOException {
        List<RotaCadastroFiltroListTO> retorno = new ArrayList<RotaCadastroFiltroListTO>();

        for (int i = 0; i < 4; i++) {
            RotaCadastroFiltroListTO to = new RotaCadastroFiltroListTO();
            to.setId(i);
            to.setOrdem(i);
            to.setTipo(1L);
            to.setChecked(false);
            switch (i) {
            case 0:
                to.setDescricao(RotaCadastroServiceLogic.limiteCredito);
                break;
            case 1:
                to.setDescricao(RotaCadastroServiceLogic.distancia);
                to.setChecked(true);
                break;
            case 2:
                to.setDescricao(RotaCadastroServiceLogic.classificacao);
                break;
            case 3:
                to.setDescricao(RotaCadastroServiceLogic.nome);
                break;
            }

            retorno.add(to);
        }

        return retorno;
    }

    /**
     * Every combo list in this class goes through ModelUtil.configureComboToList with both flags
     * true after the entity-to-ComboTO mapping.
     */
    private List<ComboTO> buscaRegiaoList() throws DAOException {
        List<Regiao> regiaoList = serviceLogic.buscarRegiaoList();
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (Regiao regiao : regiaoList) {
            ComboTO to = new ComboTO(regiao.getIdRegiao(), regiao.getDescricao());
            retorno.add(to);
        }

        return ModelUtil.configureComboToList(retorno, true, true);
    }

    private List<ComboTO> buscaGrupoClienteList() throws DAOException {
        List<GrupoParceiro> grupoParceiroList = serviceLogic.buscarGrupoClienteList();
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (GrupoParceiro grupoParceiro : grupoParceiroList) {
            ComboTO to = new ComboTO(grupoParceiro.getIdGrupoParceiro(), grupoParceiro.getDescricao());
            retorno.add(to);
        }

        return ModelUtil.configureComboToList(retorno, true, true);
    }

    private List<ComboTO> buscaTipologiaList() throws DAOException {
        List<Tipologia> tipologiaList = serviceLogic.buscarTipologiaList();
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (Tipologia tipologia : tipologiaList) {
            ComboTO to = new ComboTO(tipologia.getIdTipologia(), tipologia.getDescricao());
            retorno.add(to);
        }

        return ModelUtil.configureComboToList(retorno, true, true);
    }

    private List<ComboTO> buscaCidadeList() throws DAOException {
        List<Cidade> cidadeList = serviceLogic.buscarCidadeList();
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (Cidade cidade : cidadeList) {
            ComboTO to = new ComboTO(cidade.getIdCidade(), cidade.getDescricao());
            retorno.add(to);
        }

        return ModelUtil.configureComboToList(retorno, true, true);
    }

    private List<ComboTO> buscarUnidadeFederativaList() throws DAOException {
        List<UnidadeFederativa> unidadeFederativaList = serviceLogic.buscarUnidadeFederativaList();
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (UnidadeFederativa unidadeFederativa : unidadeFederativaList) {
            ComboTO to = new ComboTO(unidadeFederativa.getIdUnidadeFederativa(), unidadeFederativa.getDescricao());
            retorno.add(to);
        }

        return ModelUtil.configureComboToList(retorno, true, true);
    }

    /**
     * Same mapping as the unfiltered city list, but the cities come from
     * serviceLogic.buscaCidadeList given the passed combo list.
     */
    @Override
    public List<ComboTO> buscaCidadeList(List<ComboTO> list) throws DAOException {
        List<Cidade> cidadeList = serviceLogic.buscaCidadeList(list);
        List<ComboTO> retorno = new ArrayList<ComboTO>();
        for (Cidade cidade : cidadeList) {
            ComboTO to = new ComboTO(cidade.getIdCidade(), cidade.getDescricao());
            retorno.add(to);
        }

        return ModelUtil.configureComboToList(retorno, true, true);
    }

    @Override
    public List<RotaCadastroClientesTO> buscarClientes(RotaCadastroFiltrosSelecionadosTO to, double latitude, double longitude) throws DAOException {

        return serviceLogic.buscarClientes(to, latitude, longitude, idUsuarioLogado);

    }

    /**
     * A null or empty client list skips all lookups and writes and returns 0. Otherwise the
     * returned id is that of the route found or created for today.
     */
    @Override
    public long gravarRota(List<RotaCadastroClientesTO> clientesSelecionados, long idUsuario) throws ValidationException, WSException {

        try {
            Date hoje = DateUtil.newDate();
            Rota rota;
            long idRota = 0;

            if (ModelUtil.listNotEmpty(clientesSelecionados)) {

                Usuario usuario = serviceLogic.buscarUsuario(idUsuario);

                RotaQueryBuilder query = RotaQueryBuilder.and();
                // The frequency string is the lowercased enum name found for DATA_FIXA's id. The
                // same expression is used when creating the route, so later calls on the same day
                // find the route created here.
                query.tipoFrequencia(ETipoFrequencia.compare(ETipoFrequencia.DATA_FIXA.getId()).name().toLowerCase());
                query.dataCadastro(hoje);
                query.inicioVigencia(hoje);
                query.fimVigencia(hoje);

                // A null result means no fixed-date route with today as registration, start and
                // end date exists yet.
                rota = (Rota) query.getUniqueResult(false, true, false);
                if (rota == null) {

                    rota = new Rota();
                    rota.setPK(ModelUtil.generateId(Rota.class));
                    rota.setDescricao("Rota do dia ".concat(new SimpleDateFormat("dd_MM_yyyy").format(DateUtil.newDate())));
                    rota.setIdnOrdemObrigatoria(0L);
                    rota.setUsuario(usuario);
                    rota.setDataCadastro(hoje);
                    rota.setDataInicioVigencia(hoje);
                    rota.setDataFimVigencia(hoje);
                    rota.setUsuarioGerador(usuario);
                    // Working days come from today's weekday: for example Calendar.DAY_OF_WEEK 2
                    // gives SEG followed by "#".
                    rota.setDiasTrabalhados(getDayOfWeek(new GregorianCalendar().get(Calendar.DAY_OF_WEEK)));
                    rota.setIntervaloRecorrencia(BigDecimal.ZERO);
                    rota.setTipoFrequencia(ETipoFrequencia.compare(ETipoFrequencia.DATA_FIXA.getId()).name().toLowerCase());
                    rota.setIdnConsiderarSubArea((byte) 0);
                    rota.setIdnAcaoAutomatica((byte) 0);
                    rota.setIdnConsiderarPontoSede((byte) 0);
                    rota.setIdnPermiteAtenFora((byte) 1);
                    rota.setIdnConsiderarArea((byte) 0);
                    rota.setIdnAtivo((byte) 1);
                    rota.setIdnUsaRecorrencia((byte) 0);

                    serviceLogic.gravarRota(rota);

                    idRota = rota.getIdRota();
                } else {

                    // An existing route has all its current stops removed first, so the new list
                    // replaces them and ordering restarts at 1.
                    idRota = rota.getIdRota();
                    RotaLocalQueryBuilder queryRotLoc = RotaLocalQueryBuilder.and();
                    queryRotLoc.rota(idRota);
                    List<RotaLocal> rotaLocalList = queryRotLoc.getLista();
                    for (RotaLocal rotaLocal : rotaLocalList) {
                        serviceLogic.removeRotaLocal(rotaLocal);
                    }
                }

                // The transaction covers only the stop writes. Route creation and stop removal
                // above run before it begins, and any Throwable here rolls back and is rethrown.
                DAOFactory.getFactory().beginTransaction();
                try {

                RotaLocal rotaLocal = new RotaLocal();

                for (int i = 0; i < clientesSelecionados.size(); i++) {
                    RotaCadastroClientesTO to = clientesSelecionados.get(i);
                    Local local = serviceLogic.getLocal(to.getIdLocal());
                    Parceiro parceiro = serviceLogic.getParceiro(to.getIdParceiro());

                    rotaLocal = new RotaLocal();
                    rotaLocal.setPK(ModelUtil.generateId(RotaLocal.class));
                    rotaLocal.setLocal(local);
                    rotaLocal.setRota(rota);
                    rotaLocal.setParceiro(parceiro);
                    // Order is 1-based and follows list position; for example the third selected
                    // client gets ordem 3.
                    rotaLocal.setOrdem((i + 1));
                    rotaLocal.setDataFixa(hoje);
                    rotaLocal.setSemana(1L);
                    // Every stop gets today's date, week 1 and today's weekday code from
                    // isWhichDay.
                    rotaLocal.setDia(isWhichDay(Calendar.getInstance()));

                    serviceLogic.gravarRotaLocal(rotaLocal);
                }

                DAOFactory.getFactory().commitTransaction();
                } catch (Throwable e) {
                    DAOFactory.getFactory().rollBackTransaction();
                    throw e;
                }

            }
            return idRota;
        }catch(DAOException e){
            throw e;
        } catch (ValidationException e) {
            throw e;
        } catch (LogicException e) {
        	 throw new WSException(e.getCause());
        }

    }

    /**
     * Maps Calendar.DAY_OF_WEEK 1 to 6 onto DOM to SEX, and any other value, including 7, falls to
     * SAB.
     */
    private String isWhichDay(Calendar date) {
        String s;
        switch (date.get(Calendar.DAY_OF_WEEK)) {
        case 1:
            s = ERota.DOM.toString();
            break;
        case 2:
            s = ERota.SEG.toString();
            break;
        case 3:
            s = ERota.TER.toString();
            break;
        case 4:
            s = ERota.QUA.toString();
            break;
        case 5:
            s = ERota.QUI.toString();
            break;
        case 6:
            s = ERota.SEX.toString();
            break;
        default:
            s = ERota.SAB.toString();
            break;
        }
        return s;
    }

    /**
     * Same weekday mapping, but with a trailing "#" and an empty string for any value outside 1 to
     * 7.
     */
    private String getDayOfWeek(int value) {
        String day = "";
        switch (value) {
        case 1:
            day = ERota.DOM.toString().concat("#");
            break;
        case 2:
            day = ERota.SEG.toString().concat("#");
            break;
        case 3:
            day = ERota.TER.toString().concat("#");
            break;
        case 4:
            day = ERota.QUA.toString().concat("#");
            break;
        case 5:
            day = ERota.QUI.toString().concat("#");
            break;
        case 6:
            day = ERota.SEX.toString().concat("#");
            break;
        case 7:
            day = ERota.SAB.toString().concat("#");
            break;
        default:
            break;
        }
        return day;
    }

    /**
     * Adding an entry equal to one already selected keeps the existing one at its original
     * position.
     */
    @Override
    public void addParceiroLocalSelecionado(RotaCadastroClientesTO to) {
        parceiroLocalListSelecionados.add(to);
    }

    @Override
    public void removeParceiroLocalSelecionado(RotaCadastroClientesTO to) {
        parceiroLocalListSelecionados.remove(to);
    }

    @Override
    public List<RotaCadastroClientesTO> getParceiroLocalListSelecionados() {
        return new ArrayList<RotaCadastroClientesTO>(parceiroLocalListSelecionados);
    }

    @Override
    public void clearParceiroLocalListSelecionados() {
        // Replaces the set instead of clearing it; lists handed out earlier are copies either way.
        this.parceiroLocalListSelecionados = new LinkedHashSet<RotaCadastroClientesTO>();

    }

    @Override
    public void atualizarParceiroLocalSelecionado(List<RotaCadastroClientesTO> parceiroLocalList) {
        // The selection becomes the given list in its order, and equal entries collapse to their
        // first occurrence.
        this.parceiroLocalListSelecionados = new LinkedHashSet<RotaCadastroClientesTO>(parceiroLocalList);
    }

    /**
     * Converts the current selection into route-stop TOs for display. Stop, route, state and
     * second float values are 0, and key, note and registration are null, since nothing is
     * persisted here.
     */
    @Override
    public List<RotaLocalTO> getRotaLocalTOList() {
        List<RotaLocalTO> retorno = new ArrayList<RotaLocalTO>();

        List<RotaCadastroClientesTO> parceiroLocalList = getParceiroLocalListSelecionados();
        for (RotaCadastroClientesTO to : parceiroLocalList) {
            String chave = null;
            long idRotaLocal = 0;
            long idRota = 0;
            long idLocal = to.getIdLocal();
            long idParceiro = to.getIdParceiro();
            String local = to.getDescricaoLocal();
            String parceiro = to.getNome();
            long ordem = to.getOrdem();
            long estado = 0;
            String fantasia = to.getNomeFantasia();
            String observacao = null;
            String matricula = null;
            BigDecimal latitude = to.getLatitude();
            BigDecimal longitude = to.getLongitute();
            BigDecimal distancia = to.getDistancia();
            // A missing distance becomes 0F.
            float f = (distancia != null ? distancia.floatValue() : 0F);
            String endereco = getEnderecoCliente(to);
            // Entries missing latitude or longitude are left out, so the result can be shorter
            // than the selection.
            if (latitude != null && longitude != null) {
				RotaLocalTO rotaTO = new RotaLocalTO(chave, idRotaLocal, idRota, idLocal, idParceiro, local, parceiro, ordem,
                        estado, fantasia, matricula, latitude, longitude, f, 0.0f, endereco, observacao);
				retorno.add(rotaTO);
			}
            
        }

        return retorno;
    }

    /**
     * Joins address, city and state as "endereco, cidade/uf", for example "Rua A, Recife/PE".
     */
    private String getEnderecoCliente(RotaCadastroClientesTO to) {
        return to.getEndereco().concat(", ").concat(to.getCidade()).concat("/").concat(to.getUf());
    }
    
    /**
     * Returns true at the first selected entry that reports a local area; an empty selection gives
     * false.
     */
    @Override
	public boolean isParceiroLocalContainsArea(){
		List<RotaCadastroClientesTO> listCadastroClienteTO = getParceiroLocalListSelecionados();
		for (RotaCadastroClientesTO rotaCadastroClienteTO : listCadastroClienteTO) {
			if(rotaCadastroClienteTO.isContainsLocalArea()){
				return true;
			}
		}
		
		return false;
	}

}
