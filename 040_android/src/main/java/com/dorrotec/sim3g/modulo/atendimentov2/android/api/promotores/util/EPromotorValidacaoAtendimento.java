/*
 * Turns a numeric server parameter into one of fifteen rules for whether starting and finishing an
 * attendance needs a camera image, a GPS point, an optional GPS point with image fallback, both,
 * or neither. The values come in groups of three: start only, finish only, then start and finish.
 * The rule lookup and the GPS timeout both fall back to defaults when the IGetParam service throws
 * WSException. The predicates let callers test start and finish requirements separately instead of
 * switching on the constant.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

public enum EPromotorValidacaoAtendimento {

        INICIAR_COM_IMAGEM_CAMERA(1),
        FINALIZAR_COM_IMAGEM_CAMERA(2),
        INICIAR_E_FINALIZAR_COM_IMAGEM_CAMERA(3),

        INICIAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA(4),
        FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA(5),
        INICIAR_E_FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA(6),

        INICIAR_COM_PONTO_GPS(7),
        FINALIZAR_COM_PONTO_GPS(8),
        INICIAR_E_FINALIZAR_COM_PONTO_GPS(9),

        INICIAR_COM_PONTO_GPS_E_IMAGEM_CAMERA(10),
        FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA(11),
        INICIAR_E_FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA(12),

        INICIAR_SEM_PONTO_GPS_E_SEM_IMAGEM_CAMERA(13),
        FINALIZAR_SEM_PONTO_GPS_E_SEM_IMAGEM_CAMERA(14),
        INICIAR_E_FINALIZAR_SEM_PONTO_GPS_SEM_IMAGEM_CAMERA(15);



        /**
         * Holds the same number the parameter uses, 1 to 15, so getValorChave returns the value
         * that selects this constant.
         */
        private int valorChave;

        EPromotorValidacaoAtendimento(int valorChave) {
            this.valorChave = valorChave;
        }

        /**
         * Reads the attendance GPS timeout, returning valorDeFalha when the key is missing or the
         * lookup fails.
         */
        public static int getTempoGPSTimeOutEmSegundos(int valorDeFalha) {
            IGetParam param = ServiceManager.get(IGetParam.class);
            int tempoTimeOutEmSegundos;
            try {
                tempoTimeOutEmSegundos =
                        param.getInt("sim3gm.promotor.atendimento.gps.timeout", valorDeFalha);
            } catch (WSException wse) {
                tempoTimeOutEmSegundos = valorDeFalha;
            }
            return tempoTimeOutEmSegundos;
        }

        public static EPromotorValidacaoAtendimento getParametroCadastrado() {
            IGetParam param = ServiceManager.get(IGetParam.class);
            int opcao;
            try {
                // An unset parameter defaults to 15, meaning no GPS and no image at start or
                // finish.
                opcao = param.getInt("sim3gm.promotor.atendimento.usagpsfoto", 15);
            } catch (WSException wse) {
                opcao = 15;
            }
            EPromotorValidacaoAtendimento erro = INICIAR_E_FINALIZAR_SEM_PONTO_GPS_SEM_IMAGEM_CAMERA;
            switch (opcao) {
                case 1 : erro = INICIAR_COM_IMAGEM_CAMERA;break;//0
                case 2 : erro = FINALIZAR_COM_IMAGEM_CAMERA;break;//1
                case 3 : erro = INICIAR_E_FINALIZAR_COM_IMAGEM_CAMERA;break;//2
                case 4 : erro = INICIAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA;break;//3
                case 5 : erro = FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA;break;//4
                case 6 : erro = INICIAR_E_FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA;break;//5
                case 7 : erro = INICIAR_COM_PONTO_GPS;break;//6
                case 8 : erro = FINALIZAR_COM_PONTO_GPS;break;//7
                case 9 : erro = INICIAR_E_FINALIZAR_COM_PONTO_GPS;break;//8
                case 10 : erro = INICIAR_COM_PONTO_GPS_E_IMAGEM_CAMERA;break;//9
                case 11 : erro = FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA;break;//10
                case 12 : erro = INICIAR_E_FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA;break;//11
                case 13 : erro = INICIAR_SEM_PONTO_GPS_E_SEM_IMAGEM_CAMERA;break;//12
                case 14 : erro = FINALIZAR_SEM_PONTO_GPS_E_SEM_IMAGEM_CAMERA;break;//13
                case 15 : erro = INICIAR_E_FINALIZAR_SEM_PONTO_GPS_SEM_IMAGEM_CAMERA;break;//14
                // Values outside 1 to 15 also resolve to the no-validation rule, so a mistyped
                // parameter turns checks off rather than failing.
                default:
                    erro = INICIAR_E_FINALIZAR_SEM_PONTO_GPS_SEM_IMAGEM_CAMERA;
            }
            return erro;
        }

        public int getValorChave() {
            return valorChave;
        }

        /**
         * Only the image-only constants count; the groups that combine the image with GPS answer
         * through their own predicates.
         */
        public boolean isValidarIniciarComImagem() {
            return this.equals(INICIAR_COM_IMAGEM_CAMERA) || this.equals(INICIAR_E_FINALIZAR_COM_IMAGEM_CAMERA);
        }

        public boolean isValidarFinalizarComImagem() {
            return this.equals(FINALIZAR_COM_IMAGEM_CAMERA) || this.equals(INICIAR_E_FINALIZAR_COM_IMAGEM_CAMERA);
        }

        /**
         * Covers only the GPS-only constants for start, values 7 and 9.
         */
        public boolean isValidarIniciarComGPS() { return this.equals(INICIAR_COM_PONTO_GPS) || this.equals(INICIAR_E_FINALIZAR_COM_PONTO_GPS); }

        /**
         * Unlike the start check, this also returns true for
         * FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA, so that constant satisfies both this predicate
         * and isValidarFinalizarComGPSEImagemObrigatoria, while
         * INICIAR_E_FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA is not included here.
         */
        public boolean isValidarFinalizarComGPS() { return this.equals(FINALIZAR_COM_PONTO_GPS) || this.equals(INICIAR_E_FINALIZAR_COM_PONTO_GPS) ||
                this.equals(FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA); }

        /**
         * True for the optional-GPS start rules, values 4 and 6.
         */
        public boolean isValidarIniciarOpcionalComGPSEImagemObrigatoria() { return this.equals(INICIAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA) ||
                this.equals(INICIAR_E_FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA); }

        public boolean isValidarFinalizarComGPSOpcionalEImagemObrigatoria() { return this.equals(FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA) ||
                this.equals(INICIAR_E_FINALIZAR_OPCIONAL_PONTO_GPS_SENAO_USAR_IMAGEM_CAMERA); }

        /**
         * True for values 10 and 12, where start needs both a GPS point and an image.
         */
        public boolean isValidarIniciarComGPSEImagemObrigatoria() { return this.equals(INICIAR_COM_PONTO_GPS_E_IMAGEM_CAMERA) ||
                this.equals(INICIAR_E_FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA); }

        /**
         * True for values 11 and 12, where finish needs both.
         */
        public boolean isValidarFinalizarComGPSEImagemObrigatoria() { return this.equals(FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA) ||
                this.equals(INICIAR_E_FINALIZAR_COM_PONTO_GPS_E_IMAGEM_CAMERA); }
}
