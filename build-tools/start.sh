#!/usr/bin/env bash
# The start command: builds, then runs the app in its host (Robolectric) from the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build-tools/setup.sh
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.excludeTypes=aar
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test.cp)" host.Launcher
