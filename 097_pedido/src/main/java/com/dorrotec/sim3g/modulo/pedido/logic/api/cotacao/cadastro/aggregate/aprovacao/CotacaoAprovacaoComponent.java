/*
 * Keeps a quote's approvals in a map keyed by approval type code, lets callers add, replace and
 * remove entries, and turns them into PedidoAprovacao records on a Cota. toPedido first checks
 * every key against the active approval types. It then matches entries by primary key to earlier
 * records, updating those in place, creating records for unmatched entries and returning earlier
 * records that have no entry. The approving user is the professional set through
 * alterarUsuarioProfissional, or else the user resolved at construction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.aprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.to.CotacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

public class CotacaoAprovacaoComponent {

    private Identity<UsuarioEntity> usuarioProfissional;
    /**
     * The constructor stores the caller's map itself, not a copy; its keys are what validarSgls
     * checks against the approval types.
     */
    private Map<String, CotacaoAprovacaoVO> pedidoAprovacaoMap;
    private Identity<UsuarioEntity> usuarioLogado;

    /**
     * Resolves the logged user once: from the thread-local first, and if that throws, from the
     * login controller, caching a non-null result back in the thread-local.
     */
    public CotacaoAprovacaoComponent(Map<String, CotacaoAprovacaoVO> pedidoAprovaMap) {
        this.pedidoAprovacaoMap = pedidoAprovaMap;
        Usuario usuario;
        try {
            usuario = Sim3gThreadLocal.getUsuario();
        } catch (Exception e) {
            // Usuário não disponível na thread: busca no controle de login.
            ILoginController loginController = ServiceManager.get(ILoginController.class);
            usuario = loginController.getUsuario();
            
            if (usuario != null) {
                Sim3gThreadLocal.setUsuario(usuario);
            }
        }
        this.usuarioLogado = Identity.createFrom(usuario);
    }

    public boolean existeAprovacao(String chave) {
        return pedidoAprovacaoMap.containsKey(chave);
    }

    public CotacaoAprovacaoVO getPedidoAprovaVO(String chave) {
        return pedidoAprovacaoMap.get(chave);
    }

    /**
     * A new list, so changing it leaves the map untouched.
     */
    public List<CotacaoAprovacaoVO> getCotacaoAprovacaoVOList() {
        return new ArrayList<CotacaoAprovacaoVO>(pedidoAprovacaoMap.values());
    }

    public void alterarUsuarioProfissional(Identity<UsuarioEntity> usuarioProfissional) {
        this.usuarioProfissional = usuarioProfissional;
    }

    /**
     * An entry with primary key 0 gets a generated id before storage, so toPedido can tell entries
     * apart by key; an entry with the same chave replaces the old one.
     */
    public void alterar(CotacaoAprovacaoVO pedidoAprovacaoVO) throws LogicException {
        Validate.notNull(pedidoAprovacaoVO);
        if (pedidoAprovacaoVO.getPk() == 0) {
            pedidoAprovacaoVO.alterarPk(ModelUtil.generateId(PedidoAprovacao.class));
        } 
        pedidoAprovacaoMap.put(pedidoAprovacaoVO.getChave(), pedidoAprovacaoVO);
    }

    /**
     * A null key fails Validate.notNull with IllegalArgumentException; an absent key is ignored.
     */
    public void remover(String chave) {
        Validate.notNull(chave);
        if (pedidoAprovacaoMap.containsKey(chave)) {
            pedidoAprovacaoMap.remove(chave);
        }
    }

    public static CotacaoAprovacaoComponent createNew() {
        Map<String, CotacaoAprovacaoVO> map = new HashMap<String, CotacaoAprovacaoVO>(0);
        return new CotacaoAprovacaoComponent(map);
    }

    public static CotacaoAprovacaoComponent cloneFrom(String sglOrigemAprovacao, Identity<UsuarioEntity> idUsuario, Cota cota) {
        // Os parâmetros são ignorados: retorna um componente vazio.
        return createNew();
    }

    /**
     * Entries with a code are keyed by it, so a later entry with the same code overwrites an
     * earlier one. Entries without a code get the PEDIDO_PADRAO string plus "_" and a counter of
     * such entries only, e.g. two uncoded entries become ..._0 and ..._1.
     */
    public static CotacaoAprovacaoComponent createFrom(List<CotacaoAprovacaoTO> aprovacoes) {
        Map<String, CotacaoAprovacaoVO> map = new HashMap<String, CotacaoAprovacaoVO>(0);
        int i = 0;
        for (CotacaoAprovacaoTO pedidoAprovacao : aprovacoes) {
            String sglTipoAprovacao = pedidoAprovacao.getSglTipoAprovacao();
            if (sglTipoAprovacao != null) {
                 map.put(sglTipoAprovacao, CotacaoAprovacaoVO.createFrom(sglTipoAprovacao, pedidoAprovacao));
            }  else {
                // This branch runs only when the code was null, so the re-read is null too and a
                // generated key is used; the VO is built with a null code.
                String sglTipoAprovacaoPadrao = pedidoAprovacao.getSglTipoAprovacao();
                if (sglTipoAprovacaoPadrao == null) {
                    sglTipoAprovacaoPadrao = ESglPedidoAprovacao.PEDIDO_PADRAO.toString() + "_" + i;
                }
                map.put(sglTipoAprovacaoPadrao, CotacaoAprovacaoVO.createFrom(sglTipoAprovacao, pedidoAprovacao));
                ++i;
            }
        }
        return new CotacaoAprovacaoComponent(map);
    }

    /**
     * The kept and created records replace the cota's approval list. Example: entries with keys 5
     * and 7 and earlier records 5 and 9 put an updated 5 and a new 7 on the cota and return [9].
     */
    public List<PedidoAprovacao> toPedido(Cota cota, List<PedidoAprovacao> anteriores) throws Exception {
        ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO = (ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);
        
        // Runs before any record is touched, so an unknown or inactive code throws LogicException
        // and leaves the cota unchanged.
        validarSgls();
        
        List<PedidoAprovacao> pedidoAprovacaoList = new ArrayList<PedidoAprovacao>();
        List<PedidoAprovacao> removidos = new ArrayList<PedidoAprovacao>();
        
        // Primary key to chave per entry; keys are removed as earlier records match, so the rest
        // need new records. Entries sharing a key keep only the last chave.
        Map<Long, String> ids = new HashMap<Long, String>(0);

        Collection<CotacaoAprovacaoVO> values = pedidoAprovacaoMap.values();
        for (Iterator<CotacaoAprovacaoVO> iterator = values.iterator(); iterator.hasNext();) {
            CotacaoAprovacaoVO vo = iterator.next();
            ids.put(vo.getPk(), vo.getChave());
        }
        
        Identity<UsuarioEntity> usuarioAprovacao = null;
        if (usuarioProfissional != null) {
            usuarioAprovacao =  usuarioProfissional;
        } else {
            usuarioAprovacao =  usuarioLogado; 
        }
        
        // A null list means every entry becomes a new record.
        if (anteriores != null) {
            for (PedidoAprovacao pa : anteriores) {
                Long idPedidoAprovacao = new Long(pa.getPK());
                if (ids.containsKey(idPedidoAprovacao)) {
                    for (Iterator<CotacaoAprovacaoVO> iterator = values.iterator(); iterator.hasNext();) {
                        CotacaoAprovacaoVO vo = iterator.next();
                        
                        // Removing the key in the same test makes each primary key match at most
                        // once, even if several entries share it.
                        if (idPedidoAprovacao.equals(vo.getPk()) && ids.remove(idPedidoAprovacao) != null) {

                            if (StringUtils.isNotEmpty(vo.getObservacao())) {
                                vo = vo.alterarObs(vo.getObservacao());    
                            }
                            
                            vo.toPedidoAprovacao(pa, tipoSituacaoAprovacaoDAO, usuarioAprovacao);
                            pedidoAprovacaoList.add(pa);
                        }
                    }
                } else {
                    removidos.add(pa);
                }
            }
        }
        // Unmatched entries get new PedidoAprovacao objects; an empty observation becomes the
        // message key pedido.aprovacao.observacao.finalizado.
        for (Map.Entry<Long, String> entry : ids.entrySet()) {

            CotacaoAprovacaoVO pedidoAprovacaoVO = pedidoAprovacaoMap.get(entry.getValue());
            if (StringUtil.isEmpty(pedidoAprovacaoVO.getObservacao())) {
                pedidoAprovacaoVO = pedidoAprovacaoVO.alterarObs("pedido.aprovacao.observacao.finalizado");
            }

            PedidoAprovacao pa = new PedidoAprovacao();
            pedidoAprovacaoVO.toPedidoAprovacao(pa, tipoSituacaoAprovacaoDAO, usuarioAprovacao);
            pedidoAprovacaoList.add(pa);
        }
        cota.setPedidoAprovacaoList(pedidoAprovacaoList);
        
        return removidos;
    }

    /**
     * An empty map passes. If the query finds no active type, every key is listed in the
     * LogicException; otherwise only keys missing from the returned codes are. DAO failures are
     * rethrown as LogicException.
     */
    private void validarSgls() throws LogicException {
        try {
            
            Set<String> keySet = pedidoAprovacaoMap.keySet();
            Set<String> sgls = new HashSet<String>();

            if (keySet == null || keySet.size() == 0) {
                return;
            }

            TipoAprovacaoQueryBuilder query = new TipoAprovacaoQueryBuilder();
            query.sglTipoAprovacao(keySet);
            query.somenteAtivos();
            List<TipoAprovacao> lista = query.getLista();

            if (!ModelUtil.listNotEmpty(lista)) {
                StringBuilder sb = new StringBuilder();
                for (String sgl : keySet) {
                    sb.append(" ").append(sgl).append(",");
                }
                // Each code was appended as a space, the code and a comma, so dropping the first
                // character and the last comma turns " A, B," into "A, B".
                String invalidSgls = sb.deleteCharAt(0).deleteCharAt(sb.lastIndexOf(",")).toString();
                throw new LogicException("pedido.aprovacao.tipo.sgl.nao.cadastrada.exception",
                        new Object[] { invalidSgls });
            }

            for (TipoAprovacao ta : lista) {
                String sglTipoAprovacao = ta.getSglTipoAprovacao();
                sgls.add(sglTipoAprovacao);
            }

            Collection<String> diference = ListUtil.diference(keySet, sgls);
            if (diference != null && diference.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String dif : diference) {
                    sb.append(" ").append(dif).append(",");
                }
                String invalidSgls = sb.deleteCharAt(0).deleteCharAt(sb.lastIndexOf(",")).toString();
                throw new LogicException("pedido.aprovacao.tipo.sgl.nao.cadastrada.exception",
                        new Object[] { invalidSgls });
            }

        } catch (DAOException e) {
            throw new LogicException(e);
        }
    }

}
