/*
 * Rejects a partner id for an order when the partner is inactive, or when it has the partner type
 * with sigla "PRO" and the prospect-order configuration parameter is not true. isValid turns a
 * String, Long or Identity into an Identity and loads the Parceiro through its DAO. It checks
 * idnAtivo, then scans the partner's type list for "PRO", and reads the parameter through
 * IGetParam only after a match. A WSException during these lookups also ends in the prospect
 * rejection key. A null value passes without any lookup.
 */
package com.dorrotec.sim3g.modulo.pedido.api.validacao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Verifica de um determinado parceiro (cliente) eh do tipo Prospect e se tem ou
 * nah permissao para fazer pedido
 * 
 */
public class ClienteNaoProspectParaPedidoValidation implements FieldValidator {

    /**
     * The checks run in a fixed order: an inactive partner is rejected before its types are read,
     * so an inactive prospect gets the inactive key and not the prospect key.
     */
    @SuppressWarnings( { "rawtypes", "unchecked" })
    public void isValid(Object object) throws FieldValidationException {
        try {
            if (object != null) {
                Identity<IEntity> ident = null;
                // A String or Long is converted with Identity.createFrom, and any other non-null
                // object is cast to Identity, so a value of another type ends in a
                // ClassCastException instead of a FieldValidationException.
                if (object instanceof String) {
                    ident = Identity.createFrom((String)object);
                } else if (object instanceof Long) {
                    ident = Identity.createFrom((Long)object);
                } else {
                    ident = (Identity)object;
                }
                if (ident != null) {
                    IParceiroDAO dao = (IParceiroDAO)DAOFactory.getDao(Parceiro.class);
                    Parceiro parceiro = (Parceiro)dao.findByPk(ident.longValue());
                    
                    /*Verificar se o parceiro informado está Ativo*/
                    if( parceiro.getIdnAtivo() == 0 ) throw new FieldValidationException("atendimento.menu.clienteinativo.pedido", object);

                    List<ParceiroTipoParceiro> lista = parceiro.getParceiroTipoParceiroList();

                    // The scan stops at the first type whose sigla equals "PRO", an exact and
                    // case-sensitive match. For example, a list with types "CLI" then "PRO" sets
                    // the flag on the second entry.
                    boolean isPROSPECT = false;
                    for (Iterator iterator = lista.iterator(); iterator.hasNext();) {
                        ParceiroTipoParceiro parceiroTipoParceiro = (ParceiroTipoParceiro)iterator.next();
                        String sglTipoParceiro = parceiroTipoParceiro.getTipoParceiro().getSglTipoParceiro();
                        if (sglTipoParceiro.equals("PRO")) {
                            isPROSPECT = true;
                            break;
                        }
                    }
                    if (isPROSPECT) {
                        /* por padrao nao pode fazer pedido para prospect */
                        Boolean idnPermitePedidoProspect = Boolean.FALSE;
                        String chaveIdnPermite = ConfigParametros.SIM3G_PARCEIRO_PROSPECT_IDNPERMITEPEDIDO;

                        IGetParam getParam = ServiceManager.get(IGetParam.class);
                        // The parameter is read with false as its default, so prospect orders are
                        // refused unless the parameter yields true. With true, the order is
                        // allowed and the permission is only logged at info level.
                        if (!Boolean.valueOf(getParam.getBoolean(chaveIdnPermite, idnPermitePedidoProspect.booleanValue()))) {
                            Log.getLogger(this.getClass()).warn("O parceiro de idParceiro = " + parceiro.getPK() + " deve estar atrelado a um TipoParceiro com sglTipoParceiro != "
                                    + "PRO");
                            throw new FieldValidationException("standard.pedido.msg.pedido.cliente.prospect.iniciar", object);
                        } else {
                            Log.getLogger(this.getClass()).info(
                                    String.format("Permitindo realizar pedido para o parceiro de idParceiro = %s que esta atrelado a um TipoParceiro com sglTipoParceiro == %s pois o "
                                            + "parâmetro %s está com valor 1.", parceiro.getPK(), "PRO", chaveIdnPermite));
                        }

                    }
                }
            }
        } catch (WSException e) {
            // A WSException is printed and the value is rejected, since the partner could not be
            // checked.
            e.printStackTrace();
            throw new FieldValidationException("standard.pedido.msg.pedido.cliente.prospect.iniciar", object);
        }
    }

}
