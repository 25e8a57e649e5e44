/*
 * Enforces two kinds of access control for a user: permission to run a rule, checked through the
 * user's active access profile, and working-hour limits, read from the user's own schedules and
 * group schedules for the current weekday. The rule check throws WSException when no active user
 * with a matching active profile is found, and skips the lookup for administrators unless asked
 * not to. The working-hour check runs only when a boolean configuration parameter is on: the user
 * verdict is computed first and handed to the group check, which can keep or lower it. A false
 * final verdict raises ControleAcessoHorarioLaboralException. The no-argument entry point finds
 * the logged-in user itself and does nothing when there is none.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuHorLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.ControleAcessoHorarioLaboralException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.UsuarioLogadoTO;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * CLasese contendo os metodos comuns de permissao de acesso ao sistema.
 */
public class ControleAcesso {

    /**
     * Valida a permissao de um usuario para executar uma determinada regra do modulo.
     * @param idUsuario
     * @param chaveRegra
     * @param ignorarAdmin
     * @throws WSException
     */
    public static void validarPermissaoUsuarioRegra(Identity<UsuarioEntity> idUsuario, String chaveRegra, boolean ignorarAdmin) throws WSException {

        /* Se o usuario passado é administrador sempre tem permissão. */
        if (!ignorarAdmin) {
            // Runs only when ignorarAdmin is false: it fetches the user's single active access
            // profile, and an administrator flag of 1 ends the check before the rule query is
            // built.
            PerfilAcessoQueryBuilder queryPerfilAcesso = new PerfilAcessoQueryBuilder();
            queryPerfilAcesso.usuario(idUsuario);
            queryPerfilAcesso.somenteAtivos();
            PerfilAcesso perfilAcesso = queryPerfilAcesso.getUniqueResult();
            if (perfilAcesso.getIdnAdministrador() == 1) {
                return;
            }
        }

        /* Caso nao seja administrador valida a permissao da regra a partir do perfil do usuario. */
        PerfilAcessoQueryBuilder queryPerfilAcesso = new PerfilAcessoQueryBuilder();
        // This sub-query selects active profiles that contain the rule key. It is nested into the
        // user query below so that both conditions apply in one lookup.
        queryPerfilAcesso.regra(chaveRegra);
        queryPerfilAcesso.somenteAtivos();

        UsuarioQueryBuilder queryUsuario = new UsuarioQueryBuilder();
        queryUsuario.idUsuario(idUsuario.longValue());
        queryUsuario.perfilAcesso(queryPerfilAcesso);
        queryUsuario.somenteAtivos();

        // A null result means the user is missing, is inactive, or has no active profile that
        // grants chaveRegra. All three cases are denied with the same message key.
        Usuario usu = queryUsuario.getUniqueResult();
        if (usu == null) {
            throw new WSException("exception.accessdenied");
        }

    }

    /**
     * Valida a permissao de um usuario para executar uma determinada regra do modulo.
     * @param idUsuario
     * @param chaveRegra
     * @throws WSException
     */
    public static void validarPermissaoUsuarioRegra(Identity<UsuarioEntity> idUsuario, String chaveRegra) throws WSException {
        // The admin bypass stays on here, so an administrator passes whatever chaveRegra is.
        validarPermissaoUsuarioRegra(idUsuario, chaveRegra, false);
    }

    /**
     * Throws ControleAcessoHorarioLaboralException when the working-hour check fails, and also
     * wraps any DAOException raised by the queries in that same exception.
     */
    public static void validarControleAcessadoPorHorarioLaboral(final Identity<UsuarioEntity> idUsuario) throws ControleAcessoHorarioLaboralException {
        IGetParam param = ServiceManager.get(IGetParam.class);
        boolean isAtivo = false;
        try {
            // Defaults to false when the parameter is absent. A WSException during the lookup also
            // leaves isAtivo false, so the check is skipped.
            isAtivo = param.getBoolean("sim3g.configuracao.controleacesso.idnhabilitacao",false);
        } catch (WSException e) {//desabilita a validacao quando ocorre erro na busca do parametro do bd.
        }
        if(isAtivo){
            try {
                Calendar c = Calendar.getInstance();
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for
                // Sunday through 6 for Saturday. Both queries filter on this value.
                int diaSemana = c.get(Calendar.DAY_OF_WEEK )-1;
                UsuarioHorarioLaboralQueryBuilder userHorLabquery = new UsuarioHorarioLaboralQueryBuilder();
                userHorLabquery.usuario(idUsuario.longValue());
                userHorLabquery.diaSemanaLaboral(diaSemana);
                // One Calendar instant is shared by the user check and the group check, so both
                // compare their hour ranges against the same moment.
                boolean horarioValido = validarUsuarioHorarioLaboral(c, userHorLabquery);

                //valida se existe uma lista de Grupo relacionado ao usuario
                GrupoUsuHorLaboralQueryBuilder grpQuery = new GrupoUsuHorLaboralQueryBuilder();
                grpQuery.usuarioGrupoUsuario(idUsuario.longValue());
                grpQuery.diaSemanaLaboral(diaSemana);
                // The group check receives the user verdict and can only keep it or turn true into
                // false, so a user blocked by a personal schedule stays blocked.
                if(!validarGrupoUsuHorLaboral(c, horarioValido, grpQuery)){
                    throw new ControleAcessoHorarioLaboralException("horario.laboral.validacao");
                }
            } catch (DAOException de) {
                throw new ControleAcessoHorarioLaboralException(de);
                
            }
        }
        
    }

