/*
 * Starts the program's services, loads the trainee whose cur_formandos id is the first argument
 * together with that trainee's course, and asks CursosTemplatesProvider for the certificate XML of
 * that one trainee. The XML is transformed with the certificado_formando stylesheet, found on the
 * classpath, into certificado.html in the working directory. The program exits with 1 when no XML
 * comes back and with 0 after writing.
 */
import com.evolute.module.cursos.CursosDataProvider;
import com.evolute.module.cursos.data.CurCursosData;
import com.evolute.module.cursos.data.CurFormandosData;
import com.evolute.utils.tables.ColumnizedObjectArray;
import com.evolute.utils.xml.SimpleXMLElement;

import java.io.File;
import java.io.StringReader;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import shst.SHSTMain;
import shst.cursos.provider.CursosTemplatesProvider;
import shst.data.provider.BaseProvider;

/**
 * The courses module's part of a trainee's certificate: the XML of trainee (first argument, a
 * cur_formandos id) through CursosTemplatesProvider, rendered by certificado_formando.xsl into
 * certificado.html.
 */
public class CertificadoExample {

	public static void main(String[] args) throws Exception {
		// Must run before the lookups below: it loads the settings, creates the base provider and
		// gives the courses module its people provider.
		SHSTMain.startServices();
		CurFormandosData formando = CursosDataProvider.getProvider().getFormandoByID(Integer.valueOf(args[0]));
		CurCursosData curso = (CurCursosData) BaseProvider.getInstance().getEvoProvider().load(CurCursosData.class, formando.get("curso_id"));
		CursosTemplatesProvider templates = new CursosTemplatesProvider();
		// The trainee goes in as a one-element list holding a row with only its id.
		SimpleXMLElement xml = templates.getXMLForImpressaoFormando(false, curso, null,
				List.of(new ColumnizedObjectArray(new Object[] { formando.getId() }, true)));
		if (xml == null) {
			System.out.println("Sem certificado.");
			System.exit(1);
		}
		// getTemplate gives a classpath resource name, which is turned into a URL string for the
		// stylesheet source.
		StreamSource xsl = new StreamSource(CertificadoExample.class.getClassLoader().getResource(templates.getTemplate("certificado_formando")).toString());
		TransformerFactory.newInstance().newTransformer(xsl).transform(new StreamSource(new StringReader(xml.toString())), new StreamResult(new File("certificado.html")));
		System.out.println("Escrito certificado.html");
		System.exit(0);
	}
}
