/*
 * Holds the application's icon constants, grouped by screen or feature into nested static classes
 * that each map to one subfolder of the classpath root shst/img/icons/. Each nested class declares
 * its own private BASE, made of the outer root plus a folder name. Each constant is an EvoIcon
 * built from that BASE plus a file name. A nested class is initialised separately from the others
 * on first use, so using one group's icons does not create any other group's icons.
 */
package shst.img.icons;

import com.evolute.ui.icon.EvoIcon;

public class SHSTIcon
{
	/**
	 * Root folder shared by every group; nested classes must write SHSTIcon.BASE to reach it
	 * because their own BASE hides this one.
	 */
	private static final String BASE = "shst/img/icons/";

	/**
	 * Icons kept under the clientes/ subfolder.
	 */
	public static class CLIENTES
	{
		/**
		 * Resolves to "shst/img/icons/clientes/", so CONTACTO1 below loads
		 * "shst/img/icons/clientes/contacto1.png".
		 */
		private static final String BASE = SHSTIcon.BASE + "clientes/";
		public static final EvoIcon CONTACTO1 = new EvoIcon(BASE + "contacto1.png");
		public static final EvoIcon CONTACTO2 = new EvoIcon(BASE + "contacto2.png");
		public static final EvoIcon CONTACTOS = new EvoIcon(BASE + "contactos.png");
		public static final EvoIcon DADOS = new EvoIcon(BASE + "dados.png");
		public static final EvoIcon DEFAULT = new EvoIcon(BASE + "default.png");
		public static final EvoIcon DOCUMENTOS = new EvoIcon(BASE + "documentos.png");
		public static final EvoIcon ESTABELECIMENTO = new EvoIcon(BASE + "estabelecimento.png");
		public static final EvoIcon FORMALIDADES = new EvoIcon(BASE + "formalidades.png");
		public static final EvoIcon MORADA = new EvoIcon(BASE + "morada.png");
		public static final EvoIcon PAGAMENTOS = new EvoIcon(BASE + "pagamentos.png");
		public static final EvoIcon PROTOCOLO = new EvoIcon(BASE + "protocolo.png");
		public static final EvoIcon SERVIVOS = new EvoIcon(BASE + "servicos.png");
		public static final EvoIcon TAREFAS = new EvoIcon(BASE + "tarefas.png");
		public static final EvoIcon TRABALHADOR = new EvoIcon(BASE + "trabalhador.png");
		public static final EvoIcon DEMISSOES = new EvoIcon(BASE + "demissoes.png");;
		/**
		 * Unlike the other constants in this group, this field is not final, so code elsewhere can
		 * assign a different icon to it.
		 */
		public static EvoIcon IMPORTAR_DE_FORMACAO = new EvoIcon(BASE + "importar_trabalhador_formacao.png");
	}
	/**
	 * Icons for generic file actions, under the general/ subfolder.
	 */
	public static class GENERAL
	{
		/**
		 * Resolves to "shst/img/icons/general/"; for example, addFile loads
		 * "shst/img/icons/general/add_file.png".
		 */
		private static final String BASE = SHSTIcon.BASE + "general/";
		public static final EvoIcon addFile = new EvoIcon(BASE + "add_file.png");
		public static final EvoIcon remFile = new EvoIcon(BASE + "rem_file.png");
		public static final EvoIcon exportFile = new EvoIcon(BASE + "export_file.png");
	}
	/**
	 * Icons for reminder actions such as check, delete, refresh and filter, under the lembretes/
	 * subfolder.
	 */
	public static class LEMBRETES
	{
		private static final String BASE = SHSTIcon.BASE + "lembretes/";
		public static final EvoIcon CHECK = new EvoIcon(BASE + "check.png");
		public static final EvoIcon DELETE = new EvoIcon(BASE + "delete.png");
		public static final EvoIcon REFRESH = new EvoIcon(BASE + "refresh.png");
		public static final EvoIcon FILTER_APPLY = new EvoIcon(BASE + "filter_apply.png");
		public static final EvoIcon FILTER_CLEAR = new EvoIcon(BASE + "filter_clear.png");
	}
	/**
	 * Editor and mail toolbar icons, under the mail/ subfolder.
	 */
	public static class MAIL
	{
		/**
		 * Resolves to "shst/img/icons/mail/", so TEXT_BOLD loads
		 * "shst/img/icons/mail/text_bold.png".
		 */
		private static final String BASE = SHSTIcon.BASE + "mail/";
		public static final EvoIcon ARROW_DOWN = new EvoIcon(BASE + "arrow_down.png");
		public static final EvoIcon COLORWHEEL = new EvoIcon(BASE + "colorwheel.png");
		public static final EvoIcon COPY = new EvoIcon(BASE +"copy.png");
		public static final EvoIcon CUT = new EvoIcon(BASE + "cut.png");
		public static final EvoIcon DELETE2 = new EvoIcon(BASE + "delete2.png");
		public static final EvoIcon FONT_BIGGER = new EvoIcon(BASE + "font_bigger.png");
		public static final EvoIcon FONT_SMALLER = new EvoIcon(BASE + "font_smaller.png");
		public static final EvoIcon FONT = new EvoIcon(BASE + "font.png");
		public static final EvoIcon MAIL_ATTACHMENT = new EvoIcon(BASE + "mail_attachment.png");
		public static final EvoIcon MAIL2 = new EvoIcon(BASE + "mail2.png");
		public static final EvoIcon PASTE = new EvoIcon(BASE + "paste.png");
		public static final EvoIcon TEXT_ALIGN_CENTER = new EvoIcon(BASE + "text_align_center.png");
		public static final EvoIcon TEXT_ALIGN_JUSTIFIED = new EvoIcon(BASE + "text_align_justified.png");
		public static final EvoIcon TEXT_ALIGN_LEFT = new EvoIcon(BASE + "text_align_left.png");
		public static final EvoIcon TEXT_ALIGN_RIGHT = new EvoIcon(BASE + "text_align_right.png");
		public static final EvoIcon TEXT_BOLD = new EvoIcon(BASE + "text_bold.png");
		public static final EvoIcon TEXT_ITALICS = new EvoIcon(BASE + "text_italics.png");
		public static final EvoIcon TEXT_UNDERLINED = new EvoIcon(BASE + "text_underlined.png");
	}
	/**
	 * Holds a single icon under the hs/ subfolder.
	 */
	public static class HS
	{
		private static final String BASE = SHSTIcon.BASE + "hs/";
		/**
		 * This group's send-mail icon is the file mail.png. The MEDICINA group's constant of the
		 * same name loads send_email.png from a different folder, so the two constants are
		 * different images.
		 */
		public static final EvoIcon SEND_EMAIL = new EvoIcon(BASE + "mail.png");
	}
	/**
	 * Icons for the medicine screens, under the medicina/ subfolder.
	 */
	public static class MEDICINA
	{
		private static final String BASE = SHSTIcon.BASE + "medicina/";
		public static final EvoIcon SEND_EMAIL = new EvoIcon(BASE + "send_email.png");
		public static final EvoIcon ABRIR_FA = new EvoIcon(BASE + "abrir_fa.png");
		public static final EvoIcon ALTERAR_ESTADO = new EvoIcon(BASE + "alterar_estado.png");
		public static final EvoIcon ALTERAR_RESULTADO = new EvoIcon(BASE + "alterar_resultado.png");
		public static final EvoIcon ALTERAR_TIPO = new EvoIcon(BASE + "alterar_tipo.png");
		public static final EvoIcon CONSULTA = new EvoIcon(BASE + "consulta.png");
		public static final EvoIcon DESMARCAR = new EvoIcon(BASE + "desmarcar.png");
		public static final EvoIcon DOCTOR = new EvoIcon(BASE + "doctor.png");
		public static final EvoIcon ECD_CONSULTA = new EvoIcon(BASE + "ecd_consulta.png");
		public static final EvoIcon ECD = new EvoIcon(BASE + "ecd.png");
		public static final EvoIcon EDIT_MEDIC = new EvoIcon(BASE + "edit_medic.png");
		public static final EvoIcon EDITAR_IMPRESSAO = new EvoIcon(BASE + "editar_impressao.png");
		public static final EvoIcon FALTOU = new EvoIcon(BASE + "faltou.png");
		public static final EvoIcon IMPRIMIR_FA = new EvoIcon(BASE + "imprimir_fa.png");
		public static final EvoIcon IMPRIMIR = new EvoIcon(BASE + "imprimir.png");
		public static final EvoIcon MARCACAO = new EvoIcon(BASE + "marcacao.png");
		public static final EvoIcon MARCAR = new EvoIcon(BASE + "marcar.png");
		public static final EvoIcon NURSE2 = new EvoIcon(BASE + "nurse2.png");
		public static final EvoIcon PREENCHER_FICHAS = new EvoIcon(BASE + "preencher_fichas.png");
		public static final EvoIcon REALIZAR = new EvoIcon(BASE + "realizar.png");
		public static final EvoIcon REFRESH = new EvoIcon(BASE + "refresh.png");
		public static final EvoIcon SEARCH = new EvoIcon(BASE + "search.png");
		public static final EvoIcon SHST_DESMARCAR = new EvoIcon(BASE + "shst_desmarcar.png");
		/**
		 * The file name differs from SHST_DESMARCAR's only in letter case. Resource lookup in a
		 * jar is case-sensitive, so the two constants refer to separate files.
		 */
		public static final EvoIcon SHST_DESMARCAR1 = new EvoIcon(BASE + "SHST_desmarcar.png");
		public static final EvoIcon STETHOSCOPE = new EvoIcon(BASE + "stethoscope.png");
		public static final EvoIcon TRABALHADOR_DESMARCAR = new EvoIcon(BASE + "trabalhador_desmarcar.png");
		public static final EvoIcon VER_FA = new EvoIcon(BASE + "ver_fa.png");
	}
	/**
	 * Module launcher icons; the folder is module/, not a name derived from the class name.
	 */
	public static class LOGIN_WINDOW
	{
		/**
		 * Resolves to "shst/img/icons/module/", so MEDICINA here loads
		 * "shst/img/icons/module/medicina.png". That is a different file from anything in the
		 * MEDICINA group.
		 */
		private static final String BASE = SHSTIcon.BASE + "module/";
		public static final EvoIcon ALTERAR_PASSWORD = new EvoIcon(BASE + "alterar_password.png");
		public static final EvoIcon CRIACAO_FICHA = new EvoIcon(BASE + "criacao_ficha.png");
		public static final EvoIcon FICHA = new EvoIcon(BASE + "ficha.png");
		public static final EvoIcon GESTAO_CLIENTES = new EvoIcon(BASE + "gestao_clientes.png");
		public static final EvoIcon IMPRESSAO_FICHA = new EvoIcon(BASE + "impressao_ficha.png");
		public static final EvoIcon IMPRESSAO_FICHA1 = new EvoIcon(BASE + "impressao_ficha1.png");
		public static final EvoIcon LEMBRETES = new EvoIcon(BASE + "lembretes.png");
		public static final EvoIcon LISTAGENS = new EvoIcon(BASE + "listagens.png");
		public static final EvoIcon MARCACAO_GRUPO = new EvoIcon(BASE + "marcacao_grupo.png");
		public static final EvoIcon MARCACAO_TRABALHADOR = new EvoIcon(BASE + "marcacao_trabalhador.png");
		public static final EvoIcon MEDICINA = new EvoIcon(BASE + "medicina.png");
		public static final EvoIcon PRESENCAS = new EvoIcon(BASE + "presencas.png");
		public static final EvoIcon PRESTADORES = new EvoIcon(BASE + "prestadores.png");
		public static final EvoIcon RELATORIO_ANUAL = new EvoIcon(BASE + "relatorio_anual.png");
		public static final EvoIcon UTILIZADORES = new EvoIcon(BASE + "utilizadores.png");
		public static final EvoIcon GESTAO_UTILIZADORES = new EvoIcon(BASE + "gestao_utilizadores.png");
		public static final EvoIcon GESTAO_CURSOS = new EvoIcon(BASE + "gestao_cursos.png");
		public static final EvoIcon HS_TRABALHO = new EvoIcon(BASE + "hs_trabalho.png");
		/**
		 * Shares hs_marcacao.png with HS_ALIMENTAR_MARCACAO, and HS_TRABALHO_MAPA shares
		 * hs_mapa.png with HS_ALIMENTAR_MAPA. Replacing one of these files therefore changes the
		 * icon in both places.
		 */
		public static final EvoIcon HS_TRABALHO_MARCACAO = new EvoIcon(BASE + "hs_marcacao.png");
		public static final EvoIcon HS_TRABALHO_MAPA = new EvoIcon(BASE + "hs_mapa.png");
		public static final EvoIcon HS_TRABALHO_RELATORIO_GESTAO = new EvoIcon(BASE + "hs_trabalho_relatorio_gestao.png");
		public static final EvoIcon HS_TRABALHO_RELATORIO_PLANO_ACTUACAO = new EvoIcon(BASE + "hs_trabalho_relatorio_plano_actuacao.png");
		public static final EvoIcon HS_ALIMENTAR = new EvoIcon(BASE + "hs_alimentar.png");
		public static final EvoIcon HS_ALIMENTAR_MARCACAO = new EvoIcon(BASE + "hs_marcacao.png");
		public static final EvoIcon HS_ALIMENTAR_MAPA = new EvoIcon(BASE + "hs_mapa.png");
		public static final EvoIcon MEDICINA_LOCAIS = new EvoIcon(BASE + "medicina_locais.png");
		public static final EvoIcon MEDICINA_ENVIO_ANALISES = new EvoIcon(BASE + "medicina_envio_analises.png");
		public static final EvoIcon RECEPCAO_EXAMES = new EvoIcon(BASE + "recepcao_exames.png");
	}
}
