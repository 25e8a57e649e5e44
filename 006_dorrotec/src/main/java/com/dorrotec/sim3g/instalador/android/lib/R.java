package com.dorrotec.sim3g.instalador.android.lib;

public final class R {
    public static final class drawable {
        public static final int icon = 0x7f020000;
        public static final int logo_sim3g_grande = 0x7f020001;
    }
    public static final class string {
        public static final int OK = 0x7f04000a;
        public static final int MessageAvisoDialog = 0x7f040010;
        public static final int TitleAvisoDialog = 0x7f040011;
        public static final int aviso = 0x7f040003;
        public static final int copiaConcluidaText = 0x7f04000f;
        public static final int copiaConcluidaTitle = 0x7f04000e;
        public static final int copiando = 0x7f040008;
        public static final int copiandoErro = 0x7f040009;
        public static final int dados = 0x7f04000b;
        public static final int existe = 0x7f040005;
        public static final int existeEDats = 0x7f040004;
        public static final int iniciar = 0x7f040002;
        public static final int instalado = 0x7f04000c;
        public static final int name = 0x7f040001;
        public static final int name_app = 0x7f040000;
        public static final int nao = 0x7f040007;
        public static final int ninstalado = 0x7f04000d;
        public static final int sim = 0x7f040006;
    }
}
