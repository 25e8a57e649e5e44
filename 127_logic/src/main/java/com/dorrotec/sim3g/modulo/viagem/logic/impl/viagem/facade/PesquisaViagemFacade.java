/*
 * Backs the trip search screen for one logged-in user. getDadosIniciaisPesquisaViagemTO builds the
 * first screen state: professional and unit combos, a default unit, a period running from a
 * configured day of the month up to today, all three status filters set, and the matching trips.
 * Later actions push their results out through a listener delegator instead of returning them.
 * Screen-side listeners attach through adicionarListener. The permite* methods check access rules
 * and business conditions by throwing WSException, and return nothing on success.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EnumSglOrigem;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.query.BuscasFilial;
import com.dorrotec.sim3g.modulo.usuario.logic.api.ControleAcesso;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.query.BuscasUsuario;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IPesquisaViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IPesquisaViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisPesquisaViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.query.BuscasViagem;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PesquisaViagemFacade implements IPesquisaViagemFacade {

    /**
     * Fixed at construction; used for the initial lists, rule checks and the unfinished-trip
     * count.
     */
    private Identity<UsuarioEntity> usuarioLogado;
    /**
     * Delegator that forwards each call to the listeners registered through adicionarListener.
     */
    private IPesquisaViagemListener listener;

    public PesquisaViagemFacade(Identity<UsuarioEntity> usuarioLogado) throws WSException {
        this.usuarioLogado = usuarioLogado;
        this.listener = EventDelegatorFactory.createEventDelegator(IPesquisaViagemListener.class);
    }

    /**
     * Both combo queries use the logged user's hierarchy; the initial search runs with every
     * status filter set and no trip number.
     */
    public DadosIniciaisPesquisaViagemTO getDadosIniciaisPesquisaViagemTO() throws Exception {

        List<ComboTO> profissionalList = new UsuarioEntityRepository().getList(BuscasUsuario.buscarPorHierarquiaEIdnEnviaClientEAtivos(usuarioLogado, (byte) 1));
        List<ComboTO> unidadeList = new FilialEntityRepository().getListPorQueryBuilder(BuscasFilial.buscarPorUsuarioEHierarquiaEIdnEnviaClientEAtivos(usuarioLogado, (byte) 1));

        Identity<FilialEntity> unidadePadrao;
        
        // With exactly one unit available, that unit is the default; otherwise the default comes
        // from the user's default-unit query, which may find none.
        if (unidadeList.size() == 1) {
            ComboTO unidade = unidadeList.get(0);
            unidadePadrao = Identity.createFrom(unidade.getId());
        }
        else {
            unidadePadrao = new FilialEntityRepository().getIdentity(BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(usuarioLogado), false, false);
        }

        Date periodoDe = getPeriodoDe();
        Date periodoAte = DateUtil.newDate();
        boolean pendentes = true;
        boolean aprovadas = true;
        boolean reprovadas = true;

        List<ViagemTO> viagens = pesquisarViagens(usuarioLogado, unidadePadrao, periodoDe, periodoAte, pendentes, aprovadas, reprovadas, null);

        return new DadosIniciaisPesquisaViagemTO(ModelUtil.configureComboToList(profissionalList, true, true),
                ModelUtil.configureComboToList(unidadeList, true, true),
                ModelUtil.identityToString(usuarioLogado),
                ModelUtil.identityToString(unidadePadrao),
                periodoDe,
                periodoAte,
                pendentes,
                aprovadas,
                reprovadas,
                viagens);
    }

    /**
     * Works out the search start date from parameter DIA_INICIO_RELATORIO_VIAGEM, which defaults
     * to 1. If today's day of the month is before that day, the start falls in the previous month.
     * Example: with the parameter set to 10, on the 5th the result is the 10th of last month, and
     * on the 15th it is the 10th of this month. With the default of 1, the result is always the
     * 1st of the current month.
     */
    private Date getPeriodoDe() throws Exception {

        String parametro = ServiceManager.get(IGetParam.class).getString("DIA_INICIO_RELATORIO_VIAGEM");
        int diaInicioPesquisa = 1;
        if (parametro != null) {
            // A non-numeric parameter value makes parseInt throw NumberFormatException.
            diaInicioPesquisa = Integer.parseInt(parametro);
        }

        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.DATE, diaInicioPesquisa);

        GregorianCalendar hoje = new GregorianCalendar();

        if (hoje.get(Calendar.DATE) < diaInicioPesquisa) {
            cal.add(Calendar.MONTH, -1);
        }

        return DateUtil.corrigeHorario(cal.getTime());
    }

    /**
     * Reloads the unit list and default unit for the chosen professional. The results are sent to
     * the listener, not returned.
     */
    public void alterarProfissional(String idProfissional) throws WSException {

        Identity<UsuarioEntity> profissional = Identity.createFrom(idProfissional);

        List<ComboTO> unidadeList = new ArrayList<ComboTO>();
        Identity<FilialEntity> unidadePadrao = null;

        // When no identity is created from idProfissional, the listener receives an empty unit
        // list and a null default.
        if (profissional != null) {
            unidadeList = new FilialEntityRepository().getListPorQueryBuilder(BuscasFilial.buscarPorUsuarioEHierarquiaEIdnEnviaClientEAtivos(profissional, (byte) 1));
            unidadePadrao = new FilialEntityRepository().getIdentity(BuscasFilial.buscarPorUsuarioEIdnPadraoEAtivos(profissional), false, false);
        }

        listener.atualizarUnidadeLista(ModelUtil.configureComboToList(unidadeList, true, true));
        listener.atualizarUnidadePadrao(ModelUtil.identityToString(unidadePadrao));
    }

    /**
     * Screen-facing search: converts the string ids to identities and delivers the results through
     * the listener.
     */
    public void pesquisarViagens(String idProfissional, String idUnidade, Date periodoDe, Date periodoAte, boolean pendentes, boolean aprovadas, boolean reprovadas, String numeroViagem) throws Exception {

        Identity<UsuarioEntity> usuarioEntity = Identity.createFrom(idProfissional);
        Identity<FilialEntity> filialEntity = Identity.createFrom(idUnidade);

        listener.atualizarViagemLista(pesquisarViagens(usuarioEntity, filialEntity, periodoDe, periodoAte, pendentes, aprovadas, reprovadas, numeroViagem));
    }

    /**
     * Runs the trip query; every filter, including a null trip number, is passed through
     * unchanged.
     */
    private List<ViagemTO> pesquisarViagens(Identity<UsuarioEntity> profissional, Identity<FilialEntity> unidade, Date periodoDe, Date periodoAte, boolean pendentes, boolean aprovadas, boolean reprovadas, String numeroViagem) throws WSException {

        List<ViagemTO> viagens = BuscasViagem.buscarPorUsuarioEFilialEDataSaidaETipoSituacao(profissional, unidade, periodoDe, periodoAte, pendentes, aprovadas, reprovadas, numeroViagem).getViagemTOList();

        return viagens;
    }

    /**
     * Deletes the trip inside a transaction. The listener hears of the removal only after the
     * commit succeeds.
     */
    @ControleAcessoHorarioLaboral
    public void removerViagem(String idViagem) throws WSException {

        // A non-numeric id throws NumberFormatException before any transaction begins.
        long pkViagem = Long.parseLong(idViagem);
        Repository<ViagemEntity, Viagem> repository = Repository.get(ViagemEntity.class);

        try {

            DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
            repository.remove(repository.getByPk(pkViagem));
            DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
            listener.removerViagem(idViagem);
        }
        catch (WSException e) {

            // A WSException during removal or commit rolls the transaction back and is rethrown to
            // the caller.
            DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
            throw e;
        }
    }

    private void validarRegraAcesso(String regra) throws WSException {
        ControleAcesso.validarPermissaoUsuarioRegra(usuarioLogado, regra);
    }

    public void permiteVisualizarViagem() throws WSException {
        validarRegraAcesso("regra.acesso.viagem.visualizar");
    }

    /**
     * First checks the add/edit rule. When the parameter disallows a new trip without finishing
     * the previous one (it defaults to allowed), any trip the unfinished-trip query finds for the
     * user blocks the addition.
     */
    public void permiteAdicionarViagem() throws Exception {

        validarRegraAcesso("regra.acesso.viagem.adicionareditar");

        boolean permiteAdicionarViagem = ServiceManager.get(IGetParam.class).getBoolean("sim3g.viagem.cadastro.idnPermiteNovaSemFinalizarAnterior", true);
        
        if (!permiteAdicionarViagem) {
            Integer viagensSemFinalizar = BuscasViagem.buscarPorUsuarioEidnCadastroFinalizado(usuarioLogado, (byte)0).getCount();
            
            if (viagensSemFinalizar > 0) {
                throw new WSException("standard.viagem.cadastrar.viagem.erro");
            }
        }
    }
    
    /**
     * Throws when the trip may not be removed. Trips with no origin or an ERP origin are always
     * blocked. Finalized trips are blocked when their origin is SIM3G_WEB or when they have been
     * transmitted. Unfinished trips are blocked unless their origin equals sglAmbienteExecucao;
     * for example, origin "A" against environment "B" throws.
     */
    public void permiteRemoverViagem(String idViagem, String sglAmbienteExecucao) throws WSException {

        Repository<ViagemEntity, Viagem> repository = Repository.get(ViagemEntity.class);
        ViagemEntity viagem = repository.getByPk(Long.parseLong(idViagem));

        if (viagem.getSglOrigem() == null) {
            throw new WSException("standard.viagem.excluir.viagem.erro");
        }
        else if (viagem.getSglOrigem().equals(EnumSglOrigem.ERP.toString())) {
            throw new WSException("standard.viagem.excluir.viagem.erro");
        }
        else if (viagem.isFinalizada()) {

            if (viagem.getSglOrigem().equals(EnumSglOrigem.SIM3G_WEB.toString())) {
                throw new WSException("standard.viagem.excluir.viagem.erro");
            }
            else if (viagem.isTransmitida()) {
                throw new WSException("standard.viagem.excluir.viagem.erro");
            }
        }
        else if (!viagem.getSglOrigem().equals(sglAmbienteExecucao)) {
            throw new WSException("standard.viagem.excluir.viagem.erro");
        }
    }

    public void permiteAprovarViagem() throws WSException {
        validarRegraAcesso("regra.acesso.viagem.aprovar");
    }

    public void permiteEmitirRelatorio() throws WSException {
        validarRegraAcesso("regra.acesso.viagem.relatorio");
    }

    /**
     * The cast holds because the listener field is built by EventDelegatorFactory in the
     * constructor.
     */
    public void adicionarListener(IPesquisaViagemListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).addListener(listener);
    }

    public void removerListener(IPesquisaViagemListener listener) {
        ((EventDelegatorFactory.IEventDelegator) this.listener).removeListener(listener);
    }
}
