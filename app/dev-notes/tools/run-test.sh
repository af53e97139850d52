#!/bin/bash
# Fast test run without Maven, against the last snapshot (/work/build-cache/app-classes, made by snapshot.sh after a
# whole build) plus an optional overlay of classes you recompiled with try-compile.sh.
# usage: OVERLAY="dir1:dir2" run-test.sh OUT_DIR TEST_FILE...   (test files: paths under /work/main/src/test)
# Robolectric reads the aapt resources of the snapshot (/work/build-cache/aapt), or RES_DIR/aapt when RES_DIR is set
# (your own resources: bash /work/main/app/build-tools/aapt.sh /work/main/app /work/build-cache/aars RES_DIR; then
#  javac the R files of RES_DIR/generated-sources/r into a dir and put it first in OVERLAY and in try-compile's EXTRA_CP).
set -uo pipefail
OUT=$1; shift
C=/work/build-cache; ROOT=/work/main
FILES=("$@")
rm -rf "$OUT/tc"; mkdir -p "$OUT/tc/com/android/tools"
CP="${OVERLAY:+$OVERLAY:}$C/app-classes:$C/stubs-classes:$(cat $C/test-cp.txt)"
# the test base classes always come along
mapfile -t BASES < <(grep -lE '^(abstract |open )?(public )?(abstract )?(open )?class \w*(Base|Support)\w*' -r $ROOT/src/test --include=*.kt --include=*.java)
ALL=("${FILES[@]}" "${BASES[@]}")
KT=(); JV=()
for f in "${ALL[@]}"; do case "$f" in *.kt) KT+=("$f");; *.java) JV+=("$f");; esac; done
KT=($(printf '%s\n' "${KT[@]}" | sort -u)); JV=($(printf '%s\n' "${JV[@]}" | sort -u))
if [ ${#KT[@]} -gt 0 ]; then
  java -Xmx3g -cp "$(cat $C/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -jvm-target 17 -Xjvm-default=all -nowarn \
    -Xplugin="$C/compose-compiler-plugin.jar" -no-stdlib -no-reflect -cp "$CP" -d "$OUT/tc" "${KT[@]}" "${JV[@]}" > "$OUT/kotlinc.log" 2>&1 \
    || { echo "test kotlinc failed: $OUT/kotlinc.log"; grep -m20 'error:' "$OUT/kotlinc.log"; exit 1; }
fi
if [ ${#JV[@]} -gt 0 ]; then
  javac -encoding UTF-8 -proc:none -nowarn -d "$OUT/tc" -cp "$OUT/tc:$CP" "${JV[@]}" > "$OUT/javac.log" 2>&1 \
    || { echo "test javac failed: $OUT/javac.log"; grep -m20 'error:' "$OUT/javac.log"; exit 1; }
fi
cp $ROOT/src/test/resources/* "$OUT/tc/" 2>/dev/null
sed -e "s|\${root.dir}|$ROOT|g" -e "s|\${project.build.directory}|${RES_DIR:-$C}|g" $ROOT/app/test-config/com/android/tools/test_config.properties > "$OUT/tc/com/android/tools/test_config.properties"
CLASSES=()
for f in "${FILES[@]}"; do
  pkg=$(grep -m1 -E '^package ' "$f" | sed -E 's/package ([^ ;]+);?/\1/'); n=$(basename "$f"); n=${n%.*}; CLASSES+=("$pkg.$n")
done
[ -n "${NORUN:-}" ] && exit 0
java -Xmx4g --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp "$OUT/tc:$CP" org.junit.runner.JUnitCore "${CLASSES[@]}" > "$OUT/run.log" 2>&1
grep -E '^(OK|Tests run|FAILURES)' "$OUT/run.log"; grep -A25 -E '^[0-9]+\) ' "$OUT/run.log" | head -150
