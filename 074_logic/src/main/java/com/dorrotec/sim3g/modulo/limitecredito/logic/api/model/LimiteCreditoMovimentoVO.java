/*
 * Carries one credit-limit movement between the persistence entity and the logic layer: its key,
 * date, amount, three byte flags, order id as text and generating user. createFrom reads an
 * entity, toLimiteCreditoMovimento writes the values back onto one, and getMovimentoTO builds the
 * transfer object, while createNew builds unsaved movements. The two alter methods leave the
 * instance unchanged and return a copy whose ERP-export flag is set to 0, so a changed movement
 * again counts as not exported.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoTO;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class LimiteCreditoMovimentoVO
{
    /**
     * Zero for movements built by createNew; createFrom takes the entity's key, and it leaves this
     * object only through the transfer key or toLimiteCreditoMovimento.
     */
    long    pk;
    Date    data;
    BigDecimal valor;
    /**
     * createNew sets idnAtivo to 1 and the processed and exported flags to 0; in every other path
     * the flag values are passed through as given.
     */
    byte    idnAtivo;
    byte    idnProcessado;
    byte    idnExportadoERP;
    /**
     * Order id kept as decimal text, null when the movement has no order; createFrom fills it from
     * the entity's long id and toLimiteCreditoMovimento parses it back with Long.parseLong, which
     * throws NumberFormatException on non-numeric text.
     */
    String  idPedido;
    Usuario usuario;

    public LimiteCreditoMovimentoVO( long pk,
                                     Date data,
                                     BigDecimal valor,
                                     byte idnAtivo,
                                     byte idnProcessado,
                                     byte idnExportadoERP,
                                     String idPedido,
                                     Usuario usuario )
    {
        super();
        this.pk = pk;
        this.data = data;
        this.valor = valor;
        this.idnAtivo = idnAtivo;
        this.idnProcessado = idnProcessado;
        this.idnExportadoERP = idnExportadoERP;
        this.idPedido = idPedido;
        this.usuario = usuario;
    }

    public Date getData()
    {
        return this.data;
    }

    public BigDecimal getValor()
    {
        return this.valor;
    }

    public byte getIdnAtivo()
    {
        return this.idnAtivo;
    }

    public byte getIdnProcessado()
    {
        return this.idnProcessado;
    }

    public byte getIdnExportadoERP()
    {
        return this.idnExportadoERP;
    }

    public String getIdPedido()
    {
        return this.idPedido;
    }

    public Usuario getUsuario()
    {
        return this.usuario;
    }

    /**
     * Returns a copy with the new amount and user, keeping key, date, order and the active and
     * processed flags; for example a movement with export flag 1 comes back with 0.
     */
    public LimiteCreditoMovimentoVO alteraValor(BigDecimal valor, Usuario usuario)
    {
        return new LimiteCreditoMovimentoVO( this.pk,
                                             this.data,
                                             valor,
                                             this.idnAtivo,
                                             this.idnProcessado,
                                             (byte)0,
                                             this.idPedido,
                                             usuario );
    }

    /**
     * Same copy rule as alteraValor: only the processed flag and the user change, and the export
     * flag goes back to 0.
     */
    public LimiteCreditoMovimentoVO alteraIdnProcessado( byte idnProcessado, Usuario usuario)
    {
        return new LimiteCreditoMovimentoVO( this.pk,
                                             this.data,
                                             this.valor,
                                             this.idnAtivo,
                                             idnProcessado,
                                             (byte)0,
                                             this.idPedido,
                                             usuario );
    }


    /**
     * The key becomes the text of pk, so an unsaved movement gives "0"; the flags and the order id
     * are not carried into the transfer object.
     */
    public LimiteCreditoMovimentoTO getMovimentoTO()
    {
        LimiteCreditoMovimentoTO to = new LimiteCreditoMovimentoTO();
        to.setChave(String.valueOf(this.pk));
        to.setData(this.getData());
        to.setValor(this.getValor());
        to.setUsuario( this.getUsuario() );
        return to;
    }

    /**
     * Builds an unsaved movement with no order, dated at the moment of the call by
     * DateUtil.newDate().
     */
    public static LimiteCreditoMovimentoVO createNew(BigDecimal valor, Usuario usuario)
    {
        return new LimiteCreditoMovimentoVO( 0, DateUtil.newDate(), valor, (byte)1, (byte)0, (byte)0, null,usuario);
    }

    public static LimiteCreditoMovimentoVO createNew( BigDecimal valor, String idPedido, Usuario usuario )
    {
        return new LimiteCreditoMovimentoVO( 0, DateUtil.newDate(), valor, (byte)1, (byte)0, (byte)0, idPedido,usuario );
    }

    public static LimiteCreditoMovimentoVO createFrom(LimiteCreditoMovimento movimento)
    {
        String idPedidoString = null;

        // A movement without an order leaves idPedidoString null, which toLimiteCreditoMovimento
        // then skips when writing back.
        if ( movimento.getPedido() != null )
        {
            long idPedidoLong = movimento.getPedido().getIdPedido();
            idPedidoString = String.valueOf(idPedidoLong);
        }

        return new LimiteCreditoMovimentoVO( movimento.getPK(),
                                             movimento.getData(),
                                             movimento.getValor(),
                                             movimento.getIdnAtivo(),
                                             movimento.getIdnProcessado(),
                                             movimento.getIdnExportadoErp(),
                                             idPedidoString,
                                             movimento.getUsuarioGerador());
    }

    public void toLimiteCreditoMovimento( LimiteCreditoMovimento movimento ) throws DAOException
    {
        movimento.setPK( this.pk );
        movimento.setData( this.data );
        movimento.setValor( this.valor );
        movimento.setIdnAtivo( this.idnAtivo );
        movimento.setIdnProcessado( this.idnProcessado );
        movimento.setIdnExportadoErp( this.idnExportadoERP );
        movimento.setUsuarioGerador( this.usuario );

        // With no order id nothing is set, so any order already on the target entity stays as it
        // was; otherwise a new Pedido carrying only the parsed id is attached.
        if ( this.idPedido != null )
        {
            Pedido pedido = new Pedido();
            pedido.setIdPedido( Long.parseLong( this.idPedido ) );
            movimento.setPedido( pedido );
        }
    }

}
