#!/usr/bin/env bash
# Sets up MariaDB, Redis and the stand-ins, then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -B test
