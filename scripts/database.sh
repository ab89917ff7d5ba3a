#!/usr/bin/env bash
# The database on this machine: installs PostgreSQL from Debian's packages when missing, starts it,
# creates the role and the database when missing, and loads the schema (002_util/src/main/resources/schema.sql).
# DB_NAME, DB_USER and DB_PASSWORD name them (default fp); the application reads db.url, db.user, db.password.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
name=${DB_NAME:-fp}
user=${DB_USER:-fp}
password=${DB_PASSWORD:-fp}
if ! command -v pg_ctlcluster >/dev/null || [ -z "$(ls /usr/lib/postgresql 2>/dev/null)" ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
version=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h | grep -q "^$version main"; then
    pg_createcluster "$version" main
fi
pg_lsclusters -h | grep -q "^$version main .* online" || pg_ctlcluster "$version" main start
as_postgres() { (cd / && su postgres -c "$1"); }
for i in $(seq 30); do as_postgres "pg_isready -q" && break; sleep 1; done
if [ "$(as_postgres "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname = '$user'\"")" != 1 ]; then
    as_postgres "psql -c \"CREATE ROLE $user LOGIN PASSWORD '$password'\""
fi
if [ "$(as_postgres "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = '$name'\"")" != 1 ]; then
    as_postgres "createdb -O $user $name"
fi
PGPASSWORD=$password psql -q -h localhost -U "$user" -d "$name" -v ON_ERROR_STOP=1 -f "$top/002_util/src/main/resources/schema.sql"
