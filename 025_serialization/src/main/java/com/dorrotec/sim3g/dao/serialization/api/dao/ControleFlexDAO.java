/*
 * Looks up ControleFlex entities and their ControleFlexMovimento records by filtering whole lists
 * in Java code. The active flex lookup walks getListAtivos from the PocketDAO base. The movement
 * lookups take the getList result of the DAO that DAOFactory returns for ControleFlexMovimento,
 * then filter it by comparing related entities by reference or by primary key. Single-result
 * lookups return the first match in list order, or null; list lookups return a new ArrayList that
 * may be empty. The filtered count and search return fixed values, and two lookups throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ControleFlexValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ControleFlexDAO extends PocketDAO implements IControleFlexDAO {

    public ControleFlexDAO() throws DAOException {
        super();
    }

    //POCKET

    @Override
    public Class getAcessedClass() {
        return ControleFlex.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ControleFlexValidacao();
    }

    public List busca(Usuario profissional) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * Picks the first control from getListAtivos whose user has the same PK as profissional and
     * whose Flex validity window contains the current date; a null profissional or no match gives
     * null.
     */
    public ControleFlex buscaAtivoEPorFlexVigente(Usuario profissional) throws DAOException {

        ControleFlex retorno = null;
        List<ControleFlex> controlesFlex = getListAtivos();

        for (ControleFlex ctlFlex : controlesFlex) {
            Usuario resp = ctlFlex.getUsuario();
            if (resp != null && profissional != null && profissional.getPK() == resp.getPK()) {
                Flex flex = ctlFlex.getFlex();

                RangeDateValidator rdv = new RangeDateValidator();
                rdv.min(flex.getDataInicioVigencia());
                rdv.max(flex.getDataFimVigencia());

                // RangeDateValidator signals an out-of-range date by throwing
                // FieldValidationException; the catch prints it and the loop moves on, so only a
                // control inside its window is returned. For example, a window that ended
                // yesterday throws here, and the next control is tried.
                try {
                    rdv.isValid(DateUtil.newDate());
                    retorno = ctlFlex;

                    break;
                } catch(FieldValidationException fve) {
                    fve.printStackTrace();
                }
            }
        }

        return retorno;
    }
    public List buscaPorSglTipoMovimentacaoEIdnAtivo(String sglTipoMovimentacao, byte idnAtivo) throws DAOException {
        throw new DAOException("Metodo com erro devido a remoção do campo sglTipoMovimentacao de ControleFlexMovimento");
    }

    public ControleFlexMovimento busca(ControleFlex controleFlex, PedidoProduto pedidoProduto, NotaFiscalProduto notaFiscalProduto) throws DAOException {
        ControleFlexMovimento retorno = null;
        
        List<ControleFlexMovimento> movimentos = DAOFactory.getDao(ControleFlexMovimento.class).getList();
        for (ControleFlexMovimento controleFlexMovimento : movimentos) {
            ControleFlex cff = controleFlexMovimento.getControleFlex();
            // Two references match when they are the same object, including both null, or when
            // both are set and share a PK, so a null controleFlex matches only movements without a
            // ControleFlex. The same rule is applied to the order item and the invoice item, and
            // all three must match.
            if(cff == controleFlex || (cff != null && controleFlex != null && cff.getPK() == controleFlex.getPK())) {

                PedidoProduto pp = controleFlexMovimento.getPedidoProduto();
                if(pp == pedidoProduto || (pp != null && pedidoProduto != null && pp.getPK() == pedidoProduto.getPK())) {

                    NotaFiscalProduto nfp = controleFlexMovimento.getNotaFiscalProduto();
                    if(nfp == notaFiscalProduto || (nfp != null && notaFiscalProduto != null && nfp.getPK() == notaFiscalProduto.getPK())) {
                        retorno = controleFlexMovimento;
                        break;
                    }
                }
            }
        }
        
        return retorno;
    }

    public List busca(PedidoProduto pedidoProduto) throws DAOException {
        List retorno = new ArrayList();
        List<ControleFlexMovimento> movimentos = DAOFactory.getDao(ControleFlexMovimento.class).getList();
        // pedidoProduto is dereferenced here, so it must not be null.
        long pkPP = pedidoProduto.getPK();
        for (ControleFlexMovimento cfm : movimentos) {
            PedidoProduto pp = cfm.getPedidoProduto();
            // A movement with no order item counts as PK 0, so when pkPP is 0 those movements are
            // collected too; for pkPP 15, only movements whose item PK is 15 are added.
            if(pkPP == (pp != null ? pp.getPK() : 0)) {
                retorno.add(cfm);
            }
        }
        return retorno;
    }

    public ControleFlexMovimento busca(ControleFlex controleFlex, Pedido pedido) throws DAOException {
        ControleFlexMovimento retorno = null;

        List<ControleFlexMovimento> movimentos = DAOFactory.getDao(ControleFlexMovimento.class).getList();
        for (ControleFlexMovimento controleFlexMovimento : movimentos) {
            ControleFlex cff = controleFlexMovimento.getControleFlex();
            // Same reference-or-PK rule as the three-way lookup, applied to the control and the
            // order only.
            if(cff == controleFlex || (cff != null && controleFlex != null && cff.getPK() == controleFlex.getPK())) {

                Pedido p = controleFlexMovimento.getPedido();
                if(p == pedido || (p != null && pedido != null && p.getPK() == pedido.getPK())) {
                    retorno = controleFlexMovimento;
                    break;
                }
            }
        }

        return retorno;
    }

    public List busca(Pedido pedido) throws DAOException {
        List retorno = new ArrayList();
        List<ControleFlexMovimento> movimentos = DAOFactory.getDao(ControleFlexMovimento.class).getList();
        // As with order items, a null order on a movement compares as PK 0, and a null pedido
        // argument raises NullPointerException.
        long pkP = pedido.getPK();
        for (ControleFlexMovimento cfm : movimentos) {
            Pedido p = cfm.getPedido();
            if(pkP == (p != null ? p.getPK() : 0)) {
                retorno.add(cfm);
            }
        }
        return retorno;
    }

    /**
     * Returns 0 whatever filters are passed, and the matching search below returns null.
     */
    public int getCount(Long idFlex, Long[] unidade, Long[] profissional, Long[] cliente, Long[] local, BigDecimal saldoDisponivelDe, BigDecimal saldoDisponivelAte, BigDecimal saldoALiberarDe, BigDecimal saldoALiberarAte, BigDecimal saldoInicialDe, BigDecimal saldoInicialAte, Byte[] idnAtivo, String termo) {
        return 0;
    }

    public List busca(Long idFlex, Long[] unidade, Long[] profissional, Long[] cliente, Long[] local, BigDecimal saldoDisponivelDe, BigDecimal saldoDisponivelAte, BigDecimal saldoALiberarDe, BigDecimal saldoALiberarAte, BigDecimal saldoInicialDe, BigDecimal saldoInicialAte, Byte[] idnAtivo, int first, int rowPg, String termo, Class classe) {
        return null;
    }



}
