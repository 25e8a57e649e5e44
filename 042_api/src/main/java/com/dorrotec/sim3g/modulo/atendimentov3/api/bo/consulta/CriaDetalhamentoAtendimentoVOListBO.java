/*
 * Builds a three-level report for a date range and stores it in the context as ATENDIMENTOVOLIST.
 * Each professional holds the client locations where they had records, and each location holds
 * those records. A given USUARIO or LOCAL fixes that level to one element. Otherwise, users come
 * from a query bound to the logged-in user's hierarchy and to records in the period, and locations
 * are queried again for each user.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IUsuarioConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta.ClienteAtendimentoVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta.DetalhesAtendimentoVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta.UsuarioAtendimentoVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Lista todos os atendimentos por Usuário --> Cliente(Parceiro-Local) --> Atendimentos
 */
public class CriaDetalhamentoAtendimentoVOListBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        // ENTRADA
        Date datade = (Date) contexto.get("DATADE");
        Date dataate = (Date) contexto.get("DATAATE");
        Boolean idnJustificativa = (Boolean) contexto.getUnsafe("IDNJUSTIFICATIVA");
        Parceiro cliente = (Parceiro) contexto.getUnsafe("PARCEIRO");
        Local localCliente = (Local) contexto.getUnsafe("LOCAL");
        Usuario profissional = (Usuario) contexto.getUnsafe("USUARIO");
        Usuario usuarioLogado = (Usuario) contexto.getUnsafe("USUARIO_LOGADO");
        
        // Seta com false o idnJustificativa quando não informado.
        if (idnJustificativa == null)
        {idnJustificativa = new Boolean(false);}
        
        IDAO daoAtendimento = DAOFactory.getDao(Atendimento.class);

        // SAIDA
        List resultado = new ArrayList();

        // Inicio do Algoritmo
        List locais = null;
        // With a fixed location, this one-element list is reused for every user, and the PARCEIRO
        // filter below is never applied.
        if(localCliente != null){
            locais = new ArrayList();
            locais.add(localCliente);
        }
        List usuarios = null;
        if(profissional != null){
            usuarios = new ArrayList();
            usuarios.add(profissional);
        }else{
            // The period-bound record query is handed to comAtendimento, so the user search is
            // tied to records dated between DATADE and DATAATE.
            IAtendimentoConsulta atendimentoCons =
                (IAtendimentoConsulta) daoAtendimento.criaConsulta();
            atendimentoCons.periodo(datade, dataate);
            IUsuarioConsulta
                    consultaUsuario =
                    (IUsuarioConsulta) DAOFactory.getDao(Usuario.class).criaConsulta();
            consultaUsuario.comAtendimento(atendimentoCons);
            consultaUsuario.hierarquia(usuarioLogado);
            usuarios = consultaUsuario.listOrdenada();
        }
        Iterator usuarioIt = usuarios.iterator();
        while (usuarioIt.hasNext()) {
            Usuario usuario = (Usuario) usuarioIt.next();
            UsuarioAtendimentoVO usuarioVO = new UsuarioAtendimentoVO(usuario.getNome());
            // Locations are recomputed for each user, tied to that user's records in the period
            // and narrowed to the given client when one is set.
            if(localCliente == null){
                ILocalConsulta consultaLocal =
                    (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();
                IAtendimentoConsulta atendimentoCons =
                    (IAtendimentoConsulta) daoAtendimento.criaConsulta();
                atendimentoCons.periodo(datade, dataate);
                atendimentoCons.usuario(usuario);
                consultaLocal.comAtendimento(atendimentoCons);
                if(cliente != null)
                    consultaLocal.parceiro(cliente);
                locais = consultaLocal.listOrdenada();
            }
            Iterator localIt = locais.iterator();
            while (localIt.hasNext()) {
                Local local = (Local) localIt.next();
                // cliente is null when no PARCEIRO was given, so the VO then gets null next to the
                // location.
                ClienteAtendimentoVO clienteVo = new ClienteAtendimentoVO(cliente, local);
                // Each user and location pair runs its own query, so three users with two
                // locations each cost six record queries.
                IAtendimentoConsulta atendimentoCons =
                    (IAtendimentoConsulta) daoAtendimento.criaConsulta();
                atendimentoCons.periodo(datade, dataate);
                atendimentoCons.usuario(usuario);
                atendimentoCons.local(local);
                // Monta o DetalhesAtendimentoVO
                Iterator atendimentoIt = atendimentoCons.listOrdenada().iterator();
                while (atendimentoIt.hasNext()) {
                    Atendimento atendimento = (Atendimento) atendimentoIt.next();
                    DetalhesAtendimentoVO atendimentoVO =
                        new DetalhesAtendimentoVO(atendimento, idnJustificativa);
                    clienteVo.add(atendimentoVO);
                }
                // The client entry is added even when no record matched, so a fixed LOCAL shows up
                // under every user.
                usuarioVO.addCliente(clienteVo);
            }
            // A user is added even with no locations, which gives an empty entry.
            resultado.add(usuarioVO);
        }
        // The list is empty when there are no users to iterate.
        contexto.set("ATENDIMENTOVOLIST", resultado);
    }

}