    /**
     * Returns horarioValido unchanged when it is already false or when the group list is null or
     * empty. Otherwise only the first group entry counts. Trace with horarioValido true: a current
     * time outside that entry's range returns false; a time inside with block flag 0 returns true;
     * a time inside with block flag 1 skips the assignment and also returns true.
     */
    private static boolean validarGrupoUsuHorLaboral(Calendar c, boolean horarioValido, GrupoUsuHorLaboralQueryBuilder grpQuery) throws DAOException {
        boolean isBloqueaAcesso = true;
        List<GrupoUsuHorLaboral> grpHorLabList = grpQuery.getLista();
        if((horarioValido && grpHorLabList != null && grpHorLabList.size() > 0)){
            // considera somente o primeiro horario laboral do grupo
            Iterator<GrupoUsuHorLaboral> iterator = grpHorLabList.iterator();
            if(iterator.hasNext()){
                GrupoUsuHorLaboral guhl = iterator.next();
                HorarioLaboral horarioLaboral = guhl.getHorarioLaboral();
                boolean isBetween = TimeUtils.isHourBetween(horarioLaboral.getHoraInicio(), horarioLaboral.getHoraFim(), c);
                if(guhl.getIdnBloquearAcesso() != 1){
                    isBloqueaAcesso = false;
                }
                if(!isBetween || !isBloqueaAcesso){
                    horarioValido = isBetween;
                }
            }
        }
        return horarioValido;
    }

    /**
     * An empty list yields true, so a user with no personal schedule for the day is not
     * restricted. A non-empty list starts at false, and the first entry whose hours contain the
     * current time decides: block flag 1 gives false, any other flag gives true. Example: with
     * entries 08-12 (flag 0) and 13-18 (flag 1), 14:00 returns false, and at 19:00 no entry
     * matches, so the result stays false.
     */
    private static boolean validarUsuarioHorarioLaboral(Calendar c, UsuarioHorarioLaboralQueryBuilder userHorLabquery) throws DAOException {
        boolean isBloqueaAcesso;
        List<UsuarioHorarioLaboral> usuarioHorLab = userHorLabquery.getLista();

        boolean horarioValido = (usuarioHorLab == null || usuarioHorLab.size() == 0) ? true : false ;
        for(UsuarioHorarioLaboral user : usuarioHorLab){
            HorarioLaboral horarioLaboral = user.getHorarioLaboral();
            boolean isBetween = TimeUtils.isHourBetween(horarioLaboral.getHoraInicio(), horarioLaboral.getHoraFim(), c);
            isBloqueaAcesso = user.getIdnBloquearAcesso() == 1 ? true : false;
            if(isBetween && isBloqueaAcesso){
                horarioValido =  false;
                break;
            }else if(isBetween){
                horarioValido =  true;
                break;
            }
        }
        return horarioValido;
    }

    /**
     * Entry point for the current request: it finds the logged-in user's id and delegates to
     * validarControleAcessadoPorHorarioLaboral. When no user is found, nothing is checked and
     * nothing is thrown.
     */
    public static void validarControleAcessoPorHorarioLaboral() throws ControleAcessoHorarioLaboralException{
        Identity<UsuarioEntity> idUsuarioLogado = null;

        IAmbienteService service = ServiceManager.get(IAmbienteService.class);
        // In the Hibernate environment the user comes from the thread-local for the current
        // thread. Otherwise it is read from the login controller's session transfer object.
        if(service.isHibernate()){
            if (Sim3gThreadLocal.threadUsuario.get() != null) {
                /* Recebe o usuario logado na aplicacao. */
                idUsuarioLogado = Identity.createFrom(Sim3gThreadLocal.getUsuario());
            }
        }else{
            ILoginController loginController = ServiceManager.get(ILoginController.class);
            IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
            UsuarioLogadoTO usuarioLogadoTO = usuarioSessao.getUsuarioLogadoTO();
            if(usuarioLogadoTO != null){
                idUsuarioLogado = Identity.createFrom(usuarioLogadoTO.getIdUsuario());
            }
        }

        if(idUsuarioLogado != null){
            ControleAcesso.validarControleAcessadoPorHorarioLaboral(idUsuarioLogado);
        }

    }

}
