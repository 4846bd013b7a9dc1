<?xml version="1.0" encoding="UTF-8"?>
<!-- The trainee's certificate, from the XML of CursosTemplatesProvider.getXMLForImpressaoFormando. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/certificado_formando">
    <html>
      <body>
        <h1>Certificado de Formação</h1>
        <p>Certificado nº <xsl:value-of select="numero_certificado[1]"/></p>
        <p>Certifica-se que <xsl:value-of select="nome_pessoa"/>, <xsl:value-of select="profissao"/>,
          natural de <xsl:value-of select="naturalidade"/>, nascida em <xsl:value-of select="data_nascimento"/>,
          de nacionalidade <xsl:value-of select="nacionalidade"/>, <xsl:value-of select="bi_numero"/><xsl:value-of select="bi_emissao"/><xsl:value-of select="bi_data_emissao"/>
          frequentou o curso <xsl:value-of select="nome_curso"/>, de <xsl:value-of select="data_inicio"/> a <xsl:value-of select="data_fim"/>,
          com a duração de <xsl:value-of select="duracao"/> horas.</p>
        <p><xsl:value-of select="data_corrente"/></p>
        <p><xsl:value-of select="nome_formadora_e_responsavel"/></p>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
