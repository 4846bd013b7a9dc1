#!/usr/bin/env bash
# Starts the machine's PostgreSQL cluster, creates the role shst and the databases shst and
# shst_test anew, and loads db/schema.sql and stubs/schema.sql into both.
set -euo pipefail
cd "$(dirname "$0")/.."
version=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
pg_lsclusters -h | grep -q "^$version main .* online" || pg_ctlcluster "$version" main start
psql_pg() { su postgres -c "psql -v ON_ERROR_STOP=1 -q $*"; }
psql_pg "-c \"DO \\\$\\\$ BEGIN IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'shst') THEN CREATE ROLE shst LOGIN PASSWORD 'shst'; END IF; END \\\$\\\$\""
for db in shst shst_test; do
  psql_pg "-c 'DROP DATABASE IF EXISTS $db WITH (FORCE)'"
  psql_pg "-c 'CREATE DATABASE $db OWNER shst'"
  PGPASSWORD=shst psql -v ON_ERROR_STOP=1 -q -h localhost -U shst -d "$db" -f db/schema.sql -f stubs/schema.sql
done
