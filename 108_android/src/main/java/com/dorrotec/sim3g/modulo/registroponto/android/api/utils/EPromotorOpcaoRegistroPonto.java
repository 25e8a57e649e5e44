/*
 * Maps the integer tipoPonto stored on the logged-in user's access profile to one of five
 * validation modes. Each mode answers which checks it demands: camera, GPS, or optional GPS with a
 * mandatory camera. getParametroCadastrado reads the profile through a query and switches on the
 * value. A lookup failure or an unknown value yields SEM_VALIDACOES. A separate static helper
 * reads the GPS timeout parameter with a fallback.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.utils;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

/**
 * Define a lista das opções de modos diferentes de registro de ponto.
 */

public enum EPromotorOpcaoRegistroPonto {

    VALIDAR_CAMERA_E_VALIDAR_GPS(1),
    VALIDAR_GPS(2),
    VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA(3),
    VALIDAR_CAMERA(4),
    SEM_VALIDACOES(0);

    /**
     * Integer code of the mode, matching the tipoPonto values handled in getParametroCadastrado.
     */
    int valorDoParametro;

    EPromotorOpcaoRegistroPonto(int valorParametro){

        this.valorDoParametro=valorParametro;
    }

    public int getValorChave(){
        return valorDoParametro;
    }

    /**
     * valorDeFalha is passed as the default to getInt and is also kept if getInt throws
     * WSException. For example, with 30 and a failing lookup, 30 is returned.
     */
    public static int getTempoGPSTimeOutEmSegundos(int valorDeFalha){

        IGetParam iGetParam;
        iGetParam = ServiceManager.get(IGetParam.class);
        int parametro = valorDeFalha;
        try{
            parametro = iGetParam.getInt("sim3gm.promotor.registroponto.gps.timeout", valorDeFalha);
        }
        catch (WSException wsException)
        {
            // Em caso de falha, mantém o valor padrão
        }
        return parametro;
    }

    public boolean isValidarImagem(){
        boolean isValidar = false;
        // Only codes 4 and 1 qualify. Mode 3 returns false here and is reported by
        // isValidarOpcionalComGPSEImagemObrigatoria instead.
        if(this == EPromotorOpcaoRegistroPonto.VALIDAR_CAMERA ||
                this == EPromotorOpcaoRegistroPonto.VALIDAR_CAMERA_E_VALIDAR_GPS){
            isValidar = true;
        }
        return isValidar;
    }

    public boolean isValidarGPS(){
        boolean isValidar = false;
        // True only for codes 2 and 1. Mode 3 returns false here as well.
        if(this == EPromotorOpcaoRegistroPonto.VALIDAR_GPS ||
                this ==  EPromotorOpcaoRegistroPonto.VALIDAR_CAMERA_E_VALIDAR_GPS){
            isValidar = true;
        }
        return isValidar;
    }

    public boolean isValidarOpcionalComGPSEImagemObrigatoria(){
        boolean isValidar = false;
        if(this == EPromotorOpcaoRegistroPonto.VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA){
            isValidar = true;
        }
        return isValidar;
    }


    public static EPromotorOpcaoRegistroPonto getParametroCadastrado()
    {
        //UsuarioLogado
        Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
        PerfilAcesso perfilUsuario;
        int parametro;
        try {
            PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
            // The profile is reloaded by its PK instead of using the instance on the user. A null
            // user, a null profile or a failed query throws, and the catch below handles it.
            query.field("idPerfilAcesso", usuarioLogado.getPerfilAcesso().getPK());
            perfilUsuario = (PerfilAcesso) query.getUniqueResult();
            // Cast to int before the switch. For example, a value of 3 becomes
            // VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA.
            parametro = (int) perfilUsuario.getTipoPonto();
        }
        catch (Exception e)
        {
            Log.getLogger(EPromotorOpcaoRegistroPonto.class).error("Erro ao recuperar o valor em  PerfilAcesso.tipoPonto");
            // 0 maps to SEM_VALIDACOES, so any lookup error means no validations.
            parametro = 0;
        }

        EPromotorOpcaoRegistroPonto opcao;
        // The cases repeat the constructor codes. Values outside 0 to 4, such as 7, fall to the
        // default and give SEM_VALIDACOES.
        switch (parametro)
        {
            case 0:
            {
                opcao = EPromotorOpcaoRegistroPonto.SEM_VALIDACOES;
            }break;
            case 1:
            {
                opcao = EPromotorOpcaoRegistroPonto.VALIDAR_CAMERA_E_VALIDAR_GPS;
            }break;
            case 2:
            {
                opcao = EPromotorOpcaoRegistroPonto.VALIDAR_GPS;
            }break;
            case 3:
            {
                opcao = EPromotorOpcaoRegistroPonto.VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA;
            }break;
            case 4:
            {
                opcao = EPromotorOpcaoRegistroPonto.VALIDAR_CAMERA;
            }break;
            default:
            {
                opcao = EPromotorOpcaoRegistroPonto.SEM_VALIDACOES;
            }break;
        }
        return opcao;
    }

}
