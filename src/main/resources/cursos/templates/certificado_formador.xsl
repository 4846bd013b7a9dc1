<?xml version="1.0" encoding="UTF-8"?>
<!-- The trainer's certificate, from the XML of DefaultTemplateProvider.getXMLForImpressaoFormador. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/certificado_formador">
    <html>
      <body>
        <h1>Certificado de Formador</h1>
        <p>Certifica-se que <xsl:value-of select="nome_pessoa"/> foi formador(a) do curso
          <xsl:value-of select="nome_curso"/>, de <xsl:value-of select="data_inicio"/> a <xsl:value-of select="data_fim"/>,
          com a duração de <xsl:value-of select="duracao"/> horas.</p>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
