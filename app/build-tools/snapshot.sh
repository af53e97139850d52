#!/bin/bash
# Developer tool: after a whole build, keep its classes and class path for try-compile.sh.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/../.." && pwd); C=${BUILD_CACHE:-/work/build-cache}
mkdir -p "$C"
rm -rf "$C/app-classes.new" "$C/stubs-classes.new"
cp -r "$ROOT/app/target/classes" "$C/app-classes.new"; cp -r "$ROOT/stubs/target/classes" "$C/stubs-classes.new"
rm -rf "$C/app-classes" "$C/stubs-classes"; mv "$C/app-classes.new" "$C/app-classes"; mv "$C/stubs-classes.new" "$C/stubs-classes"
cp "$ROOT/app/target/kotlin-plugins/compose-compiler-plugin.jar" "$C/"
echo "snapshot: $(find "$C/app-classes" -name '*.class' | wc -l) app classes"
