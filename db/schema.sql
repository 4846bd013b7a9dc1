-- The program's tables, with the columns its code uses, and the reference rows it relies on.

-- Lower case with the accents removed: the same rule as StringPlainer.convertString.
CREATE FUNCTION plain(text) RETURNS text IMMUTABLE LANGUAGE sql AS $$
  SELECT lower(translate($1, 'ÁÀÂÃÄÉÈÊËÍÌÎÏÓÒÔÕÖÚÙÛÜÇÑáàâãäéèêëíìîïóòôõöúùûüçñ',
                             'AAAAAEEEEIIIIOOOOOUUUUCNaaaaaeeeeiiiiooooouuuucn'))
$$;

CREATE TABLE empresas (
  id serial PRIMARY KEY,
  designacao_social text,
  designacao_social_plain text
);

CREATE TABLE contactos (
  id serial PRIMARY KEY,
  nome text,
  telefone text,
  email text
);

CREATE TABLE prestadores (
  id serial PRIMARY KEY,
  nome text,
  activo char(1) DEFAULT 'y',
  faz_consultas char(1) DEFAULT 'n',
  faz_ecds char(1) DEFAULT 'n'
);

CREATE TABLE estabelecimentos (
  id serial PRIMARY KEY,
  empresa_id integer REFERENCES empresas,
  nome text,
  nome_plain text,
  morada text,
  codigo_postal varchar(8),
  localidade text,
  contacto_id integer REFERENCES contactos,
  historico text,
  prestador_consulta_id integer REFERENCES prestadores,
  prestador_ecds_id integer REFERENCES prestadores
);

CREATE TABLE historico_estabelecimento (
  id serial PRIMARY KEY,
  estabelecimento_id integer REFERENCES estabelecimentos,
  data date,
  texto text
);

CREATE TABLE paises (
  id serial PRIMARY KEY,
  descricao text,
  nacionalidade text,
  ordem integer
);

CREATE TABLE evo_pessoa (
  id serial PRIMARY KEY,
  nome text,
  sexo text,
  profissao text,
  naturalidade text,
  data_nascimento date,
  nacionalidade_id integer REFERENCES paises
);

CREATE TABLE pes_documento_tipo (
  id serial PRIMARY KEY,
  descricao text,
  ordem integer,
  deleted_date timestamp
);

CREATE TABLE pes_documento (
  id serial PRIMARY KEY,
  tipo_id integer REFERENCES pes_documento_tipo,
  numero text,
  local_emissao text,
  data_emissao date
);

CREATE TABLE pes_pessoa_documento (
  id serial PRIMARY KEY,
  pessoa_id integer REFERENCES evo_pessoa,
  documento_id integer REFERENCES pes_documento
);

CREATE TABLE trabalhadores (
  id serial PRIMARY KEY,
  estabelecimento_id integer REFERENCES estabelecimentos,
  pessoa_id integer REFERENCES evo_pessoa,
  nome text,
  bi text
);

CREATE TABLE marcacoes_tecnicos_hst (
  id serial PRIMARY KEY,
  nome text,
  nome_plain text,
  iniciais text,
  identificador integer,
  is_superior char(1)
);

CREATE TABLE apt_state (
  id integer PRIMARY KEY,
  description text
);

CREATE TABLE apt_appointment (
  id serial PRIMARY KEY,
  estabelecimento_id integer REFERENCES estabelecimentos,
  appointment_date date,
  state_id integer REFERENCES apt_state
);

CREATE TABLE fil_file (
  id serial PRIMARY KEY,
  name text,
  inserted_stamp timestamp DEFAULT now(),
  deleted_stamp timestamp
);

CREATE TABLE fil_file_appointment (
  id serial PRIMARY KEY,
  file_id integer REFERENCES fil_file,
  appointment_id integer REFERENCES apt_appointment
);

-- tipo is the name of a LembretesConstants.TIPO constant.
CREATE TABLE lembretes (
  id serial PRIMARY KEY,
  tipo text NOT NULL,
  descricao text,
  data date,
  empresa_id integer REFERENCES empresas,
  estabelecimento_id integer REFERENCES estabelecimentos,
  trabalhador_id integer REFERENCES trabalhadores
);

-- Document type 1 is the identity card (Bilhete de Identidade).
INSERT INTO pes_documento_tipo (descricao, ordem) VALUES
  ('Bilhete de Identidade', 1), ('Cartão de Cidadão', 2), ('Passaporte', 3);

INSERT INTO paises (descricao, nacionalidade, ordem) VALUES
  ('Portugal', 'Portuguesa', 1), ('Espanha', 'Espanhola', 2),
  ('Brasil', 'Brasileira', 3), ('França', 'Francesa', 4);

INSERT INTO apt_state (id, description) VALUES
  (1, 'Marcada'), (2, 'Realizada'), (3, 'Desmarcada');
