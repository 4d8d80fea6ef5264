#!/usr/bin/env bash
# Sets up the services, builds, and runs the provider in the foreground (dubbo://127.0.0.1:20880).
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
# The same opens as jvm.opens in pom.xml: Dubbo's javassist and hessian2 need them on Java 17.
opens=$(sed -n 's:.*<jvm.opens>\(.*\)</jvm.opens>.*:\1:p' pom.xml)
exec java $opens -cp "target/classes:$(cat target/classpath.txt)" com.alibaba.dubbo.container.Main
