/*
 * Maps a numeric server parameter to the GPS and camera checks required when a promoter clocks in,
 * and reads the GPS timeout from a second parameter. Both reads go through the IGetParam service
 * and fall back to a default when the lookup throws WSException, so callers always get a usable
 * value.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

public enum EPromotorOpcaoRegistroPonto {

        VALIDAR_CAMERA_E_VALIDAR_GPS(1),
        VALIDAR_GPS(2),
        VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA(3),
        VALIDAR_CAMERA(4),
        SEM_VALIDACOES(5);


        int valorDoParametro;

        EPromotorOpcaoRegistroPonto(int valorParametro) {
            this.valorDoParametro = valorParametro;

        }

        /**
         * Returns the configured GPS timeout, or valorDeFalha when the key is absent or the lookup
         * fails.
         */
        public static int getTempoGPSTimeOutEmSegundos(int valorDeFalha) {
            IGetParam param = ServiceManager.get(IGetParam.class);
            int tempoTimeOutEmSegundos;
            try {
                tempoTimeOutEmSegundos =
                        param.getInt("sim3gm.promotor.registroponto.gps.timeout", valorDeFalha);
            } catch (WSException wse) {
                tempoTimeOutEmSegundos = valorDeFalha;
            }
            return tempoTimeOutEmSegundos;
        }

        public static EPromotorOpcaoRegistroPonto getParametroCadastrado() {
        	IGetParam param = ServiceManager.get(IGetParam.class);
            int opcao;
            try {
                // With no parameter set, 5 is used, which resolves to SEM_VALIDACOES.
                opcao = param.getInt("sim3gm.promotor.registroponto.gpsfoto", 5);
            } catch (WSException wse) {
                opcao = 5;
            }
            EPromotorOpcaoRegistroPonto erro = SEM_VALIDACOES;
            switch (opcao) {
                case 1 : erro = VALIDAR_CAMERA_E_VALIDAR_GPS;break;//0
                case 2 : erro = VALIDAR_GPS;break;//1
                case 3 : erro = VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA;break;//2
                case 4 : erro = VALIDAR_CAMERA;break;//3
                case 5 : erro = SEM_VALIDACOES;break;//4
                // Any value outside 1 to 5, such as 0 or 9, also resolves to SEM_VALIDACOES.
                default:
                    erro = SEM_VALIDACOES;
            }
            return erro;
        }

        public int getValorChave() {
            return valorDoParametro;
        }

        /**
         * VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA is not counted here; it has its own test in
         * isValidarOpcionalComGPSEImagemObrigatoria.
         */
        public boolean isValidarImagem() {
            return this.equals(VALIDAR_CAMERA) || this.equals(VALIDAR_CAMERA_E_VALIDAR_GPS);
        }

        public boolean isValidarGPS() {
            return this.equals(VALIDAR_GPS) || this.equals(VALIDAR_CAMERA_E_VALIDAR_GPS);
        }

        public boolean isValidarOpcionalComGPSEImagemObrigatoria() { return this.equals(VALIDAR_GPS_OPCIONAL_E_CAMERA_OBRIGATORIA); }
}
