#!/bin/bash
# Developer tool: compile some of the tree's files (plus every stub source) against the last whole build, without Maven.
# usage: try-compile.sh OUT_DIR LIST_FILE      (LIST_FILE: paths relative to src/main/java, one a line)
# Needs a snapshot made by snapshot.sh after a whole build. Errors go to OUT_DIR/kotlinc.log and OUT_DIR/javac.log.
set -uo pipefail
OUT=$1; LIST=$2
ROOT=$(cd "$(dirname "$0")/../.." && pwd); C=${BUILD_CACHE:-/work/build-cache}
rm -rf "$OUT/kt" "$OUT/java"; mkdir -p "$OUT/kt" "$OUT/java"
CP="${EXTRA_CP:+$EXTRA_CP:}$C/app-classes:$C/stubs-classes:$(cat "$C/app-cp.txt")"
sed "s|^|$ROOT/src/main/java/|" "$LIST" > "$OUT/files.txt"
find "$ROOT/stubs/src/main/java" \( -name '*.java' -o -name '*.kt' \) >> "$OUT/files.txt" 2>/dev/null
grep '\.kt$' "$OUT/files.txt" > "$OUT/kt.txt" || true
grep '\.java$' "$OUT/files.txt" > "$OUT/java.txt" || true
rc=0
if [ -s "$OUT/kt.txt" ]; then
  java -Xmx${KOTLINC_XMX:-6g} -cp "$(cat "$C/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -jvm-target 17 -Xjvm-default=all -nowarn -Xplugin="$C/compose-compiler-plugin.jar" -no-stdlib -no-reflect \
    -cp "$CP" -d "$OUT/kt" @"$OUT/kt.txt" @"$OUT/java.txt" > "$OUT/kotlinc.log" 2>&1 || rc=1
  [ $rc -eq 0 ] || { grep -c ': error:' "$OUT/kotlinc.log" | xargs echo "kotlinc errors:"; exit 1; }
fi
javac -J-Xmx4g -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 100000 -d "$OUT/java" -cp "$OUT/kt:$CP" @"$OUT/java.txt" > "$OUT/javac.log" 2>&1 || rc=1
[ $rc -eq 0 ] || { grep -c ': error:' "$OUT/javac.log" | xargs echo "javac errors:"; exit 1; }
echo "compiled: $(wc -l < "$OUT/kt.txt") kt, $(wc -l < "$OUT/java.txt") java"
