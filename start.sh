#!/usr/bin/env bash
# The app's start command: starts the backend stand-in, then runs the app from its launcher under
# Robolectric. Each argument is a text on screen to tap, in turn; the app's data is kept in
# target/app-data between starts, and the stand-in's sessions in target/backend-sessions.json
# (delete both for a first run).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
java -cp "target/test-classes:$(cat target/test.cp)" backend.Backend 18080 target/backend-sessions.json > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND' EXIT
java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Djdk.net.hosts.file=stubs/hosts \
  -Dapi.url=http://mock-api.example:18080 -Dwebrtc.url=http://mock-api.example:18082 -Doss.endpoint=http://mock-api.example:18080 \
  -Dapp.rsa.private.key="$(cat stubs/ws-sign.key)" \
  -cp "target/test-classes:target/classes:$(cat target/test.cp)" com.brirolor.meiguanggong.AppStart "$@"
