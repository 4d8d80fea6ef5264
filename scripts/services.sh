#!/usr/bin/env bash
# Installs (once) and starts MariaDB, Redis and the two stand-ins on loopback,
# recreates database xz with user xz/xz and loads the schema. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_for() { for _ in $(seq 60); do eval "$2" && return 0; sleep 1; done; echo "$1 did not start" >&2; exit 1; }

missing=""
command -v mariadbd >/dev/null || missing="$missing mariadb-server"
command -v redis-server >/dev/null || missing="$missing redis-server"
if [ -n "$missing" ]; then
    echo "installing$missing"
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing >/dev/null
fi

if ! mysqladmin ping --silent >/dev/null 2>&1; then
    echo "starting MariaDB"
    install -d -o mysql -g mysql /run/mysqld
    setsid mysqld_safe --bind-address=127.0.0.1 --port=3306 </dev/null >/dev/null 2>&1 &
    wait_for MariaDB "mysqladmin ping --silent >/dev/null 2>&1"
fi

if ! redis-cli -h 127.0.0.1 -p 6379 ping >/dev/null 2>&1; then
    echo "starting Redis"
    redis-server --bind 127.0.0.1 --port 6379 --save '' --daemonize yes >/dev/null
    wait_for Redis "redis-cli -h 127.0.0.1 -p 6379 ping >/dev/null 2>&1"
fi

mariadb <<'SQL'
DROP DATABASE IF EXISTS xz;
CREATE DATABASE xz CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'xz'@'localhost' IDENTIFIED BY 'xz';
CREATE USER IF NOT EXISTS 'xz'@'127.0.0.1' IDENTIFIED BY 'xz';
GRANT ALL ON xz.* TO 'xz'@'localhost', 'xz'@'127.0.0.1';
SQL
mariadb xz < src/main/resources/schema.sql

# Stand-ins for the SMS and map services (see README).
for stub in SmsStub:18081 MapStub:18082; do
    name=${stub%%:*} port=${stub##*:}
    if up "$port"; then continue; fi
    if [ ! -f "stubs/$name.java" ]; then echo "stubs/$name.java not found, skipped"; continue; fi
    echo "starting $name on $port"
    setsid java "stubs/$name.java" "$port" </dev/null >"/tmp/$name.log" 2>&1 &
    wait_for "$name" "up $port"
done
