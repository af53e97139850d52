#!/bin/bash
# Unpack every AAR that maven-dependency-plugin copied to $1/aar-files (repository layout):
#   classes.jar + libs/*.jar  -> $1/classes   (so this module's jar carries all AAR classes)
#   res/, AndroidManifest.xml, R.txt, assets/ -> $1/aars/<group path>/<artifact>/<version>/
set -euo pipefail
T=$1
rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes"
cd "$T/aar-files"
find . -name '*.aar' | sort | while read -r f; do
  d="$T/aars/$(dirname "$f")"
  mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' || [ $? -eq 11 ]   # 11: some names absent
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class' || [ $? -eq 11 ]
  done
done
python3 "$(dirname "$0")/jetify.py" "$T/classes/com/alibaba/android/arouter"
find "$T/aars" -name AndroidManifest.xml | wc -l | xargs echo "AARs unpacked:"
