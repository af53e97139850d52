#!/bin/bash
# All tests of src/test against the current snapshot, one JVM per class, 6 at a time. usage: run-all.sh OUT
OUT=${1:-/tmp/rt-all}; C=/work/build-cache; cd /work/main
mapfile -t F < <(find src/test -name '*Test.kt' -o -name '*Test.java' | sort)
NORUN=1 /work/build-cache/run-test.sh $OUT "${F[@]}" || exit 1
CP="$OUT/tc:$C/app-classes:$C/stubs-classes:$(cat $C/test-cp.txt)"
rm -rf $OUT/logs; mkdir -p $OUT/logs
for f in "${F[@]}"; do pkg=$(grep -m1 -E '^package ' "$f" | sed -E 's/package ([^ ;]+);?/\1/'); n=$(basename "$f"); echo "$pkg.${n%.*}"; done |
  xargs -P ${PAR:-6} -I{} sh -c "java -Xmx3g --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -cp '$CP' org.junit.runner.JUnitCore {} > $OUT/logs/{}.log 2>&1"
grep -L '^OK' $OUT/logs/*.log | sed 's|.*/||; s|\.log$||' > $OUT/failed.txt
echo "classes $(ls $OUT/logs | wc -l), failed $(wc -l < $OUT/failed.txt)"; cat $OUT/failed.txt
