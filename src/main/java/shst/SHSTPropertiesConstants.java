/*
 * Holds the string keys used to look up configuration properties and shared values. The class has
 * no instances. In the code shown, only MODULE_UTILIZADORES is read: SHSTConnector.connect passes
 * it to SHSTDataLoader.findProperty. The keys mix lower-case underscore, dotted and upper-case
 * styles, so callers should use the constant rather than retype the literal.
 */
package shst;

public class SHSTPropertiesConstants {

    /**
     * Upper case, like SHST_TRACKER and LOCAL_DBMANAGER, unlike most keys here; the exact text,
     * including any space, is what gets matched.
     */
    public static final String PERSISTENCE_MANAGER = "PERSISTENCE_MANAGER";

    public static final String SOFTWARE_NAME="software_name";

    public static final String SOFTWARE_ICON="software_icon";

    public static final String COMPANY_NAME="company_name";

    public static final String COMPANY_FULL_NAME = "company_full_name";

    public static final String COMPANY_LOGO = "company_logo";

    public static final String COMPANY_ACRONYM = "company_acronym";

    /**
     * Subject and letter keys come in pairs for each kind: consulta, consulta vacinas, exames and
     * visita.
     */
    public static final String SUBJECT_CONSULTA="subject_consulta";

    public static final String LETTER_CONSULTA="letter_consulta";

    public static final String SUBJECT_CONSULTA_VACINAS="subject_consulta_vacinas";

    public static final String LETTER_CONSULTA_VACINAS="letter_consulta_vacinas";

    public static final String SUBJECT_EXAMES="subject_exames";

    public static final String LETTER_EXAMES="letter_exames";

    public static final String SUBJECT_VISITA="subject_visita";

    public static final String LETTER_VISITA="letter_visita";

    public static final String USES_HOUR="uses_hour";

    public static final String CODIGO_EMPRESA_FORMAT="codigo_empresa_format";

    public static final String FICHA_MARCA_EXAMES="ficha_marca_exames";

    public static final String EXCEL_FORMAT="excel_format";

    public static final String EXCEL_FORMAT_DEMISSAO="excel_format_demissao";

    /**
     * The constant name does not always match the key text; for example,
     * MEDICINA_PRESTADORES_OMISSAO_NOME holds "shst.prestador.omissao.nome".
     */
    public static final String SHST_PRESTADOR_OMISSAO_ID="shst.prestador.omissao.id";

    public static final String MEDICINA_PRESTADORES_OMISSAO_NOME = "shst.prestador.omissao.nome";

    public static final String MEDICINA_PRESTADORES_ANALISADORES_TAB = "shst.prestador.analisador.tab";

    public static final String HAS_MODULE_MULTIMARCACOES_IMPRIMIR_FICHA_MEDICA="has.module.multimarcacoes.imprimir.ficha.medica";

    public static final String WEB_AWARE = "web_aware";

    public static final String MODULE_FICHA = "module_ficha";

    public static final String MODULE_CLIENTES = "module_clientes";

    public static final String MODULE_RELATORIO = "module_relatorio";

    public static final String MODULE_LISTAGENS = "module_listagens";

    public static final String MODULE_CURSOS = "module_cursos";

    /**
     * When findProperty reports this set, logins go through UsersLogic.canLogin.
     */
    public static final String MODULE_UTILIZADORES = "module_utilizadores";

    public static final String MODULE_SEGURANCA_ALIMENTAR = "module_seguranca_alimentar";

    public static final String MODULE_SPELLCHECKER = "module_spellchecker";

    public static final String MODULE_MEDICINA_CONTROLO_FLUXO_ECD="module_medicina_controlo_fluxo_ecd";

    public static final String MODULE_HS_TRABALHO_PLANO_ACTUACAO="module_hs_trabalho_plano_actuacao";

    public static final String WEB_AWARE_DEFAULT_ROLE = "web_aware.default_role";

    /**
     * The WEB_ and LOCAL_ groups list the same six settings: user, password, URL prefix, URL,
     * database name and driver name.
     */
    public static final String WEB_USER="web_user";

    public static final String WEB_PASSWORD="web_password";

    public static final String WEB_URL_PREFIX="web_url_prefix";

    public static final String WEB_URL="web_url";

    public static final String WEB_DB_NAME="web_db_name";

    public static final String WEB_DRIVER_NAME="web_driver_name";

    public static final String WEB_IMAGES_APP_URL="web.images_app_url";

    public static final String DB_FULL_URL="db_full_url";

    public static final String APP_EXPIRATION_WARNING_DATE="app_expiration_warning_date";

    public static final String APP_EXPIRATION_DATE="app_expiration_date";

    public static final String SHST_TRACKER="SHST_TRACKER";

    /**
     * The reminder keys share the dotted "lembrete." prefix.
     */
    public static final String LEMBRETE_DESMARCOU="lembrete.desmarcou";

    public static final String LEMBRETES_NOTICE_EXAME_DAYS="lembrete.notice_exame_days";

    public static final String LEMBRETES_NOTICE_VISITA_DAYS="lembrete.notice_vistia_days";

    public static final String LOCAL_DBMANAGER = "LOCAL DBMANAGER";

    public static final String LOCAL_USER="local_user";

    public static final String LOCAL_PASSWORD="local_password";

    public static final String LOCAL_URL_PREFIX="local_url_prefix";

    public static final String LOCAL_URL="local_url";

    public static final String LOCAL_DB_NAME="local_db_name";

    public static final String LOCAL_DRIVER_NAME="local_driver_name";

    /**
     * Every member is a static final String, so no instance is needed.
     */
    private SHSTPropertiesConstants() {
    }
}
