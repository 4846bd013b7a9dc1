-- Stand-in: the tables of the outside users and courses modules, only what their stand-ins read.

CREATE TABLE utilizadores (
  id serial PRIMARY KEY,
  username text UNIQUE NOT NULL,
  password text NOT NULL
);
-- The one user of a new database: admin, password admin (stored as its md5).
INSERT INTO utilizadores (username, password) VALUES ('admin', md5('admin'));

-- A course entity; its id is the id of the establishment it stands for.
CREATE TABLE cur_hospitais (
  id integer PRIMARY KEY,
  nome text,
  morada text,
  codigo_postal text,
  localidade text
);

CREATE TABLE cur_cursos (
  id serial PRIMARY KEY,
  nome text,
  data_inicio date,
  data_fim date,
  duracao integer
);

CREATE TABLE cur_formandos (
  id serial PRIMARY KEY,
  curso_id integer REFERENCES cur_cursos,
  dados_pessoas_id integer,
  numero_certificado integer
);

CREATE TABLE cur_formadores (
  id serial PRIMARY KEY,
  curso_id integer REFERENCES cur_cursos,
  dados_pessoas_id integer
);
